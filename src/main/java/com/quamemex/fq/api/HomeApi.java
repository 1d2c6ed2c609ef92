/*
 * Declares the Retrofit endpoints behind the home, mall, course-detail, teacher, follow, activity,
 * search and agreement screens, and each one returns an RxJava Observable that wraps the decoded
 * payload in BaseResponse. Nothing is sent until a caller subscribes. At that point Retrofit
 * builds the request from the annotations, resolves the relative path against the client's base
 * URL, and emits one parsed response or an error. Form POSTs put their map into the request body,
 * while GET methods put theirs into the query string, so the same keys travel differently
 * depending on the method chosen. The methods share no state and need no call order among
 * themselves.
 */
package com.quamemex.fq.api;

import com.quamemex.fq.base.BaseListResponse;
import com.quamemex.fq.bean.ActivityApplyBean;
import com.quamemex.fq.bean.ActivityBean;
import com.quamemex.fq.bean.ActivityStatusBean;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.ChatCustomerServicedIdBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.CourseInfoBean2;
import com.quamemex.fq.bean.CourseVersionsBean;
import com.quamemex.fq.bean.CustomNoteListBean;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.bean.GoodSimpleInfo;
import com.quamemex.fq.bean.GoodsCategories;
import com.quamemex.fq.bean.GoodsShareBean;
import com.quamemex.fq.bean.HomeBannerBean;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.bean.HomeCourseBeanList;
import com.quamemex.fq.bean.HomeNewCouseData;
import com.quamemex.fq.bean.HomeSearchBean;
import com.quamemex.fq.bean.SaveCourseVersionSucceedBean;
import com.quamemex.fq.bean.SystemBean;
import com.quamemex.fq.bean.TeacherIntroduceBean;
import com.quamemex.fq.bean.UpLoadCourseVersionBean;
import com.quamemex.fq.bean.UserFollowBean;
import com.quamemex.fq.ui.question.bean.QuestionAnnex;
import com.welvoria.ll.git.base_logic.bean.BaseResponse;
import com.welvoria.ll.git.base_logic.bean.app.LiveCouse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HomeApi {

    //Home banner
    @GET("front/resource/banner/list.php")
    Observable<BaseResponse<List<HomeBannerBean>>> getHomeBanner();

    //Home GoodsCategories
    @GET("front/mall/index/getGoodsCategories.php")
    Observable<BaseResponse<List<GoodsCategories>>> getHomeGoodsCategory(@QueryMap Map<String, String> params);

    //首页精彩推荐活动列表
    @FormUrlEncoded
    @POST("front/activity/activity_list.php")
    Observable<BaseResponse<ActivityBean>> getHomeActivity(@FieldMap HashMap<String, String> params);

    //Home 直播
    @GET("front/edu/study/course/getLiveCourses.php")
    Observable<BaseResponse<List<LiveCouse>>> getHomeLiveCouse(@QueryMap Map<String, String> params);

    /**
     * Takes a HashMap rather than Map, so a caller holding another Map type must copy it first.
     * Each entry becomes a form field, and Retrofit throws on a null key or value instead of
     * sending it.
     */
    @FormUrlEncoded
    @POST("front/mall/index/course.php")
    Observable<BaseResponse<HomeCourseBeanList>> getHomeCourse(@FieldMap HashMap<String, String> params);

    /**
     * Shares the body shape and the HomeCourseBeanList response type with getHomeCourse, and only
     * the path differs, so one result handler can serve both lists.
     */
    @FormUrlEncoded
    @POST("front/mall/index/new_course.php")
    Observable<BaseResponse<HomeCourseBeanList>> getHomeNewCourse(@FieldMap HashMap<String, String> params);

    //获取新课介绍数据
    @FormUrlEncoded
    @POST("front/mall/index/categoryGoods.php")
    Observable<BaseResponse<HomeCourseBeanList>> getCateGoryGoods(@FieldMap Map<String, String> params);

    //获取新课介绍数据
    @GET("front/mall/index/getGoodsByCategoryId.php")
    Observable<BaseResponse<HomeNewCouseData>> getNewCouseRecommed(@QueryMap Map<String, String> params);

    //获取推荐公开课
    @GET("front/edu/study/course/getOpenCoursesPage.php")
    Observable<BaseResponse<BaseListResponse<HomeCourseBean>>> getOpenCouseRecommed(@QueryMap Map<String, String> params);

    //公开课开课
    @GET("front/edu/study/course/openCourse.php")
    Observable<BaseResponse<String>> openOpenCouse(@QueryMap Map<String, String> params);

    //Home系统消息
    @FormUrlEncoded
    @POST("front/message/system/list.php")
    Observable<BaseResponse<SystemBean>> getHomeSystemMessage(@FieldMap Map<String, String> params);

    //系统消息设置常用设备
    @FormUrlEncoded
    @POST("front/message/user/device/bind.php")
    Observable<BaseResponse<Object>> geTuiUp(@FieldMap Map<String, String> params);

    /**
     * Values are typed Object, and Retrofit turns each one into a form field through its string
     * conversion, so numeric ids can be passed without formatting them first.
     */
    @FormUrlEncoded
    @POST("front/edu/study/course/getCourseInfo.php")
    Observable<BaseResponse<CourseInfoBean>> getCourseInfo(@FieldMap Map<String, Object> params);

    /**
     * Posts to the same path as getCourseInfo but decodes into CourseInfoBean2 and accepts only
     * strings, so a change in that server payload affects both parsers.
     */
    @FormUrlEncoded
    @POST("front/edu/study/course/getCourseInfo.php")
    Observable<BaseResponse<CourseInfoBean2>> getCourseInfo2(@FieldMap Map<String, String> params);

    /**
     * Differs from getCourseInfo only in its path; both decode into CourseInfoBean and accept
     * Object values.
     */
    @FormUrlEncoded
    @POST("front/edu/study/course/getCourseInfoGoods.php")
    Observable<BaseResponse<CourseInfoBean>> getCourseInfoNew(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("front/edu/study/notes/getNotesUserCourse.php")
    Observable<BaseResponse<CustomNoteListBean>> getCourseNoteUser(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("front/mall/goods/goodsDetail.php")
    Observable<BaseResponse<EntityShopDetailBean>> getGoodsDetail(@FieldMap Map<String, String> params);

    //分享
    @GET("front/mall/share/goodsShare.php")
    Observable<BaseResponse<GoodsShareBean>> getGoodsShareInfo(@Query("skuId") String skuId);

    //获取客服ID
    @GET("front/mall/chat/kf/adaptChatKf.php")
    Observable<BaseResponse<ChatCustomerServicedIdBean>> getCustomerServiceId(@QueryMap Map<String, String> params);

    //老师信息
    @FormUrlEncoded
    @POST("front/ucenter/business/card/public/bases.php")
    Observable<BaseResponse<List<TeacherIntroduceBean>>> getTeacherInfo1(@FieldMap Map<String, Object> params);

    //老师信息列表
    @FormUrlEncoded
    @POST("front/ucenter/business/card/public/bases.php")
    Observable<BaseResponse<List<TeacherIntroduceBean>>> getTeacherInfo(@FieldMap Map<String, String> params);

    //关注
    @FormUrlEncoded
    @POST("front/ucenter/follow/bind.php")
    Observable<BaseResponse<UserFollowBean>> userFollowBind(@FieldMap Map<String, String> params);

    //取消关注
    @FormUrlEncoded
    @POST("front/ucenter/follow/cancel.php")
    Observable<BaseResponse<Object>> userFollowCancel(@FieldMap Map<String, String> params);

    /**
     * Decodes into the nested CourseVersionResult type. The write to the matching
     * saveUserRecordNew path lives in UpLoadCourseVersionApi and returns an unwrapped body
     * instead.
     */
    @FormUrlEncoded
    @POST("front/edu/test/au/getUserRecordNew.php")
    Observable<BaseResponse<UpLoadCourseVersionBean.CourseVersionResult>> getCoursesRecord(@FieldMap Map<String, String> params);

    // 获取课程版本数据
    @GET("front/edu/study/course/version/getCourseVersion.php")
    Observable<BaseResponse<List<CourseVersionsBean>>> getCoursesVersions(@Query("courseId") String courseId);

    // 更新用户使用的课程版本
    @GET("front/edu/study/course/version/save.php")
    Observable<BaseResponse<SaveCourseVersionSucceedBean>> courseVersionsSave(@Query("courseId") String courseId, @Query("version") int version);

    /**
     * Differs from courseVersionsSave in two ways: it uses the test path rather than the study
     * path, and it takes the version as a String rather than an int, so a caller switching between
     * them must convert the version.
     */
    @GET("front/edu/test/course/version/save.php")
    Observable<BaseResponse<SaveCourseVersionSucceedBean>> courseQuestionVersionsSave(@Query("courseId") String courseId, @Query("version") String version);

    @FormUrlEncoded
    @POST("front/activity/activity_detail.php")
    Observable<BaseResponse<ActivityApplyBean>> getActivityDetail(@FieldMap Map<String, String> params);

    /**
     * The payload is left undecoded as Object, so the outcome of joining can only be judged from
     * the BaseResponse wrapper.
     */
    @FormUrlEncoded
    @POST("front/activity/participate.php")
    Observable<BaseResponse<Object>> toJoinActivity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("front/activity/participate_status.php")
    Observable<BaseResponse<ActivityStatusBean>> getActivityState(@FieldMap Map<String, String> params);

    /**
     * All ids travel in a single goodsIds query parameter, so any joining of several ids into that
     * string must be done by the caller.
     */
    @GET("front/mall/goods/getGoodsByIds.php")
    Observable<BaseResponse<List<HomeCourseBean>>> getCouponGoodsList(@Query("goodsIds") String goodsIds);


    /**
     * The results come back inside BaseListResponse, a list container, rather than as a bare List
     * like most list calls here.
     */
    @GET("front/mall/search/search.php")
    Observable<BaseResponse<BaseListResponse<HomeSearchBean.SearchBean>>> homeSearch(@QueryMap Map<String, String> params);

    /**
     * Takes no arguments, like getAllMyNeedSignedAgreements, and both decode the same Agreement
     * list type. Any user context therefore has to reach the server outside this method signature.
     */
    @GET("front/edu/study/agreement/myAgreements.php")
    Observable<BaseResponse<List<AgreementBean.Agreement>>> getAllMyAgreements();

    @GET("front/edu/study/agreement/needAgreements.php")
    Observable<BaseResponse<List<AgreementBean.Agreement>>> getAllMyNeedSignedAgreements();

    /**
     * The element type QuestionAnnex comes from the question UI package, which makes this
     * interface depend on that package.
     */
    @GET("front/edu/test/courseQueryTable/list.php")
    Observable<BaseResponse<List<QuestionAnnex>>> getQuestionTable(@Query("courseId") String courseId);

    @GET("front/mall/goods/getGoodsSimple.php")
    Observable<BaseResponse<GoodSimpleInfo>> getShareGoodInfo(@Query("courseId") String courseId);
}
