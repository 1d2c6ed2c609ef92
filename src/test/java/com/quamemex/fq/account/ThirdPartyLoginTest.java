package com.quamemex.fq.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.ui.user.activity.MessageLoginActivity;
import com.quamemex.fq.ui.user.activity.VerificationCodeActivity;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One-key carrier login and WeChat login with bind phone, up to the outside services' answers. */
public class ThirdPartyLoginTest extends AccountTestBase {

    private LoginActivity openLogin() {
        Screens.privacyAccepted();
        AppUtils.checkLogin();
        return Screens.next(LoginActivity.class);
    }

    /** With the phone-state permission, the carrier's refusal reaches the user; nobody is logged in. */
    @Test
    public void oneKeyLoginRefusedByCarrier() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = openLogin();
        idle(100);
        assertEquals("the check at opening stays silent", null, ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.ll_onekey));
        idle(100);
        assertEquals("当前环境不支持一键登录", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.isLogin());
        assertFalse(login.isFinishing());
    }

    /** WeChat needs the agreement, then is handed to WeChat, which is not installed here. */
    @Test
    public void weChatLoginNeedsTheWeChatApp() {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.ll_wx));
        assertEquals("请先同意《用户注册协议》 《隐私保护政策》", ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.iv_pic));
        tap(login.findViewById(R.id.ll_wx));
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.isLogin());
    }

    /** The bind-phone screen the WeChat result opens; without WeChat's user data nothing is bound, even with the right SMS code. */
    @Test
    public void bindPhoneNeedsWeChatData() {
        ARouterUtils.gotoMessageLoginActivity(3);
        MessageLoginActivity bind = Screens.next(MessageLoginActivity.class);
        assertTrue(texts(bind).contains("绑定手机号"));
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000001");
        tap(bind.findViewById(R.id.tv_sure));
        waitFor(() -> server.state().lastSmsCode("13800000001") != null);
        idle(200);
        VerificationCodeActivity code = Screens.next(VerificationCodeActivity.class);
        ((EditText) code.findViewById(R.id.verification_code)).setText(server.state().lastSmsCode("13800000001"));
        tap(code.findViewById(R.id.tv_sure));
        waitFor(() -> "微信登录信息为空!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppUtils.isLogin());
    }
}
