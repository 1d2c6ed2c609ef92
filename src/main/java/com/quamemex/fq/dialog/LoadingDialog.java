/*
 * Wraps a Dialog in the loading style, with one text line that callers can change. The constructor
 * builds it, show and dismiss ignore repeated calls, and setTvLoadingDes replaces the text.
 */
package com.quamemex.fq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;

public class LoadingDialog {
    private Dialog dialog;

    private Context context;

    private TextView tvLoadingDes;


    public LoadingDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_loading);
        tvLoadingDes = dialog.findViewById(R.id.tv_load_dialog);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = AppUtils.getScreenWidth(context);
        // Uses notDialogWindowAnim rather than the dialogWindowAnim used by the other dialogs.
        window.setWindowAnimations(R.style.notDialogWindowAnim);
        window.setAttributes(attributes);
        // Placed after the window check, so with no window the outside-touch setting is skipped
        // and the Dialog default stays.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        // A dialog built with a null context is never shown.
        if (!dialog.isShowing()&&context!=null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setTvLoadingDes(String des){
        // A null or empty text is ignored, keeping the previous text.
        if (!TextUtils.isEmpty(des)&&tvLoadingDes!=null){
            tvLoadingDes.setText(des);
        }
    }
}
