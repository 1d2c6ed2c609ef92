/*
 * Declares one callback that delivers the payment detail amount as a ShopMoneyBean, with no
 * failure counterpart.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.ShopMoneyBean;

public interface ShopMoneyContract {

    interface IShopMoneyView extends IBaseView {
        //请求交钱详情
        void getShopDetailMoneySuccess(ShopMoneyBean shopMoneyBean);
    }
}
