/*
 * An image view that draws its content clipped to a circle. Anti-aliasing and bitmap filtering are
 * set on the canvas before the normal image drawing runs.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AntiAliasingImageView extends AppCompatImageView {

    public AntiAliasingImageView(Context context) {
        super(context);
    }

    public AntiAliasingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AntiAliasingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Path path = new Path();
        int width = getWidth();
        int height = getHeight();

        // Centre and radius come from the width alone, by integer division. A 100x60 view gets
        // radius 50 centred at (50, 30), so the top and bottom of the circle fall outside the
        // view.
        path.addCircle(width / 2, height / 2, width / 2, Path.Direction.CW);

        canvas.clipPath(path);        // 裁减区域，画布只有圆形区域可以显示内容

        // Clears no flags (0) and adds both, so later drawing on this canvas is smoothed and
        // bitmaps are filtered when scaled.
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        canvas.setDrawFilter(pfd);

        super.onDraw(canvas);
    }

}
