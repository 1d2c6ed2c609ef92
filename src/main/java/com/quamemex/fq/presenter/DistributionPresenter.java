/*
 * Presenter for a distribution view; it adds nothing to what BasePresenter provides.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.DistributionContract;
import com.quamemex.fq.base.BasePresenter;

public class DistributionPresenter extends BasePresenter<DistributionContract.IDistributionView> {
}
