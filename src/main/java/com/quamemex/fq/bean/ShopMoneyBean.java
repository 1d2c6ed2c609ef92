/*
 * Holds three double amounts: thismonthmoney, canmoney and allmoney. Each has a plain getter and
 * setter, and none is derived from the others, so they agree only when the code filling the bean
 * sets them consistently.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class ShopMoneyBean implements Serializable {
    private double thismonthmoney;
    private double canmoney;
    private double allmoney;


    public double getThismonthmoney() {
        return thismonthmoney;
    }

    public void setThismonthmoney(double thismonthmoney) {
        this.thismonthmoney = thismonthmoney;
    }

    public double getCanmoney() {
        return canmoney;
    }

    public void setCanmoney(double canmoney) {
        this.canmoney = canmoney;
    }

    public double getAllmoney() {
        return allmoney;
    }

    public void setAllmoney(double allmoney) {
        this.allmoney = allmoney;
    }
}
