package com.quamemex.fq.ui.home.fragment;

import com.quamemex.fq.dialog.ConfirmDialog;

/**
 * Cancel shows the loading view and buys at once. Confirm does nothing.
 */
class ClassShopDetailFragment_2 implements ConfirmDialog.OnTwoButtonClickListener {
    final ClassShopDetailFragment fragment;

    ClassShopDetailFragment_2(ClassShopDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onConfirmClick() {
    }

    public void onCancelClick() {
        this.fragment.showLoadingView();
        this.fragment.atOnceBuy();
    }
}
