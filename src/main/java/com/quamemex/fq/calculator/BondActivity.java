/*
 * Runs a bond calculator screen that works in two directions: it finds a bond's price from a
 * yield, or a yield from a price. Taps on an input field remember which field is active and open a
 * small or large keypad popup. The popup's onSetValue callback writes the parsed number into both
 * the shared BondBean and the field's text. The equals buttons check the BondBean and pass it to
 * BondUtils.calc, then format the results with the current number of decimal places. A spacer view
 * is added under the content while a popup is open, so the page can scroll above it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quamemex.fq.R;
import com.quamemex.fq.calculator.EventMessage.CloseCalMain;
import com.quamemex.fq.calculator.EventMessage.ScreenBitmapEvent;
import com.quamemex.fq.calculator.base.CalculatorActivityManager;
import com.quamemex.fq.calculator.base.CalculatorBaseActivity;
import com.quamemex.fq.calculator.bean.BondBean;
import com.quamemex.fq.calculator.calculateutils.BondUtils;
import com.quamemex.fq.calculator.calculateutils.DateCalcUtils;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;
import com.quamemex.fq.calculator.utils.MathExtendUtils;
import com.quamemex.fq.calculator.utils.ScreenUtils;
import com.quamemex.fq.calculator.utils.SharePreferencesUtil;
import com.quamemex.fq.calculator.utils.TimeUtils;
import com.quamemex.fq.calculator.widgets.BigCalcPop;
import com.quamemex.fq.calculator.widgets.SmallCalcPop;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity listens to both keypad popups: the small one can ask for the large one, the large
 * one can ask for the small one, and either one reports entered values back through onSetValue.
 */
public class BondActivity extends CalculatorBaseActivity implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {

    @BindView(R.id.ll_content)
    LinearLayout svContent;
    @BindView(R.id.activity_bond)
    LinearLayout activityBond;
    /**
     * Each popup is created lazily on first use and then reused, with setTextView loading the
     * current field into it.
     */
    private BigCalcPop bigCalcPop;
    private SmallCalcPop smallCalcPop;
    /**
     * Holds the active field's text when a popup opens, and is replaced by each value the popup
     * returns.
     */
    private String mCurrentString;
    @BindView(R.id.tv_redemption_price)
    TextView tvRedemptionPrice;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView tvTitleRight;
    @BindView(R.id.tv_coupon_rate)
    TextView tvCouponRate;
    @BindView(R.id.tv_return_rate)
    TextView tvReturnRate;
    @BindView(R.id.tv_bond_price)
    TextView tvBondPrice;
    @BindView(R.id.tv_bond_npv)
    TextView tvBondNpv;
    @BindView(R.id.tv_buying_day)
    TextView tvBuyingDay;
    @BindView(R.id.rl_buying_day)
    RelativeLayout rlBuyingDay;
    @BindView(R.id.tv_selling_day)
    TextView tvSellingDay;
    @BindView(R.id.rl_selling_day)
    RelativeLayout rlSellingDay;
    /**
     * Kept in step with the BondBean start and end dates, because the equals buttons compare these
     * two fields and not the bean.
     */
    private Date buyingDay, sellingDay;
    /**
     * The TextView that onSetValue writes into; it is only set when a field is tapped, so a value
     * callback needs a field to have been tapped first.
     */
    private TextView mCurrentTv;
    /**
     * True for the coupon rate and return rate fields. These show a trailing percent sign, so
     * their keypad strings carry a one-character suffix that onSetValue strips before parsing.
     */
    private boolean mIsCurrentInput = false;
    /**
     * Number of decimal places used for every displayed value; the point buttons keep it between 0
     * and 8.
     */
    private int scale = 2;
    /**
     * One of "rp", "cr", "rr" or "bp", or empty before any field is tapped; onSetValue uses it to
     * choose which BondBean setter gets the value.
     */
    private String mCurrentType = "";
    /**
     * Bottom spacer added to the root layout once, then resized or hidden so content can scroll
     * clear of an open popup.
     */
    private View empView;
    /**
     * Launches this screen with a plain explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BondActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bond);
    }

    @Override
    protected void findView() {

    }

    private boolean isNormal = true;
    private double redemptionPrice = 100f;
    private double couponRate = 0;
    private double returnRate = 0;
    private double bondPrice = 0;

    /**
     * The one model object that holds every input and result; btn_replay replaces it with a fresh
     * instance.
     */
    private BondBean bondBean = new BondBean();

