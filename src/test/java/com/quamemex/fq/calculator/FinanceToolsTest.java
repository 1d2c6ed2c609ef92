package com.quamemex.fq.calculator;

import static org.junit.Assert.assertEquals;

import com.quamemex.fq.R;

import org.junit.Test;

/** Housing-loan amortisation, interest-rate conversion, bond, date and bank-exam calculators. */
public class FinanceToolsTest extends CalcTestBase {

    @Test
    public void housingLoanAmortisesFirstYear() {
        HousingLoanActivity loan = openTool(R.id.ll_housing_loan, HousingLoanActivity.class);
        // 100000 over 360 monthly periods at 6% (compounded monthly): payment P*r/(1-(1+r)^-n) = 599.55, r = 0.5%.
        enter(loan, R.id.tv_house_n, "360");
        enter(loan, R.id.tv_house_i, "6%");
        enter(loan, R.id.tv_house_pv, "100000");
        tap(loan, R.id.iv_down);
        enter(loan, R.id.tv_house_py, "12");
        enter(loan, R.id.tv_house_cy, "12");
        enter(loan, R.id.tv_start, "1");
        enter(loan, R.id.tv_end, "12");
        tap(loan, R.id.iv_equal);
        assertEquals("599.55", text(loan, R.id.tv_amortize));
        assertEquals("1228.01", text(loan, R.id.tv_principal));
        assertEquals("5966.59", text(loan, R.id.tv_interst));
        assertEquals("98771.99", text(loan, R.id.tv_surplus_principal));
        // Equal principal: 100000/360 a month, interest on the balance left.
        tap(loan, R.id.ll_principal);
        tap(loan, R.id.iv_equal);
        assertEquals("3333.33", text(loan, R.id.tv_principal));
        assertEquals("5908.33", text(loan, R.id.tv_interst));
        assertEquals("96666.67", text(loan, R.id.tv_surplus_principal));
    }

    @Test
    public void interestRateConvertsNominalAndEffective() {
        InterestRateActivity rate = openTool(R.id.ll_interest_rate, InterestRateActivity.class);
        tap(rate, R.id.iv_ear_interest_equal);
        assertEquals("数值输入有误，请重新输入", lastToast());
        // 12% nominal compounded 12 times a year: (1+0.12/12)^12 - 1 = 12.68%.
        enter(rate, R.id.tv_name_interest, "12%");
        enter(rate, R.id.tv_m, "12");
        tap(rate, R.id.iv_ear_interest_equal);
        assertEquals("12.68%", text(rate, R.id.tv_effective_interest));
        // And back: 12*((1.1268)^(1/12)-1) ~ 12.00%.
        enter(rate, R.id.tv_name_interest, "C");
        tap(rate, R.id.iv_apr_interest_equal);
        assertEquals("12.00%", text(rate, R.id.tv_name_interest));
        // Continuous compounding: e^0.12 - 1 = 12.75%.
        tap(rate, R.id.ll_compound);
        tap(rate, R.id.iv_ear_interest_equal);
        assertEquals("12.75%", text(rate, R.id.tv_effective_interest));
    }

    @Test
    public void bondPriceAndYield() {
        BondActivity bond = openTool(R.id.ll_bond, BondActivity.class);
        tap(bond, R.id.rl_buying_day);
        pickDate(2024, 1, 1);
        tap(bond, R.id.rl_selling_day);
        pickDate(2023, 1, 1);
        tap(bond, R.id.iv_bp_equal);
        assertEquals("卖出日期必须大于买入日期", lastToast());
        tap(bond, R.id.rl_selling_day);
        pickDate(2034, 1, 1);
        // 5% coupon paid twice a year, 6% yield, 10 years: sum 2.5/1.03^k (k=1..20) + 100/1.03^20 = 92.56.
        enter(bond, R.id.tv_coupon_rate, "5%");
        enter(bond, R.id.tv_return_rate, "6%");
        tap(bond, R.id.iv_bp_equal);
        assertEquals("92.56", text(bond, R.id.tv_bond_price));
        // The yield back from that price.
        enter(bond, R.id.tv_return_rate, "C");
        tap(bond, R.id.iv_rr_equal);
        assertEquals("6.00%", text(bond, R.id.tv_return_rate));
        // Sold within the last coupon period (1 Oct to 1 Apr, 183 days, 92 gone): discounted simply,
        // (100 + 2.5) / (1 + 91/183 * 0.03) - 92/183 * 2.5 = 99.74, and the yield back is 6% again.
        tap(bond, R.id.rl_selling_day);
        pickDate(2024, 4, 1);
        enter(bond, R.id.tv_return_rate, "6%");
        tap(bond, R.id.iv_bp_equal);
        assertEquals("99.74", text(bond, R.id.tv_bond_price));
        enter(bond, R.id.tv_return_rate, "C");
        tap(bond, R.id.iv_rr_equal);
        assertEquals("6.00%", text(bond, R.id.tv_return_rate));
    }

    @Test
    public void dateDaysActualAnd360() {
        DateActivity date = openTool(R.id.ll_date, DateActivity.class);
        tap(date, R.id.rl_start_date);
        pickDate(2024, 1, 31);
        tap(date, R.id.rl_end_date);
        pickDate(2024, 3, 1);
        tap(date, R.id.iv_equal);
        assertEquals("30", text(date, R.id.tv_days));
        // 30/360: Jan 31 counts as the 30th, so 31 days.
        tap(date, R.id.ll_360);
        tap(date, R.id.iv_equal);
        assertEquals("31", text(date, R.id.tv_days));
    }

    @Test
    public void bankCalculatorFutureValueAndPayment() {
        BankCalculatorActivity bank = openTool(R.id.ll_jinkao, BankCalculatorActivity.class);
        // I = 5 (per cent a period), N = 10, PV = -1000: FV = 1000*1.05^10 = 1628.89.
        enter(bank, R.id.tv_content_tab1, "5");
        enter(bank, R.id.tv_content_tab2, "10");
        enter(bank, R.id.tv_content_tab3, "1000~");
        tap(bank, R.id.view_equal_tab4);
        assertEquals("1628.89", text(bank, R.id.tv_content_tab4));
        // Paying it off instead: FV 0, PMT = 1000*0.05/(1-1.05^-10) = 129.50.
        enter(bank, R.id.tv_content_tab4, "C");
        tap(bank, R.id.view_equal_tab5);
        assertEquals("129.50", text(bank, R.id.tv_content_tab5));
        // And the rate back from N, PV, PMT.
        enter(bank, R.id.tv_content_tab1, "C");
        tap(bank, R.id.view_equal_tab1);
        assertEquals("5.00", text(bank, R.id.tv_content_tab1));
    }
}
