/*
 * Holds one gold record: a descp text, a time as a long, and an amount kept as a String. The
 * amount is stored exactly as given and is never summed or parsed here.
 */
package com.quamemex.fq.bean;

public class MyGoldBean {

    private String descp;
    private long time;
    private String amount;

    public String getDescp() {
        return descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
