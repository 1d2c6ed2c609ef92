/*
 * Wraps a single int groupStatus, which reads 0 until setGroupStatus gives it another value.
 */
package com.quamemex.fq.bean;

public class FoundGroupInfoBean {

    private int groupStatus;

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }
}
