/*
 * Declares a list view over ShopAllBean items with no callbacks beyond those inherited from
 * IListDataView.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IListDataView;
import com.quamemex.fq.bean.ShopAllBean;

public interface ShopAllContract {

    interface IShopAllView extends IListDataView<ShopAllBean> {

    }
}
