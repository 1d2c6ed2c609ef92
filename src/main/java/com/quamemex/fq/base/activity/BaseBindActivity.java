/*
 * Builds the shared page shell that the other base activities plug into: it inflates the base
 * layout with a title bar, a content frame and stubs for loading, empty and error views, then
 * hands control to the subclass through initPage. onCreate fixes orientation, injects routed
 * extras and styles the status bar before initPage runs, so subclasses can rely on mBaseBinding
 * being ready. The status views are inflated lazily on first show and afterwards only toggled.
 * When isReplaceFragment returns true, pages are fragments stacked by addFragment in the frame,
 * and the back key walks that stack.
 */
package com.quamemex.fq.base.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.R;
import com.quamemex.fq.databinding.ActivityBaseLayoutBinding;
import com.quamemex.fq.utils.DarkSetManager;
import com.quamemex.fq.utils.StatusBarUtil;

/**
 * @Description Activity基类，封装了title的几种状态，BaseCommActivity通过addView(View view)将其子类视图添加到声明此类的父容器里
 */
public abstract class BaseBindActivity extends AppCompatActivity {

    protected ActivityBaseLayoutBinding mBaseBinding;
    protected Activity mActivity;

    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;
    private ImageView animationIv;
    private boolean forbidLandScape = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read only here, so a subclass must call forbidLandScape(false) before
        // super.onCreate for landscape to be allowed.
        if (forbidLandScape) {// 默认禁止横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_layout);
        mActivity = this;
        ARouter.getInstance().inject(this);//注入路由
        initTitleBar();// 设置沉浸式状态栏
        isReplaceFragment();// 是否以替换Fragment的形式初始化页面
        // Runs last, after the binding, mActivity, route injection and status bar are set up.
        initPage();// 初始化子类需要添加的view
    }

    // 设置默认title
    protected void setTitle(String title) {
        mBaseBinding.titleBar.setVisibility(View.VISIBLE);
        mBaseBinding.titleText.setText(title);
        // Back goes through onBackPressed, so in fragment mode it pops the fragment stack instead
        // of always finishing.
        mBaseBinding.leftIcon.setOnClickListener(v -> onBackPressed());
    }

    // 设置右侧文字Title
    protected void setTitleRight(String str, View.OnClickListener onClickListener) {
        mBaseBinding.rightText.setText(str);
        mBaseBinding.rightText.setVisibility(View.VISIBLE);
        mBaseBinding.rightText.setOnClickListener(onClickListener);
    }

    // 右侧设置icon Title
    protected void setIconRight(int icon, View.OnClickListener onClickListener) {
        mBaseBinding.rightIcon.setImageResource(icon);
        mBaseBinding.rightIcon.setVisibility(View.VISIBLE);
        // The view with id right_icon_text is shown along with the icon.
        mBaseBinding.titleBar.findViewById(R.id.right_icon_text).setVisibility(View.VISIBLE);
        mBaseBinding.rightIcon.setOnClickListener(onClickListener);
    }

    // 设置沉浸式状态栏
    private void initTitleBar() {
        StatusBarUtil.setTranslucentStatus(this);
        // If the dark status-bar theme cannot be applied, falls back to black with alpha 0x55
        // (85/255, about 33%) so light status text stays readable.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, DarkSetManager.getGetInstance().isDarkModel())) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
    }

    // 设置活动背景
    protected void setBackground(Drawable background) {
        mBaseBinding.pageRoot.setBackground(background);
    }

    // 透明titleBar
    protected void transparentTitleBar() {
        mBaseBinding.titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        mBaseBinding.titleText.setTextColor(ContextCompat.getColor(this, R.color.white));
        mBaseBinding.rightText.setTextColor(ContextCompat.getColor(this, R.color.white));
        mBaseBinding.leftIcon.setImageResource(R.drawable.back_white_icon);
    }

    //初始化页面
    protected abstract void initPage();

    // 是否禁止横屏
    protected void forbidLandScape(boolean forbidLandScape) {
        this.forbidLandScape = forbidLandScape;
    }

    // 是否以替换Fragment的形式初始化页面
    protected boolean isReplaceFragment() {
        return false;
    }

    // 替换FrameLayout中的View
    protected void addFragment(Fragment fragment) {
        if (fragment != null) {
            // Tag and back-stack name are both the fragment's simple class name. Each fragment is
            // pushed on the back stack, which onBackPressed counts. commitAllowingStateLoss lets
            // the commit go through even after state was saved. A null fragment is ignored.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(mBaseBinding.frameLayout.getId(), fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    // 显示loadingView
    protected void showLoadingView() {
        if (mLoadingView == null) {
            // The first call inflates the stub, and an inflated view is visible already. Later
            // calls reuse it and only make it visible.
            mLoadingView = mBaseBinding.loadingViewStub.getViewStub().inflate();
        } else {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        RelativeLayout content = mLoadingView.findViewById(R.id.content);
        // Setting even a null listener makes the view clickable, so the overlay absorbs taps
        // instead of passing them to the page beneath.
        content.setOnClickListener(null);
        animationIv = mLoadingView.findViewById(R.id.loading_animation);
        // The loading_animation view's background must be an AnimationDrawable, otherwise this
        // cast throws.
        AnimationDrawable background = (AnimationDrawable) animationIv.getBackground();
        background.start();
        Log.i("fzg", "baseBindActivity_showLoadingView=" + this.getClass().getName());
    }

    // 隐藏loadingView
    protected void hideLoadingView() {
        // animationIv is assigned whenever mLoadingView is, so it is non-null here. Calling this
        // when nothing is shown does nothing.
        if (mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE) {
            AnimationDrawable background = (AnimationDrawable) animationIv.getBackground();
            background.stop();
            mLoadingView.setVisibility(View.GONE);
            Log.i("fzg", "baseBindActivity_hideLoadingView=" + this.getClass().getName());
        }
    }

    // 显示EmptyView
    protected void showEmptyView() {
        // The loading overlay is stopped first so that it does not cover the empty view.
        hideLoadingView();
        if (mEmptyView == null) {
            mEmptyView = mBaseBinding.emptyViewStub.getViewStub().inflate();
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
        mEmptyView.setOnClickListener(null);
        Log.i("fzg", "baseBindActivity_showEmptyView=" + this.getClass().getName());
    }

    // 显示ErrorView
    protected void showErrorView(String errorMsg) {
        hideLoadingView();
        if (mErrorView == null) {
            mErrorView = mBaseBinding.errorViewSub.getViewStub().inflate();
        }
        // Unlike the empty view, visibility is set on every call, including the first one right
        // after inflation.
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setOnClickListener(null);
    }

    // 显示内容
    protected void showContentView() {
        // Only the empty and error views are hidden, and the loading view is left as it is.
        hideEmptyView();
        hideErrorView();
    }

    // 隐藏EmptyView
    protected void hideEmptyView() {
        if (mEmptyView != null && mEmptyView.getVisibility() == View.VISIBLE) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    // 隐藏ErrorView
    protected void hideErrorView() {
        if (mErrorView != null && mErrorView.getVisibility() == View.VISIBLE) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (isReplaceFragment()) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // Every addFragment call pushes an entry, so one entry means the first page is
            // showing. For example, with two fragments added, the first back press pops to one
            // entry and the next one finishes the activity.
            if (supportFragmentManager.getBackStackEntryCount() > 1) {
                supportFragmentManager.popBackStack();
            } else {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mBaseBinding) mBaseBinding.unbind();
    }
}
