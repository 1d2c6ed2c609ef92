/*
 * One-button dialog listener whose confirm click only dismisses the ConfirmDialog given to its
 * constructor, with no further action on the fragment.
 */
package com.quamemex.fq.ui.home.fragment;

import com.quamemex.fq.dialog.ConfirmDialog;

class DismissDialogOnConfirmListener implements ConfirmDialog.OnOneButtonClickListener {
    final ConfirmDialog confirmDialog;
    final ClassShopDetailFragment fragment;

    DismissDialogOnConfirmListener(ClassShopDetailFragment fragment, ConfirmDialog confirmDialog) {
        this.fragment = fragment;
        this.confirmDialog = confirmDialog;
    }

    public void onConfirmClick() {
        this.confirmDialog.dismiss();
    }
}
