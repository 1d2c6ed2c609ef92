/*
 * Process-wide holder for one WeChat pay status listener and one Alipay status listener, reached
 * through getInstance. A caller that registers a callback with a setter and another that fetches
 * it with the getter share the same object, which lets them talk without direct references. Each
 * setter replaces the previous listener rather than adding to it, and each getter returns null
 * until its listener has been set, so callers must check before invoking it.
 */
package com.quamemex.fq.listener;

public class AppPayListener {
    private static AppPayListener mInstance;

    private OnWeChatPayStatusListener onWeChatPayStatusListener;
    private OnAliPayStatusListener onAliPayStatusListener;

    private AppPayListener() {
    }

    public static AppPayListener getInstance() {
        // Double-checked lazy creation: the lock is taken only while no instance exists yet, and
        // the second check stops two threads that both passed the first one from each building an
        // instance.
        if (mInstance == null) {
            synchronized (AppPayListener.class) {
                if (mInstance == null) {
                    mInstance = new AppPayListener();
                }
            }
        }
        return mInstance;
    }

    public OnWeChatPayStatusListener getOnWeChatPayStatusListener() {
        return onWeChatPayStatusListener;
    }

    public void setOnWeChatPayStatusListener(OnWeChatPayStatusListener onWeChatPayStatusListener) {
        this.onWeChatPayStatusListener = onWeChatPayStatusListener;
    }


    public OnAliPayStatusListener getOnAliPayStatusListener() {
        return onAliPayStatusListener;
    }

    public void setOnAliPayStatusListener(OnAliPayStatusListener onAliPayStatusListener) {
        this.onAliPayStatusListener = onAliPayStatusListener;
    }

    public interface OnWeChatPayStatusListener {
        void weChatPaySuccess();

        void wechatPayFailed(String message);
    }

    public interface OnAliPayStatusListener {
        void weAliPaySuccess();

        void onNotInstallWx();
    }
}
