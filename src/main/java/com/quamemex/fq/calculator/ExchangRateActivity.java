/*
 * Keeps three parallel rows of currency and amount, of which activeRow is the input row. A typed
 * value, a row selection, a swap or a currency picked elsewhere updates currencies, amounts or
 * activeRow and then calls recalc, which converts through yuan and repaints all three rows with
 * showRow. Typing goes through SmallCalcPop or BigCalcPop, which report text back through
 * onSetValue; picked currencies arrive as EventBus events on the main thread. initView must fill
 * currencies before the first recalc, and the EventBus registration made there is dropped in
 * onDestroy.
 */
package com.quamemex.fq.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.calculator.EventMessage.ExchangRateEvent;
import com.quamemex.fq.calculator.base.CalculatorBaseActivity;
import com.quamemex.fq.calculator.bean.ExchangRateBean;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;
import com.quamemex.fq.calculator.widgets.BigCalcPop;
import com.quamemex.fq.calculator.widgets.SmallCalcPop;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 汇率换算：三行货币，点某一行的金额用计算器键盘输入，另外两行按汇率换算；
 * 点国旗或币种名到 CountryListActivity 换币种（ExchangRateEvent 带回，type 为行号 "0"/"1"/"2"），
 * 行间的交换按钮交换两行的币种。
 * 汇率取自下面的参考汇率表（每单位外币折合人民币），它代替联网的汇率服务，数值不随行情变化。
 */
public class ExchangRateActivity extends CalculatorBaseActivity implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {

    /**
     * initView and showRow dereference all of these, so each must be non-null before initView
     * runs; onClick expects clicks from the flag, name, value box and swap views.
     */
    ImageView mybarIvBack;
    TextView mybarTvTitle;
    ImageView ivFlag;
    TextView tvCountryType;
    TextView tvVlaue;
    TextView tvMoneyType;
    TextView tvHold;
    RelativeLayout rlValue;
    ImageView ivFlag1;
    TextView tvCountryType1;
    TextView tvVlaue1;
    TextView tvMoneyType1;
    TextView tvHold1;
    RelativeLayout rlValue1;
    ImageView ivChange;
    ImageView ivChange1;
    ImageView ivFlag2;
    ImageView ivChange2;
    TextView tvVlaue2;
    TextView tvMoneyType2;
    TextView tvHold2;
    RelativeLayout rlValue2;
    TextView tvCountryType2;
    TextView tvTitleRight;

    /**
     * Reference rates: yuan per one unit of each currency, keyed by ISO code.
     */
    private static final Map<String, Double> CNY_PER_UNIT = new HashMap<>();

    static {
        // Keys are matched against ExchangRateBean.getCountryFlag(), so a bean's countryFlag must
        // hold one of these codes for the table rate to be used.
        CNY_PER_UNIT.put("USD", 6.394);
        CNY_PER_UNIT.put("AUD", 4.93);
        CNY_PER_UNIT.put("CAD", 5.10);
        CNY_PER_UNIT.put("CHF", 7.00);
        CNY_PER_UNIT.put("CNY", 1.0);
        CNY_PER_UNIT.put("DKK", 1.03);
        CNY_PER_UNIT.put("GBP", 8.80);
        CNY_PER_UNIT.put("HKD", 0.822);
        CNY_PER_UNIT.put("JPY", 0.058);
        CNY_PER_UNIT.put("MXN", 0.32);
        CNY_PER_UNIT.put("NOK", 0.74);
        CNY_PER_UNIT.put("NZD", 4.55);
        CNY_PER_UNIT.put("PLN", 1.68);
        CNY_PER_UNIT.put("RUB", 0.087);
        CNY_PER_UNIT.put("SEK", 0.75);
        CNY_PER_UNIT.put("SGD", 4.76);
        CNY_PER_UNIT.put("ZAR", 0.44);
        CNY_PER_UNIT.put("EUR", 7.68);
        CNY_PER_UNIT.put("MOP", 0.80);
        CNY_PER_UNIT.put("THB", 0.197);
        CNY_PER_UNIT.put("VND", 0.00028);
        CNY_PER_UNIT.put("INR", 0.086);
        CNY_PER_UNIT.put("BUK", 0.0036);
        CNY_PER_UNIT.put("TWD", 0.23);
        CNY_PER_UNIT.put("IDR", 0.00044);
        CNY_PER_UNIT.put("LAK", 0.00066);
    }

