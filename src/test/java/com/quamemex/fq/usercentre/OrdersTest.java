package com.quamemex.fq.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quamemex.fq.R;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.databinding.FragmentMsgDetailBinding;
import com.quamemex.fq.ui.msg.activity.MsgDetailActivity;
import com.quamemex.fq.ui.msg.fragment.MsgDetailFragment;
import com.quamemex.fq.ui.user.activity.AddressActivity;
import com.quamemex.fq.ui.user.activity.MyOrderActivity;
import com.quamemex.fq.ui.user.activity.OrderDetailActivity;
import com.quamemex.fq.ui.user.fragment.InvoiceFragment;
import com.quamemex.fq.ui.user.fragment.OrderDetailFragment;
import com.quamemex.fq.ui.user.fragment.MyInvoiceFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.widget.OrderCustomView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My orders, order detail and cancel, invoice apply and the invoice list. */
public class OrdersTest extends UcTestBase {

    /** Places an unpaid order for a sku, as the shop's checkout does; returns its number. */
    private static String order(String sku) throws Exception {
        return JsonParser.parseString(post("front/mall/order/create.php", "skuIds=" + sku))
                .getAsJsonObject().get("data").getAsString();
    }

    private static int state(String mobile, String orderNo) {
        for (String o : server.state().ordersOf(mobile)) {
            if (o.contains("\"" + orderNo + "\"")) return JsonParser.parseString(o).getAsJsonObject().get("state").getAsInt();
        }
        throw new AssertionError("no order " + orderNo);
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void orderTabsListOrdersByState() throws Exception {
        login(USER);
        String no = order("s1");
        ARouterUtils.gotoMyOrderActivity(0);
        MyOrderActivity list = open(MyOrderActivity.class);
        waitText(list, "订单号:" + no);
        assertTrue(texts(list).contains("待支付"));
        assertTrue(texts(list).contains("¥199.00"));
        ((ViewPager) list.findViewById(R.id.vp_order)).setCurrentItem(6, false);
        waitFor(() -> texts(list).contains("全部"));
        // 已取消 holds nothing yet: the unpaid order is only on 全部 / 待付款
        ((ViewPager) list.findViewById(R.id.vp_order)).setCurrentItem(1, false);
        waitText(list, "订单号:" + no);
        // from the customer-service chat: 订单 lists the orders, a tap sends the order's card, made when its row says
        mineTab().findViewById(R.id.setting_help).performClick();
        waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MsgDetailActivity chat = open(MsgDetailActivity.class);
        FragmentMsgDetailBinding b = DataBindingUtil.getBinding(fragment(chat, MsgDetailFragment.class).requireView());
        waitFor(() -> b.connectState.getVisibility() == View.GONE);
        b.order.performClick();
        MyOrderActivity pick = open(MyOrderActivity.class);
        waitText(pick, "订单号:" + no);
        View row = pick.findViewById(R.id.tv_order_no);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        String made = ((android.widget.TextView) row.findViewById(R.id.tv_time)).getText().toString();
        row.performClick();
        waitFor(() -> b.getViewmodle().getMsgs().getValue().stream().anyMatch(m -> m.getOrders() != null));
        assertTrue(made + " " + shown(chat), shown(chat).contains(made));
    }

    /** The detail of an order of physical goods shows the address it goes to, which 修改地址 changes until it ships; once shipped, 确认收货 finishes it. */
    @Test
    public void orderDetailShowsItsAddress() throws Exception {
        login(USER);
        String loc = JsonParser.parseString(post("front/mall/address/save.php", "name=%E8%B5%B5%E5%85%AD&phone=13900000009"
                + "&provinceName=%E5%8C%97%E4%BA%AC%E5%B8%82&cityName=%E6%B5%B7%E6%B7%80%E5%8C%BA&areaName=&address=1%E5%8F%B7&isDef=1"))
                .getAsJsonObject().getAsJsonObject("data").get("locationId").getAsString();
        String no = JsonParser.parseString(post("front/mall/order/create.php", "skuIds=s4&locationId=" + loc))
                .getAsJsonObject().get("data").getAsString();
        // an address edited in the book later leaves the order's own as it was sent
        post("front/mall/address/save.php", "LocationId=" + loc + "&name=%E8%B5%B5%E5%85%AD&phone=13900000009&address=9%E5%8F%B7&isDef=1&label=");
        ARouterUtils.gotoOrderDetailActivity(0, no);
        OrderDetailActivity detail = open(OrderDetailActivity.class);
        waitText(detail, "立即付款");
        assertEquals("地址 : 北京市海淀区1号", text(detail, R.id.tv_local));
        assertShows(detail.getWindow().getDecorView(), "赵六", "地址 : 北京市海淀区1号");   // shown, not only set (it stood in the hidden logistics row)
        // 立即付款 by 支付宝 (unpaid here), 已支付 twice: the result page's 重新支付 of an order of goods (not mixed) leads back to its detail
        payBy(payWays(detail), "支付宝");
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        CommonActivity failed = open(CommonActivity.class);
        waitText(failed, "重新支付");
        click(failed, R.id.tv_bt_three);
        waitText(open(OrderDetailActivity.class), "立即付款");
        // paid, not yet shipped (待发货): its 修改地址 takes another address from the address book
        server.state().markPaid(no);
        post("front/mall/address/save.php", "name=%E9%92%B1%E4%B8%83&phone=13900000007&provinceName=%E5%8C%97%E4%BA%AC%E5%B8%82&cityName=%E6%9C%9D%E9%98%B3%E5%8C%BA&areaName=&address=2%E5%8F%B7&isDef=0&label=");
        ARouterUtils.gotoOrderDetailActivity(0, no);
        OrderDetailActivity paid = open(OrderDetailActivity.class);
        waitText(paid, "待发货");
        click(paid, R.id.modify_address_btn);
        AddressActivity book = open(AddressActivity.class);
        waitText(book, "钱七");
        RecyclerView rows = book.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++)
            if ("钱七".contentEquals(((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText())) rows.getChildAt(i).performClick();
        idle(100);
        shadowOf(paid).receiveResult(book.getIntent(), Activity.RESULT_OK, shadowOf(book).getResultIntent());
        waitText(paid, "地址 : 北京市朝阳区2号");
        // shipped (待收货): its logistics row names the carrier and waybill the warehouse gave; its 确认收货 finishes it
        server.state().ship(no, "圆通", "YT9876543210", "运输中", "北京转运中心 已发出", "2024-05-01 20:00");
        ARouterUtils.gotoOrderDetailActivity(0, no);
        OrderDetailActivity shipped = open(OrderDetailActivity.class);
        waitText(shipped, "确认收货");
        shipped.findViewById(R.id.ll_local).performClick();
        java.util.List<String> logistics = shown(open(CommonActivity.class));
        assertTrue(logistics.toString(), logistics.contains("承运人：圆通快递") && logistics.contains("运单号: YT9876543210"));
        shipped.findViewById(R.id.ll_bottom).findViewById(R.id.tv_status).performClick();
        waitFor(() -> "确认收货成功!".equals(toast()));
        waitText(shipped, "已完成");
        assertEquals(1, state(USER, no));
    }

    @Test
    public void cancellingFromDetailCancelsAndPayStaysUnpaid() throws Exception {
        login(USER);
        String no = order("s3");
        ARouterUtils.gotoOrderDetailActivity(0, no);
        OrderDetailActivity detail = open(OrderDetailActivity.class);
        OrderDetailFragment f = fragment(detail, OrderDetailFragment.class);
        waitText(detail, "立即付款");
        assertEquals(no, f.getOrderNo());
        // 立即付款 by WeChat: the order's pay parameters pass the app's check and reach the SDK, which finds no WeChat here
        payByWeChat(payWays(detail));
        waitFor(() -> "您的设备未安装微信客户端".equals(toast()));
        assertEquals(0, state(USER, no));
        click(detail, R.id.tv_cancel);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.sure_btn).performClick();
        waitFor(() -> "取消订单成功!".equals(toast()));
        assertEquals(2, state(USER, no));
    }

    /** The detail's 立即付款 (the order list's rows have a tv_status too): the pay ways sheet, laid out at phone size. */
    private static Dialog payWays(OrderDetailActivity detail) {
        detail.findViewById(R.id.ll_bottom).findViewById(R.id.tv_status).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null);
        phoneLayout(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        return ShadowDialog.getLatestDialog();
    }

    private static void payByWeChat(Dialog ways) {
        payBy(ways, "微信支付");
    }

    private static void payBy(Dialog ways, String way) {
        RecyclerView list = ways.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++)
            if (way.contentEquals(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.pay_way_name)).getText()))
                list.getChildAt(i).performClick();
    }

    private static String text(Dialog d, int id) {
        return ((android.widget.TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * 立即付款 of an unpaid order offers the coins at the rate; with 金币 ticked the pay password comes first
     * (none set: the prompt to set one; a wrong one takes nothing). Coins that cover the order pay it; on another order
     * they take off what they can, and the rest stays unpaid; the sheet then shows the coins that what is left takes.
     */
    @Test
    public void detailPaysWithCoinsAfterThePayPassword() throws Exception {
        login(REAL_USER);
        server.state().setGold(REAL_USER, 500);   // ¥250 at ¥0.5 a coin
        server.state().setGoldRate(0.5);
        String no = order("s1");   // ¥199
        ARouterUtils.gotoOrderDetailActivity(0, no);
        OrderDetailActivity detail = open(OrderDetailActivity.class);
        waitText(detail, "立即付款");
        Dialog ways = payWays(detail);
        waitFor(() -> "共500.00金币,可冲抵¥ 250.00".equals(text(ways, R.id.tv_desc)));
        ways.findViewById(R.id.ll_jin_bi).performClick();
        assertEquals("共500.00金币,使用398.00金币,冲抵¥ 199.00", text(ways, R.id.tv_desc));
        payByWeChat(ways);
        waitFor(() -> ShadowDialog.getLatestDialog() != ways);
        assertEquals("为了您账户安全,使用金币支付需要输入支付密码,是否去设置?", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        post("front/ucenter/sms/sendCode.php", "mobile=" + REAL_USER);
        post("front/mall/recharge/savePayPwd.php", "payPassword=123456&sms=" + server.state().lastSmsCode(REAL_USER));
        payByWeChat(payWays(detail));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pass_word) != null);
        EditText digits = ShadowDialog.getLatestDialog().findViewById(R.id.et_pass_word);
        digits.setText("000000");   // a wrong one: the dialog says so and clears the digits for another try
        waitFor(() -> "支付密码不正确".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_pass_number)) && digits.length() == 0);
        assertTrue(post("front/mall/recharge/balance.php", "").contains("\"amount\":500.0"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pass_word)).setText("123456");
        // 398 coins pay the ¥199 order: no pay channel, the result page says it is paid
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertTrue(shown(open(CommonActivity.class)).contains("支付成功"));
        assertEquals(1, state(REAL_USER, no));
        assertTrue(post("front/mall/recharge/balance.php", "").contains("\"amount\":102.0"));
        // the other 102 coins (¥51) take off part of another ¥199; the rest goes to WeChat, unpaid
        String rest = order("s1");
        ARouterUtils.gotoOrderDetailActivity(0, rest);
        OrderDetailActivity part = open(OrderDetailActivity.class);
        waitText(part, "立即付款");
        Dialog ways2 = payWays(part);
        waitFor(() -> text(ways2, R.id.tv_desc).startsWith("共102.00金币"));
        ways2.findViewById(R.id.ll_jin_bi).performClick();
        payByWeChat(ways2);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pass_word) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pass_word)).setText("123456");
        waitFor(() -> "您的设备未安装微信客户端".equals(toast()));
        String o = server.state().ordersOf(REAL_USER).get(1);
        assertTrue(o, o.contains("\"realPrice\":148.0") && o.contains("\"state\":0"));
        assertTrue(post("front/mall/recharge/balance.php", "").contains("\"amount\":0.0"));
        // its detail again, ¥148 left: 300 coins ticked show the 296 they take, and so still when the sheet is shut and
        // opened again (60 more coins come in meanwhile); they pay it, and its 金币抵扣 names all 398 coins it took
        server.state().setGold(REAL_USER, 300);
        ARouterUtils.gotoOrderDetailActivity(0, rest);
        OrderDetailActivity left = open(OrderDetailActivity.class);
        waitText(left, "立即付款");
        Dialog ways3 = payWays(left);
        waitFor(() -> text(ways3, R.id.tv_desc).startsWith("共300.00金币"));
        ways3.findViewById(R.id.ll_jin_bi).performClick();
        assertEquals("共300.00金币,使用296.00金币,冲抵¥ 148.00", text(ways3, R.id.tv_desc));
        ways3.findViewById(R.id.iv_close).performClick();
        server.state().setGold(REAL_USER, 360);
        payWays(left);
        waitFor(() -> text(ways3, R.id.tv_desc).startsWith("共360.00金币"));
        assertEquals("共360.00金币,使用296.00金币,冲抵¥ 148.00", text(ways3, R.id.tv_desc));
        payByWeChat(ways3);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pass_word) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pass_word)).setText("123456");
        waitFor(() -> shadowOf(left).peekNextStartedActivity() != null);
        assertTrue(shown(open(CommonActivity.class)).contains("支付成功"));
        assertTrue(post("front/mall/recharge/balance.php", "").contains("\"amount\":64.0"));
        ARouterUtils.gotoOrderDetailActivity(0, rest);
        OrderCustomView coins = open(OrderDetailActivity.class).findViewById(R.id.ocv_gold);
        waitFor(() -> coins.getCenterText() != null);
        assertEquals("使用398.00金币,冲抵¥ 199.00", coins.getCenterText());
    }

    @Test
    public void invoiceApplyChecksAmountAddressAndNotes() throws Exception {
        login(USER);
        String no = order("s1");
        server.state().markPaid(no);
        ARouterUtils.gotoCommonActivity(null, 1053, no, "199.00", "199.00");
        CommonActivity inv = open(CommonActivity.class);
        InvoiceFragment f = fragment(inv, InvoiceFragment.class);
        type(inv, R.id.invoice_amount_tv, "200");
        click(inv, R.id.submit_invoice_btn);
        assertEquals("发票金额不能大于199.00", toast());
        type(inv, R.id.invoice_amount_tv, ".");
        click(inv, R.id.submit_invoice_btn);
        assertEquals("请输入正确的发票金额", toast());
        type(inv, R.id.invoice_amount_tv, "199");
        click(inv, R.id.submit_invoice_btn);
        assertEquals("请填写公司名称", toast());
        // the name is picked from the server's companies: a word typed finds it, the pick brings its tax number
        click(inv, R.id.company_name_tv);
        View pick = ((DialogFragment) inv.getSupportFragmentManager().findFragmentByTag("company")).requireView();
        ((EditText) pick.findViewById(R.id.edit_txt)).setText("咨询");
        RecyclerView found = pick.findViewById(R.id.recycler_view);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        phoneLayout(pick);
        assertShows(found, "云帆信息咨询有限公司");
        found.getChildAt(0).performClick();
        waitFor(() -> "91310115000000002Y".equals(text(inv, R.id.tax_number)));
        assertEquals("云帆信息咨询有限公司", text(inv, R.id.company_name_tv));
        click(inv, R.id.submit_invoice_btn);
        assertEquals("请展开填写更多内容", toast());
        // 展开 brings the company's contact and bank fields, its address filled from the pick; filled in, only the receiving address is left
        click(inv, R.id.more_content_btn);
        assertEquals("上海市浦东新区云帆路8号", text(inv, R.id.company_address_tv));
        type(inv, R.id.company_phone_tv, "010-12345678");
        type(inv, R.id.bank_name_tv, "中国工商银行");
        type(inv, R.id.bank_amount_tv, "6222020200000000006");
        type(inv, R.id.email_tv, "finance@example.com");
        click(inv, R.id.submit_invoice_btn);
        assertEquals("请选择收件地址", toast());
        assertTrue(server.state().ordersOf(USER).size() > 0);
        assertTrue(f.isResumed());
    }

    /** Picks the address book's row of a name, in the book a screen opened for a pick, and hands it back to the screen. */
    private static void pickAddress(Activity from, String name) {
        AddressActivity book = open(AddressActivity.class);
        waitText(book, name);
        RecyclerView rows = book.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (name.contentEquals(((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText())) rows.getChildAt(i).performClick();
        idle(100);
        shadowOf(from).receiveResult(book.getIntent(), Activity.RESULT_OK, shadowOf(book).getResultIntent());
    }

    /**
     * 开发票 of a paid order offers the amount the server allows; the invoice keeps the amount given and
     * the receiving address picked on the form, and opens from the list; 发票详情 shows 66.6, not 66.59.
     * The paid order's detail shows its 支付时间. The whole amount of an ¥88.80 order is taken (it was refused: 88.8 as a float is 88.80000305).
     */
    @Test
    public void invoiceFromOrderDetailKeepsItsAmountAndOpensFromTheList() throws Exception {
        login(USER);
        server.state().setSkuPrice("s3", 88.80);
        String no = order("s3");
        server.state().markPaid(no);
        ARouterUtils.gotoOrderDetailActivity(0, no);
        OrderDetailActivity detail = open(OrderDetailActivity.class);
        waitText(detail, "开发票");
        assertTrue(((OrderCustomView) detail.findViewById(R.id.ocv_time_pay)).getCenterText().matches("\\d{4}-\\d\\d-\\d\\d .*"));
        click(detail, R.id.btn_right);
        CommonActivity form = open(CommonActivity.class);
        fragment(form, InvoiceFragment.class);
        assertEquals("小于等于88.80", ((EditText) form.findViewById(R.id.invoice_amount_tv)).getHint().toString());
        type(form, R.id.invoice_amount_tv, "88.80");
        click(form, R.id.submit_invoice_btn);
        assertEquals("请填写公司名称", toast());   // the whole amount is taken
        type(form, R.id.invoice_amount_tv, "66.6");
        click(form, R.id.submit_invoice_btn);
        assertEquals("请填写公司名称", toast());   // the amount is taken
        // a personal invoice: name, email, an address of the book, the notes read
        post("front/mall/address/save.php", "name=%E9%92%B1%E4%B8%83&phone=13900000007&provinceName=%E4%B8%8A%E6%B5%B7%E5%B8%82"
                + "&cityName=%E6%B5%A6%E4%B8%9C%E6%96%B0%E5%8C%BA&areaName=%E5%BC%A0%E6%B1%9F%E9%95%87&address=%E4%BA%91%E5%B8%86%E8%B7%AF8%E5%8F%B7&isDef=1");
        click(form, R.id.personal);
        type(form, R.id.company_name_tv, "张三");
        click(form, R.id.more_content_btn);
        type(form, R.id.email_tv, "a@b.cn");
        click(form, R.id.select_recive_address);
        pickAddress(form, "钱七");
        click(form, R.id.invoice_tips_cb);
        click(form, R.id.submit_invoice_btn);
        waitFor(() -> "提交成功".equals(toast()));
        ARouterUtils.gotoMyOrderActivity(0);
        MyOrderActivity list = open(MyOrderActivity.class);
        list.findViewById(R.id.btn_right_text).performClick();
        CommonActivity invoices = open(CommonActivity.class);
        waitText(invoices, "张三");
        RecyclerView rows = fragment(invoices, MyInvoiceFragment.class).requireView().findViewById(R.id.recycler_view);
        rows.getChildAt(rows.getChildCount() - 1).performClick();   // the newest
        CommonActivity inv = open(CommonActivity.class);
        assertEquals(1055, inv.getIntent().getIntExtra("fragmentTag", 0));
        waitText(inv, "66.6");
        assertTrue(shown(inv).contains("上海市浦东新区张江镇云帆路8号"));
    }

    /** The invoice list shows an applied invoice under review; its 修改地址 hands the picked address to the server, which keeps it on the invoice. */
    @Test
    public void invoiceAddressChangedFromItsDetail() throws Exception {
        login(USER);
        String no = order("s1");
        server.state().markPaid(no);
        post("front/mall/invoice/save.php", "orderNo=" + no + "&orgType=1&invoiceType=1&name=%E7%A4%BA%E4%BE%8B%E5%85%AC%E5%8F%B8&taxId=1");
        String locationId = JsonParser.parseString(post("front/mall/address/save.php",
                "name=%E8%B5%B5%E5%85%AD&phone=13900000009&provinceName=x&cityName=y&areaName=z&address=a&isDef=1"))
                .getAsJsonObject().getAsJsonObject("data").get("locationId").getAsString();
        ARouterUtils.gotoMyOrderActivity(0);
        open(MyOrderActivity.class).findViewById(R.id.btn_right_text).performClick();
        CommonActivity invoices = open(CommonActivity.class);
        waitText(invoices, "示例公司");
        assertTrue(texts(invoices).contains("审核中"));
        ((RecyclerView) fragment(invoices, MyInvoiceFragment.class).requireView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        CommonActivity inv = open(CommonActivity.class);
        waitText(inv, "修改地址");
        click(inv, R.id.modify_address_layout);
        pickAddress(inv, "赵六");
        waitFor(() -> "地址修改成功".equals(toast()));
        JsonObject saved = JsonParser.parseString(server.state().recordsOf("invoices", USER).get(0)).getAsJsonObject();
        assertEquals(locationId, saved.getAsJsonObject("location").get("locationId").getAsString());
    }
}
