package com.quamemex.fq.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.welvoria.ll.git.base_logic.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Steps the account and message tests share: follow the app's navigation, log in through the login screen. */
public final class Screens {
    private Screens() {
    }

    /** The activity the app started last, built and set up as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> cls) {
        ShadowLooper.idleMainLooper();
        Intent intent;
        do { // the system's permission requests (one-key login asks for the phone state) are not screens of the app
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no activity started", intent);
        } while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The user has already agreed to the privacy terms (what the privacy dialog stores). */
    public static void privacyAccepted() {
        SPUtils.putBoolean("isShowPrivacyDialog", false);
    }

    /** Logs in through the password login screen, as the login gate opens it. */
    public static void logIn(String mobile, String pwd, BooleanSupplierWait wait) {
        privacyAccepted();
        AppUtils.checkLogin();
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.ed_password)).setText(pwd);
        AccountTestBase.tap(login.findViewById(R.id.iv_pic));
        AccountTestBase.tap(login.findViewById(R.id.tv_login));
        wait.waitFor(AppUtils::isLogin);
        // the profile loginSuccessTodo fetches (the chat screens read the user's id from it)
        wait.waitFor(() -> AppUtils.getUserInfoBean().getExt() != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The test base's waitFor, handed in. */
    public interface BooleanSupplierWait {
        void waitFor(BooleanSupplier condition);
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }
}
