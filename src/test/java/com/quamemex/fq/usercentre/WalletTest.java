package com.quamemex.fq.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.learn.fragment.WXServiceFragment;
import com.quamemex.fq.ui.user.activity.DiscountActivity;
import com.quamemex.fq.ui.user.activity.GoldCoinActivity;
import com.quamemex.fq.ui.user.activity.GoldCoinRechargeActivity;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 99 (coupons), 100 (gold balance), 101 (recharge stays unpaid), 111 (WeChat service account). */
public class WalletTest extends UcTestBase {

    @Test
    public void couponsListReceivedCoupons() throws Exception {
        login(USER);
        post("front/mall/coupon/receive.php", "couponId=cp1");
        ARouterUtils.gotoDiscountActivity(null, 0, null, -1);
        DiscountActivity a = open(DiscountActivity.class);
        waitText(a, "新人立减20");
        assertTrue(shown(a).contains("满100减20，全场通用"));
    }

    @Test
    public void goldBalanceShownAndRechargeStaysUnpaid() throws Exception {
        server.state().setGold(USER, 88);
        login(USER);
        ARouterUtils.gotoGoldCoinActivity();
        GoldCoinActivity gold = open(GoldCoinActivity.class);
        waitText(gold, "88");
        click(gold, R.id.add_money);
        GoldCoinRechargeActivity pay = open(GoldCoinRechargeActivity.class);
        RecyclerView amounts = pay.findViewById(R.id.money_recycler);
        waitFor(() -> amounts.getAdapter() != null && amounts.getAdapter().getItemCount() > 0);
        shown(pay);
        amounts.getChildAt(1).performClick();
        idle(100);
        click(pay, R.id.recharge_txt);
        // the order's WeChat parameters pass the app's check and reach the SDK, which finds no WeChat here
        waitFor(() -> "您的设备未安装微信客户端".equals(toast()));
        // the recharge order of the chosen 68 yuan is made, unpaid
        waitFor(() -> !server.state().recordsOf("rechargeOrders", USER).isEmpty());
        String order = server.state().recordsOf("rechargeOrders", USER).get(0);
        assertTrue(order, order.contains("\"amount\":68.0") && order.contains("\"state\":0"));
        idle(1500);
        // the WeChat / Alipay stand-ins never report payment: the balance stays as it was
        assertTrue(post("front/mall/recharge/balance.php", "").contains("\"amount\":88"));
    }

    /** Job 100: gold spent on a live gift is a row of 金币明细: what it bought, when, and the gold spent. */
    @Test
    public void goldSpentOnAGiftIsListed() throws Exception {
        server.state().setGold(USER, 88);
        login(USER);
        post("front/mall/recharge/consume.php", "code=G4&total=1&liveRoomId=L3");
        ARouterUtils.gotoGoldCoinActivity();
        GoldCoinActivity gold = open(GoldCoinActivity.class);
        waitText(gold, "-10");
        assertTrue(shown(gold).contains("赠送奖杯"));
    }

    @Test
    public void wxServiceAccountCanBeCopied() {
        login(USER);
        ARouterUtils.gotoWXServiceActivity();
        CommonActivity a = open(CommonActivity.class);
        fragment(a, WXServiceFragment.class);
        idle(1000);
        click(a, R.id.tv_copy_code);
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        waitFor(() -> cm.getPrimaryClip() != null);
        assertEquals("云帆学堂服务号", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
