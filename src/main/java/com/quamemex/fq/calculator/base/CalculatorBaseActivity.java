/*
 * Adds a shared status-bar look and an optional loading dialog to the base activity. onCreate
 * paints the status bar with the main background colour and sets light mode. A subclass creates
 * the dialog once with initLoadingDialog and then toggles it with showLoading and closeLoading.
 * onDestroy marks the screen destroyed and drops the dialog, so later show calls do nothing.
 */
package com.quamemex.fq.calculator.base;

import android.os.Bundle;

import com.quamemex.fq.R;
import com.quamemex.fq.dialog.LoadingDialog;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

/**
 * 基类
 */

public abstract class CalculatorBaseActivity extends CalculatorBBaseActivity {

    protected LoadingDialog loadingDialog;
    /**
     * Declares a field with the same name and value as the parent's, so code in this class and its
     * subclasses reads this copy.
     */
    protected String activityName = this.getClass().getSimpleName();
    protected boolean mIsDestroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(this,getResources().getColor(R.color.color_bg_main));
        setStatusBarMode(this, true);
    }


    protected void initLoadingDialog(String content) {
        // Creating the dialog only when none exists keeps one dialog per activity, however often
        // this is called.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
    }

    protected void showLoading() {
        // Dismisses any dialog already showing before anything else. If onDestroy has already run,
        // or initLoadingDialog was never called, the method stops without showing anything.
        closeLoading();
        if (mIsDestroyed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    protected void closeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showToast(String tip) {
        ToastUtils.show(tip);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before the dialog is dropped, so a later showLoading returns early even
        // if it runs after teardown.
        mIsDestroyed = true;
        closeLoading();
        loadingDialog = null;
    }
}
