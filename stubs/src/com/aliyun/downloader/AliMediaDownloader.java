// Stand-in for the Aliyun player SDK's com.aliyun.downloader.AliMediaDownloader. Its VOD service is
// the app's server stand-in (the setting fq.server, as the app reads it): prepare() asks it for the
// vid's tracks (vod/getPlayInfo.php) and answers onPrepared with them (definition, size), or onError
// with the server's message for a vid it does not hold (DOWNLOAD_ERROR_NET_ERROR when it can't be
// reached). After selectItem(), start() fetches the chosen track's bytes into the setSaveDir folder
// (<vid>_<definition>.<format>) on a worker thread; progress and completion come on the main thread.
// stop() halts the fetch (start() begins it again), deleteFile() removes the file, getFilePath() names it.
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidSts;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AliMediaDownloader {

    public interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        /**
         * This stub never calls onProcessingProgress, while the SDK reports through it the
         * processing step that follows the download.
         */
        void onProcessingProgress(int percent);
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String saveDir;
    private String vid;
    /** The prepared tracks' play infos (definition, size, format, playUrl), in track index order. */
    private final List<JSONObject> playInfos = new ArrayList<>();
    private JSONObject selected;
    private volatile Thread worker;
    private OnPreparedListener onPreparedListener;
    private OnProgressListener onProgressListener;
    private OnErrorListener onErrorListener;
    private OnCompletionListener onCompletionListener;

    AliMediaDownloader() {
    }

    private static String server() {
        String server = System.getProperty("fq.server");
        if (server == null || server.trim().isEmpty()) server = "http://localhost:18080/";
        server = server.trim();
        return server.endsWith("/") ? server : server + "/";
    }

    /**
     * Only the vid is read here; the SDK also uses the VidSts access key, security token and
     * region to authorize against Aliyun VOD, and this stub ignores them.
     */
    public void prepare(VidSts vidSts) {
        final String vid = vidSts == null ? null : vidSts.getVid();
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer;
                try {
                    HttpURLConnection c = open(server() + "vod/getPlayInfo.php?vid=" + URLEncoder.encode(vid == null ? "" : vid, "UTF-8"));
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = c.getInputStream()) {
                        copy(in, body, -1);
                    }
                    answer = new JSONObject(body.toString("UTF-8"));
                } catch (IOException | org.json.JSONException e) {
                    error(ErrorCode.DOWNLOAD_ERROR_NET_ERROR, "VOD service not reachable: " + e);
                    return;
                }
                JSONObject data = answer.optJSONObject("data");
                if (answer.optInt("code") != 1 || data == null) {
                    error(ErrorCode.ERROR_SERVER_VOD_UNKNOWN, answer.optString("msg"));
                    return;
                }
                final List<JSONObject> infos = new ArrayList<>();
                final List<TrackInfo> tracks = new ArrayList<>();
                JSONArray list = data.optJSONArray("playInfoList");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject info = list.optJSONObject(i);
                    infos.add(info);
                    tracks.add(new TrackInfo(i, TrackInfo.Type.TYPE_VOD, info.optString("definition"), info.optLong("size")));
                }
                final MediaInfo mediaInfo = new MediaInfo((int) (data.optDouble("duration") * 1000), null, tracks);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AliMediaDownloader.this.vid = vid;
                        playInfos.clear();
                        playInfos.addAll(infos);
                        selected = null;
                        if (onPreparedListener != null) {
                            onPreparedListener.onPrepared(mediaInfo);
                        }
                    }
                });
            }
        }, "AliMediaDownloader-prepare").start();
    }

    public void selectItem(int index) {
        selected = index >= 0 && index < playInfos.size() ? playInfos.get(index) : null;
    }

    public void setSaveDir(String dir) {
        saveDir = dir;
    }

    public void start() {
        if (selected == null || saveDir == null) {
            error(ErrorCode.ERROR_UNKNOWN, "no track selected");
            return;
        }
        if (worker != null) {
            return;
        }
        final String url = selected.optString("playUrl");
        final long size = selected.optLong("size");
        final File file = new File(getFilePath());
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection c = open(url);
                    try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        copy(in, out, size);
                    }
                } catch (IOException e) {
                    if (worker == Thread.currentThread()) {
                        worker = null;
                        file.delete();
                        error(ErrorCode.DOWNLOAD_ERROR_NET_ERROR, "download failed: " + e);
                    }
                    return;
                }
                if (worker != Thread.currentThread()) {
                    return;
                }
                worker = null;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onCompletionListener != null) {
                            onCompletionListener.onCompletion();
                        }
                    }
                });
            }
        }, "AliMediaDownloader-download");
        worker.start();
    }

    /** Halts a running fetch; what it wrote stays until start() writes the file again. */
    public void stop() {
        Thread t = worker;
        worker = null;
        if (t != null) {
            t.interrupt();
        }
    }

    public void release() {
        stop();
        handler.removeCallbacksAndMessages(null);
        onPreparedListener = null;
        onProgressListener = null;
        onErrorListener = null;
        onCompletionListener = null;
    }

    public void deleteFile() {
        String path = getFilePath();
        if (path != null) {
            new File(path).delete();
        }
    }

    /** The selected track's file in the save folder (null before a track is selected). */
    public String getFilePath() {
        if (selected == null || saveDir == null) {
            return null;
        }
        return new File(saveDir, vid + "_" + selected.optString("definition") + "." + selected.optString("format", "mp4")).getPath();
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        return c;
    }

    /** Copies in to out; with a size, reports each new whole percent to the progress listener. */
    private void copy(InputStream in, OutputStream out, long size) throws IOException {
        byte[] buffer = new byte[4096];
        long done = 0;
        int reported = -1;
        for (int n; (n = in.read(buffer)) != -1; ) {
            if (size >= 0 && worker != Thread.currentThread()) {
                throw new IOException("stopped");
            }
            out.write(buffer, 0, n);
            done += n;
            int percent = size > 0 ? (int) Math.min(100, done * 100 / size) : 100;
            if (size >= 0 && percent != reported) {
                reported = percent;
                progress(percent);
            }
        }
        if (size == 0) {
            progress(100);
        }
    }

    private void progress(final int percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onProgressListener != null) {
                    onProgressListener.onDownloadingProgress(percent);
                }
            }
        });
    }

    private void error(final ErrorCode code, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onErrorListener != null) {
                    onErrorListener.onError(new ErrorInfo(code, msg));
                }
            }
        });
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnProgressListener(OnProgressListener l) {
        onProgressListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }
}
