package com.quamemex.fq.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.WXPayBean;
import com.quamemex.fq.listener.AppPayListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a payment in the payment app. Nothing here reports a payment as done: WeChat answers
 * through WechatPayEntryActivity, and the pages then ask the server for the order state.
 * Alipay's answer likewise only makes the page ask the server.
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
     * Hands the signed order to Alipay's SDK, which blocks until the user leaves Alipay, so it
     * runs off the main thread. Whatever Alipay answers, the page is told on the main thread and
     * asks the server for the order state.
     */
    public void aliPay(Activity activity, String orderInfo) {
        new Thread(() -> {
            new PayTask(activity).payV2(orderInfo, true);
            new Handler(Looper.getMainLooper()).post(() -> {
                AppPayListener.OnAliPayStatusListener listener = AppPayListener.getInstance().getOnAliPayStatusListener();
                if (listener != null) listener.weAliPaySuccess();
            });
        }).start();
    }
}
