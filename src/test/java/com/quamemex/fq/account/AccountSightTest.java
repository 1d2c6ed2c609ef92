/*
 * Drives the account screens the way a user reaches them, passing each activity's or dialog's
 * decor view to assertUsableBySight, at xxhdpi with native graphics and a stub server. The first
 * test chains the guide, the update dialog, the privacy dialog and the login screen's three
 * SMS-backed branches. Each of these screens is started from login or from the previous screen,
 * and server state (a published version, the captcha switch, issued codes) decides which dialog or
 * screen appears. The second test sets a gold balance, an address and a pay password through
 * direct posts, then goes from the detail screen through the order dialog to the pay screen to
 * reach the pay-password dialog.
 */
package com.quamemex.fq.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.catalogue.ShopTestBase;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.user.activity.GestureLockActivity;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.ui.user.activity.MessageLoginActivity;
import com.quamemex.fq.ui.user.activity.ModificationPassWordActivity;
import com.quamemex.fq.ui.user.activity.PayActivity;
import com.quamemex.fq.ui.user.activity.SplashActivity;
import com.quamemex.fq.ui.user.activity.VerificationCodeActivity;
import com.quamemex.fq.ui.home.activity.ClassShopDetailActivity;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The start and account screens, reached as a user reaches them, drawn at 1080x1920 and usable by sight. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class AccountSightTest extends ShopTestBase {

    /**
     * Both overloads check the whole window through its decor view, so what the window draws
     * around the content view is checked as well.
     */
    private static void look(Activity a, String name) throws Exception {
        assertUsableBySight(a.getWindow().getDecorView(), name);
    }

    private static void look(Dialog d, String name) throws Exception {
        assertUsableBySight(d.getWindow().getDecorView(), name);
    }

    /** The showing dialog that holds the view, or null. */
    private static Dialog showing(int id) {
        // Robolectric's shown-dialog list also keeps dialogs already dismissed, so isShowing is
        // checked; the view id picks the dialog kind, and the first match in list order wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /**
     * First start with a newer version out: the guide pages, the update dialog on the home screen, then the login
     * gate's privacy dialog, password login, SMS login with the slider captcha, the code screen, register, forgot
     * password and the new password.
     */
    @Test
    public void guideAndLoginScreens() throws Exception {
        // A newer version published on the stub server makes the home screen show the update
        // dialog later in this test.
        server.state().publishVersion("1.1.0", 1, "发现新版本", "修复了已知问题");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2500);
        ViewPager guide = splash.findViewById(R.id.vp_home);
        // Each of the three guide pages is shown in turn and checked.
        for (int i = 0; i < 3; i++) {
            guide.setCurrentItem(i, false);
            look(splash, "acct-guide" + (i + 1));
        }
        // Falls back to the first child in case no child matches; the search then picks the page
        // whose tv_one holds the closing title.
        View lastPage = guide.getChildAt(0);
        for (int i = 0; i < guide.getChildCount(); i++) {
            if ("云帆学堂".contentEquals(((android.widget.TextView) guide.getChildAt(i).findViewById(R.id.tv_one)).getText())) lastPage = guide.getChildAt(i);
        }
        AccountTestBase.tap(lastPage.findViewById(R.id.all_bg));
        // The tap only records the start intent; MainActivity is built from it, and the update
        // dialog appears once the app has fetched the published version.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        waitFor(() -> showing(R.id.tv_at_once_update) != null);
        Dialog update = showing(R.id.tv_at_once_update);
        look(update, "acct-update");
        update.dismiss();
        home.pause().stop().destroy(); // its tabs listen for the login of the next test

        // With nobody logged in, the login gate starts LoginActivity, which opens the privacy
        // dialog over itself.
        AppUtils.checkLogin();
        LoginActivity login = Screens.next(LoginActivity.class);
        Dialog privacy = showing(R.id.tv_cancel);
        assertNotNull(privacy);
        look(privacy, "acct-privacy");
        AccountTestBase.tap(privacy.findViewById(R.id.tv_sure));
        look(login, "acct-login");

        AccountTestBase.tap(login.findViewById(R.id.ll_phone));
        MessageLoginActivity sms = Screens.next(MessageLoginActivity.class);
        look(sms, "acct-sms");
        // With the captcha switched on before a code is requested, the send step answers with the
        // slider puzzle instead of a code.
        server.state().smsNeedsCaptcha(true);
        ((EditText) sms.findViewById(R.id.et_phone)).setText("13800000001");
        // iv_pic is the agreement tick; without it, the send button only shows a toast.
        AccountTestBase.tap(sms.findViewById(R.id.iv_pic));
        AccountTestBase.tap(sms.findViewById(R.id.tv_sure));
        // The puzzle is checked only once its seek bar is enabled, so it is captured in its usable
        // state.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.seek_bar) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.seek_bar).isEnabled());
        Dialog puzzle = ShadowDialog.getLatestDialog();
        look(puzzle, "acct-captcha");
        puzzle.dismiss();
        // With the captcha off, a second send goes straight through; a code issued for the number
        // shows that the code screen is being started, and idle(200) lets it open.
        server.state().smsNeedsCaptcha(false);
        AccountTestBase.tap(sms.findViewById(R.id.tv_sure));
        waitFor(() -> server.state().lastSmsCode("13800000001") != null);
        idle(200);
        look(Screens.next(VerificationCodeActivity.class), "acct-code");

        // Register and forgot password both open MessageLoginActivity from the same login screen
        // and are told apart by the link that was tapped.
        AccountTestBase.tap(login.findViewById(R.id.tv_register));
        look(Screens.next(MessageLoginActivity.class), "acct-register");

        AccountTestBase.tap(login.findViewById(R.id.forget_password));
        MessageLoginActivity forgot = Screens.next(MessageLoginActivity.class);
        look(forgot, "acct-forgot");
        ((EditText) forgot.findViewById(R.id.et_phone)).setText("13800000002");
        // A code is sent for this number; entering it makes the server forget it, which is how the
        // test knows the new-password screen comes next.
        AccountTestBase.tap(forgot.findViewById(R.id.tv_sure));
        waitFor(() -> server.state().lastSmsCode("13800000002") != null);
        idle(200);
        VerificationCodeActivity code = Screens.next(VerificationCodeActivity.class);
        ((EditText) code.findViewById(R.id.verification_code)).setText(server.state().lastSmsCode("13800000002"));
        AccountTestBase.tap(code.findViewById(R.id.tv_sure));
        waitFor(() -> server.state().lastSmsCode("13800000002") == null);
        idle(300);
        look(Screens.next(ModificationPassWordActivity.class), "acct-newpass");
    }

    /** Gesture lock (set from the route the settings use) and gold-coin pay's pay-password dialog. */
    @Test
    public void gestureAndPayPasswordScreens() throws Exception {
        // Opens the gesture lock through its route with type 2, as the settings do, before any
        // login.
        ARouter.getInstance().build(ARouterUtils.ACTIVITY_GESTURE_LUCK).withInt("type", 2).navigation();
        look(Screens.next(GestureLockActivity.class), "acct-gesture");

        Screens.privacyAccepted();
        String mobile = "13800000002";
        login(mobile);
        // Gold, a default address and a pay password are set directly on the server so that paying
        // reaches the pay-password dialog; the pay password needs a fresh SMS code, which is read
        // back from the server state.
        server.state().setGold(mobile, 500);
        post("mall/address/save", "name=li&phone=" + mobile + "&address=x&isDef=1");
        post("ucenter/sms/sendCode", "mobile=" + mobile);
        post("mall/recharge/savePayPwd", "payPassword=123456&sms=" + server.state().lastSmsCode(mobile));
        ARouterUtils.gotoClassShopDetailActivity("g3");
        ClassShopDetailActivity detail = openNext(ClassShopDetailActivity.class);
        click(detail, R.id.tv_at_once_pay);
        // The first tap opens an order dialog on the detail screen, and the pay button inside that
        // dialog starts PayActivity.
        click(lastDialog().findViewById(R.id.tv_at_once_pay));
        PayActivity pay = openNext(PayActivity.class);
        // ll_jin_bi selects gold-coin payment, so paying asks for the pay password in a dialog
        // that holds tv_pass_forget.
        click(pay, R.id.ll_jin_bi);
        click(pay, R.id.tv_at_once_pay);
        waitFor(() -> showing(R.id.tv_pass_forget) != null);
        look(showing(R.id.tv_pass_forget), "acct-paypass");
    }
}
