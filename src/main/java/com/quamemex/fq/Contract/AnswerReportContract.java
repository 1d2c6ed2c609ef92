/*
 * Declares a view type that adds no methods to IBaseView.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;

public interface AnswerReportContract {

    interface IAnswerReportView extends IBaseView {
    }
}
