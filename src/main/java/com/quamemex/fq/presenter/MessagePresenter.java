/*
 * Fetches the message summary for the message view. getMessageData skips the request when
 * checkView() is true; otherwise it sends the map through MyModel.getMyInformation, forwards the
 * InformationBean or the error text to the view, and registers the observer with addDisposable.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.MessageContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.InformationBean;
import com.quamemex.fq.model.MyModel;

import java.util.Map;

public class MessagePresenter extends BasePresenter<MessageContract.IMessageView> {

    private MessageContract.IMessageView mView;

    private MyModel mMyModel=new MyModel();

    //获取消息的信息
    public void getMessageData(Map<String,String>map){
        if (checkView()) return;
        mView=getView();
        BaseRxObserver observer = new BaseRxObserver<InformationBean>(this) {
            @Override
            protected void onLoadFailed(String err) {
                mView.showFailed(err);
            }

            @Override
            protected void onLoadSuccess(InformationBean informationBean) {
                mView.getMessageSuccess(informationBean);
            }
        };

        mMyModel.getMyInformation(map,observer);
        addDisposable(observer);
    }
}
