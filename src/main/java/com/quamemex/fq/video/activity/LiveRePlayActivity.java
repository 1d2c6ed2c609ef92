/*
 * Hosts the live replay screen in a LiveRePlayFragment and sends the back key to that fragment
 * instead of letting the activity finish by default.
 */
package com.quamemex.fq.video.activity;

import android.view.KeyEvent;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.video.fragment.live.LiveRePlayFragment;
import com.quamemex.fq.video.utils.SmallVideoPlayerUtil;

/**
 * 直播回放界面
 */
public class LiveRePlayActivity extends BaseActivity {
    private LiveRePlayFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initView() {
        // This runs before the replay fragment is created, so the shared SmallVideoPlayerUtil
        // instance is told to destroy first.
        SmallVideoPlayerUtil.getInstance().onDestory();
        addFragment(R.id.frameLayout, fragment = LiveRePlayFragment.newInstance());
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key down is consumed by returning true, so the activity never finishes on its own
        // and closing is left to fragment.getBack(); with a null fragment, back does nothing.
        // Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (fragment != null) {
                fragment.getBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
