/*
 * Tests the SMS-code flows that branch off the password login screen. phoneStep opens login and
 * taps ll_phone, tv_register or forget_password, each of which starts MessageLoginActivity in a
 * different mode. askCode types a number and sends the request; codeStep waits until the stub
 * server has issued a code and then opens VerificationCodeActivity, and enterCode submits the
 * code. For register and forgot password, passwordStep waits for the server to forget the code
 * before opening ModificationPassWordActivity, so the server's state is both the source of codes
 * and the signal of which step the app has reached.
 */
package com.quamemex.fq.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.ui.user.activity.MessageLoginActivity;
import com.quamemex.fq.ui.user.activity.ModificationPassWordActivity;
import com.quamemex.fq.ui.user.activity.VerificationCodeActivity;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SMS-code login, register and forgot password: login screen -> phone -> code -> password. */
public class SmsCodeFlowTest extends AccountTestBase {

    /** From the password login screen, the link that opens the phone step of the given kind. */
    private MessageLoginActivity phoneStep(int linkId) {
        // Storing the privacy acceptance keeps the privacy dialog from covering the login screen,
        // so the link can be tapped.
        Screens.privacyAccepted();
        AppUtils.checkLogin();
        LoginActivity login = Screens.next(LoginActivity.class);
        tap(login.findViewById(linkId));
        return Screens.next(MessageLoginActivity.class);
    }

    private static void askCode(MessageLoginActivity a, String mobile, boolean tick) {
        ((EditText) a.findViewById(R.id.et_phone)).setText(mobile);
        // tick taps iv_pic, the agreement tick; it stays false where a test wants the untick toast
        // or where the screen already has the tick on from an earlier send.
        if (tick) tap(a.findViewById(R.id.iv_pic));
        tap(a.findViewById(R.id.tv_sure));
    }

    private VerificationCodeActivity codeStep(String mobile) {
        // An issued code is the sign that the request went through; idle(200) then lets the app
        // start the code screen.
        waitFor(() -> server.state().lastSmsCode(mobile) != null);
        idle(200);
        return Screens.next(VerificationCodeActivity.class);
    }

    private static void enterCode(VerificationCodeActivity a, String code) {
        ((EditText) a.findViewById(R.id.verification_code)).setText(code);
        tap(a.findViewById(R.id.tv_sure));
    }

    /** After the code was checked (the server then forgets it). */
    private ModificationPassWordActivity passwordStep(String mobile) {
        // The server drops a code once it has checked it, so a null code means the check passed
        // and the password screen is being started.
        waitFor(() -> server.state().lastSmsCode(mobile) == null);
        idle(300);
        return Screens.next(ModificationPassWordActivity.class);
    }

