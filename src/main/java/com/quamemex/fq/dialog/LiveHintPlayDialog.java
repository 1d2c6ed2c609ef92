/*
 * Dialog offering to keep live playback running in the background while the hosting activity is
 * closed. The not-open button finishes the activity and destroys the LivePlayerUtils player. The
 * close icon finishes the activity and leaves the player as it is. The open button sets the
 * background-play flag, sends event code 9 through EvenBusUtils while live is playing, and
 * finishes the activity. Every path ends in dismiss.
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
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.video.utils.LivePlayerUtils;

public class LiveHintPlayDialog {
    private Dialog dialog;
    private Activity context;

    public LiveHintPlayDialog(Activity context) {
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_live_hint_play);
        TextView tvNotOpen = dialog.findViewById(R.id.tv_not_open);
        TextView tvOpen = dialog.findViewById(R.id.tv_open);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        tvOpen.setSelected(true);
        tvNotOpen.setOnClickListener(v -> {
            if (context != null && !context.isFinishing()){
                context.finish();
            }
            // The player is destroyed whether or not the activity was still running.
            LivePlayerUtils.getInstance().onDestory();
            dismiss();
        });
        ivClose.setOnClickListener(v -> {
            // The close icon neither destroys the player nor sets the background-play flag.
            context.finish();
            dismiss();
        });
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set in every case, but the event is only sent while isLIvePlay
                // reports true.
                LivePlayerUtils.setLiveBackPlay(true);
                if (LivePlayerUtils.getInstance().isLIvePlay()) {
                    EvenBusUtils.senLiveCode(9);
                }
                if (context != null && !context.isFinishing()){
                    context.finish();
                }
                dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Full screen width, centred, with the dialog window animation.
        attributes.width = AppUtils.getScreenWidth(context);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(attributes);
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
}
