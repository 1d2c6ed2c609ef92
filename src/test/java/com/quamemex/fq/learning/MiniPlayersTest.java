/*
 * Checks the home screen's mini audio and video bars and the lock-screen controls against the
 * shared audio and small-video players. Each test logs in, then starts playback elsewhere (an
 * audio lesson through AudioPlayerTest.openLesson, or the video detail screen) before building
 * MainActivity or the lock service, so those screens meet a player that is already running.
 * Assertions read both screen state and the test server's records; progress records are JSON and
 * are read with seeTime. The players are single shared instances, so stopPlayers tears them down
 * after every test to keep one test's playback out of the next.
 */
package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quamemex.fq.R;
import com.quamemex.fq.listener.AudioVideoPlayListener;
import com.quamemex.fq.listener.SmallAudioListener;
import com.quamemex.fq.service.LockService;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.user.activity.LockScreenActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.video.utils.SmallVideoPlayerUtil;
import com.quamemex.fq.video.view.AliAudioPlayerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's mini players and the lock-screen audio controls. */
public class MiniPlayersTest extends LearnTestBase {

    /**
     * Destroys both shared players after each test, so a lesson left playing cannot make the next
     * test's audioIsPlaying or isPlayIng checks pass early. The short idle lets work queued by
     * that teardown run before the next test begins.
     */
    @After
    public void stopPlayers() {
        AudioPlayerUtils.getInstance().onDestroy();
        SmallVideoPlayerUtil.getInstance().onDestory();
        idle(100);
    }

    /** Audio left playing shows in the home screen's bar; pausing there saves the position, closing stops it. */
    @Test
    public void miniAudioBarSavesProgressAndCloses() {
        login(USER);
        AudioPlayerTest.openLesson("0000000000000000000000000000c104", "w6");
        waitFor(() -> AudioPlayerUtils.getInstance().audioIsPlaying());
        // The home screen is built only after the audio is playing, so its audio bar must already
        // be visible when it is created.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = main.findViewById(R.id.rl_audio);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Lets the audio run before the pause, so the position saved on pause can reach the
        // seeTime of at least 2 checked below.
        idle(3000);

        click(bar.findViewById(R.id.cflPlay));
        waitFor(() -> !AudioPlayerUtils.getInstance().audioIsPlaying());
        // Pausing from the bar is what saves the position. Records for other lessons give -1 from
        // seeTime and fail the check, so only a w6 record at 2 or more ends the wait.
        waitFor(() -> server.state().recordsOf("progress", USER).stream().anyMatch(r -> seeTime(r, "w6") >= 2));

        // Closing is checked twice, hidden and not playing, because a hidden bar alone would leave
        // the shared player running.
        click(bar.findViewById(R.id.iv_video_del));
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(AudioPlayerUtils.getInstance().audioIsPlaying());
    }

    /** Leaving a playing lesson with background play chosen continues it in the home screen's video bar. */
    @Test
    public void leavingAPlayingLessonContinuesInTheMiniVideoBar() {
        login(USER);
        // The home screen exists before the lesson starts, so its video bar can only appear by
        // reacting to the hand-over, not by reading state when it is created.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // no video bar while nothing plays in the background
        assertEquals(View.GONE, main.findViewById(R.id.rl_video).getVisibility());
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c102");
        Activity detail = next(Activity.class);
        waitFor(() -> PlayLessonTest.player(detail).isPlaying());

        // The back key goes straight to onKeyDown; the dialog it raises offers to keep playing,
        // and tv_open takes that choice.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open));
        waitFor(() -> main.findViewById(R.id.rl_video).getVisibility() == View.VISIBLE);
        waitFor(() -> SmallVideoPlayerUtil.getInstance().isPlayIng());
        // The lesson screen finishes while play carries on in the small-video player.
        assertTrue(detail.isFinishing());
    }

    /** With audio playing, the screen going off shows the lock-screen controls, which pause and resume it; with nothing playing they don't show. */
    @Test
    public void lockScreenControlsPauseAndResumeTheAudio() {
        login(USER);
        // The lock service is created and started by hand (flags 0, start id 1) before any
        // screen-off broadcast, because in this test it is what answers that broadcast.
        Robolectric.buildService(LockService.class).create().startCommand(0, 1);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // With nothing playing, screen-off must start no activity at all.
        assertNull(nextStartedClass());

        AudioPlayerTest.openLesson("0000000000000000000000000000c104", "w6");
        waitFor(() -> AudioPlayerUtils.getInstance().audioIsPlaying());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The same broadcast, now with audio playing, must open the lock-screen controls.
        LockScreenActivity lock = next(LockScreenActivity.class);
        assertEquals("第1集 收支记账", ((TextView) lock.findViewById(R.id.tv_title)).getText().toString());
        // The one iv_play button toggles: the first tap pauses and the second resumes.
        click(lock.findViewById(R.id.iv_play));
        waitFor(() -> !AudioPlayerUtils.getInstance().audioIsPlaying());
        click(lock.findViewById(R.id.iv_play));
        waitFor(() -> AudioPlayerUtils.getInstance().audioIsPlaying());
    }

    /** The lock-screen controls and the home screen with its mini bars, opened and closed, leave no listener behind on the shared players and play listeners. */
    @Test
    public void closedScreensLeaveNoListenerOnTheSharedPlayers() {
        login(USER);
        AliAudioPlayerView video = SmallVideoPlayerUtil.getInstance().getVideoPlayer();
        AudioPlayerTest.openLesson("0000000000000000000000000000c104", "w6");
        waitFor(() -> AudioPlayerUtils.getInstance().audioIsPlaying());
        AliAudioPlayerView audio = AudioPlayerUtils.getInstance().getAliVodPlayerView();
        // Baselines are taken with audio playing and before the lock screen or a new home screen
        // exists. Each count below must return to these values.
        int audioBefore = listeners(audio), videoBefore = listeners(video);
        int visBefore = SmallAudioListener.getInstance().getOnSmallAudioVisListeners().size();
        int playBefore = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener().size();

        Robolectric.buildService(LockService.class).create().startCommand(0, 1);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ActivityController<? extends Activity> lock = started();
        // A touch down at x 0 and up at x 200, a 200-pixel sideways swipe, dismisses the lock
        // screen.
        lock.get().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        lock.get().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 0, 0));
        assertTrue(lock.get().isFinishing());
        // Finishing alone does not run the activity's teardown here, so pause, stop and destroy
        // are driven explicitly. Any listener the screen does not remove then shows up as a higher
        // count.
        lock.pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertEquals(audioBefore, listeners(audio));
        assertEquals(videoBefore, listeners(video));
        assertEquals(visBefore, SmallAudioListener.getInstance().getOnSmallAudioVisListeners().size());
        assertEquals(playBefore, AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener().size());
    }

    /**
     * Reads one progress record as JSON and returns its seeTime only for the given lesson,
     * otherwise -1. For example, {"coursewareId":"w6","seeTime":3} gives 3 for w6 but -1 for w4.
     */
    static int seeTime(String record, String coursewareId) {
        JsonObject o = JsonParser.parseString(record).getAsJsonObject();
        return coursewareId.equals(o.get("coursewareId").getAsString()) ? o.get("seeTime").getAsInt() : -1;
    }
}
