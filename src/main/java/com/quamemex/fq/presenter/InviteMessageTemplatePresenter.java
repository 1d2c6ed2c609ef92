/*
 * Presenter that loads the template list and records a sent invite link through a shared
 * UserModel, reporting results to the bound IMessageTemplateView. Both methods return early when
 * checkView() is true, refresh mView from getView(), hand an anonymous BaseRxObserver to the model
 * and register it with addDisposable. Failures of either request go to showFailed.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.MessageTemplateContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.InviteMessageTemplateBean;
import com.quamemex.fq.model.UserModel;

import java.util.List;
import java.util.Map;

/**
 * 邀请消息模版
 */
public class InviteMessageTemplatePresenter extends BasePresenter<MessageTemplateContract.IMessageTemplateView> {

    private MessageTemplateContract.IMessageTemplateView mView;
    private UserModel userModel = new UserModel();

    /**
     * 后台-模版分享接口
     */
    public void getMessageTemplate(Map<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<List<InviteMessageTemplateBean>> mObserver = new BaseRxObserver<List<InviteMessageTemplateBean>>(this) {
            @Override
            protected void onLoadSuccess(List<InviteMessageTemplateBean> base) {
                // The list goes to the view unchecked, so null or empty replies reach
                // getMessageTemplateListSuccess as they are.
                mView.getMessageTemplateListSuccess(base);
            }

            @Override
            protected void onLoadFailed(String error) {
                mView.showFailed(error);
            }
        };
        userModel.getMessageTemplate(map, mObserver);
        addDisposable(mObserver);
    }
    /**
     * 后台-发送邀请链接，记录分享
     */
    public void getSaveMessageLog(Map<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<Object> mObserver = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadSuccess(Object base) {
                // Same handling as InviteHistoryPresenter.getSaveMessageLog: the body is dropped
                // and only success is signalled.
                mView.getSaveMessageLog();
            }

            @Override
            protected void onLoadFailed(String error) {
                mView.showFailed(error);
            }
        };
        userModel.SaveMessageLog(map, mObserver);
        addDisposable(mObserver);
    }

}
