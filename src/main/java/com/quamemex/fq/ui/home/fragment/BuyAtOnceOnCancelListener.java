/*
 * Two-button dialog listener for ClassShopDetailFragment in which the cancel button, not confirm,
 * shows the loading view and starts the immediate purchase.
 */
package com.quamemex.fq.ui.home.fragment;

import com.quamemex.fq.dialog.ConfirmDialog;

class BuyAtOnceOnCancelListener implements ConfirmDialog.OnTwoButtonClickListener {
    final ClassShopDetailFragment fragment;

    BuyAtOnceOnCancelListener(ClassShopDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onConfirmClick() {
    }

    public void onCancelClick() {
        this.fragment.showLoadingView();
        this.fragment.atOnceBuy();
    }
}
