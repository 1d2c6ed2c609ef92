/*
 * Tab title view for a MagicIndicator pager strip. On top of the parent's colour transition, it
 * scales the text between mMinScale and full size as its page enters or leaves, turning the text
 * bold on enter and back to normal on leave. Both scale formulas read the same mMinScale, so a
 * value set through setMinScale applies from the next callback.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 自定义选择tab的颜色过度和字体大小
 */
public class ScaleTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.75f;

    public ScaleTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear interpolation from mMinScale up to 1. With the default 0.75, an enterPercent of
        // 0.5 gives 0.75 + 0.25 * 0.5 = 0.875, and 1 gives full size.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter. A leavePercent of 0 keeps the scale at 1.0, and 1 shrinks it to
        // mMinScale (0.75 by default).
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
        setTypeface(Typeface.DEFAULT);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
