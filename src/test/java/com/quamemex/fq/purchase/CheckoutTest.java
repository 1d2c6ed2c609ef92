package com.quamemex.fq.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.user.activity.DiscountActivity;
import com.quamemex.fq.ui.user.activity.GoldCoinActivity;
import com.quamemex.fq.dialog.ConfirmDialogDouble;

import java.util.List;

import com.quamemex.fq.R;
import com.quamemex.fq.catalogue.ShopTestBase;
import com.quamemex.fq.ui.home.activity.ClassShopDetailActivity;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.ui.user.activity.PayActivity;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;

/** Group C: course detail, checkout and pay. */
public class CheckoutTest extends ShopTestBase {

    /** Buy a course; WeChat stand-in answers unpaid, so the order stays unpaid. */
    @Test
    public void buyCourseOrderStaysUnpaid() throws Exception {
        login();
        post("mall/address/save", "name=%E5%BC%A0%E4%B8%89&phone=13800000001&address=x&isDef=1");
        ARouterUtils.gotoClassShopDetailActivity("g1");
        ClassShopDetailActivity detail = openNext(ClassShopDetailActivity.class);
        assertTrue(shows(detail, "基金投资实战课 标准版"));
        click(detail, R.id.tv_at_once_pay);
        click(lastDialog().findViewById(R.id.tv_at_once_pay));

        PayActivity pay = openNext(PayActivity.class);
        assertTrue(shows(pay, "¥199.00"));
        // the course agreement must be accepted before an order is made
        click(pay, R.id.tv_at_once_pay);
        assertEquals("请查看并确认同意课程协议内容", lastToast());
        assertTrue(server.state().ordersOf(MOBILE).isEmpty());

        ((CheckBox) pay.findViewById(R.id.agree_cb)).setChecked(true);
        click(pay, R.id.tv_at_once_pay);
        waitFor(() -> shown(ConfirmDialogDouble.class) != null);
        List<String> orders = server.state().ordersOf(MOBILE);
        assertEquals(1, orders.size());
        assertTrue(orders.get(0).contains("\"state\":0"));
        // "已支付" asks the server again: still unpaid, so the result page shows the unpaid state
        click(shown(ConfirmDialogDouble.class).findViewById(R.id.sure_btn));
        CommonActivity result = openNext(CommonActivity.class);
        assertTrue(shows(result, "支付失败"));
        assertTrue(server.state().ordersOf(MOBILE).get(0).contains("\"state\":0"));

        // not bought until paid: the detail still offers to buy; once paid it offers to learn
        ARouterUtils.gotoClassShopDetailActivity("g1");
        ClassShopDetailActivity unpaid = openNext(ClassShopDetailActivity.class);
        idle(2000);
        assertTrue(shows(unpaid, "立即购买"));
        assertFalse(shows(unpaid, "去学习"));
        String orderNo = orders.get(0).replaceAll(".*\"orderNo\":\"([^\"]+)\".*", "$1");
        assertTrue(server.state().markPaid(orderNo));
        ARouterUtils.gotoClassShopDetailActivity("g1");
        ClassShopDetailActivity paid = openNext(ClassShopDetailActivity.class);
        waitFor(() -> shows(paid, "去学习"));
    }

