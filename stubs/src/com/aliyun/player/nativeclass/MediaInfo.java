// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.MediaInfo: what the player
// knows of the prepared item (its tracks, duration in ms, cover).
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    private final List<TrackInfo> trackInfos = new ArrayList<>();
    private int duration;
    private String coverUrl;

    public MediaInfo() {
    }

    public MediaInfo(int duration, String coverUrl, List<TrackInfo> tracks) {
        this.duration = duration;
        this.coverUrl = coverUrl;
        if (tracks != null) {
            trackInfos.addAll(tracks);
        }
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }

    public int getDuration() {
        return duration;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
