package com.quamemex.fq.calculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quamemex.fq.AppTestBase;
import butterknife.internal.DebouncingOnClickListener;
import java.lang.reflect.Field;
import com.quamemex.fq.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Opens the calculator tools the way the practice screen does, and types on the calculator keypad pop. */
abstract class CalcTestBase extends AppTestBase {

    /**
     * ButterKnife's click debouncing re-enables clicks through a post to the main looper; a test that ends
     * right after a click leaves that post behind, so the next test starts with clicks enabled again.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The practice screen's calculator button: CalculatorMainActivity.start(), then the hub row. */
    static <T extends Activity> T openTool(int hubRow, Class<T> cls) {
        CalculatorMainActivity hub = openHub();
        tap(hub, hubRow);
        return next(cls);
    }

    static CalculatorMainActivity openHub() {
        Activity practice = Robolectric.buildActivity(Activity.class).setup().get();
        CalculatorMainActivity.start(practice);
        return next(CalculatorMainActivity.class);
    }

    /** Builds the activity the app just started, checking it is the expected screen. */
    static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Presses keys on the keypad pop that is showing: digits, '.', '%' (per cent), '~' (±), 'C' (clear),
     * '*' (×12), '/' (÷12).
     */
    static void keys(String typed) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View root = pop.getContentView();
        for (char c : typed.toCharArray()) {
            int id;
            switch (c) {
                case '.': id = R.id.tv_point; break;
                case '%': id = R.id.tv_per_cent; break;
                case '~': id = R.id.tv_positive_and_negative; break;
                case 'C': id = R.id.tv_clear; break;
                case '*': id = R.id.tv_multiply_12; break;
                case '/': id = R.id.tv_divided_12; break;
                default: id = root.getResources().getIdentifier("tv_" + c, "id", root.getContext().getPackageName());
            }
            root.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Taps a field of the screen, then types its value on the keypad. */
    static void enter(Activity a, int field, String typed) {
        tap(a, field);
        keys(typed);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view of the fragment of that class the screen shows (ViewPager pages share view ids). */
    static View page(androidx.fragment.app.FragmentActivity a, Class<?> cls) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Taps a field of a page, then types its value on the keypad. */
    static void enter(View page, int field, String typed) {
        page.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        keys(typed);
    }

    static void tap(View page, int id) {
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Chooses a row on the option picker that is showing and confirms it. */
    static void pick(int row) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(root, found);
        for (View v : found) if (v instanceof android.widget.NumberPicker) ((android.widget.NumberPicker) v).setValue(row);
        for (View v : found) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View v, java.util.List<View> out) {
        out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Sets the date wheels (year, month, day) of the date picker that is showing and confirms it. */
    static void pickDate(int year, int month, int day) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), found);
        int[] values = {year - 1900, month - 1, day - 1};
        int column = 0;
        for (View v : found) {
            if (v instanceof android.widget.NumberPicker) ((android.widget.NumberPicker) v).setValue(values[column++]);
        }
        for (View v : found) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger tap (down, up) on the view childId of the row at position of a list. */
    static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position, int childId) {
        // A person's taps are apart in time; two quick ones would be taken as a double tap.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The list is given room of its own: the generated flat screens around it may leave it none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View child = childId == 0 ? row : row.findViewById(childId);
        android.graphics.Rect r = new android.graphics.Rect(0, 0, child.getWidth(), child.getHeight());
        list.offsetDescendantRectToMyCoords(child, r);
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
