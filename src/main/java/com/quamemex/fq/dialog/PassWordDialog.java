/*
 * A bottom sheet for entering a password with PasswordInputEdt, reporting the finished input, a
 * tap on "forgot password" and every dismissal to OnPassWordListener. Back press and outside
 * touches can't close it; it closes through the close icon, the soft keyboard hiding, losePoint or
 * a direct dismiss() call. Each of these routes fires onDismissDialog through the dismiss
 * listener. setNumberPass and setNumberPassShow control an optional text line above the input.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.utils.KeyboardChangeHelper;
import com.quamemex.fq.utils.KeyboardUtil;
import com.quamemex.fq.widget.PasswordInputEdt;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

public class PassWordDialog {
    private Activity context;
    private Dialog dialog;
    private TextView numberPass;
    private PasswordInputEdt etPass;
    private OnPassWordListener onPassWordListener;

    public PassWordDialog(Activity activity) {
        this.context = activity;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_pass_word);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);

        etPass = dialog.findViewById(R.id.et_pass_word);

        // The callback is null-checked because a listener may be set after construction or not set
        // at all.
        dialog.findViewById(R.id.tv_pass_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPassWordListener != null) {
                    onPassWordListener.onClickForgetPassWord();
                }
            }
        });

        numberPass = dialog.findViewById(R.id.tv_pass_number);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        // Together with the line above, this leaves only the close icon, keyboard hiding or code
        // as ways to close the dialog.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置对话框置底部显示
        layoutParams.gravity= Gravity.BOTTOM;
        //设置对话框宽度为屏幕宽度;
        layoutParams.width= AppUtils.getScreenWidth(context);

        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(layoutParams);

        // Forwards the full password once PasswordInputEdt reports that input is complete; the
        // dialog stays open, so the caller decides whether to dismiss or call clearPassWord.
        etPass.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
            @Override
            public void onInputOver(String pass) {
                if (onPassWordListener != null) {
                    onPassWordListener.onFinishInput(pass);
                }
            }
        });

        // Fires on every dismissal, including those from dismiss(), losePoint and keyboard hiding.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onPassWordListener != null) {
                    onPassWordListener.onDismissDialog();
                }
            }
        });



        // Watches the keyboard for etPass; when it hides, the dialog is dismissed, which makes
        // closing the keyboard one of the ways out.
        KeyboardChangeHelper keyboardChangeHelper = new KeyboardChangeHelper(etPass);

        keyboardChangeHelper.addOnKeyboardShowListener(new KeyboardChangeHelper.OnKeyboardShowListener() {
            @Override
            public void onKeyboardShow() {
                ToastUtils.show("onKeyboardShow");
            }

            @Override
            public void onKeyboardHide() {
                ToastUtils.show("onKeyboardHide");
                dismiss();
            }
        });

    }

    public PasswordInputEdt getEtPass() {
        return etPass;
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnPassWordListener(OnPassWordListener onPassWordListener) {
        this.onPassWordListener = onPassWordListener;
    }

    /**
     * Null or empty text hides the line entirely; any other value shows it with that text.
     */
    public void setNumberPass(String url) {
        if (TextUtils.isEmpty(url)) {
            numberPass.setVisibility(View.GONE);
        } else {
            numberPass.setVisibility(View.VISIBLE);
            numberPass.setText(url);
        }
    }

    public void setNumberPassShow(boolean isShow){
        numberPass.setVisibility(isShow? View.VISIBLE:View.GONE);
    }

    /**
     * Calls KeyboardUtil.losePoint on the input before dismissing, which in turn triggers
     * onDismissDialog.
     */
    public void losePoint() {
        KeyboardUtil.losePoint(etPass);
        dismiss();
    }

    /**
     * Null-checked, since initView stores whatever findViewById returned.
     */
    public void clearPassWord(){
        if (etPass != null){
            etPass.clearAll();
        }
    }

    public interface OnPassWordListener {
        void onClickForgetPassWord();

        void onFinishInput(String pass);

        void onDismissDialog();
    }
}
