package com.quamemex.fq.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.catalogue.ShopTestBase;
import com.quamemex.fq.ui.home.activity.ClassShopDetailActivity;
import com.quamemex.fq.ui.home.activity.EntityShopDetailActivity;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;

/** Group C: course goods detail, its login gate and coupons. */
public class GoodsDetailTest extends ShopTestBase {

    /** Logged out, cart and add-to-cart open the login screen instead; once logged in, the goods' coupon is offered once. */
    @Test
    public void loggedOutCartOpensLogin() {
        ARouterUtils.gotoClassShopDetailActivity("g1");
        ClassShopDetailActivity d = openNext(ClassShopDetailActivity.class);
        assertTrue(shows(d, "立即购买"));
        assertTrue(shows(d, "199"));
        click(d, R.id.tv_add_buy_car);
        nextStarted(LoginActivity.class);
        click(d, R.id.rl_buy_car);
        nextStarted(LoginActivity.class);
        // the detail reloads its courses, and with them its coupons, after the login
        login();
        idle(1500);
        click(d, R.id.ll_coupon);
        RecyclerView list = lastDialog().findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A coupon of the goods is received once; the server keeps it for the user. */
    @Test
    public void receiveCouponOnGoods() throws Exception {
        login();
        ARouterUtils.gotoClassShopDetailActivity("g1");
        ClassShopDetailActivity d = openNext(ClassShopDetailActivity.class);
        waitFor(() -> shows(d, "使用优惠券预计减少 ¥20.00元"));
        click(d, R.id.ll_coupon);
        Dialog coupons = lastDialog();
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        click(row.findViewById(R.id.tv_at_once));
        waitFor(() -> "已领取".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_at_once)).getText().toString()));
        assertTrue(post("mall/coupon/userCoupons", "status=0").contains("新人立减20"));
        // a second tap is refused by the server
        click(list.getChildAt(0).findViewById(R.id.tv_at_once));
        waitFor(() -> "已领取过该优惠券".equals(lastToast()));
    }

    /**
     * The 选择 row names the course's SKU once, the title its description and 课程目录 its course's kind; the SKU
     * dialog of physical goods shows its property value.
     */
    @Test
    public void selectRowAndDialogShowTheSkuOnce() throws Exception {
        login();
        ARouterUtils.gotoClassShopDetailActivity("g1");
        ClassShopDetailActivity d = openNext(ClassShopDetailActivity.class);
        waitFor(() -> shows(d, "使用优惠券预计减少"));
        assertEquals("基金投资实战课 标准版", ((TextView) d.findViewById(R.id.tv_select_shop)).getText().toString());
        assertEquals("从零开始学基金定投", ((TextView) d.findViewById(R.id.tv_desc)).getText().toString());
        assertTrue(texts(d).toString(), texts(d).contains("视频"));
        ARouterUtils.gotoEntityShopDetailActivity("g4");
        click(openNext(EntityShopDetailActivity.class), R.id.tv_add_buy_car);
        assertEquals("A5", ((TextView) lastDialog().findViewById(R.id.tv_desc)).getText().toString());
    }
}
