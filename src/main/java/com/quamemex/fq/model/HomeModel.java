/*
 * Issues the home-screen network calls: course lists and recommendations, banners, activities,
 * goods detail and categories, search, system messages, course notes and teachers, follow binding,
 * customer-service ids, course versions and agreements. Each method calls one endpoint through
 * doRxRequest, subscribes on RxJava's io scheduler and delivers to the given BaseRxObserver on the
 * Android main thread. All of them go through HomeApi except saveVisitor, which uses BuyApi.
 * Arguments are forwarded without conversion, and nothing is stored between calls.
 */
package com.quamemex.fq.model;

import com.quamemex.fq.api.BuyApi;
import com.quamemex.fq.api.HomeApi;
import com.quamemex.fq.base.BaseListResponse;
import com.quamemex.fq.base.BaseModel;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.ActivityApplyBean;
import com.quamemex.fq.bean.ActivityBean;
import com.quamemex.fq.bean.ActivityStatusBean;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.ChatCustomerServicedIdBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.CourseVersionsBean;
import com.quamemex.fq.bean.CustomNoteListBean;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.bean.GoodsCategories;
import com.quamemex.fq.bean.HomeBannerBean;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.bean.HomeCourseBeanList;
import com.quamemex.fq.bean.HomeNewCouseData;
import com.quamemex.fq.bean.HomeSearchBean;
import com.quamemex.fq.bean.SaveCourseVersionSucceedBean;
import com.quamemex.fq.bean.SystemBean;
import com.quamemex.fq.bean.TeacherIntroduceBean;
import com.quamemex.fq.bean.UserFollowBean;
import com.quamemex.fq.bean.VisitorBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields. Every result is delivered on the main thread through the observer, so a caller
 * blocking that thread to wait for one would never receive it.
 */
public class HomeModel extends BaseModel {   //HomeModel 首页的数据模型

