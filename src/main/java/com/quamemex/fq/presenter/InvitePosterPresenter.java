/*
 * Presenter that fetches a poster QR payload and the message template list through one UserModel,
 * created in the constructor, and reports to the bound PosterView. Each method skips the request
 * when checkView() is true, reassigns mView from getView(), passes an anonymous BaseRxObserver to
 * the model and registers it with addDisposable.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.PosterContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.InviteMessageTemplateBean;
import com.quamemex.fq.bean.InvitePosterQrBean;
import com.quamemex.fq.model.UserModel;

import java.util.List;
import java.util.Map;

/**
 * 海报
 */
public class InvitePosterPresenter extends BasePresenter<PosterContract.PosterView> {

    private PosterContract.PosterView mView;
    private UserModel userModel;

    public InvitePosterPresenter(){
        userModel = new UserModel();
    }
    /**
     * 获取海报二维码
     */
    public void getPosterQr(Map<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<InvitePosterQrBean> mObserver = new BaseRxObserver<InvitePosterQrBean>(this) {
            @Override
            protected void onLoadSuccess(InvitePosterQrBean bean) {
                // The bean is forwarded without a null check.
                mView.getPosterSuccess(bean);
            }

            @Override
            protected void onLoadFailed(String error) {
                // Both requests share showFailed for errors, so the callback alone does not tell
                // the view which request failed.
                mView.showFailed(error);
            }
        };
        userModel.getPosterQr(map, mObserver);
        addDisposable(mObserver);
    }
    /**
     * 后台-模版分享接口
     */
    public void  getMessageTemplate(Map<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        // Same request and list handling as InviteMessageTemplatePresenter.getMessageTemplate,
        // reported to getMessageTemplateListSuccess on this view.
        BaseRxObserver<List<InviteMessageTemplateBean>> mObserver = new BaseRxObserver<List<InviteMessageTemplateBean>>(this) {
            @Override
            protected void onLoadSuccess(List<InviteMessageTemplateBean> base) {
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
}
