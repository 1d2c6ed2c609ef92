/*
 * Declares a MyGoldBean list view with no extra methods.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IListDataView;
import com.quamemex.fq.bean.MyGoldBean;

public interface GoldCoinContract {

     interface IGoldCoinView  extends IListDataView<MyGoldBean> {
    }
}
