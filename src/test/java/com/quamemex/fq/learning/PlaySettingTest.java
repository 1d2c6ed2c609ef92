/*
 * Opens the play settings screen, taps both switch rows, and checks that each icon's selected
 * state flips and that VideoUtils reports the new mobile-data value. The starting values are read
 * first, so the test holds whatever the stored settings were. A second visit builds a fresh screen
 * that must show both flipped values.
 */
package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.quamemex.fq.R;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.video.VideoUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Play settings — the mobile-data and background-play switches flip and are kept for the next visit and the player. */
public class PlaySettingTest extends LearnTestBase {

    @Test
    public void switchesAreKeptAcrossVisits() {
        ARouterUtils.gotoPlaySettingActivity();
        ActivityController<? extends Activity> first = started();
        Activity a = first.get();
        boolean mobile = a.findViewById(R.id.iv_video_play_status).isSelected();
        boolean back = a.findViewById(R.id.iv_video_status).isSelected();
        click(a.findViewById(R.id.ll_video_play_status));
        click(a.findViewById(R.id.ll_video_back_play_status));
        assertEquals(!mobile, a.findViewById(R.id.iv_video_play_status).isSelected());
        // The mobile-data flag is read back through VideoUtils as well as from the icon.
        assertEquals(!mobile, VideoUtils.getInstance().getCan4GPlay());
        first.pause().stop().destroy();

        ARouterUtils.gotoPlaySettingActivity();
        // A new screen instance, so its switch states can only come from what the first visit
        // stored.
        Activity again = next(Activity.class);
        assertEquals(!mobile, again.findViewById(R.id.iv_video_play_status).isSelected());
        assertEquals(!back, again.findViewById(R.id.iv_video_status).isSelected());
    }
}
