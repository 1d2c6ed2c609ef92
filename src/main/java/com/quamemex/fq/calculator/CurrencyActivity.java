/*
 * Runs a time-value-of-money calculator screen whose eight input fields (n, iy, pv, pmt, fv, py,
 * cy, g) are backed by one CurrencyBean. Tapping a field highlights it and records which field is
 * being edited. It then opens a SmallCalcPop or BigCalcPop keypad, which reports the typed value
 * back through onSetValue so the bean and the field text are updated together. The equals buttons
 * hand the bean to CurrencyUtils, which writes the solved value into it; the screen then shows
 * that value rounded to the chosen number of decimals. The back key, the toolbar back arrow and
 * the title menu each leave the screen, and the back paths choose how from the stored "is_float"
 * preference.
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
import com.quamemex.fq.calculator.bean.CurrencyBean;
import com.quamemex.fq.calculator.calculateutils.CurrencyUtils;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;
import com.quamemex.fq.calculator.utils.MathExtendUtils;
import com.quamemex.fq.calculator.utils.ScreenUtils;
import com.quamemex.fq.calculator.utils.SharePreferencesUtil;
import com.quamemex.fq.calculator.widgets.BigCalcPop;
import com.quamemex.fq.calculator.widgets.SmallCalcPop;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述: 货币时间价值计算器
 */

