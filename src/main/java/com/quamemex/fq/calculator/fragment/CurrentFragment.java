/*
 * Drives a current-deposit screen. Three InputView fields (amount, cycle and rate) are filled
 * through shared SmallCalcPop and BigCalcPop calculator popups, and the calc button turns their
 * text into a DepositBean, runs DepositUtils.calc on it and opens DepositResultActivity with the
 * total and income. Tapping an input makes it the target in mCurrentText and opens or retargets a
 * popup, and the popup writes its result back through onSetValue. While a popup is up, a spacer
 * view is added to llCurrent. clossCalcPop dismisses the popups and hides the spacer, either on a
 * tap on the layout or on a ClosePopCalcEvent from EventBus. initView must run before any click,
 * because it creates the bean and wires the inputs to this fragment.
 */
package com.quamemex.fq.calculator.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.calculator.DepositResultActivity;
import com.quamemex.fq.calculator.EventMessage.ClosePopCalcEvent;
import com.quamemex.fq.calculator.bean.DepositBean;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;
import com.quamemex.fq.calculator.utils.DepositUtils;
import com.quamemex.fq.calculator.utils.MathExtendUtils;
import com.quamemex.fq.calculator.utils.ScreenUtils;
import com.quamemex.fq.calculator.widgets.BigCalcPop;
import com.quamemex.fq.calculator.widgets.InputView;
import com.quamemex.fq.calculator.widgets.SmallCalcPop;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活期存款
 */
public class CurrentFragment extends BaseFragment  implements InputView.OnInputViewClick, SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick{
    @BindView(R.id.input_amount)
    InputView inputAmount;
    @BindView(R.id.input_cycle)
    InputView inputCycle;
    @BindView(R.id.input_rate)
    InputView inputRate;
    @BindView(R.id.btn_calc)
    TextView btnCalc;
    @BindView(R.id.ll_current)
    LinearLayout llCurrent;
    /**
     * Input the popups currently edit; it is set in onClick before any popup is shown, and
     * onSetValue writes into it.
     */
    private InputView mCurrentText;
    /**
     * Text of mCurrentText, kept in step by onClick and onSetValue and used as the big popup's
     * starting value.
     */
    private String mCurrentStr;
    /**
     * Each popup is created on first use and then reused through setTextView.
     */
    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;
    /**
     * Blank spacer appended to llCurrent the first time a popup opens; after that it is only
     * resized, shown or hidden.
     */
    private View empView;
    private DepositBean bean;
    public static CurrentFragment newInstance() {
        CurrentFragment fragment = new CurrentFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_current;
    }

    @Override
    protected TitleView getTitle() {
        return null;
    }

