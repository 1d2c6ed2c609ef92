/*
 * Contract for a presenter that holds one view of type V between attachView and detachView,
 * exposes it through getView, and tracks RxJava Disposables so they can be removed one at a time
 * or all at once.
 */
package com.quamemex.fq.base;

import io.reactivex.disposables.Disposable;

public interface IBasePresenter<V extends IBaseView> {
    /**
     * 绑定View
     */
    void attachView(V view);

    /**
     * 解绑View
     */
    void detachView();

    /**
     * 获取View
     */
    V getView();

    /**
     * 添加disposable
     *
     * @param disposable
     */
    void addDisposable(Disposable disposable);

    /**
     * 移除已经失效的Disposable
     *
     * @param disposable
     */
    void removeDisposable(Disposable disposable);

    /**
     * 移除全部Disposable
     */
    void removeAllDisposable();

    void checkAttachView();
}
