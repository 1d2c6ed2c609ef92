/*
 * Wraps account, wallet, bank card, invite and sharing requests so that each operation is one
 * asynchronous method call. Each method gets a service object from the inherited doRxRequest,
 * calls one method on it, and hands the response to the caller's BaseRxObserver. Every method uses
 * the same chain: subscribe on the RxJava io scheduler, then move to the Android main thread
 * before any observer callback runs. The class has no fields, so calls do not depend on each other
 * and may come in any order; callers decide any sequence, such as asking for a code before logging
 * in with it. Only saveVisitor uses BuyApi; every other method uses UserApi.
 */
package com.quamemex.fq.model;

import com.quamemex.fq.api.BuyApi;
import com.quamemex.fq.api.UserApi;
import com.quamemex.fq.base.BaseModel;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.AppConfigBean;
import com.quamemex.fq.bean.BankNameBean;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.FXShopDetailBean;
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
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.bean.UserInfoData;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.bean.WxServiceBean;
import com.quamemex.fq.http.MultipartBuilder;
import com.quamemex.fq.ui.user.beans.Graduation;
import com.quamemex.fq.ui.user.beans.PayAgreementBean;
import com.quamemex.fq.ui.verificationcode.model.SmsCodeResult;
import com.welvoria.ll.git.base_logic.bean.login.LoginBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Every method calls the inherited doRxRequest with an interface class and chains onto the object
 * it returns, so this class holds no request state.
 */
public class UserModel extends BaseModel {

