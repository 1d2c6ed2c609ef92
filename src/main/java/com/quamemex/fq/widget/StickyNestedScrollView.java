/*
 * Keeps a tagged section visible by drawing it again at the top after the normal children once it
 * has scrolled past. Each layout rescans the content for views whose String tag contains "sticky".
 * Each layout and scroll picks the lowest such view whose top is at or above the scroll position
 * and computes how far the next one pushes it up. dispatchDraw paints the pinned copy, and
 * dispatchTouchEvent moves touches on that copy down to the real view. When the pinned view
 * changes, listeners hear onUnSticky for the old one before onSticky for the new one.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可吸顶的 NestedScrollView：内容里 android:tag 含 "sticky" 的 View 滚到顶部后固定在顶部显示，
 * 点击固定区域仍交给该 View。开始吸顶回调 onSticky，离开吸顶回调 onUnSticky。
 */
public class StickyNestedScrollView extends NestedScrollView {

    private static final String STICKY_TAG = "sticky";

    /**
     * Rebuilt on every layout, so views added, removed or retagged are picked up only at the next
     * layout.
     */
    private final List<View> stickyViews = new ArrayList<>();
    private final List<OnViewStickyListener> stickyListeners = new ArrayList<>();
    private View currentSticky;
    /**
     * Negative while the next sticky view pushes the current one up.
     */
    private int stickyOffset;
    /**
     * Decided on DOWN and kept for the whole gesture until UP or CANCEL.
     */
    private boolean redirectTouch;
    /**
     * Vertical shift added to every event of a redirected gesture.
     */
    private float redirectDy;

    public StickyNestedScrollView(Context context) {
        super(context);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnViewStickyListener(OnViewStickyListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !stickyListeners.contains(listener)) {
            stickyListeners.add(listener);
        }
    }

    public void removeOnViewStickyListener(OnViewStickyListener listener) {
        stickyListeners.remove(listener);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        stickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateSticky();
    }

    private void findStickyViews(View view) {
        Object tag = view.getTag();
        // Once a view is tagged its children are not searched, so a tagged view nested inside
        // another is never pinned.
        if (tag instanceof String && ((String) tag).contains(STICKY_TAG)) {
            stickyViews.add(view);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    /**
     * Top of a descendant in the coordinates of the scrolled content.
     */
    private int topInContent(View view) {
        int top = view.getTop();
        ViewParent parent = view.getParent();
        // Adds the tops of each ancestor up to this scroll view; getTop is a layout position, so
        // the current scroll does not enter the result.
        while (parent instanceof View && parent != this) {
            top += ((View) parent).getTop();
            parent = parent.getParent();
        }
        return top;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
    }

    private void updateSticky() {
        int scrollY = getScrollY();
        View found = null;
        View next = null;
        for (View view : stickyViews) {
            // Views that are not VISIBLE are never pinned and never push the pinned view.
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            int top = topInContent(view);
            if (top <= scrollY) {
                // Among the views at or above the top, the one lowest in the content wins.
                if (found == null || top > topInContent(found)) {
                    found = view;
                }
            } else if (next == null || top < topInContent(next)) {
                next = view;
            }
        }
        stickyOffset = 0;
        if (found != null && next != null) {
            // Example: scroll 500, next view at 540, pinned view 60 tall gives distance -20, so
            // the copy is drawn 20 px higher; a distance of 0 or more leaves the offset at 0.
            int distance = topInContent(next) - scrollY - found.getHeight();
            stickyOffset = Math.min(0, distance);
        }
        if (found != currentSticky) {
            View old = currentSticky;
            currentSticky = found;
            if (old != null) {
                // Iterating over a copy lets a listener add or remove listeners during the
                // callback.
                for (OnViewStickyListener listener : new ArrayList<>(stickyListeners)) {
                    listener.onUnSticky(old);
                }
            }
            if (found != null) {
                for (OnViewStickyListener listener : new ArrayList<>(stickyListeners)) {
                    listener.onSticky(found);
                }
            }
        }
        // Redraws even when the pinned view stays the same, because its drawn position follows the
        // scroll.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentSticky == null) {
            return;
        }
        int save = canvas.save();
        int left = 0;
        View v = currentSticky;
        while (v != null && v != this) {
            left += v.getLeft();
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        // The canvas here is in content coordinates, so adding the scroll position puts the copy
        // at the visible top.
        canvas.translate(left, getScrollY() + stickyOffset);
        // The clip keeps the copy within the pinned view's own width and height.
        canvas.clipRect(0, 0, currentSticky.getWidth(), currentSticky.getHeight());
        currentSticky.draw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * Touches on the pinned copy are moved to where the sticky view really is in the content.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Redirection starts only for a press inside the band where the copy is drawn; the Y
            // here is relative to this view.
            redirectTouch = currentSticky != null && ev.getY() <= currentSticky.getHeight() + stickyOffset;
            if (redirectTouch) {
                // Example: real view at content 300, scroll 500, offset -20 gives -180; a press at
                // y 10 becomes -170, which is content 330, the same point inside the real view at
                // 300..360.
                redirectDy = topInContent(currentSticky) - getScrollY() - stickyOffset;
            }
        }
        if (redirectTouch && currentSticky != null) {
            float dy = redirectDy;
            ev.offsetLocation(0, dy);
            boolean handled = super.dispatchTouchEvent(ev);
            // Puts the event back where it was after the shifted dispatch.
            ev.offsetLocation(0, -dy);
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                redirectTouch = false;
            }
            return handled;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnViewStickyListener {
        void onSticky(View sticky);

        void onUnSticky(View sticky);
    }
}
