package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.AppTestBase;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Shared steps of the learning tests: logging in through the app's login screen, following started activities. */
abstract class LearnTestBase extends AppTestBase {
    static final String USER = "13800000001";
    static final String REAL_NAME_USER = "13800000002";

    /**
     * ARouter keeps its context in a static field set by the first init only; each Robolectric test has a
     * new Application, so point ARouter at this test's one (otherwise its starts land in an old app).
     */
    @Before
    public void routerOnThisApp() throws Exception {
        java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
    }

    /** Logs in the way a user does: the login screen, phone and password, the agreement tick, 登录. */
    static void login(String mobile) {
        ARouterUtils.gotoLoginActivity(0);
        Activity login = next(Activity.class);
        ((EditText) login.findViewById(R.id.ed_user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.ed_password)).setText("abc12345");
        click(login.findViewById(R.id.iv_pic));
        click(login.findViewById(R.id.tv_login));
        waitFor(AppUtils::isLogin);
        idle(300);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Waits until the screen shows the text; on failure the message lists what it shows. */
    static void waitText(Activity a, String text) {
        try {
            waitFor(() -> texts(a).stream().anyMatch(t -> t.contains(text)));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not shown; screen: " + texts(a));
        }
    }

    /** From an ask's thread, back on the course detail's asks, reloaded by 按时间 until it lists them; the asks' view. */
    static android.view.View backToAsks(Activity thread, FragmentActivity detail) {
        click(thread.findViewById(R.id.left_icon_click));
        android.view.View asks = fragment(detail, com.quamemex.fq.video.fragment.CourseAskListFragment.class).getView();
        idle(1000);   // a tap sooner after the last is taken for a double tap
        click(asks.findViewById(R.id.tv_time_sort));
        waitFor(() -> !rows(asks).isEmpty());
        return asks;
    }

    /** The rows every list under a view holds (BaseQuickAdapter data), whether or not the flat test layouts give them room. */
    static List<Object> rows(android.view.View root) {
        List<Object> out = new ArrayList<>();
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            Object ad = root instanceof com.yanzhenjie.recyclerview.SwipeRecyclerView
                    ? ((com.yanzhenjie.recyclerview.SwipeRecyclerView) root).getOriginAdapter()
                    : ((androidx.recyclerview.widget.RecyclerView) root).getAdapter();
            if (ad instanceof com.chad.library.adapter.base.BaseQuickAdapter)
                out.addAll(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ad).getData());
        }
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) out.addAll(rows(((android.view.ViewGroup) root).getChildAt(i)));
        return out;
    }

    /** Taps a view of a list row (its whole row when viewId is 0), binding the row when the flat test layout left it unbound. */
    static void tapRow(androidx.recyclerview.widget.RecyclerView rv, int position, int viewId) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            // give the list room to lay its rows out, so they have their adapter positions
            rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            h = rv.findViewHolderForAdapterPosition(position);
        }
        if (h == null) {
            @SuppressWarnings("unchecked")
            androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> ad =
                    (androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>) rv.getAdapter();
            h = ad.createViewHolder(rv, ad.getItemViewType(position));
            ad.bindViewHolder(h, position);
        }
        click(viewId == 0 ? h.itemView : h.itemView.findViewById(viewId));
    }

    /** Opens a course's detail screen, unfolds its first chapter and taps the lesson with the given courseware id. */
    static void tapLesson(String courseId, String coursewareId) {
        ARouterUtils.goVideoDetailActivity(courseId);
        FragmentActivity detail = next(FragmentActivity.class);
        waitFor(() -> fragment(detail, com.quamemex.fq.video.fragment.TreeListNewFragment.class) != null
                && !rows(fragment(detail, com.quamemex.fq.video.fragment.TreeListNewFragment.class).getView()).isEmpty());
        androidx.recyclerview.widget.RecyclerView catalogue = find(fragment(detail,
                com.quamemex.fq.video.fragment.TreeListNewFragment.class).getView(), androidx.recyclerview.widget.RecyclerView.class);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) catalogue.getAdapter();
        // the first chapter is unfolded unless the page already unfolded it at the last studied lesson
        if (indexOf(adapter.getData(), coursewareId) < 0) tapRow(catalogue, 0, R.id.rl_root);
        List<?> nodes = adapter.getData();
        int at = indexOf(nodes, coursewareId);
        org.junit.Assert.assertTrue(nodes.toString(), at >= 0);
        idle(600);
        tapRow(catalogue, at, R.id.rl_root);
    }

    private static int indexOf(List<?> nodes, String coursewareId) {
        for (int i = 0; i < nodes.size(); i++) if (coursewareId.equals(((com.quamemex.fq.bean.Node<?>) nodes.get(i)).getPlayId())) return i;
        return -1;
    }

    /** The first view of a type under a root. */
    static <V extends android.view.View> V find(android.view.View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                V v = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        return null;
    }

    /** A tap; ButterKnife's debouncing listener takes the next tap only after the main looper ran. */
    static void click(android.view.View v) {
        v.performClick();
        idle(50);
    }

    /** The activity the app started last, created and resumed. */
    static <T extends Activity> T next(Class<T> type) {
        return type.cast(started().get());
    }

    /** The controller of the activity the app started last, created and resumed (for pause/destroy). */
    @SuppressWarnings("unchecked")
    static org.robolectric.android.controller.ActivityController<? extends Activity> started() {
        Intent intent = startedIntent();
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next started activity's intent; ARouter's interceptor step runs on a pool thread, so this waits for it. */
    static Intent startedIntent() {
        long end = System.currentTimeMillis() + 20_000;
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > end) {
                for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                    System.out.println("THREAD " + e.getKey().getName());
                    for (StackTraceElement x : e.getValue()) System.out.println("   " + x);
                }
                throw new AssertionError("no activity started");
            }
            idle(50);
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String nextStartedClass() {
        idle(300);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Every fragment of an activity, children included. */
    /** The main screen on the learn tab, once the user's study records are listed. */
    static com.quamemex.fq.ui.home.activity.MainActivity learnTabWithRecords() {
        return learnTabWithRecords(org.robolectric.Robolectric.buildActivity(com.quamemex.fq.ui.home.activity.MainActivity.class).setup());
    }

    /** The same, on a main screen set up by the caller (to close it later). */
    static com.quamemex.fq.ui.home.activity.MainActivity learnTabWithRecords(
            org.robolectric.android.controller.ActivityController<com.quamemex.fq.ui.home.activity.MainActivity> opened) {
        com.quamemex.fq.ui.home.activity.MainActivity main = opened.get();
        idle(500);
        main.selectPosition(1);
        waitFor(() -> fragment(main, com.quamemex.fq.ui.learn.fragment.LearnRecordFragment.class) != null
                && !rows(fragment(main, com.quamemex.fq.ui.learn.fragment.LearnRecordFragment.class).getView()).isEmpty());
        return main;
    }

    /** The older course detail (CommonActivity 1040), opened as a push link opens it: f and p as RouterMap puts them. */
    static CommonActivity legacyCourseDetail(String courseId) {
        return (CommonActivity) legacyCourseDetailOpened(courseId).get();
    }

    /** The same, its controller (for leaving it). */
    static org.robolectric.android.controller.ActivityController<? extends Activity> legacyCourseDetailOpened(String courseId) {
        Bundle parameters = new Bundle();
        parameters.putStringArrayList("f", new ArrayList<>(Arrays.asList("1040")));
        parameters.putStringArrayList("p", new ArrayList<>(Arrays.asList(courseId)));
        ARouter.getInstance().build("/app/ui/user/CommonActivity").withBundle("parameters", parameters).navigation();
        return started();
    }

    /** A player's progress save for lesson w4 of course c102, 42 seconds watched: the study history lists it. */
    static void watched() {
        VideoProgressBean watched = new VideoProgressBean();
        watched.setCourseId("0000000000000000000000000000c102");
        watched.setCoursewareId("w4");
        watched.setCoursewareName("为什么要理财");
        watched.setTypeId("1");
        watched.setCourseType(1);
        watched.setCoverThumbUrl("");
        SingleHttp.getInstance().saveVideoProgress(42, watched);
        waitFor(() -> !server.state().recordsOf("progress", USER).isEmpty());
    }

    /** How many listeners a player view calls back. */
    static int listeners(com.quamemex.fq.video.view.AliAudioPlayerView player) {
        try {
            java.lang.reflect.Field f = com.quamemex.fq.video.view.AliAudioPlayerView.class.getDeclaredField("aliVodPlayerViewListeners");
            f.setAccessible(true);
            return ((java.util.List<?>) f.get(player)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        List<Fragment> all = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    static void assertLoginOpened() {
        assertEquals("com.quamemex.fq.ui.user.activity.LoginActivity", startedIntent().getComponent().getClassName());
    }
}
