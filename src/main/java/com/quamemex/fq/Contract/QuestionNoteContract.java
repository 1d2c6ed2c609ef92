/*
 * Declares a list view over CustomNoteBean items that also reports saving and deleting custom
 * notes.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IListDataView;
import com.quamemex.fq.bean.CustomNoteBean;

public interface QuestionNoteContract {

    interface IQuestionNoteView extends IListDataView<CustomNoteBean> {

        void saveSelfNoteCategorySuccess(CustomNoteBean myNoteBean);

        void deleteNoteCustomSuccess();
    }
}
