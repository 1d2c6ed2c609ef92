package com.quamemex.fq.video.enums;

/**
 * Kind of a downloaded resource, as stored in its type code: 1 video, 2 audio, 3 live replay.
 */
public enum EAliVodDownloadType {
    VIDEO(1, "视频"),
    MUSIC(2, "音频"),
    LIVE(3, "直播");

    private EAliVodDownloadType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    private int type;
    private String desc;

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Any code outside 1 to 3 returns null.
     */
    public static EAliVodDownloadType getType(int type) {
        for (EAliVodDownloadType e : EAliVodDownloadType.values()) {
            if (e.getType() == type) {
                return e;
            }
        }
        return null;
    }
}