    /**
     * Sets both dates to the current moment, shows them formatted as dates, and copies them into
     * the bean so the fields and the bean start out equal.
     */
    @Override
    protected void initView() {
        initBar();
        buyingDay = Calendar.getInstance().getTime();
        sellingDay = Calendar.getInstance().getTime();

        tvBuyingDay.setText(TimeUtils.getTime(buyingDay.getTime(), TimeUtils.DATE_FORMAT_DATE));
        tvSellingDay.setText(TimeUtils.getTime(sellingDay.getTime(), TimeUtils.DATE_FORMAT_DATE));

        bondBean.setStart(buyingDay);
        bondBean.setEnd(sellingDay);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Besides the title bar, reads the "is_float" preference. The back key and the back icon use
     * it to choose between finishing and moving the task to the background.
     */
    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("债券计算器");
        tvTitleRight.setText("返回题目");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_EA425A));

        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");

    }

    /**
     * Cached "is_float" preference value: empty, this screen's name, or something else. Read in
     * initBar and again in each onResume so it follows changes made while paused.
     */
    private String isFolat;

    @Override
    protected void onResume() {
        super.onResume();
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");

    }

    /**
     * Only the first back-key event is acted on; auto-repeats (repeat count above 0) fall through
     * to the return without closing anything twice.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // An empty preference means normal navigation: the screen finishes and is removed from
            // the activity manager.
            if ("".equals(isFolat)) {
                finish();
                CalculatorActivityManager.getInstance().killActivity(this);
            } else if (getCalcName().equals(isFolat)) {
                CalculatorActivityManager.getInstance().killActivity(CalculatorMainActivity.class);
                Bitmap bp = ScreenUtils.getBitmap(this);
                if (bp != null) {
                    EventBus.getDefault().post(new ScreenBitmapEvent(bp));
                }
                moveTaskToBack(true);
                overridePendingTransition(0, 0);
            } else {
                finish();
                CalculatorActivityManager.getInstance().killActivity(this);
            }
        }
        // Back key events are reported as handled. Other keys go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Fixed name that is compared with the "is_float" preference in the back handlers.
     */
    public static String getCalcName() {
        return "BondActivity";
    }

    /**
     * Shared click handler for every bound control. Each click first resets all field backgrounds,
     * so only the tapped control ends up highlighted.
     */
    @OnClick({R.id.iv_point_plus, R.id.iv_point_reduce, R.id.iv_bp_equal, R.id.iv_rr_equal, R.id.ll_1, R.id.ll_2, R.id.ll_4, R.id.ll_12, R.id.tv_coupon_rate, R.id.ll_normal, R.id.ll_360, R.id.btn_replay, R.id.rl_buying_day, R.id.rl_selling_day,
            R.id.tv_redemption_price, R.id.tv_return_rate, R.id.tv_bond_price, R.id.activity_bond, R.id.ll_content, R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void onClick(View view) {
        clearBg();
        switch (view.getId()) {
            case R.id.activity_bond:
                clossCalcPop();
                break;
            case R.id.ll_content:
                clossCalcPop();
                break;
            // Each input-field case records the field's text, view, percent flag and type code
            // before showing the keypad, because showSmallCalcPop and onSetValue read these
            // fields.
            case R.id.tv_redemption_price:
                //赎回价格
                tvRedemptionPrice.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvRedemptionPrice.getText().toString();
                mCurrentTv = tvRedemptionPrice;
                mIsCurrentInput = false;
                mCurrentType = "rp";
                showSmallCalcPop();
                break;
            case R.id.tv_coupon_rate:
                tvCouponRate.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCouponRate.getText().toString();
                mCurrentTv = tvCouponRate;
                mIsCurrentInput = true;
                mCurrentType = "cr";
                showSmallCalcPop();
                break;
            case R.id.tv_return_rate:
                tvReturnRate.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvReturnRate.getText().toString();
                mCurrentTv = tvReturnRate;
                mIsCurrentInput = true;
                mCurrentType = "rr";
                showSmallCalcPop();
                break;
            case R.id.tv_bond_price:
                tvBondPrice.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvBondPrice.getText().toString();
                mCurrentTv = tvBondPrice;
                mIsCurrentInput = false;
                mCurrentType = "bp";
                showSmallCalcPop();
                break;
            // Both date rows open the same picker; the argument 1 or 2 picks which date the result
            // is written to.
            case R.id.rl_buying_day:
                //买入日期
                rlBuyingDay.setBackgroundResource(R.drawable.textview_press);
                showTimePop(1);
                break;
            case R.id.rl_selling_day:
                //卖出日期
                rlSellingDay.setBackgroundResource(R.drawable.textview_press);
                showTimePop(2);
                break;
            case R.id.iv_bp_equal:
                //由收益率求债券价格
                if (bondBean.getPrices() < 1) {
                    ToastUtils.show("赎回价格必须>=1");
                    return;
                }
                if (buyingDay.getTime() >= sellingDay.getTime()) {
                    ToastUtils.show("卖出日期必须大于买入日期");
                    return;
                }

                // Mode 2 fills in bondPrice and npv on the bean, which are then formatted at the
                // current scale.
                BondUtils.calc(bondBean, 2);
                tvBondPrice.setText(DecimalFormatUtils.DoubleFormat(bondBean.getBondPrice(), scale));
                tvBondNpv.setText(DecimalFormatUtils.DoubleFormat(bondBean.getNpv(), scale));
                break;
            case R.id.iv_rr_equal:
                //由债券价格求收益率
                if (bondBean.getPrices() < 1) {
                    ToastUtils.show("赎回价格必须>=1");
                    return;
                }
                if (buyingDay.getTime() >= sellingDay.getTime()) {
                    ToastUtils.show("卖出日期必须大于买入日期");
                    return;
                }
                // Solving for yield also needs a positive bond price, so a price of 0 is rejected
                // here.
                if (bondBean.getBondPrice() <= 0) {
                    ToastUtils.show("债券价格必须>0");
                    return;
                }
                BondUtils.calc(bondBean, 1);
                // The bean holds the yield as a fraction, so it is multiplied by 100 for display.
                // For example, 0.0425 shows as "4.25%" at scale 2.
                double y = MathExtendUtils.multiply(bondBean.getY(), 100);
                tvReturnRate.setText(DecimalFormatUtils.DoubleFormat(y, scale) + "%");
                tvBondNpv.setText(DecimalFormatUtils.DoubleFormat(bondBean.getNpv(), scale));
                break;
            // Payment frequency options: each stores its count (1, 2, 4 or 12 per year) on the
            // bean and updates all four radio icons so only one shows as selected.
            case R.id.ll_1:
                bondBean.setCount(1);
                iv1.setImageResource(R.mipmap.ic_selected);
                iv2.setImageResource(R.mipmap.ic_selected_no);
                iv4.setImageResource(R.mipmap.ic_selected_no);
                iv12.setImageResource(R.mipmap.ic_selected_no);
                break;
            case R.id.ll_2:
                bondBean.setCount(2);
                iv1.setImageResource(R.mipmap.ic_selected_no);
                iv2.setImageResource(R.mipmap.ic_selected);
                iv4.setImageResource(R.mipmap.ic_selected_no);
                iv12.setImageResource(R.mipmap.ic_selected_no);
                break;
            case R.id.ll_4:
                bondBean.setCount(4);
                iv1.setImageResource(R.mipmap.ic_selected_no);
                iv2.setImageResource(R.mipmap.ic_selected_no);
                iv4.setImageResource(R.mipmap.ic_selected);
                iv12.setImageResource(R.mipmap.ic_selected_no);
                break;
            case R.id.ll_12:
                bondBean.setCount(12);
                iv1.setImageResource(R.mipmap.ic_selected_no);
                iv2.setImageResource(R.mipmap.ic_selected_no);
                iv4.setImageResource(R.mipmap.ic_selected_no);
                iv12.setImageResource(R.mipmap.ic_selected);
                break;
            // Day-count basis choice between DateCalcUtils.TYPE_NORMAL and TYPE_360, mirrored by
            // the two icons.
            case R.id.ll_normal:
                bondBean.setType(DateCalcUtils.TYPE_NORMAL);
                ivNormal.setImageResource(R.mipmap.ic_selected);
                iv360.setImageResource(R.mipmap.ic_selected_no);
                break;
            case R.id.ll_360:
                bondBean.setType(DateCalcUtils.TYPE_360);
                ivNormal.setImageResource(R.mipmap.ic_selected_no);
                iv360.setImageResource(R.mipmap.ic_selected);
                break;
            // Reset: a new bean, both dates set back to now, icons set to frequency 2 and normal
            // day count, then setScale redraws every field from the new bean.
            case R.id.btn_replay:
                bondBean = new BondBean();
                buyingDay = Calendar.getInstance().getTime();
                sellingDay = Calendar.getInstance().getTime();

                tvBuyingDay.setText(TimeUtils.getTime(buyingDay.getTime(), TimeUtils.DATE_FORMAT_DATE));
                tvSellingDay.setText(TimeUtils.getTime(sellingDay.getTime(), TimeUtils.DATE_FORMAT_DATE));

                bondBean.setStart(buyingDay);
                bondBean.setEnd(sellingDay);

                iv1.setImageResource(R.mipmap.ic_selected_no);
                iv2.setImageResource(R.mipmap.ic_selected);
                iv4.setImageResource(R.mipmap.ic_selected_no);
                iv12.setImageResource(R.mipmap.ic_selected_no);
                ivNormal.setImageResource(R.mipmap.ic_selected);
                iv360.setImageResource(R.mipmap.ic_selected_no);
                setScale();
                break;
            // Mirrors the back-key logic, except the matching-name branch posts CloseCalMain on
            // EventBus rather than killing the main activity directly.
            case R.id.mybar_iv_back:
                if ("".equals(isFolat)) {
                    finish();
                    CalculatorActivityManager.getInstance().killActivity(this);
                } else if (getCalcName().equals(isFolat)) {
                    EventBus.getDefault().post(new CloseCalMain());
                    Bitmap bp = ScreenUtils.getBitmap(this);
                    if (bp != null) {
                        EventBus.getDefault().post(new ScreenBitmapEvent(bp));
                    }
                    moveTaskToBack(true);
                    overridePendingTransition(0, 0);
                } else {
                    finish();
                    CalculatorActivityManager.getInstance().killActivity(this);
                }
                break;
            // Posts CLOSE_CALCULATOR on the app's RxBus and finishes this screen.
            case R.id.mybar_tv_menu:
                //发送事件并关闭计算器
                BaseEvent event = new BaseEvent(BaseEvent.CLOSE_CALCULATOR, null);
                RxBus.getIntance().post(event);
                finish();
                break;
            case R.id.iv_point_plus:
                // Both point buttons call setScale even when the limit blocks the change, so the
                // fields are always redrawn from the bean.
                if (scale < 8) {
                    scale = scale + 1;
                }
                setScale();
                break;
            case R.id.iv_point_reduce:
                if (scale > 0) {
                    scale = scale - 1;
                }
                setScale();
                break;
            default:
                break;
        }
    }

    @BindView(R.id.iv_bp_equal)
    ImageView ivBpEqual;
    @BindView(R.id.iv_rr_equal)
    ImageView ivRrEqual;
    @BindView(R.id.iv_normal)
    ImageView ivNormal;
    @BindView(R.id.iv_360)
    ImageView iv360;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_12)
    ImageView iv12;
    @BindView(R.id.iv_point_plus)
    View ivPointPlus;
    @BindView(R.id.iv_point_reduce)
    View ivPointReduce;
    @BindView(R.id.btn_replay)
    TextView btnReplay;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_360)
    LinearLayout ll360;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_12)
    LinearLayout ll12;

    /**
     * Resets the six highlightable fields to their normal background; onClick calls it before
     * applying a new highlight.
     */
    public void clearBg() {
        rlSellingDay.setBackgroundResource(R.drawable.textview_normal_cal);
        rlBuyingDay.setBackgroundResource(R.drawable.textview_normal_cal);
        tvRedemptionPrice.setBackgroundResource(R.drawable.textview_normal_cal);
        tvReturnRate.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCouponRate.setBackgroundResource(R.drawable.textview_normal_cal);
        tvBondPrice.setBackgroundResource(R.drawable.textview_normal_cal);
    }

    /**
     * Shows the small keypad, or reloads it. If the large keypad is open, the new field goes to
     * the large keypad instead, and the method returns without resizing the spacer.
     */
    public void showSmallCalcPop() {
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            //设置Popwindow显示位置
            smallCalcPop.showAtLocation(activityBond, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (bigCalcPop != null && bigCalcPop.isShowing()) {
                bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                return;
            }
            // A hidden small popup is reloaded and shown again; a visible one only gets the new
            // field's text.
            if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                //设置Popwindow显示位置
                smallCalcPop.showAtLocation(activityBond, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            }
        }
        // The spacer is 45% of the screen height minus 50dp. For example, on a 2000px screen where
        // dip2px(50) returns 150, that gives 900 − 150 = 750px.
        if (empView != null) {//计算滚动区域，弹起后底部预留内容外移动范围
            int height = (int) (ScreenUtils.getScreenHeight(this) * 0.45);//小的弹窗和大的弹窗预留高度
            int height_screen = DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height - height_screen));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int height = (int) (ScreenUtils.getScreenHeight(this) * 0.45);
            int height_screen = DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height - height_screen));
            activityBond.addView(empView);
        }
    }

    /**
     * Called by the small popup to open the large keypad, which is loaded with the same field
     * state and shown at the bottom of the root layout.
     */
    @Override
    public void onBigClick() {
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
        }
        bigCalcPop.showAtLocation(activityBond, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Same spacer rule as the small keypad but at 55%: on a 2000px screen with a 150px margin,
        // 1100 − 150 = 950px.
        if (empView != null) {//计算滚动区域，弹起后底部预留内容外移动范围
            int height = (int) (ScreenUtils.getScreenHeight(this) * 0.55);//小的弹窗和大的弹窗预留高度
            int height_screen = DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height - height_screen));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int height = (int) (ScreenUtils.getScreenHeight(this) * 0.55);
            int height_screen = DisplayUtil.dip2px(50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, height - height_screen));
            activityBond.addView(empView);
        }
    }

    /**
     * Receives each keypad value as a string. The active type code picks the bean setter, and then
     * the active field is redrawn at the current scale. Any string that Double.parseDouble rejects
     * throws NumberFormatException.
     */
    @Override
    public void onSetValue(String valueString) {
        mCurrentString = valueString;
        if ("rp".equals(mCurrentType)) {//赎回价格
            bondBean.setPrices(Double.parseDouble(valueString));
        } else if ("cr".equals(mCurrentType)) {//票面利率
            // Percent strings lose their last character and are divided by 100 before storing. For
            // example, "5%" is parsed as 5 and stored as 0.05.
            double cr = MathExtendUtils.divide(Double.parseDouble(valueString.substring(0, valueString.length() - 1)), 100);
            bondBean.setR(cr);
        } else if ("rr".equals(mCurrentType)) {//债券收益率
            double rr = MathExtendUtils.divide(Double.parseDouble(valueString.substring(0, valueString.length() - 1)), 100);
            bondBean.setY(rr);
        } else if ("bp".equals(mCurrentType)) {//债券价格
            bondBean.setBondPrice(Double.parseDouble(valueString));
        }
        // Display uses the unrounded string, reformatted to scale decimals, with the percent sign
        // added back for rate fields.
        if (mIsCurrentInput) {
            double value = Double.parseDouble(valueString.substring(0, valueString.length() - 1));
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(value, scale) + "%");
        } else {
            double value = Double.parseDouble(valueString);
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(value, scale));
        }
    }

    /**
     * Called by the large popup to return to the small keypad, which reuses the same state.
     */
    @Override
    public void onSmallClick() {
        showSmallCalcPop();
    }

    /**
     * Closes any keypad first, then builds a year-month-day picker. The choice is written to both
     * the date field and the bean so the validation and the calculation see the same date.
     */
    private void showTimePop(final int type) {
        clossCalcPop();
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == 1) {
                    buyingDay = date;
                    bondBean.setStart(date);
                    tvBuyingDay.setText(TimeUtils.getTime(date.getTime(), TimeUtils.DATE_FORMAT_DATE));
                } else {
                    sellingDay = date;
                    bondBean.setEnd(date);
                    tvSellingDay.setText(TimeUtils.getTime(date.getTime(), TimeUtils.DATE_FORMAT_DATE));
                }

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(22)
                .isCenterLabel(false)
                .isCyclic(true)
                .setBgColor(getResources().getColor(R.color.color_dialog_bg))
                .setTitleBgColor(getResources().getColor(R.color.color_dialog_bg))
                .setCancelColor(getResources().getColor(R.color.text_color_666666))
                .setSubmitColor(getResources().getColor(R.color.text_color_333333))
                .setTextColorCenter(getResources().getColor(R.color.text_color_333333))
                .setCancelColor(getResources().getColor(R.color.text_color_999999))
                .setSubmitColor(getResources().getColor(R.color.text_color_333333))
                .setDividerColor(getResources().getColor(R.color.color_split_F1F1F1))
                .build();
        // The picker opens on the buying date for both rows.
        Calendar clendar = Calendar.getInstance();
        clendar.setTime(buyingDay);
        pvTime.setDate(clendar);
        pvTime.show();
    }

    /**
     * Dismisses whichever keypads are visible and hides the spacer while leaving it in the layout,
     * so later popups only resize it.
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
     * Redraws every value field from the bean at the current scale, turning stored fractions back
     * into percentages. For example, a rate of 0.035 shows as "3.500%" at scale 3.
     */
    private void setScale() {
        tvRedemptionPrice.setText(DecimalFormatUtils.DoubleFormat(bondBean.getPrices(), scale));

        double cr = MathExtendUtils.multiply(bondBean.getR(), 100);
        tvCouponRate.setText(DecimalFormatUtils.DoubleFormat(cr, scale) + "%");

        double rr = MathExtendUtils.multiply(bondBean.getY(), 100);
        tvReturnRate.setText(DecimalFormatUtils.DoubleFormat(rr, scale) + "%");

        tvBondPrice.setText(DecimalFormatUtils.DoubleFormat(bondBean.getBondPrice(), scale));
        tvBondNpv.setText(DecimalFormatUtils.DoubleFormat(bondBean.getNpv(), scale));
    }

}
