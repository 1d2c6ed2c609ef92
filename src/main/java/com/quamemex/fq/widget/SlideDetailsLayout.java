/*
 * Stacks two pages of this view's full size and shifts both by one shared offset: 0 shows the
 * first page, minus the height shows the second. onInterceptTouchEvent takes a vertical drag only
 * when the current page cannot scroll further that way; onTouchEvent then moves the offset with
 * the finger. On release the view slides to the other page or back. status changes only when an
 * animation ends, so it still names the starting page throughout a drag and its slide.
 */
package com.quamemex.fq.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 上拉查看详情的两页布局：第一个子 View 是商品页，第二个子 View 是详情页，上下排列。
 * 商品页已滚到底再上拉超过阈值时滑到详情页（OPEN），详情页在顶部时下拉超过阈值滑回商品页（CLOSE）；
 * 不到阈值则弹回。拖动过程中用 inStatusChangedDistance 报告进度（0..1），状态改变时回调 onStatusChanged。
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        CLOSE,
        OPEN
    }

    /**
     * Fraction of the view's height a drag must pass to switch pages.
     */
    private static final float THRESHOLD = 0.2f;
    /**
     * Slide animation length in milliseconds.
     */
    private static final long DURATION = 300;

    private Status status = Status.CLOSE;
    private OnSlideDetailsListener listener;
    private final int touchSlop;
    private float downY;
    private float downX;
    /**
     * Current vertical shift of both pages in pixels; drags and slides keep it between minus the
     * height and 0.
     */
    private float offset;
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    public Status getStatus() {
        return status;
    }

    public void smoothOpen() {
        animateTo(-getMeasuredHeight(), Status.OPEN);
    }

    public void smoothClose() {
        animateTo(0, Status.CLOSE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Each child is forced to exactly this view's size, so each page fills the whole area.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        int top = (int) offset;
        // Only the first two children are laid out; any further child is measured but never
        // placed.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            // Example: height 1000 and offset -300 put the first page at -300..700 and the second
            // at 700..1700.
            child.layout(0, top + i * height, r - l, top + (i + 1) * height);
        }
    }

    private View front() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View behind() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No interception with fewer than two pages or while a slide runs, so children keep
        // getting touches.
        if (getChildCount() < 2 || (animator != null && animator.isRunning())) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                // Moves shorter than the touch slop, or more horizontal than vertical, stay with
                // the children.
                if (Math.abs(dy) < touchSlop || Math.abs(dy) < Math.abs(dx)) {
                    return false;
                }
                if (status == Status.CLOSE && dy < 0) {
                    // A drag upward on the first page is taken only once that page cannot scroll
                    // further down.
                    return !front().canScrollVertically(1);
                }
                if (status == Status.OPEN && dy > 0) {
                    // A drag downward on the second page is taken only once that page is scrolled
                    // to its top.
                    return !behind().canScrollVertically(-1);
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int height = getMeasuredHeight();
        // Returning false before layout or with fewer than two pages lets the touch go to the
        // parent.
        if (height == 0 || getChildCount() < 2) {
            return false;
        }
        // base is the offset of the page the drag started from.
        float base = status == Status.CLOSE ? 0 : -height;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // After an interception this method gets moves but no DOWN, so downY is the value
                // stored in onInterceptTouchEvent and the first move already includes the slop
                // distance.
                float dy = ev.getY() - downY;
                if (status == Status.CLOSE) {
                    // The drag is clamped to one direction: up from the first page, down from the
                    // second.
                    dy = Math.min(0, dy);
                } else {
                    dy = Math.max(0, dy);
                }
                setOffset(base + dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example with height 1000, starting on the first page: release at offset -250
                // gives 0.25, which passes 0.2 and opens; release at -150 gives 0.15 and slides
                // back to 0.
                float moved = Math.abs(offset - base) / height;
                if (moved > THRESHOLD) {
                    if (status == Status.CLOSE) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                } else {
                    // Slides back to base with the status unchanged, so no status callback fires.
                    animateTo(base, status);
                }
                return true;
            default:
                return true;
        }
    }

    private void setOffset(float value) {
        offset = value;
        // requestLayout makes onLayout place the children again at the new offset.
        requestLayout();
        int height = getMeasuredHeight();
        if (listener != null && height > 0) {
            // The fraction is |offset| / height: 0 with the first page shown, 1 with the second.
            listener.inStatusChangedDistance(Math.abs(offset) / height);
        }
    }

    private void animateTo(float target, final Status targetStatus) {
        if (animator != null) {
            // Stops an earlier slide so two animators do not both write the offset.
            animator.cancel();
        }
        // Starting from the current offset lets a partly dragged page continue from where the
        // finger left it.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> setOffset((Float) animation.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // The listener hears only real changes; a slide back to the same page does not
                // call it.
                if (status != targetStatus) {
                    status = targetStatus;
                    if (listener != null) {
                        listener.onStatusChanged(status);
                    }
                }
            }
        });
        animator.start();
    }

    public interface OnSlideDetailsListener {
        void onStatusChanged(Status status);

        /**
         * @param percent 0 at the goods page, 1 at the details page
         */
        void inStatusChangedDistance(float percent);
    }
}
