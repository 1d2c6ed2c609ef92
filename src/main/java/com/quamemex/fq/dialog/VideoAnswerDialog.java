/*
 * Shows a centered prompt that either sends the user to a video-answer screen, passing the
 * jumpTime given at construction, or lets them close it. The tv_to_answer button closes the prompt
 * and navigates through ARouterUtils. The close icon reports index 0 to the listener from
 * setOnItemClickListenter and then closes. getDialog and isShowing expose the underlying Dialog to
 * callers.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.listener.OnItemClickListener;
import com.quamemex.fq.utils.ARouterUtils;

public class VideoAnswerDialog {
    private Activity context;
    private Dialog dialog;
    /**
     * Fixed at construction and forwarded unchanged to the navigation call.
     */
    private int jumpTime;
    private ImageView ivClose;
    private TextView tvDesc, tvTitle;
    private OnItemClickListener onItemClickListenter;

    public VideoAnswerDialog(Activity context, int jumpTime) {
        this.context = context;
        this.jumpTime = jumpTime;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog);

        dialog.setContentView(R.layout.dialog_video_answer);

        tvTitle = dialog.findViewById(R.id.tv_title);
        tvDesc = dialog.findViewById(R.id.tv_desc);
        ivClose = dialog.findViewById(R.id.iv_close);
        dialog.findViewById(R.id.tv_to_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The prompt is closed before navigating, and the listener is not told about this
                // path.
                ARouterUtils.gotoVideoAnswerActivity(context, jumpTime);

            }
        });


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No null check is made, so the listener must be set before the icon can be
                // tapped; the callback runs before the dialog closes.
                onItemClickListenter.ItemClick(0);
                dismiss();
            }
        });

        // Outside touches do nothing, but the back key still cancels by Dialog's default, without
        // any callback.
        dialog.setCanceledOnTouchOutside(false);

        Window dialogwindow = dialog.getWindow();
        if (dialogwindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogwindow.getAttributes();
        // Only gravity is set, so width and height come from the dialog style.
        lp.gravity = Gravity.CENTER;

        dialogwindow.setWindowAnimations(R.style.dialogWindowAnim);
        dialogwindow.setAttributes(lp);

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

    /**
     * Returns the same Dialog instance, so changes made to it act on this prompt directly.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setDesc(String desc) {
        tvDesc.setText(desc);
    }


    public void setOnItemClickListenter(OnItemClickListener onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }
}
