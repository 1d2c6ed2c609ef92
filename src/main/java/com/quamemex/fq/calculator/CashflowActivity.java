/*
 * Drives a cash-flow calculator screen that holds a list of cash-flow rows, a discount-rate field
 * and a guess field, and computes NPV and IRR from them when the equals button is tapped. Tapping
 * a row cell or an input field records which value is being edited (mCurrentInputType, with mIndex
 * or mCurrentTv) and opens a small or large keypad popup. The popup reports back through
 * onSetValue, which parses the number and writes it into the matching row or field. A shared
 * scale, kept between 0 and 4, sets the decimal places used by the adapter and by every formatted
 * result. Back handling depends on the "is_float" preference, which is read at setup and again on
 * each resume.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quamemex.fq.R;
import com.quamemex.fq.calculator.EventMessage.CloseCalMain;
import com.quamemex.fq.calculator.EventMessage.ScreenBitmapEvent;
import com.quamemex.fq.calculator.adapter.ChashFlowAdapter;
import com.quamemex.fq.calculator.base.CalculatorActivityManager;
import com.quamemex.fq.calculator.base.CalculatorBaseActivity;
import com.quamemex.fq.calculator.bean.CashFlowParmasBean;
import com.quamemex.fq.calculator.calculateutils.CrashflowUtils;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;
import com.quamemex.fq.calculator.utils.MathExtendUtils;
import com.quamemex.fq.calculator.utils.ScreenUtils;
import com.quamemex.fq.calculator.utils.SharePreferencesUtil;
import com.quamemex.fq.calculator.widgets.BigCalcPop;
import com.quamemex.fq.calculator.widgets.SmallCalcPop;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CashflowActivity extends CalculatorBaseActivity implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {
    /**
     * Rows shown by the list. The adapter is built over this list in initView, so every change
     * here is followed by notifyDataSetChanged.
     */
    public List<CashFlowParmasBean> cashFlowParmasBeanList = new ArrayList<>();
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView tvTitleRight;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_i)
    TextView tvI;
    @BindView(R.id.tv_guess)
    TextView tvGuess;
    @BindView(R.id.tv_irr)
    TextView tvIrr;
    @BindView(R.id.tv_npv)
    TextView tvNpv;

    @BindView(R.id.activity_cashflow)
    LinearLayout activityCashflow;
    /**
     * Spacer appended to the root layout the first time a keypad opens. After that it is resized
     * to match the popup on screen, or hidden.
     */
    private View empView;

    @BindView(R.id.rv_parmars)
    RecyclerView rvParmars;
    public ChashFlowAdapter chashFlowAdapter;
    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;
    /**
     * Text of the value being edited. It is handed to a keypad when the keypad opens and is
     * replaced by each onSetValue.
     */
    private String mCurrentString;
    @BindView(R.id.iv_point_plus)
    View ivPointPlus;
    @BindView(R.id.iv_point_reduce)
    View ivPointReduce;
    @BindView(R.id.iv_equal)
    ImageView ivEqual;
    @BindView(R.id.btn_replay)
    TextView btnReplay;
    /**
     * Value of the "is_float" preference. Empty means back always finishes this screen; a match
     * with getCalcName sends the task to the background instead.
     */
    private String isFolat;
    /**
     * Rate entered in percent, e.g. 8 for 8%. It is divided by 100 before it reaches the NPV
     * calculation.
     */
    private double iValue = 0;
    /**
     * Starting guess passed to the IRR calculation; the replay button restores it to 0.1.
     */
    private double gessValue = 0.1;
    private double irrValue = 0;
    private double npvVale = 0;
    /**
     * Row index that onSetValue writes to when the edit type is "0" or "1".
     */
    private int mIndex;
    /**
     * Selects what onSetValue updates: "0" is the row's cfj value, "1" its nj value, "2" the rate
     * field and "3" the guess field.
     */
    private String mCurrentInputType = "1";
    private boolean mIsCurrentInput = false;
    /**
     * Field that onSetValue writes back into for edit types "2" and "3".
     */
    private TextView mCurrentTv;
    /**
     * Decimal places for every formatted number, stepped by the plus and minus buttons within 0 to
     * 4.
     */
    private int scale = 2;


    public static void start(Context context) {
        Intent intent = new Intent(context, CashflowActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void findView() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashflow);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        initBar();
        initOther();
        // initOther runs first, so the adapter starts with its six default rows.
        chashFlowAdapter = new ChashFlowAdapter(R.layout.item_cashflow, cashFlowParmasBeanList, scale);
        rvParmars.setLayoutManager(new LinearLayoutManager(this));
        rvParmars.setAdapter(chashFlowAdapter);
    }

    private void initOther() {
        // Builds six default rows numbered 0 to 5, each with cfj 0 and nj 1; only row 0 gets the
        // true flag.
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                cashFlowParmasBeanList.add(new CashFlowParmasBean(i, 0, 1, true));
            } else {
                cashFlowParmasBeanList.add(new CashFlowParmasBean(i, 0, 1, false));
            }
        }

    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("IRR与NPV计算器");
        tvTitleRight.setText("返回题目");
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_EA425A));
        tvTitleRight.setVisibility(View.VISIBLE);
        // Defaults to an empty string when the preference is absent, which selects the plain
        // finish path on back.
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again here because the preference may change while this screen is paused.
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
    }

    @Override

    protected void initListener() {
        rvParmars.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every highlight first, so only the cell tapped now stays selected.
                clearBg();
                switch (view.getId()) {
                    case R.id.tv_cfj_value:
                        // The values "1" and "2" mark which cell of the row is highlighted;
                        // clearBg resets them to "0".
                        cashFlowParmasBeanList.get(position).setBgSelect("1");
                        chashFlowAdapter.notifyDataSetChanged();
                        mCurrentString = String.valueOf(cashFlowParmasBeanList.get(position).getCfjValue());
                        mCurrentInputType = "0";
                        // Row values are opened with the false input flag; only the rate field
                        // passes true.
                        mIsCurrentInput = false;
                        mIndex = position;
                        showSmallCalcPop();
                        break;
                    case R.id.tv_nj_value:
                        cashFlowParmasBeanList.get(position).setBgSelect("2");
                        chashFlowAdapter.notifyDataSetChanged();
                        mCurrentString = String.valueOf(cashFlowParmasBeanList.get(position).getNjValue());
                        mCurrentInputType = "1";
                        mIsCurrentInput = false;
                        mIndex = position;
                        showSmallCalcPop();
                        break;
                    case R.id.iv_delete:
                        // After a removal, the remaining rows are renumbered from 0 in list order.
                        closePop();
                        cashFlowParmasBeanList.remove(position);
                        for (int i = 0; i < cashFlowParmasBeanList.size(); i++) {
                            cashFlowParmasBeanList.get(i).setNum(i);
                        }
                        chashFlowAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_item:
                        // Tapping the row body outside its value cells only dismisses any open
                        // keypad.
                        closePop();
                        break;
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check acts only on the first back event, not on the auto-repeats sent
        // while the key is held.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 退出当前计算器
            if ("".equals(isFolat)) {
                finish();
                CalculatorActivityManager.getInstance().killActivity(this);
            } else {
                if (getCalcName().equals(isFolat)) {
                    //返回查题页
                    EventBus.getDefault().post(new CloseCalMain());
                    // A screenshot of this screen is posted only when ScreenUtils returns one.
                    Bitmap screenBitmap = ScreenUtils.getBitmap(this);
                    if (screenBitmap != null) {
                        EventBus.getDefault().post(new ScreenBitmapEvent(screenBitmap));
                    }
                    // Moves the whole task to the background instead of finishing, so this
                    // calculator stays alive; the zero transitions turn off the animation.
                    moveTaskToBack(true);
                    overridePendingTransition(0, 0);
                } else {
                    //关闭当前计算器
                    finish();
                    CalculatorActivityManager.getInstance().killActivity(this);
                }
            }
        }
        // Back is reported as handled; other keys go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_guess, R.id.mybar_iv_back, R.id.mybar_tv_menu, R.id.activity_cashflow, R.id.tv_i, R.id.iv_equal, R.id.iv_point_plus, R.id.iv_point_reduce, R.id.btn_replay, R.id.btn_add,})
    public void onClick(View view) {
        // Every click clears the row and field highlights before it is handled.
        clearBg();
        switch (view.getId()) {
            case R.id.btn_add:
                // The new row's number equals the current size, which matches the 0-based
                // numbering kept by delete. The true flag is given only when the list was empty.
                int size = cashFlowParmasBeanList.size();
                if (size == 0) {
                    cashFlowParmasBeanList.add(new CashFlowParmasBean(size, 0, 1, true));
                } else {
                    cashFlowParmasBeanList.add(new CashFlowParmasBean(size, 0, 1, false));
                }
                chashFlowAdapter.notifyDataSetChanged();
                break;

            case R.id.mybar_iv_back:
                if ("".equals(isFolat)) {
                    finish();
                    CalculatorActivityManager.getInstance().killActivity(this);
                } else {
                    if (getCalcName().equals(isFolat)) {
                        //返回查题页
                        EventBus.getDefault().post(new CloseCalMain());
                        Bitmap screenBitmap = ScreenUtils.getBitmap(this);
                        if (screenBitmap != null) {
                            EventBus.getDefault().post(new ScreenBitmapEvent(screenBitmap));
                        }
                        moveTaskToBack(true);
                        overridePendingTransition(0, 0);
                    } else {
                        //关闭当前计算器
                        finish();
                        CalculatorActivityManager.getInstance().killActivity(this);
                    }
                }

                break;
            case R.id.mybar_tv_menu:
                // Posts a close request on RxBus for listeners elsewhere, then finishes this
                // screen.
                BaseEvent baseEvent = new BaseEvent(BaseEvent.CLOSE_CALCULATOR, null);
                RxBus.getIntance().post(baseEvent);
                finish();
                break;
            case R.id.tv_i:
                tvI.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvI.getText().toString();
                mCurrentTv = tvI;
                // The rate field is the only input opened with the true flag. Its text keeps the
                // trailing % that onSetValue strips.
                mIsCurrentInput = true;
                mCurrentInputType = "2";
                showSmallCalcPop();
                break;
            case R.id.tv_guess:
                tvGuess.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvGuess.getText().toString();
                mCurrentTv = tvGuess;
                mIsCurrentInput = false;
                mCurrentInputType = "3";
                showSmallCalcPop();
                break;
            case R.id.iv_point_plus:
                // Clamped so scale stays within 0 to 4. setScale still runs at a limit and simply
                // redraws the same text.
                if (scale < 4) {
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
            case R.id.iv_equal:
                // The rate is converted from percent to a fraction, e.g. iValue 8 gives 0.08, and
                // NPV is computed over every row in the list.
                npvVale = CrashflowUtils.getNPV(MathExtendUtils.divide(iValue, 100), cashFlowParmasBeanList);
                tvNpv.setText(DecimalFormatUtils.DoubleFormat(npvVale, scale));
                // IRR starts from gessValue. A NaN result is shown as the literal "NaN%".
                // Otherwise the fraction is multiplied by 100 and suffixed with %, so 0.1234
                // becomes 12.34 before formatting.
                irrValue = CrashflowUtils.getIrr(gessValue, cashFlowParmasBeanList);
                if (Double.isNaN(irrValue)) {
                    tvIrr.setText("NaN%");
                } else {
                    String irProp = DecimalFormatUtils.DoubleFormat(MathExtendUtils.multiply(irrValue, 100), scale) + "%";
                    tvIrr.setText(irProp);
                }
                break;
            case R.id.btn_replay:
                // Resets the rate, the results and the guess to their starting values, and sets
                // every row to cfj 0 and nj 1. The rows themselves are kept, and setScale redraws
                // all fields and notifies the adapter.
                iValue = 0;
                irrValue = 0;
                npvVale = 0;
                gessValue = 0.1;
                for (int i = 0; i < cashFlowParmasBeanList.size(); i++) {
                    cashFlowParmasBeanList.get(i).setCfjValue(0);
                    cashFlowParmasBeanList.get(i).setNjValue(1);
                }
                setScale();
                break;
            case R.id.activity_cashflow:
                // Tapping the root background closes any open keypad and hides the spacer.
                closePop();
                break;

        }
    }

    /**
     * Reuses a single small keypad. It creates and shows the keypad the first time, retargets the
     * large keypad if that one is showing, and otherwise updates the small one and shows it if
     * hidden.
     */
    public void showSmallCalcPop() {
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(activityCashflow, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (bigCalcPop != null && bigCalcPop.isShowing()) {
                bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                // Returning here keeps the small keypad from opening over the large one, and it
                // also leaves the spacer size unchanged.
                return;
            }
            if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                smallCalcPop.showAtLocation(activityCashflow, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            }

        }
        if (empView != null) {
            int h = ScreenUtils.getScreenHeight(this);
            // Spacer height is 45% of the screen minus 50 dp. For example, a 2000 px screen where
            // 50 dp is 100 px gives 900 - 100 = 800 px.
            int px = (int) (h * 0.45) - DisplayUtil.dip2px(50);
            // Width is 0, so only the height takes up space.
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, px));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int h = ScreenUtils.getScreenHeight(this);
            int px = (int) (h * 0.45) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, px));
            // The spacer is added once, at the end of the root layout; later calls only resize and
            // show it.
            activityCashflow.addView(empView);
        }

    }


    @Override
    public void onBigClick() {
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
        }
        bigCalcPop.showAtLocation(activityCashflow, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (empView != null) {
            int h = ScreenUtils.getScreenHeight(this);
            // The large keypad uses 55% of the screen height minus 50 dp, e.g. 1100 - 100 = 1000
            // px on a 2000 px screen where 50 dp is 100 px.
            int px = (int) (h * 0.55) - DisplayUtil.dip2px(50);

            empView.setLayoutParams(new LinearLayout.LayoutParams(0, px));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int h = ScreenUtils.getScreenHeight(this);
            int px = (int) (h * 0.55) - DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, px));
            activityCashflow.addView(empView);
        }
    }

    @Override
    public void onSetValue(String value) {
        mCurrentString = value;
        if ("0".equals(mCurrentInputType)) {
            cashFlowParmasBeanList.get(mIndex).setCfjValue(Double.parseDouble(value));
            chashFlowAdapter.notifyDataSetChanged();
        } else if ("1".equals(mCurrentInputType)) {
            cashFlowParmasBeanList.get(mIndex).setNjValue(Double.parseDouble(value));
            chashFlowAdapter.notifyDataSetChanged();
        } else if ("2".equals(mCurrentInputType)) {
            // Drops the last character before parsing, so "5.5%" gives 5.5. The field is then
            // reformatted with the current scale and a % suffix.
            iValue = Double.parseDouble(value.substring(0, value.length() - 1));
            String iProp = DecimalFormatUtils.DoubleFormat(iValue, scale) + "%";
            mCurrentTv.setText(iProp);
        } else if ("3".equals(mCurrentInputType)) {
            // The guess is stored as entered, without dividing by 100, because it goes straight to
            // the IRR calculation.
            gessValue = Double.parseDouble(value);
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(value), scale));
        }
    }

    @Override
    public void onSmallClick() {
        showSmallCalcPop();
    }

    /**
     * Dismisses whichever keypads are showing and hides the spacer. It does nothing for a keypad
     * that was never created.
     */
    private void closePop() {
        if (smallCalcPop != null) {
            if (smallCalcPop.isShowing()) {
                smallCalcPop.dismiss();
            }
        }
        if (bigCalcPop != null) {
            if (bigCalcPop.isShowing()) {
                bigCalcPop.dismiss();
            }
        }
        if (empView != null) {
            empView.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes the new scale to the adapter and reformats the rate, IRR, NPV and guess from their
     * stored doubles. Because the doubles are kept, no precision is lost when the scale shrinks
     * and then grows again.
     */
    private void setScale() {
        chashFlowAdapter.setScale(scale);
        chashFlowAdapter.notifyDataSetChanged();
        tvI.setText(DecimalFormatUtils.DoubleFormat(iValue, scale) + "%");
        // IRR is stored as a fraction and shown in percent; NaN gets the literal text.
        if (Double.isNaN(irrValue)) {
            tvIrr.setText("NaN%");
        } else {
            tvIrr.setText(DecimalFormatUtils.DoubleFormat(MathExtendUtils.multiply(irrValue, 100), scale) + "%");
        }
        tvNpv.setText(DecimalFormatUtils.DoubleFormat(npvVale, scale));
        tvGuess.setText(DecimalFormatUtils.DoubleFormat(gessValue, scale));
    }

    /**
     * Resets every row's highlight to "0" and puts both input fields back on the normal
     * background.
     */
    private void clearBg() {
        for (int i = 0; i < cashFlowParmasBeanList.size(); i++) {
            cashFlowParmasBeanList.get(i).setBgSelect("0");
        }
        chashFlowAdapter.notifyDataSetChanged();
        tvI.setBackgroundResource(R.drawable.textview_normal_wihte);
        tvGuess.setBackgroundResource(R.drawable.textview_normal_wihte);
    }


    /**
     * Compared with the "is_float" preference to decide whether back sends the task to the
     * background.
     */
    public static String getCalcName() {
        return "CashflowActivity";
    }
}