    private static void setPassword(ModificationPassWordActivity a, String pwd, String again) {
        ((EditText) a.findViewById(R.id.et_pass_word)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_pass_word_again)).setText(again);
        tap(a.findViewById(R.id.tv_sure));
    }

    @Test
    public void smsLoginWithTheSentCode() {
        MessageLoginActivity phone = phoneStep(R.id.ll_phone);
        assertTrue(texts(phone).contains("短信登录"));
        askCode(phone, "13800000001", true);
        VerificationCodeActivity code = codeStep("13800000001");
        enterCode(code, server.state().lastSmsCode("13800000001"));
        waitFor(AppUtils::isLogin);
        assertEquals("13800000001", AppBaseUtils.getLoginBean().getMobile());
        waitFor(code::isFinishing);
        // Logging in finishes the phone step as well as the code screen.
        assertTrue(phone.isFinishing());
    }

    /** The slider captcha the server asks for before each code: solved, the code goes to the number now typed. */
    @Test
    public void codeAfterTheCaptchaGoesToTheNumberTyped() {
        // The try/finally turns the captcha off again even when a step fails, since the switch
        // lives in the server state.
        server.state().smsNeedsCaptcha(true);
        try {
            MessageLoginActivity phone = phoneStep(R.id.ll_phone);
            askCode(phone, "13800000003", true);
            solvePuzzle();
            // codeStep opens the code screen while the phone activity stays alive, so the next
            // send goes from it again.
            codeStep("13800000003");
            // back on the phone step, another number
            askCode(phone, "13800000004", false);
            solvePuzzle();
            waitFor(() -> server.state().lastSmsCode("13800000004") != null);
        } finally {
            server.state().smsNeedsCaptcha(false);
        }
    }

    private static void solvePuzzle() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog puzzle = ShadowDialog.getLatestDialog();
        // Waits until the server has a gap position greater than zero and the slider is enabled,
        // so slidePuzzle has a target to slide to.
        waitFor(() -> server.state().captchaGap() > 0 && puzzle.findViewById(R.id.seek_bar).isEnabled());
        slidePuzzle(puzzle);
    }

    @Test
    public void wrongCodeIsRefused() {
        MessageLoginActivity phone = phoneStep(R.id.ll_phone);
        askCode(phone, "13800000001", false);
        // Without the tick no request is sent, and the toast names the agreements instead.
        assertEquals("请先同意《用户注册协议》 《隐私保护政策》", ShadowToast.getTextOfLatestToast());
        tap(phone.findViewById(R.id.iv_pic));
        tap(phone.findViewById(R.id.tv_sure));
        VerificationCodeActivity code = codeStep("13800000001");
        String sent = server.state().lastSmsCode("13800000001");
        // Picks a code that cannot match the real one: 000000, unless 000000 was the code sent, in
        // which case 111111.
        enterCode(code, sent.equals("000000") ? "111111" : "000000");
        waitFor(() -> "验证码错误!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppUtils.isLogin());
        assertFalse(code.isFinishing());
    }

    @Test
    public void registerNewAccountThenLogIn() {
        MessageLoginActivity phone = phoneStep(R.id.tv_register);
        assertTrue(texts(phone).contains("账号注册"));
        askCode(phone, "13800000001", true);
        // A number that is already registered is refused before any code is issued, so lastSmsCode
        // stays null.
        waitFor(() -> "该手机号已经注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, server.state().lastSmsCode("13800000001"));

        ((EditText) phone.findViewById(R.id.et_phone)).setText("13900000009");
        tap(phone.findViewById(R.id.tv_sure));
        VerificationCodeActivity code = codeStep("13900000009");
        enterCode(code, server.state().lastSmsCode("13900000009"));
        ModificationPassWordActivity pwd = passwordStep("13900000009");
        assertTrue(texts(pwd).contains("设置密码"));
        // Differing passwords are refused locally with a toast before any request is made.
        setPassword(pwd, "newpass1", "newpass2");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        setPassword(pwd, "newpass1", "newpass1");
        // Setting the password at the end of registration logs the new user in.
        waitFor(AppUtils::isLogin);
        assertEquals("13900000009", AppBaseUtils.getLoginBean().getMobile());
    }

    /** The phone step of 找回密码 asks no agreement tick and offers no other login ways (their taps do nothing). */
    @Test
    public void forgotPasswordStepShowsOnlyWhatItUses() {
        MessageLoginActivity phone = phoneStep(R.id.forget_password);
        assertTrue(texts(phone).contains("找回密码"));
        // The list of texts serves as the failure message, so a failure shows what the screen did
        // display.
        assertFalse(texts(phone).toString(), texts(phone).contains("我已阅读并同意"));
        assertFalse(texts(phone).contains("其他登录方式"));
    }

    @Test
    public void forgotPasswordResetsIt() {
        MessageLoginActivity phone = phoneStep(R.id.forget_password);
        assertTrue(texts(phone).contains("找回密码"));
        // In forgot password an unknown number is refused by the server with a toast, and this
        // step needs no tick.
        askCode(phone, "13700000000", false);
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) phone.findViewById(R.id.et_phone)).setText("13800000002");
        tap(phone.findViewById(R.id.tv_sure));
        VerificationCodeActivity code = codeStep("13800000002");
        enterCode(code, server.state().lastSmsCode("13800000002"));
        ModificationPassWordActivity pwd = passwordStep("13800000002");
        assertTrue(texts(pwd).contains("重置密码"));
        setPassword(pwd, "reset789", "reset789");
        // Resetting the password does not log the user in; it finishes the screen, and the user
        // then logs in with the new password.
        waitFor(() -> "密码重置成功,请登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppUtils.isLogin());
        assertTrue(pwd.isFinishing());

        Screens.logIn("13800000002", "reset789", c -> waitFor(c));
        assertNotNull(AppBaseUtils.getLoginBean().getToken());
    }
}
