/*
 * Two-button dialog listener: confirm simulates a tap on the fragment's tvAtOncePay view so
 * payment runs through that view's own click handler, and cancel opens the main screen.
 */
package com.quamemex.fq.ui.home.fragment;

import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.utils.ARouterUtils;

class PayOrGoToMainListener implements ConfirmDialog.OnTwoButtonClickListener {
    final ClassShopDetailFragment fragment;

    PayOrGoToMainListener(ClassShopDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onConfirmClick() {
        this.fragment.tvAtOncePay.performClick();
    }

    public void onCancelClick() {
        ARouterUtils.gotoMainActivity();
    }
}
