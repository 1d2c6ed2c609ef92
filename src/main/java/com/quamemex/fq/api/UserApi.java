/*
 * Declares the account-side server calls as Retrofit methods: login, registration, passwords,
 * profile, config, update check, sharing, invitations, gold coins, the shop wallet and bank cards.
 * Each returns an RxJava Observable of the shared BaseResponse wrapper, so a request goes out only
 * when a caller subscribes, and each subscription sends a new one. Most calls are form posts built
 * from String field maps, where Retrofit throws when the request is made if a key or value is
 * null. The rest are GET queries, one multipart upload and one bean body. Login-related calls
 * differ in reply type (LoginBean, OneLoginBean, Integer or String), so each login path needs its
 * own reply handling.
 */
package com.quamemex.fq.api;

import com.quamemex.fq.bean.AppConfigBean;
import com.quamemex.fq.bean.BankNameBean;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.FXShopDetailBean;
import com.quamemex.fq.bean.InviteFriendBean;
import com.quamemex.fq.bean.InviteHistoryBean;
import com.quamemex.fq.bean.InviteMessageTemplateBean;
import com.quamemex.fq.bean.InvitePosterQrBean;
import com.quamemex.fq.bean.LiveGiftDetailRtn;
import com.quamemex.fq.bean.MyGoldRtnBean;
import com.quamemex.fq.bean.OneLoginBean;
import com.quamemex.fq.bean.ShareInfoBean;
import com.quamemex.fq.bean.ShopAllListBean;
import com.quamemex.fq.bean.ShopMoneyBean;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.bean.TXShopDetailBean;
import com.quamemex.fq.bean.UpdateApkBean;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.bean.UserInfoData;
import com.quamemex.fq.bean.WxServiceBean;
import com.quamemex.fq.ui.user.beans.Graduation;
import com.quamemex.fq.ui.user.beans.PayAgreementBean;
import com.quamemex.fq.ui.verificationcode.model.SmsCodeResult;
import com.welvoria.ll.git.base_logic.bean.BaseResponse;
import com.welvoria.ll.git.base_logic.bean.login.LoginBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for login, account, user info, config, sharing, invitations, gold coins and
 * the shop wallet. Paths have no leading slash, so they resolve under the base URL's path.
 */
public interface UserApi {

    //账号密码登录
    @FormUrlEncoded
    @POST("front/ucenter/login/login.php")
    Observable<BaseResponse<LoginBean>> getUserLogin(@FieldMap Map<String, String> params);

    //一键登录
    @FormUrlEncoded
    @POST("front/ucenter/login/oneClickLogin.php")
    Observable<BaseResponse<OneLoginBean>> getOnceClickLogin(@FieldMap Map<String, String> params);

    //第三方登录, 0 = 需要绑定手机号
    @FormUrlEncoded
    @POST("front/ucenter/login/thirdLogin.php")
    Observable<BaseResponse<Integer>> getThirdLogin(@FieldMap Map<String, String> params);

    /**
     * The bind reply is a plain String, not a LoginBean, so this call itself returns no login
     * data.
     */
    @FormUrlEncoded
    @POST("front/ucenter/login/thirdBind.php")
    Observable<BaseResponse<String>> getThirdBind(@FieldMap Map<String, String> params);

    //验证码登录
    @FormUrlEncoded
    @POST("front/ucenter/login/smsLogin.php")
    Observable<BaseResponse<LoginBean>> getSmsLogin(@FieldMap Map<String, String> params);

    //发送验证码
    @FormUrlEncoded
    @POST("front/ucenter/sms/sendCode.php")
    Observable<BaseResponse<SmsCodeResult>> getVerificationLogin(@FieldMap Map<String, String> params);

    /**
     * The result is a bare Integer inside the wrapper, the same reply type as the third-party
     * login call.
     */
    @FormUrlEncoded
    @POST("front/ucenter/user/checkMobile.php")
    Observable<BaseResponse<Integer>> getCheckPhoneExist(@FieldMap Map<String, String> params);

    //校验验证码
    @FormUrlEncoded
    @POST("front/ucenter/sms/checkCode.php")
    Observable<BaseResponse<String>> getConfirmVerificationLogin(@FieldMap Map<String, String> params);

    /**
     * Returns the same LoginBean type as password and SMS login, so one reply handler can serve
     * all three.
     */
    @FormUrlEncoded
    @POST("front/ucenter/login/register.php")
    Observable<BaseResponse<LoginBean>> getRegisterLogin(@FieldMap Map<String, String> params);

