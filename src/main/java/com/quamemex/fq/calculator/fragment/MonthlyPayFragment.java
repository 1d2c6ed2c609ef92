/*
 * Drives a monthly salary screen. Seven InputView fields (monthly pay and six contribution
 * percentages) are filled through shared SmallCalcPop and BigCalcPop calculator popups, and a
 * threshold is chosen from an OptionsPickerView. The calc button fills a MonthlyPayBean, runs
 * PersonalTaxUtils.calcMonthlyPayResult on it and opens MonthlyPayResultActivity with the bean.
 * Tapping an input makes it the target in mCurrentText and opens or retargets a popup, which
 * writes results back through onSetValue. While a popup is up, a spacer is appended to the root
 * layout; clossCalcPop hides both popups and the spacer. initView must run before any click
 * because it builds the picker, the bean and the input listeners.
 */
package com.quamemex.fq.calculator.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.quamemex.fq.calculator.MonthlyPayResultActivity;
import com.quamemex.fq.calculator.bean.MonthlyPayBean;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;
import com.quamemex.fq.calculator.utils.MathExtendUtils;
import com.quamemex.fq.calculator.utils.PersonalTaxUtils;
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

public class MonthlyPayFragment extends BaseFragment implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, InputView.OnInputViewClick, BigCalcPop.onShowSmallClick{
    @BindView(R.id.fragment_monthly_pay)
    LinearLayout fragmentMonthlyPay;
    @BindView(R.id.input_monthly_pay)
    InputView inputMonthlyPay;
    @BindView(R.id.input_accu_fund)
    InputView inputAccuFund;
    @BindView(R.id.input_medi)
    InputView inputMedi;
    @BindView(R.id.input_endowment)
    InputView inputEndowment;
    @BindView(R.id.input_nemployment)
    InputView inputNemployment;
    @BindView(R.id.input_injury)
    InputView inputInjury;
    @BindView(R.id.input_birth)
    InputView inputBirth;
    @BindView(R.id.btn_calc)
    TextView btnCalc;
    /**
     * Text of mCurrentText, refreshed by onClick and onSetValue and used as the big popup's
     * starting value.
     */
    private String mCurrentStr;
    /**
     * Input the popups currently edit; it is set in onClick before any popup appears.
     */
    private InputView mCurrentText;
    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;
    /**
     * Blank spacer added to the root layout with the first popup; afterwards it is resized, shown
     * or hidden.
     */
    private View empView;
    @BindView(R.id.tv_threshold)
    TextView tvThreshold;
    @BindView(R.id.rl_threshold)
    RelativeLayout rlThreshold;
    private MonthlyPayBean monthlyPayBean;
    private OptionsPickerView thresholdOptionPicker;//阈值选择器
    /**
     * Picker labels. thresholdOptionItemValue holds the matching amounts at the same indexes, so
     * the two lists must keep the same length and order.
     */
    private ArrayList<String> thresholdOptionItems = new ArrayList<>();
    private ArrayList<Double> thresholdOptionItemValue = new ArrayList<>();
    /**
     * Index into both lists; it starts at 0, so 5000 is used until another entry is picked.
     */
    private int threasholdOptionIndex = 0;
    public static MonthlyPayFragment newInstance() {
        MonthlyPayFragment fragment = new MonthlyPayFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_monthly_pay;
    }

    @Override
    protected TitleView getTitle() {
        return null;
    }

