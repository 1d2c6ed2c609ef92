/*
 * Describes one gift: price, code, presentName, an int resId, a presentTag, a select flag and
 * pNum. LiveChatBean holds one of these as its present.
 */
package com.quamemex.fq.bean;

public class PresentBean {

    /**
     * price is a double and is never multiplied by pNum here; any total built from them carries
     * binary rounding, such as 0.1 × 3 giving 0.30000000000000004.
     */
    private double price;
    private String code;
    private int resId;
    private int presentTag;
    private String presentName;
    /**
     * select lives on the object itself, so two lists that share the same PresentBean instances
     * see each other's selection.
     */
    private boolean select;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getPresentTag() {
        return presentTag;
    }

    public void setPresentTag(int presentTag) {
        this.presentTag = presentTag;
    }

    public String getPresentName() {
        return presentName;
    }

    public void setPresentName(String presentName) {
        this.presentName = presentName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    //赠送数量
    private int pNum;
    
    public int getpNum() {
        return pNum;
    }
    
    public void setpNum(int pNum) {
        this.pNum = pNum;
    }
}
