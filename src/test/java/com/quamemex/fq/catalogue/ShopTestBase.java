package com.quamemex.fq.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.quamemex.fq.AppTestBase;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Opening screens the way the app does, and logging in through the app's login screen. */
public abstract class ShopTestBase extends AppTestBase {
    protected static final String MOBILE = "13800000001";


    /** The next screen the app started; fails when none or another one was started. */
    protected static Intent nextStarted(Class<? extends Activity> cls) {
        long end = System.currentTimeMillis() + 10_000;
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
        login(MOBILE);
    }

    protected static void login(String mobile) {
        ARouterUtils.gotoLoginActivity(0);
        LoginActivity a = openNext(LoginActivity.class);
        ((EditText) a.findViewById(R.id.ed_user_name)).setText(mobile);
        ((EditText) a.findViewById(R.id.ed_password)).setText("abc12345");
        click(a, R.id.iv_pic);
        click(a, R.id.tv_login);
        waitFor(AppUtils::isLogin);
        idle(500);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A form POST to the server as the logged-in user (test set-up only), returning the answer. */
    protected static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/front/" + path + ".php").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("token", AppBaseUtils.getLoginBean().getToken());
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The dialog shown last (the app's own dialogs are plain android.app.Dialog). */
    protected static Dialog lastDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        return d;
    }

    /** The showing dialog of a class, or null. */
    protected static Dialog shown(Class<? extends Dialog> cls) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (cls.isInstance(d) && d.isShowing()) return d;
        return null;
    }

    /** The showing dialog with a text containing the given one, or null. */
    protected static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            java.util.List<String> out = new java.util.ArrayList<>();
            collect(d.getWindow().getDecorView(), out);
            for (String t : out) if (t.contains(text)) return d;
        }
        return null;
    }

    private static void collect(View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a view (ButterKnife lets one tap through per main-loop turn, so the loop runs after it). */
    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("view not found", v);
        click(v);
    }

    /** Taps come at least a second apart, as a person's do (the app drops faster repeat taps). */
    protected static void click(View v) {
        long wait = lastTap + 1050 - System.currentTimeMillis();
        if (wait > 0) idle(wait);
        v.performClick();
        lastTap = System.currentTimeMillis();
        idle(300);
    }

    private static long lastTap;

    protected static boolean shows(Activity a, String text) {
        for (String t : texts(a)) if (t.contains(text)) return true;
        return false;
    }
}
