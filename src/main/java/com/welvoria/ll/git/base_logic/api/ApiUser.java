package com.welvoria.ll.git.base_logic.api;

import com.welvoria.ll.git.base_logic.bean.BaseResponse;
import com.welvoria.ll.git.base_logic.bean.login.LoginBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Login by certificate: the token of an earlier login (mobile, deviceId, token, expiration,
 * loginTime, version) buys a fresh session when the server answers -1.
 */
public interface ApiUser {

    @FormUrlEncoded
    @POST("front/ucenter/login/certLogin.php")
    Observable<BaseResponse<LoginBean>> getCertLogin(@FieldMap Map<String, String> params);
}
