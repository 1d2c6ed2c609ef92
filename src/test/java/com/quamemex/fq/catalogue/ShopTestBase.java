package com.quamemex.fq.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Field;

import com.quamemex.fq.AppTestBase;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opening screens the way the app does, and logging in through the app's login screen. */
public abstract class ShopTestBase extends AppTestBase {
    protected static final String MOBILE = "13800000001";

    /**
     * ARouter keeps the Application of its first init in a static field and ignores later inits;
     * Robolectric makes a new Application for every test, so point the router at this one.
     */
    @Before
    public void routerOnThisApplication() throws Exception {
        Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
    }

    /** The next screen the app started; fails when none or another one was started. */
    protected static Intent nextStarted(Class<? extends Activity> cls) {
        long end = System.currentTimeMillis() + 3000;
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end) idle(50);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Builds the next screen the app started and lets its first server calls answer. */
    protected static <T extends Activity> T openNext(Class<T> cls) {
        T a = Robolectric.buildActivity(cls, nextStarted(cls)).setup().get();
        idle(1500);
        return a;
    }

    /** Logs in as the seeded user through the login screen (password login, agreement ticked). */
    protected static void login() {
        ARouterUtils.gotoLoginActivity(0);
        LoginActivity a = openNext(LoginActivity.class);
        ((EditText) a.findViewById(R.id.ed_user_name)).setText(MOBILE);
        ((EditText) a.findViewById(R.id.ed_password)).setText("abc12345");
        a.findViewById(R.id.iv_pic).performClick();
        a.findViewById(R.id.tv_login).performClick();
        waitFor(AppUtils::isLogin);
        idle(500);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("view not found", v);
        v.performClick();
        idle(300);
    }

    protected static boolean shows(Activity a, String text) {
        for (String t : texts(a)) if (t.contains(text)) return true;
        return false;
    }
}
