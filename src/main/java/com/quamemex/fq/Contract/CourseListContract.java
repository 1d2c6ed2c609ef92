/*
 * Declares a view type that extends IBaseView and adds nothing.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;

public interface CourseListContract {

    interface ICourseListView  extends IBaseView {

    }
}
