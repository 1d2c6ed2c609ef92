/*
 * One invited person's record: an int status alongside statusDesc text, plus nickName and phone
 * strings. status and statusDesc are set independently, so nothing here keeps them in step.
 */
package com.quamemex.fq.bean;

public class InviteHistoryBean {

    private int status;
    private String nickName;
    private String phone;
    private String statusDesc;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
