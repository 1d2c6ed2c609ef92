/*
 * Dialog subclass built from the pay-confirm layout, with a tip line and two buttons. Each setter
 * returns this so text and listeners can be chained. Clicks go straight to the listeners passed
 * in, and nothing here dismisses the dialog, so a listener must call dismiss itself to close it.
 */
package com.quamemex.fq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quamemex.fq.R;

public class ConfirmDialogDouble extends Dialog {


    private TextView tips,cancleBtn,sureBtn;

    public ConfirmDialogDouble(Context context) {
        super(context, R.style.mdialog);
        // Inflated with a null parent, so the root's layout params come from setContentView rather
        // than from a parent.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pay_confirm_dialog, null);
        tips=contentView.findViewById(R.id.tips_content);
        cancleBtn=contentView.findViewById(R.id.cancel_btn);
        sureBtn=contentView.findViewById(R.id.sure_btn);
        setContentView(contentView);
        // Copies the current window attributes first, so only the height changes and the style's
        // width, gravity and other settings stay.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }


    public ConfirmDialogDouble setContent(String str) {
        tips.setText(str);
        return this;
    }

    public ConfirmDialogDouble setLeftBottom(String str) {
        cancleBtn.setText(str);
        return this;
    }

    public ConfirmDialogDouble setRightBottom(String str) {
        sureBtn.setText(str);
        return this;
    }

    public ConfirmDialogDouble setCancelListener(View.OnClickListener listener) {
        cancleBtn.setOnClickListener(listener);
        return this;
    }

    public ConfirmDialogDouble setSureListener(View.OnClickListener listener) {
        sureBtn.setOnClickListener(listener);
        return this;
    }

}
