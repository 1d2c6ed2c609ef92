/*
 * Single no-argument callback, onMiss, for a dialog dismissal.
 */
package com.quamemex.fq.listener;

public interface OnDialogDismissListener {
    void onMiss();
}
