/*
 * Presenter typed to ICourseLstView with no members of its own.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.CourseLstContract;
import com.quamemex.fq.base.BasePresenter;

public class CourseLstPresenter extends BasePresenter<CourseLstContract.ICourseLstView> {
}
