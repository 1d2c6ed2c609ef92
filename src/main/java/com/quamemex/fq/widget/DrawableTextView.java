package com.quamemex.fq.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可以指定图标大小的 TextView。drawDrawable 把图标按给定宽高放在文字的左、上、右或下方，
 * 之后 setDrawable 换图标时沿用同样的大小和位置。
 */
public class DrawableTextView extends AppCompatTextView {

    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 3;
    public static final int BOTTOM = 4;

    private int drawableWidth;
    private int drawableHeight;
    private int position = LEFT;

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param drawable 图标
     * @param width    图标宽（px），0 取图标自身宽
     * @param height   图标高（px），0 取图标自身高
     * @param position 位置：1 左，2 上，3 右，4 下
     * @param padding  图标与文字的间距（px）
     */
    public void drawDrawable(Drawable drawable, int width, int height, int position, int padding) {
        this.drawableWidth = width;
        this.drawableHeight = height;
        this.position = position;
        setCompoundDrawablePadding(padding);
        setDrawable(drawable);
    }

    /**
     * Replaces the icon, keeping the size and position of the last drawDrawable call (intrinsic
     * size on the left when there was none).
     */
    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            setCompoundDrawables(null, null, null, null);
            return;
        }
        int w = drawableWidth > 0 ? drawableWidth : drawable.getIntrinsicWidth();
        int h = drawableHeight > 0 ? drawableHeight : drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
        switch (position) {
            case TOP:
                setCompoundDrawables(null, drawable, null, null);
                break;
            case RIGHT:
                setCompoundDrawables(null, null, drawable, null);
                break;
            case BOTTOM:
                setCompoundDrawables(null, null, null, drawable);
                break;
            case LEFT:
            default:
                setCompoundDrawables(drawable, null, null, null);
                break;
        }
    }
}
