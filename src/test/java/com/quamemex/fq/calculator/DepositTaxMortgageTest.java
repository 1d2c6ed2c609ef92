/*
 * Drives the deposit, personal income tax and mortgage calculators through their on-screen fields
 * and checks the figures shown on the result screens. Each test opens a tool from the hub and
 * selects a pager tab where needed. It types into input views, taps the calculate button and then
 * reads the text of the result activity that was started. An empty or rejected form is shown by no
 * activity having been started. Each expected value is worked out in a comment next to its inputs.
 */
package com.quamemex.fq.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.R;
import com.quamemex.fq.calculator.fragment.AnnualBonusFragment;
import com.quamemex.fq.calculator.fragment.BusinessLoanFragment;
import com.quamemex.fq.calculator.fragment.CombinationFragment;
import com.quamemex.fq.calculator.fragment.CurrentFragment;
import com.quamemex.fq.calculator.fragment.MonthlyPayFragment;
import com.quamemex.fq.calculator.fragment.RegularFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Deposit, personal income tax and mortgage calculators. */
public class DepositTaxMortgageTest extends CalcTestBase {

    /**
     * Switches the pager to the given tab without smooth scrolling, then runs the queued
     * main-looper tasks so the tab's fragment is in place before page() looks it up.
     */
    private static void showPage(android.app.Activity a, int index) {
        ((ViewPager) a.findViewById(R.id.vp_content)).setCurrentItem(index, false);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void depositFixedAndCurrentInterest() {
        DepositActivity deposit = openTool(R.id.ll_deposit, DepositActivity.class);
        // Fixed term, default one year at 1.50%: 10000 earns 150.
        View regular = page(deposit, RegularFragment.class);
        // Checks the fixed-term tab's default rate of 1.50% before any input is given.
        assertEquals("1.50", ((com.quamemex.fq.calculator.widgets.InputView) regular.findViewById(R.id.input_rate)).getValueText());
        enter(regular, R.id.input_amount, "10000");
        tap(regular, R.id.btn_calc);
        DepositResultActivity result = next(DepositResultActivity.class);
        // The total is principal plus interest: 10000 + 10000 * 1.50% = 10150.00.
        assertEquals("10150.00", text(result, R.id.tv_total));
        assertEquals("150.00", text(result, R.id.iv_income));

        // Current account: 10000 for 6 months at 0.35% a year earns 17.50.
        showPage(deposit, 1);
        View current = page(deposit, CurrentFragment.class);
        tap(current, R.id.btn_calc);
        // getNextStartedActivity removes and returns the next queued start intent, so null means
        // the tap opened no result screen; the earlier result intent was already consumed by
        // next().
        assertNull("nothing is calculated without an amount", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        enter(current, R.id.input_amount, "10000");
        enter(current, R.id.input_cycle, "6");
        tap(current, R.id.btn_calc);
        assertNull("nothing is calculated without a rate", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        enter(current, R.id.input_rate, "0.35");
        tap(current, R.id.btn_calc);
        result = next(DepositResultActivity.class);
        // Interest is prorated by months: 10000 * 0.35% * 6 / 12 = 17.50, total 10017.50.
        assertEquals("10017.50", text(result, R.id.tv_total));
        assertEquals("17.50", text(result, R.id.iv_income));
    }

    @Test
    public void monthlyPayTaxUses2019Brackets() {
        PersonalTaxActivity tax = openTool(R.id.ll_personal_tax, PersonalTaxActivity.class);
        View pay = page(tax, MonthlyPayFragment.class);
        // 10000 pay, 22.5% insurances (2250), threshold 5000: taxable 2750 at 3% = 82.50.
        enter(pay, R.id.input_monthly_pay, "10000");
        // The five insurance rates add up to 10.5% here, and the 12% housing fund entered later
        // brings the total to 22.5%, which is 2250 of the 10000 pay.
        enter(pay, R.id.input_endowment, "8");
        enter(pay, R.id.input_medi, "2");
        enter(pay, R.id.input_nemployment, "0.5");
        enter(pay, R.id.input_injury, "0");
        enter(pay, R.id.input_birth, "0");
        tap(pay, R.id.btn_calc);
        // Every insurance rate is filled in except the housing fund, so the calculation is
        // refused.
        assertNull("the housing fund rate is still missing", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        enter(pay, R.id.input_accu_fund, "12");
        tap(pay, R.id.btn_calc);
        MonthlyPayResultActivity result = next(MonthlyPayResultActivity.class);
        assertEquals("82.50", text(result, R.id.iv_tax));
        // Take-home pay is pay less insurances less tax: 10000 - 2250 - 82.50 = 7667.50.
        assertEquals("7667.50", text(result, R.id.tv_get));
        // The housing fund is 12% of 10000, and the endowment is 8% of it; both are shown with the
        // yuan suffix.
        assertEquals("1200.00元", text(result, R.id.tv_accumulation));
        assertEquals("800.00元", text(result, R.id.tv_endowment));

        // 30000 pay, no insurances: taxable 25000, the top of the 20% bracket: 25000*20% - 1410 = 3590.
        enter(pay, R.id.input_monthly_pay, "30000");
        // Injury and birth are still 0 from the first case, so with these four fields zeroed no
        // insurance is deducted.
        enter(pay, R.id.input_accu_fund, "0");
        enter(pay, R.id.input_endowment, "0");
        enter(pay, R.id.input_nemployment, "0");
        enter(pay, R.id.input_medi, "0");
        tap(pay, R.id.btn_calc);
        result = next(MonthlyPayResultActivity.class);
        assertEquals("3590.00", text(result, R.id.iv_tax));
        // 30000 - 3590 = 26410.00 kept.
        assertEquals("26410.00", text(result, R.id.tv_get));

        // Foreign threshold 4800: 10000 pay, 1000 insurances, taxable 4200 -> 10% less 210 = 210.
        tap(pay, R.id.rl_threshold);
        // Chooses the second option of the threshold picker, which is the 4800 threshold.
        pick(1);
        assertEquals("4800(外籍及港、澳、台)", text(pay, R.id.tv_threshold));
        enter(pay, R.id.input_monthly_pay, "10000");
        // Only the housing fund is non-zero now: 10% of 10000 is the 1000 deducted.
        enter(pay, R.id.input_accu_fund, "10");
        tap(pay, R.id.btn_calc);
        result = next(MonthlyPayResultActivity.class);
        assertEquals("210.00", text(result, R.id.iv_tax));
    }

    @Test
    public void annualBonusTaxHasItsCliff() {
        PersonalTaxActivity tax = openTool(R.id.ll_personal_tax, PersonalTaxActivity.class);
        showPage(tax, 1);
        View bonus = page(tax, AnnualBonusFragment.class);
        // An empty bonus field gives no result screen.
        tap(bonus, R.id.btn_calc);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // 36000 / 12 = 3000 is in the 3% bracket: 1080 tax.
        enter(bonus, R.id.input_bonus, "36000");
        tap(bonus, R.id.btn_calc);
        AnnualBonusResultActivity result = next(AnnualBonusResultActivity.class);
        assertEquals("1080.00", text(result, R.id.iv_tax));
        assertEquals("34920.00", text(result, R.id.tv_get));
        // The tariff shown is the bracket rate that was picked from the monthly average.
        assertEquals("3.00%", text(result, R.id.tv_tariff));
        // One yuan more moves the whole bonus to 10% less 210: 3390.10.
        enter(bonus, R.id.input_bonus, "36001");
        tap(bonus, R.id.btn_calc);
        result = next(AnnualBonusResultActivity.class);
        assertEquals("3390.10", text(result, R.id.iv_tax));
        assertEquals("210.00元", text(result, R.id.tv_deduction_num));
        // The monthly average is 36001 / 12 = 3000.083, which shows as 3000.08 and is just past
        // the 3000 boundary.
        assertEquals("3000.08元", text(result, R.id.tv_average));
    }

    @Test
    public void mortgageBusinessFundAndCombination() {
        MortageActivity mortgage = openTool(R.id.ll_mortgage, MortageActivity.class);
        View business = page(mortgage, BusinessLoanFragment.class);
        // The business tab starts with a 4.90% rate.
        assertEquals("4.90%", text(business, R.id.tv_rate_result));
        tap(business, R.id.btn_calc);
        assertNull("no price, no result", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // 20000/m2 * 100 m2, 70% loan = 1400000 over 360 months at 4.9%: P*r*(1+r)^n/((1+r)^n-1) = 7430.17
        enter(business, R.id.input_hose_price, "20000");
        enter(business, R.id.input_area, "100");
        tap(business, R.id.btn_calc);
        MortageResultActivity result = next(MortageResultActivity.class);
        // The price is 20000 * 100 = 2000000, and the 30% not lent is the 600000 down payment.
        assertEquals("600000.00", text(result, R.id.tv_down_payment));
        assertEquals("7430.17", text(result, R.id.tv_first_month));
        // Amounts in 万元 are divided by 10000: 1400000 becomes 140.00.
        assertEquals("140.00万元", text(result, R.id.tv_loan_total));
        // Total interest is the monthly payment times the months less the loan: 7430.17 * 360 -
        // 1400000 ≈ 1274861, shown as 127.49 万元.
        assertEquals("127.49万元", text(result, R.id.tv_interest));
        assertEquals("360个月", text(result, R.id.tv_month_num));
        // Equal principal: first month 1400000/360 + 1400000*r = 9605.56, 15.88 less each month.
        tap(business, R.id.rl_methods);
        // Picks the second repayment method, equal principal.
        pick(1);
        tap(business, R.id.btn_calc);
        result = next(MortageResultActivity.class);
        assertEquals("9605.56", text(result, R.id.tv_first_month));
        // Each month's principal, 3888.89, times the monthly rate 0.049 / 12 gives the 15.88 drop
        // in interest.
        assertEquals("15.88", text(result, R.id.tv_month_reduce));
        // Equal-principal interest is P * r * (n + 1) / 2 = 5716.67 * 361 / 2 ≈ 1031853, shown as
        // 103.19 万元.
        assertEquals("103.19万元", text(result, R.id.tv_interest));
        // A rate multiple of 1.1 raises the rate to 5.39%.
        enter(business, R.id.input_num, "1.1");
        // The rate shown is the base rate times the multiple: 4.90% * 1.1 = 5.39%, updated on
        // entry without a tap.
        assertEquals("5.39%", text(business, R.id.tv_rate_result));

        // Housing fund tab starts at 3.25%.
        showPage(mortgage, 1);
        showPage(mortgage, 2);
        View combination = page(mortgage, CombinationFragment.class);
        // 1000000 commercial at 4.9% plus 500000 fund at 3.25% over 30 years: 5307.27 + 2176.03 = 7483.30
        enter(combination, R.id.input_business, "1000000");
        enter(combination, R.id.input_combinnation, "500000");
        tap(combination, R.id.btn_calc);
        result = next(MortageResultActivity.class);
        // The commercial part is 7430.17 * 1000000 / 1400000 = 5307.27, the same rate and term
        // scaled down.
        assertEquals("7483.30", text(result, R.id.tv_first_month));
        assertEquals("150.00万元", text(result, R.id.tv_loan_total));
        // 7483.30 * 360 - 1500000 ≈ 1193988, shown as 119.40 万元.
        assertEquals("119.40万元", text(result, R.id.tv_interest));
        // A zero commercial rate is refused; no result is worked out with the 4.90% shown before.
        enter(combination, R.id.input_business_rate, "0");
        tap(combination, R.id.btn_calc);
        assertNull("zero rate, no result", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
