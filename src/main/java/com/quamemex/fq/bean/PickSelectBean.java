/*
 * Records one pick: a type code, a desc text and a position. All are plain fields, and position
 * defaults to 0 when unset.
 */
package com.quamemex.fq.bean;

public class PickSelectBean {

    private int type;
    private String desc;
    private int position;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
