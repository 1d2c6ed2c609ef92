/*
 * Turns touches on the player surface into gestures for an AliVodBaseControl. A second touch-down
 * within 500 ms is a double tap. A horizontal drag steps the seek position. A vertical drag
 * changes screen brightness on the left half and media volume on the right half. Movement is
 * measured from the point of the last step, so long drags give repeated steps. While the lock view
 * is selected, touches are consumed and ignored. On release, a pending seek goes to stopSeekTime
 * and the tools timer restarts.
 */
package com.quamemex.fq.video.listener;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.quamemex.fq.video.view.AliVodBaseControl;

/**
 * 手势监听
 */
public class AliVodGestureControlListener implements View.OnTouchListener {
    private static final String TAG = AliVodPlayerListener.class.getName();
    private AudioManager audioManager = null;
    /**
     * The constructor replaces this with the stream's real maximum; it also divides the view
     * height into volume steps.
     */
    private int maxVolume = 10;
    /**
     * Number of brightness steps across the view's height.
     */
    private int maxScreenBrightness = 10;
    /**
     * Splits both the view width into drag steps and the video duration into seek steps.
     */
    private int seekMaxFragment = 20;
    /**
     * Start point of the current drag step; it is reset after each step so that movement is
     * measured incrementally.
     */
    private float downX, downY;
    /**
     * Time of the last single touch-down, used to detect a double tap.
     */
    private long laseClickTime;
    /**
     * Set on touch-down; decides whether vertical drags change brightness (left half) or volume
     * (right half).
     */
    private boolean isLeftTouch;
    private AliVodBaseControl aliVodBaseControl;
    private static Handler handler = new Handler();

    public AliVodGestureControlListener(AliVodBaseControl view) {
        aliVodBaseControl = view;
        audioManager = (AudioManager) view.getContext().getSystemService(Context.AUDIO_SERVICE);
        // For example, a stream maximum of 15 on a 1500 px tall view makes each volume step 100
        // px.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // In landscape, the lock button is shown on every touch. The view's context must be an
        // Activity, or this cast throws.
        if (((Activity) view.getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            aliVodBaseControl.lockView.setVisibility(View.VISIBLE);
        }
        // Returning true while locked consumes the event before any gesture handling.
        if (aliVodBaseControl.lockView.isSelected()) {
            return true;
        }
        int width = view.getWidth();
        // Step sizes in pixels. For example, a 1080x600 view with maxVolume 15 gives 40 px per
        // volume step, 54 px per seek step and 60 px per brightness step.
        int halfHeight = view.getHeight() / maxVolume;
        int halfWidth = view.getWidth() / seekMaxFragment;
        int brightnessRegion = view.getHeight() / maxScreenBrightness;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long currentClickTime = System.currentTimeMillis();
                // A double tap does not update laseClickTime or the drag origin, so a third tap
                // within 500 ms of the first is also a double tap.
                if (currentClickTime - laseClickTime < 500) {
                    //双击手势
                    aliVodBaseControl.doubleClick();
                } else {
                    laseClickTime = currentClickTime;
                    downX = event.getX();
                    isLeftTouch = downX < width / 2;
                    downY = event.getY();
                    aliVodBaseControl.showToolsAnimation();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX() - downX;
                float moveY = event.getY() - downY;

                Log.d(TAG, "onTouch: " + event.getX() + "-------------" + event.getY());

                //左右划动
                if (Math.abs(moveX) > halfWidth) {
                    if (!aliVodBaseControl.isSeek()) {
                        aliVodBaseControl.setSeekTime(aliVodBaseControl.getPlayedTime());
                    }
                    aliVodBaseControl.setSeek(true);
                    setVideoSeek(moveX > 0);
                    downX = event.getX();
                } else if (Math.abs(moveX) < (halfWidth / 2)
                        && !aliVodBaseControl.isSeek()) {//上下划动
                    if (isLeftTouch) {
                        if (Math.abs(moveY) > brightnessRegion) {
                            // Moving up (negative Y) raises brightness, and likewise volume below.
                            setScreenBrightness(moveY < 0);
                            downY = event.getY();
                        }
                    } else {
                        if (Math.abs(moveY) > halfHeight) {
                            setVolume(moveY < 0);
                            downY = event.getY();
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                // Only a drag that started seeking commits; the accumulated seekTime is sent to
                // stopSeekTime.
                if (aliVodBaseControl.isSeek()) {
                    Log.d(getClass().getCanonicalName(), "videoPlayerTouch: stopSeekTime");
                    aliVodBaseControl.stopSeekTime(aliVodBaseControl.getSeekTime());
                }
                aliVodBaseControl.startToolsAnimationTimer();

                break;
        }
        // Returns false for unlocked touches, so the view's own touch handling still runs.
        return false;
    }

    /**
     * 设置音量
     * 通过手机自带的audio，如果up为true则增加音量，否则减少音量
     *
     * @param up
     */
    private void setVolume(boolean up) {
        // Changes by one unit per step and clamps to 0..maxVolume; FLAG_SHOW_UI shows the system
        // volume panel.
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (up) {
            currentVolume++;
            currentVolume = currentVolume > maxVolume ? maxVolume : currentVolume;
        } else {
            currentVolume--;
            currentVolume = currentVolume < 0 ? 0 : currentVolume;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI);
    }


    /**
     * 设置屏幕亮度
     * 通过context，将值给到window，如果up为true则增加亮度，否则降低亮度
     *
     * @param up
     */
    private void setScreenBrightness(boolean up) {
        Activity activity = (Activity) aliVodBaseControl.getContext();
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        float currentBrightness = layoutParams.screenBrightness;
        // A negative window brightness means the window follows the system setting. The system
        // value (0–255, or 255 if the setting is missing) is then scaled to 0–1 as the starting
        // point. For example, a system value of 128 starts at about 0.50, and one up step gives
        // about 0.60.
        if (currentBrightness < 0) {
            currentBrightness = Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
        }
        if (up) {
            currentBrightness += 0.1f;
            if (currentBrightness > 1) {
                currentBrightness = 1;
            }
        } else {
            currentBrightness -= 0.1f;
            if (currentBrightness < 0) {
                currentBrightness = 0;
            }
        }

        // Changes only this window's brightness; the system setting is left as it is.
        layoutParams.screenBrightness = currentBrightness;
        activity.getWindow().setAttributes(layoutParams);

    }

    /**
     * 设置播放时间
     *
     * @param right
     */
    public void setVideoSeek(boolean right) {
        // One seek step is a twentieth of getVideoDuration, so 600000 gives 30000. Durations under
        // 20 give 0, and the step is skipped.
        int maxDrag = aliVodBaseControl.getVideoDuration() / seekMaxFragment;
        if (maxDrag == 0) return;
        if (right) {
            aliVodBaseControl.setSeekTime(aliVodBaseControl.getSeekTime() + maxDrag);
        } else {
            aliVodBaseControl.setSeekTime(aliVodBaseControl.getSeekTime() - maxDrag);
        }
        // The tip view is refreshed after every step with the running seek target.
        aliVodBaseControl.updateSeekTipView(aliVodBaseControl.getSeekTime());
    }

}
