/*
 * Loads two kinds of paged question data for the follow-up detail screen through QuestionModel.
 * getQuestionsByPage returns a QuestionsByPageBean to the getQuestions callbacks, and
 * getSelectQuestionsByPage returns a UserQuestionsBean to the getChoiceQuestions callbacks. The
 * params map goes to the model unchanged, so the caller supplies any paging keys. Each method
 * returns early when checkView() is true, stores getView() in mView and registers its observer
 * with addDisposable.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.QuestionAskDetailContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.QuestionsByPageBean;
import com.quamemex.fq.bean.UserQuestionsBean;
import com.quamemex.fq.model.QuestionModel;

import java.util.Map;

/**
 * 问题追问详情页面P层
 */
public class QuestionAskDetailPresenter extends BasePresenter<QuestionAskDetailContract.IQuestionAskDetailView> {
    /**
     * Written by both request methods and read by the callbacks of either one.
     */
    private QuestionAskDetailContract.IQuestionAskDetailView mView;

    private QuestionModel questionModel = new QuestionModel();

    public void getQuestionsByPage(Map<String, String> params) {
        if (checkView()) {
            return;
        }
        mView = getView();

        BaseRxObserver<QuestionsByPageBean> baseRxObserver = new BaseRxObserver<QuestionsByPageBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                // The failure message is forwarded unchanged; the success bean below is forwarded
                // with no null or empty check.
                mView.getQuestionsFail(msg);
            }

            @Override
            protected void onLoadSuccess(QuestionsByPageBean questionsByPageBean) {
                mView.getQuestionsSuccess(questionsByPageBean);
            }
        };
        questionModel.getQuestionsByPage(params, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void getSelectQuestionsByPage(Map<String, String> params) {
        if (checkView()) {
            return;
        }
        mView = getView();

        BaseRxObserver<UserQuestionsBean> baseRxObserver = new BaseRxObserver<UserQuestionsBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                // The choice-question request has its own failure callback, so the view can tell
                // which of the two requests failed.
                mView.getChoiceQuestionsFail(msg);
            }

            @Override
            protected void onLoadSuccess(UserQuestionsBean userQuestionsBean) {
                mView.getChoiceQuestionsSuccess(userQuestionsBean);
            }
        };
        questionModel.getSelectQuestionsByPage(params, baseRxObserver);
        addDisposable(baseRxObserver);
    }
}
