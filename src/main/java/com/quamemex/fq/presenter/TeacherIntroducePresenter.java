/*
 * Ties the teacher-introduction view type to BasePresenter without adding any behavior.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.TeacherIntroduceContract;
import com.quamemex.fq.base.BasePresenter;

public class TeacherIntroducePresenter extends BasePresenter<TeacherIntroduceContract.ITeacherIntroduceView> {

}
