/*
 * Declares callbacks for listing, saving and deleting note categories, for recording a visitor and
 * for reporting a file upload. Of these, only the visitor save has a failure callback.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.MyNoteBean;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.bean.VisitorBean;

import java.util.List;

public interface MyNoteContract {

    interface IMyNoteView extends IBaseView {
        void showNoteCategorySuccess(List<MyNoteBean> myNoteBeans);

        void saveCategorySuccess(MyNoteBean myNoteBean);

        /**
         * Deletion reports no data, so the deleted category is not identified in this callback.
         */
        void deleteNoteCategorySuccess();

        void saveVisiorSuccess(VisitorBean visitorBean);

        void saveVisiorFailed(String msg);
        //文件上传
        void upLoadFileSuccess(UploadBean uploadBean);
    }
}
