/*
 * Receives callbacks from the WeChat SDK and forwards the outcome of a launched mini program to
 * the app-wide pay status listener. onCreate creates the API object and hands it the launch
 * intent, and onNewIntent reuses that object for later intents. onResp maps the mini program's
 * extMsg to success, cancel or failure, then closes the activity. Any exception while handling an
 * intent is logged and also closes the activity.
 */
package com.quamemex.fq.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.quamemex.fq.listener.AppPayListener;
import com.kuaiqian.fusedpay.utils.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI mWechatApi;
    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        LogUtil.i("WechatPayEntryActivity onCreate");
        try {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            // Kept in a field so onNewIntent can pass later intents to the same API object.
            mWechatApi = iwxapi;
            iwxapi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            LogUtil.e("handle wechat intent error", e);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.i("WechatPayEntryActivity onNewIntent");
        try {
            // Updates getIntent so it matches the intent being handled.
            setIntent(intent);
            mWechatApi.handleIntent(intent, this);
        } catch (Exception e) {
            LogUtil.e("handle wechat intent error", e);
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    // 处理微信支付结果
    @Override
    public void onResp(BaseResp baseResp) {
        // Logs the whole response as JSON before any type check.
        Log.i( "tag", "微信支付 快钱=" + JSON.toJSONString(baseResp));
        try {
            // 19: response of launching a WeChat mini program
            if (baseResp.getType() == 19) {
                String extraData = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
                Log.i( "tag", "extraData=" + extraData);
                // "success" calls weChatPaySuccess and "cancel" reports a fixed cancel message.
                // Any other text, null included, is passed on as the failure reason.
                if ("success".equals(extraData)) {
                    AppPayListener.getInstance().getOnWeChatPayStatusListener().weChatPaySuccess();
                } else if ("cancel".equals(extraData)) {
                    AppPayListener.getInstance().getOnWeChatPayStatusListener().wechatPayFailed("支付已取消");
                } else {
                    AppPayListener.getInstance().getOnWeChatPayStatusListener().wechatPayFailed(extraData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs for every response, whatever its type and even if a listener call throws, so
            // the activity closes after each reply.
            finish();
        }
    }
}
