/*
 * Declares callbacks for a course's user notes. It shows the note list, reports a saved note, and
 * reports a deletion that carries no data.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.CustomNoteListBean;

public interface VideoCustomNoteContract {

    interface IVideoCustomNoteView extends IBaseView {

        void showCourseNoteUser(CustomNoteListBean customNoteListBean);

        void saveSelfNoteCategorySuccess(CustomNoteBean myNoteBean);

        void deleteNoteCustomSuccess();
    }
}
