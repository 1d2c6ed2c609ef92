/*
 * Declares the Retrofit endpoints for live sessions: room and chat-room info, notices, viewer
 * questions, gifts, goods shown during a live session, purchased SKUs, coin spending and replay
 * file sizes. Each call returns a cold Observable that sends one request on subscribe and emits a
 * payload wrapped in BaseResponse.
 */
package com.quamemex.fq.api;

import com.quamemex.fq.base.BaseListResponse;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.bean.LiveAskRtn;
import com.quamemex.fq.bean.LiveChatRoomInfo;
import com.quamemex.fq.bean.LiveNoticeRtn;
import com.quamemex.fq.bean.LiveRoomInfo;
import com.quamemex.fq.bean.PresentBean;
import com.quamemex.fq.bean.ReplayFileSizeBean;
import com.welvoria.ll.git.base_logic.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LiveApi {

    @FormUrlEncoded
    @POST("front/edu/study/live/getLiveRoomInfo.php")
    Observable<BaseResponse<LiveRoomInfo>> getLiveRoomInfo(@FieldMap Map<String, String> params);
    @GET("front/edu/study/courseware/getCoursewareVideoSize.php")
    Observable<BaseResponse<List<ReplayFileSizeBean>>> getReplayFileSize(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("front/edu/study/live/getChatRoom.php")
    Observable<BaseResponse<LiveChatRoomInfo>> getChatRoomInfo(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("front/edu/study/live/getLiveNoticesPage.php")
    Observable<BaseResponse<LiveNoticeRtn>> getLiveNotices(@FieldMap Map<String, String> params);
    /**
     * getQuestions and getSelectQuestions both decode LiveAskRtn, so one parser serves both the
     * full and the selected question lists.
     */
    @FormUrlEncoded
    @POST("front/edu/study/live/getQuestionsByPage.php")
    Observable<BaseResponse<LiveAskRtn>> getQuestions(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("front/edu/study/live/saveQuestion.php")
    Observable<BaseResponse<Object>> saveQuestion(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("front/edu/study/live/getSelectQuestionsByPage.php")
    Observable<BaseResponse<LiveAskRtn>> getSelectQuestions(@FieldMap Map<String, String> params);
    @GET("front/mall/present/list.php")
    Observable<BaseResponse<List<PresentBean>>> getAllGiftList();
    /**
     * This path starts with api/ while every other path in this interface starts with front/, so
     * it resolves to a different segment under the same base URL. Its values are typed Object and
     * are stringified into form fields.
     */
    @FormUrlEncoded
    @POST("api/front/chartroom/removeUser.php")
    Observable<BaseResponse<Object>> liveRemoveUser(@FieldMap Map<String, Object> params);
    @POST("front/mall/index/getGoodsByLive.php")
    Observable<BaseResponse<BaseListResponse<HomeCourseBean>>> getGoodsByLive(@QueryMap Map<String, String> params);
    //获取已购买的商品SKU列表
    @GET("front/mall/goods/getBuyGoodsSkus.php")
    Observable<BaseResponse<List<String>>> getBuyGoodsSkus(@Query("goodsId") String goodsId);
    /**
     * The reply is left undecoded as Object, so success can only be read from the BaseResponse
     * wrapper.
     */
    @FormUrlEncoded
    @POST("front/mall/recharge/consume.php")
    Observable<BaseResponse<Object>> coinConsumet(@FieldMap Map<String, String> params);
}
