/*
 * Converts between a nominal annual rate and an effective annual rate for a compounding count m,
 * using one of two formulas chosen by isNfcs and passed to AprToEarUtils. The rate boxes hold text
 * such as "5.00%". Each conversion drops the last character, divides by 100, converts, multiplies
 * back by 100 and writes the other box at the current scale, and it caches all three values in
 * fields. The decimal-place buttons and reset redraw all three boxes from those cached fields
 * through setScale. Tapping a box makes it the target of a small pop-up keypad, which can swap to
 * a big keypad and back through the two listener callbacks. Back and the back arrow either finish
 * the screen or, when the stored "is_float" preference names this screen, send a screenshot over
 * EventBus and move the task to the background.
 */
package com.quamemex.fq.calculator;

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
import com.quamemex.fq.calculator.calculateutils.AprToEarUtils;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;
import com.quamemex.fq.calculator.utils.MathExtendUtils;
import com.quamemex.fq.calculator.utils.ScreenUtils;
import com.quamemex.fq.calculator.utils.SharePreferencesUtil;
import com.quamemex.fq.calculator.widgets.BigCalcPop;
import com.quamemex.fq.calculator.widgets.SmallCalcPop;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：利率转换计算器
 */
public class InterestRateActivity extends CalculatorBaseActivity implements SmallCalcPop.onShowBigClick, BigCalcPop.onShowSmallClick {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView tvTitleRight;
    @BindView(R.id.tv_name_interest)
    TextView tvNameInterest;//名义利率
    @BindView(R.id.activity_interest_rate)
    LinearLayout activityInterestRate;
    @BindView(R.id.tv_effective_interest)
    TextView tvEffectiveInterest;//实际利率（有效利率）
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_compound_num)
    LinearLayout llCompoundNum;
    @BindView(R.id.tv_m)
    TextView tvM;//m
    @BindView(R.id.ll_compound)
    LinearLayout llCompound;
    @BindView(R.id.iv_compound_num)
    ImageView ivCompoundNum;
    @BindView(R.id.iv_compound)
    ImageView ivCompound;
    @BindView(R.id.iv_apr_interest_equal)
    ImageView ivAprInterestEqual;
    @BindView(R.id.iv_ear_interest_equal)
    ImageView ivEarInterestEqual;
    @BindView(R.id.iv_point_plus)
    View ivPointPlus;
    @BindView(R.id.iv_point_reduce)
    View ivPointReduce;
    @BindView(R.id.btn_replay)
    TextView btnReplay;
    /**
     * True when the ll_compound_num option is selected and false for ll_compound; it is passed as
     * the first argument to both AprToEarUtils conversions.
     */
    private boolean isNfcs = true;//是否是(除/乘)
    private boolean mIsCurrentInput = false; //true：计算器关联利率输入框，false：计算器关联m
    /**
     * Created on the first box tap and reused afterwards; showSmallCalcPop decides whether to
     * create it, retarget it or show it again.
     */
    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;
    /**
     * Box the keypad writes into. The box taps set it before calling showSmallCalcPop.
     */
    private TextView mTvCurrentInput;
    /**
     * These two hold percent numbers, such as 5.0 for "5.00%". setScale redraws from them, so they
     * must be current before each setScale call.
     */
    private double earRValue = 0;//实际利率（有效利率）
    private double aprRValue = 0;//名义利率(Annual percentage rate)
    /**
     * Compounding count m. It starts at 1, reset sets it back to 1, and it is parsed without a
     * trailing percent sign.
     */
    private double M = 1;
    /**
     * Decimal places for every formatted output. The plus and minus buttons keep it in the range 0
     * to 8, and it is handed to the small keypad.
     */
    private int scale = 2;
    /**
     * Name of the screen that opened the floating window, read from preferences. An empty string
     * means the screen was opened normally.
     */
    private String isFolat;//悬浮界面点击时开启的界面

    @Override
    protected void findView() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest_rate);
    }

    /**
     * Starts the screen with no extras, so all state begins from the field defaults.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, InterestRateActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        initBar();
    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("利率转换计算器");
        tvTitleRight.setText("返回题目");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_EA425A));
        // Read once here and again in onResume.
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a value stored while this screen was hidden takes effect
        // on return.
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
    }

    /**
     * Back is reported as handled; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press acts. Held-key repeats are still consumed by the return below, but
        // they do nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ("".equals(isFolat)) {//不是悬浮框跳转来的
                finish();
                CalculatorActivityManager.getInstance().killActivity(this);
            } else if (getCalcName().equals(isFolat)) {//自己的界面开启的悬浮框
                // Kills the main calculator screen, captures this screen, sends the bitmap to the
                // floating window and moves the task to the back without finishing, so this screen
                // resumes unchanged.
                CalculatorActivityManager.getInstance().killActivity(CalculatorMainActivity.class);
                Bitmap bitmap = ScreenUtils.getBitmap(this);
                if (bitmap != null) {
                    EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));//把截屏发给悬浮窗
                }
                moveTaskToBack(true);
                // Zero animations make the move to the background instant.
                overridePendingTransition(0, 0);
            } else {//关闭正常点击进到悬浮框当前界面,再次点击悬浮窗
                finish();
                CalculatorActivityManager.getInstance().killActivity(this);
            }
        }
        // Back is reported as handled in every branch, repeats included, so the default back
        // handling never runs.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.activity_interest_rate, R.id.tv_name_interest, R.id.tv_m, R.id.mybar_iv_back, R.id.iv_ear_interest_equal,
            R.id.tv_effective_interest, R.id.ll_compound, R.id.ll_compound_num, R.id.iv_apr_interest_equal,
            R.id.iv_point_plus, R.id.iv_point_reduce, R.id.btn_replay, R.id.mybar_tv_menu})
    public void onClick(View view) {
        // clearBg runs before every click, so only the box tapped now keeps the pressed
        // background.
        clearBg();
        switch (view.getId()) {
            case R.id.activity_interest_rate://关闭键盘
                // Both keypads are checked because either one may be the one on screen.
                if (smallCalcPop != null && smallCalcPop.isShowing()) {
                    smallCalcPop.dismiss();
                }
                if (bigCalcPop != null && bigCalcPop.isShowing()) {
                    bigCalcPop.dismiss();
                }
                break;
            case R.id.tv_name_interest://名义利率
                // Rate boxes and the m box differ only in the flag passed to the keypad, which
                // tells it which kind of box it edits.
                mTvCurrentInput = tvNameInterest;
                mIsCurrentInput = true;
                tvNameInterest.setBackgroundResource(R.drawable.textview_press);
                showSmallCalcPop();
                break;
            case R.id.tv_effective_interest://实际利率（有效利率）
                mTvCurrentInput = tvEffectiveInterest;
                mIsCurrentInput = true;
                tvEffectiveInterest.setBackgroundResource(R.drawable.textview_press);
                showSmallCalcPop();
                break;
            case R.id.tv_m://m
                mTvCurrentInput = tvM;
                mIsCurrentInput = false;
                tvM.setBackgroundResource(R.drawable.textview_press);
                showSmallCalcPop();
                break;
            case R.id.ll_compound://g除
                // false pairs with the ll_compound icon selected. The next case sets the opposite
                // pair.
                isNfcs = false;
                ivCompound.setImageResource(R.mipmap.ic_selected);
                ivCompoundNum.setImageResource(R.mipmap.ic_selected_no);
                break;
            case R.id.ll_compound_num://×
                isNfcs = true;
                ivCompoundNum.setImageResource(R.mipmap.ic_selected);
                ivCompound.setImageResource(R.mipmap.ic_selected_no);
                break;
            case R.id.iv_ear_interest_equal://名义利率转换为实际利率
                aprToEar();
                break;
            case R.id.iv_apr_interest_equal://实际利率转换为名义利率
                earToApr();
                break;
            case R.id.iv_point_plus://加小数位
                // Capped at 8 places. At 8, a press still reparses and redraws without changing
                // scale.
                if (scale < 8) {
                    scale = scale + 1;
                }
                // The rate texts end in "%", which substring drops, so "5.00%" parses as 5.0. An
                // empty or unparsable box throws, and then no box is redrawn, so the typed text
                // stays. The values parsed earlier in the block are already updated.
                try {
                    String earText = tvEffectiveInterest.getText().toString();
                    earRValue = Double.parseDouble(earText.substring(0, earText.length() - 1));
                    String aprText = tvNameInterest.getText().toString();
                    aprRValue = Double.parseDouble(aprText.substring(0, aprText.length() - 1));
                    M = Double.parseDouble(tvM.getText().toString());
                    // Redraws all three boxes from the values just parsed, at the new scale.
                    setScale();
                } catch (Exception e) {
                    ToastUtils.show("数值输入有误，请重新输入");
                }
                break;
            case R.id.iv_point_reduce://减小数位
                // Floor of 0 places. At 0, a press still reparses and redraws.
                if (scale > 0) {
                    scale = scale - 1;
                }
                // Same parse as the plus branch, with the same partial-update behaviour on a parse
                // error.
                try {
                    String earText = tvEffectiveInterest.getText().toString();
                    earRValue = Double.parseDouble(earText.substring(0, earText.length() - 1));
                    String aprText = tvNameInterest.getText().toString();
                    aprRValue = Double.parseDouble(aprText.substring(0, aprText.length() - 1));
                    M = Double.parseDouble(tvM.getText().toString());
                    setScale();
                } catch (Exception e) {
                    ToastUtils.show("数值输入有误，请重新输入");
                }
                break;
            case R.id.btn_replay://重置
                earRValue = 0;
                aprRValue = 0;
                M = 1;
                // scale is not reset, so the redraw keeps the current number of decimal places.
                setScale();
                break;
            case R.id.mybar_tv_menu://返回题目
                // Posts CLOSE_CALCULATOR on RxBus and then finishes. Unlike the back arrow, it
                // does not call CalculatorActivityManager.
                BaseEvent backEvent = new BaseEvent<>(BaseEvent.CLOSE_CALCULATOR, null);
                RxBus.getIntance().post(backEvent);
                finish();
                break;
            case R.id.mybar_iv_back:   //退出
                if ("".equals(isFolat)) {//不是悬浮框跳转来的
                    finish();
                    CalculatorActivityManager.getInstance().killActivity(this);
                } else if (getCalcName().equals(isFolat)) {//自己的界面开启的悬浮框
                    // Here the main calculator is closed by an EventBus message, while onKeyDown
                    // kills it directly through CalculatorActivityManager.
                    EventBus.getDefault().post(new CloseCalMain());
                    Bitmap bitmap = ScreenUtils.getBitmap(this);
                    if (bitmap != null) {
                        EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));//把截屏发给悬浮窗
                    }
                    moveTaskToBack(true);
                    overridePendingTransition(0, 0);
                } else {//关闭正常点击进到悬浮框当前界面,再次点击悬浮窗
                    finish();
                    CalculatorActivityManager.getInstance().killActivity(this);
                }
                break;
        }
    }

    /**
     * 设置小数位数
     */
    private void setScale() {
        // All three boxes are rewritten from the fields, so typed text not yet parsed into
        // earRValue, aprRValue or M is replaced.
        tvEffectiveInterest.setText(DecimalFormatUtils.DoubleFormat(earRValue, scale) + "%");
        tvNameInterest.setText(DecimalFormatUtils.DoubleFormat(aprRValue, scale) + "%");
        tvM.setText(DecimalFormatUtils.DoubleFormat(M, scale));
    }

    /**
     * 取消所有颜色
     */
    public void clearBg() {
        // The m box uses a different normal background than the two rate boxes.
        tvM.setBackgroundResource(R.drawable.textview_normal_wihte);
        tvEffectiveInterest.setBackgroundResource(R.drawable.textview_normal_cal);
        tvNameInterest.setBackgroundResource(R.drawable.textview_normal_cal);
    }

    /**
     * 实际利率转换为名义利率
     */
    private void earToApr() {
        String rateEffective = tvEffectiveInterest.getText().toString();
        String rateM = tvM.getText().toString();
        // Only emptiness is checked here. A text with no trailing character to drop, or one that
        // is not numeric, throws inside the try and shows the same toast.
        if (!"".equals(rateEffective) && !"".equals(rateM)) {
            try {
                // Percent to fraction: "6.00%" becomes 6.0 after the substring, then 0.06 after
                // dividing by 100.
                double effective = MathExtendUtils.divide(Double.valueOf(rateEffective.substring(0, rateEffective.length() - 1)), 100);
                double nominalRate = AprToEarUtils.earToApr(isNfcs, effective, Double.valueOf(rateM));
                // Fraction back to percent, e.g. 0.0583 becomes 5.83. This local shadows the
                // field, and the next line copies it in.
                double aprRValue = MathExtendUtils.multiply(nominalRate, 100);
                this.aprRValue = aprRValue;
                // The input values are cached as well, so a later scale change or reset redraws
                // numbers that match what was converted.
                earRValue = Double.valueOf(rateEffective.substring(0, rateEffective.length() - 1));
                M = Double.valueOf(tvM.getText().toString());
                // Only the nominal box is rewritten. The effective and m boxes keep their text as
                // typed.
                tvNameInterest.setText(DecimalFormatUtils.DoubleFormat(aprRValue, scale) + "%");
            } catch (Exception e) {
                ToastUtils.show("数值输入有误，请重新输入");
            }
        } else {
            ToastUtils.show("数值输入有误，请重新输入");
        }
    }

    /**
     * 名义利率转换为实际利率
     */
    private void aprToEar() {
        String rate = tvNameInterest.getText().toString();
        String rateM = tvM.getText().toString();
        if (!"".equals(rate) && !"".equals(rateM)) {
            try {
                // Same percent-to-fraction step as earToApr, applied to the nominal box: "12.00%"
                // gives 0.12.
                double nominalRate = MathExtendUtils.divide(Double.valueOf(rate.substring(0, rate.length() - 1)), 100);
                double effective = AprToEarUtils.aprToEar(isNfcs, nominalRate, Double.valueOf(rateM));
                // Local shadows the field, and it is copied into this.earRValue below.
                double earRValue = MathExtendUtils.multiply(effective, 100);
                aprRValue = Double.valueOf(rate.substring(0, rate.length() - 1));
                this.earRValue = earRValue;
                M = Double.valueOf(tvM.getText().toString());
                // Only the effective box is rewritten. The nominal and m boxes keep their typed
                // text.
                tvEffectiveInterest.setText(DecimalFormatUtils.DoubleFormat(earRValue, scale) + "%");
            } catch (Exception e) {
                ToastUtils.show("数值输入有误，请重新输入");
            }
        } else {
            ToastUtils.show("数值输入有误，请重新输入");
        }
    }

    /**
     * 小 键盘
     */
    public void showSmallCalcPop() {
        // Four cases. On first use the keypad is created and shown. If the big keypad is up, only
        // the big keypad is retargeted. A hidden small keypad is retargeted with the current scale
        // and shown. A visible one is only retargeted.
        if (smallCalcPop == null) {//新建
            smallCalcPop = new SmallCalcPop(this, mTvCurrentInput, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.showAtLocation(activityInterestRate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (bigCalcPop != null && bigCalcPop.isShowing()) {//切换大键盘
            bigCalcPop.setTextView(mTvCurrentInput, mIsCurrentInput);
        } else if (!smallCalcPop.isShowing()) {//加载
            smallCalcPop.setTextView(mTvCurrentInput, mIsCurrentInput, scale);
            smallCalcPop.showAtLocation(activityInterestRate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            smallCalcPop.setTextView(mTvCurrentInput, mIsCurrentInput, scale);

        }
    }

    /**
     * 大键盘
     */
    @Override
    public void onBigClick() {
        // The big keypad takes no scale argument. It is created once and then only retargeted.
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(this, mTvCurrentInput, mIsCurrentInput);
            bigCalcPop.setOnShowBigClick(this);
        } else {
            bigCalcPop.setTextView(mTvCurrentInput, mIsCurrentInput);
        }
        // Shown on every call, whether it was just created or reused.
        bigCalcPop.showAtLocation(activityInterestRate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onSmallClick() {
        // If the big keypad is still showing when this runs, showSmallCalcPop only retargets the
        // big keypad.
        showSmallCalcPop();
    }

    /**
     * Compared with the stored "is_float" string to tell whether this screen opened the floating
     * window.
     */
    public static String getCalcName() {
        return "InterestRateActivity";
    }
}
