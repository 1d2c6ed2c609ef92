/*
 * Draws two filled circles that slide past each other, repaints where they overlap in a third
 * colour, and uses an animator to make it loop. start builds a linear ValueAnimator that runs
 * fraction from 0 to 1 and repeats forever, calling invalidate on each frame. On every repeat the
 * animator flips swapped, which trades the balls' colours. stop, which also runs on detach, drops
 * the animator and puts both balls back at their start.
 */
package com.quamemex.fq.video.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 抖音式加载动画：两个小球左右交换位置，经过时重叠处显示第三种颜色。
 * setColors(左球色, 右球色, 重叠色)，start 开始循环，stop 停止并回到初始位置。
 */
public class DYLoadingView extends View {

    /**
     * This is the length of one crossing in milliseconds. Since swapped flips on each repeat, the
     * balls come back to their first colours every two crossings, which is 700 ms.
     */
    private static final long DURATION = 350;

    private int color1 = Color.parseColor("#00AAD0");
    private int color2 = Color.parseColor("#EE4B4D");
    private int mixColor = Color.WHITE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private float gap;
    /**
     * 0..1 within one swap; the balls trade places every cycle.
     */
    private float fraction;
    private boolean swapped;
    private ValueAnimator animator;

    public DYLoadingView(Context context) {
        this(context, null);
    }

    public DYLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DYLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // With density 3, the radius is 18 px and the gap is 6 px.
        radius = 6 * density;
        gap = 2 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColors(int color1, int color2, int mixColor) {
        this.color1 = color1;
        this.color2 = color2;
        this.mixColor = mixColor;
        invalidate();
    }

    public void start() {
        // Any running animator is torn down first. Otherwise two animators would both redraw the
        // view and both flip swapped.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                // When the animator repeats, fraction jumps from 1 back to 0. Flipping swapped at
                // that moment puts each colour on the side where its ball just arrived, so the
                // colours look continuous even though the positions reset.
                swapped = !swapped;
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            // The listeners are removed before cancel, so no late callback can change fraction or
            // swapped after they are reset below.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        fraction = 0;
        swapped = false;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach ends the endless animator, whose update listener keeps a reference to
        // this view.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size fits both balls side by side plus the gap. At density 3 that is
        // 4*18+6 = 78 px wide and 36 px tall, plus padding, and resolveSize then applies the
        // parent's limits.
        int w = (int) (radius * 4 + gap + getPaddingLeft() + getPaddingRight());
        int h = (int) (radius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float center = getWidth() / 2f;
        // Each ball's centre sits radius + gap/2 from the middle, so at rest the two edges are
        // exactly gap apart. The balls travel distance = 2*radius + gap, which is 42 px at density
        // 3.
        float half = radius + gap / 2f;
        float leftX = center - half;
        float rightX = center + half;
        float distance = rightX - leftX;
        // Ball A moves left to right while ball B moves right to left.
        float ax = leftX + distance * fraction;
        float bx = rightX - distance * fraction;
        int colorA = swapped ? color2 : color1;
        int colorB = swapped ? color1 : color2;
        // Ball B is drawn first so ball A lies on top. The overlap is then painted over anyway.
        paint.setColor(colorB);
        canvas.drawCircle(bx, cy, radius, paint);
        paint.setColor(colorA);
        canvas.drawCircle(ax, cy, radius, paint);
        // Here ax - bx works out to distance*(2*fraction - 1). At density 3, overlap > 0 when
        // |2f-1| < 36/42, which is for fraction between about 0.071 and 0.929.
        float overlap = 2 * radius - Math.abs(ax - bx);
        if (overlap > 0) {
            // The lens where the two circles overlap is drawn in the mix colour.
            int save = canvas.save();
            android.graphics.Path path = new android.graphics.Path();
            path.addCircle(bx, cy, radius, android.graphics.Path.Direction.CW);
            canvas.clipPath(path);
            paint.setColor(mixColor);
            canvas.drawCircle(ax, cy, radius, paint);
            canvas.restoreToCount(save);
        }
    }
}
