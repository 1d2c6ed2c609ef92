/*
 * Carries a position, a count and a show flag together. The ints have no bounds checks, and all
 * three default to 0 or false when unset.
 */
package com.quamemex.fq.bean;

public class LiveTabMegBean {

    private int position;
    private int count;
    private boolean show;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
