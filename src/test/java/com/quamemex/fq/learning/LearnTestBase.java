package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quamemex.fq.AppTestBase;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.utils.ARouterUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the learning tests: logging in through the app's login screen, following started activities. */
abstract class LearnTestBase extends AppTestBase {
    static final String USER = "13800000001";
    static final String REAL_NAME_USER = "13800000002";

    /** Logs in the way a user does: the login screen, phone and password, the agreement tick, 登录. */
    static void login(String mobile) {
        ARouterUtils.gotoLoginActivity(0);
        Activity login = next(Activity.class);
        ((EditText) login.findViewById(R.id.ed_user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.ed_password)).setText("abc12345");
        login.findViewById(R.id.iv_pic).performClick();
        login.findViewById(R.id.tv_login).performClick();
        waitFor(AppUtils::isLogin);
        idle(300);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The activity the app started last, created and resumed. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> type) {
        idle(50);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started");
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            return type.cast(a);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String nextStartedClass() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Every fragment of an activity, children included. */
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
        idle(100);
        assertEquals("com.quamemex.fq.ui.user.activity.LoginActivity", nextStartedClass());
    }
}
