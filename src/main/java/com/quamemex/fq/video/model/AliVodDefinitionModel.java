package com.quamemex.fq.video.model;

import com.aliyun.player.nativeclass.TrackInfo;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;

public class AliVodDefinitionModel {
    private EAliVodVideoDefinition aliVodVideoDefinition;
    private EAliVodMusicDefinition aliVodMusicDefinition;
    private TrackInfo trackInfo;

    /**
     * trackInfo must be non-null because getVodDefinition() is read at once; the music lookup runs
     * only when the video lookup returns null, so the constructor sets at most one kind.
     */
    public AliVodDefinitionModel(TrackInfo trackInfo) {
        this.trackInfo = trackInfo;
        this.aliVodVideoDefinition = EAliVodVideoDefinition.getDefinition(trackInfo.getVodDefinition());
        if (this.aliVodVideoDefinition == null) {
            this.aliVodMusicDefinition = EAliVodMusicDefinition.getDefinition(trackInfo.getVodDefinition());
        }
    }

    public String getDefinitionDesc() {
        if (getAliVodVideoDefinition() != null) {
            return getAliVodVideoDefinition().getDesc();
        } else if (getAliVodMusicDefinition() != null) {
            return getAliVodMusicDefinition().getDesc();
        }
        // Returned when neither lookup matched, or when both kinds were cleared through the
        // setters.
        return "NAN";
    }

    /**
     * Compares the getDefinition() values of the same kind only. A video side against a music side
     * gives false, and when both sides have video definitions the music ones are never checked.
     */
    public boolean isEquals(AliVodDefinitionModel trackInfo) {
        if (trackInfo == null) return false;

        if (getAliVodVideoDefinition() != null && trackInfo.getAliVodVideoDefinition() != null) {
            return getAliVodVideoDefinition().getDefinition().equals(trackInfo.getAliVodVideoDefinition().getDefinition());
        } else if (getAliVodMusicDefinition() != null && trackInfo.getAliVodMusicDefinition() != null) {
            return getAliVodMusicDefinition().getDefinition().equals(trackInfo.getAliVodMusicDefinition().getDefinition());
        }
        return false;
    }

    public EAliVodVideoDefinition getAliVodVideoDefinition() {
        return aliVodVideoDefinition;
    }

    public void setAliVodVideoDefinition(EAliVodVideoDefinition aliVodVideoDefinition) {
        this.aliVodVideoDefinition = aliVodVideoDefinition;
    }

    public EAliVodMusicDefinition getAliVodMusicDefinition() {
        return aliVodMusicDefinition;
    }

    public void setAliVodMusicDefinition(EAliVodMusicDefinition aliVodMusicDefinition) {
        this.aliVodMusicDefinition = aliVodMusicDefinition;
    }

    public TrackInfo getTrackInfo() {
        return trackInfo;
    }

    public void setTrackInfo(TrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }
}
