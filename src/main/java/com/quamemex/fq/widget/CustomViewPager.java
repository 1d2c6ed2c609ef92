/*
 * Disables swipe paging but still passes touches to the children, and watches vertical drags along
 * the way. dispatchTouchEvent feeds each event to a GestureDetector before handing it on.
 * onInterceptTouchEvent and onTouchEvent both return false, so the pager never takes a touch
 * itself. The detector's onScroll measures the total vertical travel since the finger went down
 * and reports a direction only when it differs from the last one reported.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.listener.OnMyGestureDetectorListener;

/**
 * 不能左右滑动翻页的 ViewPager，页面只由代码（底部标签、上一题/下一题）切换。
 * 同时监听页面内的上下滑动：手指上滑（内容向下翻）报告 onScroll(true)，手指下滑报告 onScroll(false)，
 * 同一方向只报告一次。
 */
public class CustomViewPager extends ViewPager {

    private OnMyGestureDetectorListener onMyGestureDetectorListener;
    private GestureDetector gestureDetector;
    /**
     * Last direction reported, so a long scroll reports once. Null until the first report.
     */
    private Boolean lastReported;
    private int touchSlop;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is the minimum total vertical travel, in pixels, before any direction is reported.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1 can be null when the detector never saw the down event for this gesture.
                if (onMyGestureDetectorListener == null || e1 == null) {
                    return false;
                }
                // The value is positive when the finger has moved up. For example, a touch down at
                // y=500 that is now at y=380 gives 120, so up is true.
                float totalY = e1.getY() - e2.getY();
                // Steps that are mostly horizontal are ignored by comparing this step's vertical
                // and horizontal distances.
                if (Math.abs(totalY) < touchSlop || Math.abs(distanceY) < Math.abs(distanceX)) {
                    return false;
                }
                boolean up = totalY > 0;
                // lastReported is never reset, so it carries over between gestures. A second
                // upward swipe after an upward one reports nothing.
                if (lastReported == null || lastReported != up) {
                    lastReported = up;
                    onMyGestureDetectorListener.onScroll(up);
                }
                return false;
            }
        });
    }

    public void setOnMyGestureDetectorListener(OnMyGestureDetectorListener onMyGestureDetectorListener) {
        this.onMyGestureDetectorListener = onMyGestureDetectorListener;
    }

    /**
     * Every event passes the gesture detector here, before children such as lists consume it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onMyGestureDetectorListener != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every move with the children, so a horizontal drag cannot
        // change the page. Pages change only through setCurrentItem.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
