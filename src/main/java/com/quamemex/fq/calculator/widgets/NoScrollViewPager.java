/*
 * Turns off swipe paging by declining every touch, both the intercept step and the pager's own
 * handling.
 */
package com.quamemex.fq.calculator.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能用手势左右滑动的 ViewPager，只能由代码切换页面；页面内的触摸照常交给子 View。
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Declining here also stops the pager from dragging when a touch that no child took falls
        // back to it.
        return false;
    }
}
