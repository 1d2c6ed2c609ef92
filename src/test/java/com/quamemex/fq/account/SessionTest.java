/*
 * Covers the logged-in session against the stub server. Most tests log in through Screens.logIn
 * and then open a settings page in CommonActivity by its numeric page code. The server state can
 * expire a session, which the app answers by logging in again silently with a new token. Logout
 * needs the confirm dialog's sure button, and a password change is checked locally, then by the
 * server, and on success logs the user out.
 */
package com.quamemex.fq.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Silent re-login, logout, setting a new password and the app config. */
public class SessionTest extends AccountTestBase {

    @Test
    public void appConfigIsStoredAtLogin() {
        Screens.privacyAccepted();
        AppUtils.checkLogin();
        Screens.next(LoginActivity.class);
        // The app config is fetched when the login screen opens, so the test waits for one key to
        // arrive before reading both.
        waitFor(() -> AppUtils.getAppConfig("servicePhoneNumber") != null);
        assertEquals("400-000-0000", AppUtils.getAppConfig("servicePhoneNumber").getConfigValue());
        // The privacy agreement address points at the stub server's port, so the link resolves to
        // this test's server.
        assertEquals("http://localhost:" + server.port() + "/agreement/privacy", AppUtils.getAppConfig("privacyAgreement").getConfigValue());
    }

    @Test
    public void expiredSessionLogsInAgainWithTheCertificate() {
        Screens.logIn("13800000001", "abc12345", c -> waitFor(c));
        String before = AppBaseUtils.getLoginBean().getToken();
        // Expiring the sessions on the server makes the next request fail; opening page 1013 sends
        // such a request, and the app's silent re-login shows up as a changed token.
        server.state().expireSessions("13800000001");
        ARouterUtils.gotoCommonActivity(1013);
        Screens.next(CommonActivity.class);
        waitFor(() -> !before.equals(AppBaseUtils.getLoginBean().getToken()));
        assertTrue(AppUtils.isLogin());
    }

    @Test
    public void logoutEndsTheSession() {
        Screens.logIn("13800000001", "abc12345", c -> waitFor(c));
        ARouterUtils.gotoCommonActivity(1003);
        CommonActivity safe = Screens.next(CommonActivity.class);
        tap(safe.findViewById(R.id.tv_login_out));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // tv_cancel dismisses the confirm dialog without logging out; a second tap on tv_login_out
        // opens the dialog again.
        tap(confirm.findViewById(R.id.tv_cancel));
        assertTrue("cancel keeps the login", AppUtils.isLogin());
        tap(safe.findViewById(R.id.tv_login_out));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> !AppUtils.isLogin());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        // Logout empties the stored token rather than removing the login bean.
        assertTrue(AppBaseUtils.getLoginBean().getToken().isEmpty());
        assertTrue(safe.isFinishing());
        assertTrue("logged out, the gate opens login again", AppUtils.checkLogin());
    }

    @Test
    public void newPasswordNeedsTheOldOne() {
        Screens.logIn("13800000002", "abc12345", c -> waitFor(c));
        ARouterUtils.gotoModifyPhoneActivity(1);
        CommonActivity pwd = Screens.next(CommonActivity.class);
        // A new password that differs from its repeat is caught before any request is made, so the
        // toast is there at once.
        type(pwd, "abc12345", "fresh2024", "fresh2025");
        tap(pwd.findViewById(R.id.tv_save));
        assertEquals("两次的密码输入不一致!", ShadowToast.getTextOfLatestToast());
        // Matching new passwords with a wrong old password reach the server, which refuses the
        // change and keeps the session.
        type(pwd, "notmine1", "fresh2024", "fresh2024");
        tap(pwd.findViewById(R.id.tv_save));
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppUtils.isLogin());

        type(pwd, "abc12345", "fresh2024", "fresh2024");
        tap(pwd.findViewById(R.id.tv_save));
        // A successful change logs the user out, and the new password then works for a fresh
        // login.
        waitFor(() -> !AppUtils.isLogin());
        assertEquals("修改密码成功!", ShadowToast.getTextOfLatestToast());
        Screens.logIn("13800000002", "fresh2024", c -> waitFor(c));
        assertNotEquals("", AppBaseUtils.getLoginBean().getToken());
    }

    /**
     * tag_1 to tag_3 are the old, new and repeated password fields of the change-password page.
     */
    private static void type(CommonActivity a, String old, String pwd, String again) {
        ((EditText) a.findViewById(R.id.tag_1)).setText(old);
        ((EditText) a.findViewById(R.id.tag_2)).setText(pwd);
        ((EditText) a.findViewById(R.id.tag_3)).setText(again);
    }
}
