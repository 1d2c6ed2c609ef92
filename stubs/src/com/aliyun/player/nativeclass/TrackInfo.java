// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.TrackInfo: one stream
// (definition) of a media item.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type {
        TYPE_VIDEO, TYPE_AUDIO, TYPE_SUBTITLE, TYPE_VOD
    }

    private int index;
    private Type type = Type.TYPE_VOD;
    private String vodDefinition;
    private long vodFileSize;

    public TrackInfo() {
    }

    public TrackInfo(int index, Type type, String vodDefinition, long vodFileSize) {
        this.index = index;
        this.type = type;
        this.vodDefinition = vodDefinition;
        this.vodFileSize = vodFileSize;
    }

    public int getIndex() {
        return index;
    }

    public Type getType() {
        return type;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }

    public long getVodFileSize() {
        return vodFileSize;
    }
}
