/*
 * Declares one no-argument callback for a location that has been added.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;

public interface AddressAddContract {
    interface IAddressAddView extends IBaseView {
        void addLocationSuccess();
    }
}
