/*
 * List-screen counterpart of the common view model, with the same subscription, scheduler and
 * page-status helpers. The constructor asks the subclass once for an adapter, layout manager and
 * item decoration and exposes them as LiveData, which the data-binding adapters push into a
 * RecyclerView. Loaded pages come in through setNewDatas and setMoreDatas. These fill the adapter
 * and post refresh codes 7 to 10, which setRefreshStatus turns into calls on a SmartRefreshLayout.
 */
package com.quamemex.fq.base.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.base.tools.LoadingStatus;
import com.quamemex.fq.http.RetrofitServiceManager;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public abstract class BaseListViewModel extends AndroidViewModel implements LifecycleObserver {
    private CompositeDisposable mCompositeDisposable;
    protected BaseListViewModel mListViewModel;
    private MutableLiveData<Integer> mPageStatusLiveData, mLoginStatusLiveData;

    public MutableLiveData<BaseQuickAdapter> liveAdapter = new MutableLiveData<>();
    public MutableLiveData<RecyclerView.LayoutManager> liveLayoutManager = new MutableLiveData<>();
    public MutableLiveData<RecyclerView.ItemDecoration> liveItemDecoration = new MutableLiveData<>();
    /**
     * Codes read by setRefreshStatus: 7 starts an auto refresh, 8 finishes a refresh, 9 finishes a
     * load-more, and 10 finishes a load-more with no more data.
     */
    public MutableLiveData<Integer> refreshStatusLiveData = new MutableLiveData<>();

    public abstract BaseQuickAdapter setAdapter();

    public abstract RecyclerView.LayoutManager setLayoutManager();

    public abstract RecyclerView.ItemDecoration setItemDecoration();

    public BaseListViewModel(Application application) {
        super(application);
        mListViewModel = this;

        // The three abstract factories run inside this base constructor, before subclass field
        // initializers and constructor bodies, so their results must not rely on state those set.
        liveAdapter.setValue(setAdapter());
        liveLayoutManager.setValue(setLayoutManager());
        liveItemDecoration.setValue(setItemDecoration());
    }

    /**
     * Returns whatever setAdapter produced. If that was null, setNewDatas and setMoreDatas throw
     * on any non-empty list.
     */
    public BaseQuickAdapter getAdapter() {
        return liveAdapter.getValue();
    }

    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    //获取接口服务
    protected <T> T getApiService(Class<T> service) {
        return RetrofitServiceManager.getInstance().create(service);
    }

    public void autoRefresh() {
        refreshStatusLiveData.setValue(7);
    }

    /**
     * A null or empty list leaves the adapter's current rows in place, but the page still posts 5
     * and the refresh still ends with 8. For example, a first page of three items replaces all
     * rows and then the spinner stops.
     */
    protected void setNewDatas(List datas) {
        if (datas != null && datas.size() > 0)
            liveAdapter.getValue().setNewData(datas);
        getPageStatusLiveData().setValue(5);
        refreshStatusLiveData.setValue(8);
    }

    /**
     * A non-empty page is appended and load-more ends with 9. A null or empty page posts 10, so
     * the footer switches to no more data.
     */
    protected void setMoreDatas(List datas) {
        if (datas != null && datas.size() > 0) {
            liveAdapter.getValue().addData(datas);
            refreshStatusLiveData.setValue(9);
        } else {
            refreshStatusLiveData.setValue(10);
        }
    }

    //状态管理
    public MutableLiveData<Integer> getPageStatusLiveData() {
        if (mPageStatusLiveData == null)
            mPageStatusLiveData = new MutableLiveData<>();
        return mPageStatusLiveData;
    }

    protected void showLoadingView() {
        if (mPageStatusLiveData == null)
            mPageStatusLiveData = new MutableLiveData<>();
        mPageStatusLiveData.setValue(LoadingStatus.SHOW_LOADING);
    }

    protected void hideLoadingView() {
        if (mPageStatusLiveData == null)
            mPageStatusLiveData = new MutableLiveData<>();
        mPageStatusLiveData.setValue(LoadingStatus.HIDE_LOADING);
    }

    protected void showEmptyView() {
        if (mPageStatusLiveData == null)
            mPageStatusLiveData = new MutableLiveData<>();
        // The empty and error views both post 8 first, so a pull-to-refresh spinner stops instead
        // of running over the placeholder.
        refreshStatusLiveData.setValue(8);
        mPageStatusLiveData.setValue(LoadingStatus.SHOW_EMPTY);
    }

    protected void showErrorView() {
        if (mPageStatusLiveData == null)
            mPageStatusLiveData = new MutableLiveData<>();
        refreshStatusLiveData.setValue(8);
        mPageStatusLiveData.setValue(LoadingStatus.SHOW_ERROR);
    }

    public MutableLiveData<Integer> getLoginStatusLiveData() {
        if (mLoginStatusLiveData == null)
            mLoginStatusLiveData = new MutableLiveData<>();
        return mLoginStatusLiveData;
    }

    /**
     * Same io-to-main-thread switch as in the common view model, and also a raw type.
     */
    protected ObservableTransformer schedulersTransformer() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Clearing the container disposes pending list requests, so no adapter updates arrive after
     * destroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }
}
