/*
 * Pairs a bank name with its code and a small icon string. All three are held as set and start
 * null, and nothing here keeps the name and code consistent.
 */
package com.quamemex.fq.bean;

public class BankNameBean {

    private String bankName;
    private String bankCode;
    private String smallIcon;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }
}
