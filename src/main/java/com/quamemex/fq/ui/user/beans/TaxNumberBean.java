/*
 * Holds two strings, oploc and uncid, with plain getters and setters; both stay null until set.
 */
package com.quamemex.fq.ui.user.beans;

public class TaxNumberBean {

    private String oploc;
    private String uncid;

    public String getOploc() {
        return oploc;
    }

    public void setOploc(String oploc) {
        this.oploc = oploc;
    }

    public String getUncid() {
        return uncid;
    }

    public void setUncid(String uncid) {
        this.uncid = uncid;
    }
}
