/*
 * Declares an empty view type extending IBaseView.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;

public interface HistoryAnswerContract {
    interface IHistoryAnswerView extends IBaseView {
    }
}
