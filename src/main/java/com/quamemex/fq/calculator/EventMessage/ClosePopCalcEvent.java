/*
 * Holds no data; receivers react to the arrival of an instance of this type alone.
 */
package com.quamemex.fq.calculator.EventMessage;

/**
 * =============================================
 * 功能描述:关闭计算器作用
 * =============================================
 */
public class ClosePopCalcEvent {
    public ClosePopCalcEvent() {

    }
}
