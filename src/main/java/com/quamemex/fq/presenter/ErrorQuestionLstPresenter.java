/*
 * Binds the wrong-question list view to the base presenter, adding no requests of its own.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.ErrorQuestionLstContract;
import com.quamemex.fq.base.BasePresenter;

public class ErrorQuestionLstPresenter extends BasePresenter<ErrorQuestionLstContract.IErrorQuestionLstView> {

}
