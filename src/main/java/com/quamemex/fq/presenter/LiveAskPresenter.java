/*
 * Presenter that loads two kinds of question list and submits a question through one LiveModel,
 * passing results to the bound ILiveNoticeView. Every method returns early when checkView() is
 * true, refreshes mView from getView(), gives an anonymous BaseRxObserver to the model and
 * registers it with addDisposable. The two loaders report failures to their own fail callbacks,
 * while saving a question uses the generic showFailed.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.LiveAskContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.LiveAskRtn;
import com.quamemex.fq.model.LiveModel;

import java.util.Map;

public class LiveAskPresenter extends BasePresenter<LiveAskContract.ILiveNoticeView> {

    /**
     * Assigned on every call and read by callbacks when they fire, so pending requests report to
     * the most recently fetched view.
     */
    private LiveAskContract.ILiveNoticeView mView;
    private LiveModel liveModel;

    public LiveAskPresenter(){
        liveModel = new LiveModel();
    }

    public void getSelectQuestions(Map<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }

        mView = getView();
        // Both loaders expect a LiveAskRtn and differ only in the model method and the view
        // callbacks they use.
        BaseRxObserver<LiveAskRtn> mObserver = new BaseRxObserver<LiveAskRtn>(this) {
            @Override
            protected void onLoadSuccess(LiveAskRtn bean) {
                mView.getSelectQuestionsSuccess(bean);
            }

            @Override
            protected void onLoadFailed(String error) {
                mView.getSelectQuestionsFail(error);
            }
        };
        liveModel.getSelectQuestions(map, mObserver);
        addDisposable(mObserver);
    }

    public void getQuestions(Map<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }

        mView = getView();
        BaseRxObserver<LiveAskRtn> mObserver = new BaseRxObserver<LiveAskRtn>(this) {
            @Override
            protected void onLoadSuccess(LiveAskRtn bean) {
                mView.getQuestionsSuccess(bean);
            }

            @Override
            protected void onLoadFailed(String error) {
                mView.getQuestionsFail(error);
            }
        };
        liveModel.getQuestions(map, mObserver);
        addDisposable(mObserver);
    }


    /**
     * 提交提问
     */
    public void saveQuestion(Map<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }

        mView = getView();
        BaseRxObserver<Object> mObserver = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadSuccess(Object bean) {
                // The reply is passed through as an Object without inspection.
                mView.saveQuestionSuccess(bean);
            }

            @Override
            protected void onLoadFailed(String error) {
                mView.showFailed(error);
            }
        };
        liveModel.saveQuestion(map, mObserver);
        addDisposable(mObserver);
    }

}
