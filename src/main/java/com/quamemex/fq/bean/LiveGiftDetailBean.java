/*
 * Serializable record of one received live gift: gift name, sender name, count, unit price,
 * percentage rate, total income, creation time and a unique number. Each value is stored and
 * returned unchanged by its accessor pair, so nothing ties the numbers together. Any relation
 * between them is up to whoever fills the object.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class LiveGiftDetailBean implements Serializable {
    private long createTime;
    private int amount;
    private double percentRate;
    /**
     * Stored as given; it is not computed here from price, amount and percentRate, so it can
     * disagree with them.
     */
    private double totalIncome;
    private String presentName;
    private double price;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    private String fromName;

    public String getPresentName() {
        return presentName;
    }

    public void setPresentName(String presentName) {
        this.presentName = presentName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public double getPercentRate() {
        return percentRate;
    }

    public void setPercentRate(double percentRate) {
        this.percentRate = percentRate;
    }


    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getUniqueNo() {
        return uniqueNo;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    /**
     * Declared after the accessors that use it; field order inside a class does not affect access,
     * so this works the same as declaring it at the top.
     */
    private String uniqueNo;
}
