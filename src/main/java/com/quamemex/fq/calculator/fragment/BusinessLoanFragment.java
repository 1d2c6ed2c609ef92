/*
 * Loan calculator form: tapping one of four inputs opens a pop-up keypad, three option pickers
 * choose repayment method, loan fraction and term, and the calculate button builds a MortageBean,
 * passes it through MortageUtils.calcLoan and opens MortageResultActivity. A small and a big
 * keypad share one current input (mCurrentText and mCurrentStr) and report edits through
 * onSetValue, which also keeps the combined-rate label up to date. Picker choices are held as
 * indices into parallel label and value lists. calc reads the rate from that label, not from the
 * raw inputs. A spacer below the form is resized while a keypad is open and hidden by every close
 * path, including a ClosePopCalcEvent from EventBus.
 */
package com.quamemex.fq.calculator.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.calculator.EventMessage.ClosePopCalcEvent;
import com.quamemex.fq.calculator.MortageResultActivity;
import com.quamemex.fq.calculator.bean.MortageBean;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;
import com.quamemex.fq.calculator.utils.MathExtendUtils;
import com.quamemex.fq.calculator.utils.MortageUtils;
import com.quamemex.fq.calculator.utils.ScreenUtils;
import com.quamemex.fq.calculator.widgets.BigCalcPop;
import com.quamemex.fq.calculator.widgets.InputView;
import com.quamemex.fq.calculator.widgets.SmallCalcPop;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the input-tap callback and the keypad callbacks, so all four inputs and both pop-ups
 * report back to this one instance.
 */
