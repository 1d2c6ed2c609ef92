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

    @Before
    public void routerUsesThisApplication() throws Exception {
        Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * A tap as the user makes it: ButterKnife's click listeners take one click per main-looper
     * turn, so the looper runs after each tap.
     */
    public static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }
}