    /**
     * Index is the on-screen row 0 to 2; entries stay null until initView, and swap or
     * onExchangRateEvent replace whole entries.
     */
    private final ExchangRateBean[] currencies = new ExchangRateBean[3];
    /**
     * Amount of each row; the active row holds what was typed, the others are converted.
     */
    private final double[] amounts = {100, 0, 0};
    /**
     * Index 0..2 of the input row; only editRow changes it, and swap leaves it alone, so after a
     * swap the typed amount stays in the same row position but now reads in the other currency.
     */
    private int activeRow = 0;
    private int scale = 2;
    /**
     * Both keypads are created on first use and then reused, with their text replaced through
     * setTextView.
     */
    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ExchangRateActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchang_rate);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("汇率计算器");
        tvTitleRight.setText("返回题目");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_EA425A));
        currencies[0] = currency("美元", "USD", R.mipmap.ic_usd);
        currencies[1] = currency("人民币", "CNY", R.mipmap.ic_cny);
        currencies[2] = currency("欧元", "EUR", R.mipmap.ic_eur);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recalc();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Stores the currency code in countryFlag; a code missing from CNY_PER_UNIT gets rate 0, which
     * recalc treats as unconvertible and shows as 0.
     */
    private ExchangRateBean currency(String name, String code, int flagRes) {
        ExchangRateBean bean = new ExchangRateBean();
        bean.setCountryName(name);
        bean.setCountryFlag(code);
        bean.setCountryISourceID(flagRes);
        Double rate = CNY_PER_UNIT.get(code);
        bean.setCountryRate(rate == null ? 0 : rate);
        return bean;
    }

    /**
     * The table rate takes precedence; the bean's stored rate is used only for codes the table
     * lacks.
     */
    private double rateOf(ExchangRateBean bean) {
        Double rate = CNY_PER_UNIT.get(bean.getCountryFlag());
        return rate == null ? bean.getCountryRate() : rate;
    }

    /**
     * Converts the active row's amount into the other two rows through yuan and refreshes all rows.
     */
    private void recalc() {
        // Worked example with the defaults: 100 USD gives yuan = 639.4, so CNY gets 639.4 / 1 =
        // 639.4 and EUR gets 639.4 / 7.68 ≈ 83.255 before formatting.
        double activeRate = rateOf(currencies[activeRow]);
        double yuan = amounts[activeRow] * activeRate;
        for (int i = 0; i < 3; i++) {
            if (i != activeRow) {
                double rate = rateOf(currencies[i]);
                // A non-positive rate yields 0 instead of dividing by zero; if the active row's
                // own rate is 0, yuan is 0 and both other rows read 0.
                amounts[i] = rate > 0 ? yuan / rate : 0;
            }
        }
        showRow(0, ivFlag, tvCountryType, tvVlaue, tvMoneyType, tvHold, rlValue);
        showRow(1, ivFlag1, tvCountryType1, tvVlaue1, tvMoneyType1, tvHold1, rlValue1);
        showRow(2, ivFlag2, tvCountryType2, tvVlaue2, tvMoneyType2, tvHold2, rlValue2);
    }

    /**
     * Paints one row from currencies[row] and amounts[row]; setSelected marks the active row's
     * box, and the hint line quotes this row's currency per one unit of the active currency.
     */
    private void showRow(int row, ImageView flag, TextView name, TextView value, TextView code, TextView hold, RelativeLayout box) {
        ExchangRateBean bean = currencies[row];
        flag.setImageResource(bean.getCountryISourceID());
        name.setText(bean.getCountryName());
        code.setText(bean.getCountryFlag());
        value.setText(DecimalFormatUtils.DoubleFormat(amounts[row], scale));
        box.setSelected(row == activeRow);
        ExchangRateBean active = currencies[activeRow];
        double activeRate = rateOf(active);
        double rate = rateOf(bean);
        // e.g. "1 USD = 6.3940 CNY" against the row being typed in.
        if (row == activeRow || rate <= 0) {
            hold.setText("");
        } else {
            hold.setText("1 " + active.getCountryFlag() + " = " + DecimalFormatUtils.DoubleFormat(activeRate / rate, 4) + " " + bean.getCountryFlag());
        }
    }

    /**
     * One click handler for this page, dispatched by view id; mybar_tv_menu posts CLOSE_CALCULATOR
     * on RxBus before finishing, while the back arrow only finishes this page.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mybar_iv_back) {
            finish();
        } else if (id == R.id.mybar_tv_menu) {
            RxBus.getIntance().post(new BaseEvent<>(BaseEvent.CLOSE_CALCULATOR, null));
            finish();
        } else if (id == R.id.iv_flag || id == R.id.tv_country_type) {
            // The row index travels as "0", "1" or "2" and comes back as the event type that
            // onExchangRateEvent maps to a row.
            CountryListActivity.start(this, "0");
        } else if (id == R.id.iv_flag_1 || id == R.id.tv_country_type_1) {
            CountryListActivity.start(this, "1");
        } else if (id == R.id.iv_flag_2 || id == R.id.tv_country_type_2) {
            CountryListActivity.start(this, "2");
        } else if (id == R.id.rl_value) {
            editRow(0);
        } else if (id == R.id.rl_value1) {
            editRow(1);
        } else if (id == R.id.rl_value2) {
            editRow(2);
        } else if (id == R.id.iv_change) {
            swap(0, 1);
        } else if (id == R.id.iv_change_1) {
            swap(1, 2);
        } else if (id == R.id.iv_change_2) {
            swap(2, 0);
        }
    }

    /**
     * Swaps only the currencies; amounts stay in place, so with 100 typed in active row 0 as USD,
     * swap(0, 1) makes it 100 CNY and row 1 becomes 100 / 6.394 ≈ 15.64 USD.
     */
    private void swap(int a, int b) {
        ExchangRateBean temp = currencies[a];
        currencies[a] = currencies[b];
        currencies[b] = temp;
        recalc();
    }

    /**
     * Recalculates before reading amounts[row] so the keypad starts from that row's current value,
     * e.g. the converted EUR amount when the EUR row is tapped after typing in USD.
     */
    private void editRow(int row) {
        activeRow = row;
        recalc();
        String text = DecimalFormatUtils.DoubleFormat(amounts[row], scale);
        View root = getWindow().getDecorView();
        // The first edit creates and shows the small keypad; a showing big keypad takes the new
        // text itself; otherwise the small keypad gets the text and is reshown if hidden.
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(this, text, false, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.setTextView(text, false, scale);
        } else {
            smallCalcPop.setTextView(text, false, scale);
            if (!smallCalcPop.isShowing()) {
                smallCalcPop.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    @Override
    public void onSetValue(String value) {
        // Empty or unparsable text leaves amounts unchanged and skips recalc, so the rows keep the
        // last valid conversion.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            amounts[activeRow] = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return;
        }
        recalc();
    }

    @Override
    public void onBigClick() {
        // Carries the active row's current amount to the big keypad, which is built once and
        // afterwards only gets new text before being shown again.
        String text = DecimalFormatUtils.DoubleFormat(amounts[activeRow], scale);
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(this, text, false, scale);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(text, false, scale);
        }
        bigCalcPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onSmallClick() {
        // Going back to the small keypad reruns editRow on the same row, which recalculates and
        // refreshes the keypad text.
        editRow(activeRow);
    }

    /**
     * A currency picked in CountryListActivity replaces the currency of the row named by the type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangRateEvent(ExchangRateEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so it may touch the views; an event
        // without a bean is ignored.
        if (event == null || event.getExchangRateBean() == null) {
            return;
        }
        // Any type other than "1" or "2", including "0" and null, targets row 0.
        int row;
        if ("1".equals(event.getmType())) {
            row = 1;
        } else if ("2".equals(event.getmType())) {
            row = 2;
        } else {
            row = 0;
        }
        ExchangRateBean picked = event.getExchangRateBean();
        // When the picked code is listed, the event's own bean has its rate overwritten with the
        // table rate; an unlisted code keeps the rate it arrived with.
        Double rate = CNY_PER_UNIT.get(picked.getCountryFlag());
        if (rate != null) {
            picked.setCountryRate(rate);
        }
        currencies[row] = picked;
        recalc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any showing keypad so no popup window outlives the activity, then unregisters
        // to match the registration made in initView.
        if (smallCalcPop != null && smallCalcPop.isShowing()) {
            smallCalcPop.dismiss();
        }
        if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }
}
