package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.HistoryAnswerContract;
import com.quamemex.fq.base.BasePresenter;

/**
 * Adds nothing to BasePresenter; it only fixes the view type.
 */
public class HistoryAnswerPresenter extends BasePresenter<HistoryAnswerContract.IHistoryAnswerView> {

}
