/*
 * Announces an app update in a centered dialog that shows the bean's title, description and
 * version. setData fills the views; for type 2 it hides the close button and makes the dialog
 * non-cancelable. The update button opens an update screen through ARouter, passes the bean, and
 * closes the dialog. Two private download paths fetch the APK through FileDownUtils into the
 * directory FileUtils.getExternalFileDir returns and install it with ApkDownLoadHelper. One shows
 * progress in the dialog; the other closes it and downloads in the background. A third method
 * opens the download URL with a view intent.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.UpdateApkBean;
import com.quamemex.fq.helper.ApkDownLoadHelper;
import com.quamemex.fq.utils.FileDownUtils;
import com.quamemex.fq.utils.FileUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.io.File;

/**
 * @describe: APP更新dialog
 */
public class AppUpdateDialog implements View.OnClickListener {
    private Activity context;
    private Dialog dialog;
    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvAtOnceUpdate;
    private RelativeLayout rlProgress;
    private ProgressBar pbProgress;
    private TextView tvVersion;
    /**
     * Set by setData and read by the update click and every download path, so setData must run
     * before any of them.
     */
    private UpdateApkBean updateApkBean;

    public AppUpdateDialog(Activity context) {
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_app_updata);
        ivClose = dialog.findViewById(R.id.iv_close);
        tvTitle = dialog.findViewById(R.id.tv_title);
        tvContent = dialog.findViewById(R.id.tv_content);
        tvAtOnceUpdate = dialog.findViewById(R.id.tv_at_once_update);
        rlProgress = dialog.findViewById(R.id.rl_progress);
        pbProgress = dialog.findViewById(R.id.pb_update);
        tvVersion = dialog.findViewById(R.id.tv_version);
        ivClose.setOnClickListener(this);
        tvAtOnceUpdate.setOnClickListener(this);

        // This allows outside taps to cancel, but a later setCancelable(false) for a forced update
        // blocks that as well.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();

        params.gravity = Gravity.CENTER;

        params.width = AppUtils.getScreenWidth(context);

        window.setWindowAnimations(R.style.dialogWindowAnim);

        window.setAttributes(params);

    }


    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    public void setData(UpdateApkBean bean) {
        this.updateApkBean = bean;

        tvContent.setText(bean.getDescription());
        tvTitle.setText(bean.getTitle());
        // The version is shown with a V prefix; a sysVersion of 5 shows V5.
        tvVersion.setText("V" + bean.getSysVersion());

        // Restores the button state on each call, hiding any progress bar a forced download left
        // visible.
        rlProgress.setVisibility(View.GONE);
        tvAtOnceUpdate.setVisibility(View.VISIBLE);
        // Type 2 is the forced case: no close button, and back presses and outside taps cannot
        // cancel the dialog.
        if (bean.getType() == 2) {
            ivClose.setVisibility(View.GONE);
            dialog.setCancelable(false);
        } else {
            ivClose.setVisibility(View.VISIBLE);
            // Making it cancelable again matters when one instance is reused for a later
            // non-forced bean.
            dialog.setCancelable(true);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_at_once_update:
                // Hands the whole bean to the update screen under the key updateApkBean; this
                // dialog then closes.
                ARouter.getInstance()
                        .build("/app/ui/home/UpdateActivity")
                        .withSerializable("updateApkBean",updateApkBean)
                        .navigation();
                dismiss();
                break;
        }
    }


    private void toViewUpdate() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri url = Uri.parse(updateApkBean.getUrl());
        intent.setData(url);
        // Starts whatever activity handles ACTION_VIEW for the update URL, then closes the dialog.
        context.startActivity(intent);
        dismiss();
    }


    /**
     * 强制更新弹框
     */
    private void forceUpdate() {
        // The file name embeds sysVersion, so each version downloads to its own file; version 5
        // gives hj5_release.apk in the apk folder.
        File file = new File(FileUtils.getExternalFileDir(context) + "/apk/hj" + updateApkBean.getSysVersion() + "_release.apk");
        FileDownUtils.getInstance().starSingleDown(context, updateApkBean.getUrl(), file.getAbsolutePath(), new FileDownUtils.OnCompleteListener() {
            @Override
            public void onStart() {
                // Swaps the update button for the progress bar when the download starts.
                rlProgress.setVisibility(View.VISIBLE);
                tvAtOnceUpdate.setVisibility(View.GONE);
            }

            @Override
            public void onComplete(File file) {
                ApkDownLoadHelper.getmInstance().installAPK(context, file);
            }

            @Override
            public void onProgress(int progress) {
                // Progress goes to the ProgressBar unscaled.
                pbProgress.setProgress(progress);
            }

            @Override
            public void onError() {
                ToastUtils.show(true, "下载apk出错!");
            }
        });
    }

    private void NotForceUpdate() {
        File file = new File(FileUtils.getExternalFileDir(context) + "/apk/hj" + updateApkBean.getSysVersion() + "_release.apk");
        FileDownUtils.getInstance().starSingleDown(context, updateApkBean.getUrl(), file.getAbsolutePath(), new FileDownUtils.OnCompleteListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(File file) {
                ApkDownLoadHelper.getmInstance().installAPK(context, file);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError() {
                ToastUtils.show(true, "下载apk出错!");
            }
        });
        // Unlike forceUpdate, this path closes the dialog right after starting the download and
        // reports by toast that it continues in the background; its start and progress callbacks
        // do nothing.
        ToastUtils.show("后台正在下载");
        dismiss();
    }
}
