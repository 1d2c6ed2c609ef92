/*
 * Time-value-of-money calculator over five values, I, N, PV, FV and PMT, kept in a BankBean.
 * Tapping a value field records it as the current field and opens a small keypad popup, which can
 * switch to a larger one. Either popup reports typed input through onSetValue, which parses it
 * into the matching bean field. Tapping the equals view beside a field asks BankUtils to solve
 * that variable from the bean and writes the result back to both bean and screen. A spacer view
 * under linItem is sized to the popup's height while a popup is open, so the fields are not
 * covered.
 */
package com.quamemex.fq.calculator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.R;
import com.quamemex.fq.calculator.base.CalculatorActivityManager;
import com.quamemex.fq.calculator.base.CalculatorBaseActivity;
import com.quamemex.fq.calculator.bean.BankBean;
import com.quamemex.fq.calculator.calculateutils.BankUtils;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;
import com.quamemex.fq.calculator.utils.ScreenUtils;
import com.quamemex.fq.calculator.widgets.BigCalcPop;
import com.quamemex.fq.calculator.widgets.SmallCalcPop;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

public class BankCalculatorActivity extends CalculatorBaseActivity implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView tvTitleRight;
    @BindView(R.id.tv_content_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_content_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_content_tab3)
    TextView tvTab3;
    @BindView(R.id.tv_content_tab4)
    TextView tvTab4;
    @BindView(R.id.tv_content_tab5)
    TextView tvTab5;
    @BindView(R.id.iv_start)
    View imgStart;
    @BindView(R.id.iv_end)
    View imgEnd;
    @BindView(R.id.lin_item)
    LinearLayout linItem;

    /**
     * Text of the selected field as handed to the popups; onSetValue replaces it with the popup's
     * value.
     */
    private String mCurrentString;
    private SmallCalcPop smallCalcPop;
    /**
     * Set to false on every field tap; when true, onSetValue drops the last character before
     * formatting and shows a "%" suffix.
     */
    private boolean mIsCurrentInput = false;
    /**
     * The field that onSetValue writes into; it stays null until a value tab is tapped.
     */
    private TextView mCurrentTv;
    //对应的是I N PV FV PMT
    private String mCurrentType = "";
    private BigCalcPop bigCalcPop;
    private BankBean bankBean;
    /**
     * Decimal places used for every displayed value and passed to the popups; the plus and minus
     * buttons keep it between 0 and 8.
     */
    private int scale = 2;
    /**
     * Spacer created lazily, added to linItem only once, then resized and hidden or shown on later
     * uses.
     */
    private View empView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_calculator);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BankCalculatorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        mybarTvTitle.setText("银从-理财计算器");
        mybarTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The screen starts from a new bean, and btn_replay replaces it in the same way.
        bankBean = new BankBean();
    }

    @Override
    protected void initListener() {
    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("银从-理财计算器");
        tvTitleRight.setText("返回题目");
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_EA425A));
        tvTitleRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.mybar_iv_back, R.id.ll_end, R.id.tv_content_tab1, R.id.view_equal_tab1, R.id.ll_start,
            R.id.tv_content_tab2, R.id.view_equal_tab2, R.id.tv_content_tab3,
            R.id.view_equal_tab3, R.id.tv_content_tab4, R.id.view_equal_tab4, R.id.btn_replay,
            R.id.tv_content_tab5, R.id.view_equal_tab5, R.id.iv_point_plus, R.id.iv_point_reduce, R.id.mybar_tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                // Besides finishing, the activity is passed to
                // CalculatorActivityManager.killActivity, which the menu-button path below does
                // not do.
                CalculatorActivityManager.getInstance().killActivity(this);
                break;
            case R.id.ll_start:
                imgEnd.setBackground(getResources().getDrawable(R.mipmap.ic_selected_no));
                imgStart.setBackground(getResources().getDrawable(R.mipmap.ic_selected));
                // isStart travels inside the bean that every BankUtils solver receives, so
                // toggling it changes later equals results, not values already shown.
                bankBean.isStart = true;
                break;
            case R.id.ll_end:
                imgStart.setBackground(getResources().getDrawable(R.mipmap.ic_selected_no));
                imgEnd.setBackground(getResources().getDrawable(R.mipmap.ic_selected));
                bankBean.isStart = false;
                break;
            // Every tab case sets mCurrentString, mIsCurrentInput, mCurrentTv and mCurrentType
            // before showSmallCalcPop, because the popup setup and later onSetValue callbacks read
            // these fields.
            case R.id.tv_content_tab1:
                mCurrentString = tvTab1.getText().toString();
                clearBg();
                tvTab1.setBackgroundResource(R.drawable.textview_press);
                mIsCurrentInput = false;
                mCurrentTv = tvTab1;
                mCurrentType = "I";
                showSmallCalcPop();
                break;
            case R.id.tv_content_tab2:
                mCurrentString = tvTab2.getText().toString();
                clearBg();
                tvTab2.setBackgroundResource(R.drawable.textview_press);
                mIsCurrentInput = false;
                mCurrentTv = tvTab2;
                mCurrentType = "N";
                showSmallCalcPop();
                break;
            case R.id.tv_content_tab3:
                clearBg();
                tvTab3.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvTab3.getText().toString();
                mIsCurrentInput = false;
                mCurrentTv = tvTab3;
                mCurrentType = "PV";
                showSmallCalcPop();
                break;
            case R.id.tv_content_tab4:
                clearBg();
                tvTab4.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvTab4.getText().toString();
                mIsCurrentInput = false;
                mCurrentTv = tvTab4;
                mCurrentType = "FV";
                showSmallCalcPop();
                break;
            case R.id.tv_content_tab5:
                clearBg();
                tvTab5.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvTab5.getText().toString();
                mIsCurrentInput = false;
                mCurrentTv = tvTab5;
                mCurrentType = "PMT";
                showSmallCalcPop();
                break;
            // The solved rate is multiplied by 100 before it is stored in bankBean.I and shown, so
            // a result of 0.05 becomes 5 and displays as "5.00" at scale 2.
            case R.id.view_equal_tab1:
                double calculatorI = BankUtils.calculatorI(bankBean);
                Log.i("fzg", "iy=" + calculatorI);
                if (calculatorI != 0) {
                    calculatorI = calculatorI * 100;
                }
                bankBean.I = calculatorI;
                tvTab1.setText(DecimalFormatUtils.DoubleFormat(calculatorI, scale));
                break;
            // Unlike I, the other four solved values are stored and shown exactly as BankUtils
            // returns them.
            case R.id.view_equal_tab2:
                double calculatorN = BankUtils.calculatorN(bankBean);
                Log.i("fzg", "n=" + calculatorN);
                bankBean.N = calculatorN;
                tvTab2.setText(DecimalFormatUtils.DoubleFormat(calculatorN, scale));
                break;
            case R.id.view_equal_tab3:
                double calculatorPV = BankUtils.calculatorPV(bankBean);
                bankBean.PV = calculatorPV;
                tvTab3.setText(DecimalFormatUtils.DoubleFormat(calculatorPV, scale));
                break;
            case R.id.view_equal_tab4:
                double calculatorFV = BankUtils.calculatorFV(bankBean);
                bankBean.FV = calculatorFV;
                tvTab4.setText(DecimalFormatUtils.DoubleFormat(calculatorFV, scale));
                break;
            case R.id.view_equal_tab5:
                double calculatorPMT = BankUtils.calculatorPMT(bankBean);
                bankBean.PMT = calculatorPMT;
                tvTab5.setText(DecimalFormatUtils.DoubleFormat(calculatorPMT, scale));
                break;
            case R.id.btn_replay:
                // Replay swaps in a new bean and redraws all five fields, but keeps the current
                // scale and the start/end selection images.
                bankBean = new BankBean();
                setSale();
                break;
            // setSale reformats from the stored doubles rather than the shown text, so raising the
            // scale reveals more digits of each value.
            case R.id.iv_point_plus:
                if (scale < 8) {
                    scale += 1;
                }
                setSale();
                break;
            case R.id.iv_point_reduce:
                if (scale > 0) {
                    scale = scale - 1;
                }
                setSale();
                break;
            case R.id.mybar_tv_menu:
                // Posts CLOSE_CALCULATOR with no payload on RxBus, then finishes this screen.
                BaseEvent<Integer> event = new BaseEvent<Integer>(BaseEvent.CLOSE_CALCULATOR, null);
                RxBus.getIntance().post(event);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Clears every highlight, so after a tap only the tapped field keeps the pressed background.
     */
    private void clearBg() {
        tvTab1.setBackground(null);
        tvTab2.setBackground(null);
        tvTab3.setBackground(null);
        tvTab4.setBackground(null);
        tvTab5.setBackground(null);
    }

    /**
     * Redraws all five fields from the bean at the current scale; for example, after scale drops
     * from 2 to 1, each field shows one decimal.
     */
    private void setSale() {
        tvTab1.setText(DecimalFormatUtils.DoubleFormat(bankBean.I, scale));
        tvTab2.setText(DecimalFormatUtils.DoubleFormat(bankBean.N, scale));
        tvTab3.setText(DecimalFormatUtils.DoubleFormat(bankBean.PV, scale));
        tvTab4.setText(DecimalFormatUtils.DoubleFormat(bankBean.FV, scale));
        tvTab5.setText(DecimalFormatUtils.DoubleFormat(bankBean.PMT, scale));
    }

    /**
     * The first call builds and shows the small popup. Later calls retarget the big popup and
     * return early if it is open; otherwise they refresh the small popup's text and show it if
     * hidden.
     */
    public void showSmallCalcPop() {
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.setOutsideTouchable(true);
            smallCalcPop.showAtLocation(linItem, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (bigCalcPop != null && bigCalcPop.isShowing()) {
                bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                // This early return leaves the spacer and the small popup's dismiss listener
                // untouched.
                return;
            }
            if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                smallCalcPop.showAtLocation(linItem, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            }
        }
        if (empView != null) {
            // The spacer height is 45% of screen height less 50dp; on a 2000px screen at 3x
            // density that is 900 - 150 = 750px. Width is 0, so it only adds height.
            int height = (int) (ScreenUtils.getScreenHeight(this) * 0.45) - DisplayUtil.dip2px(50.0F);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int height = (int) (ScreenUtils.getScreenHeight(this) * 0.45) - DisplayUtil.dip2px(50.0F);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            linItem.addView(empView);
        }
        // The listener is set again on every call; when the popup closes it hides the spacer,
        // collapsing the space it added.
        smallCalcPop.setOnDismissListener(() -> empView.setVisibility(View.GONE));
    }

    /**
     * Reached from the small popup's switch button. The big popup is built once and later only
     * retargeted, and it is shown on every call.
     */
    @Override
    public void onBigClick() {
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
            bigCalcPop.setOutsideTouchable(true);
        } else {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
        }
        bigCalcPop.showAtLocation(linItem, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (empView != null) {
            // The big popup gets a taller spacer, 55% of screen height less 50dp; on the same
            // 2000px, 3x screen that is 1100 - 150 = 950px.
            int height = (int) (ScreenUtils.getScreenHeight(this) * 0.55) - DisplayUtil.dip2px(50.0F);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int height = (int) (ScreenUtils.getScreenHeight(this) * 0.55) - DisplayUtil.dip2px(50.0F);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height));
            linItem.addView(empView);
        }
        bigCalcPop.setOnDismissListener(() -> empView.setVisibility(View.GONE));
    }

    @Override
    public void onSmallClick() {
        showSmallCalcPop();
    }

    @Override
    public void onSetValue(String data) {
        mCurrentString = data;
        if ("I".equals(mCurrentType)) {
            // Double.parseDouble throws NumberFormatException on text that is not a plain number,
            // and nothing here catches it.
            bankBean.I = Double.parseDouble(mCurrentString);
        } else if ("N".equals(mCurrentType)) {
            bankBean.N = Double.parseDouble(mCurrentString);
        } else if ("PV".equals(mCurrentType)) {
            bankBean.PV = Double.parseDouble(mCurrentString);
        } else if ("FV".equals(mCurrentType)) {
            bankBean.FV = Double.parseDouble(mCurrentString);
        } else if ("PMT".equals(mCurrentType)) {
            bankBean.PMT = Double.parseDouble(mCurrentString);
        }
        if (mIsCurrentInput) {
            // In percent mode the final character is cut off before parsing, and "%" is appended
            // after formatting.
            double v = Double.parseDouble(mCurrentString.substring(0, mCurrentString.length() - 1));
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(v, scale) + "%");
        } else {
            // mCurrentTv must already be set by a tab tap, which every path that opens a popup
            // does first.
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(mCurrentString), scale));
        }
    }
}
