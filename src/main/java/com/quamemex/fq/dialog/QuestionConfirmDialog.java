/*
 * Shows a centered confirm prompt with a title, content text and up to two buttons, configured
 * through chainable setters after construction. The setOnConfirmDialogClickListener overload that
 * is called sets the button layout. The two-button form shows both buttons, and the one-button
 * form hides cancel. Each form stores its own listener without clearing the other, so if both are
 * set, a confirm tap fires both. Every tap closes the dialog before its callback runs.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quamemex.fq.R;

public class QuestionConfirmDialog implements View.OnClickListener {

    private Activity activity;
    private Dialog dialog;
    private TextView title;
    private TextView content;
    private TextView tvCancel;
    private TextView tvSure;
    private OnTwoButtonClickListener onTwoButtonClickListener;
    /**
     * Set only by the one-button overload and consulted only on a confirm tap.
     */
    private OnOneButtonClickListener onOneButtonClickListener;

    public QuestionConfirmDialog(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {

        // A null activity leaves dialog null, and show checks for that before anything else.
        if (activity == null) return;
        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.question_dialog_confirm);

        title = dialog.findViewById(R.id.tv_title);
        content = dialog.findViewById(R.id.tv_content);
        tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvSure = dialog.findViewById(R.id.tv_sure);

        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        dialog.setCanceledOnTouchOutside(true);

        Window dialogwindow = dialog.getWindow();
        if (dialogwindow == null) return;
        WindowManager.LayoutParams lp = dialogwindow.getAttributes();
        // Only the height and gravity are forced here, so the width comes from the dialog style.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogwindow.setAttributes(lp);
    }

    public void show() {
        // Skips showing while the host activity is finishing, as well as when the dialog is
        // already up.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing())
            dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public void setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means a callback can open a new dialog without this one still on
        // screen.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (onTwoButtonClickListener != null)
                    onTwoButtonClickListener.onCancelClick();
                break;
            case R.id.tv_sure:
                if (onTwoButtonClickListener != null)
                    onTwoButtonClickListener.onConfirmClick();
                // Runs after the two-button callback when both are set, so the order is two-button
                // first, then one-button.
                if (onOneButtonClickListener != null)
                    onOneButtonClickListener.onConfirmClick();
                break;
        }
    }

    /**
     * 操作按钮双选情况
     */
    public QuestionConfirmDialog setOnConfirmDialogClickListener(OnTwoButtonClickListener onTwoButtonClickListener) {
        // Two-button mode makes cancel visible again, which undoes an earlier one-button call on
        // the same instance.
        if (tvCancel != null) {
            tvCancel.setVisibility(View.VISIBLE);
        }
        if (tvSure != null && activity != null) {
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setBackground(activity.getResources().getDrawable(R.drawable.question_dialog_confrim_bg));
        }
        this.onTwoButtonClickListener = onTwoButtonClickListener;
        return this;
    }

    /**
     * 操作按钮单选情况
     */
    public QuestionConfirmDialog setOnConfirmDialogClickListener(OnOneButtonClickListener onOneButtonClickListener) {
        // GONE removes the cancel button from layout measurement, not just from view, so only
        // confirm takes space.
        if (tvCancel != null) {
            tvCancel.setVisibility(View.GONE);
        }
        if (tvSure != null && activity != null) {
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setBackground(activity.getResources().getDrawable(R.drawable.question_dialog_confrim_bg));
        }
        this.onOneButtonClickListener = onOneButtonClickListener;
        return this;
    }

    public QuestionConfirmDialog setTitle(String t) {
        // The title is only made visible when there is text, so an empty or null argument leaves
        // the layout's own visibility and text alone.
        if (title != null && !TextUtils.isEmpty(t)) {
            title.setVisibility(View.VISIBLE);
            title.setText(t);
        }
        return this;
    }

    public QuestionConfirmDialog setContent(String str) {
        // Empty or null text is ignored, so the layout's default content stays.
        if (content != null && !TextUtils.isEmpty(str)) {
            content.setText(str);
        }
        return this;
    }

    public QuestionConfirmDialog setBtRight(String str) {
        // The same empty-text rule applies: setBtRight("") keeps the confirm button's current
        // label.
        if (tvSure != null && !TextUtils.isEmpty(str)) {
            tvSure.setText(str);
        }
        return this;
    }

    public QuestionConfirmDialog setBtLeft(String str) {
        // setBtLeft("") likewise keeps the cancel label; the text still changes even when
        // one-button mode hides the button.
        if (tvCancel != null && !TextUtils.isEmpty(str)) {
            tvCancel.setText(str);
        }
        return this;
    }

    /**
     * 设置点击空白区域能够消失
     */
    public void setCanceledOnTouchOutside(boolean b) {
        // Overrides the true set in initView; pass false to require a button tap.
        dialog.setCanceledOnTouchOutside(b);
    }

    /**
     * 双选回调监听
     */
    public interface OnTwoButtonClickListener {
        void onConfirmClick();

        void onCancelClick();
    }

    /**
     * 单选回调监听
     */
    public interface OnOneButtonClickListener {
        void onConfirmClick();
    }
}
