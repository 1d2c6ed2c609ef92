/*
 * Lists the four download states, each with a short numeric code and a Chinese label, and maps a
 * stored code back to its constant.
 */
package com.quamemex.fq.video.enums;

public enum EAliVodDownloadState {
    PAUSED(1,"暂停"),
    STARTING(2,"下载中"),
    SUCCESS(3,"成功"),
    ERROR(4,"失败");
    private EAliVodDownloadState(int state,String desc){ this.state = (short)state;this.desc = desc;}

    public short getState() {
        return state;
    }

    public void setState(short state) {
        this.state = state;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private short state;
    private String desc;

    /**
     * Linear search over values(); for example 3 yields SUCCESS, and any code outside 1 to 4
     * yields null.
     */
    public static EAliVodDownloadState getState(short state){
        for (EAliVodDownloadState e : EAliVodDownloadState.values()){
            if(e.getState() == state) return e;
        }
        return null;
    }
}
