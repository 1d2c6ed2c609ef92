/*
 * Declares a list view over QuestionAskLstItemBean items that can also hide its empty view. It
 * receives the user's question data on success or a message on failure.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IListDataView;
import com.quamemex.fq.bean.QuestionAskLstItemBean;
import com.quamemex.fq.bean.UserQuestionsBean;

public interface QuestionAskContract {

    interface IQuestionAskView extends IListDataView<QuestionAskLstItemBean> {

        void hideEmptyView();

        void getQuestionsSuccess(UserQuestionsBean userQuestionsBean);

        void getQuestionsFail(String msg);

    }
}
