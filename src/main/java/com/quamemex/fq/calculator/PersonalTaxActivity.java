/*
 * Shows a personal tax calculator screen with two pages, monthly salary and annual bonus, switched
 * through a ViewPager and a sliding tab strip. onCreate sets the layout. initView uses the bound
 * fields to set up the title bar, build the pager adapter and link the tabs to the pager. The
 * adapter keeps one fragment per page in this activity's fields. Each page switch posts
 * ClosePopCalcEvent on EventBus. The title-bar menu text posts CLOSE_CALCULATOR on RxBus before
 * finishing, while the back icon only finishes.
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
import com.quamemex.fq.calculator.fragment.AnnualBonusFragment;
import com.quamemex.fq.calculator.fragment.MonthlyPayFragment;
import com.quamemex.fq.calculator.widgets.NewSlidTablayout;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

public class PersonalTaxActivity extends CalculatorBaseActivity {
    @BindView(R.id.mybar_tv_menu)
    TextView tvTitleRight;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.tabs)
    NewSlidTablayout tabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private MonthlyPayFragment monthlyPayFragment;
    private AnnualBonusFragment annualBonusFragment;
    private MyPagerAdapter myPagerAdapter;

    /**
     * Uses a bare Intent with no extras, so the screen always opens on the pager's first page, the
     * monthly salary page.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PersonalTaxActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_tax);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // The tab strip takes its text size in pixels, so 16sp is converted with DisplayUtil
        // first.
        tabs.setTextSize(DisplayUtil.sp2px(16));
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(myPagerAdapter);
        // Converts 4dp to pixels using the screen density, for example 8 px at density 2.0. The
        // result is the gap shown between pages while swiping.
        int widthPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.getResources().getDisplayMetrics());
        vpContent.setPageMargin(widthPixels);
        // The link is made after setAdapter, so the pager already has both pages and their titles
        // when the strip is attached.
        tabs.setViewPager(vpContent);
        // Only page selection does anything here. Each switch, whether by tapping a tab or by
        // swiping, posts ClosePopCalcEvent to EventBus subscribers.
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
        mybarTvTitle.setText("个税计算器");
        tvTitleRight.setText("返回题目");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_EA425A));
    }


    /**
     * Both title-bar ids come into this one handler, which tells them apart by view id.
     */
    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_tv_menu:
                // CLOSE_CALCULATOR is posted with null data before finish, so RxBus listeners
                // outside this screen receive it even though this activity closes.
                BaseEvent tag = new BaseEvent(BaseEvent.CLOSE_CALCULATOR, null);
                RxBus.getIntance().post(tag);
                finish();
                break;
            case R.id.mybar_iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {

    }


    /**
     * TAB的适配器
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Tab titles listed in page order. getCount uses the array length, so adding a title also
         * adds a page, and getItem would then need a matching branch.
         */
        private final String[] TITLES = {"月薪", "年终奖"};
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
            if (position == 0) {  // 月薪
                if (monthlyPayFragment == null) {
                    monthlyPayFragment = MonthlyPayFragment.newInstance();
                }
                return monthlyPayFragment;
            } else if (position == 1) {  // 年终奖
                if (annualBonusFragment == null) {
                    annualBonusFragment = AnnualBonusFragment.newInstance();
                }
                return annualBonusFragment;
            } else  {
                // Not reached while getCount returns 2.
                return null;
            }
        }
    }
}
