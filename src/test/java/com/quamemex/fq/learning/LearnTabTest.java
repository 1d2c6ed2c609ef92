package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quamemex.fq.R;
import com.quamemex.fq.ui.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 47: the learn tab lists the user's courses; its buttons are behind the login gate. */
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
        MainActivity main = learnTab();
        waitFor(() -> texts(main).contains("理财入门体验课"));
        assertTrue(texts(main).contains("全部"));
        // the paid course c101 is not the user's and is not listed
        assertTrue(!texts(main).contains("基金投资实战课"));
    }

    @Test
    public void loggedOutButtonsOpenLogin() {
        MainActivity main = learnTab();
        int[] buttons = {R.id.learn_note, R.id.learn_history, R.id.learn_service};
        for (int id : buttons) {
            main.findViewById(id).performClick();
            assertLoginOpened();
        }
        assertEquals(null, nextStartedClass());
    }
}
