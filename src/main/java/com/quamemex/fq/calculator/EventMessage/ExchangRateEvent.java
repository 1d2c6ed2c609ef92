/*
 * Pairs a conversion type string with an exchange-rate bean so both travel together as one event
 * object. Each has a getter and a setter, and the type starts as an empty string until the
 * constructor overwrites it.
 */
package com.quamemex.fq.calculator.EventMessage;

import com.quamemex.fq.calculator.bean.ExchangRateBean;

/**
 * =============================================
 * 功能描述:汇率转换事件
 * =============================================
 */
public class ExchangRateEvent {

    /**
     * 汇率转换类型
     **/
    private String mType = "";

    private ExchangRateBean exchangRateBean;

    public ExchangRateEvent(String mType, ExchangRateBean exchangRateBean) {
        // A null argument replaces the empty-string default, so getmType can return null.
        this.mType = mType;
        this.exchangRateBean = exchangRateBean;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public ExchangRateBean getExchangRateBean() {
        return exchangRateBean;
    }

    public void setExchangRateBean(ExchangRateBean exchangRateBean) {
        this.exchangRateBean = exchangRateBean;
    }
}
