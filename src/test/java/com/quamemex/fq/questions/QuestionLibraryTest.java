/*
 * Robolectric tests of the question-bank tab and of the access check on a bank's catalogue. Each
 * helper call builds a new main screen and switches it to the bank tab, so the tab reflects
 * whatever login state holds at that moment. The first test checks the logged-out prompt and its
 * login button, logs in, then rebuilds the screen and waits for the bank's name. The second asks
 * the question-file utility for the catalogue of a course the user has not opened. It then waits
 * for the listener's message, expecting a refusal and no result.
 */
package com.quamemex.fq.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.QuestionCourseBean;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.question.fragment.QuestionLibraryFragment;
import com.quamemex.fq.ui.question.util.GetAnsweredInfoListener;
import com.quamemex.fq.ui.question.util.QuesitonFileUtil;
import com.quamemex.fq.ui.user.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** The question-bank tab and the question-bank authorisation. */
public class QuestionLibraryTest extends QuestionTestBase {

    /**
     * Builds a fresh main screen on each call so the tab loads under the current login state; page
     * index 2 of the home pager is the bank tab.
     */
    private static MainActivity questionTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle(500);
        ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(2, false);
        // Gives the tab's fragment time to create its view and start loading before callers
        // inspect it.
        idle(500);
        return main;
    }

    /** Logged out the tab asks to log in and its button opens the login screen; logged in it shows my bank. */
    @Test
    public void tabAsksForLoginThenShowsMyBank() {
        MainActivity main = questionTab();
        QuestionLibraryFragment tab = fragment(main, QuestionLibraryFragment.class);
        TextView button = tab.getView().findViewById(R.id.other_course_btn);
        assertEquals("您还没有登录", ((TextView) tab.getView().findViewById(R.id.empty_title_tv)).getText().toString());
        assertEquals("去登录", button.getText().toString());
        click(button);
        // The tap starts the login screen; next() takes the intent it started.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        login("13800000001", "abc12345");
        main = questionTab();
        // A separate final reference is needed because the lambda below cannot capture main, which
        // is reassigned.
        MainActivity shown = main;
        waitFor(() -> texts(shown).contains("基金从业体验题库"));
        tab = fragment(main, QuestionLibraryFragment.class);
        assertEquals("基金从业体验题库", ((TextView) tab.getView().findViewById(R.id.course_txt)).getText().toString());
    }

    /** The catalogue of a bank the user has not opened is refused before any file is read. */
    @Test
    public void catalogueOfUnopenedBankIsRefused() {
        login("13800000001", "abc12345");
        QuestionCourseBean course = new QuestionCourseBean();
        // A course id other than the seeded bank's, which this user has not opened.
        course.setCourseId("0000000000000000000000000000c301");
        course.setCourseChapterFileName("c301_catalogue");
        AtomicReference<String> msg = new AtomicReference<>();
        AtomicReference<String> result = new AtomicReference<>();
        QuesitonFileUtil.getInstance().getCourseCatalogue(RuntimeEnvironment.getApplication(), course, new GetAnsweredInfoListener() {
            @Override
            public void getAnswerFinish(String r, String m) {
                result.set(r);
                msg.set(m);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onStart() {
            }
        }, 1);
        // Waits on the message rather than the result, since a refusal leaves the result null.
        waitFor(() -> msg.get() != null);
        assertNull(result.get());
        assertTrue(msg.get(), msg.get().contains("你还未开通该题库"));
    }
}