    /**
     * Gold-coin pay needs a pay password; a wrong one makes no order. The coins the checkout uses, at the rate of
     * the gold info, come off the order and the balance, each with a row of 金币明细; coins covering the order pay it
     * (a course stands 已完成, goods to be delivered 待发货); the detail of an order they paid part of shows them under 金币抵扣.
     */
    @Test
    public void goldPayNeedsPayPassword() throws Exception {
        String mobile = "13800000002";
        login(mobile);
        server.state().setGold(mobile, 500);
        server.state().setGoldRate(0.5);
        post("mall/address/save", "name=li&phone=" + mobile + "&address=x&isDef=1");
        PayActivity pay = openCheckout("g3");
        click(pay, R.id.ll_jin_bi);
        click(pay, R.id.tv_at_once_pay);
        waitFor(() -> dialogWith("是否去设置") != null);   // no pay password yet: asks to set one
        assertTrue(server.state().ordersOf(mobile).isEmpty());
        dialogWith("是否去设置").dismiss();

        post("ucenter/sms/sendCode", "mobile=" + mobile);
        post("mall/recharge/savePayPwd", "payPassword=123456&sms=" + server.state().lastSmsCode(mobile));
        click(pay, R.id.tv_at_once_pay);
        waitFor(() -> pay.getWindow() != null && lastDialog().findViewById(R.id.et_pass_word) != null);
        EditText digits = lastDialog().findViewById(R.id.et_pass_word);
        digits.setText("000000");   // a wrong one: the dialog says so and clears the digits for another try
        waitFor(() -> "支付密码不正确".contentEquals(((TextView) lastDialog().findViewById(R.id.tv_pass_number)).getText()) && digits.length() == 0);
        assertTrue(server.state().ordersOf(mobile).isEmpty());
        ((EditText) lastDialog().findViewById(R.id.et_pass_word)).setText("123456");
        waitFor(() -> !server.state().ordersOf(mobile).isEmpty());
        // 500 coins at ¥0.5 cover the ¥99 order with 198 of them: paid, no pay channel
        assertTrue(shows(openNext(CommonActivity.class), "支付成功"));
        String covered = server.state().ordersOf(mobile).get(0);
        assertTrue(covered, covered.contains("\"realPrice\":0.0") && covered.contains("\"state\":1"));

        // the other 302 coins (¥151) pay part of ¥199; the rest goes to WeChat, which answers unpaid
        PayActivity part = openCheckout("g1");
        click(part, R.id.ll_jin_bi);
        assertTrue(shows(part, "共302.00金币,使用302.00金币,冲抵¥ 151.00"));
        assertTrue(shows(part, "48.00"));
        ((CheckBox) part.findViewById(R.id.agree_cb)).setChecked(true);
        click(part, R.id.tv_at_once_pay);
        waitFor(() -> lastDialog().findViewById(R.id.et_pass_word) != null);
        ((EditText) lastDialog().findViewById(R.id.et_pass_word)).setText("123456");
        waitFor(() -> shown(ConfirmDialogDouble.class) != null);
        String rest = server.state().ordersOf(mobile).get(1);
        assertTrue(rest, rest.contains("\"realPrice\":48.0") && rest.contains("\"state\":0"));
        // its detail's 金币抵扣 names the coins that paid part of it
        ARouterUtils.gotoOrderDetailActivity(0, com.google.gson.JsonParser.parseString(rest).getAsJsonObject().get("orderNo").getAsString());
        com.quamemex.fq.ui.user.activity.OrderDetailActivity detail = openNext(com.quamemex.fq.ui.user.activity.OrderDetailActivity.class);
        waitFor(() -> shows(detail, "使用302.00金币,冲抵¥ 151.00"));
        ARouterUtils.gotoGoldCoinActivity();
        GoldCoinActivity gold = openNext(GoldCoinActivity.class);
        waitFor(() -> shows(gold, "-302"));
        assertTrue(shows(gold, "-198"));
        assertEquals("0", ((android.widget.TextView) gold.findViewById(R.id.tv_gold_money)).getText().toString());

        // a notebook the coins cover is paid and waits to be shipped (待发货), where the course stood 已完成
        server.state().setGold(mobile, 78);
        ARouterUtils.gotoEntityShopDetailActivity("g4");
        click(openNext(com.quamemex.fq.ui.home.activity.EntityShopDetailActivity.class), R.id.tv_at_once_pay);
        click(lastDialog().findViewById(R.id.tv_at_once_pay));
        PayActivity book = openNext(PayActivity.class);
        click(book, R.id.ll_jin_bi);
        click(book, R.id.tv_at_once_pay);
        waitFor(() -> lastDialog().findViewById(R.id.et_pass_word) != null);
        ((EditText) lastDialog().findViewById(R.id.et_pass_word)).setText("123456");
        assertTrue(shows(openNext(CommonActivity.class), "支付成功"));
        ARouterUtils.gotoOrderDetailActivity(0, com.google.gson.JsonParser.parseString(server.state().ordersOf(mobile).get(2)).getAsJsonObject().get("orderNo").getAsString());
        com.quamemex.fq.ui.user.activity.OrderDetailActivity sent = openNext(com.quamemex.fq.ui.user.activity.OrderDetailActivity.class);
        waitFor(() -> shows(sent, "待发货"));
    }

    /** The order goes to Alipay, which answers unpaid; the pay page asks the server and offers the unpaid choice. */
    @Test
    public void alipayAnswersUnpaid() throws Exception {
        String mobile = "13800000003";   // the coupon test counts its orders; the others start with none
        login(mobile);
        int before = server.state().ordersOf(mobile).size();
        post("mall/address/save", "name=%E5%BC%A0%E4%B8%89&phone=" + mobile + "&address=x&isDef=1");
        PayActivity pay = openCheckout("g1");
        androidx.recyclerview.widget.RecyclerView ways = pay.findViewById(R.id.pay_way_list);
        waitFor(() -> ways.getAdapter().getItemCount() == 2);
        pay.getWindow().getDecorView().measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        pay.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        assertEquals(2, ways.getChildCount());
        for (int i = 0; i < 2; i++)
            if ("支付宝".contentEquals(((android.widget.TextView) ways.getChildAt(i).findViewById(R.id.pay_way_name)).getText())) click(ways.getChildAt(i));
        ((CheckBox) pay.findViewById(R.id.agree_cb)).setChecked(true);
        click(pay, R.id.tv_at_once_pay);
        try {
            waitFor(() -> shown(ConfirmDialogDouble.class) != null);
        } catch (AssertionError e) {
            throw new AssertionError(lastToast(), e);
        }
        List<String> orders = server.state().ordersOf(mobile);
        assertTrue(orders.toString(), orders.size() == before + 1 && orders.get(before).contains("\"state\":0"));
    }

