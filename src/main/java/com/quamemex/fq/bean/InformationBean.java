package com.quamemex.fq.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Five message slots, read from the JSON keys "1" to "5". Numeric keys cannot be Java field names,
 * hence the annotations.
 */
public class InformationBean implements Serializable {

    /**
     * Keep the Gson and fastjson names equal on each field so both parsers read the same key.
     */
    @SerializedName("1")
    @JSONField(name = "1")
    private MessageInfo one;
    @SerializedName("2")
    @JSONField(name = "2")
    private MessageInfo two;
    @SerializedName("3")
    @JSONField(name = "3")
    private MessageInfo three;
    @SerializedName("4")
    @JSONField(name = "4")
    private MessageInfo four;
    @SerializedName("5")
    @JSONField(name = "5")
    private MessageInfo five;

    public MessageInfo getOne() {
        return one;
    }

    public void setOne(MessageInfo one) {
        this.one = one;
    }

    public MessageInfo getTwo() {
        return two;
    }

    public void setTwo(MessageInfo two) {
        this.two = two;
    }

    public MessageInfo getThree() {
        return three;
    }

    public void setThree(MessageInfo three) {
        this.three = three;
    }

    public MessageInfo getFour() {
        return four;
    }

    public void setFour(MessageInfo four) {
        this.four = four;
    }

    public MessageInfo getFive() {
        return five;
    }

    public void setFive(MessageInfo five) {
        this.five = five;
    }

    /**
     * Unread count and latest message for one slot. It is a non-static inner class, so each
     * instance is tied to an enclosing InformationBean.
     */
    public class MessageInfo {

        private int noReadCount;
        private int lastTime;
        private String lastMsg;

        public int getNoReadCount() {
            return noReadCount;
        }

        public void setNoReadCount(int noReadCount) {
            this.noReadCount = noReadCount;
        }

        public int getLastTime() {
            return lastTime;
        }

        public void setLastTime(int lastTime) {
            this.lastTime = lastTime;
        }

        public String getLastMsg() {
            return lastMsg;
        }

        public void setLastMsg(String lastMsg) {
            this.lastMsg = lastMsg;
        }
    }
}
