/*
 * Declares the callbacks of a physical-goods detail view: cart data, goods detail,
 * customer-service id success or failure, adding to the cart, coupons and group-buy data. Most of
 * them share names with ClassShopDetailContract.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.ChatCustomerServicedIdBean;
import com.quamemex.fq.bean.DiscountListBean;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.bean.PinTFoundListBean;

import java.util.List;

public interface EntityShopDetailContract {

    interface IEntityShopDetailView extends IBaseView {
        void myShopCarData(List<BuyCarBean> data);
        void getGoodsDetailSuccess(EntityShopDetailBean data);
        void getKeFuIdSuccess(ChatCustomerServicedIdBean data);
        void getKeFuIdFailed(String msg);
        void addShopCarSuccess();

        void getUserCouponsReceiveSuccess(DiscountListBean data);
        void userReceiveCouponsSuccess();
        void getPingTFoundList(List<PinTFoundListBean> data);
        /**
         * Takes Object where ClassShopDetailContract takes CommonBean, so a class implementing
         * both needs two separate overloads.
         */
        void getPingTIsBuy(Object data);
    }
}