    //账号登陆
    public void getUserLoginData(Map<String, String> params, BaseRxObserver<LoginBean> observer) {
        // subscribeOn(Schedulers.io()) moves the network call off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) sends results back to it, so the observer can
        // update views directly. Without observeOn, callbacks would arrive on an io thread. The
        // login map goes to getUserLogin as given, with no check here, so an empty map is sent
        // unchanged.
        doRxRequest(UserApi.class)
                .getUserLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //退出登陆
    public void getOutLogin(BaseRxObserver<String> observer) {
        // Sends no arguments from this class. The observer gets a String result, and nothing here
        // catches errors, so a failure reaches the same observer through onError.
        doRxRequest(UserApi.class)
                .getOutLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //解绑
    public void getUnBind(BaseRxObserver<String> observer) {
        // Has the same no-argument shape as getOutLogin. Calling it twice sends two requests,
        // because nothing here tracks a request that is still running.
        doRxRequest(UserApi.class)
                .getUnBind()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //手机号验证码登陆
    public void getSmsLogin(Map<String, String> params, BaseRxObserver<LoginBean> observer) {
        // Returns the same LoginBean type as getUserLoginData, so password login and SMS login can
        // share one success handler.
        doRxRequest(UserApi.class)
                .getSmsLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //获取验证码
    public void getVerificationLogin(Map<String, String> params, BaseRxObserver<SmsCodeResult> observer) {
        // Returns a SmsCodeResult. This class does not link this request to the later login calls,
        // so callers must order them.
        doRxRequest(UserApi.class)
                .getVerificationLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //检测手机号是否存在
    public void getCheckPhoneExist(Map<String, String> params, BaseRxObserver<Integer> observer) {
        // Passes the Integer result through untouched; the server and the observer decide what it
        // means.
        doRxRequest(UserApi.class)
                .getCheckPhoneExist(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //验证码登陆
    public void getConfirmVerificationLogin(Map<String, String> params, BaseRxObserver<String> observer) {
        // Unlike getSmsLogin, this returns a String rather than a LoginBean, so it cannot replace
        // a completed login in code that expects user data.
        doRxRequest(UserApi.class)
                .getConfirmVerificationLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //手机号注册登陆
    public void getRegisterLogin(Map<String, String> params, BaseRxObserver<LoginBean> observer) {
        // Registration also returns a LoginBean, the same result type as the two login methods
        // above.
        doRxRequest(UserApi.class)
                .getRegisterLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //第三方登陆
    public void getThirdLogin(Map<String, String> params, BaseRxObserver<Integer> observer) {
        // Third-party login returns an Integer instead of a LoginBean; the observer decides any
        // next step, such as calling getThirdBind.
        doRxRequest(UserApi.class)
                .getThirdLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //绑定账号
    public void getThirdBind(Map<String, String> params, BaseRxObserver<String> observer) {
        // Binding returns a String and, like the other calls, sends the caller's map as it is.
        doRxRequest(UserApi.class)
                .getThirdBind(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //获取用户信息
    public void getUserInfo(BaseRxObserver<UserInfoBean> observer) {
        // Only this method adds a fixed argument: it passes the literal "app" to getUserInfo on
        // every call, so callers cannot choose another value through it.
        doRxRequest(UserApi.class)
                .getUserInfo("app")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 领取优惠券页面信息
    public void getCouponDeal(String couponId, BaseRxObserver<PayAgreementBean> observer) {
        // Passes couponId as a plain String, not in a map, and forwards a null id unchanged.
        doRxRequest(UserApi.class)
                .getCouponDeal(couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //获取用户毕业状态
    public void getLastOrderGraduation(BaseRxObserver<Graduation> observer) {
        // Takes no input and returns a Graduation object, delivered on the main thread.
        doRxRequest(UserApi.class)
                .getLastOrderGraduation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes no input and returns a SingleBean, while the two gold detail calls below need a map
     * from the caller.
     */
    public void getUserGold(BaseRxObserver<SingleBean> observer) {
        doRxRequest(UserApi.class)
                .getUserGold()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Declares its result as MyGoldRtnBean. getUserGoldDetail below declares Object, so callers of
     * that one must cast the result or ignore it.
     */
    public void getUserGoldConsumDetail(Map<String, String> params, BaseRxObserver<MyGoldRtnBean> observer) {
        doRxRequest(UserApi.class)
                .getUserGoldConsumDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getUserGoldDetail(Map<String, String> params, BaseRxObserver<Object> observer) {
        doRxRequest(UserApi.class)
                .getUserGoldDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns a CommonBean, while saveGoldPassWord and updataGoldPassWord return Object. The three
     * calls are independent, and this class does not require a check before a save or an update.
     */
    public void checkGoldPassWord(Map<String, String> params, BaseRxObserver<CommonBean> observer) {
        doRxRequest(UserApi.class)
                .checkGoldPassWord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void saveGoldPassWord(Map<String, String> params, BaseRxObserver<Object> observer) {
        doRxRequest(UserApi.class)
                .saveGoldPassWord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The method name updataGoldPassWord is spelled the same in UserApi, so renaming one means
     * renaming both.
     */
    public void updataGoldPassWord(Map<String, String> params, BaseRxObserver<Object> observer) {
        doRxRequest(UserApi.class)
                .updataGoldPassWord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the map as it is and returns Object; the response body has no type at this level.
     */
    public void userValInfo(Map<String, String> params, BaseRxObserver<Object> observer){
        doRxRequest(UserApi.class)
                .userValInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * getModifyPwd returns Object, while getForgetPassWord below returns String, so their
     * observers are not interchangeable.
     */
    public void getModifyPwd(Map<String, String> params, BaseRxObserver<Object> observer) {
        doRxRequest(UserApi.class)
                .getModifyPwd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getForgetPassWord(Map<String, String> params, BaseRxObserver<String> observer) {
        doRxRequest(UserApi.class)
                .getForgetPassWord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * MultipartBuilder.filesToMultipartBody and the upLoadFile call run at once on the calling
     * thread, outside subscribeOn. If the caller is the main thread, that work blocks it. Only the
     * subscription to the returned stream moves to the io scheduler.
     */
    public void upLoadFile(File file, BaseRxObserver<UploadBean> observer) {
        MultipartBody multipartBody = MultipartBuilder.filesToMultipartBody(file);
        doRxRequest(UserApi.class)
                .upLoadFile(multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Both authentication calls take a map and return Object, and neither checks the map before
     * sending it.
     */
    public void authentication(Map<String, String> params, BaseRxObserver<Object> observer) {
        doRxRequest(UserApi.class)
                .authentication(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getUserAuthentication(Map<String, String> params, BaseRxObserver<Object> observer) {

        doRxRequest(UserApi.class)
                .getUserAuthentication(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * changeNickName and changeHeader return Object. Only changePersonInfo below returns
     * UserInfoData, so after the first two, callers needing fresh profile data must call
     * getUserInfo.
     */
    public void changeNickName(Map<String, String> params, BaseRxObserver<Object> observer) {

        doRxRequest(UserApi.class)
                .changeNickName(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void changeHeader(Map<String, String> params, BaseRxObserver<Object> observer) {

        doRxRequest(UserApi.class)
                .changeHeader(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Delivers the UserInfoData result straight to the observer; this class keeps no copy of it.
     */
    public void changePersonInfo(Map<String, String> params, BaseRxObserver<UserInfoData> observer) {

        doRxRequest(UserApi.class)
                .changePersonInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 获取分享参数
    public void getShareParam(Map<String, String> params, BaseRxObserver<ShareInfoBean> observer) {
        // getShareParam and getShareImage take the same kind of map and both return ShareInfoBean;
        // they differ only in which UserApi method they call.
        doRxRequest(UserApi.class)
                .getShareParam(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 获取图片分享参数
    public void getShareImage(Map<String, String> params, BaseRxObserver<ShareInfoBean> observer) {
        doRxRequest(UserApi.class)
                .getShareImage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 获取店铺首页数据
    public void getShopIndex(Map<String, String> params, BaseRxObserver<ShopAllListBean> observer) {
        // Returns a ShopAllListBean built from the caller's map; this class does not page or merge
        // results.
        doRxRequest(UserApi.class)
                .getShopIndex(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 获取钱包收益提现详情
    public void getDetailTiXian(Map<String, String> params, BaseRxObserver<TXShopDetailBean> observer) {
        // The wallet detail calls for withdrawals, distribution and live gifts each take a map and
        // return their own bean type.
        doRxRequest(UserApi.class)
                .getDetailTiXian(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 获取钱包收益分销明细
    public void getDetailFenXiao(Map<String, String> params, BaseRxObserver<FXShopDetailBean> observer) {
        doRxRequest(UserApi.class)
                .getDetailFenXiao(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 获取钱包收益可提现金额
    public void getShopDetailMoney(BaseRxObserver<ShopMoneyBean> observer) {
        // Takes no map, unlike the other wallet calls, and returns a ShopMoneyBean.
        doRxRequest(UserApi.class)
                .getShopDetailMoney()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 获取钱包收益直播送礼
    public void getDetailLiveGift(Map<String, String> params, BaseRxObserver<LiveGiftDetailRtn> observer) {
        doRxRequest(UserApi.class)
                .getDetailLiveGift(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 钱包收益-去提现
    public void goTiXian(Map<String, String> params, BaseRxObserver<Object> observer) {
        // Each call sends a separate withdrawal request and returns Object; this class keeps no
        // record of earlier calls.
        doRxRequest(UserApi.class)
                .goTiXian(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 添加银行卡
    public void addBankCard(Map<String, String> params, BaseRxObserver<Object> observer) {
        doRxRequest(UserApi.class)
                .addBankCard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 修改银行卡
    public void editBankCard(Map<String, String> params, BaseRxObserver<Object> observer) {
        // Adding, editing and deleting a bank card are separate calls with the same shape, each
        // taking a map and returning Object.
        doRxRequest(UserApi.class)
                .editBankCard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 删除银行卡
    public void delBankCard(Map<String, String> params, BaseRxObserver<Object> observer) {
        doRxRequest(UserApi.class)
                .delBankCard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 获取银行列表
    public void getBankNameList(BaseRxObserver<List<BankNameBean>> observer) {
        // Delivers a List<BankNameBean> to the observer. Nothing here caches it, so each call
        // fetches the list again.
        doRxRequest(UserApi.class)
                .getBankNameList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 获取银行卡号验证银行卡是否正确
    public void checkBankCard(Map<String, String> params, BaseRxObserver<Object> observer) {
        // Returns Object, so the observer must read the check result from the raw value.
        doRxRequest(UserApi.class)
                .checkBankCard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 更换手机号码
    public void modifyPhone(Map<String, String> params, BaseRxObserver<Object> observer) {
        // Sends the map for a phone change as it is; no earlier verification call is required in
        // this class.
        doRxRequest(UserApi.class)
                .modifyPhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns a list of AppConfigBean and takes no input. Nothing stores the list, so callers that
     * need the config later must keep it themselves.
     */
    public void getAppConfigs(BaseRxObserver<List<AppConfigBean>> observer) {
        doRxRequest(UserApi.class)
                .getAppConfigs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns a list of InviteMessageTemplateBean, delivered on the main thread.
     */
    public void getMessageTemplate(Map<String, String> params, BaseRxObserver<List<InviteMessageTemplateBean>> observer) {
        doRxRequest(UserApi.class)
                .getMessageTemplate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns a list of InviteHistoryBean for the fields in the caller's map.
     */
    public void getInviteHistory(Map<String, String> params, BaseRxObserver<List<InviteHistoryBean>> observer) {
        doRxRequest(UserApi.class)
                .getInviteHistory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The public name getPosterQr calls UserApi.getInvitePosterQr. The names differ, so search for
     * both when following the poster flow.
     */
    public void getPosterQr(Map<String, String> params, BaseRxObserver<InvitePosterQrBean> observer) {
        doRxRequest(UserApi.class)
                .getInvitePosterQr(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 获取服务号信息
    public void getWXServiceInfo(BaseRxObserver<WxServiceBean> observer) {
        // Takes no input and returns a WxServiceBean.
        doRxRequest(UserApi.class)
                .getWXServiceInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 保存短信消息日志
     */
    public void SaveMessageLog(Map<String, String> params, BaseRxObserver<Object> observer) {
        // The capitalised name SaveMessageLog matches the UserApi method it calls.
        doRxRequest(UserApi.class)
                .SaveMessageLog(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * (邀请好友）获取验证码时验证手机号码是否被邀请过
     */
    public void checkPhoneNumberInvite(Map<String, String> params, BaseRxObserver<Object> observer) {
        // Returns Object, so whether a number was already invited must be read from the raw
        // result.
        doRxRequest(UserApi.class)
                .checkPhoneNumberInvite(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * One-click login returns OneLoginBean rather than LoginBean, so handlers written for
     * getUserLoginData do not fit it directly.
     */
    public void getOnceClickLogin(Map<String, String> params,BaseRxObserver<OneLoginBean> observer) {
        doRxRequest(UserApi.class)
                .getOnceClickLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 保存访客信息
     */
    public void saveVisitor(Map<String, Object> params, BaseRxObserver<VisitorBean> observer) {
        // This is the only call through BuyApi and the only one taking Map<String, Object>, so
        // numbers and other non-string values can be sent without converting them first.
        doRxRequest(BuyApi.class)
                .saveVisitor(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
