/*
 * Fills a shape computed on every draw from the current width and height. Two closed paths each
 * run a quadratic curve between the top-left and bottom-right corners, and the curves bow to
 * opposite sides of that diagonal. Only the intersection of the two paths, the area between the
 * curves, is painted with color_bg_entity_count.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quamemex.fq.R;
import com.quamemex.fq.video.utils.DensityUtil;

/**
 * 语音框删除按钮的背景View
 */
public class SmallVoiceDeleteBackgroundView extends View {

    private Paint mPaint;
    private int radius;

    public SmallVoiceDeleteBackgroundView(Context context) {
        super(context);
        init(context);
    }

    public SmallVoiceDeleteBackgroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(getResources().getColor(R.color.color_bg_entity_count));//设置画笔颜色
        // Offset, 5dp in pixels, by which each curve's control point lies beyond the bottom-left
        // or top-right corner.
        radius = DensityUtil.dip2px(context, 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        //去掉左上角圆角
        Path path = new Path();
        path.moveTo(0, 0);
        // For w=100, h=40 and radius 15, the curve's midpoint is 0.5·(−15, 55) + 0.25·(100, 40) =
        // (17.5, 37.5), which lies below the diagonal.
        path.quadTo(-radius, h + radius, w, h);
        path.lineTo(w, 0);
        path.close();
        //去掉右下角圆角
        Path path1 = new Path();
        path1.moveTo(0, 0);
        path1.lineTo(0, h);
        path1.lineTo(w, h);
        path1.quadTo(w + radius, -radius, 0, 0);
        path1.close();
        //两个图形取交集
        path.op(path1, Path.Op.INTERSECT);
        canvas.drawPath(path, mPaint);
    }
}
