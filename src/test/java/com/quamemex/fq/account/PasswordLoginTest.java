/*
 * Tests privacy consent and password login against the stub server. Each test starts logged out,
 * so AppUtils.checkLogin returns true and starts LoginActivity, which shows the privacy dialog
 * unless acceptance is stored in SPUtils. Accepting stores the acceptance and keeps login open,
 * while declining keeps the flag set and finishes login; the agreement links are checked from the
 * splash start instead. Password login needs the agreement tick, a valid mobile number and a
 * password of at least six characters before it calls the server, and a successful login both
 * stores the session token and finishes the screen.
 */
package com.quamemex.fq.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.home.activity.WebViewActivity;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.ui.user.activity.SplashActivity;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;
import com.welvoria.ll.git.base_logic.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Privacy consent (at the start and on the login screen) and password login. */
public class PasswordLoginTest extends AccountTestBase {

    private LoginActivity openLogin() {
        // checkLogin returns true when it had to open the login screen, and the next step then
        // builds that screen.
        assertTrue("logged out, the gate opens login", AppUtils.checkLogin());
        return Screens.next(LoginActivity.class);
    }

    private static void type(LoginActivity a, String mobile, String pwd) {
        ((EditText) a.findViewById(R.id.ed_user_name)).setText(mobile);
        ((EditText) a.findViewById(R.id.ed_password)).setText(pwd);
    }

    @Test
    public void privacyDialogAcceptIsRemembered() {
        LoginActivity login = openLogin();
        // The privacy dialog is the latest dialog because LoginActivity shows it during setup.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        assertTrue(privacy.isShowing());
        tap(privacy.findViewById(R.id.tv_sure));
        idle(100);
        assertFalse(privacy.isShowing());
        // isShowPrivacyDialog returning false is the stored acceptance that lets later starts skip
        // the dialog.
        assertFalse(AppUtils.isShowPrivacyDialog());
        assertFalse(login.isFinishing());
    }

    /** The dialog's two links read the agreements' names, show both in the same red and open their pages. */
    @Test
    public void privacyDialogLinksOpenTheAgreementsFromTheStart() throws Exception {
        // Marking the first start as done sends the splash straight to MainActivity, skipping the
        // guide, and MainActivity shows the privacy dialog because no acceptance is stored.
        SPUtils.putBoolean("isFirstStart", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(2500);
        Screens.next(MainActivity.class);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        List<String> links = new ArrayList<>();
        // Each clickable span adds four entries in order: the link text, the colour of a
        // ForegroundColorSpan covering the whole link (or none), the title the opened page was
        // given, and what the page loaded.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            int start = text.getSpanStart(link), end = text.getSpanEnd(link);
            links.add(text.subSequence(start, end).toString());
            String colour = "none";
            for (ForegroundColorSpan c : text.getSpans(start, end, ForegroundColorSpan.class)) {
                // Masking with 0xFFFFFF drops the alpha so the colour compares as #RRGGBB; for
                // example, an opaque 0xFFEA425A formats as #EA425A.
                if (text.getSpanStart(c) <= start && text.getSpanEnd(c) >= end) colour = String.format("#%06X", c.getForegroundColor() & 0xFFFFFF);
            }
            links.add(colour);
            // Calling onClick directly, as a tap on the span would, starts WebViewActivity with a
            // WebViewBean extra.
            link.onClick(content);
            WebViewActivity page = Screens.next(WebViewActivity.class);
            links.add(((WebViewBean) page.getIntent().getSerializableExtra("webViewBean")).getTitle());
            // the page loads the agreement from the server, which answers its text
            links.add(loadedPage(page));
        }
        assertEquals(Arrays.asList("《服务协议》", "#EA425A", "用户协议", "<p>用户协议：请遵守平台规则。</p>",
                "《隐私政策》", "#EA425A", "隐私政策", "<p>隐私政策：本应用仅在提供服务所必需的范围内收集信息。</p>"), links);
    }

    @Test
    public void privacyDialogDeclineClosesLogin() {
        LoginActivity login = openLogin();
        // Declining leaves the stored flag set, so the dialog will show again, and finishes the
        // login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        idle(100);
        assertTrue(AppUtils.isShowPrivacyDialog());
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginStoresTheSession() {
        Screens.privacyAccepted();
        LoginActivity login = openLogin();
        type(login, "13800000001", "abc12345");
        // iv_pic is the agreement tick; once mobile, password and tick are all set, tv_login turns
        // selected.
        tap(login.findViewById(R.id.iv_pic));
        assertTrue(login.findViewById(R.id.tv_login).isSelected());
        tap(login.findViewById(R.id.tv_login));
        // Login goes through the stub server, so the test first waits for the session and then for
        // the screen to finish.
        waitFor(AppUtils::isLogin);
        assertEquals("13800000001", AppBaseUtils.getLoginBean().getMobile());
        assertFalse(AppBaseUtils.getLoginBean().getToken().isEmpty());
        waitFor(login::isFinishing);
        // Once the user is logged in, checkLogin returns false and opens nothing.
        assertFalse("logged in, the gate lets through", AppUtils.checkLogin());
    }

    @Test
    public void loginFormChecksAndWrongPassword() {
        Screens.privacyAccepted();
        LoginActivity login = openLogin();
        type(login, "13800000001", "abc12345");
        // The toasts show the order of the checks: the tick first, then the form of the mobile
        // number, then the password length, and only after that the server.
        tap(login.findViewById(R.id.tv_login));
        assertEquals("请先同意《用户注册协议》 《隐私保护协议》", ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.iv_pic));
        type(login, "12345", "abc12345");
        tap(login.findViewById(R.id.tv_login));
        assertEquals("手机号不合法!", ShadowToast.getTextOfLatestToast());
        // A five-character password leaves the login button unselected, and tapping it still
        // answers with the length toast.
        type(login, "13800000001", "abc12");
        assertFalse(login.findViewById(R.id.tv_login).isSelected());
        tap(login.findViewById(R.id.tv_login));
        assertEquals("密码最少为6位!", ShadowToast.getTextOfLatestToast());

        // A well-formed but wrong password reaches the server, whose refusal shows as a toast and
        // leaves the user logged out with the screen still open.
        type(login, "13800000001", "wrong999");
        tap(login.findViewById(R.id.tv_login));
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppUtils.isLogin());
        assertFalse(login.isFinishing());
    }
}
