package com.quamemex.fq.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.home.activity.HomeTypeActivity;
import com.quamemex.fq.ui.learn.fragment.WXServiceFragment;
import com.quamemex.fq.ui.user.activity.DiscountActivity;
import com.quamemex.fq.ui.user.activity.GoldCoinActivity;
import com.quamemex.fq.ui.user.activity.GoldCoinRechargeActivity;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Coupons, gold balance, recharge (stays unpaid) and the WeChat service account. */
public class WalletTest extends UcTestBase {

    @Test
    public void couponsListReceivedCoupons() throws Exception {
        login(USER);
        post("front/mall/coupon/receive.php", "couponId=cp1");
        ARouterUtils.gotoDiscountActivity(null, 0, null, -1);
        DiscountActivity a = open(DiscountActivity.class);
        waitText(a, "新人立减20");
        assertTrue(shown(a).contains("满100减20，全场通用"));
        // its validity, from the day it was put out (not 1970-01-01) to its end
        assertTrue(shown(a).toString(), shown(a).stream().anyMatch(t -> t.startsWith("2026-01-01 ")));
    }

    /** 我的 → 优惠券 → 立即使用 lists the coupon's goods on 商品列表; a coupon for all goods lists the goods on sale. */
    @Test
    public void useCouponListsItsGoods() throws Exception {
        login(USER);
        post("front/mall/coupon/receive.php", "couponId=cp2");
        post("front/mall/coupon/receive.php", "couponId=cp1");
        click(mineTab(), R.id.cv_coupon_icon);
        DiscountActivity a = open(DiscountActivity.class);
        waitText(a, "新人立减20");
        RecyclerView rows = fragment(a, com.quamemex.fq.ui.user.fragment.DiscountFragment.class).requireView().findViewById(R.id.recyclerView);
        idle(1000); // a tap that follows the last one (here 优惠券's) too soon is dropped
        rows.getChildAt(0).findViewById(R.id.tv_at_once).performClick();
        idle(300);
        HomeTypeActivity only = open(HomeTypeActivity.class);
        waitText(only, "证券从业资格题库（含真题）");
        assertTrue(shown(only).contains("商品列表"));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) only.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        idle(1000);
        rows.getChildAt(1).findViewById(R.id.tv_at_once).performClick();
        idle(300);
        HomeTypeActivity all = open(HomeTypeActivity.class);
        waitText(all, "基金投资实战课（12讲）");
        assertTrue(shown(all).contains("财商帆布包（周边）"));
    }

    /** A coupon that an order took is listed under 已使用. */
    @Test
    public void couponTakenByAnOrderIsListedAsUsed() throws Exception {
        login(USER);
        post("front/mall/coupon/receive.php", "couponId=cp1");
        post("front/mall/order/create.php", "skuIds=s1&couponId=cp1");
        ARouterUtils.gotoDiscountActivity(null, 0, null, -1);
        DiscountActivity a = open(DiscountActivity.class);
        // the 已使用 tab
        ((android.view.View) ((com.flyco.tablayout.SlidingTabLayout) a.findViewById(R.id.slide_tab)).getTitleView(1).getParent()).performClick();
        waitText(a, "新人立减20");
    }

    /** Coins given as a live-room gift are listed under 金币明细 as spent. */
    @Test
    public void giftSpendingIsListedInGoldDetails() throws Exception {
        server.state().setGold(USER, 88);
        login(USER);
        // a 奖杯 (10 coins) given in a live room
        post("front/mall/recharge/consume.php", "code=G4&total=1");
        ARouterUtils.gotoGoldCoinActivity();
        GoldCoinActivity gold = open(GoldCoinActivity.class);
        waitText(gold, "赠送奖杯");
        assertTrue(shown(gold).contains("-10"));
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