public class BusinessLoanFragment extends BaseFragment implements InputView.OnInputViewClick,
        SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {

    @BindView(R.id.input_hose_price)
    InputView inputHosePrice;
    @BindView(R.id.input_area)
    InputView inputArea;
    @BindView(R.id.tv_methods)
    TextView tvMethods;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.input_rate)
    InputView inputRate;
    @BindView(R.id.input_num)
    InputView inputNum;
    @BindView(R.id.tv_rate_result)
    TextView tvRateResult;
    @BindView(R.id.btn_calc)
    TextView btnCalc;
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    @BindView(R.id.rl_methods)
    RelativeLayout rlMethods;
    @BindView(R.id.rl_year)
    RelativeLayout rlYear;

    /**
     * Input the keypads currently write into. It is null until the first tap reaches
     * onClick(boolean, InputView), which must come before any onSetValue, onBigClick or
     * onSmallClick.
     */
    private InputView mCurrentText;
    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;
    /**
     * Text of the current input, refreshed on each tap and after each keypad edit; onBigClick
     * seeds the big keypad with it.
     */
    private String mCurrentStr;
    /**
     * Loan type read from the arguments; "0" and "1" pick a default rate in initView, and any
     * other value leaves the rate input as it is.
     */
    private String mLoanType = "";

    private OptionsPickerView methodsOptionPickerView;
    private ArrayList<String> methodsOptionItems = new ArrayList<>();
    /**
     * Repayment-method index kept as a string ("0" or "1" from the picker); it goes both into the
     * bean and to the result screen.
     */
    private String methodsType = "0";

    private OptionsPickerView amountOptionPickerView;
    private ArrayList<String> amountOptionItems = new ArrayList<>();
    private ArrayList<Double> amountOptionItemValues = new ArrayList<>();
    /**
     * Index into the amount lists; the default 2 selects the fraction 0.70.
     */
    private int amountOptionIndex = 2;

    private OptionsPickerView yearOptionPickeView;
    private ArrayList<String> yearOptionItems = new ArrayList<>();
    private ArrayList<Double> yearOptionItemValues = new ArrayList<>();
    /**
     * Index into the year lists; the default 29 is the last of the 30 entries, value 360.
     */
    private int yearOptionIndex = 29;

    /**
     * Spacer added once per view to llBusiness under the form. Its height is set to match whichever keypad
     * is open.
     */
    private View empView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_loan;
    }

    @Override
    protected TitleView getTitle() {
        return null;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    /**
     * Stores loanType in the arguments, where onCreate reads it back into mLoanType.
     */
    public static BusinessLoanFragment newInstance(String loanType) {
        BusinessLoanFragment fragment = new BusinessLoanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("loanType", loanType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mLoanType = getArguments().getString("loanType");
        }
    }

    @Override
    protected void initView(View view) {
        // Reset so that a recreated layout gets a fresh spacer added to its own llBusiness,
        // instead of resizing one attached to the old view tree.
        empView = null;
        initOptionsPickerViews();

        if (mLoanType.equals("0")) {
            inputRate.setValueText("4.9");
        } else if (mLoanType.equals("1")) {
            inputRate.setValueText("3.25");
        }
        // Fills the combined-rate label from the default rate and the multiplier, so calc has a
        // value even if the user never edits either.
        calcRate();

        // initView can run again for a new view, while unregister happens only in onDestroy, so
        // this check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        inputHosePrice.setOnInputViewClick(this);
        inputArea.setOnInputViewClick(this);
        inputRate.setOnInputViewClick(this);
        inputNum.setOnInputViewClick(this);
    }

    /**
     * Rebuilds the three pickers and their lists. The lists are fields and this runs on every
     * initView, so without the clears each item would be appended again. Each listener writes the
     * chosen label into its TextView and stores the index. The amount and year pickers open at the
     * stored index, so an earlier choice survives a rebuild.
     */
    private void initOptionsPickerViews() {
        methodsOptionItems.clear();
        amountOptionItems.clear();
        amountOptionItemValues.clear();
        yearOptionItems.clear();
        yearOptionItemValues.clear();
        methodsOptionItems.add("等额本息（每月等额还款）");
        methodsOptionItems.add("等额本金（每月还款递减）");
        methodsOptionPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvMethods.setText(methodsOptionItems.get(options1).toString());
                // Stored as text because it is passed as a String to both the bean and the result
                // screen.
                methodsType = options1 + "";
            }
        })
                .setTitleText("还款方式")
                .build();
        methodsOptionPickerView.setPicker(methodsOptionItems);

        amountOptionItems.add("8成");
        amountOptionItems.add("7.5成");
        amountOptionItems.add("7成");
        amountOptionItems.add("6.5成");
        amountOptionItems.add("6成");
        amountOptionItems.add("5.5成");
        amountOptionItems.add("5成");
        amountOptionItems.add("4.5成");
        amountOptionItems.add("4成");
        amountOptionItems.add("3.5成");
        amountOptionItems.add("3成");
        amountOptionItems.add("2.5成");
        amountOptionItems.add("2成");

        // Fractions paired by position with the labels above. calc looks a value up with
        // amountOptionIndex, so both lists must keep the same length and order.
        amountOptionItemValues.add(0.80);
        amountOptionItemValues.add(0.75);
        amountOptionItemValues.add(0.70);
        amountOptionItemValues.add(0.65);
        amountOptionItemValues.add(0.60);
        amountOptionItemValues.add(0.55);
        amountOptionItemValues.add(0.50);
        amountOptionItemValues.add(0.45);
        amountOptionItemValues.add(0.40);
        amountOptionItemValues.add(0.35);
        amountOptionItemValues.add(0.30);
        amountOptionItemValues.add(0.25);
        amountOptionItemValues.add(0.20);
        amountOptionPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvAmount.setText(amountOptionItems.get(options1));
                amountOptionIndex = options1;
            }
        })
                .setTitleText("按揭成数")
                .setSelectOptions(amountOptionIndex)
                .build();
        amountOptionPickerView.setPicker(amountOptionItems);

        // Builds 30 entries for 1 to 30 years, each valued in months: i = 20 gives the label with
        // 240 and the value 240.0.
        for (int i = 1; i < 31; i++) {
            yearOptionItems.add(i + "年" + "(" + i * 12 + "期)");
            yearOptionItemValues.add((double) i * 12);
        }
        yearOptionPickeView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvYear.setText(yearOptionItems.get(options1));
                yearOptionIndex = options1;
            }
        })
                .setTitleText("按揭年数")
                .setSelectOptions(yearOptionIndex)
                .build();
        yearOptionPickeView.setPicker(yearOptionItems);

    }

    /**
     * Each branch except calculate first closes any keypad and hides the spacer, so a picker never
     * opens over a keypad. Tapping the form background only closes the keypad.
     */
    @OnClick({R.id.ll_business, R.id.rl_methods, R.id.rl_year, R.id.rl_amount, R.id.btn_calc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_business:
                clossCalcPop();
                break;
            case R.id.rl_methods:
                clossCalcPop();
                if (methodsOptionPickerView != null) {
                    methodsOptionPickerView.show();
                }
                break;
            case R.id.rl_amount:
                clossCalcPop();
                if (amountOptionPickerView != null) {
                    amountOptionPickerView.show();
                }
                break;
            case R.id.rl_year:
                clossCalcPop();
                if (yearOptionPickeView != null) {
                    yearOptionPickeView.show();
                }
                break;
            case R.id.btn_calc:
                calc();
                break;
        }
    }

    /**
     * Validates in the order price, area, rate and stops at the first failure with a toast. Amount
     * and year come from the picker indices. The rate is parsed from the label by dropping its
     * last character, the "%", and dividing by 100, so "5.39%" becomes 0.0539. The bean then goes
     * through MortageUtils.calcLoan and on to MortageResultActivity together with methodsType.
     */
    private void calc() {
        MortageBean mortageBean = new MortageBean();

        String hosePrice = inputHosePrice.getValueText();
        if (hosePrice == null || "".equals(hosePrice)) {
            ToastUtils.showShort("房屋单价不能为空");
            return;
        }
        if (Double.valueOf(hosePrice) == 0) {
            ToastUtils.showShort("房屋单价不能为零");
            return;
        }
        mortageBean.setHosePrice(Double.valueOf(hosePrice));
        String area = inputArea.getValueText();
        if (area == null || "".equals(area)) {
            ToastUtils.showShort("房屋面积不能为空");
            return;
        }
        if (Double.valueOf(area) == 0) {
            ToastUtils.showShort("房屋面积不能为零");
            return;
        }
        mortageBean.setArea(Double.valueOf(area));
        mortageBean.setMethodsType(methodsType);
        mortageBean.setAmount(amountOptionItemValues.get(amountOptionIndex));
        mortageBean.setYear(yearOptionItemValues.get(yearOptionIndex));
        // An empty label here is the one calcRate leaves after a zero rate or multiplier, so that
        // case is refused too.
        String rate = tvRateResult.getText().toString();
        if (rate == null || "".equals(rate)) {
            ToastUtils.showShort("贷款利率不能为空");
            return;
        }
        if (Double.valueOf(rate.substring(0, rate.length() - 1)) == 0) {
            ToastUtils.showShort("贷款利率不能为零");
            return;
        }
        mortageBean.setRate(MathExtendUtils.divide(Double.valueOf(rate.substring(0, rate.length() - 1)),
                Double.valueOf(100)));
        MortageUtils.calcLoan(mortageBean);
        MortageResultActivity.start(getActivity(), mortageBean, methodsType);
    }

    /**
     * Opens or retargets the small keypad on inputView. The first call creates and shows it. On
     * later calls, if the big keypad is up, only its text is replaced and the method returns
     * without touching the spacer; otherwise the small keypad is reloaded and shown if hidden. The
     * spacer is then sized to screen height × SMALL_HEIGHT_SCLE minus 50 dp, and it is added to
     * llBusiness only if it does not exist yet.
     */
    public void showSmallCalcPop(boolean before, InputView inputView) {
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(getActivity(), inputView.getValueText(), before, 2);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(llBusiness, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (bigCalcPop != null && bigCalcPop.isShowing()) {
                bigCalcPop.setTextView(inputView.getValueText(), before, 2);
                return;
            } else if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(inputView.getValueText(), before, 2);
                smallCalcPop.showAtLocation(llBusiness, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(inputView.getValueText(), before, 2);
            }
        }
        if (empView != null) {
            int h = (int) (ScreenUtils.getScreenHeight(getActivity()) * SmallCalcPop.SMALL_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, h));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(getActivity());
            int h = (int) (ScreenUtils.getScreenHeight(getActivity()) * SmallCalcPop.SMALL_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, h));
            llBusiness.addView(empView);
        }
    }

    /**
     * Dismisses whichever keypads are showing. The spacer is set GONE rather than removed, so the
     * next keypad only resizes it.
     */
    private void clossCalcPop() {
        if (smallCalcPop != null && smallCalcPop.isShowing()) {
            smallCalcPop.dismiss();
        }
        if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.dismiss();
        }
        if (empView != null) {
            empView.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the big keypad, seeded with mCurrentStr and before=false. The big pop-up is
     * created once, reused after that, and shown on every call. The spacer is resized with the big
     * height ratio in the same way as for the small keypad.
     */
    @Override
    public void onBigClick() {
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(getActivity(), mCurrentStr, false, 2);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentStr, false, 2);
        }
        bigCalcPop.showAtLocation(llBusiness, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (empView != null) {
            int h = (int) (ScreenUtils.getScreenHeight(getActivity()) * BigCalcPop.BIG_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, h));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(getActivity());
            int h = (int) (ScreenUtils.getScreenHeight(getActivity()) * BigCalcPop.BIG_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, h));
            llBusiness.addView(empView);
        }
    }

    @Override
    public void onSetValue(String unit) {
        // Parses the keypad value and writes it back to the current input formatted to 2 decimal
        // places; mCurrentStr is then kept in step with what the input shows.
        mCurrentText.setValueText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(unit), 2));
        mCurrentStr = mCurrentText.getValueText();
        // Only the rate and multiplier feed the combined-rate label, so only they trigger
        // calcRate; calc reads price and area directly later.
        if (mCurrentText.getId() == R.id.input_rate
                || mCurrentText.getId() == R.id.input_num) {
            calcRate();
        }
    }

    /**
     * Input-tap callback: removes the highlight from all four inputs, makes inputView current,
     * opens the keypad for it and highlights it; b is passed on as the keypad's before flag.
     */
    @Override
    public void onClick(boolean b, InputView inputView) {
        clearSelected();
        mCurrentText = inputView;
        mCurrentStr = mCurrentText.getValueText();
        showSmallCalcPop(b, mCurrentText);
        mCurrentText.setSelected(true);
    }

    private void clearSelected() {
        inputHosePrice.setSelected(false);
        inputArea.setSelected(false);
        inputRate.setSelected(false);
        inputNum.setSelected(false);
    }

    /**
     * Reopens the small keypad on the current input with before=false.
     */
    @Override
    public void onSmallClick() {
        showSmallCalcPop(false, mCurrentText);
    }

    /**
     * Combined rate is rate × multiplier, rounded to 2 places with "%" appended: 4.9 × 1.1 gives
     * "5.39%". On empty input it toasts and leaves the previous label; on zero it toasts and
     * empties the label, so calc refuses it.
     */
    private void calcRate() {
        String rate = inputRate.getValueText();
        String num = inputNum.getValueText();
        if (rate == null || "".equals(rate)) {
            ToastUtils.showShort("利率不能为空");
            return;
        }
        if (num == null || "".equals(num)) {
            ToastUtils.showShort("倍数不能为空");
            return;
        }
        if (Double.valueOf(rate) == 0 || Double.valueOf(num) == 0) {
            ToastUtils.showShort("利率或者倍数不能为零");
            tvRateResult.setText("");
            return;
        }

        Double result = MathExtendUtils.multiply(Double.valueOf(rate), Double.valueOf(num));
        tvRateResult.setText(DecimalFormatUtils.DoubleFormat(result, 2) + "%");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when the fragment itself is destroyed, matching the guarded register in
        // initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it dismisses pop-ups and changes view visibility; a
     * ClosePopCalcEvent posted from anywhere closes the keypads here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePop(ClosePopCalcEvent event) {
        clossCalcPop();
    }
}
