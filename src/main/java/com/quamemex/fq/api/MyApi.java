package com.quamemex.fq.api;

import com.quamemex.fq.bean.InformationBean;
import com.quamemex.fq.bean.SystemBean;
import com.welvoria.ll.git.base_logic.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for the message centre and the feedback form.
 */
public interface MyApi {

    //各类消息未读数
    @FormUrlEncoded
    @POST("front/message/user/information.php")
    Observable<BaseResponse<InformationBean>> getMyInformation(@FieldMap Map<String, String> params);

    //某一类消息列表
    @FormUrlEncoded
    @POST("front/message/system/detail.php")
    Observable<BaseResponse<SystemBean>> getMessageDetail(@FieldMap Map<String, String> params);

    //意见反馈
    @FormUrlEncoded
    @POST("front/resource/feedback/save.php")
    Observable<BaseResponse<Object>> getAppBugCommit(@FieldMap Map<String, String> params);
}
