/*
 * Declares a list view over MyOrderOuter items with no callbacks beyond those inherited from
 * IListDataView.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IListDataView;
import com.quamemex.fq.ui.user.beans.MyOrderOuter;

public interface MyOrderContract {

    interface IMyOrderView extends IListDataView<MyOrderOuter> {
    }
}
