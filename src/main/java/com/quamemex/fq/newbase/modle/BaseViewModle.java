/*
 * Holds a screen's data as LiveData. loadMainData creates the subclass's request object once,
 * registers a callback and starts the load. Success writes the result to the main LiveData. Errors
 * and empty replies write a UI bean that carries either an error code and message or the empty
 * flag, so one observer can switch views.
 */
package com.quamemex.fq.newbase.modle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quamemex.fq.newbase.bean.RefreshFragmentUIbean;

/**
 * describe:和页面相关的数据管理类
 */
public abstract  class BaseViewModle<T> extends ViewModel {
    private NewNetModle<T> modle;
    private MutableLiveData<T> mainLiveData=new MutableLiveData<>();
    private MutableLiveData<RefreshFragmentUIbean> uiBean=new MutableLiveData<>();


    public MutableLiveData<T> getMainLiveData() {
        return mainLiveData;
    }

    public MutableLiveData<RefreshFragmentUIbean> getUiBean() {
        return uiBean;
    }

    public abstract NewNetModle<T> getBaseNetModle();

    public void loadMainData(){
        if (modle==null){
            modle=getBaseNetModle();
        }
        // The callback is set again on every call, replacing any earlier one on the same request
        // object.
        modle.setRequestResult(new NewNetModle.OnServerRequestResult<T>() {
            @Override
            public void onSuccess(T data) {
                mainLiveData.setValue(data);
            }

            @Override
            public void onError(int code, String message) {
                RefreshFragmentUIbean bean=new RefreshFragmentUIbean();
                bean.setErrorCode(code);
                bean.setErrorMessage(message);
                uiBean.setValue(bean);
            }

            @Override
            public void onEmpty() {
                RefreshFragmentUIbean bean=new RefreshFragmentUIbean();
                bean.setEmpty(true);
                uiBean.setValue(bean);
            }
        });
        modle.loadData();
    }

}
