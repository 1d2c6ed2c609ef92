/*
 * Holds one logistics entry as three strings: tag, status and time, with time kept as text rather
 * than a number. It is Serializable so it can sit in MyOrderListBean's expressdata list when that
 * order is serialized.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class LogisticsBean implements Serializable {

    private String tag;
    private String status;
    private String time;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
