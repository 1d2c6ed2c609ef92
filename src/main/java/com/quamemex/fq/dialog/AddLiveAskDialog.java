/*
 * Collects question text from the user in a dialog and passes it to a submit listener. The close
 * and cancel views only dismiss the dialog. Submit trims the input; if it is empty, a toast
 * appears and the dialog stays open. Otherwise submit calls the listener and dismisses. The
 * listener is set through setOnPayClickListener, before the user taps submit.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quamemex.fq.R;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

// 直播课提问大窗口
public class AddLiveAskDialog {
    private Activity context;
    private Dialog dialog;
    private boolean isFull;
    private OnSubmitClickListener submitClickListener;
    private EditText cotentTxt;
    public AddLiveAskDialog(Activity context,boolean isFull) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_add_live_ask_new);
        this.context = context;
        this.isFull = isFull;
        initView();
    }

    private void initView() {
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView cancelTxt = dialog.findViewById(R.id.cancel_txt);
        TextView submitTxt = dialog.findViewById(R.id.submit_txt);
        ConstraintLayout layout = dialog.findViewById(R.id.rl_root);
        cotentTxt = dialog.findViewById(R.id.cotent_txt);
        ivClose.setOnClickListener((v) -> dismiss());
        cancelTxt.setOnClickListener((v) -> dismiss());
        submitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only whitespace count as empty, so it is refused.
                String askContent = cotentTxt.getText().toString().trim();
                if (TextUtils.isEmpty(askContent)) {
                    ToastUtils.show("请输入提问信息");
                    return;
                }
                // With no listener set, non-empty text is dropped and the dialog still closes.
                if (submitClickListener != null) submitClickListener.onSubmitClick(askContent);
                dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        // Window attributes are left as the theme and layout define them; no gravity or width is
        // set here.
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Private, so callers cannot close the dialog; only its own buttons and outside taps do.
     */
    private void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnPayClickListener(OnSubmitClickListener listener) {
        this.submitClickListener = listener;
    }

    public interface OnSubmitClickListener {
        void onSubmitClick(String askTxt);
    }
}
