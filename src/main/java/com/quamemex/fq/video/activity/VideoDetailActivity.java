/*
 * Hosts the course video player: initView picks one of four VideoDetailNewFragment factories based
 * on the Intent values and adds the result to frameLayout. The activity then passes the unlock
 * dialog request and the back key on to that fragment.
 */
package com.quamemex.fq.video.activity;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.video.fragment.VideoDetailNewFragment;

/**
 * 播放课程
 */
public class VideoDetailActivity extends BaseActivity {

    private VideoDetailNewFragment videoDetailFragment;
    String courseId;
    String html;
    String coursewareId;
    String version;
    int videoCurrentTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initView() {
        // A positive start time wins over everything else. For example, videoCurrentTime 120 uses
        // the courseId, coursewareId and time factory and ignores html and version. At 0 or below,
        // the choice falls to coursewareId and then to version; with no coursewareId, version is
        // never checked.
        if (videoCurrentTime > 0) {
            videoDetailFragment = VideoDetailNewFragment.newInstance(courseId, coursewareId, videoCurrentTime);
        } else {
            if (TextUtils.isEmpty(coursewareId)) {
                videoDetailFragment = VideoDetailNewFragment.newInstance(courseId, html);
            } else {

                if (TextUtils.isEmpty(version)) {
                    videoDetailFragment = VideoDetailNewFragment.newInstance(courseId, html, coursewareId);
                } else {
                    videoDetailFragment = VideoDetailNewFragment.newInstance(courseId, html, coursewareId, version);
                }
            }
        }
        addFragment(R.id.frameLayout, videoDetailFragment);
    }

    /**
     * 科目解锁弹窗
     */
    public void showOpenCourseDialog(String elect_pos) {
        // This does nothing before initView has built the fragment, and it always passes false as
        // the first argument.
        if (videoDetailFragment != null) {
            videoDetailFragment.showOpenCourseDialog(false, elect_pos);
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key down is consumed, so leaving the screen depends on getBack; if the fragment
        // is null, back does nothing at all.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (videoDetailFragment != null) {
                videoDetailFragment.getBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