    /**
     * A received coupon is offered at checkout, lowers the price and goes with the order, with the coins ticked.
     * Cancelled from its detail, the order gives back its coupon (未使用 again) and its coins
     * (balance as before, a 收入 row of 金币明细).
     */
    @Test
    public void receivedCouponLowersCheckoutPrice() throws Exception {
        String mobile = "13800000003";
        login(mobile);
        int before = server.state().ordersOf(mobile).size();
        server.state().setGold(mobile, 100);
        server.state().setGoldRate(0.5);
        post("ucenter/user/realName", "name=%E7%8E%8B%E4%BA%94&idCard=11010519491231002X");   // a pay password asks for it
        post("ucenter/sms/sendCode", "mobile=" + mobile);
        post("mall/recharge/savePayPwd", "payPassword=123456&sms=" + server.state().lastSmsCode(mobile));
        post("mall/coupon/receive", "couponId=cp1");
        post("mall/address/save", "name=%E5%BC%A0%E4%B8%89&phone=" + mobile + "&address=x&isDef=1");
        PayActivity pay = openCheckout("g1");
        waitFor(() -> shows(pay, "有优惠券可用"));
        click(pay, R.id.ll_coupon);
        DiscountActivity coupons = openNext(DiscountActivity.class);
        RecyclerView list = find(coupons.getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        click(list.getChildAt(0));
        assertTrue(coupons.isFinishing());
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        waitFor(() -> shows(pay, "179.00"));
        click(pay, R.id.ll_jin_bi);
        ((CheckBox) pay.findViewById(R.id.agree_cb)).setChecked(true);
        click(pay, R.id.tv_at_once_pay);
        waitFor(() -> lastDialog().findViewById(R.id.et_pass_word) != null);
        ((EditText) lastDialog().findViewById(R.id.et_pass_word)).setText("123456");
        // the pay flow ends at its "paid?" question, so none of it is still under way when the next test starts
        waitFor(() -> shown(ConfirmDialogDouble.class) != null);
        String order = server.state().ordersOf(mobile).get(before);
        assertTrue(order, order.contains("\"realPrice\":129.0"));   // 179 less 100 coins at ¥0.5

        ARouterUtils.gotoOrderDetailActivity(0, com.google.gson.JsonParser.parseString(order).getAsJsonObject().get("orderNo").getAsString());
        com.quamemex.fq.ui.user.activity.OrderDetailActivity detail = openNext(com.quamemex.fq.ui.user.activity.OrderDetailActivity.class);
        click(detail, R.id.tv_cancel);
        click(lastDialog().findViewById(R.id.sure_btn));
        waitFor(() -> "取消订单成功!".equals(lastToast()));
        ARouterUtils.gotoGoldCoinActivity();
        GoldCoinActivity gold = openNext(GoldCoinActivity.class);
        // a row of 收入
        ((androidx.viewpager.widget.ViewPager) gold.findViewById(R.id.vp_order)).setCurrentItem(1, false);
        androidx.fragment.app.Fragment income = gold.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "1".equals(f.requireArguments().getString("incomeType"))).findFirst().get();
        RecyclerView rows = find(income.requireView(), RecyclerView.class);
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        phoneLayout(gold.getWindow().getDecorView());
        assertShows(rows, "取消订单退回", "+100");
        assertEquals("100", ((android.widget.TextView) gold.findViewById(R.id.tv_gold_money)).getText().toString());
        ARouterUtils.gotoDiscountActivity(null, 0, null, -1);
        DiscountActivity unused = openNext(DiscountActivity.class);
        waitFor(() -> shows(unused, "未使用(1)"));   // the 未使用 tab counts its list: the coupon again
    }

    /** A course of ¥0.10 is not free: its order goes on to pay (unpaid here), not straight to 支付成功. */
    @Test
    public void dimeOrderGoesToPay() throws Exception {
        String mobile = "13800000004";
        login(mobile);
        post("mall/address/save", "name=li&phone=" + mobile + "&address=x&isDef=1");
        server.state().setSkuPrice("s1", 0.1);
        try {
            PayActivity pay = openCheckout("g1");
            assertTrue(shows(pay, "¥0.10"));
            ((CheckBox) pay.findViewById(R.id.agree_cb)).setChecked(true);
            click(pay, R.id.tv_at_once_pay);
            waitFor(() -> shown(ConfirmDialogDouble.class) != null);   // the pay flow's "paid?" question
            assertTrue(server.state().ordersOf(mobile).get(0).contains("\"state\":0"));
        } finally {
            server.state().setSkuPrice("s1", 199.0);
        }
    }

    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        return null;
    }

    /** From the goods detail: 立即购买 in the SKU dialog opens checkout. */
    private static PayActivity openCheckout(String goodsId) {
        ARouterUtils.gotoClassShopDetailActivity(goodsId);
        ClassShopDetailActivity detail = openNext(ClassShopDetailActivity.class);
        click(detail, R.id.tv_at_once_pay);
        click(lastDialog().findViewById(R.id.tv_at_once_pay));
        return openNext(PayActivity.class);
    }
}
