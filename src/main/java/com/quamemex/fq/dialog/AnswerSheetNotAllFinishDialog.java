/*
 * Asks for confirmation in a dialog centered on screen, with a cancel and a confirm button. The
 * constructor inflates the layout and wires both buttons. A caller sets an OnConfirmeClick
 * listener and calls showDialog. Cancel only dismisses; confirm calls the listener if one is set,
 * then dismisses.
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

public class AnswerSheetNotAllFinishDialog {
    private Activity context;
    private Dialog dialog;
    private OnConfirmeClick onConfirmeClick;
    public AnswerSheetNotAllFinishDialog(Activity context) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_answer_sheet_not_finish);
        this.context = context;
        initView();
    }

    private void initView() {
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Full screen width with center gravity places the dialog in the middle of the screen.
        params.width = AppUtils.getScreenWidth(context);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        dialog.setCanceledOnTouchOutside(true);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvConfirme = dialog.findViewById(R.id.tvConfirme);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmeClick != null){
                    onConfirmeClick.onClick();
                }
                // Dismisses after the callback, whether or not a listener was set.
                dialog.dismiss();
            }
        });
    }

    public void setOnConfirmeClick(OnConfirmeClick click){
        this.onConfirmeClick = click;
    }
    public void showDialog(){
        dialog.show();
    }

    public interface OnConfirmeClick{
        void onClick();
    }
}
