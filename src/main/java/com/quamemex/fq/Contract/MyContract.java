/*
 * Declares the callbacks for the personal screen. They cover the payment amount, profile,
 * messages, study plan header, coupon count, agreements to sign, WeChat service info, gold balance
 * and customer service id. Only four of them, for the amount, the profile, the messages and the
 * service id, have a paired failure callback, which carries a message string.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.ChatCustomerServicedIdBean;
import com.quamemex.fq.bean.InformationBean;
import com.quamemex.fq.bean.LearnBean;
import com.quamemex.fq.bean.ShopMoneyBean;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.bean.WxServiceBean;

import java.util.List;

/**
 * 我的协议类
 */
public interface MyContract {

    interface IMyView extends IBaseView {
        //请求交钱金额
        void getShopDetailMoneySuccess(ShopMoneyBean shopMoneyBean);

        void getShopDetailMoneyFail(String msg);

        //个人中心数据
        void showPersonInfoData(UserInfoBean userInfoData);

        void showPersonInfoFail(String msg);

        void getMessageSuccess(InformationBean informationBean);

        void getMessageFail(String msg);

        //学习计划头布局
        void showStudyInfoSuccess(LearnBean learnBean);
        //优惠券
        void onCouponSuccess(int count);

        /**
         * Receives the list of agreements returned by the signing check.
         */
        void checkNeedSignResult(List<AgreementBean.Agreement> data);

        void showWXServiceInfo(WxServiceBean data);

        void onUserGoldSuccess(SingleBean singleBean);
        //获取客服Id
        void getKeFuIdSuccess(ChatCustomerServicedIdBean chatCustomerServicedIDBean);

        void getKeFuIdFailed(String msg);
    }
}
