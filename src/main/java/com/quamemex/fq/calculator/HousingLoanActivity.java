/*
 * Runs a loan amortization calculator screen. Tapping an input field marks it pressed, remembers
 * it as the field being edited and opens a keypad popup, which can be swapped between a small and
 * a large form. Each typed value comes back through onSetValue, which parses it into the shared
 * HousingLoanBean and reformats the field. The equals button has HousingLoanUtils.calcHousingLoan
 * fill the bean's results, and the screen shows them to the current number of decimal places. How
 * back and the back icon close the screen depends on the "is_float" preference compared with
 * getCalcName().
 */
package com.quamemex.fq.calculator;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.R;
import com.quamemex.fq.calculator.EventMessage.CloseCalMain;
import com.quamemex.fq.calculator.EventMessage.ScreenBitmapEvent;
import com.quamemex.fq.calculator.base.CalculatorActivityManager;
import com.quamemex.fq.calculator.base.CalculatorBaseActivity;
import com.quamemex.fq.calculator.bean.HousingLoanBean;
import com.quamemex.fq.calculator.calculateutils.HousingLoanUtils;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;
import com.quamemex.fq.calculator.utils.MathExtendUtils;
import com.quamemex.fq.calculator.utils.ScreenUtils;
import com.quamemex.fq.calculator.utils.SharePreferencesUtil;
import com.quamemex.fq.calculator.widgets.BigCalcPop;
import com.quamemex.fq.calculator.widgets.SmallCalcPop;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the callback target for both popups: the small one asks for the large keypad through
 * onBigClick, the large one asks for the small keypad through onSmallClick, and both report
 * entered text through onSetValue.
 */
