/*
 * Plain holder of a company's entName and numeric id; id reads 0 until it is set.
 */
package com.quamemex.fq.ui.user.beans;

public class CompanyBean {

    private String entName;
    private long id;

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
