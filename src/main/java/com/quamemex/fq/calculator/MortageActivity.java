/*
 * Hosts a three-tab mortgage calculator. MyPagerAdapter feeds a ViewPager with two
 * BusinessLoanFragment instances, created with "0" and "1", and one CombinationFragment, and
 * NewSlidTablayout is linked to that pager. Each page selection posts a ClosePopCalcEvent on the
 * default EventBus. The title bar has a back arrow that only finishes, and a right-hand menu text
 * that first posts a CLOSE_CALCULATOR event on RxBus and then finishes. The fragments are cached
 * in activity fields, so the adapter hands back the same object for a position each time it is
 * asked.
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
import com.quamemex.fq.calculator.fragment.BusinessLoanFragment;
import com.quamemex.fq.calculator.fragment.CombinationFragment;
import com.quamemex.fq.calculator.widgets.NewSlidTablayout;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

public class MortageActivity extends CalculatorBaseActivity {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.tabs)
    NewSlidTablayout tabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.mybar_tv_menu)
    TextView tvTitleRight;
    //商业
    private BusinessLoanFragment businessLoanFragment;
    //公积金
    private BusinessLoanFragment businessLoanFragment1;
    //组合贷款
    private CombinationFragment combinationFragment;
    /**
     * Created in initView and attached to vpContent; it reads and fills the three fragment fields
     * above.
     */
    private MyPagerAdapter myPagerAdapter;


    public static void start(Context context) {
        Intent starter = new Intent(context, MortageActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mortage);

    }


    @Override
    protected void findView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        initBar();
        // 16 sp is converted to pixels through DisplayUtil before it is given to the tab layout,
        // which takes the size in pixels here.
        tabs.setTextSize(DisplayUtil.sp2px(16));
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(myPagerAdapter);


        // Converts 4 dp to pixels with the current display density and truncates to int. At
        // density 2.625 that is 10.5, stored as 10 px, and it becomes the gap between adjacent
        // pages.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        vpContent.setPageMargin(pageMargin);
        // The pager already has its adapter at this point, so its three pages exist when the tab
        // layout is linked to it.
        tabs.setViewPager(vpContent);

        // Only onPageSelected does work. Scroll progress and scroll state changes are ignored, so
        // one event is posted per page change rather than per frame of a swipe.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new ClosePopCalcEvent());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("房贷计算器");
        tvTitleRight.setText("返回题目");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_EA425A));
    }


    /**
     * Both title-bar views route here. The menu text posts a BaseEvent of type CLOSE_CALCULATOR
     * with a null payload before calling finish, so RxBus subscribers get it while this activity
     * still exists.
     */
    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mybar_iv_back) {
            finish();
        } else if (id == R.id.mybar_tv_menu) {
            BaseEvent<Void> voidBaseEvent = new BaseEvent<>(BaseEvent.CLOSE_CALCULATOR, null);
            RxBus.getIntance().post(voidBaseEvent);
            finish();
        }
    }


    /**
     * FragmentPagerAdapter asks getItem only when its FragmentManager has no fragment for that
     * position yet. The lazy fields also keep one instance per position for the life of this
     * activity.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The array length sets the page count, and its order must match the switch cases in
         * getItem: index 0 is the first BusinessLoanFragment, 1 the second, and 2 the
         * CombinationFragment.
         */
        private final String[] TITLES = {"商业贷款", "公积金贷款", "组合贷款"};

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
            switch (position) {
                case 0:
                    if (businessLoanFragment == null) {
                        // Positions 0 and 1 share one fragment class and differ only in the string
                        // passed to newInstance, "0" here and "1" below.
                        businessLoanFragment = BusinessLoanFragment.newInstance("0");
                    }
                    return businessLoanFragment;

                case 1:
                    if (businessLoanFragment1 == null) {
                        businessLoanFragment1 = BusinessLoanFragment.newInstance("1");
                    }
                    return businessLoanFragment1;

                case 2:
                    if (combinationFragment == null) {
                        combinationFragment = CombinationFragment.newInstance();
                    }
                    return combinationFragment;
            }

            // Reached only for positions outside 0 to 2, which getCount, fixed at 3, never lets
            // the pager request.
            return null;
        }
    }
}
