/*
 * Holds a reference to the attached view between attachView and detachView, and collects RxJava
 * subscriptions in a CompositeDisposable that is created on first use. Presenter fragments attach
 * the view right after createPresenter and, in onDestroy, detach it and then clear the
 * subscriptions.
 */
package com.quamemex.fq.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    //变量声明
    private V mIBaseView;
    /**
     * Created lazily by whichever disposable method runs first.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * 绑定view
     */
    @Override
    public void attachView(V view) {
        this.mIBaseView = view;
    }

    @Override
    public void detachView() {
        // After detaching, getView returns null.
        this.mIBaseView = null;
    }

    /**
     * 获取与presenter关联的view
     *
     * @return View(T)
     */
    @Override
    public V getView() {
        // checkAttachView is an empty hook here, so getView may return null.
        checkAttachView();
        return this.mIBaseView;
    }

    @Override
    public void checkAttachView() {
    }

    /**
     * 添加请求到CompositeDisposable
     */
    @Override
    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // Requests added here are disposed together by removeAllDisposable.
        compositeDisposable.add(disposable);
    }

    /**
     * 从CompositeDisposable中移除Disposable
     */
    @Override
    public void removeDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // remove also disposes the Disposable it takes out of the container.
        compositeDisposable.remove(disposable);
    }

    /**
     * 清除所有Disposable
     */
    @Override
    public void removeAllDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // clear disposes every held request but keeps the container usable for later additions.
        compositeDisposable.clear();
    }

    /**
     * 检查View是否未建立关联
     */
    protected boolean checkView() {
        // True when no view is attached.
        return getView() == null;
    }
}
