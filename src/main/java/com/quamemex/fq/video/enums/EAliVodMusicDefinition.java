package com.quamemex.fq.video.enums;

/**
 * Audio qualities of the VOD service (its audio definition codes).
 */
public enum EAliVodMusicDefinition {
    SQ("SQ", "普通音质", 1),
    HQ("HQ", "高音质", 2);

    private EAliVodMusicDefinition(String definition, String desc, int index) {
        this.definition = definition;
        this.desc = desc;
        this.index = index;
    }

    private String definition;
    private String desc;
    private int index;

    public String getDefinition() {
        return definition;
    }

    public String getDesc() {
        return desc;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Case-sensitive exact match; an unknown code or null returns null.
     */
    public static EAliVodMusicDefinition getDefinition(String definition) {
        for (EAliVodMusicDefinition e : EAliVodMusicDefinition.values()) {
            if (e.getDefinition().equals(definition)) {
                return e;
            }
        }
        return null;
    }
}
