/*
 * Collects a year-end bonus through a calculator keypad popup instead of the soft keyboard,
 * computes its tax with PersonalTaxUtils.calcAnnualBonus and opens AnnualBonusResultActivity with
 * the filled bean. Tapping the input row records it in mCurrentText and mCurrentStr and opens the
 * small keypad. From there the user can switch to the big keypad and back, and each confirmed
 * value returns through onSetValue. While a keypad shows, a spacer view sized to it sits at the
 * bottom of the layout. The fragment registers on the default EventBus in initView and unregisters
 * in onDestroy, so a ClosePopCalcEvent posted elsewhere closes both keypads and clears the row
 * highlight.
 */
package com.quamemex.fq.calculator.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.calculator.AnnualBonusResultActivity;
import com.quamemex.fq.calculator.EventMessage.ClosePopCalcEvent;
import com.quamemex.fq.calculator.bean.AnnualBonusBean;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;
import com.quamemex.fq.calculator.utils.PersonalTaxUtils;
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
 * 年终奖个税：输入全年一次性奖金，按单独计税算出税额和实得，结果在 AnnualBonusResultActivity 显示。
 * 数值用计算器键盘输入，与 MonthlyPayFragment 相同。
 */
public class AnnualBonusFragment extends BaseFragment implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, InputView.OnInputViewClick, BigCalcPop.onShowSmallClick {

    private LinearLayout fragmentAnnualBonus;
    private InputView inputBonus;
    private TextView btnCalc;

    /**
     * Text of the row being edited, handed to the big keypad so it opens with the same value;
     * refreshed on each row tap and each confirmed value.
     */
    private String mCurrentStr;
    /**
     * Row the keypad writes into; it is set only in onClick, so onSetValue and onSmallClick rely
     * on a row having been tapped first.
     */
    private InputView mCurrentText;
    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;
    private View empView;

    public static AnnualBonusFragment newInstance() {
        return new AnnualBonusFragment();
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_annual_bonus;
    }

    @Override
    protected TitleView getTitle() {
        return null;
    }

    @Override
    protected void initView(View view) {
        fragmentAnnualBonus = view.findViewById(R.id.fragment_annual_bonus);
        inputBonus = view.findViewById(R.id.input_bonus);
        btnCalc = view.findViewById(R.id.btn_calc);
        // The isRegistered check keeps a second register call for the same instance from throwing
        // if initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        inputBonus.setOnInputViewClick(this);
        btnCalc.setOnClickListener(v -> calc());
        // Tapping blank space in the form closes any open keypad and removes the row highlight.
        fragmentAnnualBonus.setOnClickListener(v -> clossCalcPop());
    }

    /**
     * An empty row shows a toast and stops. Otherwise the text is parsed, calcAnnualBonus fills
     * the same bean in place, and the keypads are closed before the result screen starts.
     */
    private void calc() {
        String bonusStr = inputBonus.getValueText();
        if (TextUtils.isEmpty(bonusStr)) {
            ToastUtils.showShort("请先输入您的年终奖");
            return;
        }
        AnnualBonusBean bean = new AnnualBonusBean();
        // Text written by onSetValue is DoubleFormat output such as "36000.00", which parseDouble
        // accepts; other text it cannot parse throws NumberFormatException.
        bean.setBonus(Double.parseDouble(bonusStr));
        PersonalTaxUtils.calcAnnualBonus(bean);
        clossCalcPop();
        AnnualBonusResultActivity.start(getActivity(), bean);
    }

    /**
     * Handles four cases. On the first call it creates and shows the small keypad. If the big
     * keypad is showing, only its text is reloaded. If the small keypad exists but is hidden, it
     * is reloaded and shown again. If it is already showing, it is only reloaded.
     */
    public void showSmallCalcPop(boolean isDecimal, InputView view) {
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(getActivity(), view.getValueText(), isDecimal, 2);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(fragmentAnnualBonus, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.setTextView(view.getValueText(), isDecimal, 2);
            return;
        } else if (!smallCalcPop.isShowing()) {
            smallCalcPop.setTextView(view.getValueText(), isDecimal, 2);
            smallCalcPop.showAtLocation(fragmentAnnualBonus, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            smallCalcPop.setTextView(view.getValueText(), isDecimal, 2);
        }
        showSpacer(SmallCalcPop.SMALL_HEIGHT_SCLE);
    }

    /**
     * A blank view at the bottom keeps the form scrollable above the keypad.
     */
    private void showSpacer(double screenPart) {
        // The height is the keypad's share of the screen less DisplayUtil.dip2px(50); for example,
        // a 2000 px screen with a share of 0.4 gives 800 px less that amount.
        int height = (int) (ScreenUtils.getScreenHeight(getActivity()) * screenPart) - DisplayUtil.dip2px(50);
        if (empView == null) {
            empView = new View(getActivity());
            // Width 0 is enough because the view only reserves vertical space; it is appended once
            // as the last child and then reused.
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            fragmentAnnualBonus.addView(empView);
        } else {
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            empView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each step checks for null or visibility first, so this may be called when no keypad was ever
     * created; inputBonus is the only row to un-highlight here.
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
        inputBonus.setSelected(false);
    }

    /**
     * Shows the big keypad over the small one, loaded with mCurrentStr; the small popup is not
     * dismissed here, and the decimal flag passed is always false.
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
        bigCalcPop.showAtLocation(fragmentAnnualBonus, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        showSpacer(BigCalcPop.BIG_HEIGHT_SCLE);
    }

    @Override
    public void onSetValue(String value) {
        // Parsing and re-formatting brings the keypad result to two decimals, e.g. "1234.5"
        // becomes "1234.50", and mCurrentStr then follows the formatted text.
        mCurrentText.setValueText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(value), 2));
        mCurrentStr = mCurrentText.getValueText();
    }

    @Override
    public void onClick(boolean isDecimal, InputView view) {
        mCurrentText = view;
        mCurrentStr = mCurrentText.getValueText();
        showSmallCalcPop(isDecimal, mCurrentText);
        view.setSelected(true);
    }

    @Override
    public void onSmallClick() {
        // Coming back from the big keypad reopens the small one with the decimal flag off,
        // whatever the row's own percent flag is.
        showSmallCalcPop(false, mCurrentText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it, the bus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because clossCalcPop dismisses popups and changes view
     * visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePop(ClosePopCalcEvent event) {
        clossCalcPop();
    }
}
