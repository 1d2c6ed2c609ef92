/*
 * Extends the CustomNoteBean list view with callbacks for a saved note category, which returns the
 * saved bean, and for a deleted custom note.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IListDataView;
import com.quamemex.fq.bean.CustomNoteBean;

public interface CustomNoteContract {

    interface ICustomNoteView extends IListDataView<CustomNoteBean> {
        void saveSelfNoteCategorySuccess(CustomNoteBean data);

        void deleteNoteCustomSuccess();
    }
}
