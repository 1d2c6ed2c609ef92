/*
 * Presenter typed to ICollectQuestionLstView; all of its behaviour comes from BasePresenter.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.CollectQuestionLstContract;
import com.quamemex.fq.base.BasePresenter;

public class CollectQuestionLstPresenter extends BasePresenter<CollectQuestionLstContract.ICollectQuestionLstView> {
}
