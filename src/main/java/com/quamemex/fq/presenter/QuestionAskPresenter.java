/*
 * Loads the user's questions for the follow-up list and drives the view through loading, content,
 * empty, no-more and error states. getUserQuestions shows loading before the request starts, then
 * decides which state to show from the result and the view's current page. The params map goes to
 * QuestionModel unchanged, and the observer is registered with addDisposable after the request
 * starts.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.QuestionAskContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.UserQuestionsBean;
import com.quamemex.fq.model.QuestionModel;

import java.util.Map;

/**
 * 问题追问页面P层
 */
public class QuestionAskPresenter extends BasePresenter<QuestionAskContract.IQuestionAskView> {
    private QuestionAskContract.IQuestionAskView mView;
    private QuestionModel questionModel = new QuestionModel();

    public void getUserQuestions(Map<String, String> params) {
        if (checkView()) {
            return;
        }
        mView = getView();
        // The loading state is set before the request starts; the same "1" value is later passed
        // to showError.
        mView.showLoading("1");
        BaseRxObserver<UserQuestionsBean> baseRxObserver = new BaseRxObserver<UserQuestionsBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showError("1");
            }

            @Override
            protected void onLoadSuccess(UserQuestionsBean userQuestionsBean) {
                // A null bean, null results and an empty result list all count as no data.
                if (userQuestionsBean == null || userQuestionsBean.getResults() == null || userQuestionsBean.getResults().size() == 0) {
                    // For example, with no data and getPage() of 1 the list is cleared and the
                    // empty view is shown; with getPage() of 3 only showNoMore is called and the
                    // rows already loaded stay.
                    if (mView.getPage() == 1) {
                        mView.clearListData();
                        mView.showContent();
                        mView.showEmpty(1);
                    } else {
                        mView.showNoMore();
                    }
                } else {
                    // The empty view is hidden before the new rows are added, so an earlier empty
                    // state does not stay over the data.
                    mView.hideEmptyView();
                    mView.setData(userQuestionsBean.getResults());
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, then the view is moved to the error state.
                super.onError(e);
                mView.showError("1");
            }
        };
        questionModel.getUserQuestions(params, baseRxObserver);
        addDisposable(baseRxObserver);
    }
}
