/*
 * One contact entry: an int id, a name and a phoneNumber string kept as given with no format
 * check. The id defaults to 0 and the strings to null.
 */
package com.quamemex.fq.bean;

public class InvitePhoneNumberBean {

    private int id;
    private String name;
    private String phoneNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
