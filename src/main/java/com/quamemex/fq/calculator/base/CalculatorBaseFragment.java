/*
 * Base fragment that mirrors the base activity's setup and loading-dialog handling. onAttach keeps
 * the host activity as the context. onActivityCreated binds ButterKnife to the fragment's root
 * view and then runs findView, initView and initListener in that order. onDestroy unbinds, marks
 * the fragment destroyed and drops the dialog. A generic findView(id) looks up child views, with
 * the return type chosen by the caller.
 */
package com.quamemex.fq.calculator.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quamemex.fq.dialog.LoadingDialog;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

/**
 * 基类
 */

public abstract class CalculatorBaseFragment extends Fragment {

    /**
     * Set in onAttach to the host activity. initLoadingDialog uses it as the dialog's context, so
     * the dialog can be created only after attach.
     */
    protected Context mActivity;
    protected String fragmentName = this.getClass().getName();
    /**
     * Stays null until setTAG is called. Nothing in this class sets it.
     */
    protected String TAG;
    protected boolean mIsDestroyed = false;
    private Unbinder unbinder;
    protected LoadingDialog loadingDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null only when onCreateView returned a view. The returned Unbinder is
        // kept so that onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this, getView());
        findView();
        initView();
        initListener();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This relies on onActivityCreated having run, because that is where unbinder is assigned.
        unbinder.unbind();
        mIsDestroyed = true;
        closeLoading();
        loadingDialog = null;
    }

    /**
     * 初始化控件
     */
    protected abstract void findView();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化事件
     */
    protected abstract void initListener();


    /**
     * The unchecked cast lets the caller choose T. Assigning the result to the wrong view type
     * fails with ClassCastException at the call site. It works only while getView() is non-null.
     */
    protected <T extends View> T findView(int id){
        return (T) getView().findViewById(id);
    }

    public String getTAG() {
        return TAG;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }


    protected void initLoadingDialog(String content) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mActivity);
        }
    }

    protected void showLoading() {
        // Closes any dialog already showing first. Nothing is shown after onDestroy, or if
        // initLoadingDialog was never called.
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

}
