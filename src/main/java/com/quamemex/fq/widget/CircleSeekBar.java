/*
 * Draws a ring-shaped progress view: a faint full circle, a clockwise arc from the top whose sweep
 * is curProcess/maxProcess of 360 degrees, and a dot at the end of the arc. The setters clamp the
 * shown value to 0..max and call invalidate, and onDraw recomputes the whole geometry from the
 * current size and padding on every frame. Keeping the requested value apart from the shown one
 * lets a later change to max bring back a value that was clamped earlier.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条：灰色底环上画出当前进度的弧，弧的末端画一个圆点。
 * 进度从正上方顺时针增长，max 为 0 时不画进度。
 */
public class CircleSeekBar extends View {

    private int maxProcess = 100;
    private int curProcess = 0;
    /**
     * This is the last value passed to setCurProcess, before clamping. For example, setting 150
     * with max 100 shows 100, and then setting max to 200 shows 150.
     */
    private int requestedProcess = 0;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float ringWidth;
    private float thumbRadius;

    public CircleSeekBar(Context context) {
        this(context, null);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringWidth = 3 * density;
        thumbRadius = 5 * density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(ringWidth);
        bgPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#EA425A"));
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.parseColor("#EA425A"));
    }

    public void setMaxProcess(int maxProcess) {
        // A negative max becomes 0, which onDraw treats as no progress: only the background ring
        // is drawn.
        this.maxProcess = Math.max(0, maxProcess);
        this.curProcess = Math.max(0, Math.min(requestedProcess, this.maxProcess));
        invalidate();
    }

    public int getMaxProcess() {
        return maxProcess;
    }

    /**
     * Values outside 0..max are clamped.
     */
    public void setCurProcess(int curProcess) {
        this.requestedProcess = curProcess;
        this.curProcess = Math.max(0, Math.min(curProcess, maxProcess));
        invalidate();
    }

    public int getCurProcess() {
        return curProcess;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The smaller of the padded width and height is used, so the ring is a circle centred in
        // the padded area. If either is zero or less, nothing is drawn.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The radius is inset by the larger of the ring width and the thumb radius, so neither the
        // stroke nor the dot is cut off at the edge. At density 2 with a size of 100, that gives
        // 50 - 10 = 40.
        float radius = size / 2f - Math.max(ringWidth, thumbRadius);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, bgPaint);
        if (maxProcess <= 0) {
            return;
        }
        // With curProcess 25 and max 100, the sweep is 90 degrees.
        float sweep = 360f * curProcess / maxProcess;
        // The arc starts at -90 because Android measures angles clockwise from three o'clock, so
        // -90 is the top of the circle.
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
        // The dot sits where the arc ends. With a sweep of 90 the angle is 0 radians, so the dot
        // is drawn at (cx + radius, cy), on the right side.
        double angle = Math.toRadians(sweep - 90);
        canvas.drawCircle((float) (cx + radius * Math.cos(angle)), (float) (cy + radius * Math.sin(angle)), thumbRadius, thumbPaint);
    }
}
