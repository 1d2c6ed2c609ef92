/*
 * Holds one entry keyed by groupId and skuId, with a nickName, a headImgUrl, a lackNum and an
 * endTime. A nested static class carries only the groupId and skuId pair.
 */
package com.quamemex.fq.bean;

public class PinTFoundListBean {

    private String groupId;
    private String skuId;
    private String nickName;
    private String headImgUrl;
    /**
     * lackNum is an int with no floor; nothing here stops it from reaching zero or going below.
     */
    private int lackNum;
    /** Unix seconds. */
    private long endTime;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getLackNum() {
        return lackNum;
    }

    public void setLackNum(int lackNum) {
        this.lackNum = lackNum;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * This class is static, so it is created without an outer PinTFoundListBean. It repeats only
     * the skuId and groupId fields, so that pair can be built or sent without the other fields.
     */
    public static class PinTFoundBean {

        private String skuId;
        private String groupId;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }
}
