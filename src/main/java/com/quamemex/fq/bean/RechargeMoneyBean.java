/*
 * Pairs a goldCount with a moneyCount, both doubles, plus a selected flag that callers toggle with
 * setSelected.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class RechargeMoneyBean implements Serializable {
    private boolean selected = false;
    private double goldCount;
    private double moneyCount;

    /**
     * This is the only constructor, so code must supply all three values. The selected argument
     * replaces the field's false initializer.
     */
    public RechargeMoneyBean(boolean selected, double goldCount, double moneyCount) {
        this.selected = selected;
        this.goldCount = goldCount;
        this.moneyCount = moneyCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public double getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(double goldCount) {
        this.goldCount = goldCount;
    }

    public double getMoneyCount() {
        return moneyCount;
    }

    public void setMoneyCount(double moneyCount) {
        this.moneyCount = moneyCount;
    }
}
