/*
 * ViewPager whose own drag paging can be switched off. While intercepting touches, it also sorts
 * the first horizontal move of each gesture into left or right. It stores the result in isLeft as
 * "true", "false" or null and reports it through OnMoveListener. Direction tracking runs in
 * onInterceptTouchEvent, which setScrollable does not gate, so reports continue while paging is
 * disabled. A listener must be set before any MOVE event arrives, because onMove is called without
 * a null check.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.welvoria.ll.git.base_logic.utils.LogUtils;

public class ScrollViewPager extends ViewPager {

    /**
     * When false, onTouchEvent returns false so the pager never drags; interception and direction
     * reports still run.
     */
    private boolean isCanScroll = true;

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    private float pointX1, pointY1;
    private float pointX2, pointY2;
    //是否向左滑动
    private String isLeft = null;
    /**
     * Set on ACTION_DOWN and cleared after the first left or right report, so a gesture reports a
     * direction at most once. Later MOVE events in that gesture fall to the else branch, which
     * reports null and resets isLeft to null.
     */
    private boolean isEvent=false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float currentX = ev.getX();
        float currentY = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //手指按下的点为(x1, y1)
                pointX1 = currentX;
                pointY1 = currentY;
                isEvent=true;
                break;
            case MotionEvent.ACTION_MOVE:
                //手指移动的点为(x2, y2)
                pointX2 = currentX;
                pointY2 = currentY;
                //如果上下滑动距离偏移量较小，则判断为左右滑动
                if (pointX1 != 0 && pointX2 != 0 && pointY1 != 0 && pointY2 != 0 && (((pointY1 - currentY) < 30 && (pointY1 - currentY) >= 0) || ((pointY2 - pointY1) < 30 && (pointY2 - pointY1) > 0))) {
                    //左滑
                    if ((pointX1 - 6) > pointX2&&isEvent) {
                        isLeft = "true";
                        isEvent=false;
                        onMoveListener.onMove("true");
                    }
                    //右滑
                    else if ((pointX2 - 6) > pointX1&&isEvent) {
                        isLeft = "false";
                        isEvent=false;
                        onMoveListener.onMove("false");
                    } else {
                        isLeft = null;
                        onMoveListener.onMove(null);
                    }
                } else {
                    isLeft = null;
                    onMoveListener.onMove(null);
                }
                break;
            default:
                break;
        }

        // Logs a timestamp for every event that reaches interception.
        LogUtils.e("时间2---" + System.currentTimeMillis());
        // Whether to intercept is decided only by ViewPager's own logic; direction tracking never
        // steals the gesture.
        return super.onInterceptTouchEvent(ev);
    }


    public String getIsLeft() {
        return isLeft;
    }

    public void setIsLeft(String isLeft) {
        this.isLeft = isLeft;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
    public OnMoveListener onMoveListener;



    public OnMoveListener getOnMoveListener() {
        return onMoveListener;
    }

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    /**
     * Receives "true" for a left drag, "false" for a right drag, and null when neither applies.
     */
    public interface OnMoveListener {
        //        左右滑动
        void onMove(String s);
    }
}
