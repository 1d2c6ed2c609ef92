/*
 * Lists the sleep timer choices and looks one up by its time value or by its position index.
 */
package com.quamemex.fq.video.enums;

public enum EAliVodTimer {
    /**
     * In the first three constants the value is seconds, with 900 being 15 × 60 as the label says.
     * T1 and T2 hold the counts 1 and 2, matching their labels about finishing the current item or
     * two items, and CANCEL holds 0.
     */
    S15(900,"15分钟后",0),
    S30(1800,"30分钟后",1),
    S60(3600,"60分钟后",2),
    T1(1,"播完当前",3),
    T2(2,"播完2条",4),
    CANCEL(0,"关闭倒计时",5);
    private EAliVodTimer(int time,String desc,int index){ this.time = time;this.desc = desc;this.index = index; }


    private int time;
    private String desc;
    private int index;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Time values are unique, so 900 yields S15, 2 yields T2, and an unlisted value such as 600
     * yields null.
     */
    public static EAliVodTimer getDefinition(int time){
        for (EAliVodTimer e : EAliVodTimer.values()){
            if (e.getTime() == time){
                return e;
            }
        }
        return  null;
    }

    public static EAliVodTimer getIndex(int index){
        for (EAliVodTimer e : EAliVodTimer.values()){
            if(e.getIndex() == index){
                return e;
            }
        }
        return  null;
    }
}
