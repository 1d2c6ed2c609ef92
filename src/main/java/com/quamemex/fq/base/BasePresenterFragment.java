/*
 * Adds presenter wiring and lazy loading to the base fragment. initView, which runs at the end of
 * onCreateView, finds views, creates and attaches the presenter, runs initData at once unless lazy
 * loading is on, and then sets listeners. A lazy first load waits until both the visibility hint
 * and onActivityCreated have run. IBaseView callbacks map onto the base overlays, where the string
 * "1" picks the full-size variant. Delayed work goes to a static Handler, tagged with the fragment
 * so that only its own callbacks are removed.
 */
package com.quamemex.fq.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;

import com.quamemex.fq.dialog.NewLoadingDialog;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.HashMap;

/**
 * <功能描述> 基类填充
 */

public abstract class BasePresenterFragment<P extends BasePresenter<V>, V extends IBaseView> extends BaseFragment implements IBaseView {


    /**
     * Static, so one Handler serves every instance. It is bound to the looper of the thread that
     * initialises this class.
     */
    private static Handler handler = new Handler();
    /**
     * Per instance and created lazily by getMap.
     */
    private HashMap<String, Object> hashMap;
    protected P mPresenter;
    /**
     * Starts false and changes only in setUserVisibleHint, so a lazy first load needs that call.
     */
    protected boolean isVisibleToUser;  //用户是否可见


    protected boolean isViewInitiated;  //视图是否已初始化
    protected boolean isDataInitiated;  //加载完毕

    private NewLoadingDialog mNewDialogLoading;
    private long showTime = 0;

    @Override
    public void showLoading(String mode) {

        // Only the literal "1" selects the full-size loading view; null and any other value use
        // the default.
        if ("1".equals(mode)) {
            showLoadingView(1);
        } else {
            showLoadingView();
        }
    }

    public void showNewLoadingDialog() {
    }

    public void hideNewLoadingDialog() {
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void showFailed(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showError(String info) {
        // Only "1" selects the full-size error view.
        if ("1".equals(info)) {
            showErrorView(1);
        } else {
            showErrorView();
        }
    }

    @Override
    public void notLogin() {
    }

    @Override
    public void showEmpty(int mode, int delay) {

    }

    @Override
    public void showEmpty(int... mode) {
        // The varargs are passed through, so 1 as the first value stretches the empty view.
        showEmptyView(mode);
    }

    /**
     * A forced fetch reruns initData whatever the lazy-load flags are.
     */
    @Override
    public void againLogin() {
        //重新登录
        prepareFetchData(true);
    }

    @Override
    protected void initView(View rootView) {
        findView(rootView);
        mPresenter = createPresenter();
        if (null != mPresenter) {
            // The cast is unchecked; the subclass must implement V for presenter calls through
            // getView to reach it correctly.
            mPresenter.attachView((V) this);
        }
        // With lazy loading on, initData is left to prepareFetchData.
        if (!isLazyLoading()) {
            initData();
        }
        initListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the view is ready before a lazy load is tried.
        isViewInitiated = true;
        prepareFetchData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records visibility; becoming visible may start the first load.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            prepareFetchData(false);
        }
    }

    public void prepareFetchData(boolean forceUpdate) {
        // A forced call runs initData without touching isDataInitiated. Example: if the visibility
        // hint arrives before onActivityCreated, nothing loads; then onActivityCreated finds both
        // flags true, loads once and sets isDataInitiated, so later hints do nothing.
        if (forceUpdate) {
            initData();
        } else if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            initData();
            isDataInitiated = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // The view is detached before the subscriptions are cleared, and the field is nulled
            // so later calls on it are skipped.
            mPresenter.detachView();
            mPresenter.removeAllDisposable();
            mPresenter = null;
        }

        // Destroying an instance removes only the pending callbacks that this fragment posted.
        if (null != handler) {
            handler.removeCallbacksAndMessages(this);
        }
    }

    /**
     * 初始化ｖｉｅｗ
     */
    protected abstract void findView(View rootView);

    /**
     * 创建presenter
     */
    protected abstract P createPresenter();

    /**
     * 是否懒加载
     *
     * @return 是否懒加载
     */
    protected abstract boolean isLazyLoading();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    protected abstract void initListener();

    /**
     * 使用Handler的PostDelayed进行延迟，并且清除callAndMsg防止OOM
     */
    public void postDelayed(long delay, Runnable runnable) {
        // the shared handler is created on demand if it is missing
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The fragment is the token and the time is based on uptime. Example: a delay of 500 at
        // uptime 10000 runs at 10500 unless this fragment is destroyed first.
        handler.postAtTime(runnable, this, SystemClock.uptimeMillis() + delay);
    }

    /**
     * 通过并发并且对象加锁，防止hashMap的空指针
     *
     * @return hashMap的参数清空后的参数空map
     */
    public HashMap<String, Object> getMap() {

        // Double-checked creation, locked on the class.
        if (null == hashMap) {
            synchronized (BasePresenterFragment.class) {
                if (null == hashMap) {
                    hashMap = new HashMap<>();
                }
            }
        }
        // Every call clears and returns the same map, so a map returned earlier is emptied as
        // well.
        hashMap.clear();
        return hashMap;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Nullable
    @Override
    protected TitleView getTitle() {
        // With no title, no back handler is wired.
        return null;
    }

    @Override
    protected void reloadData() {
        // Calls the loading-animation hook, then refetches.
        super.reloadData();
        initData();
    }

}
