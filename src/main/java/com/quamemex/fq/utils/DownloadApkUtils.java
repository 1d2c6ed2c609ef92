/*
 * Downloads an update package with the system DownloadManager into the app's external Downloads
 * folder and installs it through ApkDownLoadHelper. addFileName must be called before start,
 * because the existing-file check, the request destination and the install path all use fileName.
 * start either installs a file already on disk or enqueues a request and registers a receiver. The
 * receiver looks up the task by mTaskId and unregisters itself once the task has succeeded or
 * failed.
 */
package com.quamemex.fq.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.quamemex.fq.helper.ApkDownLoadHelper;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.io.File;

public class DownloadApkUtils {

    private Activity mContext;
    private File file;
    private String fileName;
    private DownloadManager downloadManager;
    private String versionUrl;
    /**
     * Id returned by enqueue; checkDownloadStatus filters on it because ACTION_DOWNLOAD_COMPLETE
     * is also broadcast for downloads from elsewhere.
     */
    private long mTaskId;

    public DownloadApkUtils(Activity context, String versionUrl) {
        this.mContext = context;
        this.versionUrl = versionUrl;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkDownloadStatus();
        }
    };

    /**
     * 检查下载状态
     */
    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mTaskId);//筛选下载任务，传入任务ID，可变参数
        Cursor cursor = downloadManager.query(query);
        // If DownloadManager no longer knows the task, the cursor is empty, nothing is logged and
        // the receiver stays registered.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    LogUtils.i(">>>下载暂停");
                    break;
                case DownloadManager.STATUS_PENDING:
                    LogUtils.i(">>>下载延迟");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    LogUtils.i(">>>正在下载");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    LogUtils.i(">>>下载完成");
                    // Installs from the same directory and file name that the request used as its
                    // destination.
                    ApkDownLoadHelper.getmInstance().installAPK(mContext, new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName));
                    LogUtils.e("checkDownloadStatus" + Environment.getExternalStorageDirectory() + fileName);
                    // Only success and failure unregister; paused, pending and running leave the
                    // receiver waiting for the next broadcast.
                    mContext.unregisterReceiver(receiver);
                    break;
                case DownloadManager.STATUS_FAILED:
                    System.out.println(">>>下载失败");
                    mContext.unregisterReceiver(receiver);
                    break;
            }
        }
        cursor.close();
    }


    public void addFileName(String name) {
        this.fileName = name;
    }


    public void start() {
        File parentFile = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Gives up without downloading when the external files directory is unavailable or can't
        // be created.
        if (parentFile == null || (!parentFile.exists() && !parentFile.mkdirs())) {
            return;
        }
        file = new File(parentFile, fileName);
        // An existing regular file with this name is taken as already downloaded and installed at
        // once, skipping the download; a directory with this name is deleted so the download can
        // use the path.
        if (file.exists()) {
            if (!file.isDirectory()) {
                ApkDownLoadHelper.getmInstance().installAPK(mContext, file);
                return;
            } else {
                file.delete();
            }
        }
        //创建下载任务
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionUrl));
        request.setAllowedOverRoaming(false);//漫游网络是否可以下载
        //设置文件类型，可以在下载结束后自动打开该文件
        String mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(versionUrl));
        // The type comes from the URL's extension, so a URL ending in ".apk" is tagged as an
        // Android package.
        request.setMimeType(mimeString);
        //在通知栏中显示，默认就是显示的
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
//应用外部存储目录下的download文件夹
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, fileName);
//将下载请求加入下载队列

        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
//加入下载队列后会给该任务返回一个long型的id，
//通过该id可以取消任务，重启任务、获取下载的文件等等
        mTaskId = downloadManager.enqueue(request);
        //注册广播接收者，监听下载状态
        mContext.registerReceiver(receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }


}
