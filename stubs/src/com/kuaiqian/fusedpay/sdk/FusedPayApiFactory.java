// Stand-in for Kuaiqian FusedPay's com.kuaiqian.fusedpay.sdk.FusedPayApiFactory. No Kuaiqian, Alipay
// or WeChat service can be reached here, so no payment is ever made: pay() goes straight back to
// the request's callback activity (callbackSchemeId, a class name of this app) with an "unpaid"
// answer, and handleIntent() hands that answer to the handler. Intents that carry no answer are
// ignored, as the SDK ignores intents that are not its own.
package com.kuaiqian.fusedpay.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kuaiqian.fusedpay.entity.FusedPayRequest;
import com.kuaiqian.fusedpay.entity.FusedPayResult;
import com.kuaiqian.fusedpay.utils.LogUtil;

public class FusedPayApiFactory {
    static final String EXTRA_STATUS = "com.kuaiqian.fusedpay.standin.STATUS";
    static final String EXTRA_MESSAGE = "com.kuaiqian.fusedpay.standin.MESSAGE";
    /** Not one of the success codes the app checks ("0", "100"). */
    static final String STATUS_UNPAID = "-1";
    static final String MESSAGE_UNPAID = "支付未完成";

    public static IFusedPayApi createPayApi(Context context) {
        return new StandInPayApi(context);
    }

    public static IFusedPayApi createPayApi(Activity activity) {
        return new StandInPayApi(activity);
    }

    private static class StandInPayApi implements IFusedPayApi {
        private final Context context;

        StandInPayApi(Context context) {
            this.context = context;
        }

        @Override
        public void pay(FusedPayRequest request) {
            if (context == null || request == null || TextUtils.isEmpty(request.getCallbackSchemeId())) {
                LogUtil.i("pay request without callback, nothing to answer");
                return;
            }
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), request.getCallbackSchemeId());
            intent.putExtra(EXTRA_STATUS, STATUS_UNPAID);
            intent.putExtra(EXTRA_MESSAGE, MESSAGE_UNPAID);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (RuntimeException e) {
                LogUtil.e("cannot return to " + request.getCallbackSchemeId(), e);
            }
        }

        @Override
        public void handleIntent(Intent intent, IFusedPayEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_STATUS)) {
                return;
            }
            handler.onResponse(new FusedPayResult(intent.getStringExtra(EXTRA_STATUS),
                    intent.getStringExtra(EXTRA_MESSAGE)));
        }
    }
}
