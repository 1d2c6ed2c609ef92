/*
 * Declares study-history callbacks: records, deletion, course or goods detail, a no-more-data
 * signal, and visitor-save results.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.bean.StudyRecordsBean;
import com.quamemex.fq.bean.VisitorBean;

import java.util.List;

public interface HistoryContract {

    interface IHistoryView extends IBaseView {

        void getHistorySuccess(List<StudyRecordsBean> data);

        void deleteStudyHistorySuccess();

        /**
         * Unlike the other methods here, this one returns a value, the current page, so the caller
         * reads paging state from the view.
         */
        int getPage();

        void showCourseInfoSuccess(CourseInfoBean data);
        void showCourseInfoFail();
        void getGoodsDetailSuccess(EntityShopDetailBean data);

        void showNoMoreData();

        void saveVisiorSuccess(VisitorBean data);

        void saveVisiorFailed(String msg);
    }
}
