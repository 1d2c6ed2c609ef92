/*
 * Presenter for a course download view; it adds nothing to what BasePresenter provides.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.DownLoadCourseContract;
import com.quamemex.fq.base.BasePresenter;

public class DownLoadCoursePresenter extends BasePresenter<DownLoadCourseContract.IDownLoadCourseView> {
}
