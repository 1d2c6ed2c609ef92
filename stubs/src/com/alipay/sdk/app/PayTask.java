// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, which hands a signed order to the
// Alipay app (or its web cashier) and blocks until the user leaves it. There is no Alipay here:
// every order comes back unpaid, as when the user leaves the cashier without paying.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Alipay's answer: resultStatus 6001 (cancelled by the user), no result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
