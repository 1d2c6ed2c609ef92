/*
 * Carries nothing, so receivers only need to match on this type to restart.
 */
package com.quamemex.fq.calculator.EventMessage;

/**
 * =============================================
 * 功能描述: 重新开始计算
 * =============================================
 */
public class ReplayEvent {

    public ReplayEvent() {

    }
}
