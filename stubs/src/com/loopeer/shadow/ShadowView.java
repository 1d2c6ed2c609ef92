// Stand-in for loopeer ShadowView (com.loopeer.shadow, not served): a FrameLayout that keeps its content inside
// the shadow margins and draws a soft shadow (blurred by the shadow radius) around the content's box.
// No XML attributes are read.
package com.loopeer.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x33000000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mShadowRadius;
    private int mMarginLeft;
    private int mMarginTop;
    private int mMarginRight;
    private int mMarginBottom;

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mPaint.setColor(Color.WHITE);
    }

    /** Space kept around the content for the shadow (px). */
    public void setShadowMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
        setPadding(left, top, right, bottom);
        invalidate();
    }

    /** Blur radius of the shadow (px). */
    public void setShadowRadius(float radius) {
        mShadowRadius = radius;
        invalidate();
    }

    public void setShadowRadius(int radius) {
        setShadowRadius((float) radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mShadowRadius > 0) {
            mPaint.setShadowLayer(mShadowRadius, 0, mShadowRadius / 3f, SHADOW_COLOR);
            mRect.set(mMarginLeft, mMarginTop, getWidth() - mMarginRight, getHeight() - mMarginBottom);
            canvas.drawRect(mRect, mPaint);
        }
        super.onDraw(canvas);
    }
}
