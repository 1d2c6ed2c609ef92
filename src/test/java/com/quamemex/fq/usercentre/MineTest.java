/*
 * Checks the mine tab for a logged-out and a logged-in user, and the gates behind its entries.
 * Tests set server state first, such as gold, a coupon or a WeChat bind, then open the tab. They
 * wait for the server-loaded texts before asserting, because the tab fills them in after it shows.
 */
package com.quamemex.fq.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.ui.user.fragment.EditInfoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab, the bank cards' real-name gate, invite, WeChat service and customer service. */
public class MineTest extends UcTestBase {


    @Test
    public void loggedOutMineTabPromptsLoginAndGatesEntries() {
        MainActivity main = mineTab();
        // Logged out, the name field shows the login prompt instead of a nickname.
        assertEquals("立即登录", ((TextView) main.findViewById(R.id.tv_my_name)).getText().toString());
        main.findViewById(R.id.cv_order_icon).performClick();
        idle(100);
        // Logged out, the order entry leads to the login screen.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void loggedInMineTabShowsUserGoldAndCoupons() throws Exception {
        // 23456 gold is expected as 2.35万: 23456 / 10000 = 2.3456, shown to two decimals as 2.35.
        server.state().setGold(USER, 23456);
        login(USER);
        // Receiving one coupon makes the coupon count on the tab 1.
        post("front/mall/coupon/receive.php", "couponId=cp1");
        MainActivity main = mineTab();
        waitFor(() -> "学员小帆".contentEquals(((TextView) main.findViewById(R.id.tv_my_name)).getText()));
        waitFor(() -> "2.35万".contentEquals(((TextView) main.findViewById(R.id.gold_count_tv)).getText()));
        waitFor(() -> "1".contentEquals(((TextView) main.findViewById(R.id.coupon_count_tv)).getText()));
    }

    /** A user whose WeChat is bound sees it bound under 账号安全. */
    @Test
    public void boundWeChatShowsBoundUnderAccountSafety() throws Exception {
        login(USER);
        // bound on another device: the SMS check, then the bind
        post("front/ucenter/sms/sendCode.php", "mobile=" + USER);
        // Reads back the code the server last issued for USER, so the check passes without a real
        // SMS.
        post("front/ucenter/sms/checkCode.php", "mobile=" + USER + "&sms=" + server.state().lastSmsCode(USER));
        post("front/ucenter/login/thirdBind.php", "mobile=" + USER + "&thirdId=wx-u1");
        MainActivity main = mineTab();
        waitFor(() -> "学员小帆".contentEquals(((TextView) main.findViewById(R.id.tv_my_name)).getText()));
        main.findViewById(R.id.setting_safe_account).performClick();
        idle(100);
        waitText(open(CommonActivity.class), "已绑定");
    }

    @Test
    public void bankCardsAskForRealNameFirst() {
        login(USER);
        MainActivity main = mineTab();
        waitFor(() -> "学员小帆".contentEquals(((TextView) main.findViewById(R.id.tv_my_name)).getText()));
        // USER has no real-name approval, so the bank-card entry shows the approval prompt.
        main.findViewById(R.id.setting_my_bank).performClick();
        idle(100);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("您还没有实名认证,是否现在进行认证?", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        // Confirming the prompt opens the profile editor in the common host.
        d.findViewById(R.id.tv_sure).performClick();
        CommonActivity edit = open(CommonActivity.class);
        fragment(edit, EditInfoFragment.class);
    }
}
