// Stand-in for Kuaiqian FusedPay's com.kuaiqian.fusedpay.entity.FusedPayResult (status and message
// of a payment).
package com.kuaiqian.fusedpay.entity;

public class FusedPayResult {
    private final String resultStatus;
    private final String resultMessage;

    public FusedPayResult(String resultStatus, String resultMessage) {
        this.resultStatus = resultStatus;
        this.resultMessage = resultMessage;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    @Override
    public String toString() {
        return "FusedPayResult{resultStatus='" + resultStatus + "', resultMessage='" + resultMessage + "'}";
    }
}
