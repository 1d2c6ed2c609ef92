/*
 * Base activity for the calculator screens. On creation it logs the screen and registers it with
 * two activity managers, and on destruction it logs it again and removes it from both. Overriding
 * setContentView(int) makes setting the layout also drive view setup: once the layout is in place,
 * ButterKnife binds the annotated fields, then the subclass hooks findView, initView and
 * initListener run in that order. The openActivity overloads start another screen by class or by
 * action string, and can pass a Bundle of extras.
 */
package com.quamemex.fq.calculator.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.quamemex.fq.calculator.utils.StatusBarUtils;
import com.welvoria.ll.git.base_logic.utils.ActivityMangers;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

/**
 * 基类
 */

public abstract class CalculatorBBaseActivity extends AppCompatActivity {


    /**
     * Simple name of the concrete subclass, worked out per instance, so logs show for example
     * "Create Activity:MainActivity" rather than this base class.
     */
    protected String activityName = this.getClass().getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("Create Activity:" + activityName);
        // The activity is added to both managers here and removed from both in onDestroy, so each
        // manager's entry lasts exactly as long as the activity.
        CalculatorActivityManager.getInstance().addActivity(this);
        ActivityMangers.getAppManager().addActivity(this);
    }

    public void setStatusBarColor(Activity activity, int statusColor) {
        StatusBarUtils.setStatusBarColor(activity, statusColor);
    }

    public void setStatusBarMode(Activity activity, boolean lightStatusBar) {
        StatusBarUtils.setStatusBarMode(activity, lightStatusBar);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i("Destroy Activity:" + activityName);
        CalculatorActivityManager.getInstance().killActivity(this);
        ActivityMangers.getAppManager().finishActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Binding must follow super.setContentView because the views exist only once the layout is
        // inflated. The three hooks run only from here, so a subclass that sets its content some
        // other way never gets them.
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        findView();
        initView();
        initListener();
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


    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle just means the started screen receives no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void openActivity(String action) {
        openActivity(action, null);
    }

    protected void openActivity(String action, Bundle bundle) {
        // An implicit intent: the system picks the target by action. If nothing handles it,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }




}
