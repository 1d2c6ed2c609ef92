/*
 * Declares live question callbacks: more questions, selected questions, each with a failure
 * message, and saving a question.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.LiveAskRtn;

public interface LiveAskContract {

    /**
     * Shares its simple name with the view in LiveNoticeContract, so qualify it by its outer
     * interface when both are used.
     */
    interface ILiveNoticeView  extends IBaseView {
        //获取更多的问题
        void getQuestionsSuccess(LiveAskRtn liveAskRtn);
        void getQuestionsFail(String msg);
        //加载精选问答
        void getSelectQuestionsSuccess(LiveAskRtn data);
        void getSelectQuestionsFail(String msg);
        //提交提问
        void saveQuestionSuccess(Object data);
    }
}
