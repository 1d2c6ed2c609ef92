/*
 * Starts third-party SDK login through IWXAPI and stores the callbacks for its result. wxLogin
 * creates the API client once with the application context, registers the app id on every call,
 * and either shows a toast when the client app is missing or sends a SendAuth request. The two
 * listeners are only stored here; no code in this class calls them, and other code reads them
 * through the getters.
 */
package com.quamemex.fq.utils;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.GeTuiBean;
import com.quamemex.fq.bean.WxResultBean;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginUtils {
    private IWXAPI api;
    private static LoginUtils mInstance;
    private OnWxLoginListener onWxLoginListener;
    private OnReLoginListener onReLoginListener;

    private LoginUtils() {
    }

    public static LoginUtils getInstance() {
        if (mInstance == null) {
            synchronized (LoginUtils.class) {
                if (mInstance == null) {
                    mInstance = new LoginUtils();
                }
            }
        }
        return mInstance;
    }

    public void wxLogin() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(AppUtils.getmInstance().getContext(), "YOUR_WX_APP_ID", false);
        }
        // Registration is repeated on each login, not only when the client is first created.
        api.registerApp("YOUR_WX_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您的设备未安装微信客户端");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // state is returned with the authorization response, so the reply can be matched to
            // this request.
            req.state = "com.quamemex.fq";
            api.sendReq(req);
        }
    }

    public void setOnWxLoginListener(OnWxLoginListener l) {
        onWxLoginListener = l;
    }

    public OnWxLoginListener getOnWxLoginListener() {
        return onWxLoginListener;
    }

    public void setOnReLoginListener(OnReLoginListener l){
        this.onReLoginListener =l;
    }

    public OnReLoginListener getOnReLoginListener() {
        return onReLoginListener;
    }

    /**
     * Describes the login lifecycle: a start callback, then either success with the result bean or
     * failure with a message.
     */
    public interface OnWxLoginListener {
        void onLogonWXSuccess(WxResultBean mWxResultBean);

        void onLogonWXFail(String err);

        void onLoginWXStar();
    }

    public interface OnReLoginListener{
        void onReLogin(GeTuiBean mGeTuiBean);
    }
}
