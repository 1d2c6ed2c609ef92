/*
 * Checks the earnings screen, its detail page, the withdrawal form and the distribution pages
 * against the server's records. earnings() and withdrawal() open the same CommonActivity host
 * through ARouterUtils with different fragments. The tests assert on which fragment is resumed,
 * the shown texts, the selected state of the withdraw button and the withdrawals the server
 * records. The first test withdraws twice in sequence, so its second half depends on the first
 * record: 298.50 less 100.04 leaves 198.46, which is then withdrawn whole.
 */
package com.quamemex.fq.usercentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.ShopMoneyBean;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.user.fragment.DistributionAllFragment;
import com.quamemex.fq.ui.user.fragment.DistributionFragment;
import com.quamemex.fq.ui.user.fragment.RequestWithdrawalFragment;
import com.quamemex.fq.ui.user.fragment.ShopDetailFragment;
import com.quamemex.fq.ui.user.fragment.ShopMoneyFragment;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Earnings and withdrawal, and the distribution pages. */
public class DistributionTest extends UcTestBase {
    /**
     * The last four digits, 7894, are what the form shows in brackets after the bank name.
     */
    private static final String CARD = "6222021234567894";

    private static CommonActivity earnings() {
        // Opens the earnings screen through the router and returns its host. The ShopMoneyFragment
        // lookup's result is not kept.
        ARouterUtils.gotoShopMoneyActivity();
        CommonActivity a = open(CommonActivity.class);
        fragment(a, ShopMoneyFragment.class);
        return a;
    }

    /** The withdrawal form as the earnings screen opens it: with its balance bean, for a result. */
    private static CommonActivity withdrawal(Activity caller, double canmoney) {
        // The bean carries only the withdrawable balance. Request code 2016 is what the caller
        // receives the form's result under.
        ShopMoneyBean bean = new ShopMoneyBean();
        bean.setCanmoney(canmoney);
        ARouterUtils.gotoRequestWithdrawalActivity(caller, bean, 2016);
        CommonActivity a = open(CommonActivity.class);
        assertTrue(fragment(a, RequestWithdrawalFragment.class).isResumed());
        return a;
    }

    /** The screen's own view of that id, not one of the same id in its pages' rows. */
    private static android.view.View ownView(android.view.ViewGroup g, int id) {
        // Searches depth-first but does not descend into any ViewPager, so an id reused inside the
        // pager's rows is never matched. It returns the first match in child order, or null when
        // the screen itself has no view with that id.
        for (int i = 0; i < g.getChildCount(); i++) {
            android.view.View v = g.getChildAt(i);
            if (v.getId() == id) return v;
            if (v instanceof android.view.ViewGroup && !(v instanceof ViewPager)) {
                android.view.View in = ownView((android.view.ViewGroup) v, id);
                if (in != null) return in;
            }
        }
        return null;
    }

