// Stand-in for Kuaiqian FusedPay's com.kuaiqian.fusedpay.sdk.IFusedPayEventHandler.
package com.kuaiqian.fusedpay.sdk;

import com.kuaiqian.fusedpay.entity.FusedPayResult;

public interface IFusedPayEventHandler {
    void onResponse(FusedPayResult result);
}
