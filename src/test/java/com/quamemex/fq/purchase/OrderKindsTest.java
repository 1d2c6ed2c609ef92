package com.quamemex.fq.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.PinTFoundListBean;
import com.quamemex.fq.catalogue.ShopTestBase;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.dialog.ConfirmDialogDouble;
import com.quamemex.fq.ui.home.activity.ClassShopDetailActivity;
import com.quamemex.fq.ui.home.activity.EntityShopDetailActivity;
import com.quamemex.fq.ui.home.activity.WebViewActivity;
import com.quamemex.fq.ui.user.activity.GraduationInfoActivity;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.ui.user.activity.MyOrderActivity;
import com.quamemex.fq.ui.user.activity.OrderDetailActivity;
import com.quamemex.fq.ui.user.activity.PayActivity;
import com.quamemex.fq.utils.ARouterUtils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Group C: graduation details on an order, price-difference, group and free orders. */
public class OrderKindsTest extends ShopTestBase {

    private static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The seeded user's order holding a sku, as JSON text, or null. */
    private static String orderOf(String sku) {
        for (String o : server.state().ordersOf(MOBILE)) if (o.contains("\"skuId\":\"" + sku + "\"")) return o;
        return null;
    }

    /** The 修改 button of the order's first row, the row bound when the flat test layout left it unbound. */
    private static android.view.View graduationButton(OrderDetailActivity a) {
        RecyclerView rv = null;
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getView() != null) rv = findList(f.getView());
        assertNotNull(rv);
        RecyclerView list = rv;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        int pos = ((BaseQuickAdapter<?, ?>) ad).getHeaderLayoutCount();
        RecyclerView.ViewHolder h = ad.createViewHolder(list, ad.getItemViewType(pos));
        ad.bindViewHolder(h, pos);
        return h.itemView.findViewById(R.id.graduatin_modify);
    }

    private static RecyclerView findList(android.view.View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof com.quamemex.fq.ui.user.adapter.OrderDetailAdapter) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }

    /** The order screen's own pay button (its list rows have views of the same id). */
    private static android.view.View ownStatus(OrderDetailActivity a) throws Exception {
        java.lang.reflect.Field f = OrderDetailActivity.class.getDeclaredField("tvStatus");
        f.setAccessible(true);
        return (android.view.View) f.get(a);
    }

    /** The 代付 goods asks for the agreement and the graduation form before ordering; the order detail edits the form. */
    @Test
    public void graduationFormOnCheckoutAndOrderDetail() throws Exception {
        login();
        post("mall/address/save", "name=%E5%BC%A0%E4%B8%89&phone=13800000001&address=x&isDef=1");
        ARouterUtils.gotoEntityShopDetailActivity("g5");
        EntityShopDetailActivity d = openNext(EntityShopDetailActivity.class);
        click(d, R.id.tv_at_once_pay);
        click(lastDialog().findViewById(R.id.tv_at_once_pay));
        PayActivity pay = openNext(PayActivity.class);
        try {
            waitFor(() -> pay.findViewById(R.id.grad_name_et) != null && shows(pay, "代付授权协议"));
        } catch (AssertionError e) {
            throw new AssertionError(texts(pay) + " " + pay.findViewById(R.id.grad_name_et));
        }
        // the agreement opens at its address on the server, which answers its text
        click(((RecyclerView) pay.findViewById(R.id.course_rv)).getChildAt(0));
        assertEquals("<p>授权平台代为支付结业考试费用。</p>", loadedPage(openNext(WebViewActivity.class)));

        click(pay, R.id.tv_at_once_pay);
        assertEquals("请查看并确认同意代付授权协议内容", lastToast());
        ((CheckBox) pay.findViewById(R.id.agree_cb)).setChecked(true);
        click(pay, R.id.tv_at_once_pay);
        assertEquals("请输入姓名", lastToast());
        type(pay, R.id.grad_name_et, "张三");
        type(pay, R.id.grad_card_et, "11010119900307001X");
        type(pay, R.id.grad_mecha_et, "示例机构");
        type(pay, R.id.grad_email_et, "bad-mail");
        type(pay, R.id.grad_mobile_et, "13800000001");
        type(pay, R.id.grad_pwd_et, "pw1234");
        type(pay, R.id.grad_date_et, "2030-01-05");
        click(pay, R.id.tv_at_once_pay);
        assertEquals("请输入正确的邮箱地址", lastToast());
        assertEquals(null, orderOf("s5"));
        type(pay, R.id.grad_email_et, "zs@example.com");
        click(pay, R.id.tv_at_once_pay);
        waitFor(() -> orderOf("s5") != null);
        String order = orderOf("s5");
        assertTrue(order, order.contains("\"state\":0") && order.contains("zs@example.com"));
        // the next checkout of such goods starts from the details given with this order
        ARouterUtils.gotoEntityShopDetailActivity("g5");
        EntityShopDetailActivity d2 = openNext(EntityShopDetailActivity.class);
        click(d2, R.id.tv_at_once_pay);
        click(lastDialog().findViewById(R.id.tv_at_once_pay));
        PayActivity pay2 = openNext(PayActivity.class);
        waitFor(() -> pay2.findViewById(R.id.grad_name_et) != null
                && "张三".equals(((EditText) pay2.findViewById(R.id.grad_name_et)).getText().toString()));

        String no = order.replaceAll(".*\"orderNo\":\"([^\"]+)\".*", "$1");
        ARouterUtils.gotoOrderDetailActivity(0, no);
        OrderDetailActivity detail = openNext(OrderDetailActivity.class);
        click(graduationButton(detail));
        GraduationInfoActivity info = Robolectric.buildActivity(GraduationInfoActivity.class, nextStarted(GraduationInfoActivity.class)).setup().get();
        waitFor(() -> "张三".equals(((EditText) info.findViewById(R.id.grad_name_et)).getText().toString()));
        type(info, R.id.grad_mobile_et, "13900000009");
        click(info, R.id.modify_btn);
        try {
            waitFor(info::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError(lastToast() + " " + texts(info));
        }
        assertEquals("修改成功", lastToast());
        assertTrue(orderOf("s5").contains("13900000009"));
    }

    /** A waiting group order is bought alone for the difference, less the coins ticked; the difference order stays unpaid and is reused. */
    @Test
    public void priceDifferenceOrderStaysUnpaidAndIsReused() throws Exception {
        String mobile = "13800000003";
        login(mobile);
        post("mall/address/save", "name=li&phone=" + mobile + "&address=x&isDef=1");
        server.state().setGold(mobile, 20);   // ¥10 at ¥0.5 a coin
        server.state().setGoldRate(0.5);
        payPassword(mobile);
        ARouterUtils.gotoOrderDetailActivity(0, "O900001");
        OrderDetailActivity detail = openNext(OrderDetailActivity.class);
        assertTrue(shows(detail, "待拼单"));
        click(ownStatus(detail));
        PayActivity pay = openNext(PayActivity.class);
        assertTrue(texts(pay).toString(), shows(pay, "¥40.00"));   // the difference to the single price
        waitFor(() -> shows(pay, "共20.00金币,可冲抵¥ 10.00"));
        payWithCoins(pay);
        waitFor(() -> shown(ConfirmDialogDouble.class) != null);
        List<String> orders = server.state().ordersOf(mobile);
        assertEquals(2, orders.size());
        assertTrue(orders.get(1), orders.get(1).contains("\"oldOrderNo\":\"O900001\"") && orders.get(1).contains("\"realPrice\":30.0")
                && orders.get(1).contains("\"state\":0"));
        assertTrue(post("mall/recharge/balance", "").contains("\"amount\":0.0"));
        click(shown(ConfirmDialogDouble.class).findViewById(R.id.sure_btn));
        CommonActivity result = openNext(CommonActivity.class);
        assertEquals(1007, result.getIntent().getIntExtra("fragmentTag", 0));
        assertTrue(shows(result, "支付失败"));
        assertTrue(server.state().ordersOf(mobile).get(0).contains("\"state\":8"));

        // back on the order: its unpaid difference order is paid for again, no second one is made
        ARouterUtils.gotoOrderDetailActivity(0, "O900001");
        OrderDetailActivity again = openNext(OrderDetailActivity.class);
        click(ownStatus(again));
        PayActivity pay2 = openNext(PayActivity.class);
        click(pay2, R.id.tv_at_once_pay);
        waitFor(() -> shown(ConfirmDialogDouble.class) != null);
        assertEquals(2, server.state().ordersOf(mobile).size());
    }

    /** From the goods detail: buying alone the goods of a waiting group order offers the difference; coins that cover it pay it, once. */
    @Test
    public void priceDifferenceOfferedFromTheGoodsDetail() throws Exception {
        String mobile = "13800000003";
        login(mobile);
        post("mall/address/save", "name=li&phone=" + mobile + "&address=x&isDef=1");
        server.state().setGoldRate(0.5);
        payPassword(mobile);
        // an unpaid difference order (the test above leaves one) would be paid again, without coins: cancelled (its coins go back)
        for (String o : server.state().ordersOf(mobile))
            if (o.contains("\"state\":0")) post("mall/order/cancel", "orderId=" + o.replaceAll(".*\"orderNo\":\"([^\"]+)\".*", "$1"));
        server.state().setGold(mobile, 100);   // ¥50 at ¥0.5 a coin
        ARouterUtils.gotoOrderDetailActivity(0, "O900001");   // the group order's detail, left open behind
        OrderDetailActivity waiting = openNext(OrderDetailActivity.class);
        ARouterUtils.gotoClassShopDetailActivity("g6");
        ClassShopDetailActivity d = openNext(ClassShopDetailActivity.class);
        waitFor(() -> shows(d, "发起拼单"));
        click(d, R.id.tv_at_once_pay);
        click(lastDialog().findViewById(R.id.tv_at_once_pay));
        click(dialogWith("您已在拼单中,是否补差价购买商品?").findViewById(R.id.tv_sure));
        PayActivity pay = openNext(PayActivity.class);
        assertTrue(texts(pay).toString(), shows(pay, "¥40.00"));
        waitFor(() -> shows(pay, "共100.00金币"));
        payWithCoins(pay);
        // 80 coins pay the difference: no pay channel, the result page opens for the group order
        CommonActivity paid = openNext(CommonActivity.class);
        assertTrue(shows(paid, "支付成功"));
        // bought alone, the course is the user's: 立即学习 (as when a channel pays the difference), and no group is asked for
        waitFor(() -> paid.findViewById(R.id.tv_bt_two).getVisibility() == android.view.View.VISIBLE);
        assertEquals("立即学习", ((TextView) paid.findViewById(R.id.tv_bt_two)).getText().toString());
        idle(1000);
        assertFalse(lastToast(), "订单不存在".equals(lastToast()));
        assertEquals("O900001", paid.getIntent().getStringExtra("orderNo"));
        List<String> orders = server.state().ordersOf(mobile);
        assertTrue(orders.toString(), orders.get(orders.size() - 1).contains("\"realPrice\":0.0") && orders.get(orders.size() - 1).contains("\"state\":1"));
        assertTrue(post("mall/recharge/balance", "").contains("\"amount\":20.0"));
        // its difference paid, the group order leaves 待拼单; 去补单 on its detail left open is refused, the coins kept
        ARouterUtils.gotoOrderDetailActivity(0, "O900001");
        OrderDetailActivity done = openNext(OrderDetailActivity.class);
        assertTrue(texts(done).toString(), shows(done, "已完成") && !shows(done, "待拼单"));
        click(ownStatus(waiting));
        payWithCoins(openNext(PayActivity.class));
        waitFor(() -> "该订单无需补差价".equals(lastToast()));
        assertTrue(post("mall/recharge/balance", "").contains("\"amount\":20.0"));
    }

    /** Ticks the coins and the agreement on the checkout, pays and gives the pay password 123456. */
    private static void payWithCoins(PayActivity pay) {
        click(pay, R.id.ll_jin_bi);
        ((CheckBox) pay.findViewById(R.id.agree_cb)).setChecked(true);
        click(pay, R.id.tv_at_once_pay);
        waitFor(() -> lastDialog().findViewById(R.id.et_pass_word) != null);
        ((EditText) lastDialog().findViewById(R.id.et_pass_word)).setText("123456");
    }

    /** Real-name authentication and the pay password 123456, which paying with coins asks for. */
    private static void payPassword(String mobile) throws Exception {
        post("ucenter/user/realName", "name=li&idCard=11010519491231002X");
        post("ucenter/sms/sendCode", "mobile=" + mobile);
        post("mall/recharge/savePayPwd", "payPassword=123456&sms=" + server.state().lastSmsCode(mobile));
    }

    /** Group goods list the open groups (more in the dialog); starting a group goes to checkout, the order stays unpaid until paid (支付成功, 待拼单). */
    @Test
    public void groupBuyListsGroupsAndStartsUnpaidOrder() throws Exception {
        login();
        post("mall/address/save", "name=%E5%BC%A0%E4%B8%89&phone=13800000001&address=x&isDef=1");
        ARouterUtils.gotoClassShopDetailActivity("g6");
        ClassShopDetailActivity d = openNext(ClassShopDetailActivity.class);
        waitFor(() -> shows(d, "发起拼单"));
        click(d, R.id.dtv_more);
        Dialog groups = lastDialog();
        RecyclerView list = groups.findViewById(R.id.rv_list);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0 && list.getChildCount() > 0);
        // a row shows its starter and the people the group still needs
        assertEquals("小王 还差1人", row(list, 0));
        groups.dismiss();

        click(d, R.id.tv_crowd);
        Dialog sku = lastDialog();
        assertEquals("立即发起", ((TextView) sku.findViewById(R.id.tv_at_once_pay)).getText().toString());
        click(sku.findViewById(R.id.tv_at_once_pay));
        PayActivity pay = openNext(PayActivity.class);
        click(pay, R.id.tv_at_once_pay);
        try {
            waitFor(() -> orderOf("s6") != null);
        } catch (AssertionError e) {
            throw new AssertionError(lastToast() + " " + texts(pay));
        }
        assertTrue(orderOf("s6").contains("\"state\":0"));
        // a group order at the group price, not the full 99
        assertTrue(orderOf("s6"), orderOf("s6").contains("\"realPrice\":59.0") && orderOf("s6").contains("\"ctype\":\"1\""));

        // joining the first open group orders with that group; paid, the order completes grp1: its pay result page offers 立即学习
        PayActivity late = joinCheckout("13800000006", 0);
        CommonActivity result = joinPaid(MOBILE, 0, "grp1");
        waitFor(() -> result.findViewById(R.id.tv_bt_two).getVisibility() == android.view.View.VISIBLE);
        // a checkout to join grp1 left open while it filled: the join is refused and makes no order (grp1 keeps its three)
        login("13800000006");
        click(late, R.id.tv_at_once_pay);
        waitFor(() -> "该拼团已满员".equals(lastToast()));
        assertFalse(server.state().ordersOf("13800000006").toString().contains("grp1"));
        // the started order paid from its detail by coins: the group is short of two, so its pay result page
        // offers 随便逛逛, not 立即学习
        login(MOBILE);
        server.state().setGoldRate(0.5);
        server.state().setGold(MOBILE, 200);
        payPassword(MOBILE);
        String started = orderOf("s6");
        ARouterUtils.gotoOrderDetailActivity(0, started.replaceAll(".*\"orderNo\":\"([^\"]+)\".*", "$1"));
        OrderDetailActivity detail = openNext(OrderDetailActivity.class);
        waitFor(() -> shows(detail, "立即付款"));
        click(ownStatus(detail));
        Dialog ways = lastDialog();
        click(ways.findViewById(R.id.ll_jin_bi));
        click(((RecyclerView) ways.findViewById(R.id.recycler_view)).getChildAt(0));
        waitFor(() -> lastDialog().findViewById(R.id.et_pass_word) != null);
        ((EditText) lastDialog().findViewById(R.id.et_pass_word)).setText("123456");
        CommonActivity startedPaid = openNext(CommonActivity.class);
        assertEquals(started.replaceAll(".*\"groupId\":\"([^\"]+)\".*", "$1"), startedPaid.getIntent().getStringExtra("groupId"));
        assertEquals(android.view.View.GONE, startedPaid.findViewById(R.id.tv_bt_two).getVisibility());
        // paid, the started group is listed with its starter, still short of two
        assertTrue(orderOf("s6"), orderOf("s6").contains("\"state\":8"));
        RecyclerView open = openGroups();
        assertEquals("学员小帆 还差2人", row(open, open.getAdapter().getItemCount() - 1));
    }

    /** A group tapped in the dialog of all open groups is joined as one tapped in the detail's list: 立即拼单, a checkout with its SKU and group. */
    @Test
    public void groupTappedInDialogIsJoined() throws Exception {
        login("13800000004");
        ARouterUtils.gotoClassShopDetailActivity("g6");
        ClassShopDetailActivity d = openNext(ClassShopDetailActivity.class);
        waitFor(() -> shows(d, "发起拼单"));
        click(d, R.id.dtv_more);
        RecyclerView list = lastDialog().findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 0);
        String group = ((PinTFoundListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getGroupId();
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("立即拼单", ((TextView) lastDialog().findViewById(R.id.tv_at_once_pay)).getText().toString());
        click(lastDialog().findViewById(R.id.tv_at_once_pay));
        BuyCarBean bought = (BuyCarBean) openNext(PayActivity.class).getIntent().getSerializableExtra("buyCarBean");
        assertEquals("s6 " + group, bought.getSkuId() + " " + bought.getGroupId());
    }

    /** Closed, the dialog of all open groups and then the detail stop their rows' count-downs. */
    @Test
    public void groupCountDownsStopWhenClosed() {
        login();
        ARouterUtils.gotoClassShopDetailActivity("g6");
        org.robolectric.android.controller.ActivityController<ClassShopDetailActivity> c = Robolectric.buildActivity(ClassShopDetailActivity.class, nextStarted(ClassShopDetailActivity.class)).setup();
        waitFor(() -> shows(c.get(), "发起拼单"));
        click(c.get(), R.id.dtv_more);
        Dialog groups = lastDialog();
        RecyclerView list = groups.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 0);
        TextView inDialog = list.getChildAt(0).findViewById(R.id.tv_number_time);
        groups.dismiss();
        RecyclerView open = c.get().findViewById(R.id.rv_crowd_ordering);
        phoneLayout(open);
        TextView onDetail = open.getChildAt(0).findViewById(R.id.tv_number_time);
        c.pause().stop().destroy();
        String shown = inDialog.getText() + " " + onDetail.getText();
        idle(3000);
        assertTrue(shown, shown.startsWith("剩余"));
        assertEquals(shown, inDialog.getText() + " " + onDetail.getText());
    }

    /** A paid join that leaves grp3 short reads 支付成功 but offers no 立即学习 and lowers its 还差 (bought alone by 去补单, it offers 立即学习); the join that fills it offers 立即学习, and the full group leaves the list. */
    @Test
    public void groupIsCompleteOnlyWithItsLastMember() throws Exception {
        CommonActivity shortOne = joinPaid("13800000002", 2, "grp3");
        waitFor(() -> ShadowLog.getLogsForTag("fzg123").stream().anyMatch(l -> l.msg.startsWith("foundGroupInfo=")));
        // paid while grp3 is short (待拼单): 支付成功, 随便逛逛 and no 立即学习
        assertTrue(texts(shortOne).toString(), shows(shortOne, "支付成功") && !shows(shortOne, "支付失败"));
        assertEquals(android.view.View.VISIBLE, shortOne.findViewById(R.id.tv_bt_one).getVisibility());
        assertEquals("随便逛逛", ((TextView) shortOne.findViewById(R.id.tv_bt_one)).getText().toString());
        assertEquals(android.view.View.GONE, shortOne.findViewById(R.id.tv_bt_two).getVisibility());
        assertEquals("小张 还差1人", row(openGroups(), 2));
        // its 查看订单: paid while grp3 is short, the order waits (待拼单, its row at 59.00, 去补单 for the 40.00 to the single price)
        assertEquals("查看订单", ((TextView) shortOne.findViewById(R.id.tv_bt_three)).getText().toString());
        click(shortOne, R.id.tv_bt_three);
        OrderDetailActivity waiting = openNext(OrderDetailActivity.class);
        waitFor(() -> shows(waiting, "待拼单") || shows(waiting, "已完成"));
        String shortState = texts(waiting).toString();
        // its 去补单 paid through the channel buys the course alone: its pay result page offers 立即学习
        click(ownStatus(waiting));
        PayActivity alone = openNext(PayActivity.class);
        ((CheckBox) alone.findViewById(R.id.agree_cb)).setChecked(true);
        click(alone, R.id.tv_at_once_pay);
        waitFor(() -> server.state().ordersOf("13800000002").toString().contains("\"oldOrderNo\""));
        String patchNo = null;
        for (String o : server.state().ordersOf("13800000002")) if (o.contains("\"oldOrderNo\"")) patchNo = o.replaceAll(".*\"orderNo\":\"([^\"]+)\".*", "$1");
        CommonActivity bought = paidThroughChannel(patchNo);
        assertTrue(texts(bought).toString(), shows(bought, "支付成功"));
        assertEquals(android.view.View.VISIBLE, bought.findViewById(R.id.tv_bt_two).getVisibility());
        assertEquals("立即学习", ((TextView) bought.findViewById(R.id.tv_bt_two)).getText().toString());
        CommonActivity full = joinPaid("13800000005", 2, "grp3");
        waitFor(() -> full.findViewById(R.id.tv_bt_two).getVisibility() == android.view.View.VISIBLE);
        assertTrue(shows(full, "支付成功"));
        // the join that fills grp3 moves the waiting order on
        assertTrue(shortState, shortState.contains("待拼单") && shortState.contains("补 ¥40.00") && !shortState.contains("99.00")
                && server.state().ordersOf("13800000002").toString().contains("\"state\":1"));
        // full, grp3 is no longer offered to join
        RecyclerView open = openGroups();
        for (int i = 0; i < open.getAdapter().getItemCount(); i++) assertFalse(row(open, i), row(open, i).startsWith("小张"));
    }

    /** Left before its group's state answers, the pay result screen takes the late answer without an error. */
    @Test
    public void payResultLeftBeforeItsGroupAnswers() {
        login("13800000003");
        List<Throwable> errors = new java.util.ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        TestScheduler answers = new TestScheduler();   // holds what the app hands to the main thread until the screen is gone
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> answers);
        ARouterUtils.gotoCommonActivity("O900001", 1, 1, "grp9");
        Robolectric.buildActivity(CommonActivity.class, nextStarted(CommonActivity.class)).setup().pause().stop().destroy();
        RxAndroidPlugins.reset();
        waitFor(() -> {
            answers.triggerActions();
            return ShadowLog.getLogsForTag("fzg123").stream().anyMatch(l -> l.msg.startsWith("foundGroupInfo="));
        });
        RxJavaPlugins.reset();
        assertTrue("no exception: " + errors, errors.isEmpty());
    }

    /** The starter's name and 还差 of the open group at pos of a list of groups. */
    private static String row(RecyclerView list, int pos) {
        android.view.View row = list.findViewHolderForAdapterPosition(pos).itemView;
        return ((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_number_crowd)).getText();
    }

    /** g6's detail, its list of open groups laid out. */
    private static RecyclerView openGroups() {
        ARouterUtils.gotoClassShopDetailActivity("g6");
        ClassShopDetailActivity d = openNext(ClassShopDetailActivity.class);
        RecyclerView open = d.findViewById(R.id.rv_crowd_ordering);
        waitFor(() -> open.getAdapter().getItemCount() > 0);
        // the flat test layout gives the list no height: give it room for its rows
        phoneLayout(open);
        return open;
    }

    /** Logged in as mobile, the checkout of joining the group at pos of g6's open groups. */
    private static PayActivity joinCheckout(String mobile, int pos) throws Exception {
        login(mobile);
        post("mall/address/save", "name=li&phone=" + mobile + "&address=x&isDef=1");
        click(openGroups().findViewHolderForAdapterPosition(pos).itemView);
        assertEquals("立即拼单", ((TextView) lastDialog().findViewById(R.id.tv_at_once_pay)).getText().toString());
        click(lastDialog().findViewById(R.id.tv_at_once_pay));
        return openNext(PayActivity.class);
    }

    /** Logged in as mobile, joins the group at pos of g6's open groups and pays through the channel: its pay result page. */
    private static CommonActivity joinPaid(String mobile, int pos, String groupId) throws Exception {
        click(joinCheckout(mobile, pos), R.id.tv_at_once_pay);
        waitFor(() -> server.state().ordersOf(mobile).toString().contains("\"groupId\":\"" + groupId + "\""));
        String joined = null;
        for (String o : server.state().ordersOf(mobile)) if (o.contains("\"groupId\":\"" + groupId + "\"")) joined = o.replaceAll(".*\"orderNo\":\"([^\"]+)\".*", "$1");
        return paidThroughChannel(joined);
    }

    /** Marks the order paid, as its pay channel would (test hook), and taps 已支付 of its checkout's dialog: the pay result page. */
    private static CommonActivity paidThroughChannel(String orderNo) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialogDouble && ShadowDialog.getLatestDialog().isShowing());
        server.state().markPaid(orderNo);
        click(lastDialog().findViewById(R.id.sure_btn));
        return openNext(CommonActivity.class);
    }

    /** A zero-price SKU opens its course with a free order, paid at once (已完成); logged out it asks to log in first. */
    @Test
    public void freeSkuOpensCourseOnlyWhenLoggedIn() throws Exception {
        ARouterUtils.gotoClassShopDetailActivity("g7");
        ClassShopDetailActivity out = openNext(ClassShopDetailActivity.class);
        assertTrue(shows(out, "免费学习"));
        click(out, R.id.ll_select_shop);
        click(lastDialog().findViewById(R.id.tv_at_once_pay));
        nextStarted(LoginActivity.class);

        login();
        ARouterUtils.gotoClassShopDetailActivity("g7");
        ClassShopDetailActivity d = openNext(ClassShopDetailActivity.class);
        click(d, R.id.ll_select_shop);
        Dialog sku = lastDialog();
        assertEquals("免费学习", ((TextView) sku.findViewById(R.id.tv_at_once_pay)).getText().toString());
        click(sku.findViewById(R.id.tv_at_once_pay));
        waitFor(() -> dialogWith("已经为您成功开课") != null);
        String order = orderOf("s7");
        assertTrue(order, order.contains("\"realPrice\":0.0") && order.contains("\"state\":1"));
        ARouterUtils.gotoClassShopDetailActivity("g7");
        ClassShopDetailActivity opened = openNext(ClassShopDetailActivity.class);
        waitFor(() -> shows(opened, "去学习"));
        assertFalse(shows(opened, "免费学习"));
        assertNotNull(opened);
        // paid at once, as a paid course stands: 我的订单's 已完成 tab lists it (not 待收货 with 确认收货)
        ARouterUtils.gotoMyOrderActivity(5);
        MyOrderActivity mine = openNext(MyOrderActivity.class);
        waitFor(() -> shows(mine, order.replaceAll(".*\"orderNo\":\"([^\"]+)\".*", "订单号:$1")));
    }
}
