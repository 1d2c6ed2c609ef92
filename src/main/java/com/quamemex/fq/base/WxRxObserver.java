/*
 * RxJava observer for plain items without a response envelope. On subscribe it shows the
 * presenter's view loading state, sends null items to onLoadFailed and all others to
 * onLoadSuccess, and hides loading on completion; on error it also passes the exception message to
 * showError.
 */
package com.quamemex.fq.base;

import io.reactivex.observers.DisposableObserver;

public abstract class WxRxObserver<T> extends DisposableObserver<T> {
    private IBaseView mView;

    public WxRxObserver(BasePresenter presenter) {
        mView = presenter.getView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mView != null)
            mView.showLoading("");
    }

    protected abstract void onLoadSuccess(T data);

    protected abstract void onLoadFailed();

    @Override
    public void onNext(T data) {
        // A null item only reports failure; loading is hidden later by onError or onComplete.
        if (data == null)
            onLoadFailed();
        else
            onLoadSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            mView.hideLoading();
            mView.showError(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        if (mView != null)
            mView.hideLoading();
    }
}
