/*
 * Base view model for screens that load data with RxJava and Retrofit. Subclasses get service
 * proxies from getApiService, route streams through schedulersTransformer and register each
 * subscription with addSubscribe. Page and login state are published as integer LiveData for views
 * to observe. When registered as a lifecycle observer, the model clears its subscriptions on
 * ON_DESTROY.
 */
package com.quamemex.fq.base.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.quamemex.fq.base.tools.LoadingStatus;
import com.quamemex.fq.http.RetrofitServiceManager;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BaseCommViewModel extends AndroidViewModel implements LifecycleObserver {
    /**
     * Created on the first addSubscribe, so it stays null for a model that never subscribes;
     * onDestroy checks for that.
     */
    private CompositeDisposable mCompositeDisposable;
    protected BaseCommViewModel mViewModel;
    /**
     * Created lazily by whichever getter or show method runs first, so observers and setters
     * always share one instance.
     */
    private MutableLiveData<Integer> mPageStatusLiveData, mLoginStatusLiveData;

    public BaseCommViewModel(Application application) {
        super(application);
        mViewModel = this;
    }

    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected <T> T getApiService(Class<T> service) {
        return RetrofitServiceManager.getInstance().create(service);
    }

    /**
     * Raw type, so compose calls get an unchecked conversion. Work runs on the io scheduler and
     * results arrive on the main thread, which the setValue calls downstream require.
     */
    protected ObservableTransformer schedulersTransformer() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public MutableLiveData<Integer> getPageStatusLiveData() {
        if (mPageStatusLiveData == null)
            mPageStatusLiveData = new MutableLiveData<>();
        return mPageStatusLiveData;
    }

    protected void showLoadingView() {
        if (mPageStatusLiveData == null)
            mPageStatusLiveData = new MutableLiveData<>();
        // Uses setValue rather than postValue, so these helpers must be called on the main thread.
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
        mPageStatusLiveData.setValue(LoadingStatus.SHOW_EMPTY);
    }

    protected void showErrorView() {
        if (mPageStatusLiveData == null)
            mPageStatusLiveData = new MutableLiveData<>();
        mPageStatusLiveData.setValue(LoadingStatus.SHOW_ERROR);
    }

    protected void showContent() {
        // Posts 5, a value outside the LoadingStatus constants 1 to 4, so page-status observers
        // must handle it separately.
        getPageStatusLiveData().setValue(5);
    }

    public MutableLiveData<Integer> getLoginStatusLiveData() {
        if (mLoginStatusLiveData == null)
            mLoginStatusLiveData = new MutableLiveData<>();
        return mLoginStatusLiveData;
    }

    /**
     * clear disposes every registered subscription but leaves the container usable, so later
     * addSubscribe calls still work.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }
}