    public void getHomeCourse(HashMap<String, String> data, BaseRxObserver<HomeCourseBeanList> baseRxObserver) {
        // The HashMap of values is forwarded as is. The list arrives wrapped in a
        // HomeCourseBeanList, the same type getCateGoryGoods and getHomeNewCourse emit.
        doRxRequest(HomeApi.class)
                .getHomeCourse(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    public void getHomeActivity(HashMap<String, String> data, BaseRxObserver<ActivityBean> baseRxObserver) {
        // Same HashMap input shape as getHomeCourse, but the reply is a single ActivityBean.
        doRxRequest(HomeApi.class)
                .getHomeActivity(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    public void getGoodsDetail(Map<String, String> params, BaseRxObserver<EntityShopDetailBean> baseRxObserver) {
        // The params map goes straight to HomeApi and the reply is an EntityShopDetailBean.
        doRxRequest(HomeApi.class)
                .getGoodsDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    public void getHomeBanner(BaseRxObserver<List<HomeBannerBean>> baseRxObserver) {
        // No arguments; banners arrive as a List<HomeBannerBean>.
        doRxRequest(HomeApi.class)
                .getHomeBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    public void toJoinActivity(Map<String, String> params, BaseRxObserver<Object> baseRxObserver) {
        // The result is Object, so only success or failure means anything to the observer.
        doRxRequest(HomeApi.class)
                .toJoinActivity(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    public void getActivityState(Map<String, String> params, BaseRxObserver<ActivityStatusBean> baseRxObserver) {
        // Returns an ActivityStatusBean. getActivityDetail below takes the same Map<String,
        // String> shape but returns an ActivityApplyBean.
        doRxRequest(HomeApi.class)
                .getActivityState(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    public void getActivityDetail(Map<String, String> params, BaseRxObserver<ActivityApplyBean> baseRxObserver) {
        doRxRequest(HomeApi.class)
                .getActivityDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    /**
     * 课程详情分享接口
     * @param data
     * @param observer
     */
    public void getCourseInfo(Map<String, Object> data, BaseRxObserver<CourseInfoBean> observer) {
        // Both this and getCourseInfoNew emit CourseInfoBean but call different HomeApi methods.
        // Switching between them changes only the endpoint, not the result type callers handle.
        doRxRequest(HomeApi.class)
                .getCourseInfo(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 课程详情分享接口新的
     * @param data
     * @param observer
     */
    public void getCourseInfoNew(Map<String, Object> data, BaseRxObserver<CourseInfoBean> observer) {
        doRxRequest(HomeApi.class)
                .getCourseInfoNew(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 课程详情课程笔记
     * @param params
     * @param observer
     */
    public void getCourseNoteUser(Map<String, String> params, BaseRxObserver<CustomNoteListBean> observer) {
        // The notes come back as one CustomNoteListBean.
        doRxRequest(HomeApi.class)
                .getCourseNoteUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 课程详情老师数据
     * @param params
     * @param observer
     */
    public void getTeacherInfo(Map<String, Object> params, BaseRxObserver<List<TeacherIntroduceBean>> observer) {
        // Delegates to HomeApi.getTeacherInfo1, so the public name and the endpoint method differ.
        // The result is a List<TeacherIntroduceBean>.
        doRxRequest(HomeApi.class)
                .getTeacherInfo1(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取二维码用户绑定
     * @param params
     * @param observer
     */
    public void userFollowBind(Map<String, String> params, BaseRxObserver<UserFollowBean> observer) {
        // The binding result comes back as a UserFollowBean.
        doRxRequest(HomeApi.class)
                .userFollowBind(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 二维码取消
     * @param params
     * @param observer
     */
    public void userFollowCancel(Map<String, String> params, BaseRxObserver<Object> observer) {
        // Takes the same String map shape as userFollowBind but yields only an Object result.
        doRxRequest(HomeApi.class)
                .userFollowCancel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void getCateGoryGoods(Map<String, String> params, BaseRxObserver<HomeCourseBeanList> baseRxObserver) {
        // Shares the HomeCourseBeanList result type with getHomeCourse, fed by a String map.
        doRxRequest(HomeApi.class)
                .getCateGoryGoods(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    public void getCouponGoodsList(String couponId, BaseRxObserver<List<HomeCourseBean>> baseRxObserver) {
        // The coupon id is a bare String, and the goods come back as a plain List<HomeCourseBean>,
        // not wrapped in HomeCourseBeanList.
        doRxRequest(HomeApi.class)
                .getCouponGoodsList(couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    public void homeSearch(Map<String, String> params, BaseRxObserver<BaseListResponse<HomeSearchBean.SearchBean>> baseRxObserver) {
        // Search hits arrive inside a BaseListResponse of HomeSearchBean.SearchBean rather than as
        // a bare list.
        doRxRequest(HomeApi.class)
                .homeSearch(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    public void getHomeSystemMessage(Map<String, String> params, BaseRxObserver<SystemBean> baseRxObserver) {
        // The params map is forwarded unchanged and the reply is a SystemBean.
        doRxRequest(HomeApi.class)
                .getHomeSystemMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    public void getHomeNewCourse(HashMap<String, String> data, BaseRxObserver<HomeCourseBeanList> baseRxObserver) {
        // Same HashMap input and HomeCourseBeanList output as getHomeCourse, but calls
        // getHomeNewCourse on HomeApi.
        doRxRequest(HomeApi.class)
                .getHomeNewCourse(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    public void getHomeRecommedNewCourse(HashMap<String, String> data, BaseRxObserver<HomeNewCouseData> baseRxObserver) {
        // Delegates to getNewCouseRecommed and returns HomeNewCouseData rather than
        // HomeCourseBeanList.
        doRxRequest(HomeApi.class)
                .getNewCouseRecommed(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    /**
     * The parameter order is reversed here, observer first and map second, so calls must pass them
     * that way. It delegates to getOpenCouseRecommed and emits a BaseListResponse<HomeCourseBean>.
     */
    public void getOpenRecommedNewCourse(BaseRxObserver<BaseListResponse<HomeCourseBean>> baseRxObserver, HashMap<String, String> data) {

        doRxRequest(HomeApi.class)
                .getOpenCouseRecommed(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    public void openOpenCourse(HashMap<String, String> data, BaseRxObserver<String> baseRxObserver) {

        // Delegates to openOpenCouse; the observer receives a String.
        doRxRequest(HomeApi.class)
                .openOpenCouse(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    public void getHomeGoodsCategory(Map<String, String> params, BaseRxObserver<List<GoodsCategories>> baseRxObserver) {

        // Categories come back as a List<GoodsCategories>.
        doRxRequest(HomeApi.class)
                .getHomeGoodsCategory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    public void getCustomerServiceId(Map<String, String> params, BaseRxObserver<ChatCustomerServicedIdBean> baseRxObserver) {

        // The params map is forwarded unchanged and the reply is a ChatCustomerServicedIdBean.
        doRxRequest(HomeApi.class)
                .getCustomerServiceId(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRxObserver);
    }

    //创建游客账号
    public void saveVisitor(Map<String, Object> data, BaseRxObserver<VisitorBean> observer) {
        // Goes through BuyApi rather than HomeApi, calling the same method as
        // BuyModel.saveVisitor.
        doRxRequest(BuyApi.class).saveVisitor(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getCoursesVersions(String id,BaseRxObserver<List<CourseVersionsBean>> observer){
        // The course id is a String; the reply lists CourseVersionsBean entries.
        doRxRequest(HomeApi.class).getCoursesVersions(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void courseVersionsSave(String id, int version, BaseRxObserver<SaveCourseVersionSucceedBean> observer){
        // Passes the id and int version straight through, with no range check on the version here.
        // The reply is a SaveCourseVersionSucceedBean.
        doRxRequest(HomeApi.class).courseVersionsSave(id,version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getAllMyAgreements(BaseRxObserver<List<AgreementBean.Agreement>> observer){
        // No arguments; returns a List<AgreementBean.Agreement>.
        doRxRequest(HomeApi.class).getAllMyAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getAllMyNeedSignedAgreements(BaseRxObserver<List<AgreementBean.Agreement>> observer){
        // Same result type as getAllMyAgreements; only the HomeApi endpoint differs.
        doRxRequest(HomeApi.class).getAllMyNeedSignedAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
