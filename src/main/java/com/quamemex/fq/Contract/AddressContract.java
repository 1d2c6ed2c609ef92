/*
 * Extends the AddressBean list view with two no-argument callbacks, one for an added location and
 * one for a deleted location.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IListDataView;
import com.quamemex.fq.bean.AddressBean;

public interface AddressContract {

    interface IAddressView extends IListDataView<AddressBean> {

        void addLocationSuccess();

        void delLocationSuccess();
    }
}
