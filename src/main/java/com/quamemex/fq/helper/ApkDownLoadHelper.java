/*
 * Lazily created singleton that drives app updates: checkApkInfo decides from the update bean
 * whether to set the app's update flag and show an AppUpdateDialog, downLoadApkInfo starts a
 * download under a versioned file name, and installAPK hands a file to the system installer. The
 * dialog reference is the only instance state kept between calls.
 */
package com.quamemex.fq.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.UpdateApkBean;
import com.quamemex.fq.dialog.AppUpdateDialog;
import com.quamemex.fq.utils.DownloadApkUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.io.File;

public class ApkDownLoadHelper  {

    private static ApkDownLoadHelper mInstance;

    private AppUpdateDialog appUpdateDialog;


    private ApkDownLoadHelper() {

    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static ApkDownLoadHelper getmInstance() {
        if (mInstance == null) {
            synchronized (ApkDownLoadHelper.class) {
                if (mInstance == null) {
                    mInstance = new ApkDownLoadHelper();
                }
            }
        }
        return mInstance;
    }

    public void downLoadApkInfo(final Activity mActivity, String url, String version) {
        DownloadApkUtils downloadApkUtils = new DownloadApkUtils(mActivity, url);
        // Example: version "2.1" gives the file name "hj_2.1_release.apk".
        String downVersion = version +"_release.apk";
        downloadApkUtils.addFileName("hj_"+downVersion);
        downloadApkUtils.start();
    }


    /**
     * 安装应用
     *
     * @param filePath : 安装文件路径
     */
    public void installAPK(Activity activity, String filePath) {
        // Wraps the path in a File and delegates; the path is not checked for existence here.
        installAPK(activity, new File(filePath));
    }


    public void installAPK(Activity activity, File file) {
        LogUtils.e("installAPK"+file.getAbsolutePath()+"=====>"+file.getName());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//版本在7.0以上是不能直接通过uri访问的
            Uri contentUri = null;
            contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Below 7.0 the raw file Uri is used, and FLAG_ACTIVITY_NEW_TASK is set only on this
            // branch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }


    /**
     * 应用更新（检测）
     *
     * @param mBean 更新信息
     *
     * @param isForceUpdate 为true时总是弹出更新框，无更新时提示已是最新版本
     */
    public void checkApkInfo(Activity mActivity , UpdateApkBean mBean, boolean isForceUpdate ){

        // The dialog path runs only with a non-null activity and bean whose isUpdate is true; null
        // input or no update falls to the else branch.
        if (mActivity!=null&&mBean != null && mBean.isUpdate() ) {
                // The earlier dialog is only dereferenced here, not dismissed.
                if (appUpdateDialog != null) {
                    appUpdateDialog = null;
                }
                if (mBean.isUpdate()) {
                    AppUtils.setAppUpdate(true);
                }
                // A non-forced check shows the dialog only when the bean's type is nonzero, so
                // type 0 sets the update flag silently; a forced check always shows it.
                if (!isForceUpdate) {
                    //开启更新弹框

                        if (mBean.getType() != 0) {
                            appUpdateDialog = new AppUpdateDialog(mActivity);
                            appUpdateDialog.setData(mBean);
                            appUpdateDialog.show();
                        }

                } else {
                    appUpdateDialog = new AppUpdateDialog(mActivity);
                    appUpdateDialog.setData(mBean);
                    appUpdateDialog.show();
                }
        } else {
            // Only a forced check tells the user the app is already current; a background check
            // stays silent.
            AppUtils.setAppUpdate(false);
            if (isForceUpdate) {
                ToastUtils.show("已是最新版本!");
            }
        }
    }

}
