/*
 * No payload; each posted instance stands for one request to add a decimal place.
 */
package com.quamemex.fq.calculator.EventMessage;

/**
 * =============================================
 * 功能描述:加小数点的EventBus
 * =============================================
 */
public class PointPlusEvent {
    public PointPlusEvent() {
    }
}
