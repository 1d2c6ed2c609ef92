/*
 * Shows or hides the soft keyboard for an activity, targeting the focused view when there is one
 * and falling back when there is none.
 */
package com.quamemex.fq.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class InputMethodManagerUtils {
    public static void showKeyboard(Activity context, boolean isShow) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if (isShow) {
            if (context.getCurrentFocus() != null) {
                imm.showSoftInput(context.getCurrentFocus(), 0);
            } else {
                // With no focused view there is nothing to pass to showSoftInput, so the keyboard
                // is forced open by toggling.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } else {
            // No focused view means no window token to hide from, so this falls back to the decor view's token.
            if (context.getCurrentFocus() != null) {
                // HIDE_NOT_ALWAYS leaves a keyboard up if it was opened with SHOW_FORCED, as on
                // the no-focus show path.
                imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }
}
