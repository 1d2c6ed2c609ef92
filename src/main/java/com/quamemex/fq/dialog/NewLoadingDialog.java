/*
 * A full-width loading dialog that can't be dismissed by touching outside it, with a frame
 * animation that runs only while it is shown. show() starts the AnimationDrawable held as
 * ivLoadingAnim's background and dismiss() stops it, so the two calls must be paired to keep the
 * animation from running on after the dialog closes. setTvLoadingDes changes the message.
 */
package com.quamemex.fq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;

public class NewLoadingDialog {
    private Context context;
    private Dialog dialog;
    private TextView tvLoadingDes;
    private ImageView ivLoadingAnim;

    public NewLoadingDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_loading);
        tvLoadingDes = dialog.findViewById(R.id.tv_load_dialog);
        ivLoadingAnim = dialog.findViewById(R.id.ivLoadingAnim);
        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = AppUtils.getScreenWidth(context);
        window.setWindowAnimations(R.style.notDialogWindowAnim);
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        if (!dialog.isShowing() && context != null) {
            dialog.show();
            // The cast requires the layout to give ivLoadingAnim an AnimationDrawable background;
            // any other drawable throws ClassCastException here.
            AnimationDrawable animationDrawable = (AnimationDrawable) ivLoadingAnim.getBackground();
            animationDrawable.start();
        }
    }

    public void show(int gravity, int margin) {

    }

    /**
     * Does nothing when already hidden, so the animation is stopped only on a real dismiss.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
            AnimationDrawable animationDrawable = (AnimationDrawable) ivLoadingAnim.getBackground();
            animationDrawable.stop();

        }
    }

    public void setTvLoadingDes(String des) {
        // Null or empty text is ignored, so the previous message stays on screen.
        if (!TextUtils.isEmpty(des)) {
            if (tvLoadingDes != null) {
                tvLoadingDes.setText(des);
            }
        }
    }
}
