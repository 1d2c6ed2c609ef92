/*
 * Declares two success and failure pairs: chosen questions arrive as a UserQuestionsBean, and
 * paged questions arrive as a QuestionsByPageBean.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.QuestionsByPageBean;
import com.quamemex.fq.bean.UserQuestionsBean;

public interface QuestionAskDetailContract {

    interface IQuestionAskDetailView extends IBaseView {

        void getChoiceQuestionsSuccess(UserQuestionsBean userQuestionsBean);

        void getChoiceQuestionsFail(String msg);

        /**
         * The parameter is named userQuestionsBean, but its type is QuestionsByPageBean.
         */
        void getQuestionsSuccess(QuestionsByPageBean userQuestionsBean);

        void getQuestionsFail(String msg);

    }
}
