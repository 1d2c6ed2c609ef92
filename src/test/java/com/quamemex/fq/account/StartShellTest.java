/*
 * Drives the app's start-up path under Robolectric against the test server from the base class. It
 * covers the Application's global setup, setting and then entering a gesture lock, the four-tab
 * main shell, the version check with its update dialog and APK download, and the clock check
 * against the server's time. Each test opens screens through the app's own router or start calls,
 * builds the activity that was started with Screens.next, and then taps views or sends raw touch
 * events. Server state is changed between steps to make the app react, and the clock offset is put
 * back in a finally block.
 */
package com.quamemex.fq.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.quamemex.fq.MyApp;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.GeTuiBean;
import com.quamemex.fq.evenBus.NavigationBus;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.home.activity.UpdateActivity;
import com.quamemex.fq.ui.user.activity.GestureLockActivity;
import com.quamemex.fq.ui.user.activity.MessageLoginActivity;
import com.quamemex.fq.ui.user.activity.SplashActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.RouterMap;
import com.quamemex.fq.widget.GestureLockViewGroup;
import com.welvoria.ll.git.base_logic.MApp;
import com.welvoria.ll.git.base_logic.api.Url;
import com.welvoria.ll.git.base_logic.utils.SPUtils;
import com.welvoria.ll.git.base_logic.vm.AppViewModel;
import com.welvoria.ll.git.core.App;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** App init, gesture lock, main shell and tabs, update check and system-time check. */
public class StartShellTest extends AccountTestBase {

