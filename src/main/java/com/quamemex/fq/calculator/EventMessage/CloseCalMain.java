/*
 * Carries no fields, so its class alone identifies the event to whoever receives it.
 */
package com.quamemex.fq.calculator.EventMessage;

/**
 * =============================================
 * 功能描述: 关闭计算器主界面的事件
 * =============================================
 */
public class CloseCalMain {
    public CloseCalMain() {
    }
}
