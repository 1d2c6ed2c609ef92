/*
 * Room entity for msgUserTable whose rows are identified by the pair (userId, loginId). One
 * counterpart seen under two different logins therefore gives two rows, and writing the same pair
 * again targets the same row. Every field has a plain getter and setter with no logic, and Room
 * reads and writes the columns through them. Being Serializable, a whole instance can be put into
 * an Intent or Bundle.
 */
package com.quamemex.fq.database.table;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import java.io.Serializable;

/**
 * One chat window in msgUserTable: the counterpart (user*) as seen by the signed-in user (login*),
 * with the latest message text, its time and type, and the number of unread messages. The
 * customer-service fields (welcome word, phone, WeChat) come from the service desk and are sent as
 * welcome messages when the window opens.
 */
@Entity(tableName = "msgUserTable", primaryKeys = {"userId", "loginId"})
public class MsgUserVo implements Serializable {

    // First half of the composite key. Room requires key columns to be non-null, so it starts as
    // an empty string rather than null.
    @NonNull
    private String userId = "";

    private String userName;

    private String userHead;

    // Second half of the composite key, with the same non-null rule and empty-string default as
    // userId.
    @NonNull
    private String loginId = "";

    private String loginName;

    private String loginHead;

    // Boxed, so a row may hold no type at all, and any caller that unboxes it must handle null.
    private Integer msgType;

    // Boxed Long that may be null, so sorting or comparing by time needs a null check first.
    private Long timestamp;

    private String latestMsg;

    // Primitive int, so a new instance starts with 0 unread.
    private int unreadNum;

    private String wecomeWord;

    private String servicePhone;

    private String wxchatNo;

    private String wxchatQRCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginHead() {
        return loginHead;
    }

    public void setLoginHead(String loginHead) {
        this.loginHead = loginHead;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getLatestMsg() {
        return latestMsg;
    }

    public void setLatestMsg(String latestMsg) {
        this.latestMsg = latestMsg;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public String getWecomeWord() {
        return wecomeWord;
    }

    public void setWecomeWord(String wecomeWord) {
        this.wecomeWord = wecomeWord;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getWxchatNo() {
        return wxchatNo;
    }

    public void setWxchatNo(String wxchatNo) {
        this.wxchatNo = wxchatNo;
    }

    public String getWxchatQRCode() {
        return wxchatQRCode;
    }

    public void setWxchatQRCode(String wxchatQRCode) {
        this.wxchatQRCode = wxchatQRCode;
    }


}
