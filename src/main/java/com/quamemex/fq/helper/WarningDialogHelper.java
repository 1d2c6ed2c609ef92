/*
 * Builds, but does not show, a centered dialog from the warning-loading layout; the caller shows
 * and dismisses it.
 */
package com.quamemex.fq.helper;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quamemex.fq.R;

public class WarningDialogHelper {

    public static Dialog getLoadingDialog(Context context, String content) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warning_loading, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        // Null or empty content keeps the layout's default text.
        if (!TextUtils.isEmpty(content)) {
            tvName.setText(content);
        }
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Dims the screen behind the dialog only lightly.
        window.setDimAmount(0.1f);
        return dialog;
    }
}
