/*
 * Holds one download entry as get/set pairs: ids, a title, a cover image string, a short type,
 * percent and status ints, and a try-listen flag. Nothing clamps percent or validates downStatus;
 * each setter stores what it gets.
 */
package com.quamemex.fq.bean;

public class VideoDownBean {

    private String coursewareId;
    private String goodsId;
    private String title;
    /**
     * A short, so passing an int variable to setType needs a cast such as setType((short) value),
     * and an int outside -32768 to 32767 wraps around when cast.
     */
    private short type;
    private String converImg;
    private int percent;
    private int downStatus;
    private boolean tryListen;

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public String getConverImg() {
        return converImg;
    }

    public void setConverImg(String converImg) {
        this.converImg = converImg;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public boolean isTryListen() {
        return tryListen;
    }

    public void setTryListen(boolean tryListen) {
        this.tryListen = tryListen;
    }
}
