package com.quamemex.fq.video.model;

import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;

public class AliVodDownloaderConfig {
    /**
     * A relative path; the setter accepts any value, including null, without checking it.
     */
    private String saveDir = "vod/download";
    private EAliVodMusicDefinition aliVodMusicDefinition = EAliVodMusicDefinition.HQ;
    private EAliVodVideoDefinition aliVodVideoDefinition = EAliVodVideoDefinition.LD;

    public String getSaveDir() {
        return saveDir;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public EAliVodMusicDefinition getAliVodMusicDefinition() {
        return aliVodMusicDefinition;
    }

    public void setAliVodMusicDefinition(EAliVodMusicDefinition aliVodMusicDefinition) {
        this.aliVodMusicDefinition = aliVodMusicDefinition;
    }

    public EAliVodVideoDefinition getAliVodVideoDefinition() {
        return aliVodVideoDefinition;
    }

    public void setAliVodVideoDefinition(EAliVodVideoDefinition aliVodVideoDefinition) {
        this.aliVodVideoDefinition = aliVodVideoDefinition;
    }
}
