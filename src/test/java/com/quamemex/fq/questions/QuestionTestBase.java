package com.quamemex.fq.questions;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.AppTestBase;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Question-bank tests: logs in through the app's login screen, opens screens by their routes. */
public abstract class QuestionTestBase extends AppTestBase {


    /** Password login on the app's login screen, then waits until the user's profile is stored. */
    protected static void login(String mobile, String password) {
        // the login route's activity, opened directly: ARouter's static state ties it to the first test's application
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), com.quamemex.fq.ui.user.activity.LoginActivity.class));
        idle(300);
        ((EditText) login.findViewById(R.id.ed_user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.ed_password)).setText(password);
        click(login.findViewById(R.id.iv_pic));
        click(login.findViewById(R.id.tv_login));
        waitFor(() -> AppUtils.isLogin() && AppUtils.getUserInfoBean().getId() != 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A tap; ButterKnife's click listeners take one tap per main-looper turn, so the looper runs after it. */
    protected static void click(android.view.View v) {
        v.performClick();
        idle(50);
    }

    /** The next activity the app asked to start. */
    protected static Intent next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", i);
        return i;
    }

    /** Builds and shows the activity of an intent the app started. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T a = Robolectric.buildActivity(cls, intent).setup().get();
            idle(200);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Navigates a route and opens the activity it starts. */
    protected static <T extends Activity> T route(String path) {
        ARouter.getInstance().build(path).navigation();
        return open(next());
    }

    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return (F) f;
        return null;
    }

    protected static String joined(Activity a) {
        return String.join("|", texts(a));
    }
}
