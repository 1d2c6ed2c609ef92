/*
 * Walks the user-centre and message screens in Robolectric, with native graphics at xxhdpi,
 * reaching each one through the taps or router calls a user's path makes. After each step it
 * passes a view tree to assertUsableBySight under a name that starts with "uc-". The helpers
 * divide the work: sight and mine choose which tree is judged, and tap and tapRow wait a second
 * before clicking so the screens' repeated-tap guard lets the click through. Each test first logs
 * in or seeds data through post and server.state(), so the screens have rows to fetch when they
 * open. Later steps often tap views of an activity opened earlier, such as main, instead of going
 * back.
 */
package com.quamemex.fq.usercentre;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.message.activity.MessageDetailActivity;
import com.quamemex.fq.ui.msg.activity.MsgDetailActivity;
import com.quamemex.fq.ui.user.activity.DarkSetActivity;
import com.quamemex.fq.ui.user.activity.MyOrderActivity;
import com.quamemex.fq.ui.user.activity.OrderDetailActivity;
import com.quamemex.fq.ui.user.fragment.MineFragment;
import com.quamemex.fq.ui.user.fragment.PersonalFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The user-centre and message screens, reached as a user does, can be used by sight. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class UserCentreSightTest extends UcTestBase {

    /**
     * Judges everything the activity's window draws, title bar included, under a name such as
     * "uc-about".
     */
    private static void sight(Activity a, String name) throws Exception {
        assertUsableBySight(a.getWindow().getDecorView(), "uc-" + name);
    }

    /** The Mine tab alone: the other tabs' pages stand beside it in the main screen's pager. */
    private static void mine(MainActivity main, String name) throws Exception {
        // requireView throws IllegalStateException while the fragment has no view, so mineTab must
        // already have let the Mine fragment create its view.
        assertUsableBySight(fragment(main, MineFragment.class).requireView(), "uc-" + name);
    }

    /** Taps a view, waiting out the screens' one-second guard against repeated taps first. */
    private static void tap(Activity a, int id) {
        // A full second, matching the guard's window; a shorter wait could let the screen drop the
        // click silently.
        idle(1000);
        click(a, id);
    }

    /** Taps the list row that shows the text, as a finger on that row does. */
    private static void tapRow(Activity a, String text) {
        // find gives null when no TextView in the window shows exactly this text, and the loop
        // below then fails with a NullPointerException; the loop climbs to the RecyclerView's
        // direct child, the row itself, so the click lands where a finger on the row would.
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The same one-second wait as tap, so the row's click is not dropped by the guard.
        idle(1000);
        v.performClick();
        // A short idle lets the click's work run before the caller looks for the screen it opens.
        idle(100);
    }

    /** The colour drawn at the centre of a radio button's mark. */
    private static int mark(Activity a, int id) {
        CompoundButton b = a.findViewById(id);
        // The button is drawn alone into a bitmap of its own size, so the pixel coordinates are in
        // the button's frame, the same frame as its button drawable's bounds.
        Bitmap bitmap = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
        b.draw(new Canvas(bitmap));
        // The invoice test compares this pixel between a checked button and its unchecked partner.
        return bitmap.getPixel(b.getButtonDrawable().getBounds().centerX(), b.getButtonDrawable().getBounds().centerY());
    }

    /**
     * Depth-first search for the first TextView whose characters equal the text in full
     * (contentEquals ignores spans); children are searched in order, so a text shown twice
     * resolves to the one earlier in the tree, and null comes back when none matches.
     */
    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Logged out: the Mine tab, the About and play-settings pages it opens, and the screen that
     * common(1001) gives.
     */
    @Test
    public void loggedOutMineSettingsAndAbout() throws Exception {
        MainActivity main = mineTab();
        mine(main, "mine-out");
        // Each tap goes to main's own views while the previous page stays in front, so every page
        // is reached from the Mine tab.
        tap(main, R.id.setting_about);
        sight(open(CommonActivity.class), "about");
        tap(main, R.id.setting_play);
        sight(open(CommonActivity.class), "play-settings");
        CommonActivity settings = common(1001);
        sight(settings, "settings");
    }

    @Test
    public void loggedInMineProfileAndAccount() throws Exception {
        login(USER);
        MainActivity main = mineTab();
        // The nickname arrives after login, so the check waits until the header shows the
        // logged-in name; judging earlier would judge the logged-out header.
        waitFor(() -> "学员小帆".contentEquals(((android.widget.TextView) main.findViewById(R.id.tv_my_name)).getText()));
        mine(main, "mine-in");
        tap(main, R.id.fl_user);
        CommonActivity profile = open(CommonActivity.class);
        waitText(profile, "学员小帆");
        sight(profile, "profile");
        // The profile rows belong to PersonalFragment inside the CommonActivity, so the click goes
        // through the fragment.
        click(fragment(profile, PersonalFragment.class), R.id.ll_name);
        sight(open(CommonActivity.class), "nickname");
        // click is called directly here, so the one-second wait that tap builds in is written out.
        idle(1000);
        click(fragment(profile, PersonalFragment.class), R.id.ll_name_approve);
        sight(open(CommonActivity.class), "realname");
        idle(1000);
        click(fragment(profile, PersonalFragment.class), R.id.ll_dark_set);
        DarkSetActivity dark = open(DarkSetActivity.class);
        sight(dark, "dark");
        click(dark, R.id.dark_bg);
        // The dark-mode row opens a dialog, whose window is separate from the activity's, so it is
        // judged on its own decor view.
        assertUsableBySight(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "uc-confirm");
        tap(main, R.id.setting_safe_account);
        CommonActivity account = open(CommonActivity.class);
        sight(account, "account");
        tap(account, R.id.rl_phone);
        sight(open(CommonActivity.class), "phone");
        tap(main, R.id.setting_suggest);
        sight(open(CommonActivity.class), "feedback");
    }

    @Test
    public void messageCentreCategoryAndChat() throws Exception {
        login(USER);
        MainActivity main = mineTab();
        tap(main, R.id.cv_msg_icon);
        CommonActivity centre = open(CommonActivity.class);
        RecyclerView rows = centre.findViewById(R.id.msg_recycler);
        // Waits until the list holds five rows, the five categories that information.php reports,
        // so the look does not judge an empty list while the request is in flight.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        sight(centre, "messages");
        idle(1000);
        // Row index 1, the second category, whose detail is expected to show the seeded
        // account-update message.
        rows.getChildAt(1).performClick();
        MessageDetailActivity detail = open(MessageDetailActivity.class);
        waitFor(() -> shown(detail).contains("您的账户信息已更新"));
        sight(detail, "message-category");
        tap(main, R.id.setting_help);
        // setting_help starts the chat through an intent; waiting until Robolectric records the
        // start keeps open from looking too early.
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MsgDetailActivity chat = open(MsgDetailActivity.class);
        // The server side speaks only after connect_state is gone, so the message is not sent
        // before the screen can show it.
        waitFor(() -> chat.findViewById(R.id.connect_state).getVisibility() == View.GONE);
        server.state().agentSays(USER, "您好，在订单详情里可以申请发票");
        waitFor(() -> shown(chat).contains("您好，在订单详情里可以申请发票"));
        sight(chat, "chat");
    }

    @Test
    public void ordersInvoicesAndLogistics() throws Exception {
        login(USER);
        // create.php answers the new order's number as data; the order is created unpaid (state 0)
        // and then marked paid on the server, with no pay screen in between.
        String no = com.google.gson.JsonParser.parseString(post("front/mall/order/create.php", "skuIds=s1"))
                .getAsJsonObject().get("data").getAsString();
        server.state().markPaid(no);
        MainActivity main = mineTab();
        tap(main, R.id.cv_order_icon);
        MyOrderActivity orders = open(MyOrderActivity.class);
        waitText(orders, "订单号:" + no);
        sight(orders, "orders");
        // tapRow clicks the order's row, not the number text on it, to open the detail.
        tapRow(orders, "订单号:" + no);
        OrderDetailActivity detail = open(OrderDetailActivity.class);
        waitText(detail, no);
        sight(detail, "order-detail");
        // a shipped order of goods: its address under the name and phone, its first logistics entry in the row that opens the logistics
        String loc = com.google.gson.JsonParser.parseString(post("front/mall/address/save.php", "name=%E8%B5%B5%E5%85%AD&phone=13900000009"
                + "&provinceName=%E5%8C%97%E4%BA%AC%E5%B8%82&cityName=%E6%B5%B7%E6%B7%80%E5%8C%BA&areaName=&address=1%E5%8F%B7&isDef=1"))
                .getAsJsonObject().getAsJsonObject("data").get("locationId").getAsString();
        // The address saved just before goes with this order as locationId; createOrder copies it
        // into the order, where the detail reads it as history.
        String sent = com.google.gson.JsonParser.parseString(post("front/mall/order/create.php", "skuIds=s4&locationId=" + loc))
                .getAsJsonObject().get("data").getAsString();
        server.state().markPaid(sent);
        server.state().ship(sent, "顺丰", "SF1234567890", "运输中", "北京转运中心 已发出", "2024-05-01 20:00");
        // Opens the detail directly by order number through the app's router, without the list.
        com.quamemex.fq.utils.ARouterUtils.gotoOrderDetailActivity(0, sent);
        OrderDetailActivity shipped = open(OrderDetailActivity.class);
        waitText(shipped, "确认收货");
        sight(shipped, "order-detail-shipped");
        // The logistics row joins the first entry's tag and status with "--" and shows its time
        // beside them.
        assertShows(shipped.findViewById(R.id.ll_local), "运输中--北京转运中心 已发出", "2024-05-01 20:00");
        // an unpaid order's 立即付款: the pay ways under the 金币抵扣 row with the user's coins
        server.state().setGold(USER, 88);
        com.quamemex.fq.utils.ARouterUtils.gotoOrderDetailActivity(0, com.google.gson.JsonParser.parseString(
                post("front/mall/order/create.php", "skuIds=s3")).getAsJsonObject().get("data").getAsString());
        OrderDetailActivity unpaid = open(OrderDetailActivity.class);
        waitText(unpaid, "立即付款");
        // The pay button of an unpaid order is the bottom bar's tv_status; the lookup is scoped to
        // ll_bottom so a view with the same id elsewhere in the layout is not the one clicked.
        unpaid.findViewById(R.id.ll_bottom).findViewById(R.id.tv_status).performClick();
        // The dialog fills tv_desc once the balance arrives; waiting for non-empty text keeps the
        // look from judging a half-filled dialog.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc) != null
                && ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc)).length() > 0);
        View ways = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertUsableBySight(ways, "uc-pay-ways");
        assertShows(ways, "选择支付方式", "金币抵扣", "共88.00金币,可冲抵¥ 88.00", "微信支付", "支付宝");
        // open the invoice form as the detail's 开发票 does
        com.quamemex.fq.utils.ARouterUtils.gotoCommonActivity(null, 1053, no, "199.00", "199.00");
        CommonActivity apply = open(CommonActivity.class);
        sight(apply, "invoice-apply");
        // more_content_btn shows the form's further fields before the second look.
        click(apply, R.id.more_content_btn);
        sight(apply, "invoice-apply-more");
        // 公司税号 shows beside its field for a company, and goes with the field on 个人
        assertShows(apply.getWindow().getDecorView(), "公司税号", "请仔细核对公司税号，以免影响开票");
        assertTrue(apply.findViewById(R.id.tax_number).isShown());
        tap(apply, R.id.personal);
        apply.getWindow().getDecorView().jumpDrawablesToCurrentState(); // the marks' check animation, ended as a device ends it
        sight(apply, "invoice-apply-personal");
        // Once 个人 is picked, the tax-number label is no longer among the shown texts.
        assertFalse(shown(apply).contains("公司税号"));
        // Saves an invoice for the first, paid order straight to the server; its answer's
        // invoiceId is used below to open the detail.
        String saved = post("front/mall/invoice/save.php", "orderNo=" + no + "&orgType=1&invoiceType=1&name=%E7%A4%BA%E4%BE%8B%E5%85%AC%E5%8F%B8&taxId=1");
        // The order list's right-hand title button opens the invoice list.
        tap(orders, R.id.btn_right_text);
        CommonActivity invoices = open(CommonActivity.class);
        waitText(invoices, "示例公司");
        sight(invoices, "invoices");
        // open the saved invoice's detail as its row does
        com.quamemex.fq.utils.ARouterUtils.gotoCommonActivity(invoices, 1055, com.google.gson.JsonParser.parseString(saved)
                .getAsJsonObject().getAsJsonObject("data").get("invoiceId").getAsString(), "", "");
        CommonActivity invoice = open(CommonActivity.class);
        waitText(invoice, "审核中");
        sight(invoice, "invoice-detail");
        assertShows(invoice.getWindow().getDecorView(), "返回", "发票详情", "发票问题");
        // the invoice's types (公司, 普通发票) are checked, and a checked mark is drawn unlike an unchecked one
        for (int[] pair : new int[][]{{R.id.company, R.id.personal}, {R.id.value_add_comm, R.id.value_add_special}}) {
            assertTrue(((CompoundButton) invoice.findViewById(pair[0])).isChecked());
            // The centre of each checked mark is compared with its unchecked partner's, so a style
            // that draws both alike fails here.
            assertNotEquals(mark(invoice, pair[0]), mark(invoice, pair[1]));
        }
        // the invoice detail opens the logistics screen with the invoice's express fields
        com.quamemex.fq.bean.MyOrderListBean express = new com.quamemex.fq.bean.MyOrderListBean();
        // The bean carries only express name, number and one entry, so the logistics screen is
        // judged from what the router hands it.
        express.setExpressName("顺丰");
        express.setExpressNo("SF1234567890");
        com.quamemex.fq.bean.LogisticsBean step = new com.quamemex.fq.bean.LogisticsBean();
        step.setTag("运输中");
        step.setStatus("北京转运中心 已发出");
        step.setTime("2024-05-01 20:00");
        express.setExpressdata(new java.util.ArrayList<>(java.util.List.of(step)));
        com.quamemex.fq.utils.ARouterUtils.gotoCommonActivity(express);
        sight(open(CommonActivity.class), "logistics");
    }
}
