package com.quamemex.fq.calculator.bean;

import java.io.Serializable;

public class BankBean implements Serializable {
    /**
     * These are public fields assigned directly, and every number starts at 0.
     */
    public double N;//期数(Number)
    public double I;//收益率(InterestRate)         每期收益率
    public double PV;//现值(PresentValue)
    public double PMT;//支付(Payment)
    public double FV;//未来值(FutureValue)
    public boolean isStart;//true:期末   false:期初
}
