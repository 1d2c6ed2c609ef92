/*
 * Plays audio through one MediaPlayer held by a lazily created singleton. getMediaPlayer creates
 * the player when it is null and returns the singleton so calls can chain. Setting a source always
 * releases the current player and builds a fresh one before preparing it synchronously. Stopping
 * also releases the player and leaves a new idle one that needs a source before it can start.
 */
package com.quamemex.fq.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class MusicUtils {
    private static MusicUtils musicUtils;
    private MediaPlayer mediaPlayer;

    private MusicUtils() {
    }

    public static MusicUtils getMusicUtils(){
        if (musicUtils==null){
            synchronized (MusicUtils.class){
                if (musicUtils==null){
                    musicUtils=new MusicUtils();
                }
            }
        }
        return musicUtils;
    }

    /**
     * Returns this, not the player, which is what lets starMusic chain calls.
     */
    private MusicUtils getMediaPlayer(){
        if (mediaPlayer==null){
            mediaPlayer=new MediaPlayer();
        }
        return this;
    }
    public void starMusic(Context mContext,String url){
        // The first getMediaPlayer ensures a player exists; without it, the asset overload would
        // do nothing because it checks for null.
        getMediaPlayer().setMediaPlayerUrl(mContext,url);
        getMediaPlayer().playMediaPlayer();
    }
    public void setMediaPlayerUrl(String url){
        if (mediaPlayer!=null){
            getMediaPlayer();
        }
        try {
            destroyMediaPlayer();
            getMediaPlayer();
            mediaPlayer.setDataSource(url);
            // prepare blocks the calling thread until the source is ready, which for a network URL
            // includes the fetch.
            mediaPlayer.prepare();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void setMediaPlayerUrl(Context mContext,String url){
        if (mediaPlayer!=null){
            AssetFileDescriptor fileDescriptor = null;
            try {
                // url is an asset path; openFd works only on assets stored uncompressed in the
                // package.
                fileDescriptor = mContext.getAssets().openFd(url);
                destroyMediaPlayer();
                getMediaPlayer();
                // Offset and length select this asset's bytes inside the shared package file, and
                // the descriptor is closed in finally once the player has it.
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                        fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileDescriptor != null) {
                    try {
                        fileDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void playMediaPlayer(){
        if (mediaPlayer!=null){
            mediaPlayer.start();
        }
    }


    public void pauseMediaPlayer(){
        if (mediaPlayer!=null){
            if (mediaPlayer.isPlaying()){
                mediaPlayer.pause();
            }
        }
    }

    public void stopMediaPlayer(){
        if (mediaPlayer!=null){
            // This acts only while the player is playing; a paused player is left as it is.
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer=null;
                // The replacement player is idle, so setMediaPlayerUrl must run again before
                // playMediaPlayer.
                getMediaPlayer();
            }
        }
    }

    public void destroyMediaPlayer(){
        if (mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            // The field stays null, so playMediaPlayer and pauseMediaPlayer do nothing until a
            // source is set again.
            mediaPlayer=null;
        }
    }


}
