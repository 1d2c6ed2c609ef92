/*
 * Declares callbacks for a saved note category, returned as CustomNoteBean, and for a finished
 * file upload, returned as UploadBean.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.UploadBean;

public interface EditNoteContract {

    interface IEditNoteView extends IBaseView {

        void saveSelfNoteCategorySuccess(CustomNoteBean data);

        void upLoadFileSuccess(UploadBean data);
    }
}
