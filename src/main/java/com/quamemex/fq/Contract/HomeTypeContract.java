/*
 * Extends the HomeCourseBean list view with open courses, delivered as CourseInfoBean, single
 * course info, and visitor-save success or failure.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IListDataView;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.bean.VisitorBean;

import java.util.List;

public interface HomeTypeContract {

    interface IHomeTypeView extends IListDataView<HomeCourseBean> {

        void getOpenCoursesSuccess(List<CourseInfoBean> data);

        void showCourseInfoSuccess(CourseInfoBean data);

        void saveVisiorSuccess(VisitorBean data);

        void saveVisiorFailed(String msg);
    }
}
