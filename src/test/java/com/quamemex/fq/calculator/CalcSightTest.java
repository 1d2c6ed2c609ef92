/*
 * Renders the calculator hub, each tool opened from it, the keypad pops and the result screens
 * with native graphics at xxhdpi, and passes each to assertUsableBySight under a fixed name.
 * Screens are reached as a user would reach them: the hub is opened, a hub row is tapped, and the
 * activity that row started is built. The tab tools type values on their own pages before pressing
 * calculate. ViewPager pages are switched without animation, and the main looper is idled before
 * each check.
 */
package com.quamemex.fq.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.R;
import com.quamemex.fq.calculator.fragment.AnnualBonusFragment;
import com.quamemex.fq.calculator.fragment.BusinessLoanFragment;
import com.quamemex.fq.calculator.fragment.CombinationFragment;
import com.quamemex.fq.calculator.fragment.MonthlyPayFragment;
import com.quamemex.fq.calculator.fragment.RegularFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The calculator hub, its tools with the keypad pops, and the result screens, drawn at 1080x1920 and usable by sight. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class CalcSightTest extends CalcTestBase {

    private static void look(Activity a, String name) throws Exception {
        // The decor view takes in the whole window, not only the content layout.
        assertUsableBySight(a.getWindow().getDecorView(), name);
    }

    /** The keypad pop showing last. */
    private static void lookAtPop(String name) throws Exception {
        // The application's latest popup window is the keypad that the previous tap opened.
        assertUsableBySight(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), name);
    }

    private static void showPage(Activity a, int index) {
        ((ViewPager) a.findViewById(R.id.vp_content)).setCurrentItem(index, false);
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Activity> T tool(CalculatorMainActivity hub, int row, Class<T> cls) {
        // next asserts the class of the started activity, so a row that opened another screen
        // fails here.
        tap(hub, row);
        return next(cls);
    }

    /** The hub, then each tool from it; a field of TVM opens the small keypad, whose key opens the big one. */
    @Test
    public void hubToolsAndKeypads() throws Exception {
        CalculatorMainActivity hub = openHub();
        look(hub, "calc-hub");
        look(tool(hub, R.id.ll_calculator, CalculatorActivity.class), "calc-plain");
        CurrencyActivity tvm = tool(hub, R.id.ll_currency, CurrencyActivity.class);
        look(tvm, "calc-tvm");
        // Tapping a TVM field opens the small keypad pop.
        tap(tvm, R.id.tv_currency_n);
        lookAtPop("calc-pop-small");
        // The tv_show_big key on the small keypad opens the big one, which then becomes the latest
        // popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_show_big).performClick();
        ShadowLooper.idleMainLooper();
        lookAtPop("calc-pop-big");
        look(tool(hub, R.id.ll_cash_flow, CashflowActivity.class), "calc-cashflow");
        look(tool(hub, R.id.ll_housing_loan, HousingLoanActivity.class), "calc-amortize");
        look(tool(hub, R.id.ll_interest_rate, InterestRateActivity.class), "calc-rate");
        StatisticsActivity stats = tool(hub, R.id.ll_statistics, StatisticsActivity.class);
        look(stats, "calc-stats1");
        // The ll_two tap changes what the statistics screen shows, and that state is checked as a
        // second look.
        tap(stats, R.id.ll_two);
        look(stats, "calc-stats2");
        look(tool(hub, R.id.ll_bond, BondActivity.class), "calc-bond");
        look(tool(hub, R.id.ll_date, DateActivity.class), "calc-date");
        look(tool(hub, R.id.ll_jinkao, BankCalculatorActivity.class), "calc-bank");
        ExchangRateActivity rates = tool(hub, R.id.ll_exchang_rate, ExchangRateActivity.class);
        look(rates, "calc-exchange");
        // Tapping the flag opens the country list.
        tap(rates, R.id.iv_flag);
        look(next(CountryListActivity.class), "calc-countries");
    }

    /** The tools of tabs (deposit, personal tax, mortgage), each page, and the result screen each calculation opens (the combined loan's hides the down payment). */
    @Test
    public void tabToolsAndResults() throws Exception {
        CalculatorMainActivity hub = openHub();
        DepositActivity deposit = tool(hub, R.id.ll_deposit, DepositActivity.class);
        look(deposit, "calc-deposit1");
        // Pages share view ids, so fields are looked up inside the RegularFragment's own view.
        View regular = page(deposit, RegularFragment.class);
        enter(regular, R.id.input_amount, "10000");
        tap(regular, R.id.btn_calc);
        look(next(DepositResultActivity.class), "calc-deposit-result");
        showPage(deposit, 1);
        look(deposit, "calc-deposit2");

        PersonalTaxActivity tax = tool(hub, R.id.ll_personal_tax, PersonalTaxActivity.class);
        look(tax, "calc-tax1");
        View pay = page(tax, MonthlyPayFragment.class);
        enter(pay, R.id.input_monthly_pay, "10000");
        // Each insurance and fund field gets 1, so every input of the monthly pay page holds a
        // value.
        for (int id : new int[]{R.id.input_endowment, R.id.input_medi, R.id.input_nemployment, R.id.input_injury, R.id.input_birth, R.id.input_accu_fund}) {
            enter(pay, id, "1");
        }
        tap(pay, R.id.btn_calc);
        look(next(MonthlyPayResultActivity.class), "calc-tax-result");
        showPage(tax, 1);
        look(tax, "calc-tax2");
        // Looked up after page 1 is shown, so the bonus page's view is in place.
        View bonus = page(tax, AnnualBonusFragment.class);
        enter(bonus, R.id.input_bonus, "36000");
        tap(bonus, R.id.btn_calc);
        look(next(AnnualBonusResultActivity.class), "calc-bonus-result");

        MortageActivity mortgage = tool(hub, R.id.ll_mortgage, MortageActivity.class);
        look(mortgage, "calc-mortgage1");
        View business = page(mortgage, BusinessLoanFragment.class);
        // Price 20000 and area 100 are the business-loan inputs given here before calculating.
        enter(business, R.id.input_hose_price, "20000");
        enter(business, R.id.input_area, "100");
        tap(business, R.id.btn_calc);
        look(next(MortageResultActivity.class), "calc-mortgage-result");
        showPage(mortgage, 1);
        look(mortgage, "calc-mortgage2");
        showPage(mortgage, 2);
        look(mortgage, "calc-mortgage3");
        // Both parts of the combined loan are given before calculating, and its result screen is
        // checked separately.
        View combination = page(mortgage, CombinationFragment.class);
        enter(combination, R.id.input_business, "1000000");
        enter(combination, R.id.input_combinnation, "500000");
        tap(combination, R.id.btn_calc);
        look(next(MortageResultActivity.class), "calc-mortgage3-result");
    }
}
