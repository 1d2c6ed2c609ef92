// Stand-in for FloatingView (com.imuxuan.floatingview, not served; setContent is the fork's method this app calls):
// one app-wide floating bubble that shows a short text. add() turns it on, remove() off; it sits at the bottom
// right of whichever activity is attached (attach/detach follow the visible activity) and can be dragged.
package com.imuxuan.floatingview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FloatingView {

    private static final FloatingView INSTANCE = new FloatingView();

    private FrameLayout mContainer;
    private TextView mView;
    private boolean mAdded;
    private String mContent = "";

    private FloatingView() {
    }

    public static FloatingView get() {
        return INSTANCE;
    }

    /** Turns the bubble on; it appears in the attached activity (now, or when one attaches). */
    public FloatingView add() {
        mAdded = true;
        show();
        return this;
    }

    /** Turns the bubble off. */
    public FloatingView remove() {
        mAdded = false;
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return this;
    }

    public FloatingView setContent(String content) {
        mContent = content == null ? "" : content;
        if (mView != null) {
            mView.setText(mContent);
        }
        return this;
    }

    public FloatingView attach(Activity activity) {
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (content instanceof FrameLayout) {
            mContainer = (FrameLayout) content;
            show();
        }
        return this;
    }

    public FloatingView detach(Activity activity) {
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (mView != null && content != null && mView.getParent() == content) {
            ((ViewGroup) content).removeView(mView);
        }
        if (mContainer == content) {
            mContainer = null;
        }
        return this;
    }

    private void show() {
        if (!mAdded || mContainer == null) {
            return;
        }
        if (mView == null) {
            mView = createView(mContainer);
        }
        mView.setText(mContent);
        if (mView.getParent() == mContainer) {
            return;
        }
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        int margin = dp(mContainer, 16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        lp.setMargins(margin, margin, margin, margin * 6);
        mContainer.addView(mView, lp);
    }

    private static int dp(View view, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
    }

    @SuppressLint("ClickableViewAccessibility")
    private static TextView createView(View parent) {
        TextView view = new TextView(parent.getContext().getApplicationContext() != null
                ? parent.getContext().getApplicationContext() : parent.getContext());
        int pad = dp(parent, 10);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC333333);
        bg.setCornerRadius(dp(parent, 18));
        view.setBackground(bg);
        final float[] last = new float[2];
        // Dragging here only moves the bubble by the finger's travel and leaves it where it is
        // released, unlike the library's magnet view, which slides to the nearest screen edge on
        // release; every touch event is also consumed, so no click listener on this bubble would
        // fire.
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    last[0] = event.getRawX();
                    last[1] = event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    v.setTranslationX(v.getTranslationX() + event.getRawX() - last[0]);
                    v.setTranslationY(v.getTranslationY() + event.getRawY() - last[1]);
                    last[0] = event.getRawX();
                    last[1] = event.getRawY();
                    return true;
                default:
                    return true;
            }
        });
        return view;
    }
}
