/*
 * ImageView that clips its image to a circle or a rounded rectangle and can stroke a border on
 * top. onDraw builds the clip path from the current size on each frame, lets the base class draw
 * inside the clip, restores the canvas and then calls drawBorder, so the border is drawn
 * unclipped. Shape and border values come from XML attributes in the constructor or from the
 * setters, each of which redraws the view.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.quamemex.fq.R;

/**
 * 圆形或圆角图片，可带描边。
 * XML 属性（R.styleable.NiceImageView）：is_circle、corner_radius、border_width、border_color。
 */
public class NiceImageView extends AppCompatImageView {

    /**
     * When true, cornerRadius is ignored for both the clip and the border.
     */
    private boolean isCircle;
    private float cornerRadius;
    private float borderWidth;
    private int borderColor = Color.WHITE;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes, as when built in code, the defaults stay: no circle, no rounding, no
        // border and white colour.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView);
            isCircle = a.getBoolean(R.styleable.NiceImageView_is_circle, false);
            cornerRadius = a.getDimension(R.styleable.NiceImageView_corner_radius, 0);
            borderWidth = a.getDimension(R.styleable.NiceImageView_border_width, 0);
            borderColor = a.getColor(R.styleable.NiceImageView_border_color, Color.WHITE);
            a.recycle();
        }
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setCircle(boolean isCircle) {
        this.isCircle = isCircle;
        invalidate();
    }

    public boolean isCircle() {
        return isCircle;
    }

    /**
     * @param cornerRadius px
     */
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    /**
     * @param borderWidth px; 0 draws no border
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Unsized view or plain rectangle: no clip, though drawBorder still runs and returns early
        // at zero size.
        if (w == 0 || h == 0 || (!isCircle && cornerRadius <= 0)) {
            super.onDraw(canvas);
            drawBorder(canvas, w, h);
            return;
        }
        clipPath.reset();
        if (isCircle) {
            // Circle diameter is the shorter side, centred; a 200 by 100 view clips to radius 50
            // around (100, 50).
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            rect.set(0, 0, w, h);
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // The clip covers only the base image drawing; restoring before the border leaves the
        // stroke outside the clip.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        drawBorder(canvas, w, h);
    }

    private void drawBorder(Canvas canvas, int w, int h) {
        if (borderWidth <= 0 || w == 0 || h == 0) {
            return;
        }
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        // A stroke is centred on its path, so the shape is inset by half the width to keep the
        // whole stroke inside the view; a 4 px border on a 100 px circle is drawn at radius 48.
        float half = borderWidth / 2f;
        if (isCircle) {
            canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f - half, borderPaint);
        } else {
            rect.set(half, half, w - half, h - half);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        }
    }
}
