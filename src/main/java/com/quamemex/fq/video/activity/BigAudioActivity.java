/*
 * Hosts the audio course player: initView puts a BigAudioNewFragment into frameLayout, passing the
 * start time, type, course id and courseware id read from the Intent.
 */
package com.quamemex.fq.video.activity;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.video.fragment.BigAudioNewFragment;

/**
 * 音频课程播放
 */
public class BigAudioActivity extends BaseActivity {
    private BigAudioNewFragment bigAudioNewFragment;

    /**
     * These fields are left package-private because the Autowired injector in this package assigns
     * them directly; they must be set before initView builds the fragment.
     */
    String courseId;
    String coursewareId;
    int videoCurrentTime;
    int type;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initView() {
        addFragment(R.id.frameLayout, bigAudioNewFragment= BigAudioNewFragment.newInstance(videoCurrentTime,type,courseId, coursewareId));
    }

    @Override
    public void setStatusBar() {
        // Overrides the base status bar setup by passing false to setRootViewFitsSystemWindows for
        // this activity.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
    }

}