public class HousingLoanActivity extends CalculatorBaseActivity implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView tvTitleRight;
    @BindView(R.id.iv_interst)
    ImageView ivInterst;
    @BindView(R.id.ll_interst)
    LinearLayout llInterst;
    @BindView(R.id.iv_principal)
    ImageView ivPrincipal;
    @BindView(R.id.ll_principal)
    LinearLayout llPrincipal;
    @BindView(R.id.tv_house_n)
    TextView tvHouseN;
    @BindView(R.id.tv_house_i)
    TextView tvHouseI;
    @BindView(R.id.tv_house_pv)
    TextView tvHousePv;
    @BindView(R.id.tv_house_fv)
    TextView tvHouseFv;
    @BindView(R.id.tv_house_py)
    TextView tvHousePy;
    @BindView(R.id.tv_house_cy)
    TextView tvHouseCy;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_amortize)
    TextView tvAmortize;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_interst)
    TextView tvInterst;
    @BindView(R.id.tv_surplus_principal)
    TextView tvSurplusPrincipal;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.btn_replay)
    TextView btnReplay;
    @BindView(R.id.iv_equal)
    ImageView ivEqual;
    @BindView(R.id.iv_point_plus)
    View ivPointPlus;
    @BindView(R.id.iv_point_reduce)
    View ivPointReduce;
    @BindView(R.id.activity_housing_loan)
    LinearLayout activityHousingLoan;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Holds the "is_float" preference, with an empty string when it is unset. It is read again in
     * onResume, so both back paths use the value stored when the screen last came to the front.
     */
    private String isFolat;

    /**
     * Opens this screen from any Context without extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HousingLoanActivity.class);
        context.startActivity(intent);

    }


    /**
     * True while llOther is expanded. ivDown's rotation follows it: 0 to 180 degrees on opening,
     * and 180 to 360 degrees (the closed orientation) on closing or reset.
     */
    private boolean isShowOther = false;

    @Override
    protected void findView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_loan);
    }

    @Override
    protected void initView() {
        initBar();
    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("房贷摊销计算器");
        tvTitleRight.setText("返回题目");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_EA425A));
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
    }

    @Override
    protected void initListener() {

    }

    /**
     * Returns true for back, so the default back handling never runs; other keys go to the
     * default handling. Only the first back event (repeat count 0) acts.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // An empty preference or another calculator's name closes and unregisters this screen.
            // Only a matching name keeps it alive: the main calculator is removed, a screenshot is
            // posted if one could be taken, and the task goes to the background with no transition
            // animation.
            if ("".equals(isFolat)) {
                finish();
                CalculatorActivityManager.getInstance().killActivity(this);
            } else if (getCalcName().equals(isFolat)) {
                CalculatorActivityManager.getInstance().killActivity(CalculatorMainActivity.class);
                Bitmap bitmap = ScreenUtils.getBitmap(this);
                if (null != bitmap) {
                    EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));
                }
                moveTaskToBack(true);
                overridePendingTransition(0, 0);
            } else {
                finish();
                CalculatorActivityManager.getInstance().killActivity(this);
            }

        }

        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.mybar_iv_back, R.id.tv_house_n, R.id.tv_house_i, R.id.tv_house_pv, R.id.tv_house_fv,
            R.id.tv_house_py, R.id.tv_house_cy, R.id.ll_interst,
            R.id.ll_principal, R.id.iv_equal, R.id.iv_down, R.id.btn_replay, R.id.tv_start, R.id.tv_end,
            R.id.iv_point_plus, R.id.iv_point_reduce, R.id.mybar_tv_menu, R.id.activity_housing_loan, R.id.ll_content})
    public void onClick(View view) {
        // Resets all eight input fields to the normal background before the switch runs, so at
        // most one field shows the pressed drawable afterwards. A tap outside the fields leaves
        // every field unmarked.
        clearBg();
        switch (view.getId()) {
            // Posts a close event on RxBus before finishing, so subscribers can react to leaving
            // the calculator.
            case R.id.mybar_tv_menu:
                //返回题目
                BaseEvent baseEvent = new BaseEvent(BaseEvent.CLOSE_CALCULATOR, null);
                RxBus.getIntance().post(baseEvent);
                finish();
                break;
            case R.id.iv_point_plus:
                // Keeps scale within 0 to 8. At 8 a plus tap leaves it at 8, but setScale still
                // runs and reformats every field.
                if (scale < 8) {
                    scale++;
                }
                setScale();
                break;
            case R.id.iv_point_reduce:
                if (scale > 0) {
                    scale--;
                }
                setScale();
                break;
            case R.id.tv_end:
                tvEnd.setBackgroundResource(R.drawable.textview_press);
                // The popup starts from the field's displayed text, which is already rounded to
                // scale places, not from the unrounded value in the bean.
                mCurrentString = tvEnd.getText().toString();
                mCurrentTv = tvEnd;
                mIsCurrentInput = false;
                showSmallCalcPop();
                // mCurrentType is set after showSmallCalcPop here but before it for tv_start. The
                // order has no effect because showSmallCalcPop never reads the type; only
                // onSetValue reads it later.
                mCurrentType = "b";
                break;
            case R.id.tv_start:
                tvStart.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvStart.getText().toString();
                mCurrentTv = tvStart;
                mIsCurrentInput = false;
                mCurrentType = "a";
                showSmallCalcPop();
                break;
            case R.id.btn_replay:
                //重置
                bean = new HousingLoanBean();
                setScale();
                if (isShowOther) {
                    isShowOther = false;
                    llOther.setVisibility(View.GONE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivDown, "rotation", 180f, 360f);
                    animator.setDuration(150);
                    animator.start();
                }
                break;
            case R.id.iv_down:
                if (isShowOther) {
                    isShowOther = false;
                    llOther.setVisibility(View.GONE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivDown, "rotation", 180f, 360f);
                    animator.setDuration(150);
                    animator.start();
                } else {
                    isShowOther = true;
                    llOther.setVisibility(View.VISIBLE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivDown, "rotation", 0f, 180f);
                    animator.setDuration(150);
                    animator.start();
                }
                break;
            case R.id.ll_interst:
                // calcType is kept apart from the bean because reset replaces the bean. The equals
                // case copies calcType back into the bean before calculating.
                bean.setType(true);
                calcType = true;
                ivInterst.setImageResource(R.mipmap.ic_selected);
                ivPrincipal.setImageResource(R.mipmap.ic_selected_no);
                tvAmortize.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_principal:
                bean.setType(false);
                calcType = false;
                ivInterst.setImageResource(R.mipmap.ic_selected_no);
                ivPrincipal.setImageResource(R.mipmap.ic_selected);
                // Hides the amortize result in principal mode but keeps its space in the layout
                // (INVISIBLE, not GONE).
                tvAmortize.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_equal:
                //计算
                bean.setType(calcType);
                // The calculation writes its results into the same bean, and the lines below read
                // them back through the getters.
                HousingLoanUtils.calcHousingLoan(bean);
                if (bean.isType()) {
                    if (!Double.isNaN(bean.getAmortize())) {
                        tvAmortize.setText(DecimalFormatUtils.DoubleFormat(bean.getAmortize(), scale));
                    } else {
                        tvAmortize.setText("NaN");
                    }
                } else {
                    // In principal mode the amortize result is forced to 0 before display, so an
                    // earlier amortize value cannot appear when the field is shown again.
                    bean.setAmortize(0);
                    tvAmortize.setText(DecimalFormatUtils.DoubleFormat(bean.getAmortize(), scale));
                }
                // Each result is shown as the literal text "NaN" when it is not a number.
                // Otherwise it is formatted to scale decimal places.
                if (!Double.isNaN(bean.getPrincipal())) {
                    tvPrincipal.setText(DecimalFormatUtils.DoubleFormat(bean.getPrincipal(), scale));
                } else {
                    tvPrincipal.setText("NaN");
                }
                if (!Double.isNaN(bean.getInterst())) {
                    tvInterst.setText(DecimalFormatUtils.DoubleFormat(bean.getInterst(), scale));
                } else {
                    tvInterst.setText("NaN");
                }

                if (!Double.isNaN(bean.getSurprincipal())) {
                    tvSurplusPrincipal.setText(DecimalFormatUtils.DoubleFormat(bean.getSurprincipal(), scale));
                } else {
                    tvSurplusPrincipal.setText("NaN");
                }
                break;
            case R.id.tv_house_n:
                tvHouseN.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHouseN.getText().toString();
                mCurrentTv = tvHouseN;
                mIsCurrentInput = false;
                showSmallCalcPop();
                mCurrentType = "n";
                break;
            case R.id.tv_house_i:
                //年利率
                tvHouseI.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHouseI.getText().toString();
                mCurrentTv = tvHouseI;
                // Only the rate field sets this flag. It tells the popup and onSetValue that the
                // text carries a trailing percent sign.
                mIsCurrentInput = true;
                showSmallCalcPop();
                mCurrentType = "iy";
                break;
            case R.id.tv_house_pv:
                tvHousePv.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHousePv.getText().toString();
                mCurrentTv = tvHousePv;
                mIsCurrentInput = false;
                showSmallCalcPop();
                mCurrentType = "pv";

                break;
            case R.id.tv_house_fv:
                tvHouseFv.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHouseFv.getText().toString();
                mCurrentTv = tvHouseFv;
                mIsCurrentInput = false;
                showSmallCalcPop();
                mCurrentType = "fv";
                break;
            case R.id.tv_house_py:
                tvHousePy.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHousePy.getText().toString();
                mCurrentTv = tvHousePy;
                mIsCurrentInput = false;
                showSmallCalcPop();
                mCurrentType = "py";
                break;
            case R.id.tv_house_cy:
                tvHouseCy.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHouseCy.getText().toString();
                mCurrentTv = tvHouseCy;
                mIsCurrentInput = false;
                showSmallCalcPop();
                mCurrentType = "cy";
                break;
            case R.id.mybar_iv_back:
                // Same three-way choice as onKeyDown, except that a matching preference posts
                // CloseCalMain on EventBus instead of removing CalculatorMainActivity through the
                // manager.
                if ("".equals(isFolat)) {
                    finish();
                    CalculatorActivityManager.getInstance().killActivity(this);
                } else if (getCalcName().equals(isFolat)) {
                    EventBus.getDefault().post(new CloseCalMain());
                    Bitmap bitmap = ScreenUtils.getBitmap(this);
                    if (null != bitmap) {
                        EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));
                    }
                    moveTaskToBack(true);
                    overridePendingTransition(0, 0);
                } else {
                    finish();
                    CalculatorActivityManager.getInstance().killActivity(this);
                }
                break;
            // A tap on the background or content area closes whichever keypad is open and hides
            // the spacer view, but keeps the values already entered.
            case R.id.activity_housing_loan:
            case R.id.ll_content:
                if (smallCalcPop != null && smallCalcPop.isShowing()) {
                    smallCalcPop.dismiss();
                }
                if (bigCalcPop != null && bigCalcPop.isShowing()) {
                    bigCalcPop.dismiss();
                }
                if (empView != null) {
                    empView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Together with mCurrentString, mIsCurrentInput and mCurrentType, this describes the field
     * being edited. The click handler sets them and onSetValue reads them when the popup reports a
     * value.
     */
    private TextView mCurrentTv;
    private String mCurrentString;

    private boolean mIsCurrentInput = false;
    /**
     * Codes are "n", "iy", "pv", "fv", "py", "cy", "a" and "b". Each one picks a bean setter in
     * onSetValue. Any other value, including the initial "", stores nothing in the bean.
     */
    private String mCurrentType = "";
    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;

    /**
     * Shared with both popups at creation and on each refresh, so the keypad and the fields round
     * to the same number of places.
     */
    private int scale = 2;//小数位数
    private boolean calcType = true;//计算类型 true：求每次摊销额  false：求摊销表

    private double nValue = 1;
    private double iyValue = 0.0;
    private double pvValue = 0.0;
    private double fvValue = 0.0;
    private double pyValue = 1;
    private double cyValue = 1;
    private double amortizeValue = 0.0;
    private double principalValue = 0;
    private double surplusPrlValue = 0;
    private double interstValue = 0;
    /**
     * Holds both inputs and results. The rate is stored as a fraction, for example 0.05 for 5%.
     */
    private HousingLoanBean bean = new HousingLoanBean();

    /**
     * Four cases. On first use, create and show the small popup. If the large popup is open,
     * refresh it and return, leaving the spacer at its large size. If the small popup exists but
     * is hidden, refresh and show it. If it is already showing, just refresh its text.
     */
    public void showSmallCalcPop() {
        if (null == smallCalcPop) {
            smallCalcPop = new SmallCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(activityHousingLoan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            return;
        } else if (!smallCalcPop.isShowing()) {
            smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.showAtLocation(activityHousingLoan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
        }
        if (null != empView) {
            // The spacer height is 45% of the screen height minus 50dp. On a 1920px screen where
            // dip2px(50) gives 150, that is (int)(864.0) − 150 = 714px.
            int height = (int) (ScreenUtils.getScreenHeight(this) * 0.45) - DisplayUtil.dip2px(50);
            //设置布局属性
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, height);
            empView.setLayoutParams(param);
            empView.setVisibility(View.VISIBLE);
        } else {
            // The spacer is created and appended to the root layout once. Later calls only change
            // its layout params and visibility.
            empView = new View(this);
            int height = (int) (ScreenUtils.getScreenHeight(this) * 0.45) - DisplayUtil.dip2px(50);
            //设置布局属性
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, height);
            empView.setLayoutParams(param);
            activityHousingLoan.addView(empView);
        }
    }

    private View empView;

    @Override
    public void onBigClick() {
        if (null == bigCalcPop) {
            bigCalcPop = new BigCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);

        }
        bigCalcPop.showAtLocation(activityHousingLoan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (null != empView) {
            // Taller spacer for the large keypad: 55% of screen height minus 50dp. With the same
            // 1920px screen and 150px gives (int)(1056.0) − 150 = 906px.
            int height = (int) (ScreenUtils.getScreenHeight(this) * 0.55) - DisplayUtil.dip2px(50);
            //设置布局属性
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, height);
            empView.setLayoutParams(param);
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int height = (int) (ScreenUtils.getScreenHeight(this) * 0.55) - DisplayUtil.dip2px(50);
            //设置布局属性
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, height);
            empView.setLayoutParams(param);
            activityHousingLoan.addView(empView);
        }
    }

    @Override
    public void onSetValue(String value) {
        mCurrentString = value;
        if ("n".equals(mCurrentType)) {
            bean.setN(Double.parseDouble(value));
        } else if ("iy".equals(mCurrentType)) {
            // Removes the last character, the percent sign, and turns the percentage into a
            // fraction: "5%" becomes 5, then 5 / 100 = 0.05 is stored.
            double v = MathExtendUtils.divide(Double.parseDouble(value.substring(0, value.length() - 1)), 100);
            bean.setIy(v);
        } else if ("pv".equals(mCurrentType)) {
            bean.setPv(Double.parseDouble(value));
        } else if ("fv".equals(mCurrentType)) {
            bean.setFv(Double.parseDouble(value));
        } else if ("py".equals(mCurrentType)) {
            bean.setPy(Double.parseDouble(value));
        } else if ("cy".equals(mCurrentType)) {
            bean.setCy(Double.parseDouble(value));
        } else if ("a".equals(mCurrentType)) {
            // Double.valueOf returns a boxed Double, which is unboxed for setA. It parses the same
            // text as parseDouble does.
            bean.setA(Double.valueOf(value));
        } else if ("b".equals(mCurrentType)) {
            bean.setB(Double.valueOf(value));
        }
        // The displayed text is rebuilt from the parsed number, so it shows scale decimal places.
        // For the rate, "5%" is parsed as 5, formatted, and given back its % sign.
        if (mIsCurrentInput) {
            double v = Double.parseDouble(value.substring(0, value.length() - 1));
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(v, scale) + "%");
        } else {
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(value), scale));
        }
    }

    @Override
    public void onSmallClick() {
        showSmallCalcPop();
    }


    private double startValue = 1;
    private double endValue = 1;

    /**
     * Redraws every input and result from the bean at the current scale. The click handler calls
     * it after changing the number of decimal places and after reset.
     */
    private void setScale() {
        tvHouseN.setText(DecimalFormatUtils.DoubleFormat(bean.getN(), scale));
        // Turns the stored fraction back into a percentage for display, reversing onSetValue: 0.05
        // × 100 = 5, shown as 5 formatted to scale places plus "%".
        double i = MathExtendUtils.multiply(bean.getIy(), 100);
        tvHouseI.setText(DecimalFormatUtils.DoubleFormat(i, scale) + "%");
        tvHousePv.setText(DecimalFormatUtils.DoubleFormat(bean.getPv(), scale));
        tvHouseFv.setText(DecimalFormatUtils.DoubleFormat(bean.getFv(), scale));
        tvHousePy.setText(DecimalFormatUtils.DoubleFormat(bean.getPy(), scale));
        tvHouseCy.setText(DecimalFormatUtils.DoubleFormat(bean.getCy(), scale));
        tvAmortize.setText(DecimalFormatUtils.DoubleFormat(bean.getAmortize(), scale));
        tvPrincipal.setText(DecimalFormatUtils.DoubleFormat(bean.getPrincipal(), scale));
        tvInterst.setText(DecimalFormatUtils.DoubleFormat(bean.getInterst(), scale));
        tvSurplusPrincipal.setText(DecimalFormatUtils.DoubleFormat(bean.getSurprincipal(), scale));
        tvStart.setText(DecimalFormatUtils.DoubleFormat(bean.getA(), scale));
        tvEnd.setText(DecimalFormatUtils.DoubleFormat(bean.getB(), scale));

    }

    /**
     * Covers exactly the eight fields that open the keypad: n, rate, pv, fv, py, cy, start and
     * end.
     */
    private void clearBg() {
        tvHouseI.setBackgroundResource(R.drawable.textview_normal_cal);
        tvHouseN.setBackgroundResource(R.drawable.textview_normal_cal);
        tvHousePv.setBackgroundResource(R.drawable.textview_normal_cal);
        tvHouseFv.setBackgroundResource(R.drawable.textview_normal_cal);
        tvHousePy.setBackgroundResource(R.drawable.textview_normal_cal);
        tvHouseCy.setBackgroundResource(R.drawable.textview_normal_cal);
        tvStart.setBackgroundResource(R.drawable.textview_normal_cal);
        tvEnd.setBackgroundResource(R.drawable.textview_normal_cal);
    }

    /**
     * Both back paths compare this name with the "is_float" preference to decide whether the
     * screen is sent to the background or closed.
     */
    public static String getCalcName() {
        return "HousingLoanActivity";
    }


}
