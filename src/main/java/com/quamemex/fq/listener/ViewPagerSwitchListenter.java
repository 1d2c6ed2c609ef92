/*
 * Pager callbacks: switch to the next item by id, play a video by id, and open analysis.
 */
package com.quamemex.fq.listener;

public interface ViewPagerSwitchListenter {
    void switchNext(String id);

    void playVideo(String videoId);

    void clickAnalysis();
}
