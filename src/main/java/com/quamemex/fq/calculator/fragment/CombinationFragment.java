/*
 * Fragment for a combined mortgage: it collects a commercial loan and a housing-fund loan, each
 * with a base rate and a multiplier, plus one repayment method and term chosen from two option
 * pickers and shared by both loans. Tapping any of the six InputView fields makes it mCurrentText
 * and opens SmallCalcPop, which can hand over to BigCalcPop and back. Values entered in a pop come
 * back through onSetValue, which rewrites the field and, for rate or multiplier fields, refreshes
 * that loan's effective-rate label via calcRate. calc runs MortageUtils.calcLoan on each loan
 * separately, sums the two results and opens MortageResultActivity. A ClosePopCalcEvent from
 * EventBus, or a tap on the layout, methods row or year row, dismisses the pops and hides the
 * spacer view.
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
 * Serves as the click listener for its InputViews and as the value and switch callback for both
 * calculator pops, so every pop sends its input back to whichever field is current.
 */
public class CombinationFragment extends BaseFragment implements InputView.OnInputViewClick, SmallCalcPop.onValueChange, SmallCalcPop.onShowBigClick, BigCalcPop.onShowSmallClick {



    @BindView(R.id.input_business)
    InputView inputBusiness;
    @BindView(R.id.input_business_rate)
    InputView inputBusinessRate;

