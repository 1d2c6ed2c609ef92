/*
 * Extends the DiscountBean list view with a callback that passes the total element count as an
 * int.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IListDataView;
import com.quamemex.fq.bean.DiscountBean;

public interface DiscountContract {

    interface IDiscountView extends IListDataView<DiscountBean> {
        void setTotalElements(int totalElements);
    }
}
