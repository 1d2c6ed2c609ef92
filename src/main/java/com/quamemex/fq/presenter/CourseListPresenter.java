/*
 * Presenter typed to ICourseListView with no members of its own.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.CourseListContract;
import com.quamemex.fq.base.BasePresenter;

public class CourseListPresenter extends BasePresenter<CourseListContract.ICourseListView> {
}
