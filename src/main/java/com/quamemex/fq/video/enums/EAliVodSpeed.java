/*
 * Lists the six playback speeds, each with its rate multiplier, a display label and a position
 * index, and finds a constant by rate or by index.
 */
package com.quamemex.fq.video.enums;

public enum EAliVodSpeed {
    X0_5(0.5f,"0.5x",0),
    X0_75(0.75f,"0.75x",1),
    X1_0(1.0f,"1.0x",2),
    X1_25(1.25f,"1.25x",3),
    X1_5(1.5f,"1.5x",4),
    X2_0(2.0f,"2.0x",5);

    private EAliVodSpeed(float speed,String desc,int index){ this.speed = speed;this.desc = desc;this.index = index; }



    private float speed;
    private String desc;
    private int index;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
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
     * Compares floats with ==, which can match here because all six rates are exactly
     * representable in binary; 1.25f yields X1_25, while 1.2f yields null.
     */
    public static EAliVodSpeed getSpeed(float speed){
        for (EAliVodSpeed e : EAliVodSpeed.values()){
            if (e.getSpeed() == speed){
                return e;
            }
        }
        return  null;
    }

    /**
     * Indexes run from 0 to 5 in declaration order, so 2 yields X1_0 and any other value yields
     * null.
     */
    public static EAliVodSpeed getIndex(int index){
        for (EAliVodSpeed e : EAliVodSpeed.values()){
            if(e.getIndex() == index){
                return e;
            }
        }
        return  null;
    }
}
