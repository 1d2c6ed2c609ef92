// Stand-in for the Aliyun player SDK's com.aliyun.downloader.AliMediaDownloader. No VOD service
// can be reached here, so prepare() answers on the main thread with onError (code
// DOWNLOAD_ERROR_NOT_SUPPORT); nothing is prepared, downloaded or saved, and no progress or
// completion is ever reported.
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidSts;

public class AliMediaDownloader {

    public interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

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
    private OnPreparedListener onPreparedListener;
    private OnProgressListener onProgressListener;
    private OnErrorListener onErrorListener;
    private OnCompletionListener onCompletionListener;

    AliMediaDownloader() {
    }

    public void prepare(VidSts vidSts) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onErrorListener != null) {
                    onErrorListener.onError(new ErrorInfo(ErrorCode.DOWNLOAD_ERROR_NOT_SUPPORT,
                            "video download is not available"));
                }
            }
        });
    }

    public void selectItem(int index) {
    }

    public void setSaveDir(String dir) {
        saveDir = dir;
    }

    public void start() {
    }

    public void stop() {
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        onPreparedListener = null;
        onProgressListener = null;
        onErrorListener = null;
        onCompletionListener = null;
    }

    public void deleteFile() {
    }

    /**
     * Nothing is ever saved, so there is no file.
     */
    public String getFilePath() {
        return null;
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
