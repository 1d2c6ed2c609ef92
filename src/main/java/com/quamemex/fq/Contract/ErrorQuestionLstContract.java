/*
 * Declares a view type over IBaseView that adds nothing.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;

public interface ErrorQuestionLstContract {

    interface IErrorQuestionLstView extends IBaseView {
    }
}
