/*
 * Opens a bottom sheet whose collapsed height fits its content. On the first show it measures the
 * content_layout view and sets that height as the sheet's peek height.
 */
package com.quamemex.fq.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quamemex.fq.R;

public class WrapBottomSheetDialog extends BottomSheetDialog {

    /**
     * Zero means the content has not been measured yet. The value is kept so that later shows skip
     * measuring.
     */
    int peekHeight = 0;

    public WrapBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public WrapBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public WrapBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void show() {
        // Shown first so the sheet's views exist and the behavior can be found.
        super.show();
        if (peekHeight == 0) {
            View layout = findViewById(R.id.content_layout);
            // A spec of 0 is UNSPECIFIED with size 0, so the view reports its natural height. If
            // that height is 0, measuring is tried again on the next show.
            layout.measure(0, 0);
            peekHeight = layout.getMeasuredHeight();

            FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(peekHeight);
        }
    }

}
