package com.quamemex.fq.http.livedata;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * ViewModel that keeps the subscriptions of its Rx requests and disposes of them when it is
 * cleared, so no answer reaches a page that is gone.
 */
public class BaseRxViewModle extends ViewModel {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports the page's loading state (1 loading, 2 loaded, 3 empty, 4 error); view models that
     * show it override this.
     */
    public void changeLogingState(int state) {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
