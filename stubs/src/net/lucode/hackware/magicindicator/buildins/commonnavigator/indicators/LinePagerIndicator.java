// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator, not served):
// a rounded line under the selected title that slides (start edge and end edge each eased by its interpolator)
// to the next title while the pager scrolls. MODE_MATCH_EDGE: as wide as the title; MODE_EXACTLY: lineWidth,
// centred under the title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    /**
     * The library also defines MODE_WRAP_CONTENT (1), which sizes the line to the title's text;
     * this stub has no such mode.
     */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> mColors = new ArrayList<>();
    private List<PositionData> mPositionDataList = new ArrayList<>();
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));
        if (!mColors.isEmpty()) {
            // The library blends, with an ARGB evaluator, from the colour for position to the one
            // for position + 1 by positionOffset; this stub jumps straight to the colour for
            // position.
            mPaint.setColor(mColors.get(Math.abs(position) % mColors.size()));
        }
        float currentLeft;
        float currentRight;
        float nextLeft;
        float nextRight;
        if (mMode == MODE_EXACTLY) {
            currentLeft = current.horizontalCenter() - mLineWidth / 2;
            currentRight = current.horizontalCenter() + mLineWidth / 2;
            nextLeft = next.horizontalCenter() - mLineWidth / 2;
            nextRight = next.horizontalCenter() + mLineWidth / 2;
        } else {
            currentLeft = current.mLeft;
            currentRight = current.mRight;
            nextLeft = next.mLeft;
            nextRight = next.mRight;
        }
        mLineRect.left = currentLeft + (nextLeft - currentLeft) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = currentRight + (nextRight - currentRight) * mEndInterpolator.getInterpolation(positionOffset);
        mLineRect.bottom = getHeight();
        mLineRect.top = getHeight() - mLineHeight;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        // The library throws IllegalArgumentException for a mode other than its own constants;
        // this stub stores any value and draws every mode but MODE_EXACTLY as MODE_MATCH_EDGE.
        mMode = mode;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
