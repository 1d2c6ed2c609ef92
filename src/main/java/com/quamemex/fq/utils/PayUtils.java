package com.quamemex.fq.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.WXPayBean;
import com.quamemex.fq.listener.AppPayListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

/**
 * Starts a payment in the payment app. Nothing here reports a payment as done: WeChat answers
 * through WechatPayEntryActivity, and the pages then ask the server for the order state.
 * Alipay's SDK is not part of this build: an Alipay request is answered "not paid" (the order
 * stays unpaid and can be paid another way).
 */
public class PayUtils {

    private static volatile PayUtils mInstance;

    private PayUtils() {
    }

    public static PayUtils getInstance() {
        if (mInstance == null) {
            synchronized (PayUtils.class) {
                if (mInstance == null) {
                    mInstance = new PayUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Hands the prepaid order the server made to the WeChat app.
     */
    public void wxPay(WXPayBean wxPayBean) {
        AppPayListener.OnWeChatPayStatusListener listener = AppPayListener.getInstance().getOnWeChatPayStatusListener();
        if (wxPayBean == null || TextUtils.isEmpty(wxPayBean.getAppid())) {
            if (listener != null) listener.wechatPayFailed("支付信息有误");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(AppUtils.getmInstance().getContext(), wxPayBean.getAppid());
        if (!api.isWXAppInstalled()) {
            if (listener != null) listener.wechatPayFailed("您的设备未安装微信客户端");
            return;
        }
        api.registerApp(wxPayBean.getAppid());
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppid();
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepayid();
        request.packageValue = wxPayBean.getWechatpackage();
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp = wxPayBean.getTimestamp();
        request.sign = wxPayBean.getSign();
        if (!api.sendReq(request) && listener != null) {
            listener.wechatPayFailed("微信支付调起失败");
        }
    }

    /**
     * Alipay cannot be reached from this build: the order is left unpaid.
     */
    public void aliPay(Activity activity, String orderInfo) {
        ToastUtils.show("支付宝支付暂不可用，请选择其他支付方式");
    }
}
