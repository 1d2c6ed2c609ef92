/*
 * Abstract observer of BaseResponse values whose subclasses supply failure, empty and success
 * handlers; subclasses must also implement onChanged, since this class leaves it abstract.
 */
package com.quamemex.fq.http.livedata;

import androidx.lifecycle.Observer;

import com.welvoria.ll.git.base_logic.bean.BaseResponse;

public abstract class BaseLiveDataObserver<T> implements Observer<BaseResponse<T>> {

    private static boolean isLoginIng = false;

    protected abstract void onLoadFailed(String message);

    protected abstract void onLoadEmpty();

    protected abstract void onLoadSuccess(T data);
}
