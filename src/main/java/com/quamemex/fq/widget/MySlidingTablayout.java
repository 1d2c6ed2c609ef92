/*
 * SlidingTabLayout subclass that reports selected positions to one OnPageSelectListener.
 * onPageSelected and setCurrentTab both let the base class act first and then forward to
 * notifySelected.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * SlidingTabLayout 加上选中页回调：滑动翻页、点击标签和 setCurrentTab 都会通知 OnPageSelectListener。
 */
public class MySlidingTablayout extends SlidingTabLayout {

    private OnPageSelectListener pageSelectListener;

    public MySlidingTablayout(Context context) {
        super(context);
    }

    public MySlidingTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySlidingTablayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPageSelectListener(OnPageSelectListener pageSelectListener) {
        this.pageSelectListener = pageSelectListener;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        notifySelected(position);
    }

    /**
     * Also reports when the tab was already current, so a first call styles the initial tab.
     */
    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        notifySelected(currentTab);
    }

    private void notifySelected(int position) {
        // Positions outside 0 through tabCount-1 are dropped, so with no tabs nothing reaches the
        // listener, and nothing happens without a listener.
        if (pageSelectListener != null && position >= 0 && position < getTabCount()) {
            pageSelectListener.onPageSelect(position);
        }
    }

    public interface OnPageSelectListener {
        void onPageSelect(int position);
    }
}
