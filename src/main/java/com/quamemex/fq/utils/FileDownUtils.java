/*
 * Downloads one file from a URL to a path with FileDownloader and forwards its lifecycle to an
 * optional OnCompleteListener. pending maps to onStart, progress to a whole percentage, completed
 * to onComplete with the target file, and error to onError. The connected, blockComplete, retry,
 * paused and warn callbacks are only logged, so a pause reaches the listener as nothing. Each call
 * runs FileDownloader.setup with the given context before creating its task.
 */
package com.quamemex.fq.utils;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.io.File;
import java.math.BigDecimal;

public class FileDownUtils {
    private static final String TAG = FileDownUtils.class.getSimpleName();
    private static FileDownUtils instance;

    private FileDownUtils() {
    }

    /**
     * Lazily creates the single instance; the second check inside the lock prevents a duplicate
     * when two threads pass the first check together.
     */
    public static FileDownUtils getInstance() {
        if (null == instance) {
            synchronized (FileDownUtils.class) {
                if (null == instance) {
                    instance = new FileDownUtils();
                }
            }
        }
        return instance;
    }


    /**
     * Every callback checks the listener for null, so passing null downloads without any
     * callbacks.
     */
    public void starSingleDown(Context context, String url, String path, OnCompleteListener onCompleteListener) {
        FileDownloader.setup(context);
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (onCompleteListener != null) {
                            onCompleteListener.onStart();
                        }
                        LogUtils.i( "pendingFileDownloadListener");
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        LogUtils.i( "connectedFileDownloadListener");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.i( "progress" + soFarBytes + "FileDownloadListener" + totalBytes);
                        // A total of zero or less skips the update instead of dividing by zero.
                        if (onCompleteListener != null && totalBytes > 0) {
                            BigDecimal denominator = new BigDecimal(totalBytes);
                            BigDecimal numerator = new BigDecimal(soFarBytes);
                            // Divides to two decimals with rounding mode 4 (half up), then scales
                            // to a whole percentage. Example: 1234 of 5000 bytes gives 0.2468,
                            // rounded to 0.25 and reported as 25; 4999 of 5000 rounds to 1.00 and
                            // reports 100 before completed fires.
                            BigDecimal progress = numerator.divide(denominator, 2, 4);
                            onCompleteListener.onProgress(progress.multiply(new BigDecimal(100)).intValue());
                            LogUtils.d("progress", "progress" + progress.intValue());
                        }
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        LogUtils.i( "blockCompleteFileDownloadListener");
                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                        LogUtils.i( "retryFileDownloadListener");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        if (onCompleteListener != null) {
                            // The file is built from the task's target path, the one set by
                            // setPath.
                            onCompleteListener.onComplete(new File(task.getTargetFilePath()));
                        }
                        LogUtils.i( "completedFileDownloadListener");
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.i("pausedFileDownloadListener");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        if (onCompleteListener != null) {
                            onCompleteListener.onError();
                        }
                        LogUtils.i( "error" + e.getMessage() + "FileDownloadListener");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        LogUtils.i("warnFileDownloadListener");
                    }
                }).start();

    }

    /**
     * onStart comes from pending, so it arrives before any onProgress; onComplete and onError each
     * end a download.
     */
    public interface OnCompleteListener {
        void onComplete(File file);

        void onProgress(int progress);
        void onStart();
        void onError();
    }
}
