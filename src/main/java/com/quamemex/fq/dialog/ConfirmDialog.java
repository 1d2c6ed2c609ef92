/*
 * Builds a confirm dialog with a title, a content line and cancel/confirm buttons. Callers chain
 * the setters, each returning this, and then call show(). The listener overload chosen decides the
 * layout: the two-button listener shows the cancel button, and the one-button listener hides it.
 * Both buttons route through onClick, which closes the dialog first and then calls listeners by
 * view id. Neither setter clears the other listener field, so if both are set, confirm calls both
 * listeners.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quamemex.fq.R;

public class ConfirmDialog implements View.OnClickListener {

    private Activity activity;
    private Dialog dialog;
    private TextView title, content, tvCancel, tvSure;
    private OnTwoButtonClickListener onTwoButtonClickListener;
    private OnOneButtonClickListener onOneButtonClickListener;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
        initView();
    }

    /**
     * A null Activity returns before anything is built, leaving every view field null, so the
     * null-guarded setters do nothing.
     */
    private void initView() {
        if (activity == null) {
            return;
        }
        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.dialog_confirm_new);
        title = dialog.findViewById(R.id.tv_title);
        content = dialog.findViewById(R.id.tv_content);
        tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvSure = dialog.findViewById(R.id.tv_sure);

        // The dialog itself is the click listener for both buttons, so onClick must tell them
        // apart by view id.
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        // Outside touches cancel by default; setCanceledOnTouchOutside can change this later.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Without a window only the sizing is skipped; the views and click listeners are already
        // wired.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Only height and gravity are changed; width keeps whatever the dialog style gives.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }


    public void show() {
        // Showing is skipped when the dialog is already up or the Activity is finishing, so no
        // window is added for an Activity on its way out.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the callbacks, so either button closes the dialog even when no
        // listener is set.
        dismiss();
        int id = v.getId();
        // Cancel reaches only the two-button listener; the one-button listener has no cancel
        // callback.
        if (id == R.id.tv_cancel) {
            if (onTwoButtonClickListener != null) {
                onTwoButtonClickListener.onCancelClick();
            }
        } else if (id == R.id.tv_sure) {
            if (onTwoButtonClickListener != null) {
                onTwoButtonClickListener.onConfirmClick();
            }
            if (onOneButtonClickListener != null) {
                onOneButtonClickListener.onConfirmClick();
            }
        }
    }

    /**
     * Makes both buttons visible and sets the confirm background before storing the listener.
     */
    public ConfirmDialog setOnConfirmDialogClickListener(OnTwoButtonClickListener onConfirmDialogClickListener) {
        if (tvCancel != null) {
            tvCancel.setVisibility(View.VISIBLE);
        }
        if (tvSure != null && activity != null) {
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setBackground(activity.getResources().getDrawable(R.drawable.question_dialog_confrim_bg));
        }
        this.onTwoButtonClickListener = onConfirmDialogClickListener;
        return this;
    }

    /**
     * Hides the cancel button; a two-button listener set earlier stays stored and still gets
     * confirm clicks.
     */
    public ConfirmDialog setOnConfirmDialogClickListener(OnOneButtonClickListener onConfirmDialogClickListener) {
        if (tvCancel != null) {
            tvCancel.setVisibility(View.GONE);
        }
        if (tvSure != null && activity != null) {
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setBackground(activity.getResources().getDrawable(R.drawable.question_dialog_confrim_bg));
        }
        this.onOneButtonClickListener = onConfirmDialogClickListener;
        return this;
    }

    /**
     * A null or empty title leaves the title view unchanged, including its visibility, unlike
     * setContent, which hides its view.
     */
    public ConfirmDialog setTitle(String titleStr) {
        if (title != null && !TextUtils.isEmpty(titleStr)) {
            title.setVisibility(View.VISIBLE);
            title.setText(titleStr);
        }

        return this;
    }

    /**
     * Empty or null text hides the content view, so the title and buttons close up the space.
     */
    public ConfirmDialog setContent(String contentStr) {
        if (content != null && !TextUtils.isEmpty(contentStr)) {
            content.setText(contentStr);
            content.setVisibility(View.VISIBLE);
        } else if (content != null) {
            content.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * An empty label keeps the button's current text, which is the layout default unless an
     * earlier call set one.
     */
    public ConfirmDialog setBtRight(String rightStr) {
        if (tvSure != null && !TextUtils.isEmpty(rightStr)) {
            tvSure.setText(rightStr);
        }
        return this;
    }

    public ConfirmDialog setBtLeft(String leftStr) {
        if (tvCancel != null && !TextUtils.isEmpty(leftStr)) {
            tvCancel.setText(leftStr);
        }
        return this;
    }

    public void setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
    }

    public interface OnTwoButtonClickListener {
        void onCancelClick();

        void onConfirmClick();
    }

    public interface OnOneButtonClickListener {
        void onConfirmClick();
    }

}
