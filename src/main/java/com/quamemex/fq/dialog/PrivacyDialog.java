/*
 * Shows a centered consent prompt that cannot be cancelled by the back key or by outside touches,
 * so its two buttons are the only way out. Either button closes it, writes the isShowPrivacyDialog
 * flag through SPUtils and reports 0 for cancel or 1 for confirm to an optional listener.
 * Confirming also calls DelayInitSomeSdk.initSdk before the callback. With a null activity nothing
 * is built, and show and dismiss then do nothing.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.app.DelayInitSomeSdk;
import com.quamemex.fq.listener.OnItemClickListener;
import com.quamemex.fq.utils.StringUtil;
import com.welvoria.ll.git.base_logic.utils.SPUtils;

public class PrivacyDialog implements View.OnClickListener {

    private Activity context;
    private Dialog dialog;
    private OnItemClickListener onItemCliclListener;

    public PrivacyDialog(Activity context) {
        this.context = context;
        initView();
    }

    private void initView() {

        // Leaves dialog null; show and dismiss check for that.
        if (context == null) return;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_privacy);

        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);

        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        Window window = dialog.getWindow();

        dialog.setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        if (window == null)
            return;

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is four fifths of the screen in integer math, so 1080 px gives 864 px.
        lp.width = AppUtils.getScreenWidth(context) * 4 / 5;
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(lp);
        // Runs only when a window exists, after layout setup, and hands the content text to
        // StringUtil.
        StringUtil.setTextViewClick(context, tvContent);

    }


    @Override
    public void onClick(View view) {
        // Both buttons close the dialog before their own work runs.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel stores true and confirm stores false under the same key, so the latest
                // choice overwrites any earlier one.
                SPUtils.putBoolean("isShowPrivacyDialog", true);
                if (onItemCliclListener != null)
                    onItemCliclListener.ItemClick(0);
                break;
            case R.id.tv_sure:
                SPUtils.putBoolean("isShowPrivacyDialog", false);
                // SDK setup is started before the listener hears 1, so the callback runs after
                // initSdk has been called.
                new DelayInitSomeSdk().initSdk();
                if (onItemCliclListener != null)
                    onItemCliclListener.ItemClick(1);
                break;
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void setOnItemCliclListener(OnItemClickListener onItemCliclListener) {
        this.onItemCliclListener = onItemCliclListener;
    }
}
