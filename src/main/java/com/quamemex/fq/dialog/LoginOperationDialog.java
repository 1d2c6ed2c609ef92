/*
 * Builds a login prompt dialog pinned to the bottom of the screen, with a title, body text, an
 * agreement checkbox image, a register link and a confirm button, and sends their taps to a
 * listener. The constructor inflates and wires every view at once, so setTitle and setContent only
 * fill views that already exist. The checkbox image's selected state is the one piece of shared
 * state. Each toggle copies it onto the confirm button and recolours the register link, and a
 * confirm tap goes ahead only while it is selected.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

public class LoginOperationDialog implements View.OnClickListener {

    private Activity context;
    private Dialog dialog;
    private TextView title;
    private TextView content;
    private TextView tvRegister;
    private TextView tvSure;
    private ImageView ivRectangle;
    private OnClickOperationDialogListener onClickOperationDialogListener;

    public LoginOperationDialog(Activity context) {
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        // The dialog and its views are created once per instance, so show and dismiss can be
        // called repeatedly on the same object.
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_operation_login);
        title = dialog.findViewById(R.id.tv_title);
        content = dialog.findViewById(R.id.tv_content);
        View ivClose = dialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        tvRegister = dialog.findViewById(R.id.tv_register);
        tvSure = dialog.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        /**注册界面*/
        tvRegister.setOnClickListener(this);
        ivRectangle = dialog.findViewById(R.id.iv_rectangle);
        ivRectangle.setOnClickListener(this);

        Window window = dialog.getWindow();
        // Without a window, the size, position and animation keep what the style gives them, and
        // the confirm-state sync at the end is skipped as well.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // Sets a fixed size of 350 by 256 dp units, converted through DisplayUtil.dip2px, with the
        // dialog pinned to the bottom edge.
        layoutParams.height = DisplayUtil.dip2px(256);
        layoutParams.width = DisplayUtil.dip2px(350);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // Starts the confirm button in the same selected state as the agreement box, so its look
        // matches before any tap.
        tvSure.setSelected(ivRectangle.isSelected());
    }

    public LoginOperationDialog setTitle(String text) {
        // Null or empty text is ignored and the layout's default text stays; returning this allows
        // chained calls.
        if (title != null && !TextUtils.isEmpty(text)) {
            title.setText(text);
        }
        return this;
    }

    public LoginOperationDialog setContent(String text) {
        if (content != null && !TextUtils.isEmpty(text)) {
            content.setText(text);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Without a listener every tap is ignored, including close and the agreement toggle, so
        // the listener must be set before the dialog is used.
        if (onClickOperationDialogListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_close: {
                dismiss();
                break;
            }
            case R.id.iv_rectangle: {
                // Toggles agreement: selected colours the register link with color_EA425A and
                // unselected with color_666666, and the confirm button then mirrors the new state.
                ivRectangle.setSelected(!ivRectangle.isSelected());
                if (ivRectangle.isSelected()) {
                    tvRegister.setTextColor(context.getResources().getColor(R.color.color_EA425A));
                } else {
                    tvRegister.setTextColor(context.getResources().getColor(R.color.color_666666));
                }
                tvSure.setSelected(ivRectangle.isSelected());
                break;
            }
            case R.id.tv_register: {
                onClickOperationDialogListener.onRegisterClick();
                break;
            }
            case R.id.tv_sure: {
                // Confirm requires agreement; the dialog closes before the callback runs,
                // otherwise a toast asks the user to agree and the dialog stays open.
                if (ivRectangle.isSelected()) {
                    dismiss();
                    onClickOperationDialogListener.onSureClick();
                } else {
                    ToastUtils.show("请同意注册协议!");
                }
                break;
            }
        }
    }

    public void show() {
        // The isShowing guards mean repeated show or dismiss calls do nothing extra.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnClickOperationDialogListener(OnClickOperationDialogListener operationDialogListener) {
        this.onClickOperationDialogListener = operationDialogListener;
    }


    /**
     * Register does not close the dialog, while sure closes it before being called.
     */
    public interface OnClickOperationDialogListener {

        void onRegisterClick();

        void onSureClick();
    }
}
