/*
 * No payload; each posted instance stands for one request to remove a decimal place.
 */
package com.quamemex.fq.calculator.EventMessage;

/**
 * =============================================
 * 功能描述: 减小数点的EventBus
 * =============================================
 */
public class PointReduceEvent {
    public PointReduceEvent() {
    }
}
