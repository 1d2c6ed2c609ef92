package com.quamemex.fq.account;

import com.quamemex.fq.AppTestBase;

import android.view.View;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Base of the account and message tests. Robolectric makes a new Application for every test,
 * while ARouter is initialised once per JVM and keeps the first one as the context it starts
 * activities from; pointing it at the current Application lets each test see what the app starts.
 */
public abstract class AccountTestBase extends AppTestBase {


    /**
     * The user lets a second pass before the next tap: the app ignores taps less than a second
     * apart (the guards keep the last tap's wall-clock time in statics), and ButterKnife's click
     * listeners take one click per frame, re-enabled through a handler made on the first test's
     * main looper.
     */
    private static void pauseBeforeTap() throws ReflectiveOperationException {
        for (String base : new String[]{"com.quamemex.fq.base.BaseFragment", "com.quamemex.fq.base.BaseActivity"}) {
            Field t = Class.forName(base).getDeclaredField("lastClickTime");
            t.setAccessible(true);
            t.set(null, 0L);
        }
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** A tap as the user makes it, after a pause; the main looper then runs what it posted. */
    public static void tap(View v) {
        try {
            pauseBeforeTap();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }
}