    /**
     * The reply is a String, while the password change call below declares its data as Object.
     */
    @FormUrlEncoded
    @POST("front/ucenter/user/forgetPwd.php")
    Observable<BaseResponse<String>> getForgetPassWord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("front/ucenter/user/modifyPwd.php")
    Observable<BaseResponse<Object>> getModifyPwd(@FieldMap Map<String, String> params);

    /**
     * Form post whose reply data is declared as Object, so callers should not cast it to a
     * specific type.
     */
    @FormUrlEncoded
    @POST("front/ucenter/user/modifyMobile.php")
    Observable<BaseResponse<Object>> modifyPhone(@FieldMap Map<String, String> params);

    @GET("front/ucenter/login/logout.php")
    Observable<BaseResponse<String>> getOutLogin();

    @GET("front/ucenter/login/thirdUnbind.php")
    Observable<BaseResponse<String>> getUnBind();

    /**
     * A null source leaves this query parameter out of the URL.
     */
    @GET("front/ucenter/user/info.php")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Query("source") String source);

    @FormUrlEncoded
    @POST("front/ucenter/user/updateNickName.php")
    Observable<BaseResponse<Object>> changeNickName(@FieldMap Map<String, String> params);

    /**
     * Same form shape as changeNickName; neither call returns the updated user.
     */
    @FormUrlEncoded
    @POST("front/ucenter/user/updateHeader.php")
    Observable<BaseResponse<Object>> changeHeader(@FieldMap Map<String, String> params);

    /**
     * Unlike the nickname and header calls, this one parses its reply as UserInfoData.
     */
    @FormUrlEncoded
    @POST("front/ucenter/user/updateInfo.php")
    Observable<BaseResponse<UserInfoData>> changePersonInfo(@FieldMap Map<String, String> params);

    //实名认证
    @FormUrlEncoded
    @POST("front/ucenter/user/realName.php")
    Observable<BaseResponse<Object>> authentication(@FieldMap Map<String, String> params);

    /**
     * Sent as a form POST, not a GET, and its reply data is declared as Object.
     */
    @FormUrlEncoded
    @POST("front/ucenter/user/getRealName.php")
    Observable<BaseResponse<Object>> getUserAuthentication(@FieldMap Map<String, String> params);

    @POST("front/resource/file/upload.php")
    Observable<BaseResponse<UploadBean>> upLoadFile(@Body MultipartBody body);

    /**
     * Its reply type, a list of AppConfigBean, matches the listener type that
     * MainService.getSettingConfig accepts.
     */
    @GET("front/resource/config/appConfigs.php")
    Observable<BaseResponse<List<AppConfigBean>>> getAppConfigs();

    /**
     * Query map values go into the URL, and the reply is a single UpdateApkBean.
     */
    @GET("front/resource/app/checkUpdate.php")
    Observable<BaseResponse<UpdateApkBean>> cheAppUpdate(@QueryMap Map<String, String> params);

    @GET("front/mall/share/shareParam.php")
    Observable<BaseResponse<ShareInfoBean>> getShareParam(@QueryMap Map<String, String> params);

    /**
     * Returns the same ShareInfoBean type as getShareParam, so one parser covers both replies.
     */
    @GET("front/mall/share/shareImage.php")
    Observable<BaseResponse<ShareInfoBean>> getShareImage(@QueryMap Map<String, String> params);

    /**
     * Form post whose reply data is declared as Object.
     */
    @FormUrlEncoded
    @POST("front/mall/share/shareSuccess.php")
    Observable<BaseResponse<Object>> getSharesuccess(@FieldMap Map<String, String> params);

    @GET("front/ucenter/invite/poster.php")
    Observable<BaseResponse<InviteFriendBean>> inviteUser();

    @GET("front/ucenter/invite/posterQr.php")
    Observable<BaseResponse<InvitePosterQrBean>> getInvitePosterQr(@QueryMap Map<String, String> params);

    @GET("front/ucenter/invite/messageTemplates.php")
    Observable<BaseResponse<List<InviteMessageTemplateBean>>> getMessageTemplate(@QueryMap Map<String, String> params);

    /**
     * Returns the whole history as one list; any paging has to be passed through the query map.
     */
    @GET("front/ucenter/invite/history.php")
    Observable<BaseResponse<List<InviteHistoryBean>>> getInviteHistory(@QueryMap Map<String, String> params);

    /**
     * Form post with a String field map; the reply data is declared as Object.
     */
    @FormUrlEncoded
    @POST("front/ucenter/invite/saveMessageLog.php")
    Observable<BaseResponse<Object>> SaveMessageLog(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("front/ucenter/invite/checkMobile.php")
    Observable<BaseResponse<Object>> checkPhoneNumberInvite(@FieldMap Map<String, String> params);

    @GET("front/ucenter/wx/serviceInfo.php")
    Observable<BaseResponse<WxServiceBean>> getWXServiceInfo();

    //金币余额
    @GET("front/mall/recharge/balance.php")
    Observable<BaseResponse<SingleBean>> getUserGold();

    /**
     * Replies are parsed as MyGoldRtnBean, while getUserGoldDetail below declares its data as
     * Object.
     */
    @FormUrlEncoded
    @POST("front/mall/recharge/consumeDetail.php")
    Observable<BaseResponse<MyGoldRtnBean>> getUserGoldConsumDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("front/mall/recharge/detail.php")
    Observable<BaseResponse<Object>> getUserGoldDetail(@FieldMap Map<String, String> params);

    //支付密码
    @FormUrlEncoded
    @POST("front/mall/recharge/checkPayPwd.php")
    Observable<BaseResponse<CommonBean>> checkGoldPassWord(@FieldMap Map<String, String> params);

    /**
     * The save and update pay password calls share the same form shape and Object reply type; only
     * the path differs.
     */
    @FormUrlEncoded
    @POST("front/mall/recharge/savePayPwd.php")
    Observable<BaseResponse<Object>> saveGoldPassWord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("front/mall/recharge/updatePayPwd.php")
    Observable<BaseResponse<Object>> updataGoldPassWord(@FieldMap Map<String, String> params);

    /**
     * Form post with an Object reply type, like the real name calls above.
     */
    @FormUrlEncoded
    @POST("front/ucenter/user/checkRealName.php")
    Observable<BaseResponse<Object>> userValInfo(@FieldMap Map<String, String> params);

    /**
     * A null couponId leaves the query parameter out of the URL.
     */
    @GET("front/mall/coupon/couponAgreement.php")
    Observable<BaseResponse<PayAgreementBean>> getCouponDeal(@Query("couponId") String couponId);

    /**
     * The Graduation type returned here is the same bean that modifyGraduation sends and receives.
     */
    @GET("front/mall/order/lastOrderGraduation.php")
    Observable<BaseResponse<Graduation>> getLastOrderGraduation();

    /**
     * The Graduation bean is written by the converter registered on the Retrofit instance; if no
     * registered converter can serialize it, Retrofit fails the first time this method is called.
     */
    @POST("front/mall/order/saveGraduation.php")
    Observable<BaseResponse<Graduation>> modifyGraduation(@Body Graduation graduation);

    //店铺
    @GET("front/mall/shop/index.php")
    Observable<BaseResponse<ShopAllListBean>> getShopIndex(@QueryMap Map<String, String> params);

    /**
     * No parameters; the wallet figures come back as a ShopMoneyBean.
     */
    @GET("front/mall/shop/money.php")
    Observable<BaseResponse<ShopMoneyBean>> getShopDetailMoney();

    /**
     * The three shop detail calls all take a query map, but each parses its reply into a different
     * bean type.
     */
    @GET("front/mall/shop/withdrawDetail.php")
    Observable<BaseResponse<TXShopDetailBean>> getDetailTiXian(@QueryMap Map<String, String> params);

    @GET("front/mall/shop/distributionDetail.php")
    Observable<BaseResponse<FXShopDetailBean>> getDetailFenXiao(@QueryMap Map<String, String> params);

    @GET("front/mall/shop/liveGiftDetail.php")
    Observable<BaseResponse<LiveGiftDetailRtn>> getDetailLiveGift(@QueryMap Map<String, String> params);

    /**
     * Form post whose reply data is declared as Object.
     */
    @FormUrlEncoded
    @POST("front/mall/shop/withdraw.php")
    Observable<BaseResponse<Object>> goTiXian(@FieldMap Map<String, String> params);

    //银行卡
    @FormUrlEncoded
    @POST("front/ucenter/bank/add.php")
    Observable<BaseResponse<Object>> addBankCard(@FieldMap Map<String, String> params);

    /**
     * Same form shape and Object reply type as addBankCard.
     */
    @FormUrlEncoded
    @POST("front/ucenter/bank/edit.php")
    Observable<BaseResponse<Object>> editBankCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("front/ucenter/bank/delete.php")
    Observable<BaseResponse<Object>> delBankCard(@FieldMap Map<String, String> params);

    /**
     * Form post with an Object reply type, like the other bank card calls.
     */
    @FormUrlEncoded
    @POST("front/ucenter/bank/check.php")
    Observable<BaseResponse<Object>> checkBankCard(@FieldMap Map<String, String> params);

    /**
     * GET with no parameters, returning the list of BankNameBean.
     */
    @GET("front/ucenter/bank/bankNames.php")
    Observable<BaseResponse<List<BankNameBean>>> getBankNameList();
}
