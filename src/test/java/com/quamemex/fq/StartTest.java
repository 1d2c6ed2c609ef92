/*
 * Walks a first launch end to end under Robolectric with native graphics. The splash activity is
 * built, its guide ViewPager is paged to the last page and tapped, and the MainActivity intent
 * this starts is rebuilt by hand, because Robolectric only records started intents. The test then
 * checks that the home tab is the resumed HomeFragment and calls report for the home tab and for
 * tabs 1 to 3, so each step relies on the previous screen having been reached.
 */
package com.quamemex.fq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.home.fragment.HomeFragment;
import com.quamemex.fq.ui.user.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start of the app: launcher, first-start guide pages, MainActivity with the home tab.
 * Also the README's start command: it prints the screen it reaches and writes target/start-home.png (and
 * start-tab1..3.png of the other tabs).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void firstStartGoesThroughGuideToHomeTab() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by 2.5 seconds so the splash's delayed work runs and
        // the guide pager is visible before it is looked up.
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        ViewPager guide = splash.findViewById(R.id.vp_home);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Jumps without animation to index 2, the third page; a smooth scroll would leave the
        // pager mid-animation while the looper is paused.
        guide.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        View lastPage = null;
        // A ViewPager keeps only nearby pages as children, and their child order need not follow
        // page order, so the last page is found by the text of its tv_one rather than by index.
        for (int i = 0; i < guide.getChildCount(); i++) {
            TextView one = guide.getChildAt(i).findViewById(R.id.tv_one);
            if ("云帆学堂".contentEquals(one.getText())) lastPage = guide.getChildAt(i);
        }
        assertNotNull(lastPage);
        // Tapping the last page's background is what leaves the guide and starts MainActivity.
        lastPage.findViewById(R.id.all_bg).performClick();
        ShadowLooper.idleMainLooper();

        // Robolectric does not launch the started activity, so the intent is read from the
        // application's queue and MainActivity is built from that same intent so its extras
        // arrive.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(3000);
        ViewPager tabs = main.findViewById(R.id.vp_home);
        // Index 0 of the tab pager is the home tab.
        assertEquals(0, tabs.getCurrentItem());
        Fragment shown = null;
        // Several tab fragments may be attached at once, so only a HomeFragment that is resumed
        // counts as shown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment && f.isResumed()) shown = f;
        }
        assertNotNull("home tab shown", shown);
        report(main, "start-home");
        // the other three tabs, for the start command's screenshots
        for (int tab = 1; tab < 4; tab++) {
            // Each tab is switched without animation and given one second of looper time to load
            // before its screenshot is reported.
            tabs.setCurrentItem(tab, false);
            idle(1000);
            report(main, "start-tab" + tab);
        }
    }
}
