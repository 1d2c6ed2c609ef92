/*
 * Declares callbacks for loading learned and expired courses and for saving a course version. Each
 * of these three requests has a matching failure callback that carries a message.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.NewQuestionCourseBean;
import com.quamemex.fq.bean.SaveCourseVersionSucceedBean;

public interface QuestionLibraryContract {

    interface IQuestionLibraryView extends IBaseView {

        void getExpireCourseSuccess(NewQuestionCourseBean newQuestionCourseBean);

        void getExpireCourseFail(String msg);

        void getLearnCourseSuccess(NewQuestionCourseBean newQuestionCourseBean);

        void getLearnCourseFail(String msg);

        /**
         * position is passed through with the save result alongside type, so the implementer gets
         * back the index it supplied.
         */
        void courseVersionsSave(SaveCourseVersionSucceedBean saveCourseVersionSucceedBean, int type, int position);//type  1已学习 2已过期

        void courseVersionsFail(String msg);

    }

}
