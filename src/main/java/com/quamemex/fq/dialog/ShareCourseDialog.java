/*
 * Shows a centered share prompt with a tv_yao_qin action and a close icon, sized as fixed
 * fractions of the screen. Tapping the action closes the dialog and reports index 0 to the
 * listener from setShareListener. Closing by the icon or by an outside touch reports nothing.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.listener.OnItemClickListener;

public class ShareCourseDialog {

    private Activity context;
    private Dialog dialog;

    private OnItemClickListener onItemClickListener;

    public ShareCourseDialog(Activity context) {
        this.context = context;
        initView();
    }

    private void initView() {

        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_share_course);

        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        dialog.findViewById(R.id.tv_yao_qin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // No null check is made here, so setShareListener has to be called before the user
                // can tap this action.
                onItemClickListener.ItemClick(0);
            }
        });

        ivClose.setOnClickListener(view -> dismiss());

        dialog.setCanceledOnTouchOutside(true);
        Window dialogwindow = dialog.getWindow();
        if (dialogwindow == null)
            return;
        WindowManager.LayoutParams lp = dialogwindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The height is 0.766 of the screen height, truncated by the int cast; for example, 2340
        // px gives 1792.44, stored as 1792.
        lp.height = (int) (AppUtils.getScreenHeight(context) * 0.766f);
        // Multiplying before dividing keeps integer precision: 1080 * 21 = 22680, and 22680 / 25 =
        // 907.
        lp.width = AppUtils.getScreenWidth(context) * 21 / 25;
        dialogwindow.setWindowAnimations(R.style.dialogWindowAnim);
        dialogwindow.setAttributes(lp);
    }

    public void show() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public void setShareListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
