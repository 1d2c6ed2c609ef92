/*
 * A Dialog subclass asking whether to turn something on, reporting the answer through CallBack.
 * The close icon and the not-open button both call notOpen, and the open button calls open. Each
 * control dismisses the dialog before the callback runs. The dialog is full screen width, centred,
 * and can't be cancelled with the back key.
 */
package com.quamemex.fq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;

public class HintPlayDialog extends Dialog {
    private CallBack callBack;

    public HintPlayDialog(Context context, CallBack callBack, int themeResId) {
        super(context, themeResId);
        this.callBack = callBack;
        initView(context);
    }

    public void initView(Context context) {
        setContentView(R.layout.dialog_hint_play);
        MaterialButton tvNotOpen = findViewById(R.id.tv_not_open);
        TextView tvOpen = findViewById(R.id.tv_open);
        ImageView ivClose = findViewById(R.id.iv_close);
        tvOpen.setSelected(true);
        // With cancel off, the back key won't close the dialog, so the three controls are the way
        // for the user to leave it.
        setCancelable(false);
        ivClose.setOnClickListener(v -> {
            dismiss();
            // The close icon reports the same notOpen as the not-open button.
            callBack.notOpen();
        });
        tvNotOpen.setOnClickListener(v -> {
            dismiss();
            callBack.notOpen();
        });
        tvOpen.setOnClickListener(v -> {
            dismiss();
            callBack.open();
        });
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Width is forced to the screen width while the height comes from the layout.
        attributes.width = AppUtils.getScreenWidth(context);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(attributes);
    }

    public interface CallBack {
        void notOpen();
        void open();
    }
}
