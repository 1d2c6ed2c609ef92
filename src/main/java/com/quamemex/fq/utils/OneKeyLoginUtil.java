package com.quamemex.fq.utils;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * One-key login through the carrier gateway (Aliyun's PhoneNumberAuthHelper). That service can't
 * be had here (see the stand-in of PhoneNumberAuthHelper): every token request is refused as "the
 * environment does not support one-key login", and the user logs in with password or SMS code.
 */
public class OneKeyLoginUtil {

    private static volatile OneKeyLoginUtil mInstance;

    /**
     * Never set: no helper instance can be created without the carrier SDK.
     */
    private PhoneNumberAuthHelper mAlicomAuthHelper;

    private onOneKeyLoginCallBack callBack;

    public interface onOneKeyLoginCallBack {
        void callUpAuthorizationPageSucceed();

        void onGetAliTokenSucceed(String token);

        void onCheckEnvAvailable(boolean available);

        void onAliSdkFailedReson(String tag);
    }

    private OneKeyLoginUtil() {
    }

    public static OneKeyLoginUtil getmInstance() {
        if (mInstance == null) {
            synchronized (OneKeyLoginUtil.class) {
                if (mInstance == null) {
                    mInstance = new OneKeyLoginUtil();
                }
            }
        }
        return mInstance;
    }

    public OneKeyLoginUtil initAlicomAuthHelper() {
        return this;
    }

    public OneKeyLoginUtil addOnOneKeyLoginCallBack(onOneKeyLoginCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Refused: the environment check fails and no token is issued.
     */
    public void getAccessToken() {
        if (callBack == null) return;
        callBack.onCheckEnvAvailable(false);
        callBack.onAliSdkFailedReson("当前环境不支持一键登录");
    }

    /**
     * No authorisation page is ever shown, so there is nothing to close.
     */
    public void quitLoginPage() {
    }
}
