/*
 * Presenter that sends three kinds of request through one UserModel and passes each reply to the
 * bound IInviteHistoryView. Each method skips the request when checkView() is true, refreshes
 * mView from getView(), hands an anonymous BaseRxObserver to the model and registers it with
 * addDisposable. Every failure goes to showFailed, while each success has its own view callback.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.InviteHistoryContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.InviteHistoryBean;
import com.quamemex.fq.model.UserModel;

import java.util.List;
import java.util.Map;

/**
 * 邀请推荐历史
 */
public class InviteHistoryPresenter extends BasePresenter<InviteHistoryContract.IInviteHistoryView> {

    /**
     * Read by the observers when their callbacks fire, so each call's getView() result also serves
     * earlier pending requests.
     */
    private InviteHistoryContract.IInviteHistoryView mView;
    /**
     * Created with the presenter and shared by all three requests.
     */
    private UserModel userModel = new UserModel();

    /**
     * 后台-邀请历史
     */
    public void getInviteHistory(Map<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<List<InviteHistoryBean>> mObserver = new BaseRxObserver<List<InviteHistoryBean>>(this) {
            @Override
            protected void onLoadSuccess(List<InviteHistoryBean> base) {
                // The list is passed as received, with no null or empty check, so the view
                // receives those cases unchanged.
                mView.getInviteHistoryListSuccess(base);
            }

            @Override
            protected void onLoadFailed(String error) {
                mView.showFailed(error);
            }
        };
        userModel.getInviteHistory(map, mObserver);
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
                // The reply body is ignored; the view is only told that the log call succeeded.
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
    /**
     * 后台-发送邀请短信，校验手机号
     */
    public void checkPhoneNumberInvite(Map<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<Object> mObserver = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadSuccess(Object base) {
                mView.getCheckPhoneNumberSuccess(base);
            }

            @Override
            protected void onLoadFailed(String error) {
                mView.showFailed(error);
            }
        };
        userModel.checkPhoneNumberInvite(map, mObserver);
        addDisposable(mObserver);
    }

}
