/*
 * Declares the callbacks of a home view that is filled from several separate results: teachers,
 * course info, banners, messages, activity, open courses, system messages, and recommended and new
 * courses. It also has completion and failure signals and visitor-save results.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.ActivityBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.HomeBannerBean;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.bean.HomeNewCouseData;
import com.quamemex.fq.bean.InformationBean;
import com.quamemex.fq.bean.SystemBean;
import com.quamemex.fq.bean.TeacherIntroduceBean;
import com.quamemex.fq.bean.VisitorBean;

import java.util.List;

public interface HomeContract {

    interface IHomeView extends IBaseView {

        /**
         * Teacher info arrives as a list, while course info arrives as a single bean.
         */
        void showTeacherInfoSuccess(List<TeacherIntroduceBean> data);

        void showCourseInfoSuccess(CourseInfoBean data);

        void openOpenCourseSuccess(String data);

        void getHomeBannerSuccess(List<HomeBannerBean> data);

        void getMessageSuccess(InformationBean data);

        void getHomeActivitySuccess(ActivityBean data);

        void getOpenCoursesSuccess(List<HomeCourseBean> data);

        void showHomeSystemMessageSuccess(SystemBean data);

        void loadComplete();

        /**
         * Recommended courses and new courses come through separate callbacks that share the
         * HomeNewCouseData type.
         */
        void getHomRecommedNewCourseSuccess(HomeNewCouseData data);

        void getDataFailAndFinishRefresh();

        void getHomeNewCourseSuccess(HomeNewCouseData data);

        void saveVisiorSuccess(VisitorBean data);

        void saveVisiorFailed(String msg);
    }
}