    /** The Application has set up the app facts, the container on the configured server, the shared events and the routes. */
    @Test
    public void appIsReadyAfterStart() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        assertEquals(app.getString(R.string.app_name), App.APP_NAME);
        assertSame(app, MApp.di.getApp());
        // Both the static URL and the shared Retrofit must point at the local test server, or the
        // version and time checks below would not reach it.
        assertEquals("http://localhost:" + server.port() + "/", Url.BASE_URL);
        assertEquals(Url.BASE_URL, MApp.di.getRetrofit().baseUrl().toString());
        // A NewInstanceFactory would make a fresh AppViewModel unless one is already stored under
        // the application as owner, so sameness proves MApp.vm was put in that store.
        assertSame("the shared events live in the app's store",
                MApp.vm, new ViewModelProvider(app, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class));
        Postcard route = ARouter.getInstance().build(ARouterUtils.ACTIVITY_GESTURE_LUCK);
        // completion resolves the path to its registered destination without starting anything, so
        // the route table can be checked directly.
        LogisticsCenter.completion(route);
        assertEquals(GestureLockActivity.class, route.getDestination());
    }

    /** A new gesture is set (too short and mismatched drawings refused), then the splash asks for it. */
    @Test
    public void setGestureThenUnlockAtStart() {
        // Type 2 opens the lock screen in its set-a-new-gesture mode, as the first hint asserted
        // below shows.
        ARouter.getInstance().build(ARouterUtils.ACTIVITY_GESTURE_LUCK).withInt("type", 2).navigation();
        GestureLockActivity set = Screens.next(GestureLockActivity.class);
        TextView hint = set.findViewById(R.id.tv_input_number);
        assertEquals("请设置手势密码", hint.getText().toString());
        // Three points are below the four-point minimum, so the drawing is refused and the first
        // step starts over.
        draw(set, 0, 1, 2);
        assertEquals("最少连接4个点，请重新输入!", hint.getText().toString());
        // Points 0, 1, 2, 5 are the top row and then the right middle cell; this first valid
        // drawing is held for confirmation.
        draw(set, 0, 1, 2, 5);
        assertEquals("请再次确认手势密码", hint.getText().toString());
        // This drawing differs only in its last point (4, the centre), so confirmation fails and
        // the lock flag stays off.
        draw(set, 0, 1, 2, 4);
        assertEquals("与上一次绘制不一致，请重新绘制", hint.getText().toString());
        assertFalse(AppUtils.getGestureLock());
        // Repeating the held drawing confirms it: the lock flag turns on and the screen finishes
        // with RESULT_OK.
        draw(set, 0, 1, 2, 5);
        assertEquals("密码设置成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.getGestureLock());
        assertTrue(set.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());

        // The splash reads this flag; with it false and the lock on, the splash leads to the
        // unlock screen after the 2.5 s wait below.
        SPUtils.putBoolean("isFirstStart", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(2500);
        GestureLockActivity unlock = Screens.next(GestureLockActivity.class);
        assertTrue(texts(unlock).contains("切换用户"));
        draw(unlock, 0, 3, 6, 7);
        // One miss leaves 4 tries, so five tries in all, which the next test uses up.
        assertEquals("密码错误,还可以在输入4次", ((TextView) unlock.findViewById(R.id.tv_input_number)).getText().toString());
        assertFalse(unlock.isFinishing());
        draw(unlock, 0, 1, 2, 5);
        assertTrue(unlock.isFinishing());
        Screens.next(MainActivity.class);
    }

    /** Five wrong drawings lock the pad, the right one is then no longer taken; "switch user" turns the lock off. */
    @Test
    public void fiveWrongGesturesLockThePad() {
        ARouter.getInstance().build(ARouterUtils.ACTIVITY_GESTURE_LUCK).withInt("type", 2).navigation();
        GestureLockActivity set = Screens.next(GestureLockActivity.class);
        // The same drawing twice sets the lock: the first is held and the second confirms it.
        draw(set, 0, 4, 8, 5);
        draw(set, 0, 4, 8, 5);
        assertTrue(AppUtils.getGestureLock());

        // Type 3 opens the lock screen in unlock mode directly, without going through the splash.
        ARouterUtils.gotoGestureLockActivity(set, 3, 0);
        GestureLockActivity unlock = Screens.next(GestureLockActivity.class);
        TextView hint = unlock.findViewById(R.id.tv_input_number);
        for (int i = 0; i < 5; i++) draw(unlock, 6, 7, 8, 5);
        assertEquals("错误次数过多，请稍后再试!", hint.getText().toString());
        // Once the tries are used up, even the correct drawing is ignored and the screen stays
        // open.
        draw(unlock, 0, 4, 8, 5);
        assertFalse(unlock.isFinishing());

        // tv_clear is the switch-user action, and it asks for confirmation in a dialog before the
        // lock is turned off.
        tap(unlock.findViewById(R.id.tv_clear));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        tap(confirm.findViewById(R.id.tv_sure));
        assertFalse(AppUtils.getGestureLock());
        Screens.next(MainActivity.class);
    }

    /** Four tabs; the bottom bar, the navigation event and a push link with a tab index switch them; a push opened logged out asks to log in again. */
    @Test
    public void mainShellSwitchesTabs() {
        Screens.privacyAccepted();
        ARouterUtils.gotoMainActivity();
        MainActivity main = Screens.next(MainActivity.class);
        ViewPager tabs = main.findViewById(R.id.vp_home);
        // There are four pages, and the bottom bar's atv_my button maps to the last one, index 3.
        assertEquals(4, tabs.getAdapter().getCount());
        assertEquals(0, tabs.getCurrentItem());
        tap(main.findViewById(R.id.atv_my));
        assertEquals(3, tabs.getCurrentItem());
        // The shell takes NavigationBus(2) from the default bus and selects tab 2; the short idle
        // lets queued main-looper work run before the check.
        EventBus.getDefault().post(new NavigationBus(2));
        idle(50);
        assertEquals(2, tabs.getCurrentItem());

        RouterMap.goToRouterActivity("hj://study");
        MainActivity study = Screens.next(MainActivity.class);
        assertEquals(1, ((ViewPager) study.findViewById(R.id.vp_home)).getCurrentItem());

        GeTuiBean push = new GeTuiBean();
        push.setTitle("下线通知");
        push.setDesc("您的账号已在其他设备登录");
        // The push bean's title and description come back as the dialog's title and content.
        ARouterUtils.gotoMainActivity(push);
        Screens.next(MainActivity.class);
        Dialog ask = dialogTitled("下线通知");
        assertNotNull(ask);
        assertEquals("您的账号已在其他设备登录", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        // Cancel leads to the message login screen, which shows the 找回密码 text.
        tap(ask.findViewById(R.id.tv_cancel));
        MessageLoginActivity find = Screens.next(MessageLoginActivity.class);
        assertTrue(texts(find).contains("找回密码"));
    }

    /** Recreated (a configuration change), the shell's tabs show its own pages, not ones restored beside them. */
    @Test
    public void recreatedShellShowsItsOwnTabPages() {
        Screens.privacyAccepted();
        ARouterUtils.gotoMainActivity();
        // Runs the router's queued work so the start intent is recorded before it is taken.
        ShadowLooper.idleMainLooper();
        // The activity is built from the started intent here rather than through Screens.next, so
        // the controller is kept for recreate.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // recreate destroys and rebuilds the activity through saved instance state, which brings
        // the fragment manager's saved fragments back.
        shell.recreate();
        ViewPager tabs = shell.get().findViewById(R.id.vp_home);
        for (int i = 0; i < 4; i++) {
            // getItem returns the fragment the adapter hands the pager for that position. It must
            // be attached and have a view, not just exist beside a restored copy.
            Fragment page = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(i);
            assertTrue("tab " + i + " shows its own page", page.isAdded() && page.getView() != null);
        }
    }

    /** No dialog while the app is current; a newer offered version opens the update dialog and its screen. */
    @Test
    public void updateDialogOnlyForNewerVersion() {
        Screens.privacyAccepted();
        ARouterUtils.gotoMainActivity();
        Screens.next(MainActivity.class);
        // Gives the first open's version check time; with no newer version published it stores no
        // update mark and shows no dialog.
        idle(1500);
        assertFalse(SPUtils.getBoolean("appUpdate", false));
        assertNull(updateDialog());

        // Publishing 1.1.0 on the test server makes the next shell open offer an update.
        server.state().publishVersion("1.1.0", 1, "发现新版本", "修复了已知问题");
        ARouterUtils.gotoMainActivity();
        Screens.next(MainActivity.class);
        // The check answers over the network, so the test polls for the dialog instead of idling a
        // fixed time.
        waitFor(() -> updateDialog() != null);
        Dialog d = updateDialog();
        // The dialog prefixes the version with an upper-case V, while the update screen below
        // shows a lower-case v.
        assertEquals("V1.1.0", ((TextView) d.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("发现新版本", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        assertTrue("the update mark is kept", SPUtils.getBoolean("appUpdate", false));
        tap(d.findViewById(R.id.tv_at_once_update));
        UpdateActivity update = Screens.next(UpdateActivity.class);
        waitFor(() -> texts(update).contains("v1.1.0"));
    }

    /** 立即下载 downloads the new version's APK from the server to the end and starts its install. */
    @Test
    public void updateDownloadsAndStartsInstall() {
        Screens.privacyAccepted();
        server.state().publishVersion("1.1.0", 1, "发现新版本", "修复了已知问题");
        ARouterUtils.gotoMainActivity();
        Screens.next(MainActivity.class);
        waitFor(() -> updateDialog() != null);
        tap(updateDialog().findViewById(R.id.tv_at_once_update));
        UpdateActivity update = Screens.next(UpdateActivity.class);
        idle(100);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // what Android does for the downloader's declared services: it creates them and hands their binder to the app
        for (Class<? extends android.app.Service> s : java.util.Arrays.asList(FileDownloadService.SharedMainProcessService.class,
                FileDownloadService.SeparateProcessService.class)) {
            Intent i = new Intent(app, s);
            // resolveService returns null when the manifest does not declare the service, so the
            // assertion names the missing class.
            assertNotNull(s + " declared", app.getPackageManager().resolveService(i, 0));
            // Registers the created service's binder so that a bindService call with this intent
            // is handed it.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(i, new android.content.ComponentName(app, s),
                    Robolectric.buildService(s, i).create().get().onBind(i));
        }
        // the user lets the app install apps and use the storage
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The download button is found by its label anywhere in the window's view tree.
        tap(withText(update.getWindow().getDecorView(), "立即下载"));
        // Progress text reaching 100% shows the file came down to the end.
        waitFor(() -> texts(update).contains("100%"));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);   // the download's end follows its last progress
        // Unlike the peek above, getNextStartedActivity takes the intent off the queue.
        Intent install = shadowOf(app).getNextStartedActivity();
        // The APK MIME type together with ACTION_VIEW makes this an install request.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
    }

    /**
     * Depth-first search from v, in child order, for a TextView whose text has the same characters
     * as the given string. It returns the first match, or null when the subtree has none.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The clock offset against the server's time is kept; more than two minutes off shows the warning, which opens date settings. */
    @Test
    public void wrongClockIsReported() {
        Screens.privacyAccepted();
        ARouterUtils.gotoMainActivity();
        Screens.next(MainActivity.class);
        // The stored serviceUnixTime config shows that the server's time answer has been handled.
        waitFor(() -> AppUtils.getAppConfig("serviceUnixTime") != null);
        idle(100);
        // With no offset the device and server clocks agree within 5 s, so timeDiff is near zero
        // and no warning shows.
        assertTrue(Math.abs(MApp.timeDiff) < 5000);
        assertFalse(shows("系统时间校验失败"));

        // Ten minutes (600000 ms) is well past the two-minute limit.
        server.state().setClockOffset(10 * 60_000);
        try {
            ARouterUtils.gotoMainActivity();
            Screens.next(MainActivity.class);
            waitFor(() -> shows("系统时间校验失败"));
        } finally {
            // Reset even on failure, so later tests see the server's real time.
            server.state().setClockOffset(0);
        }
        // timeDiff comes out at about -600000 ms, the ten-minute offset with the opposite sign,
        // within the same 5 s tolerance.
        assertTrue(Math.abs(MApp.timeDiff + 600_000) < 5000);
        tap(dialogTitled("系统时间校验失败").findViewById(R.id.tv_sure));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_DATE_SETTINGS, settings.getAction());
    }

    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The update dialog is recognised by holding the update-now button, and only one still
            // showing is returned.
            if (d.isShowing() && d.findViewById(R.id.tv_at_once_update) != null) return d;
        }
        return null;
    }

    private static Dialog dialogTitled(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View t = d.findViewById(R.id.tv_title);
            // The title must be a TextView whose text equals the given one, and the dialog must
            // still be showing; otherwise the search goes on and ends with null.
            if (d.isShowing() && t instanceof TextView && title.contentEquals(((TextView) t).getText())) return d;
        }
        return null;
    }

    private static boolean shows(String title) {
        return dialogTitled(title) != null;
    }

    /** Draws through the given points of the 3x3 pad (0 top left, row by row) with one finger. */
    private static void draw(Activity a, int... points) {
        GestureLockViewGroup pad = a.findViewById(R.id.ges_view);
        assertTrue("the pad is laid out", pad.getWidth() > 0 && pad.getHeight() > 0);
        // The pad is treated as a centred square of three equal cells. For example, a 900x1200 pad
        // gives cell = 300, left = 0 and top = 150.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        float left = (pad.getWidth() - cell * 3) / 2f;
        float top = (pad.getHeight() - cell * 3) / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // Column is point % 3 and row is point / 3, and the touch goes to the cell's centre.
            // With the numbers above, point 5 is column 2, row 1, at (750, 600).
            float x = left + cell * (points[i] % 3) + cell / 2f;
            float y = top + cell * (points[i] / 3) + cell / 2f;
            // The first point is the DOWN and the rest are MOVEs, 20 ms apart, all sharing one
            // down time.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            pad.dispatchTouchEvent(e);
            e.recycle();
        }
        // The UP comes 20 ms after the last move and ends the drawing.
        MotionEvent up = MotionEvent.obtain(t, t + points.length * 20, MotionEvent.ACTION_UP, 0, 0, 0);
        pad.dispatchTouchEvent(up);
        up.recycle();
        // The short idle lets the pad's result reach the hint and the screen before the caller
        // checks them.
        idle(10);
    }
}
