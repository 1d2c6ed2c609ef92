package com.quamemex.fq;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the app's Robolectric tests: the server stand-in runs on a free port of this machine for
 * each test class, and the app finds it through the settings it reads (system properties fq.server and fq.chat).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("fq.server", "http://localhost:" + server.port() + "/");
        System.setProperty("fq.chat", "ws://localhost:" + server.socketPort() + "/");
    }

    /**
     * Android starts each app process with the runtime's handler for uncaught exceptions in place, and Bugly (which the privacy
     * consent starts) hands such an exception on to the handler it found; finding none, it ends the JVM with System.exit(1),
     * and the fork's test class with it. This one stands in for the runtime's, printing as the JVM does without a handler.
     */
    @BeforeClass
    public static void uncaughtExceptionHandlerBeforeBugly() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null)
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.print("Exception in thread \"" + thread.getName() + "\" ");
                e.printStackTrace();
            });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * ARouter keeps its context and main-thread handler in static fields set by its first init only, and each Robolectric test has a
     * new Application: point it at this test's one, or its starts land in an earlier test's app.
     */
    @Before
    public void routerOnThisApp() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        java.lang.reflect.Field handler = context.getDeclaringClass().getDeclaredField("mHandler");
        handler.setAccessible(true);
        handler.set(null, new android.os.Handler(android.os.Looper.getMainLooper()));
        // a start that an earlier test's background work still posts lands here: let it, then forget it
        idle(500);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Native graphics (the sight tests) look up java.nio's buffer classes once, on the first call that needs them; made on
     * an image loader's thread, that lookup now and then fails and aborts the test's JVM. A pixel copy makes it here first.
     */
    @Before
    public void bufferClassesOnTheTestThread() {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
    }

    /** Runs the main looper (and lets background calls to the server finish) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 20 s");
            idle(50);
        }
    }

    /** Lets background work run for ms milliseconds, then runs what it posted to the main looper. */
    protected static void idle(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Slides the captcha dialog's block to the gap that the server drew, and lets go. */
    protected static void slidePuzzle(Dialog puzzle) {
        ImageView bg = puzzle.findViewById(R.id.iv_bg);
        SeekBar slider = puzzle.findViewById(R.id.seek_bar);
        float scale = ((BitmapDrawable) bg.getDrawable()).getBitmap().getWidth() / (float) bg.getWidth();
        int range = bg.getWidth() - puzzle.findViewById(R.id.iv_block).getWidth();
        slider.setProgress(Math.round((float) server.state().captchaGap() / scale / range * slider.getMax()));
        SeekBar.OnSeekBarChangeListener drag = ReflectionHelpers.getField(slider, "mOnSeekBarChangeListener");
        drag.onStopTrackingTouch(slider);
    }

    /** What the server answers at the address a web screen's page (R.id.web_view) loaded last. */
    protected static String loadedPage(Activity page) throws IOException {
        View web = ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.web_view)).getView();
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) web).getLastLoadedUrl();
        if (!url.startsWith("http://localhost:" + server.port() + "/")) throw new AssertionError(url);
        return new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The visible texts of a screen, in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), out, false);
        return out;
    }

    /** The texts of visible views in layout order; laidOut: only of views that have a size (the window is laid out). */
    private static void collectTexts(View v, List<String> out, boolean laidOut) {
        if (v.getVisibility() != View.VISIBLE || laidOut && (v.getWidth() == 0 || v.getHeight() == 0)) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out, laidOut);
        }
    }

    /**
     * Fails unless each word shows in a laid-out window (draw it first): a title, or the word of a control that the code
     * sets up. A word shows on a visible text view of some size whose parents all show.
     */
    protected static void assertShows(View root, String... words) {
        List<String> shown = new ArrayList<>();
        collectTexts(root, shown, true);
        for (String word : words) if (!shown.contains(word)) throw new AssertionError("'" + word + "' does not show: " + shown);
    }

    /** Prints the texts of an activity's screen and draws it at 1080x1920 into target/{name}.png. */
    protected static void report(Activity activity, String name) throws Exception {
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + texts(activity));
        draw(activity.getWindow().getDecorView(), name);
    }

    /** Measures and lays a view out at phone size, 1080x1920 (lists place their rows then). */
    protected static void phoneLayout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Lays a window's root out at 1080x1920 and draws it into target/{name}.png. */
    protected static void draw(View root, String name) throws IOException {
        phoneLayout(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + png.getAbsolutePath());
    }

    /**
     * Draws a window's root (an activity's or a dialog's decor view) at 1080x1920 into target/{name}.png and fails on
     * what a user can't use by sight: a shown control (a view with a click listener, or a check box) under
     * 40dp or without a word, a shown field without a hint.
     */
    protected static void assertUsableBySight(View root, String name) throws IOException {
        List<String> faults = sightFaults(root, name);
        if (!faults.isEmpty()) throw new AssertionError(name + ": " + faults);
    }

    /** What assertUsableBySight fails on, as a list, for tests that go on to the next screen and report them all at the end. */
    protected static List<String> sightFaults(View root, String name) throws IOException {
        draw(root, name);
        List<String> faults = new ArrayList<>();
        sightFaults(root, faults);
        return faults;
    }

    private static void sightFaults(View v, List<String> faults) {
        if (v.getVisibility() != View.VISIBLE) return;
        String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : idName(v);
        if (name.equals("touch_outside")) return; // a bottom sheet's shade around it (material's own), not a control
        if (v instanceof EditText) {
            CharSequence hint = ((EditText) v).getHint();
            if (hint == null || hint.length() == 0) faults.add(name + " has no hint");
        } else if (v.hasOnClickListeners() || v instanceof CompoundButton) {
            float min = 40 * v.getResources().getDisplayMetrics().density;
            if (v.getWidth() < min || v.getHeight() < min) faults.add(name + " is " + v.getWidth() + "x" + v.getHeight());
            boolean word = hasText(v) || v instanceof ImageView && ((ImageView) v).getDrawable() != null
                    && v.getParent() instanceof View && hasText((View) v.getParent());
            if (!word) faults.add(name + " has no word");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sightFaults(((ViewGroup) v).getChildAt(i), faults);
        }
    }

    private static boolean hasText(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && (((TextView) v).getText().length() > 0
                || ((TextView) v).getHint() != null && ((TextView) v).getHint().length() > 0)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return v.getClass().getSimpleName() + "#" + v.getId();
        }
    }
}
