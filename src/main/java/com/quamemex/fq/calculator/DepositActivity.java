/*
 * Hosts a deposit calculator as two swipeable tabs: "定期" served by RegularFragment and "活期" served
 * by CurrentFragment. MyPagerAdapter creates each fragment on first request and caches it in an
 * activity field. A NewSlidTablayout is linked to the ViewPager to draw the tab strip. Every page
 * change posts ClosePopCalcEvent on EventBus. The back arrow only finishes the screen, while the
 * right-hand title posts CLOSE_CALCULATOR on RxBus and then finishes.
 */
package com.quamemex.fq.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.R;
import com.quamemex.fq.calculator.EventMessage.ClosePopCalcEvent;
import com.quamemex.fq.calculator.base.CalculatorBaseActivity;
import com.quamemex.fq.calculator.fragment.CurrentFragment;
import com.quamemex.fq.calculator.fragment.RegularFragment;
import com.quamemex.fq.calculator.widgets.NewSlidTablayout;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

public class DepositActivity extends CalculatorBaseActivity {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;

    /**
     * Not bound by ButterKnife: initView fills it with findViewById, so it is unusable before
     * initView runs.
     */
    NewSlidTablayout tabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.mybar_tv_menu)
    TextView tvTitleRight;

    private MyPagerAdapter myPagerAdapter;

    private RegularFragment regularFragment;
    private CurrentFragment currentFragment;


    public static void start(Context context) {
        Intent starter = new Intent(context, DepositActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
    }

    @Override
    protected void initView() {
        initBar();
        tabs = new NewSlidTablayout(this);
        // The layout's R.id.tabs view is the instance configured and linked to the pager from here
        // on.
        tabs = findViewById(R.id.tabs);
        // Converts 16sp into pixels for the tab text size.
        tabs.setTextSize(DisplayUtil.sp2px(16));
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(myPagerAdapter);

        // Converts 4dp into pixels for the gap between pages; at a density of 2.0 this gives 8,
        // and the int cast drops any fraction.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics());
        vpContent.setPageMargin(size);
        // The adapter is installed before setViewPager, so the pager already has its two pages and
        // their titles when the tab strip is linked.
        tabs.setViewPager(vpContent);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs closes any popup calculator that EventBus subscribers have open,
                // so it does not stay over the other tab.
                EventBus.getDefault().post(new ClosePopCalcEvent());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("存款计算器");
        tvTitleRight.setText("返回题目");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_EA425A));
    }

    @Override
    protected void findView() {
        
    }

    @Override
    protected void initListener() {

    }

    /**
     * An inner, non-static class, so getItem can read and fill the activity's two fragment fields.
     * TITLES sets both the page count and the tab labels.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        private final String[] TITLES = {"定期", "活期"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 and 1 each create their fragment once and return the cached one
            // afterwards. getCount limits positions to 0 and 1, so the final null is not reached
            // through the adapter.
            if (position == 0) {
                if (regularFragment == null) {
                    regularFragment = RegularFragment.newInstance();
                }
                return regularFragment;
            } else if (position == 1) {
                if (currentFragment == null) {
                    currentFragment = CurrentFragment.newInstance();
                }
                return currentFragment;
            }
            return null;
        }
    }


    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                break;
            case R.id.mybar_tv_menu:
                RxBus.getIntance().post(new BaseEvent<>(BaseEvent.CLOSE_CALCULATOR, null));
                finish();
                break;
        }
    }

}
