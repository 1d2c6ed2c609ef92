/*
 * Declares a single no-argument success callback over IBaseView.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;

public interface DistributionContract {

    interface IDistributionView extends IBaseView {
        void getDistributionSuccess();
    }
}
