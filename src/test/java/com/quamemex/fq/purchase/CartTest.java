/*
 * Robolectric tests drive the goods detail screens, their SKU dialog, the cart and checkout
 * against a test server whose state is shared by every test. Each test logs in first, then reads
 * the server's cart or orders back over post() to check what the screens sent. Tests that change
 * SKU prices put back the defaults (s4 39.0, s8 29.0, s3 99.0) in finally, so later tests see the
 * usual prices even after a failure.
 */
package com.quamemex.fq.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.catalogue.ShopTestBase;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.dialog.ConfirmDialogDouble;
import com.quamemex.fq.ui.home.activity.ClassShopDetailActivity;
import com.quamemex.fq.ui.home.activity.EntityShopDetailActivity;
import com.quamemex.fq.ui.user.activity.MyOrderActivity;
import com.quamemex.fq.ui.user.activity.PayActivity;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;

/** Group C: physical goods detail and the cart. */
public class CartTest extends ShopTestBase {

    /** Add a book to the cart (stock is checked), then change its number in the cart. */
    @Test
    public void addToCartAndChangeNumber() throws Exception {
        login();
        ARouterUtils.gotoEntityShopDetailActivity("g4");
        EntityShopDetailActivity d = openNext(EntityShopDetailActivity.class);
        click(d, R.id.tv_add_buy_car);
        Dialog sku = lastDialog();
        ((EditText) sku.findViewById(R.id.et_number)).setText("60");
        click(sku.findViewById(R.id.tv_join_car));
        assertEquals("库存不足", lastToast());
        assertTrue(post("mall/cart/list", "").contains("\"data\":[]"));

        click(d, R.id.tv_add_buy_car);
        // Each click on tv_add_buy_car shows a new SKU dialog, so it is looked up again rather
        // than reusing the old one.
        sku = lastDialog();
        ((EditText) sku.findViewById(R.id.et_number)).setText("2");
        click(sku.findViewById(R.id.tv_join_car));
        // The add goes to the server and comes back asynchronously, so the test waits for the
        // success toast before reading the cart.
        waitFor(() -> "添加购物车成功!".equals(lastToast()));
        assertTrue(post("mall/cart/list", "").contains("\"skuNum\":2"));

        click(d, R.id.rl_buy_car);
        CommonActivity cart = openNext(CommonActivity.class);
        // Two copies at the default s4 price of 39.00 make 78.00.
        assertTrue(shows(cart, "78.00"));
        RecyclerView list = cart.findViewById(R.id.rv_buy_car);
        // Rows appear only after the cart list request returns; without the wait, getChildAt(0)
        // would be null.
        waitFor(() -> list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(R.id.tv_add));
        // The + button sends the new number to the server; the pause lets that request land before
        // skuNum 3 is checked.
        idle(1000);
        assertTrue(post("mall/cart/list", "").contains("\"skuNum\":3"));
    }

    /** The cart's total adds its goods' prices in cents: ¥19.90 and ¥0.70 make 20.60, not 20.59. */
    @Test
    public void cartTotalAddsInCents() throws Exception {
        login("13800000005");
        // Prices are set on the server before the goods are opened, so the detail and the cart
        // both read them.
        server.state().setSkuPrice("s4", 19.9);
        server.state().setSkuPrice("s8", 0.7);
        try {
            addToCart("g4", "1");
            click(addToCart("g8", "1"), R.id.rl_buy_car);
            CommonActivity cart = openNext(CommonActivity.class);
            // Added as doubles and cut to two places, 19.9 + 0.7 can come out as 20.59; in cents,
            // 1990 + 70 = 2060 gives 20.60. The texts(cart) message lists what the screen showed
            // if the check fails.
            assertTrue(texts(cart).toString(), shows(cart, "20.60"));
        } finally {
            server.state().setSkuPrice("s4", 39.0);
            server.state().setSkuPrice("s8", 29.0);
        }
    }

