/*
 * Checks that the calculator hub launches each tool and can be closed, and drives the TVM
 * calculator through its fields and keypads. Keypad input is typed as characters: "%" marks a
 * percentage, "~" changes the sign, as when 1000~ shows -1000.00, and "C" clears a field so that
 * field's equals button can solve for it. Each solve is checked against a hand-worked value in a
 * comment, or against the error toast it raises. The big-keypad tests read the popup windows the
 * app opens through the Robolectric shadow application.
 */
package com.quamemex.fq.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quamemex.fq.R;
import com.welvoria.ll.git.base_logic.utils.ActivityMangers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The calculator hub and the TVM calculator. */
public class HubAndTvmTest extends CalcTestBase {

    @Test
    public void hubOpensEveryToolAndCloses() {
        CalculatorMainActivity hub = openHub();
        assertEquals("金考易计算器", text(hub, R.id.mybar_tv_title));
        // The two arrays run in parallel: the row at index i must start the activity class at the
        // same index, so an added tool needs an entry in both at the same position.
        int[] rows = {R.id.ll_currency, R.id.ll_cash_flow, R.id.ll_housing_loan, R.id.ll_interest_rate, R.id.ll_deposit,
                R.id.ll_statistics, R.id.ll_bond, R.id.ll_date, R.id.ll_calculator, R.id.ll_personal_tax, R.id.ll_jinkao,
                R.id.ll_mortgage, R.id.ll_exchang_rate};
        Class<?>[] tools = {CurrencyActivity.class, CashflowActivity.class, HousingLoanActivity.class, InterestRateActivity.class,
                DepositActivity.class, StatisticsActivity.class, BondActivity.class, DateActivity.class, CalculatorActivity.class,
                PersonalTaxActivity.class, BankCalculatorActivity.class, MortageActivity.class, ExchangRateActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(hub, rows[i]);
            // Each start intent is removed from the shadow queue as it is read, so every loop pass
            // sees only the intent from its own tap.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(tools[i].getName(), started.getComponent().getClassName());
        }
        tap(hub, R.id.mybar_iv_back);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void closedHubLeavesTheAppStack() {
        // Builds the hub through its full create, start and resume cycle, so it can later be taken
        // through pause, stop and destroy.
        ActivityController<CalculatorMainActivity> hub = Robolectric.buildActivity(CalculatorMainActivity.class).setup();
        tap(hub.get(), R.id.mybar_iv_back);
        hub.pause().stop().destroy();
        // After destroy, the hub must no longer be in the app-wide activity stack kept by
        // ActivityMangers.
        assertFalse(ActivityMangers.getAppManager().getActivityStack().contains(hub.get()));
    }

    @Test
    public void tvmSolvesFutureValuePaymentAndPeriods() {
        CurrencyActivity tvm = openTool(R.id.ll_currency, CurrencyActivity.class);
        assertEquals("TVM计算器", text(tvm, R.id.mybar_tv_title));
        // 1000 invested for 10 years at 5%: FV = 1000 * 1.05^10 = 1628.89
        enter(tvm, R.id.tv_currency_n, "10");
        enter(tvm, R.id.tv_currency_iy, "5%");
        assertEquals("5.00%", text(tvm, R.id.tv_currency_iy));
        enter(tvm, R.id.tv_currency_pv, "1000~");
        assertEquals("-1000.00", text(tvm, R.id.tv_currency_pv));
        tap(tvm, R.id.iv_currency_fv_equal);
        assertEquals("1628.89", text(tvm, R.id.tv_currency_fv));
        // Periods back from these values.
        enter(tvm, R.id.tv_currency_n, "C");
        tap(tvm, R.id.iv_currency_n_equal);
        assertEquals("10.00", text(tvm, R.id.tv_currency_n));

        // Loan of 100000 over 30 years at 6%: PMT = -P*r/(1-(1+r)^-n) = -7264.89
        tap(tvm, R.id.btn_replay);
        enter(tvm, R.id.tv_currency_n, "30");
        enter(tvm, R.id.tv_currency_iy, "6%");
        enter(tvm, R.id.tv_currency_pv, "100000");
        tap(tvm, R.id.iv_currency_pmt_equal);
        // The payment has the opposite sign to the positive loan: 100000 * 0.06 / (1 - 1.06^-30) =
        // 7264.89.
        assertEquals("-7264.89", text(tvm, R.id.tv_currency_pmt));
        // Payments at the start of each period are one period earlier: -7264.89 / 1.06 = -6853.67
        tap(tvm, R.id.ll_start);
        tap(tvm, R.id.iv_currency_pmt_equal);
        assertEquals("-6853.67", text(tvm, R.id.tv_currency_pmt));
    }

    @Test
    public void tvmSolvesNominalRateWithMonthlyPeriods() {
        CurrencyActivity tvm = openTool(R.id.ll_currency, CurrencyActivity.class);
        tap(tvm, R.id.iv_down);
        // With 12 payments and 12 compoundings a year, N counts months and the I/Y that is solved
        // is an annual nominal rate, 12 times the monthly rate.
        enter(tvm, R.id.tv_currency_py, "12");
        enter(tvm, R.id.tv_currency_cy, "12");
        // 1000 grows to 1126.83 in 12 months: 1% a month, 12% a year.
        enter(tvm, R.id.tv_currency_n, "12");
        enter(tvm, R.id.tv_currency_pv, "1000~");
        enter(tvm, R.id.tv_currency_fv, "1126.83");
        tap(tvm, R.id.iv_currency_iy_equal);
        assertEquals("12.00%", text(tvm, R.id.tv_currency_iy));
        // A loan of 1000 paid back by 12 monthly payments of 88.85 is at 12% a year too.
        enter(tvm, R.id.tv_currency_pv, "1000");
        // 1000 * 0.01 / (1 - 1.01^-12) = 88.85, entered negative against the positive loan, with
        // FV cleared to zero.
        enter(tvm, R.id.tv_currency_pmt, "88.85~");
        enter(tvm, R.id.tv_currency_fv, "C");
        tap(tvm, R.id.iv_currency_iy_equal);
        assertEquals("12.00%", text(tvm, R.id.tv_currency_iy));
    }

    @Test
    public void bigKeypadWorksOnBracketsAndEditedResults() {
        CurrencyActivity tvm = openTool(R.id.ll_currency, CurrencyActivity.class);
        enter(tvm, R.id.tv_currency_pv, "C");
        // The latest popup is the small keypad, and its big-keypad button opens a second popup,
        // which becomes the latest one read next.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_show_big).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // (3+4) squared.
        for (int id : new int[]{R.id.tv_left_bracket, R.id.tv_3, R.id.tv_plus, R.id.tv_4, R.id.tv_right_bracket, R.id.ll_x_square_2}) {
            pop.findViewById(id).performClick();
        }
        // (3 + 4)^2 = 49, written to the PV field.
        assertEquals("49.00", text(tvm, R.id.tv_currency_pv));
        // 5 =, backspace, 3 makes 5.3; divided by 12: 0.44.
        for (int id : new int[]{R.id.tv_clear, R.id.tv_5, R.id.tv_equal, R.id.ll_back, R.id.tv_3, R.id.tv_divided_12}) {
            pop.findViewById(id).performClick();
        }
        // 5.3 / 12 = 0.4417, shown to two places.
        assertEquals("0.44", text(tvm, R.id.tv_currency_pv));
        // 5 =, backspaced away, then 7: the formula line holds the 7 alone.
        for (int id : new int[]{R.id.tv_clear, R.id.tv_5, R.id.tv_equal, R.id.ll_back, R.id.ll_back, R.id.ll_back, R.id.tv_7}) {
            pop.findViewById(id).performClick();
        }
        assertEquals("7", text(pop, R.id.tv_formula));
        // The cube root of 27, plus 1.
        for (int id : new int[]{R.id.tv_clear, R.id.tv_2, R.id.tv_7, R.id.ll_x_root_y, R.id.tv_3, R.id.tv_plus, R.id.tv_1, R.id.tv_equal}) {
            pop.findViewById(id).performClick();
        }
        // The x-root-y key takes 27 as x and 3 as the degree: the cube root of 27 is 3, and 3 + 1
        // = 4.
        assertEquals("4.00", text(tvm, R.id.tv_currency_pv));
    }

    @Test
    public void tvmSolvesWholePeriods() {
        CurrencyActivity tvm = openTool(R.id.ll_currency, CurrencyActivity.class);
        // 1000 at 15% grows to 1322.50 in 2 years: 1000 * 1.15^2.
        enter(tvm, R.id.tv_currency_iy, "15%");
        enter(tvm, R.id.tv_currency_pv, "1000~");
        enter(tvm, R.id.tv_currency_fv, "1322.5");
        tap(tvm, R.id.iv_currency_n_equal);
        // ln(1322.5 / 1000) / ln(1.15) = 2.
        assertEquals("2.00", text(tvm, R.id.tv_currency_n));
    }

    @Test
    public void tvmRefusesPeriodsWhenCashFlowsShareSign() {
        CurrencyActivity tvm = openTool(R.id.ll_currency, CurrencyActivity.class);
        enter(tvm, R.id.tv_currency_iy, "5%");
        enter(tvm, R.id.tv_currency_pv, "1000");
        enter(tvm, R.id.tv_currency_fv, "2000");
        tap(tvm, R.id.iv_currency_n_equal);
        // PV and FV are both positive, so no number of periods can take one to the other.
        assertEquals("现金流符号相同，无法计算结果", lastToast());
        // PMT needs a number of periods.
        tap(tvm, R.id.iv_currency_pmt_equal);
        // N was never entered in this test, so it is zero and PMT is refused.
        assertEquals("n 不能等于0", lastToast());
    }

    @Test
    public void smallKeypadKeepsItsValue() {
        CurrencyActivity tvm = openTool(R.id.ll_currency, CurrencyActivity.class);
        enter(tvm, R.id.tv_currency_iy, "5%");
        // Tapping the keypad's own result line after % changes nothing.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_result).performClick();
        assertEquals("5.00%", text(tvm, R.id.tv_currency_iy));
        // -5%, then backspaced down to its minus sign: 0.
        keys("~");
        // ~ flips the sign of the value just entered.
        assertEquals("-5.00%", text(tvm, R.id.tv_currency_iy));
        for (int i = 0; i < 4; i++) pop.findViewById(R.id.ll_back).performClick();
        assertEquals("0.00%", text(tvm, R.id.tv_currency_iy));
    }
}
