/*
 * Runs the video answer screen in full screen: initView hides the navigation and status bars, then
 * adds a VideoAnswerFragment that starts at jumpTime. Landscape is refused, and the back key
 * finishes the activity with RESULT_OK for the caller.
 */
package com.quamemex.fq.video.activity;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.video.fragment.VideoAnswerFragment;

public class VideoAnswerActivity extends BaseActivity {

    int jumpTime;

    private VideoAnswerFragment mVideoAnswerFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_answer;
    }

    @Override
    protected void initView() {
        hideBottomUIMenu();
        // The null check reuses an existing fragment if initView runs again on the same instance,
        // rather than building a new one.
        if (mVideoAnswerFragment == null)
            mVideoAnswerFragment = VideoAnswerFragment.newInstance(jumpTime);
        addFragment(R.id.fl_video_answer, mVideoAnswerFragment);
    }

    /**
     * 隐藏虚拟按键
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // On API 12 to 18 there is no immersive flag, so only hide-navigation and fullscreen
            // are set, and the navigation bar comes back on the first touch. On API 11 or lower
            // neither branch runs.
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // With IMMERSIVE_STICKY, a swipe shows the bars for a moment and they hide again
            // without the flags being set again.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public boolean canLandScape() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // RESULT_OK is set before finish so the caller's onActivityResult receives it; the key
            // event is still passed to super afterwards.
            setResult(RESULT_OK);
            finish();

        }
        return super.onKeyDown(keyCode,event);
    }
}
