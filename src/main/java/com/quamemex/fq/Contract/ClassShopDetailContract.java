/*
 * Declares the callbacks of a combined goods and course detail view. They cover the cart, goods
 * and course detail, free orders, following, coupons, visitor records, group-buy data, teacher and
 * study info, and customer-service ids. Every method returns void, and each one delivers a single
 * result.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.ChatCustomerServicedIdBean;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.DiscountListBean;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.bean.GetCourseDetailBean;
import com.quamemex.fq.bean.LearnBean;
import com.quamemex.fq.bean.PinTFoundListBean;
import com.quamemex.fq.bean.TeacherIntroduceBean;
import com.quamemex.fq.bean.UserFollowBean;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.bean.WxServiceBean;
import com.quamemex.fq.ui.user.beans.CreateOrderBean;

import java.util.List;

public interface ClassShopDetailContract {

    interface IClassShopDetailView extends IBaseView {
        void myShopCarData(List<BuyCarBean> data);

        /**
         * Success and failure come as a pair, and only the failure carries a message string; the
         * visitor-save and customer-service-id callbacks follow the same pattern.
         */
        void checkSucceed();
        void checkFailed(String msg);
        
        void getGoodsDetailSuccess(EntityShopDetailBean data);

        void createFreeOrderSuccess(CreateOrderBean data);

        void addShopCarSuccess();



        /**
         * Course detail here, and course info below, each come with an int position next to the
         * data.
         */
        void getCourseDetailSuccess(GetCourseDetailBean data, int position);

        void showWXServiceInfo(WxServiceBean data);

        void showCourseInfoSuccess(CourseInfoBean data,int position);

        void getCourseDetailFailed(String errorMsg);

        void userFollowCancelSuccess();

        void userFollowBindSuccess(UserFollowBean data);

        /**
         * Hiding course loading has a matching showCourseLoading at the end of this interface.
         */
        void hideCourseLoading();

        void showTeacherInfoSuccess(List<TeacherIntroduceBean> data);

        void showStudyInfoSuccess(LearnBean data);

        void getUserCouponsReceiveSuccess(DiscountListBean data);

        void userReceiveCouponsSuccess();

        void saveVisiorSuccess(VisitorBean data);

        void saveVisiorFailed(String msg);

        void getPingTFoundList(List<PinTFoundListBean> data);
        void getPingTIsBuy(CommonBean data);

        /**
         * Study and test each get a list of teacher ids and an open flag, and the flag is passed
         * as a String rather than a boolean.
         */
        void getStudyTeacherIds(List<String> ids);
        void getStudyIsOpen(String open);
        void getTestTeacherIds(List<String> ids);
        void getTestIsOpen(String open);

        void getKeFuIdSuccess(ChatCustomerServicedIdBean data);
        void getKeFuIdFailed(String msg);

        void getBuyedGoodsIdsSucceed(List<String> goodsIds);

        void showCourseLoading();
    }
}