    @Override
    protected void initView(View view) {
        // Both lists are cleared first so that running initView again does not add the two entries
        // a second time.
        thresholdOptionItems.clear();
        thresholdOptionItemValue.clear();
        thresholdOptionItems.add("5000");
        thresholdOptionItems.add("4800(外籍及港、澳、台)");
        thresholdOptionItemValue.add((double) 5000);
        thresholdOptionItemValue.add((double)4800);
        // The selection callback shows the picked label and stores its index; only the first level
        // is read, because the picker gets a single list.
        thresholdOptionPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvThreshold.setText(thresholdOptionItems.get(options1));
                threasholdOptionIndex = options1;
            }
        }).setTitleText("起征点").build();
        thresholdOptionPicker.setPicker(thresholdOptionItems);
        monthlyPayBean = new MonthlyPayBean();
        // The isRegistered check stops a repeated initView from registering twice, which EventBus
        // refuses; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        inputMonthlyPay.setOnInputViewClick(this);
        inputAccuFund.setOnInputViewClick(this);
        inputMedi.setOnInputViewClick(this);
        inputEndowment.setOnInputViewClick(this);
        inputNemployment.setOnInputViewClick(this);
        inputInjury.setOnInputViewClick(this);
        inputBirth.setOnInputViewClick(this);
    }

    /**
     * A tap on the background closes the popups. The threshold row also closes them before it
     * shows the picker.
     */
    @OnClick({R.id.fragment_monthly_pay, R.id.btn_calc, R.id.rl_threshold})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.fragment_monthly_pay:
                 clossCalcPop();
                break;
            case R.id.btn_calc:
                calc();
                break;
            case R.id.rl_threshold:
                clossCalcPop();
                if (thresholdOptionPicker != null)
                    thresholdOptionPicker.show();
                break;
        }
    }
    /**
     * Reads the monthly pay and the six percentages in a fixed order and stops with a toast at the
     * first empty field. Each value is stored as it passes, so an early return leaves the bean
     * with this press's values for the fields before it.
     */
    private void calc(){
        String monthlyPayStr = inputMonthlyPay.getValueText();
        if (TextUtils.isEmpty(monthlyPayStr)){
            ToastUtils.showShort("请先输入您的月薪");
            return;
        }
        monthlyPayBean.setMonthlyPay(Double.valueOf(monthlyPayStr));
        // The threshold comes from the value list, not the label, so picking the second entry sets
        // 4800.
        monthlyPayBean.setThreshold(thresholdOptionItemValue.get(threasholdOptionIndex));
        String accuFundStr = inputAccuFund.getValueText();
        if(accuFundStr == null || "".equals(accuFundStr)){
            ToastUtils.showShort("公积金比例不能为空");
            return;
        }
        // Percentages are divided by 100, so an entry of 12 is stored as 0.12; the five insurance
        // fields below do the same.
        monthlyPayBean.setAccuFund(MathExtendUtils.divide(Double.valueOf(accuFundStr), (double) 100));
        String mediStr = inputMedi.getValueText();
        if(mediStr == null || "".equals(mediStr)){
            ToastUtils.showShort("医疗保险比例不能为空");
            return;
        }
        monthlyPayBean.setMedi(MathExtendUtils.divide(Double.valueOf(mediStr), (double) 100));
        String endowmentStr = inputEndowment.getValueText();
        if(endowmentStr == null || "".equals(endowmentStr)){
            ToastUtils.showShort("养老保险比例不能为空");
            return;
        }
        monthlyPayBean.setEndowment(MathExtendUtils.divide(Double.valueOf(endowmentStr), (double) 100));
        String nemploymentStr = inputNemployment.getValueText();
        if(nemploymentStr == null || "".equals(nemploymentStr)){
            ToastUtils.showShort("失业保险比例不能为空");
            return;
        }
        monthlyPayBean.setNemployment(MathExtendUtils.divide(Double.valueOf(nemploymentStr), (double) 100));
        String injuryStr = inputInjury.getValueText();
        if(injuryStr == null || "".equals(injuryStr)){
            ToastUtils.showShort("工伤保险比例不能为空");
            return;
        }
        monthlyPayBean.setInjury(MathExtendUtils.divide(Double.valueOf(injuryStr), (double) 100));
        String birthStr = inputBirth.getValueText();
        if(birthStr == null || "".equals(birthStr)){
            ToastUtils.showShort("生育保险比例不能为空");
            return;
        }
        monthlyPayBean.setBirth(MathExtendUtils.divide(Double.valueOf(birthStr), (double) 100));
        // The util works out the result on the bean itself, and the whole bean is then passed to
        // the result screen.
        PersonalTaxUtils.calcMonthlyPayResult(monthlyPayBean);
        MonthlyPayResultActivity.start(getActivity(), monthlyPayBean);
        return;
    }
    /**
     * Keeps at most one of the seven inputs marked selected; onClick calls this before it selects
     * the tapped input.
     */
    private void clearSelected(){
        inputMonthlyPay.setSelected(false);
        inputAccuFund.setSelected(false);
        inputMedi.setSelected(false);
        inputEndowment.setSelected(false);
        inputNemployment.setSelected(false);
        inputInjury.setSelected(false);
        inputBirth.setSelected(false);
    }


    /**
     * If the small popup does not exist yet, it is created and shown. If the big popup is showing,
     * only the big popup is retargeted and the spacer is left alone. A hidden small popup is
     * retargeted and shown again, and a visible one is just retargeted.
     */
    public void showSmallCalcPop(boolean isDecimal, InputView view) {
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(getActivity(), view.getValueText(), isDecimal, 2);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(fragmentMonthlyPay, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.setTextView(view.getValueText(), isDecimal, 2);
            return;
        } else if (!smallCalcPop.isShowing()) {
            smallCalcPop.setTextView(view.getValueText(), isDecimal, 2);
            smallCalcPop.showAtLocation(fragmentMonthlyPay, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            smallCalcPop.setTextView(view.getValueText(), isDecimal, 2);
        }
        //empView
        if (empView != null) {
            // The spacer height is screen height times SMALL_HEIGHT_SCLE, less 50dp in pixels. An
            // existing spacer is resized and shown again; otherwise a new one is added to the end
            // of fragmentMonthlyPay.
            int height = (int) (ScreenUtils.getScreenHeight(getActivity()) * SmallCalcPop.SMALL_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(getActivity());
            int height = (int) (ScreenUtils.getScreenHeight(getActivity()) * SmallCalcPop.SMALL_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            fragmentMonthlyPay.addView(empView);
        }
    }
    /**
     * Dismisses any visible popup and hides the spacer; popups that were never created are
     * skipped.
     */
    private void clossCalcPop(){
        if (smallCalcPop != null && smallCalcPop.isShowing()) {
            smallCalcPop.dismiss();
        }
        if (bigCalcPop != null && bigCalcPop.isShowing())
            bigCalcPop.dismiss();
        if (empView != null)
            empView.setVisibility(View.GONE);
    }

    @Override
    public void onBigClick() {
        // Opened from the small popup. The big popup starts from mCurrentStr, is always
        // non-decimal, and is shown whether it was new or reused; the spacer uses BIG_HEIGHT_SCLE.
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(getActivity(), mCurrentStr, false, 2);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentStr, false, 2);
        }
        bigCalcPop.showAtLocation(fragmentMonthlyPay, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (empView != null) {
            int height = (int) (ScreenUtils.getScreenHeight(getActivity()) * BigCalcPop.BIG_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(getActivity());
            int height = (int) (ScreenUtils.getScreenHeight(getActivity()) * BigCalcPop.BIG_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            fragmentMonthlyPay.addView(empView);
        }
    }

    @Override
    public void onSetValue(String value) {
        // Formats the popup's value to two decimals, writes it into the current input, and copies
        // it back into mCurrentStr for the big popup.
        mCurrentText.setValueText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(value), 2));
        mCurrentStr = mCurrentText.getValueText();
    }
    @Override
    public void onClick(boolean isDecimal, InputView view) {
        //清空之前选择的
        clearSelected();
        // The target is set before showSmallCalcPop, because the popup callbacks read mCurrentText
        // and mCurrentStr.
        mCurrentText = view;
        mCurrentStr = mCurrentText.getValueText();
        showSmallCalcPop(isDecimal, mCurrentText);
        view.setSelected(true);
    }


    @Override
    public void onSmallClick() {
        // Goes back to the small popup in non-decimal mode. If the big popup is still showing at
        // this point, it is only retargeted.
        showSmallCalcPop(false, mCurrentText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration done in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePop(ClosePopCalcEvent event){
        clossCalcPop();
    }

}
