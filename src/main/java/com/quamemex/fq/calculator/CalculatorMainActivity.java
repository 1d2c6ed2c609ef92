/*
 * Shows the calculator menu screen. Tapping a menu row records the same named event through
 * GsManager and opens the matching calculator activity, while the back arrow closes the screen.
 * initView sets up the title and back arrow and connects the screen to two buses: an RxBus
 * subscription that finishes on either of two close codes, and an EventBus registration that lets
 * onEventMainThread finish it when a CloseCalMain event is posted. Both are released in onDestroy,
 * so registration and teardown must stay paired. CalculatorMainActivity_ViewBinding wires the row
 * views to onClick.
 */
package com.quamemex.fq.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.R;
import com.quamemex.fq.calculator.EventMessage.CloseCalMain;
import com.quamemex.fq.calculator.base.CalculatorActivityManager;
import com.quamemex.fq.calculator.base.CalculatorBaseActivity;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalculatorMainActivity extends CalculatorBaseActivity {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;

    @BindView(R.id.ll_currency)
    LinearLayout llCurrency;
    @BindView(R.id.ll_cash_flow)
    LinearLayout llCashFlow;
    @BindView(R.id.ll_housing_loan)
    LinearLayout llHousingLoan;
    @BindView(R.id.ll_interest_rate)
    LinearLayout llInterestRate;
    @BindView(R.id.ll_statistics)
    LinearLayout llStatistics;
    @BindView(R.id.ll_bond)
    LinearLayout llBond;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_calculator)
    LinearLayout llCalculator;

    /**
     * Builds an explicit intent with no extras, so callers pass nothing but a context and the
     * screen needs no input.
     */
    public static void start(Context context) {

        Intent intent = new Intent(context, CalculatorMainActivity.class);

        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id in the onClick annotation, because the binding class
        // looks each one up as required and fails if one is absent.
        setContentView(R.layout.activity_calculator_main);
    }

    @Override
    protected void initView() {
        initBar();

        // Close this screen when either of these bus events arrives
        RxBus.getIntance().subscribe(this, BaseEvent.class, baseEvent -> {
            // Each code is checked on its own and both lead to finish; any other code on the bus
            // is ignored.
            if (baseEvent.getCode() == BaseEvent.CLOSE_CALCULATOR) {
                finish();
            }
            if (baseEvent.getCode() == BaseEvent.CLOSE_PRACTICE) {
                finish();
            }
        });
    }

    private void initBar() {
        mybarTvTitle.setText("金考易计算器");
        mybarIvBack.setVisibility(View.VISIBLE);
        // EventBus accepts this registration only because the @Subscribe method below exists. It
        // is paired with the unregister in onDestroy, and registering the same instance twice
        // makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Five of these ids (ll_deposit, ll_jinkao, ll_personal_tax, ll_mortgage, ll_exchang_rate)
     * have no bound field, so they are wired for clicks only.
     */
    @OnClick({R.id.mybar_iv_back, R.id.ll_currency, R.id.ll_cash_flow, R.id.ll_housing_loan, R.id.ll_interest_rate,
            R.id.ll_deposit, R.id.ll_statistics, R.id.ll_bond, R.id.ll_jinkao, R.id.ll_date, R.id.ll_calculator, R.id.ll_personal_tax, R.id.ll_mortgage,
            R.id.ll_exchang_rate})
    public void onClick(View view) {
        // Every row case records the same event name with no properties before starting its
        // screen, so the recorded event is identical whichever row is tapped. This menu stays open
        // underneath the started screen.
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                // The same two steps, finish and then CalculatorActivityManager.killActivity, are
                // used by the CloseCalMain handler, so both ways of closing behave alike.
                CalculatorActivityManager.getInstance().killActivity(CalculatorMainActivity.this);
                break;
            case R.id.ll_currency:
                GsManager.getInstance().onEvent("做题页面-计算器", null);
                CurrencyActivity.start(CalculatorMainActivity.this);
                break;
            case R.id.ll_cash_flow:
                GsManager.getInstance().onEvent("做题页面-计算器", null);
                CashflowActivity.start(CalculatorMainActivity.this);
                break;
            case R.id.ll_housing_loan:
                GsManager.getInstance().onEvent("做题页面-计算器", null);
                HousingLoanActivity.start(CalculatorMainActivity.this);
                break;
            case R.id.ll_interest_rate:
                GsManager.getInstance().onEvent("做题页面-计算器", null);
                InterestRateActivity.start(CalculatorMainActivity.this);
                break;
            case R.id.ll_deposit:
                GsManager.getInstance().onEvent("做题页面-计算器", null);
                DepositActivity.start(CalculatorMainActivity.this);
                break;
            case R.id.ll_statistics:
                GsManager.getInstance().onEvent("做题页面-计算器", null);
                StatisticsActivity.start(CalculatorMainActivity.this);
                break;
            case R.id.ll_bond:
                GsManager.getInstance().onEvent("做题页面-计算器", null);
                BondActivity.start(CalculatorMainActivity.this);
                break;
            case R.id.ll_date:
                GsManager.getInstance().onEvent("做题页面-计算器", null);
                DateActivity.start(CalculatorMainActivity.this);
                break;
            case R.id.ll_calculator:
                GsManager.getInstance().onEvent("做题页面-计算器", null);
                CalculatorActivity.start(CalculatorMainActivity.this);
                break;
            case R.id.ll_personal_tax:
                GsManager.getInstance().onEvent("做题页面-计算器", null);
                PersonalTaxActivity.start(CalculatorMainActivity.this);
                break;
            // ll_jinkao opens BankCalculatorActivity; the target here is not named after the row
            // id.
            case R.id.ll_jinkao:
                GsManager.getInstance().onEvent("做题页面-计算器", null);
                BankCalculatorActivity.start(CalculatorMainActivity.this);
                break;
            case R.id.ll_mortgage:
                GsManager.getInstance().onEvent("做题页面-计算器", null);
                MortageActivity.start(CalculatorMainActivity.this);
                break;
            case R.id.ll_exchang_rate:
                GsManager.getInstance().onEvent("做题页面-计算器", null);
                ExchangRateActivity.start(CalculatorMainActivity.this);
                break;
        }
    }

    /**
     * Runs on the main thread whichever thread posted the event, so finish is always called from
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseCalMain event) {
        if (event != null) {
            finish();
            CalculatorActivityManager.getInstance().killActivity(CalculatorMainActivity.this);
        }
    }

    /**
     * The empty body means this persistable-bundle variant stores nothing; the single-argument
     * onSaveInstanceState is not overridden here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering from both buses stops a destroyed activity from receiving close events and
        // drops the buses' references to it.
        EventBus.getDefault().unregister(this);
        RxBus.getIntance().unSubscribe(this);
    }
}
