/*
 * Declares one no-argument success callback on top of IBaseView.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;

public interface DistributionAllContract {

    interface IDistributionAllView  extends IBaseView {
        void getDistributionAllSuccess();
    }
}
