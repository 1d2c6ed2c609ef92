// Stand-in for Kuaiqian FusedPay's com.kuaiqian.fusedpay.entity.FusedPayRequest (plain holder of a
// pay request: platform, the server's mpay info, and the activity the answer goes back to).
package com.kuaiqian.fusedpay.entity;

public class FusedPayRequest {
    private String platform;
    private String mpayInfo;
    private String callbackSchemeId;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getMpayInfo() {
        return mpayInfo;
    }

    public void setMpayInfo(String mpayInfo) {
        this.mpayInfo = mpayInfo;
    }

    public String getCallbackSchemeId() {
        return callbackSchemeId;
    }

    public void setCallbackSchemeId(String callbackSchemeId) {
        this.callbackSchemeId = callbackSchemeId;
    }
}
