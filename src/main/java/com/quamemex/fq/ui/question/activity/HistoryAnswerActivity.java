/*
 * Shows a course's answer history as two pager tabs. MyPagerAdapter builds HistoryAnswerFragment
 * for position 0 and HistoryUnCompleteAnswerFragment for position 1 on demand, each with the
 * injected courseId. It caches both in fields, so onRestart can call refreshData on whichever one
 * is showing. Choosing a tab bolds only that tab's title. Leaving by back posts
 * REFRESH_QUESTION_LIB on RxBus.
 */
package com.quamemex.fq.ui.question.activity;

import android.text.TextPaint;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.ui.question.fragment.HistoryAnswerFragment;
import com.quamemex.fq.ui.question.fragment.HistoryUnCompleteAnswerFragment;
import com.quamemex.fq.widget.MySlidingTablayout;

public class HistoryAnswerActivity extends BaseActivity {

    /**
     * The length of TITLES sets the page count and bounds the title-styling loop. Its order must
     * match the positions in getItem: index 0 is the submitted records and index 1 is the
     * temporarily saved ones.
     */
    private final String[] TITLES = {"交卷记录",
            "暂存记录"
    };
    @BindView(R.id.slide_tab)
    MySlidingTablayout slideTab;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.view_back)
    View back;
    private MyPagerAdapter myPagerAdapter;

    private Fragment mHistoryAnswerFragment;
    private Fragment mHistoryUnCompleteAnswerFragment;

    String courseId;

    @Override
    protected void initView() {
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        slideTab.setViewPager(viewPager);

        // The back view goes through onBackPressed, so it also posts the refresh event.
        back.setOnClickListener(view -> {
            onBackPressed();
        });
        // Every selection resets each title to size 16 and fakes bold only on the chosen one. For
        // example, index 1 leaves tab 0 plain and makes tab 1 bold.
        slideTab.setPageSelectListener(index -> {
            for (int i = 0; i < TITLES.length; i++) {
                slideTab.getTitleView(i).setTextSize(16.0F);
                TextPaint tp = slideTab.getTitleView(i).getPaint();
                if (i == index) {
                    tp.setFakeBoldText(true);
                } else {
                    tp.setFakeBoldText(false);
                }
            }
        });
        slideTab.setCurrentTab(0);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and the refresh event is posted after it, on both the
        // system back and the back view.
        super.onBackPressed();
        BaseEvent baseEvent = new BaseEvent(BaseEvent.REFRESH_QUESTION_LIB, null);
        RxBus.getIntance().post(baseEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // The null check skips a page the adapter has not built yet, and isVisible skips one whose
        // view is not currently shown.
        if (mHistoryUnCompleteAnswerFragment != null && mHistoryUnCompleteAnswerFragment.isVisible()){
            // The instanceof check guards the cast, because the field is declared only as
            // Fragment.
            if (mHistoryUnCompleteAnswerFragment instanceof HistoryUnCompleteAnswerFragment){
                ((HistoryUnCompleteAnswerFragment)mHistoryUnCompleteAnswerFragment).refreshData();
            }
        }

        if (mHistoryAnswerFragment != null && mHistoryAnswerFragment.isVisible()){
            if (mHistoryAnswerFragment instanceof HistoryAnswerFragment){
                ((HistoryAnswerFragment)mHistoryAnswerFragment).refreshData();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_answer;
    }

    /**
     * This is a non-static inner class so it can read TITLES, courseId and the activity's fragment
     * cache fields.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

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

        /**
         * FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
         * position, so the cache fields record only the fragments built here.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (mHistoryAnswerFragment == null) {
                    mHistoryAnswerFragment = HistoryAnswerFragment.newInstance(courseId);
                }
                return mHistoryAnswerFragment;
            }else  if (position == 1){
                if (mHistoryUnCompleteAnswerFragment == null){
                    mHistoryUnCompleteAnswerFragment = HistoryUnCompleteAnswerFragment.newInstance(courseId);
                }
                return mHistoryUnCompleteAnswerFragment;
            }
            // Positions other than 0 and 1 return null; getCount keeps the pager within 0..1.
            return null;
        }
    }
}
