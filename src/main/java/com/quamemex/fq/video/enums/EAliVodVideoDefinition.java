/*
 * Lists the video definitions from FD to 4K, each with a code, a Chinese label and an index, and
 * maps a code string back to its constant.
 */
package com.quamemex.fq.video.enums;

public enum EAliVodVideoDefinition {
    FD("FD","流畅",1),
    LD("LD","标清",2),
    SD("SD","高清",3),
    HD("HD","超清",4),
    OD("OD","原画",5),
    /**
     * The codes "2K" and "4K" cannot start a Java identifier, so these constants are named TWO_K
     * and FOUR_K while the codes stay as strings.
     */
    TWO_K("2K","2K",6),
    FOUR_K("4K","4K",7);

    private EAliVodVideoDefinition(String definition,String desc,int index){ this.definition = definition;this.desc = desc;this.index = index; }


    private String definition;
    private String desc;
    private int index;

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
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

    public static EAliVodVideoDefinition getDefinition(String definition){
        for (EAliVodVideoDefinition e : EAliVodVideoDefinition.values()){
            // The match is exact and case-sensitive: "HD" yields HD, while "hd" or null yields
            // null.
            if (e.getDefinition().equals(definition)){
                return e;
            }
        }
        return  null;
    }
}
