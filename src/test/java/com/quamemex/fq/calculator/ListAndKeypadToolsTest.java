package com.quamemex.fq.calculator;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.calculator.fragment.OneYuanFragment;

import org.junit.Test;

/** IRR / NPV, statistics, basic calculator and exchange-rate calculators. */
public class ListAndKeypadToolsTest extends CalcTestBase {

    @Test
    public void cashFlowNpvAndIrr() {
        CashflowActivity cash = openTool(R.id.ll_cash_flow, CashflowActivity.class);
        RecyclerView rows = cash.findViewById(R.id.rv_parmars);
        // CF0 = -1000, CF1 = 500, CF2 = 600 (the other rows stay 0).
        tapRow(rows, 0, R.id.tv_cfj_value);
        keys("1000~");
        tapRow(rows, 1, R.id.tv_cfj_value);
        keys("500");
        tapRow(rows, 2, R.id.tv_cfj_value);
        keys("600");
        enter(cash, R.id.tv_i, "5%");
        tap(cash, R.id.iv_equal);
        // NPV at 5%: -1000 + 500/1.05 + 600/1.05^2 = 20.41; IRR solves it to 0: 6.39%.
        assertEquals("20.41", text(cash, R.id.tv_npv));
        assertEquals("6.39%", text(cash, R.id.tv_irr));
        // A row counted twice (N = 2) is the same as two rows of 500 before the 600.
        tapRow(rows, 1, R.id.tv_nj_value);
        keys("2");
        tap(cash, R.id.iv_equal);
        // -1000 + 500/1.05 + 500/1.05^2 + 600/1.05^3 = 448.01
        assertEquals("448.01", text(cash, R.id.tv_npv));
        // One more decimal redraws the IRR of these flows, not the 5% typed as the rate.
        tap(cash, R.id.iv_point_plus);
        assertEquals("26.774%", text(cash, R.id.tv_irr));
    }

    @Test
    public void oneVariableStatistics() {
        StatisticsActivity stats = openTool(R.id.ll_statistics, StatisticsActivity.class);
        View one = page(stats, OneYuanFragment.class);
        RecyclerView rows = one.findViewById(R.id.rv_parmars);
        String[] xs = {"2", "4", "4", "4", "5"};
        for (int i = 0; i < xs.length; i++) {
            tapRow(rows, i, R.id.tv_x_value);
            keys(xs[i]);
        }
        tap(one, R.id.btn_equal);
        // mean 3.8, sample s = sqrt(4.8/4) = 1.10, population sigma = sqrt(4.8/5) = 0.98
        assertEquals("3.80", text(one, R.id.tv_amount));
        assertEquals("1.10", text(one, R.id.tv_principal));
        assertEquals("0.98", text(one, R.id.tv_interst));
        // Deleting the 2 leaves 4, 4, 4, 5: mean 4.25.
        tapRow(rows, 0, R.id.iv_delete);
        tap(one, R.id.btn_equal);
        assertEquals("4.25", text(one, R.id.tv_amount));
    }

    private static void press(CalculatorActivity calc, String typed) {
        for (char c : typed.toCharArray()) {
            int id;
            switch (c) {
                case '+': id = R.id.tv_plus; break;
                case '-': id = R.id.tv_reduce; break;
                case '*': id = R.id.tv_multiply; break;
                case '/': id = R.id.tv_divided; break;
                case '(': id = R.id.tv_left_bracket; break;
                case ')': id = R.id.tv_right_bracket; break;
                case '^': id = R.id.ll_x_square_y; break;
                case 'q': id = R.id.ll_x_square_2; break;
                case 'r': id = R.id.ll_x_root_y; break;
                case '=': id = R.id.tv_equal; break;
                case 'C': id = R.id.tv_clear; break;
                case '.': id = R.id.tv_point; break;
                case '<': id = R.id.ll_back; break;
                case '>': id = R.id.iv_point_plus; break;
                default: id = calc.getResources().getIdentifier("tv_" + c, "id", calc.getPackageName());
            }
            tap(calc, id);
        }
    }

    @Test
    public void basicCalculatorEvaluatesExpressions() {
        CalculatorActivity calc = openTool(R.id.ll_calculator, CalculatorActivity.class);
        press(calc, "1+2*3=");
        assertEquals(7.0, Double.parseDouble(text(calc, R.id.tv_result)), 1e-9);
        press(calc, "C(1+2)*3=");
        assertEquals(9.0, Double.parseDouble(text(calc, R.id.tv_result)), 1e-9);
        press(calc, "C2^10=");
        assertEquals(1024.0, Double.parseDouble(text(calc, R.id.tv_result)), 1e-9);
        press(calc, "C7/4-0.5=");
        assertEquals(1.25, Double.parseDouble(text(calc, R.id.tv_result)), 1e-9);
        // A bracket group that opens the formula, squared (q), and its cube root (r).
        press(calc, "C(3+4)q");
        assertEquals(49.0, Double.parseDouble(text(calc, R.id.tv_result)), 1e-9);
        press(calc, "C(20+7)r3=");
        assertEquals(3.0, Double.parseDouble(text(calc, R.id.tv_result)), 1e-9);
        // An operator after the root's degree: the cube root of 27, plus 1.
        press(calc, "C27r3+1=");
        assertEquals(4.0, Double.parseDouble(text(calc, R.id.tv_result)), 1e-9);
        // Backspace (<) takes the digit off what is computed too, and keeps the earlier operands.
        press(calc, "C12<+1=");
        assertEquals(2.0, Double.parseDouble(text(calc, R.id.tv_result)), 1e-9);
        press(calc, "C12+3<4=");
        assertEquals(16.0, Double.parseDouble(text(calc, R.id.tv_result)), 1e-9);
        // One more decimal place (>) after =, then a digit: a new number.
        press(calc, "C5=>7=");
        assertEquals("7.000", text(calc, R.id.tv_result));
    }

    @Test
    public void exchangeRateConvertsAndPicksCurrency() {
        ExchangRateActivity rate = openTool(R.id.ll_exchang_rate, ExchangRateActivity.class);
        // 100 USD at the reference 6.394 yuan: 639.40 CNY, 83.26 EUR (7.68 yuan).
        assertEquals("100.00", text(rate, R.id.tv_vlaue));
        assertEquals("639.40", text(rate, R.id.tv_vlaue_1));
        assertEquals("83.26", text(rate, R.id.tv_vlaue_2));
        // Typing 200 yuan in the CNY row converts the others from it.
        tap(rate, R.id.rl_value1);
        keys("200");
        assertEquals("31.28", text(rate, R.id.tv_vlaue));
        assertEquals("26.04", text(rate, R.id.tv_vlaue_2));
        // The third row's currency is changed to pounds in the currency list.
        tap(rate, R.id.tv_country_type_2);
        CountryListActivity list = next(CountryListActivity.class);
        tapRow(list.findViewById(R.id.rv_country_list), 6, 0);
        assertEquals("GBP", text(rate, R.id.tv_money_type_2));
        assertEquals("22.73", text(rate, R.id.tv_vlaue_2));
    }
}