public class CurrencyActivity extends CalculatorBaseActivity implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView tvTitleRight;
    @BindView(R.id.btn_replay)
    TextView btnReplay;
    @BindView(R.id.tv_currency_n)
    TextView tvCurrencyN;
    @BindView(R.id.tv_currency_iy)
    TextView tvCurrencyIy;
    @BindView(R.id.tv_currency_pv)
    TextView tvCurrencyPv;
    @BindView(R.id.tv_currency_pmt)
    TextView tvCurrencyPmt;
    @BindView(R.id.tv_currency_fv)
    TextView tvCurrencyFv;
    @BindView(R.id.tv_currency_py)
    TextView tvCurrencyPy;
    @BindView(R.id.tv_currency_cy)
    TextView tvCurrencyCy;
    @BindView(R.id.tv_currency_g)
    TextView tvCurrencyG;
    @BindView(R.id.iv_currency_n_equal)
    ImageView ivCurrencyNEqual;
    @BindView(R.id.iv_currency_iy_equal)
    ImageView ivCurrencyIyEqual;
    @BindView(R.id.iv_currency_pv_equal)
    ImageView ivCurrencyPvEqual;
    @BindView(R.id.iv_currency_pmt_equal)
    ImageView ivCurrencyPmtEqual;
    @BindView(R.id.iv_currency_fv_equal)
    ImageView ivCurrencyFvEqual;
    @BindView(R.id.iv_currency_py_equal)
    ImageView ivCurrencyPyEqual;
    @BindView(R.id.iv_currency_cy_equal)
    ImageView ivCurrencyCyEqual;
    @BindView(R.id.iv_currency_g_equal)
    ImageView ivCurrencyGEqual;

    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_point_reduce)
    View ivPointReduce;
    @BindView(R.id.iv_point_plus)
    View ivPointPlus;

    private boolean isShowOther = false;
    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;
    /**
     * Text of the field being edited, handed to the keypad pop as its starting value and replaced
     * by each value the pop reports back.
     */
    private String mCurrentString;
    /**
     * The field that onSetValue writes formatted text into; it is set only by the field click
     * cases, so a keypad callback before any field tap would have nothing to write to.
     */
    private TextView mCurrentTv;
    /**
     * True only for iy and g, whose values are percentages: the text carries a trailing
     * one-character suffix and the bean holds the value divided by 100.
     */
    private boolean mIsCurrentInput = false;
    /**
     * Number of decimals used for every displayed value; the point buttons keep it between 0 and 8
     * inclusive.
     */
    private int scale = 2;
    /**
     * Tells onSetValue which bean setter receives the parsed value; an empty or unknown type
     * updates no bean field, but the text is still rewritten.
     */
    private String mCurrentType = "";
    /**
     * Spacer view added once to the root layout when a keypad first opens, then resized for small
     * or big pops and hidden when the background is tapped.
     */
    private View empView;
    /**
     * Value of the "is_float" preference, compared with getCalcName() when leaving the screen; an
     * empty string means plain finishing.
     */
    private String isFolat;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.activity_currency)
    LinearLayout activityCurrency;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.iv_end)
    ImageView ivEnd;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    private boolean isEnd = true;
    /**
     * Holds every input and solved value; the replay button swaps in a fresh instance rather than
     * clearing fields.
     */
    private CurrencyBean bean = new CurrencyBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        initBar();
    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("TVM计算器");
        tvTitleRight.setText("返回题目");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_EA425A));
        // Read here and again in onResume, so the exit handling always follows the latest stored
        // preference value.
        isFolat = (String) SharePreferencesUtil.getData(CurrencyActivity.this, "is_float", "");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume because the preference may have changed while this screen was
        // in the background.
        isFolat = (String) SharePreferencesUtil.getData(CurrencyActivity.this, "is_float", "");
    }

    /**
     * Back is reported as handled, other keys go to the default handling, and only the first
     * press of back does anything. The same exit rules as the toolbar back button apply.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check makes a held back key act only once, so a long press cannot post
        // the close events or finish twice.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if ("".equals(isFolat)) {
                finish();
                CalculatorActivityManager.getInstance().killActivity(this);
            } else {
                if ((getCalcName()).equals(isFolat)) {
                    EventBus.getDefault().post(new CloseCalMain());
                    Bitmap screenBitmap = ScreenUtils.getBitmap(this);
                    if (screenBitmap != null) {
                        EventBus.getDefault().post(new ScreenBitmapEvent(screenBitmap));
                    }
                    moveTaskToBack(true);
                    overridePendingTransition(0, 0);
                } else {
                    finish();
                    CalculatorActivityManager.getInstance().killActivity(this);
                }
            }

        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu, R.id.tv_currency_n, R.id.tv_currency_iy, R.id.tv_currency_pv, R.id.tv_currency_pmt, R.id.tv_currency_fv, R.id.tv_currency_py,
            R.id.tv_currency_cy, R.id.tv_currency_g, R.id.btn_replay, R.id.iv_down, R.id.iv_point_reduce, R.id.iv_point_plus, R.id.iv_currency_n_equal, R.id.iv_currency_iy_equal,
            R.id.iv_currency_pv_equal, R.id.iv_currency_pmt_equal, R.id.iv_currency_fv_equal, R.id.ll_start, R.id.ll_end, R.id.activity_currency, R.id.ll_content})
    public void onClick(View view) {
        // Resetting every field background first means only the field tapped in this click stays
        // highlighted; any other click, including equals or background taps, leaves none
        // highlighted.
        clearBg();
        switch (view.getId()) {
            // Tapping outside the fields closes whichever keypad pop is open and hides the spacer,
            // so the layout returns to its normal height.
            case R.id.activity_currency:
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
            // Start and end are mutually exclusive: the bean flag and the two radio icons are
            // always set as a pair.
            case R.id.ll_start:
                bean.setIsend(false);
                ivEnd.setImageResource(R.mipmap.ic_selected_no);
                ivStart.setImageResource(R.mipmap.ic_selected);
                break;
            case R.id.ll_end:
                bean.setIsend(true);
                ivEnd.setImageResource(R.mipmap.ic_selected);
                ivStart.setImageResource(R.mipmap.ic_selected_no);
                break;
            case R.id.mybar_iv_back:
                // With no preference value the screen finishes and leaves the activity manager. If
                // the value equals this calculator's name, it posts CloseCalMain and a screenshot
                // event, skipping the screenshot when ScreenUtils returns null, then moves the
                // task to the back without animation. Any other value finishes as in the empty
                // case.
                if ("".equals(isFolat)) {
                    finish();
                    CalculatorActivityManager.getInstance().killActivity(this);
                } else {
                    if ((getCalcName()).equals(isFolat)) {
                        EventBus.getDefault().post(new CloseCalMain());
                        Bitmap screenBitmap = ScreenUtils.getBitmap(this);
                        if (screenBitmap != null) {
                            EventBus.getDefault().post(new ScreenBitmapEvent(screenBitmap));
                        }
                        moveTaskToBack(true);
                        overridePendingTransition(0, 0);
                    } else {
                        finish();
                        CalculatorActivityManager.getInstance().killActivity(this);
                    }
                }


                break;
            case R.id.mybar_tv_menu:
                // Posts CLOSE_CALCULATOR on RxBus with no payload before finishing; unlike the
                // back paths, this one does not call killActivity.
                BaseEvent<String> mCalMainEvent = new BaseEvent<>(BaseEvent.CLOSE_CALCULATOR, null);
                RxBus.getIntance().post(mCalMainEvent);
                finish();
                break;
            // Each field case follows one pattern: highlight the field, remember its text, view,
            // percent flag and type key, then open or refresh the keypad via showSmallCalcPop.
            case R.id.tv_currency_n:
                tvCurrencyN.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyN.getText().toString();
                mCurrentTv = tvCurrencyN;
                mIsCurrentInput = false;
                mCurrentType = "n";
                showSmallCalcPop();
                break;
            case R.id.tv_currency_iy:
                tvCurrencyIy.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyIy.getText().toString();
                mCurrentTv = tvCurrencyIy;
                mIsCurrentInput = true;
                mCurrentType = "iy";
                showSmallCalcPop();
                break;
            case R.id.tv_currency_pv:
                tvCurrencyPv.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyPv.getText().toString();
                mCurrentTv = tvCurrencyPv;
                mIsCurrentInput = false;
                mCurrentType = "pv";
                showSmallCalcPop();
                break;
            case R.id.tv_currency_pmt:
                tvCurrencyPmt.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyPmt.getText().toString();
                mCurrentTv = tvCurrencyPmt;
                mIsCurrentInput = false;
                mCurrentType = "pmt";
                showSmallCalcPop();
                break;
            case R.id.tv_currency_fv:
                tvCurrencyFv.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyFv.getText().toString();
                mCurrentTv = tvCurrencyFv;
                mIsCurrentInput = false;
                mCurrentType = "fv";
                showSmallCalcPop();
                break;
            case R.id.tv_currency_py:
                tvCurrencyPy.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyPy.getText().toString();
                mCurrentTv = tvCurrencyPy;
                mIsCurrentInput = false;
                mCurrentType = "py";
                showSmallCalcPop();
                break;
            case R.id.tv_currency_cy:
                tvCurrencyCy.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyCy.getText().toString();
                mCurrentTv = tvCurrencyCy;
                mIsCurrentInput = false;
                mCurrentType = "cy";
                showSmallCalcPop();
                break;
            case R.id.tv_currency_g:
                tvCurrencyG.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyG.getText().toString();
                mCurrentTv = tvCurrencyG;
                mIsCurrentInput = true;
                mCurrentType = "g";
                showSmallCalcPop();
                break;
            case R.id.iv_currency_n_equal:

                // Solving for n is refused whenever g is non-zero, before any sign check runs.
                double g = bean.getG();
                if (g != 0) {
                    ToastUtils.show("无法计算出结果，g必须等于0");
                    return;
                }
                // Cash flows must have mixed signs. pv=-1000, pmt=0, fv=1500 passes, because pv<0
                // breaks the first group and fv>0 breaks the second. All three zero is rejected,
                // since both groups hold.
                if (((bean.getPv() >= 0 && bean.getPmt() >= 0 && bean.getFv() >= 0) || (bean.getPv() <= 0 && bean.getPmt() <= 0 && bean.getFv() <= 0))) {
                    ToastUtils.show("现金流符号相同，无法计算结果");
                    return;
                }
                CurrencyUtils.getN(bean);
                // A NaN result is shown as "NaN" but the bean field is reset to 0, so later
                // calculations and redraws use 0 rather than NaN.
                if (Double.isNaN(bean.getN())) {
                    tvCurrencyN.setText("NaN");
                    bean.setN(0);
                    ToastUtils.show("无法计算结果");
                } else {
                    tvCurrencyN.setText(DecimalFormatUtils.DoubleFormat(bean.getN(), scale));
                }
                break;
            case R.id.iv_currency_iy_equal:
                double g1 = bean.getG();
                if (g1 != 0) {
                    ToastUtils.show("无法计算出结果，g必须等于0");
                    return;
                }
                if (((bean.getPv() >= 0 && bean.getPmt() >= 0 && bean.getFv() >= 0) || (bean.getPv() <= 0 && bean.getPmt() <= 0 && bean.getFv() <= 0))) {
                    ToastUtils.show("现金流符号相同，无法计算结果");
                    return;
                }
                // The solved iy is a fraction; the display multiplies it by 100, so 0.0525 at
                // scale 2 shows "5.25%".
                CurrencyUtils.getIy(bean);
                if (Double.isNaN(bean.getIy())) {
                    tvCurrencyIy.setText("NaN%");
                    bean.setIy(0);
                    ToastUtils.show("无法计算结果");
                } else {
                    String iy = DecimalFormatUtils.DoubleFormat(MathExtendUtils.multiply(bean.getIy(), 100), scale) + "%";
                    tvCurrencyIy.setText(iy);
                }
                break;
            case R.id.iv_currency_pv_equal:
                // pv and fv have no precondition checks; only a NaN result is caught.
                CurrencyUtils.getPv(bean);
                if (Double.isNaN(bean.getPv())) {
                    tvCurrencyPv.setText("NaN");
                    bean.setPv(0);
                    ToastUtils.show("无法计算结果");
                } else {
                    tvCurrencyPv.setText(DecimalFormatUtils.DoubleFormat(bean.getPv(), scale));
                }
                break;
            case R.id.iv_currency_pmt_equal:
                // An n of 0 is rejected before CurrencyUtils.getPMT is called.
                if (bean.getN() == 0) {
                    ToastUtils.show("n 不能等于0");
                    return;
                }
                CurrencyUtils.getPMT(bean);
                if (Double.isNaN(bean.getPmt())) {
                    tvCurrencyPmt.setText("NaN");
                    bean.setPmt(0);
                    ToastUtils.show("无法计算结果");
                } else {
                    tvCurrencyPmt.setText(DecimalFormatUtils.DoubleFormat(bean.getPmt(), scale));
                }

                break;
            case R.id.iv_currency_fv_equal:
                CurrencyUtils.getFv(bean);
                if (Double.isNaN(bean.getFv())) {
                    tvCurrencyFv.setText("NaN");
                    bean.setFv(0);
                    ToastUtils.show("无法计算结果");
                } else {
                    tvCurrencyFv.setText(DecimalFormatUtils.DoubleFormat(bean.getFv(), scale));
                }

                break;
            case R.id.btn_replay:
                // Replaces all values with a fresh bean. It also collapses the extra row with its
                // closing rotation and resets the radio icons to end selected. Then setSale
                // redraws every field. The scale is left as it was.
                bean = new CurrencyBean();
                if (isShowOther) {
                    isShowOther = false;
                    llOther.setVisibility(View.GONE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivDown, "rotation", 180f, 360f);
                    animator.setDuration(150);
                    animator.start();
                }
                ivEnd.setImageResource(R.mipmap.ic_selected);
                ivStart.setImageResource(R.mipmap.ic_selected_no);
                setSale();

                break;
            case R.id.iv_down:
                // The arrow turns 0→180 on opening and 180→360 on closing; 360 looks the same as
                // 0, so the next opening can start again from 0.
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
            case R.id.iv_point_reduce:
                // Only the display rounding changes: bean values stay at full precision, so going
                // from scale 2 to 3 can reveal a digit hidden before.
                if (scale > 0) {
                    scale--;
                }
                setSale();
                break;
            case R.id.iv_point_plus:
                if (scale < 8) {
                    scale++;
                }
                setSale();
                break;
            default:
                break;
        }
    }

    public void showSmallCalcPop() {
        // The first call builds the small pop, registers this activity for its callbacks and shows
        // it. Later calls reuse it with the new field's text, percent flag and scale.
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(CurrencyActivity.this, mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(activityCurrency, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            // While the big pop is open, the new field is loaded into it instead. The method
            // returns early, so the spacer keeps its big-pop height.
            if (bigCalcPop != null && bigCalcPop.isShowing()) {
                bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                return;
            } else if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                smallCalcPop.showAtLocation(activityCurrency, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            }
        }
        // The spacer height is 45% of the screen height minus DisplayUtil.dip2px(50). With a 2000
        // px screen and dip2px(50) returning 150, it gets 900 - 150 = 750 px; its width of 0 takes
        // no horizontal room.
        if (empView != null) {
            int screenHeight = (int) (ScreenUtils.getScreenHeight(CurrencyActivity.this) * 0.45) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, screenHeight));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(CurrencyActivity.this);
            int screenHeight = (int) (ScreenUtils.getScreenHeight(CurrencyActivity.this) * 0.45) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, screenHeight));
            activityCurrency.addView(empView);
        }
    }

    @Override
    public void onBigClick() {
        // The big pop is created once and refreshed afterwards. It is shown on every call and
        // sized with the same spacer rule at 55%, e.g. 1100 - 150 = 950 px for a 2000 px screen.
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(CurrencyActivity.this, mCurrentString, mIsCurrentInput, scale);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
        }

        bigCalcPop.showAtLocation(activityCurrency, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (empView != null) {
            int screenHeight = (int) (ScreenUtils.getScreenHeight(CurrencyActivity.this) * 0.55) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, screenHeight));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(CurrencyActivity.this);
            int screenHeight = (int) (ScreenUtils.getScreenHeight(CurrencyActivity.this) * 0.55) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, screenHeight));
            activityCurrency.addView(empView);
        }

    }

    @Override
    public void onSetValue(String currentString) {
        // Runs for each value the keypad reports. It stores the string so a later switch between
        // small and big pops starts from it, then writes the parsed number into the bean field
        // chosen by mCurrentType.
        mCurrentString = currentString;
        if ("n".equals(mCurrentType)) {
            bean.setN(Double.parseDouble(currentString));
        } else if ("iy".equals(mCurrentType)) {
            // Percent input drops its last character and divides by 100, so "5%" is stored as
            // 0.05. Text that is not numeric after that cut makes parseDouble throw
            // NumberFormatException.
            double iy = MathExtendUtils.divide(Double.parseDouble(currentString.substring(0, currentString.length() - 1)), 100);
            bean.setIy(iy);
        } else if ("pv".equals(mCurrentType)) {
            bean.setPv(Double.parseDouble(currentString));
        } else if ("pmt".equals(mCurrentType)) {
            bean.setPmt(Double.parseDouble(currentString));
        } else if ("fv".equals(mCurrentType)) {
            bean.setFv(Double.parseDouble(currentString));
        } else if ("py".equals(mCurrentType)) {
            bean.setPy(Double.parseDouble(currentString));
        } else if ("cy".equals(mCurrentType)) {
            bean.setCy(Double.parseDouble(currentString));
        } else if ("g".equals(mCurrentType)) {
            double iy = MathExtendUtils.divide(Double.parseDouble(currentString.substring(0, currentString.length() - 1)), 100);
            bean.setG(iy);
        }
        // Redisplays the field at the current scale. With scale 2, "12.3" becomes the formatted
        // 12.3 and "5%" becomes the formatted 5 plus "%", matching how setSale shows percent
        // fields.
        if (mIsCurrentInput) {
            double dou = Double.parseDouble(currentString.substring(0, currentString.length() - 1));
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(dou, scale) + "%");
        } else {
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentString), scale));
        }
    }

    @Override
    public void onSmallClick() {
        // Switching back to the small keypad reuses showSmallCalcPop, so it refreshes or reshows
        // the small pop with the current field's text.
        showSmallCalcPop();
    }

    private void setSale() {
        // Rebuilds every field's text from the bean at the current scale; iy and g are stored as
        // fractions and multiplied by 100 here, so g=0.03 shows "3.00%" at scale 2.
        tvCurrencyN.setText(DecimalFormatUtils.DoubleFormat(bean.getN(), scale));
        double doubleIy = MathExtendUtils.multiply(bean.getIy(), 100);
        tvCurrencyIy.setText(DecimalFormatUtils.DoubleFormat(doubleIy, scale) + "%");
        tvCurrencyPv.setText(DecimalFormatUtils.DoubleFormat(bean.getPv(), scale));
        tvCurrencyPmt.setText(DecimalFormatUtils.DoubleFormat(bean.getPmt(), scale));
        tvCurrencyFv.setText(DecimalFormatUtils.DoubleFormat(bean.getFv(), scale));
        tvCurrencyPy.setText(DecimalFormatUtils.DoubleFormat(bean.getPy(), scale));
        tvCurrencyCy.setText(DecimalFormatUtils.DoubleFormat(bean.getCy(), scale));
        double doubleG = MathExtendUtils.multiply(bean.getG(), 100);
        tvCurrencyG.setText(DecimalFormatUtils.DoubleFormat(doubleG, scale) + "%");
    }

    private void clearBg() {
        // Resets all eight fields to the unselected background; onClick calls this before applying
        // a new highlight.
        tvCurrencyN.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyIy.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyPv.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyPmt.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyFv.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyPy.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyCy.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyG.setBackgroundResource(R.drawable.textview_normal_cal);
    }

    public static void start(Context context) {
        // Starts this screen from any Context; actionIntent below returns the same explicit Intent
        // without starting it.
        context.startActivity(new Intent(context, CurrencyActivity.class));
    }

    //跳转的ActivityIntent
    public static Intent actionIntent(Context cxt) {
        return new Intent(cxt, CurrencyActivity.class);
    }

    //获取当前的屏幕截图
    private Bitmap getBitmap() {
        //获取windows中最顶层的view
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return bitmap;
    }


    public static String getCalcName() {
        // This name is compared with the "is_float" preference in both back paths to decide
        // between moving the task to the back and finishing.
        return "CurrencyActivity";
    }
}
