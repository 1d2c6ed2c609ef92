/*
 * Pairs a patch order number with the number of the order it relates to; both are plain strings
 * stored and returned unchanged.
 */
package com.quamemex.fq.bean;

public class PatchOrderBean {
    private String patchOrderNo;
    private String oldOrderNo;

    public String getPatchOrderNo() {
        return patchOrderNo;
    }

    public void setPatchOrderNo(String patchOrderNo) {
        this.patchOrderNo = patchOrderNo;
    }

    public String getOldOrderNo() {
        return oldOrderNo;
    }

    public void setOldOrderNo(String oldOrderNo) {
        this.oldOrderNo = oldOrderNo;
    }
}
