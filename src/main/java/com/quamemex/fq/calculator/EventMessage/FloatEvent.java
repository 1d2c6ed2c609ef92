/*
 * A field-free event whose type is the only information it delivers.
 */
package com.quamemex.fq.calculator.EventMessage;

/**
 * =============================================
 * 功能描述:悬浮窗事件
 * =============================================
 */
public class FloatEvent {
    public FloatEvent() {
    }
}
