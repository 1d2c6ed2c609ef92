/*
 * Runs a date calculator screen that counts the days between a start and an end date. Both dates
 * start at the current moment, and each can be replaced through a wheel picker with year, month
 * and day columns. The equals button passes both dates to DateCalcUtils in normal mode or 360
 * mode, as chosen by two toggles. The "is_float" preference, held in isFolat, decides how the back
 * key and the back arrow leave the screen. If it is empty or names another calculator, the screen
 * finishes. If it equals getCalcName(), a screenshot is posted over EventBus and the task moves to
 * the background instead.
 */
package com.quamemex.fq.calculator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.quamemex.fq.calculator.calculateutils.DateCalcUtils;
import com.quamemex.fq.calculator.utils.ScreenUtils;
import com.quamemex.fq.calculator.utils.SharePreferencesUtil;
import com.quamemex.fq.calculator.utils.TimeUtils;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class DateActivity extends CalculatorBaseActivity {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rl_start_date)
    RelativeLayout rlStartDate;
    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.iv_normal)
    ImageView ivNormal;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.iv_360)
    ImageView iv360;
    @BindView(R.id.ll_360)
    LinearLayout ll360;
    @BindView(R.id.iv_equal)
    ImageView ivEqual;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.mybar_tv_menu)
    TextView tvTitleRight;


    /**
     * True selects DateCalcUtils.TYPE_NORMAL and false selects TYPE_360. Only the two toggle cases
     * in onClick change it, and they swap the two check images at the same moment, so the icons
     * follow the flag.
     */
    private boolean isNormal = true;
    /**
     * Set to the current moment in initView and later replaced, not mutated, by the picker
     * callbacks. Pressing equals before any pick therefore compares two moments taken a few
     * instructions apart.
     */
    private Date startDate; // 开始时间
    private Date endDate;   //结束时间

    /**
     * Value of the "is_float" preference, with "" when nothing is stored. It is compared with
     * getCalcName() to choose between finishing the screen and moving the task to the background.
     */
    private String isFolat;

    public static void start(Context context) {
        Intent starter = new Intent(context, DateActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id that DateActivity_ViewBinding looks up, because a
        // missing required view makes the binder throw.
        setContentView(R.layout.activity_date);
    }

    @Override
    protected void initView() {
        initBar();
        // Two separate Calendar.getInstance() calls give startDate and endDate distinct Date
        // objects, so replacing one never touches the other.
        startDate = Calendar.getInstance().getTime();
        endDate = Calendar.getInstance().getTime();
        tvStartDate.setText(TimeUtils.getTime(startDate.getTime(), TimeUtils.DATE_FORMAT_DATE));
        tvEndDate.setText(TimeUtils.getTime(Calendar.getInstance().getTime().getTime(), TimeUtils.DATE_FORMAT_DATE));
    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("日期计算器");
        tvTitleRight.setText("返回题目");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_EA425A));
        // Read here and read again in onResume, so the value used by the back handling reflects
        // the preference as of the latest return to the foreground.
        isFolat = (String) SharePreferencesUtil.getData(DateActivity.this, "is_float", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on every resume picks up a preference change made while this screen was
        // hidden, before the next back press uses it.
        isFolat = (String) SharePreferencesUtil.getData(DateActivity.this, "is_float", "");

        if (!"".equals(isFolat)) {
            if (getCalcName().equals(isFolat)) {

            }
        }
    }


    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {

    }


    /**
     * 重写返回键返回功能
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event acts, and repeats from a held key are ignored. The method
        // returns true for every back key, so no back event reaches the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // An empty preference takes the normal exit: the activity finishes and is also removed
            // from CalculatorActivityManager's record.
            if ("".equals(isFolat)) {
                //关闭自己
                finish();
                //关闭记录的界面
                CalculatorActivityManager.getInstance().killActivity(this);
            } else {
                // When the preference names this calculator, the screen is kept alive.
                // CalculatorMainActivity is closed through the manager, a screenshot is posted
                // only if ScreenUtils returned one, and moveTaskToBack(true) hides the whole task,
                // not just this activity.
                if (getCalcName().equals(isFolat)) {
                    CalculatorActivityManager.getInstance().killActivity(CalculatorMainActivity.class);
                    Bitmap bitmap = ScreenUtils.getBitmap(DateActivity.this);
                    if (bitmap != null) {
                        EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));
                    }
                    moveTaskToBack(true);
                    //去掉动画
                    overridePendingTransition(0, 0);
                } else {
                    //关闭自己
                    finish();
                    //关闭记录的界面
                    CalculatorActivityManager.getInstance().killActivity(this);
                }
            }

        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.mybar_iv_back, R.id.rl_start_date, R.id.rl_end_date, R.id.ll_normal, R.id.ll_360, R.id.iv_equal,R.id.mybar_tv_menu})
    public void onClick(View view) {
        clearBg();
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                if ("".equals(isFolat)) {
                    //关闭自己
                    finish();
                    //关闭记录的界面
                    CalculatorActivityManager.getInstance().killActivity(this);
                } else {
                    // This path matches the back-key path, except that it posts CloseCalMain over
                    // EventBus instead of closing CalculatorMainActivity directly through the
                    // manager.
                    if (getCalcName().equals(isFolat)) {
                        EventBus.getDefault().post(new CloseCalMain());
                        Bitmap bitmap = ScreenUtils.getBitmap(DateActivity.this);
                        if (bitmap != null) {
                            EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));
                        }
                        moveTaskToBack(true);
                        //去掉动画
                        overridePendingTransition(0, 0);
                    } else {
                        //关闭自己
                        finish();
                        //关闭记录的界面
                        CalculatorActivityManager.getInstance().killActivity(this);
                    }
                }

                break;
            case R.id.rl_start_date:
                rlStartDate.setBackgroundResource(R.drawable.textview_press);
                // The setType flags turn on only the year, month and day columns, so the user
                // picks a calendar date, and the callback stores that Date as the new start.
                TimePickerView pvTime = new TimePickerBuilder(DateActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        startDate = date;
                        tvStartDate.setText(TimeUtils.getTime(date.getTime(), TimeUtils.DATE_FORMAT_DATE));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setContentTextSize(22)
                        .isCenterLabel(false)
                        .isCyclic(true)//是否循环滚动
                        .build();
                // The picker opens on the current startDate. The Calendar reads the Date's time,
                // so the picker and the field share no object.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.rl_end_date:
                rlEndDate.setBackgroundResource(R.drawable.textview_press);

                // The end picker uses the same columns as the start picker plus the dialog colour
                // scheme. Where setCancelColor and setSubmitColor are called twice, the later
                // calls are the ones in effect.
                TimePickerView pvendTime = new TimePickerBuilder(DateActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        endDate = date;
                        tvEndDate.setText(TimeUtils.getTime(date.getTime(), TimeUtils.DATE_FORMAT_DATE));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setContentTextSize(22)
                        .isCenterLabel(false)
                        .isCyclic(true)//是否循环滚动

                        .setBgColor(getResources().getColor(R.color.color_dialog_bg))
                        .setTitleBgColor(getResources().getColor(R.color.color_dialog_bg))
                        .setCancelColor(getResources().getColor(R.color.text_color_666666))
                        .setSubmitColor(getResources().getColor(R.color.text_color_333333))
                        .setTextColorCenter(getResources().getColor(R.color.text_color_333333))
                        .setCancelColor(getResources().getColor(R.color.text_color_999999))
                        .setSubmitColor(getResources().getColor(R.color.text_color_333333))

                        .setDividerColor(getResources().getColor(R.color.color_split_F1F1F1))
                        .build();
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(endDate);
                pvendTime.setDate(endCalendar);
                pvendTime.show();
                break;
            case R.id.ll_normal:
                // The guard turns a tap on the option that is already selected into a no-op,
                // leaving the flag and the icons unchanged.
                if (!isNormal) {
                    isNormal = true;
                    ivNormal.setImageResource(R.mipmap.ic_selected);
                    iv360.setImageResource(R.mipmap.ic_selected_no);
                }
                break;
            case R.id.ll_360:
                if (isNormal) {
                    isNormal = false;
                    ivNormal.setImageResource(R.mipmap.ic_selected_no);
                    iv360.setImageResource(R.mipmap.ic_selected);
                }
                break;
            case R.id.iv_equal:
                // Both fields are set in initView and only replaced with picked dates, and the
                // toast shows if either is null at this point.
                if (startDate != null && endDate != null) {
                    calculateDateNums();
                } else {
                    ToastUtils.show("时间选择错误");
                }
                break;
            case R.id.mybar_tv_menu:
                // Posts CLOSE_CALCULATOR with a null payload on RxBus, then finishes. Unlike the
                // back paths, it ignores isFolat and the activity manager.
                RxBus.getIntance().post(new BaseEvent<>(BaseEvent.CLOSE_CALCULATOR, null));
                finish();
                break;
        }
    }


    /**
     * Public reset of both date rows to their normal background; onClick calls it before handling
     * any click.
     */
    public void clearBg() {
        rlEndDate.setBackgroundResource(R.drawable.textview_normal_cal);
        rlStartDate.setBackgroundResource(R.drawable.textview_normal_cal);
    }

    /**
     * Passes startDate first and endDate second to DateCalcUtils with the mode picked by isNormal.
     * The int is shown as plain decimal text, so a result of 30 appears as "30".
     */
    private void calculateDateNums() {
        if (isNormal) {
            //正常
            int days = DateCalcUtils.getDays(startDate, endDate, DateCalcUtils.TYPE_NORMAL);
            tvDays.setText(days + "");
        } else {
            //360
            int days = DateCalcUtils.getDays(startDate, endDate, DateCalcUtils.TYPE_360);
            tvDays.setText(days + "");
        }

    }

    /**
     * Key compared with the "is_float" preference. The stored value must equal this string exactly
     * for the background-exit paths to apply.
     */
    public static String getCalcName() {
        return "DateActivity";
    }

}