    @Override
    protected void initView(View view) {
        // A fresh bean is made on each view setup; calc writes the inputs into it and
        // DepositUtils.calc reads them back.
        bean = new DepositBean();
        // The isRegistered check stops a repeated initView from registering twice, which EventBus
        // refuses with an exception; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        inputAmount.setOnInputViewClick(this);
        inputCycle.setOnInputViewClick(this);
        inputRate.setOnInputViewClick(this);
    }
    /**
     * A tap on the background layout closes the popups, and the button runs the calculation.
     */
    @OnClick({R.id.ll_current, R.id.btn_calc})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_current:
                clossCalcPop();
                break;
            case R.id.btn_calc:
                calc();
                break;
        }
    }
    /**
     * Reads and converts each field in turn and stops with a toast at the first empty one; values
     * are stored as each check passes, so an early return leaves the bean holding this press's
     * values for the fields already read.
     */
    private void calc(){
        String amountStr = inputAmount.getValueText();
        if (amountStr == null || "".equals(amountStr)){
            ToastUtils.showShort("存款金额不能为空");
            return;
        }
        bean.setAmount(Double.valueOf(amountStr));
        String cycleStr =  inputCycle.getValueText();
        if (cycleStr == null || "".equals(cycleStr)){
            ToastUtils.showShort("存款周期不能为空");
            return;
        }
        // The cycle entry is divided by 12, so 6 becomes 0.5.
        bean.setCycle(MathExtendUtils.divide(Double.valueOf(cycleStr), (double) 12));
        String rateStr =  inputRate.getValueText();
        if (rateStr == null || "".equals(rateStr)){
            ToastUtils.showShort("存款利率不能为空");
            return;
        }
        // The rate is entered as a percentage and divided by 100, so 3 becomes 0.03.
        bean.setRate(MathExtendUtils.divide(Double.valueOf(rateStr), (double) 100));
        //计算
        DepositUtils.calc(bean);
        // Only the total and income that DepositUtils.calc set on the bean go to the result
        // screen.
        DepositResultActivity.start(getActivity(), bean.getTotal(), bean.getIncome());
    }
    /**
     * 显示计算器
     * @param isDecimal 是否是小数输入法
     * @param view 点击的inputView
     */
    public void showSmallCalcPop(boolean isDecimal, InputView view) {
        // There are four cases. With no small popup yet, it is created and shown. If the big popup
        // is up, only the big popup is retargeted and the method returns without touching the
        // spacer. If the small popup exists but is hidden, it is retargeted and shown again. If it
        // is already up, it is only retargeted.
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(getActivity(), view.getValueText(), isDecimal, 2);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(llCurrent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.setTextView(view.getValueText(), isDecimal, 2);
            return;
        } else if (!smallCalcPop.isShowing()) {
            smallCalcPop.setTextView(view.getValueText(), isDecimal, 2);
            smallCalcPop.showAtLocation(llCurrent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            smallCalcPop.setTextView(view.getValueText(), isDecimal, 2);
        }
        //empView
        if (empView != null) {
            // The spacer height follows the small popup: screen height times SMALL_HEIGHT_SCLE,
            // less 50dp in pixels. An existing spacer is resized and made visible again; otherwise
            // one is created and added to the end of llCurrent.
            int height = (int) (ScreenUtils.getScreenHeight(getActivity()) * SmallCalcPop.SMALL_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(getActivity());
            int height = (int) (ScreenUtils.getScreenHeight(getActivity()) * SmallCalcPop.SMALL_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            llCurrent.addView(empView);
        }
    }
    /**
     * Dismisses whichever popups are showing and hides the spacer; popups that were never created
     * are skipped.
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
        // Opened from the small popup. The big popup is seeded from mCurrentStr rather than from
        // the view, is always in non-decimal mode, and the spacer is sized with BIG_HEIGHT_SCLE
        // instead.
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(getActivity(), mCurrentStr, false, 2);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentStr, false, 2);
        }
        // Shown on every call, whether it was just created or reused.
        bigCalcPop.showAtLocation(llCurrent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (empView != null) {
            int height = (int) (ScreenUtils.getScreenHeight(getActivity()) * BigCalcPop.BIG_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(getActivity());
            int height = (int) (ScreenUtils.getScreenHeight(getActivity()) * BigCalcPop.BIG_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            llCurrent.addView(empView);
        }
    }

    @Override
    public void onSetValue(String value) {
        // The popup's value is parsed, formatted to two decimals and written into the current
        // input. mCurrentStr is then refreshed from the input so that a later big popup starts
        // from it.
        mCurrentText.setValueText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(value), 2));
        mCurrentStr = mCurrentText.getValueText();
    }
    @Override
    public void onClick(boolean isDecimal, InputView view) {
        //清空之前选择的
        clearSelected();
        // The target is stored before showSmallCalcPop runs, because the popup callbacks read
        // mCurrentText and mCurrentStr.
        mCurrentText = view;
        mCurrentStr = mCurrentText.getValueText();
        showSmallCalcPop(isDecimal, mCurrentText);
        view.setSelected(true);
    }
    /**
     * Keeps at most one input marked selected; onClick clears all three before it selects the
     * tapped one.
     */
    private void clearSelected() {
        inputAmount.setSelected(false);
        inputCycle.setSelected(false);
        inputRate.setSelected(false);
    }
    @Override
    public void onSmallClick() {
        // Goes back from the big popup to the small one in non-decimal mode. If the big popup is
        // still showing when this runs, showSmallCalcPop only retargets it.
        showSmallCalcPop(false, mCurrentText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePop(ClosePopCalcEvent event){
        clossCalcPop();
    }
}
