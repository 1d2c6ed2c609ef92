/*
 * Declares the checkout callbacks. They cover addresses, gold balance and the gold password check,
 * coupons, shopping car contents and updates, order creation and patching, payment status,
 * agreements, graduation data and course lookups.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.DiscountBean;
import com.quamemex.fq.bean.PatchOrderBean;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.ui.user.beans.Graduation;
import com.quamemex.fq.ui.user.beans.PayAgreementBean;
import com.quamemex.fq.ui.user.beans.PayCourseBean;

import java.util.List;

public interface PayContract {

    interface IPayView extends IBaseView {

        /**
         * This callback is separate from showAddressData and takes no data, covering the case
         * where there is no address.
         */
        void showNoAddressData();

        void showAddressData(List<AddressBean> data);

        void checkGoldPassWordSuccess(CommonBean data, boolean result);//是否设置金币密码

        void showUserGoldSuccess(SingleBean singleBean);//用户所有金币

        void showUserCoupon(List<DiscountBean> data);

        void addOrCutShopCarSuccess();

        void myShopCarData(List<BuyCarBean> data);

        void createOrderSuccess(String data);//创建订单Id

        /**
         * haspatchOrder receives a CommonBean, while patchOrder receives a PatchOrderBean. They
         * are two distinct callbacks.
         */
        void haspatchOrder(CommonBean hasPatch);

        void onOrderStatus(int type);//传参 支付类型 1.微信 2.支付宝 3.金币支付

        void patchOrder(PatchOrderBean hasPatch);

        void onAgreementSuccess(List<PayAgreementBean> courseContractVersionVOS);

        void onAgreementFail();

        void onGraduationSuccess(Graduation graduationBean);

        /**
         * Both coupon callbacks take the same PayAgreementBean type that the course agreements
         * use.
         */
        void onCouponAgreeSuccess(PayAgreementBean couponAgreeBean);
        void onCouponDealSuccess(PayAgreementBean couponAgreeBean);

        void onCourseIdSuccess(List<PayCourseBean> mPayCourseBeanList);
        /**
         * Only the agreement lookup and the graduation lookup have failure callbacks in this
         * contract.
         */
        void onGraduationFail();
    }

}
