/*
 * Runs a fixed-term deposit calculator screen. The user types an amount and an annual rate through
 * pop-up keypads, picks a term from a five-entry picker, and the calc button fills a DepositBean
 * and opens a result screen with its total and income. optionsIndex keeps three parallel lists
 * (label, term in years, default rate in percent) in step with the picker, and choosing a term
 * rewrites the rate field. Keypad values flow back through onSetValue into the last tapped
 * InputView. A spacer under the form is sized to the open keypad and hidden when the pops close,
 * either by tapping the form background or through a ClosePopCalcEvent.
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

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * -------------------------------------------------
 * 定期计算器
 * -------------------------------------------------
 */
public class RegularFragment extends BaseFragment implements InputView.OnInputViewClick, BigCalcPop.onShowSmallClick, SmallCalcPop.onValueChange, SmallCalcPop.onShowBigClick {

    @BindView(R.id.input_amount)
    InputView inputAmount;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.input_rate)
    InputView inputRate;
    @BindView(R.id.btn_calc)
    TextView btnCalc;
    @BindView(R.id.ll_regular)
    LinearLayout llRegular;
    @BindView(R.id.rl_cycle)
    RelativeLayout rlCycle;

    //周期时间
    private ArrayList<String> optionsItems = new ArrayList<>();
    //周期时间对应的value
    private ArrayList<Double> optionsItemsValue = new ArrayList<>();
    //周期对应的利率
    private ArrayList<Double> rateValues = new ArrayList<>();

    /**
     * Set only in onClick(boolean, InputView), and onSetValue dereferences it, so a field must be
     * tapped before any keypad callback arrives.
     */
    private InputView mCurrentText;//当前被点击的输入框
    /**
     * Seeds the big keypad's display in onBigClick; it is refreshed on every field tap and every
     * keypad value.
     */
    private String mCurrentStr;//当前被点击的输入框内容

    /**
     * Created once in initData and reused: each calc overwrites amount, cycle and rate before
     * DepositUtils.calc fills in the results.
     */
    private DepositBean bean;
    //calc() 是否成功算出结果
    private boolean calcOk;

    /**
     * Lazily created spacer appended to llRegular; it is resized and reused rather than added
     * again.
     */
    private View empView;
    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;

    public static RegularFragment newInstance() {
        return new RegularFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regular;
    }

    @Override
    protected TitleView getTitle() {
        return null;
    }

    /**
     * Index shared by the three parallel lists; the default 2 selects "1年的定期", a term of 1.0 and a
     * rate of 1.50.
     */
    private int optionsIndex = 2;

    @Override
    protected void initView(View view) {

        // Must run before the rate field is filled, because rateValues is empty until then and
        // get(optionsIndex) would throw.
        initData();

        //周期默认显示一年
        inputRate.setValueText(DecimalFormatUtils.DoubleFormat(rateValues.get(optionsIndex),2));

        //选择周期时间选项
        cycleOptionPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // options1 indexes optionsItems, the list given to the picker, so the same index
                // is valid for the term and rate lists; picking index 4 puts 2.75 in the rate
                // field.
                tvCycle.setText(optionsItems.get(options1));
                optionsIndex = options1;
                inputRate.setValueText(DecimalFormatUtils.DoubleFormat(rateValues.get(options1),2));
            }
        }).setTitleText("周期选择").setSelectOptions(optionsIndex).build();

        // Only one column is supplied, so options2 and options3 in the listener carry nothing used
        // here.
        cycleOptionPicker.setPicker(optionsItems);

        // The guard avoids registering the same instance twice if initView runs again; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        inputRate.setOnInputViewClick(this);
        inputAmount.setOnInputViewClick(this);
    }

    private void initData() {
        // Keep the three lists the same length and order; entry i is a label, its term in years
        // and its default rate in percent.
        optionsItems.add("3个月的定期");
        optionsItems.add("6个月的定期");
        optionsItems.add("1年的定期");
        optionsItems.add("2年的定期");
        optionsItems.add("3年的定期");
        optionsItemsValue.add(0.25);
        optionsItemsValue.add(0.5);
        optionsItemsValue.add(1d);
        optionsItemsValue.add(2d);
        optionsItemsValue.add(3d);

        rateValues.add(1.10);
        rateValues.add(1.30);
        rateValues.add(1.50);
        rateValues.add(2.10);
        rateValues.add(2.75);

        bean = new DepositBean();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_cycle, R.id.btn_calc,R.id.ll_regular})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_regular:
                clossCalcPop();
                break;
            case R.id.rl_cycle:
                openCyclePop();
                break;
            case R.id.btn_calc:
                //计算出利息和本息

                calc();

                // Passes the total and income bean holds after a successful calc().
                if (calcOk) {
                    DepositResultActivity.start(getActivity(),bean.getTotal(),bean.getIncome());
                }

                break;
        }
    }

    /**
     * calcOk is cleared first, so an early return leaves it false and onClick skips the result
     * screen. If the rate is empty, the amount and cycle have already been written to bean when it
     * returns.
     */
    private void calc() {
        calcOk = false;
        //存款金额
        String depositAmount = inputAmount.getValueText();
        if ("".equals(depositAmount) || depositAmount == null) {
            ToastUtils.showShort("存款金额不能为空");
            return;
        }
        bean.setAmount(Double.valueOf(depositAmount));

        // Term in years for the current picker choice, for example 0.25 for three months.
        final Double cycleDouble = optionsItemsValue.get(optionsIndex);
        bean.setCycle(cycleDouble);

        String depositRate = inputRate.getValueText();
        if ("".equals(depositRate) || depositRate == null) {
            ToastUtils.showShort("存款利率不能为空");
            return;
        }
        // The rate is entered as a percent and stored as a fraction: 1.50 becomes 0.015.
        bean.setRate(MathExtendUtils.divide(Double.valueOf(depositRate), 100d));
        DepositUtils.calc(bean);
        calcOk = true;
    }

    private OptionsPickerView cycleOptionPicker;

    private void openCyclePop() {
        // Keypads and the spacer are closed before the picker opens so they don't stack under it.
        clossCalcPop();
        if (cycleOptionPicker != null) {
            cycleOptionPicker.show();
        }
    }

    //点击输入框 弹出小计算器 和 准备数字键盘
    public void showSmallCalcPop(boolean showDot, InputView editText) {

        // The first tap creates the small keypad seeded with the field's text; showDot controls
        // the decimal-point key, and the same 2 is passed on every call.
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(getActivity(), editText.getValueText(), showDot, 2);
            //设置通知大的计算键盘显示
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(llRegular, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else if (bigCalcPop != null && bigCalcPop.isShowing()) {
            //计算器 显示中（ 就不显示小的计算器 ）
            bigCalcPop.setTextView(editText.getValueText(), showDot, 2);

            // While the big keypad is open it is only retargeted, and the method returns before
            // resizing the spacer, which already matches the big keypad.
            return;
        } else if (!smallCalcPop.isShowing()) {
            // A hidden small keypad is reused and shown again rather than rebuilt.
            smallCalcPop.setTextView(editText.getValueText(), showDot, 2);
            smallCalcPop.showAtLocation(llRegular, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            smallCalcPop.setTextView(editText.getValueText(), showDot, 2);
        }

        // Spacer height is the screen height times SMALL_HEIGHT_SCLE minus 50dp in pixels; on a
        // 2000px screen with a scale of 0.4 and 50dp = 150px, that is 800 − 150 = 650px.
        int popHeight = (int) (ScreenUtils.getScreenHeight(getActivity()) * SmallCalcPop.SMALL_HEIGHT_SCLE) - DisplayUtil.dip2px(50);
        if (empView != null) {
            // Width 0 is passed because only the spacer's height matters in the llRegular column.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0, popHeight);
            empView.setLayoutParams(layoutParams);
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0, popHeight);
            empView.setLayoutParams(layoutParams);
            llRegular.addView(empView);
        }
    }

    //关闭所有的计算器 和 选择器
    private void clossCalcPop() {

        if (smallCalcPop != null && smallCalcPop.isShowing()) {
            smallCalcPop.dismiss();
        }
        if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.dismiss();
        }
        // GONE removes the spacer's height from the layout entirely.
        if (empView != null) {
            //隐藏空布局
            empView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    /**
     * 小计算器 展开按钮
     */
    @Override
    public void onBigClick() {

        if (bigCalcPop == null) {
            // The big keypad opens on mCurrentStr, the value of the field tapped last, with the
            // decimal-point flag false.
            bigCalcPop = new BigCalcPop(getActivity(), mCurrentStr, false, 2);
        /*设置通知小计算器显示*/
            bigCalcPop.setOnShowBigClick(RegularFragment.this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentStr, false, 2);
        }
        // Shown on every call, whether the pop was just built or reused.
        bigCalcPop.showAtLocation(llRegular, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Same sizing rule as the small keypad, but scaled by BIG_HEIGHT_SCLE.
        int popHeight = (int) (ScreenUtils.getScreenHeight(getActivity()) * BigCalcPop.BIG_HEIGHT_SCLE) - DisplayUtil.dip2px(50);

        if (empView != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0, popHeight);
            empView.setLayoutParams(layoutParams);
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0, popHeight);
            empView.setLayoutParams(layoutParams);
            llRegular.addView(empView);
        }
    }

    /**
     * 计算器每次点击后 TextView赋值
     */
    @Override
    public void onSetValue(String value) {
        // Double.parseDouble throws on text that isn't a number. The value is formatted to two
        // decimals before it is written to the field.
        mCurrentText.setValueText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(value),2));
        // Reads the formatted text back, so a later onBigClick opens on what the field shows.
        mCurrentStr = mCurrentText.getValueText();
    }

    /**
     * 输入框被点击
     */
    @Override
    public void onClick(boolean isShowDot, InputView editText) {
        //默认把所有输入框设置未选中状态
        clearSelected();

        // Stored before the keypad opens so its callbacks write into this field.
        mCurrentText = editText;
        mCurrentStr = editText.getValueText();
        showSmallCalcPop(isShowDot, mCurrentText);
        // Only the tapped field stays highlighted, because clearSelected ran first.
        editText.setSelected(true);
    }

    private void clearSelected() {
        inputAmount.setSelected(false);
        inputRate.setSelected(false);
    }

    /**
     * 大计算器 收起按钮
     */
    @Override
    public void onSmallClick() {
        // Reopens the small keypad for the current field, always with showDot false whatever the
        // field used before.
        showSmallCalcPop(false, mCurrentText);
    }

    /**
     * MAIN delivery runs the dismissals and visibility changes on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePop(ClosePopCalcEvent event) {
        clossCalcPop();
    }
}
