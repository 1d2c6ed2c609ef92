/*
 * The one constructor sets all three public fields, and they stay writable afterwards.
 */
package com.quamemex.fq.bean;

public class MyListBean {

    public int icon;
    public String name;
    public String number;

    public MyListBean(int icon, String name, String number) {
        this.icon = icon;
        this.name = name;
        this.number = number;
    }
}
