/*
 * Opening-notice event carrying only an int msgCode; it does not extend BaseEvenBusBean.
 */
package com.quamemex.fq.evenBus;

public class OpeningNoticeData {
    public int msgCode;

}
