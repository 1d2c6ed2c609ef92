/*
 * Shows a statistics calculator with two fragment pages, chosen by two rows with selection icons
 * rather than by tabs. Taps on replay, point plus and point minus are posted as EventBus events
 * for subscribers to handle. The stored "is_float" preference is read in initBar and again in each
 * onResume, and it decides how the screen is left. When it is empty, the activity finishes and is
 * removed from CalculatorActivityManager. When it equals getCalcName(), the activity posts
 * CloseCalMain and a screen bitmap and moves the task to the back instead of finishing. Any other
 * value finishes normally.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.R;
import com.quamemex.fq.calculator.EventMessage.CloseCalMain;
import com.quamemex.fq.calculator.EventMessage.ClosePopCalcEvent;
import com.quamemex.fq.calculator.EventMessage.PointPlusEvent;
import com.quamemex.fq.calculator.EventMessage.PointReduceEvent;
import com.quamemex.fq.calculator.EventMessage.ReplayEvent;
import com.quamemex.fq.calculator.EventMessage.ScreenBitmapEvent;
import com.quamemex.fq.calculator.base.CalculatorActivityManager;
import com.quamemex.fq.calculator.base.CalculatorBaseActivity;
import com.quamemex.fq.calculator.fragment.OneYuanFragment;
import com.quamemex.fq.calculator.fragment.TwoYuanFragment;
import com.quamemex.fq.calculator.utils.ScreenUtils;
import com.quamemex.fq.calculator.utils.SharePreferencesUtil;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;

import org.greenrobot.eventbus.EventBus;

public class StatisticsActivity extends CalculatorBaseActivity {
    @BindView(R.id.mybar_tv_menu)
    TextView tvTitleRight;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.btn_replay)
    TextView btnReplay;
    @BindView(R.id.iv_point_reduce)
    View ivPointReduce;
    @BindView(R.id.iv_point_plus)
    View ivPointPlus;

    private OneYuanFragment oneYuanFragment;
    private TwoYuanFragment twoYuanFragment;
    private MyPagerAdapter myPagerAdapter;
    private String isFolat;    // 保存的 "is_float" 值，空表示未开启
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;

    public static void start(Context context) {
        Intent starter = new Intent(context, StatisticsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
    }


    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(myPagerAdapter);
    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("统计计算器");
        tvTitleRight.setText("返回题目");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_EA425A));

        // The cast assumes the value was stored as a String. The "" default makes a missing key
        // take the same path as an empty value.
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again here so that a value changed while this screen was in the background is used
        // by the next back press.
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
    }

    @Override
    protected void initListener() {

    }

    /**
     * 物理返回按钮监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits the handling to the first down event of a press, so holding
        // the key does not run the exit again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ("".equals(isFolat)) {   // 未打开分期锁屏
                finish();
                CalculatorActivityManager.getInstance().killActivity(this);
            } else {  // 打开了
                // Here this screen is the one named by the stored value, so it hides the task
                // instead of finishing.
                if (getCalcName().equals(isFolat)) {  // 锁屏的主页面
                    // Unlike the back-icon path, the hardware back key also removes
                    // CalculatorMainActivity from the manager before posting CloseCalMain.
                    CalculatorActivityManager.getInstance().killActivity(CalculatorMainActivity.class);
                    EventBus.getDefault().post(new CloseCalMain());
                    // The snapshot is taken before moveTaskToBack, while the screen is still
                    // visible. A null bitmap is skipped, so no ScreenBitmapEvent is sent without a
                    // bitmap.
                    Bitmap bitmap = ScreenUtils.getBitmap(this);
                    if (bitmap != null) {
                        EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));
                    }
                    // moveTaskToBack(true) sends the whole task behind other apps without
                    // destroying this activity. overridePendingTransition(0, 0) removes the
                    // transition animation.
                    moveTaskToBack(true);
                    overridePendingTransition(0, 0);
                } else {
                    finish();
                    CalculatorActivityManager.getInstance().killActivity(this);
                }
            }
        }
        // Returns true for every back-key event, including repeats, so the default back handling
        // never runs on top of the code above. All other keys go to super.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Seven ids share this handler, and it branches on the tapped view's id.
     */
    @OnClick({R.id.mybar_tv_menu, R.id.ll_one, R.id.ll_two, R.id.btn_replay, R.id.iv_point_plus, R.id.iv_point_reduce, R.id.mybar_iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // This mirrors onKeyDown for the empty and non-matching cases. In the matching case it
            // posts CloseCalMain without first removing CalculatorMainActivity from the manager.
            case R.id.mybar_iv_back:   // 判断是独立页面还是锁屏页面
                if ("".equals(isFolat)) {   // 未打开分期锁屏
                    finish();
                    CalculatorActivityManager.getInstance().killActivity(this);
                } else {  // 打开了
                    if (getCalcName().equals(isFolat)) {  // 锁屏的主页面
                        EventBus.getDefault().post(new CloseCalMain());
                        Bitmap bitmap = ScreenUtils.getBitmap(this);
                        if (bitmap != null) {
                            EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));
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
                BaseEvent tag = new BaseEvent(BaseEvent.CLOSE_CALCULATOR, null);
                RxBus.getIntance().post(tag);
                finish();
                break;
            case R.id.btn_replay:
                // These three buttons hold no logic of their own. They only post events for
                // subscribers such as the page fragments.
                EventBus.getDefault().post(new ReplayEvent());
                break;
            case R.id.iv_point_plus:
                EventBus.getDefault().post(new PointPlusEvent());
                break;
            case R.id.iv_point_reduce:
                EventBus.getDefault().post(new PointReduceEvent());
                break;
            case R.id.ll_one:
                // The two indicator icons are set only here and in the ll_two branch. The page
                // jump uses false, so the pager switches without a scroll animation.
                ivOne.setImageResource(R.mipmap.ic_selected);
                ivTwo.setImageResource(R.mipmap.ic_selected_no);
                vpContent.setCurrentItem(0, false);
                // Same event as a page switch in the tax screen, posted after the page changes.
                EventBus.getDefault().post(new ClosePopCalcEvent());
                break;
            case R.id.ll_two:
                ivTwo.setImageResource(R.mipmap.ic_selected);
                ivOne.setImageResource(R.mipmap.ic_selected_no);
                vpContent.setCurrentItem(1, false);
                EventBus.getDefault().post(new ClosePopCalcEvent());
                break;
            default:
                break;
        }
    }


    /**
     * 每种规则一个Fragment
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (oneYuanFragment == null) {
                    oneYuanFragment = OneYuanFragment.newInstance();
                }
                return oneYuanFragment;
            } else if (position == 1) {
                if (twoYuanFragment == null) {
                    TwoYuanFragment.newInstance();
                    twoYuanFragment = TwoYuanFragment.newInstance();
                }
                return twoYuanFragment;

            } else {
                // Not reached while getCount returns 2.
                return null;
            }
        }

        @Override
        public int getCount() {
            // This fixed count must match the two positions that getItem handles.
            return 2;
        }
    }

    /**
     * Returns a fixed string rather than the runtime class name, so renaming the class does not
     * change what the stored "is_float" value is compared against.
     */
    public static String getCalcName() {
        return "StatisticsActivity";
    }
}
