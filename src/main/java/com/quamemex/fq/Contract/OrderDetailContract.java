/*
 * Declares the order detail callbacks on top of list handling of MyOrderBean. They cover detail
 * data, gold balance, launching a payment, cancelling, patching, the gold password check, editing
 * the address and finishing the order.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IListDataView;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.MyOrderBean;
import com.quamemex.fq.bean.MyOrderListBean;
import com.quamemex.fq.bean.PatchOrderBean;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.bean.WXPayBean;

public interface OrderDetailContract {

    interface IOrderDetailView extends IListDataView<MyOrderBean> {
        void showUserGoldSuccess(SingleBean singleBean);

        /**
         * The Alipay payment data arrives as a raw string, while WeChat payment data arrives as a
         * WXPayBean.
         */
        void showAliPay(String aliPayBean);

        void showWeChat(WXPayBean weChatBean);

        void showOrderDetailData(MyOrderListBean myOrderBean);

        void cancelOrderSuccess();

        void onOrderStatus(int type);//传参 支付类型 1.微信 2.支付宝 3.金币支付

        void patchOrder(PatchOrderBean hasPatch);

        void checkGoldPassWordSuccess(CommonBean commonBean, boolean isOpen);//请求金币密码

        void editOrderLocationSuccess(AddressBean addressBean);

        /**
         * The completion result is typed Object, so implementers must cast it if they need its
         * contents.
         */
        void userFinishOrderSuccess(Object o);
    }
}
