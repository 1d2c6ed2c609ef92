package com.quamemex.fq.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quamemex.fq.AppTestBase;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.share.InvitePosterShareActivity;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.user.fragment.MineFragment;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the user-centre tests: logging in through the login screen and opening screens as the app does. */
public abstract class UcTestBase extends AppTestBase {
    static final String USER = "13800000001";
    static final String REAL_USER = "13800000002";
    static final String PWD = "abc12345";

    /**
     * ARouter keeps the first Application in statics and skips a second init; each Robolectric test
     * has an Application of its own, so point the router at this test's one.
     */
    @Before
    public void routerOnThisApp() throws Exception {
        Class<?> r = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        java.lang.reflect.Field ctx = r.getDeclaredField("mContext");
        ctx.setAccessible(true);
        ctx.set(null, RuntimeEnvironment.getApplication());
        java.lang.reflect.Field h = r.getDeclaredField("mHandler");
        h.setAccessible(true);
        h.set(null, new android.os.Handler(android.os.Looper.getMainLooper()));
        // ButterKnife's click debounce is a static flag re-armed by a main-looper post; a test that
        // ends before that post runs would leave every later click ignored.
        java.lang.reflect.Field en = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        en.setAccessible(true);
        en.set(null, true);
    }

    /** Logs in through the app's password login screen, as a user does. */
    static void login(String mobile) {
        ARouterUtils.gotoLoginActivity(0);
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.ed_password)).setText(PWD);
        click(login, R.id.iv_pic);
        click(login, R.id.tv_login);
        waitFor(AppUtils::isLogin);
        idle(300);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The next started activity's intent; fails when none was started. */
    static Intent next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", i);
        return i;
    }

    /** Builds the next started activity, which must be of class cls. */
    static <T extends Activity> T open(Class<T> cls) {
        Intent i = next();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, i).setup().get();
        idle(200);
        return a;
    }

    /** Opens CommonActivity with a fragmentTag code, as ARouterUtils.gotoCommonActivity does. */
    static CommonActivity common(int tag) {
        ARouterUtils.gotoCommonActivity(tag);
        return open(CommonActivity.class);
    }

    /** The first resumed fragment of the given class in the activity (or in its child fragments). */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c)) return cls.cast(c);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in " + a.getClass().getSimpleName());
    }

    /** The screen's texts after a measure and layout pass at phone size (lists place their rows then). */
    static java.util.List<String> shown(Activity a) {
        phoneLayout(a.getWindow().getDecorView());
        return texts(a);
    }

    /** Waits until the screen shows the text; on failure says what it shows. */
    static void waitText(Activity a, String text) {
        try {
            waitFor(() -> shown(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; screen: " + texts(a) + " toast: " + toast());
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
        v.performClick();
        idle(100);
    }

    /** Taps a view of the fragment's own layout (titles repeat ids across screens). */
    static void click(Fragment f, int id) {
        f.requireView().findViewById(id).performClick();
        idle(100);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** What the user did on another screen, sent straight to the server with the app's session (form post). */
    static String post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://localhost:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("Cookie", "MDSESSION=" + com.welvoria.ll.git.base_logic.utils.AppBaseUtils.getLoginBean().getToken());
        c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The invite walk: Mine's 邀请好友 opens the invite sheet, whose poster button opens the poster screen. */
    static InvitePosterShareActivity invitePoster(MainActivity main) {
        main.findViewById(R.id.setting_friend).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.share_poster_btn).performClick();
        waitFor(() -> !sheet.isShowing());
        return open(InvitePosterShareActivity.class);
    }

    /** MainActivity on its Mine tab (tab 3). */
    public static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        main.selectPosition(3);
        idle(1500);
        fragment(main, MineFragment.class);
        return main;
    }
}
