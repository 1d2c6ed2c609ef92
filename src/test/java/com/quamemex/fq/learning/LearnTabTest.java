package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.LearnListBean;
import com.quamemex.fq.listener.AudioVideoPlayListener;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.learn.fragment.LearnExpendFragment;
import com.quamemex.fq.ui.learn.fragment.LearnFragment;
import com.quamemex.fq.ui.learn.fragment.LearnRecordFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The learn tab lists the user's courses; its buttons are behind the login gate. */
public class LearnTabTest extends LearnTestBase {

    private static MainActivity learnTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        main.selectPosition(1);
        idle(1500);
        return main;
    }

    @Test
    public void loggedInUserSeesOwnedCoursesToContinue() {
        login(USER);
        MainActivity main = learnTabWithRecords();
        LearnFragment learn = fragment(main, LearnFragment.class);
        List<String> names = new ArrayList<>();
        for (Object o : rows(fragment(main, LearnRecordFragment.class).getView())) names.add(((LearnListBean) o).getCourseName());
        // the free course is there to continue; the paid course c101 is not the user's
        assertTrue(names.toString(), names.contains("理财入门体验课"));
        assertFalse(names.contains("基金投资实战课"));
        assertTrue(texts(main).contains("全部"));
        assertNotNull(learn);
    }

    /** A course whose lesson the user watched shows how far the user got, and offers 继续学习. */
    @Test
    public void watchedCourseShowsItsProgressToContinue() {
        login(USER);
        watched();   // 42 s of w4, the one lesson (480 s) of c102
        MainActivity main = learnTabWithRecords();
        androidx.recyclerview.widget.RecyclerView list = find(fragment(main, LearnRecordFragment.class).getView(), androidx.recyclerview.widget.RecyclerView.class);
        phoneLayout(main.getWindow().getDecorView());
        android.view.View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView name = list.getChildAt(i).findViewById(R.id.tv_content);
            if (name != null && "理财入门体验课".contentEquals(name.getText())) row = list.getChildAt(i);
        }
        assertNotNull(row);
        assertEquals("8%", ((android.widget.TextView) row.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals("继续学习", ((android.widget.TextView) row.findViewById(R.id.tv_new_status)).getText().toString());
    }

    /** Once the main screen is closed, no list of its learn tab, grouped or not, is still told of playback. */
    @Test
    public void closedLearnTabListsAreNoLongerToldOfPlayback() {
        login(USER);
        long told = toldLearnLists();
        org.robolectric.android.controller.ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = learnTabWithRecords(opened);
        click(main.findViewById(R.id.learn_group));
        waitFor(() -> fragment(main, LearnExpendFragment.class) != null && fragment(main, LearnExpendFragment.class).getView() != null);
        assertTrue(toldLearnLists() > told);
        opened.pause().stop().destroy();
        assertEquals(told, toldLearnLists());
    }

    /** The play-position listeners held for lists of the learn tab (screens of earlier tests included). */
    private static long toldLearnLists() {
        return AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener().stream()
                .filter(l -> l.getClass().getName().startsWith("com.quamemex.fq.ui.learn.")).count();
    }

    @Test
    public void loggedOutButtonsOpenLogin() {
        MainActivity main = learnTab();
        int[] buttons = {R.id.learn_note, R.id.learn_history, R.id.learn_service};
        for (int id : buttons) {
            main.findViewById(id).performClick();
            assertLoginOpened();
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
    }

    @Test
    public void oneTapOnGroupGroups() {
        login(USER);
        MainActivity main = learnTabWithRecords();
        click(main.findViewById(R.id.learn_group));
        idle(500);
        assertNotNull("grouped after one tap", fragment(main, LearnExpendFragment.class));
    }
}
