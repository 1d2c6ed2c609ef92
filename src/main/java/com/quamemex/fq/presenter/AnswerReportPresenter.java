/*
 * Binds BasePresenter to the answer-report view type and adds no members.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.AnswerReportContract;
import com.quamemex.fq.base.BasePresenter;

public class AnswerReportPresenter extends BasePresenter<AnswerReportContract.IAnswerReportView> {
}
