/*
 * Drives the course detail player through the router against the stub server. A free lesson starts
 * playing, pausing the screen saves its progress, and a reopened screen resumes at or past the
 * saved second; the next save's maximum must then equal its position. An unbought lesson neither
 * plays nor saves progress until an order is marked paid and the agreement screen is signed. The
 * last test checks the brightness gesture on the mini-screen controls.
 */
package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quamemex.fq.R;
import com.quamemex.fq.api.BuyApi;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.video.activity.NeedSignedAgreementsActivity;
import com.quamemex.fq.video.view.AliVodMiniScreenControlView;
import com.quamemex.fq.video.view.AliVodPlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

/** A lesson plays in the course detail's player, its progress is saved and resumed; purchase and agreement gates. */
public class PlayLessonTest extends LearnTestBase {

    /**
     * Looks the player up by id in a detail screen; it is static so the quiz test can reuse it on
     * its own detail screen.
     */
    static AliVodPlayerView player(Activity a) {
        return a.findViewById(R.id.alivod_player);
    }

    @Test
    public void freeLessonPlaysSavesProgressAndResumesThere() {
        login(USER);
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c102");
        ActivityController<? extends Activity> first = started();
        waitFor(() -> player(first.get()).isPlaying());
        // About five seconds of playback pass here, which is why the saved seeTime is expected
        // between 4 and 6.
        idle(5000);
        // Pausing the screen is what makes the app save progress; the wait then polls the server
        // until a record for this user appears.
        first.pause();
        waitFor(() -> !server.state().recordsOf("progress", USER).isEmpty());
        JsonObject saved = JsonParser.parseString(server.state().recordsOf("progress", USER).get(0)).getAsJsonObject();
        assertEquals("w4", saved.get("coursewareId").getAsString());
        int seeTime = saved.get("seeTime").getAsInt();
        assertTrue("seeTime " + seeTime, seeTime >= 4 && seeTime <= 6);
        // The first screen is torn down before reopening, so any later save comes from the second
        // screen only.
        first.stop().destroy();

        // opening the course again continues where the user stopped
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c102");
        ActivityController<? extends Activity> second = started();
        Activity again = second.get();
        waitFor(() -> player(again).isPlaying());
        idle(200);
        // getCurrentTime is in milliseconds and seeTime in seconds, so a saved seeTime of 5
        // requires a position of at least 5000.
        assertTrue("at " + player(again).getCurrentTime(), player(again).getCurrentTime() >= seeTime * 1000L);
        // the next save keeps the furthest position as the maximum, not the saved maximum plus the position
        idle(2000);
        second.pause();
        // Record 0 is re-read on every poll, so the wait ends once the later save has moved it
        // past the first saved second.
        waitFor(() -> JsonParser.parseString(server.state().recordsOf("progress", USER).get(0)).getAsJsonObject().get("seeTime").getAsInt() > seeTime);
        JsonObject later = JsonParser.parseString(server.state().recordsOf("progress", USER).get(0)).getAsJsonObject();
        // Example: resumed at 5 s and saved near 7 s, maxSeeTime must read 7, not 12.
        assertEquals(later.toString(), later.get("seeTime").getAsInt(), later.get("maxSeeTime").getAsInt());
    }

    @Test
    public void unboughtLessonPlaysOnlyAfterPaymentAndSignedAgreement() {
        // The user with a real-name flag is needed because the agreement gate reads that flag.
        login(REAL_NAME_USER);
        // the mine tab loads the user's info (the agreement gate reads the real-name flag from it)
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectPosition(3);
        waitFor(() -> AppUtils.getUserInfoBean() != null);
        // Drops the starts queued by the main screen, so the next started screen is the course
        // detail.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Opens the unbought course with courseware w2 named as the lesson to play.
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c101", null, "w2", null);
        ActivityController<? extends Activity> locked = started();
        waitText(locked.get(), "课程目录");
        // Gives the player 1.5 s in which it would have started had the lesson not been locked.
        idle(1500);
        assertFalse(player(locked.get()).isPlaying());
        // saving progress for it is refused too
        locked.pause();
        idle(500);
        // Not one progress record may exist for this user after the locked screen paused.
        assertEquals(Collections.emptyList(), server.state().recordsOf("progress", REAL_NAME_USER));
        locked.stop().destroy();

        String orderNo = SingleHttp.getInstance().doRxRequest(BuyApi.class)
                .createOrder(Collections.singletonMap("skuIds", "s1")).blockingFirst().getData();
        // The order is created through the app's API client and marked paid on the stub server
        // directly, skipping the payment screens; markPaid must report success.
        assertTrue(server.state().markPaid(orderNo));

        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c101", null, "w2", null);
        // This time two screens are queued, the detail first and then the agreement screen, taken
        // in that order.
        Activity detail = next(Activity.class);
        // the bought course has an agreement to sign before it plays
        Activity sign = next(Activity.class);
        assertTrue(sign instanceof NeedSignedAgreementsActivity);
        // Playback stays stopped while the agreement is unsigned.
        assertFalse(player(detail).isPlaying());
        click(sign.findViewById(R.id.iv_pic));
        idle(11000);
        click(sign.findViewById(R.id.sign_name_btn));
        waitFor(() -> player(detail).isPlaying());
        List<String> signed = server.state().recordsOf("signedAgreements", REAL_NAME_USER);
        // Exactly one signed agreement is stored, and it names the course.
        assertEquals(1, signed.size());
        assertTrue(signed.get(0).contains("0000000000000000000000000000c101"));
    }

    /** A swipe down on the player's left half dims the screen one step from the phone's brightness, not to black. */
    @Test
    public void swipeDownOnTheLeftDimsOneStep() {
        // System brightness 204 of 255 is 0.8, the starting point for the one-step dim.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 204);
        login(USER);
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c102");
        Activity detail = next(Activity.class);
        waitFor(() -> player(detail).isPlaying());
        View controls = find(player(detail), AliVodMiniScreenControlView.class);
        // A point a quarter across the width lies in the left half of the controls.
        float x = controls.getWidth() / 4f, y = controls.getHeight() / 4f;
        controls.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move goes down by a fifth of the view's height, a clear vertical swipe.
        controls.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + controls.getHeight() / 5f, 0));
        controls.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y + controls.getHeight() / 5f, 0));
        // 0.8 minus one step of 0.1 gives 0.7; a value near 0 would mean the swipe dimmed to
        // black.
        assertEquals(0.7f, detail.getWindow().getAttributes().screenBrightness, 0.01f);
    }
}
