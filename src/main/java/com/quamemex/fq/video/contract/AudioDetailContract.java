/*
 * Declares the view callbacks of an audio detail screen; each method receives one outcome, such as
 * course info (with a separate callback for after login), a saved CustomNoteBean, an AgreementBean
 * through needSingAgreement, or needSingFail.
 */
package com.quamemex.fq.video.contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.CustomNoteBean;

public interface AudioDetailContract {
    interface IAudioDetailView extends IBaseView{
        //数据获取成功回调
        void showCourseInfoSuccess(CourseInfoBean infoBean);

        void saveSelfNoteCategorySuccess(CustomNoteBean customNoteBean);

        void needSingAgreement(AgreementBean agreementBean);
        void needSingFail();
        void showCourseInfoSuccessAfterLogin(CourseInfoBean infoBean);

        void openOpenCourseSuccess();
    }
}
