/*
 * Presenter for questions embedded in a video: it loads the question list and saves answers
 * through LearnModel. Both requests stop when checkView() reports true, cache getView() in mView,
 * and register their observer with addDisposable.
 */
package com.quamemex.fq.video.presenter;

import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.VideoAnswerQuestionBean;
import com.quamemex.fq.model.LearnModel;
import com.quamemex.fq.video.contract.VideoAnswerContract;

import java.util.HashMap;
import java.util.List;

public class VideoAnswerPresenter extends BasePresenter<VideoAnswerContract.IVideoAnswerView> {
    private LearnModel learnModel;
    private VideoAnswerContract.IVideoAnswerView mView;

    public VideoAnswerPresenter() {
        this.learnModel = new LearnModel();
    }

    /**
     * 获取视频内嵌问题列表
     */
    public void getVideoAnswerQuestion(HashMap<String, String> params) {
        if (checkView()) {
            return;
        }
        mView = getView();
        // Only success reaches the view, through showVideoAnswerQuestionSuccess. onLoadFailed is
        // empty, so a failed load leaves the view unchanged.
        BaseRxObserver<List<VideoAnswerQuestionBean>> mBaseObserver = new BaseRxObserver<List<VideoAnswerQuestionBean>>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {

            }
            @Override
            protected void onLoadSuccess(List<VideoAnswerQuestionBean> questionBeans) {
                mView.showVideoAnswerQuestionSuccess(questionBeans);
            }
        };
        learnModel.getVideoAnswerQuestion(params, mBaseObserver);
        addDisposable(mBaseObserver);
    }

    /**
     * 保存视频内嵌题
     */
    public void saveVideoAnswerQuestion(HashMap<String, String> params) {
        if (checkView()) {
            return;
        }
        mView = getView();
        // The raw observer type accepts any response, and both callbacks are empty, so the view
        // hears nothing about the outcome of the save.
        BaseRxObserver mBaseObserver = new BaseRxObserver(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {

            }

            @Override
            protected void onLoadSuccess(Object o) {

            }
        };
        learnModel.saveVideoAnswerQuestion(params, mBaseObserver);
        addDisposable(mBaseObserver);
    }


}