    @BindView(R.id.input_business_num)
    InputView inputBusinessNum;
    @BindView(R.id.tv_business_rate_result)
    TextView tvBusinessRateResult;
    @BindView(R.id.tv_methods)
    TextView tvMethods;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.btn_calc)
    TextView btnCalc;
    @BindView(R.id.ll_combination)
    LinearLayout llCombination;

    @BindView(R.id.input_combinnation)
    InputView inputCombinnation;
    @BindView(R.id.input_combinnation_rate)
    InputView inputCombinnationRate;

    @BindView(R.id.input_combinnation_num)
    InputView inputCombinnationNum;
    @BindView(R.id.tv_combinnation_rate_result)
    TextView tvCombinnationRateResult;
    @BindView(R.id.rl_methods)
    RelativeLayout rlMethods;
    @BindView(R.id.rl_year)
    RelativeLayout rlYear;
    private OptionsPickerView methodsOptionPickerView;
    private ArrayList<String> methodsOptionItems = new ArrayList<>();
    /**
     * Holds the methods picker's row index as text; calc compares it with "0" and "1" to choose
     * the result type.
     */
    private String methodsType = "0";//0等额本息,1等额本金

    private OptionsPickerView yearOptionPickeView;
    private ArrayList<String> yearOptionItems = new ArrayList<>();
    /**
     * Month counts kept index-aligned with yearOptionItems: index i holds (i+1)*12, so the default
     * index 29 maps to 360 months.
     */
    private ArrayList<Double> yearOptionItemValues = new ArrayList<>();
    //默认30年
    private int yearOptionIndex = 29;


    //当前输入框
    private InputView mCurrentText;
    /**
     * Last known text of mCurrentText; onBigClick seeds BigCalcPop from it, so it has to be
     * refreshed whenever the current field changes or receives a value.
     */
    private String mCurrentStr;

    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;
    /**
     * Spacer appended to llCombination on first use and then resized to match the open pop's
     * height; closing the pops hides it rather than removing it.
     */
    private View empView;

    public static CombinationFragment newInstance() {
        return new CombinationFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_combination;
    }

    @Override
    protected TitleView getTitle() {
        return null;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(View view) {
        // Reset so the first pop shown creates and adds a fresh spacer to the newly inflated
        // layout.
        empView = null;
        initOptionsPickerViews();

        // Fills both effective-rate labels from whatever the rate and multiplier fields start
        // with, so calc can read a rate before any edit.
        calcRate(0);
        calcRate(1);

        // Guarded because EventBus throws when the same subscriber registers twice; onDestroy
        // undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        inputBusiness.setOnInputViewClick(this);
        inputBusinessRate.setOnInputViewClick(this);
        inputBusinessNum.setOnInputViewClick(this);
        inputCombinnation.setOnInputViewClick(this);
        inputCombinnationRate.setOnInputViewClick(this);
        inputCombinnationNum.setOnInputViewClick(this);

    }

    private void initOptionsPickerViews() {
        // Cleared first so a repeat call does not duplicate rows.
        methodsOptionItems.clear();
        yearOptionItems.clear();
        yearOptionItemValues.clear();
        methodsOptionItems.add("等额本息（每月等额还款）");
        methodsOptionItems.add("等额本金（每月还款递减）");
        methodsOptionPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvMethods.setText(methodsOptionItems.get(options1).toString());
                // options1 is the row index, 0 or 1, kept as a string.
                methodsType = options1 + "";
            }
        })
                .setTitleText("还款方式")

                .build();
        methodsOptionPickerView.setPicker(methodsOptionItems);


        // Builds 30 rows; for example i = 5 gives the label "5年(60期)" and the value 60.0, appended
        // at the same index of each list.
        for (int i = 1; i < 31; i++) {
            String item = i + "年";
            int number = i * 12;
            String itemNumber = "(" + number + "期)";
            yearOptionItems.add(item + itemNumber);
            yearOptionItemValues.add(Double.valueOf(number));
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

    @OnClick({R.id.ll_combination,R.id.rl_methods, R.id.rl_year, R.id.btn_calc})
    public void onClick(View view) {
        // Each row tap closes the calculator pops and the spacer before showing a picker, while
        // btn_calc leaves them as they are.
        switch (view.getId()) {
            case R.id.btn_calc:
                calc();
                break;
            case R.id.rl_methods:
                clossCalcPop();
                if (methodsOptionPickerView != null) {
                    methodsOptionPickerView.show();
                }
                break;
            case R.id.rl_year:
                clossCalcPop();
                if (yearOptionPickeView != null) {
                    yearOptionPickeView.show();
                }
                break;
            case R.id.ll_combination:
                clossCalcPop();
                break;
        }
    }

    /**
     * Validates and computes the commercial loan before the fund loan, and returns with a toast at
     * the first empty or zero amount or rate, so the result screen opens only when both loans
     * pass. Both beans get the same methodsType and the same term from yearOptionIndex.
     */
    private void calc() {



        MortageBean businessBean = new MortageBean();
        MortageBean fundBean = new MortageBean();


        //先计算商贷
        String businessLoan = inputBusiness.getValueText();
        if (businessLoan == null || "".equals(businessLoan)) {
            ToastUtils.showShort("商业贷款金额不能为空");
            return;
        }

        if (Double.valueOf(businessLoan)==0) {
            ToastUtils.showShort("商业贷款金额不能为零");
            return;
        }



        businessBean.setHosePrice(Double.valueOf(businessLoan));//商业贷款金额
        businessBean.setArea(1);
        businessBean.setAmount(1);
        businessBean.setMethodsType(methodsType);//还款方式
        businessBean.setYear(yearOptionItemValues.get(yearOptionIndex));//贷款期限


        // The rate is read from the computed label rather than the input fields, so it already
        // includes the multiplier and ends in "%".
        String businessRate = tvBusinessRateResult.getText().toString();
        if (businessRate == null || "".equals(businessRate)) {
            ToastUtils.showShort("商业贷款利率不能为空");
            return;
        }
        if (Double.valueOf(businessRate.substring(0, businessRate.length() - 1))==0) {
                ToastUtils.showShort("商业贷款利率不能为零");
                return;
            }
        // Drops the trailing percent sign and divides by 100: "5.39%" becomes 5.39, then 0.0539.
        businessBean.setRate(MathExtendUtils.divide(Double.valueOf(businessRate.substring(0, businessRate.length() - 1)), Double.valueOf(100)));


        // Fills the bean's computed fields in place; the totals below read them back.
        MortageUtils.calcLoan(businessBean);

        //再计算公积金
        String fundLoan = inputCombinnation.getValueText();
        if (fundLoan == null || "".equals(fundLoan)) {
            ToastUtils.showShort("公积金贷款金额不能为空");
            return;
        }

        if (Double.valueOf(fundLoan)==0) {
            ToastUtils.showShort("公积金贷款金额不能为零");
            return;
        }


        fundBean.setHosePrice(Double.valueOf(fundLoan));//公积金贷款金额
        fundBean.setArea(1);
        fundBean.setAmount(1);
        fundBean.setMethodsType(methodsType);//还款方式
        fundBean.setYear(yearOptionItemValues.get(yearOptionIndex));//贷款期限


        String fundRate = tvCombinnationRateResult.getText().toString();

        if (businessRate == null || "".equals(fundRate)) {
            ToastUtils.showShort("公积金贷款利率不能为空");
            return;
        }
        if (Double.valueOf(fundRate.substring(0, fundRate.length() - 1))==0) {
            ToastUtils.showShort("公积金贷款利率不能为零");
            return;
        }

        fundBean.setRate(MathExtendUtils.divide(Double.valueOf(fundRate.substring(0, fundRate.length() - 1)), Double.valueOf(100)));


        MortageUtils.calcLoan(fundBean);

        // Each total is the field-by-field sum of the two loans, except the month count, which is
        // the shared term (360 for 30 years) and not a sum.
        MortageBean totalMortageBean = new MortageBean();

        totalMortageBean.setFirstMonth(MathExtendUtils.add(businessBean.getFirstMonth(), fundBean.getFirstMonth()));//首月还款额;

        totalMortageBean.setLoanTotal(MathExtendUtils.add(businessBean.getLoanTotal(), fundBean.getLoanTotal()));//贷款总额

        totalMortageBean.setInterest(MathExtendUtils.add(businessBean.getInterest(), fundBean.getInterest()));//利息

        totalMortageBean.setRepaymentTotal(MathExtendUtils.add(businessBean.getRepaymentTotal(), fundBean.getRepaymentTotal()));//还款总额

        totalMortageBean.setMonthNum(yearOptionItemValues.get(yearOptionIndex));//还款期数

        totalMortageBean.setMonthReduce(MathExtendUtils.add(businessBean.getMonthReduce(),fundBean.getMonthReduce()));//每月递减


        //组合贷结果类型：等额本息传2，等额本金传3
        if (methodsType.equals("0")) {
            MortageResultActivity.start(getActivity(), totalMortageBean, "2");

        } else if (methodsType.equals("1")) {
            MortageResultActivity.start(getActivity(), totalMortageBean, "3");

        }

    }


    /**
     * Creates SmallCalcPop on first use. After that, if BigCalcPop is open it only points that pop
     * at the new field; otherwise it reloads the small pop's text and shows the pop when it is
     * hidden.
     */
    public void showSmallCalcPop(boolean isInterger, InputView editText) {

        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(getActivity(), editText.getValueText(), isInterger, 2);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);

            smallCalcPop.showAtLocation(llCombination, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (bigCalcPop != null && bigCalcPop.isShowing()) {
                bigCalcPop.setTextView(editText.getValueText(), isInterger, 2);
                // Returns early so the spacer keeps the big pop's height instead of being shrunk
                // to the small one.
                return;
            } else if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(editText.getValueText(), isInterger, 2);
                smallCalcPop.showAtLocation(llCombination, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(editText.getValueText(), isInterger, 2);
            }
        }
        // The spacer's height is the pop's share of the screen height minus 50dp in pixels; the
        // view is added to llCombination only once and reused afterwards.
        if (empView != null) {
            int height;
            height = (int) (ScreenUtils.getScreenHeight(getActivity()) * SmallCalcPop.SMALL_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(getActivity());

            int height;
            height = (int) (ScreenUtils.getScreenHeight(getActivity()) * SmallCalcPop.SMALL_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            llCombination.addView(empView);
        }
    }

    /**
     * Dismisses only pops that are showing and hides the spacer with GONE so it takes no layout
     * space; the pop objects are kept for reuse.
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
     * Called from SmallCalcPop; opens BigCalcPop on the current field's last value with isInterger
     * false whatever the field, then grows the spacer to the big pop's height.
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
        bigCalcPop.showAtLocation(llCombination, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        if (empView != null) {
            int height;
            height = (int) (ScreenUtils.getScreenHeight(getActivity()) * BigCalcPop.BIG_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(getActivity());
            int height;
            height = (int) (ScreenUtils.getScreenHeight(getActivity()) * BigCalcPop.BIG_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            llCombination.addView(empView);
        }

    }

    /**
     * Formats the pop's value to two decimals through DoubleFormat, writes it into the current
     * field and keeps mCurrentStr in step. It recomputes only the loan whose rate or multiplier
     * was edited, so amount fields do not trigger calcRate.
     */
    @Override
    public void onSetValue(String value) {
        mCurrentText.setValueText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(value), 2));
        mCurrentStr = mCurrentText.getValueText();

        if(mCurrentText.getId() ==inputBusinessRate.getId() || mCurrentText.getId() ==inputBusinessNum.getId()){
            calcRate(0);
        }
        if(mCurrentText.getId() ==inputCombinnationRate.getId() || mCurrentText.getId() ==inputCombinnationNum.getId()){
            calcRate(1);
        }



    }

    /**
     * Removes the highlight from all six fields, then marks the tapped one as current and
     * selected, so the pop opened here writes its values into that field.
     */
    @Override
    public void onClick(boolean isInterger, InputView editText) {

        clearSelected();

        mCurrentText = editText;
        mCurrentStr = editText.getValueText();
        showSmallCalcPop(isInterger, mCurrentText);
        mCurrentText.setSelected(true);
    }

    private void clearSelected() {
        inputBusiness.setSelected(false);
        inputBusinessRate.setSelected(false);
        inputBusinessNum.setSelected(false);
        inputCombinnation.setSelected(false);
        inputCombinnationRate.setSelected(false);
        inputCombinnationNum.setSelected(false);

    }

    /**
     * Returns from the big pop to the small one for the same field, always passing isInterger
     * false.
     */
    @Override
    public void onSmallClick() {
        showSmallCalcPop(false, mCurrentText);
    }


    //type==0表示商贷，type==1表示公积金
    private void calcRate(int type) {
        // The effective rate is base rate times multiplier, shown with two decimals and a percent
        // sign, e.g. 4.9 × 1.1 = 5.39 gives "5.39%"; calc later strips that sign. An empty input
        // gives a toast and leaves the label as it was, while a zero rate or multiplier gives a
        // toast and clears the label, which calc then reports as an empty rate.
        String rate = "";
        String num = "";
        if(type==0){
            //商贷，
            rate=inputBusinessRate.getValueText();
            num = inputBusinessNum.getValueText();
        }else  if(type==1){
            //公积金
            rate=inputCombinnationRate.getValueText();
            num = inputCombinnationNum.getValueText();
        }
        if (rate == null || "".equals(rate)) {
            ToastUtils.showShort("利率不能为空");
            return;
        }
        if (num == null || "".equals(num)) {
            ToastUtils.showShort("倍数不能为空");
            return;
        }
        if (Double.valueOf(rate)==0 || Double.valueOf(num)==0) {
            ToastUtils.showShort("利率或者倍数不能为零");
            if (type == 0) {
                tvBusinessRateResult.setText("");
            } else if (type == 1) {
                tvCombinnationRateResult.setText("");
            }
            return;
        }

        double result = MathExtendUtils.multiply(Double.valueOf(rate), Double.valueOf(num));


        if(type==0){
            //商贷，
            tvBusinessRateResult.setText(DecimalFormatUtils.DoubleFormat(result,2)+"%");

        }else  if(type==1){
            //公积金
            tvCombinnationRateResult.setText(DecimalFormatUtils.DoubleFormat(result,2)+"%");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because clossCalcPop dismisses pops and changes view
     * visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePop(ClosePopCalcEvent event) {
        clossCalcPop();

    }
}