    /** 3 × ¥21.40 and ¥35.80 make ¥100.00, so the cart's checkout offers the coupon 满100减20. */
    @Test
    public void cartCheckoutOffersCouponAtItsThreshold() throws Exception {
        login("13800000004");
        // The coupon is received before checkout, so it can be offered once the total reaches its
        // threshold.
        post("mall/coupon/receive", "couponId=cp1");
        server.state().setSkuPrice("s4", 21.4);
        server.state().setSkuPrice("s8", 35.8);
        try {
            addToCart("g4", "3");
            click(addToCart("g8", "1"), R.id.rl_buy_car);
            CommonActivity cart = openNext(CommonActivity.class);
            // 3 × 21.40 = 64.20, plus 35.80, lands exactly on 100.00, the coupon's threshold.
            assertTrue(texts(cart).toString(), shows(cart, "100.00"));
            click(cart, R.id.tv_at_once_pay);
            PayActivity pay = openNext(PayActivity.class);
            // Waiting for either text means a missing coupon fails on the next line and shows the
            // page's texts, rather than timing out.
            waitFor(() -> shows(pay, "有优惠券可用") || shows(pay, "暂无优惠券可用"));
            assertTrue(texts(pay).toString(), shows(pay, "有优惠券可用"));
        } finally {
            server.state().setSkuPrice("s4", 39.0);
            server.state().setSkuPrice("s8", 29.0);
        }
    }

    /** Adds number of the physical goods to the cart from its detail, which it returns. */
    private static EntityShopDetailActivity addToCart(String goods, String number) {
        ARouterUtils.gotoEntityShopDetailActivity(goods);
        EntityShopDetailActivity d = openNext(EntityShopDetailActivity.class);
        click(d, R.id.tv_add_buy_car);
        ((EditText) lastDialog().findViewById(R.id.et_number)).setText(number);
        click(lastDialog().findViewById(R.id.tv_join_car));
        // The pause lets the add request finish before the caller opens another screen or reads
        // the cart.
        idle(1000);
        return d;
    }

    /** The cart's order is added in cents too: 4.35 × 3 + 0.10 + 12.45 makes 25.6, and its invoice shows ¥25.6, not ¥25.59. */
    @Test
    public void cartOrderAddsInCents() throws Exception {
        String mobile = "13800000006";
        login(mobile);
        post("mall/address/save", "name=li&phone=" + mobile + "&address=x&isDef=1");
        server.state().setSkuPrice("s4", 4.35);
        server.state().setSkuPrice("s8", 0.1);
        server.state().setSkuPrice("s3", 12.45);
        try {
            addToCart("g4", "3");
            EntityShopDetailActivity book = addToCart("g8", "1");
            ARouterUtils.gotoClassShopDetailActivity("g3");
            ClassShopDetailActivity course = openNext(ClassShopDetailActivity.class);
            click(course, R.id.tv_add_buy_car);
            // The course dialog is left at its default number, one.
            click(lastDialog().findViewById(R.id.tv_join_car));
            idle(1000);
            click(book, R.id.rl_buy_car);
            CommonActivity cart = openNext(CommonActivity.class);
            click(cart, R.id.tv_at_once_pay);
            PayActivity pay = openNext(PayActivity.class);
            ((CheckBox) pay.findViewById(R.id.agree_cb)).setChecked(true);
            click(pay, R.id.tv_at_once_pay);
            // The confirm dialog appears only after the order exists, so the server's orders can
            // be read safely from here.
            waitFor(() -> shown(ConfirmDialogDouble.class) != null);
            String order = server.state().ordersOf(mobile).get(0);
            // 4.35 × 3 = 13.05, plus 0.10 is 13.15, plus 12.45 is 25.60. The trailing comma keeps
            // a longer value such as 25.59999 from matching.
            assertTrue(order, order.contains("\"realPrice\":25.6,"));
            // Pulls the orderNo value out of the order's JSON text.
            String no = order.replaceAll(".*\"orderNo\":\"([^\"]+)\".*", "$1");
            // Marked paid so the invoice can be saved against it and it is listed among the
            // orders.
            server.state().markPaid(no);
            post("mall/invoice/save", "orderNo=" + no + "&invoiceAmount=25.6&orgType=1&invoiceType=1&name=li&taxId=1");
            ARouterUtils.gotoMyOrderActivity(0);
            click(openNext(MyOrderActivity.class), R.id.btn_right_text);
            RecyclerView invoices = openNext(CommonActivity.class).findViewById(R.id.recycler_view);
            waitFor(() -> invoices.getChildCount() > 0);
            click(invoices.getChildAt(0));
            CommonActivity invoice = openNext(CommonActivity.class);
            // The invoice detail must show ¥25.6, the amount added in cents.
            waitFor(() -> shows(invoice, "¥25.6"));
        } finally {
            server.state().setSkuPrice("s4", 39.0);
            server.state().setSkuPrice("s8", 29.0);
            server.state().setSkuPrice("s3", 99.0);
        }
    }
}
