/*
 * Holds one int jump time, read and written through a single get/set pair.
 */
package com.quamemex.fq.bean;

public class VideoJumpArrayBean {

    private int jumpTime;

    public int getJumpTime() {
        return jumpTime;
    }

    public void setJumpTime(int jumpTime) {
        this.jumpTime = jumpTime;
    }
}
