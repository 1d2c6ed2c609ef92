/*
 * Clips the image to the largest circle centred in the view by clipping the canvas before the
 * normal ImageView drawing and restoring it afterwards.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像：图片按 View 的内切圆裁剪。
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // With a zero width or height the circle would have no area, so the image is drawn
        // unclipped.
        if (w == 0 || h == 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        // The radius is half the shorter side: a 200 by 100 view gets a circle centred at (100,
        // 50) with radius 50, cutting off the left and right ends.
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Saving and restoring keeps the clip from reaching anything drawn on this canvas after
        // onDraw.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