    @Test
    public void earningsListOpensDetailAndWithdrawalReachesServer() throws Exception {
        login(REAL_USER);
        post("front/ucenter/bank/add.php", "bankName=工商银行&cardNo=" + CARD + "&isDef=1");
        CommonActivity money = earnings();
        waitText(money, "+ ¥ 298.50");
        assertTrue(shown(money).contains("直接推广提成"));

        // The list is looked up through the pager, so the row tapped belongs to one of the pager's
        // pages.
        RecyclerView rows = ((ViewPager) money.findViewById(R.id.pager_shop)).findViewById(R.id.recyclerView);
        rows.getChildAt(0).performClick();
        idle(100);
        CommonActivity detail = open(CommonActivity.class);
        assertTrue(fragment(detail, ShopDetailFragment.class).isResumed());
        waitText(detail, "FX202601050001");
        assertTrue(shown(detail).contains("提成明细"));
        assertTrue(shown(detail).contains("学员小帆(138****0001)"));

        // the withdrawable amount the server answers enables 提现, which opens the form with it
        android.view.View withdraw = ownView((android.view.ViewGroup) fragment(money, ShopMoneyFragment.class).requireView(), R.id.tv_money);
        // The withdraw view turns selected only once the balance from the server has loaded, so
        // clicking before that would hit an inactive button.
        waitFor(withdraw::isSelected);
        withdraw.performClick();
        idle(100);
        CommonActivity form = open(CommonActivity.class);
        waitText(form, "中国工商银行(7894)");
        assertTrue(shown(form).toString(), shown(form).contains("可提现金额：298.5元"));
        // Two decimals are typed so that the server record can be checked below against the exact
        // string "100.04".
        type(form, R.id.edit_money, "100.04");
        click(form, R.id.withdraw);
        waitFor(form::isFinishing);
        assertTrue(server.state().recordsOf("withdrawals", REAL_USER).get(0).contains("\"amount\":\"100.04\""));

        CommonActivity again = earnings();
        ((ViewPager) again.findViewById(R.id.pager_shop)).setCurrentItem(2, false);
        waitText(again, "- ¥ 100.04");
        assertTrue(shown(again).contains("提现中"));
        // the row's time is the date the server made the withdrawal
        long made = com.google.gson.JsonParser.parseString(server.state().recordsOf("withdrawals", REAL_USER).get(0)).getAsJsonObject().get("createTime").getAsLong();
        assertTrue(shown(again).toString(), shown(again).contains(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(made * 1000))));
        // the rest, 298.50 less 100.04, shows to the cent and can be withdrawn whole
        assertTrue(shown(again).toString(), shown(again).contains("198.46"));
        withdraw = ownView((android.view.ViewGroup) fragment(again, ShopMoneyFragment.class).requireView(), R.id.tv_money);
        waitFor(withdraw::isSelected);
        withdraw.performClick();
        idle(100);
        form = open(CommonActivity.class);
        waitText(form, "中国工商银行(7894)");
        assertTrue(shown(form).toString(), shown(form).contains("可提现金额：198.46元"));
        // The whole remaining 198.46, equal to the balance, must be accepted and close the form.
        type(form, R.id.edit_money, "198.46");
        click(form, R.id.withdraw);
        waitFor(form::isFinishing);
    }

    @Test
    public void withdrawalNeedsCardAmountInRangeAndRealName() throws Exception {
        login(REAL_USER);
        CommonActivity form = withdrawal(earnings(), 150);
        // No card is picked yet, so the form shows the pick-or-add prompt and refuses the
        // withdrawal even for a valid amount.
        waitText(form, "选择或添加银行卡");
        type(form, R.id.edit_money, "120");
        click(form, R.id.withdraw);
        assertEquals("请选择银行卡!", toast());
        // a card added and then picked on 我的银行卡 makes 提现 of the typed amount active
        post("front/ucenter/bank/add.php", "bankName=工商银行&cardNo=" + CARD + "&isDef=1&type=1");
        // Waits until the app sees the user as approved before opening the card picker.
        waitFor(com.quamemex.fq.app.AppUtils::isApprove);
        click(form, R.id.ll_bank);
        CommonActivity picker = open(CommonActivity.class);
        RecyclerView cards = picker.findViewById(R.id.bankCardRecycler);
        waitFor(() -> shown(picker).contains("7894"));
        cards.findViewById(R.id.rl_root).performClick();
        // Delivers the picker's result intent to the form by hand, as if the picker had finished
        // with RESULT_OK.
        org.robolectric.Shadows.shadowOf(form).receiveResult(picker.getIntent(), Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        waitText(form, "中国工商银行(7894)");
        assertTrue(form.findViewById(R.id.withdraw).isSelected());

        // A fresh form now starts with the default card already filled in.
        form = withdrawal(earnings(), 150);
        waitText(form, "中国工商银行(7894)");
        click(form, R.id.withdraw);
        assertEquals("请输入提现金额!", toast());
        // With a balance of 150, 99.99 and 150.01 each fall one cent outside the accepted range.
        // Both keep the button unselected and get the same toast, while 100 below turns the button
        // on.
        for (String amount : new String[]{"99.99", "150.01"}) {
            type(form, R.id.edit_money, amount);
            assertTrue(!form.findViewById(R.id.withdraw).isSelected());
            click(form, R.id.withdraw);
            assertEquals("请输入正确的提现金额!", toast());
        }
        type(form, R.id.edit_money, "100");
        assertTrue(form.findViewById(R.id.withdraw).isSelected());
        // None of the refused or unsubmitted attempts reached the server.
        assertTrue(server.state().recordsOf("withdrawals", REAL_USER).isEmpty());

        // the card made the default last is the default the form takes: one default at a time
        post("front/ucenter/bank/add.php", "bankName=建设银行&cardNo=6217000010001234&isDef=1");
        // The form now shows the card added last with isDef=1, not the earlier default.
        form = withdrawal(earnings(), 150);
        waitText(form, "中国建设银行(1234)");
    }

    @Test
    public void halfTypedAmountLeavesWithdrawOff() {
        login(REAL_USER);
        CommonActivity form = withdrawal(earnings(), 150);
        // A lone decimal point is not yet an amount, so typing it must not turn the button on.
        type(form, R.id.edit_money, ".");
        assertTrue(!form.findViewById(R.id.withdraw).isSelected());
    }

    @Test
    public void choosingCardWithoutRealNameAsksForIt() {
        // USER has no real-name approval, so choosing a card shows the approval prompt instead of
        // the picker.
        login(USER);
        CommonActivity form = withdrawal(earnings(), 150);
        click(form, R.id.ll_bank);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("您还没有实名认证,是否现在进行认证?", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void distributionPageOpensAllDistributions() {
        login(USER);
        // Code 1028 opens the distribution page in the common host.
        CommonActivity a = common(1028);
        assertTrue(fragment(a, DistributionFragment.class).isResumed());
        click(a, R.id.allFragment);
        CommonActivity all = open(CommonActivity.class);
        // The all-distributions fragment must both have built its view and be resumed.
        assertNotNull(fragment(all, DistributionAllFragment.class).getView());
        assertTrue(fragment(all, DistributionAllFragment.class).isResumed());
    }
}
