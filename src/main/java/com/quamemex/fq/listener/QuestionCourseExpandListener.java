/*
 * Callbacks for a dismissal and for a group and child item click with its expand state.
 */
package com.quamemex.fq.listener;

public interface QuestionCourseExpandListener {

    void onDismiss();
    void ItemClick(boolean isExpand, int groupPosition, int childPosition);
}
