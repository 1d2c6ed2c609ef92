package com.quamemex.fq.video.model;

import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodSpeed;
import com.quamemex.fq.video.enums.EAliVodTimer;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;

public class AliVodPlayerConfig {
    private EAliVodSpeed aliVodSpeed = EAliVodSpeed.X1_0;
    /**
     * CANCEL is the value both timer calculators treat as already ended, and for it they start no
     * Timer.
     */
    private EAliVodTimer aliVodTimer = EAliVodTimer.CANCEL;
    /**
     * Null until setAliVodDefinitionModel is called.
     */
    private AliVodDefinitionModel aliVodDefinitionModel;
    private boolean isLoop;
    private boolean isScaleFit;
    /**
     * isLive and isLiveVideo are independent flags; setting one does not change the other.
     */
    private boolean isLive;
    private boolean isLiveVideo;
    private boolean isAllow4G = VideoUtils.getInstance().getCan4GPlay();
    /**
     * Looked up from the stored preference each time a config is built; setAliVodDefinitionModel
     * or the setter can replace it later.
     */
    private EAliVodMusicDefinition aliVodMusicDefinition = EAliVodMusicDefinition.getDefinition(VideoUtils.getInstance().getEAliVodMusicDefinition());
    private EAliVodVideoDefinition aliVodVideoDefinition = EAliVodVideoDefinition.getDefinition(VideoUtils.getInstance().getEAliVodVideoDefinition());
    private boolean isMusic;

    public AliVodDefinitionModel getAliVodDefinitionModel() {
        return aliVodDefinitionModel;
    }

    public boolean isLiveVideo() {
        return isLiveVideo;
    }

    public void setLiveVideo(boolean liveVideo) {
        isLiveVideo = liveVideo;
    }

    /**
     * The argument must be non-null because it is dereferenced. Only one definition field is
     * updated, with video taking priority, and the other keeps its earlier value. A model with
     * neither kind is still stored but changes no definition.
     */
    public void setAliVodDefinitionModel(AliVodDefinitionModel aliVodTrackInfo) {
        this.aliVodDefinitionModel = aliVodTrackInfo;
        if (aliVodTrackInfo.getAliVodVideoDefinition() != null) {
            setAliVodVideoDefinition(aliVodTrackInfo.getAliVodVideoDefinition());
        } else if (aliVodTrackInfo.getAliVodMusicDefinition() != null) {
            setAliVodMusicDefinition(aliVodTrackInfo.getAliVodMusicDefinition());
        }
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

    public boolean isMusic() {
        return isMusic;
    }

    public void setMusic(boolean music) {
        isMusic = music;
    }



    public EAliVodSpeed getAliVodSpeed() {
        return aliVodSpeed;
    }

    public void setAliVodSpeed(EAliVodSpeed aliVodSpeed) {
        this.aliVodSpeed = aliVodSpeed;
    }

    public EAliVodTimer getAliVodTimer() {
        return aliVodTimer;
    }

    public void setAliVodTimer(EAliVodTimer aliVodTimer) {
        this.aliVodTimer = aliVodTimer;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
    }

    public boolean isScaleFit() {
        return isScaleFit;
    }

    public void setScaleFit(boolean scaleFit) {
        isScaleFit = scaleFit;
    }

    public boolean isAllow4G() {
        return isAllow4G;
    }

    public void setAllow4G(boolean allow4G) {
        isAllow4G = allow4G;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }
}
