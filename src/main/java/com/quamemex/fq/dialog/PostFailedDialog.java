/*
 * Shows a centered notice with one text line and one button, and it does not close on outside
 * touches. By default the button only dismisses the dialog. setFinishListener rebinds the button
 * to finish the host activity, and setDismiss restores plain dismissal. show does nothing while
 * the activity is finishing.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;

public class PostFailedDialog {

    private Activity context;
    private Dialog dialog;
    private TextView tvContent;
    private Button btnSure;

    public PostFailedDialog(Activity context) {
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_post_failed_loading);

        tvContent = dialog.findViewById(R.id.tv_content);
        btnSure = dialog.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(view -> dismiss());

        Window dialogwindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogwindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is 40 px less than the screen width, so a 1080 px screen gives 1040 px.
        lp.width = AppUtils.getScreenWidth(context) - 40;

        dialogwindow.setAttributes(lp);
        if (dialogwindow == null)
            return;
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        // Both checks must pass: the dialog is not already up, and the host activity is not
        // finishing.
        if (!dialog.isShowing() && !context.isFinishing()) dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /*
     * 关闭页面的监听
     * */
    public void setFinishListener() {
        // Replaces the dismiss listener, so the button now finishes the activity instead of only
        // closing the dialog.
        btnSure.setOnClickListener(view -> context.finish());
    }

    public void setDismiss() {
        // Puts back the same dismiss-only behaviour that initView installs.
        btnSure.setOnClickListener(view -> dismiss());
    }

}
