/*
 * Small equalizer icon of three bars, bottom-aligned across the padded width. While playing, frame
 * redraws the view every 80 ms, and onDraw derives each bar height from the time since start.
 * start, stop, visibility changes and attach or detach post or remove frame, which reschedules
 * itself only while playing and shown.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 正在播放的跳动音柱图标。start 开始跳动，stop 停在静止状态；不可见或离开窗口时不刷新。
 */
public class MusicPlayingIcon extends View {

    private static final int BAR_COUNT = 3;
    private static final long FRAME_MS = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    /**
     * Wall-clock time of the last start; the animation phase is measured from it.
     */
    private long startTime;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            invalidate();
            // Stops rescheduling once stopped or hidden; onVisibilityChanged and
            // onAttachedToWindow post it again.
            if (playing && isShown()) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public MusicPlayingIcon(Context context) {
        this(context, null);
    }

    public MusicPlayingIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicPlayingIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#EA425A"));
        paint.setStyle(Paint.Style.FILL);
    }

    public void start() {
        // A repeated start keeps the current phase instead of restarting it.
        if (playing) {
            return;
        }
        playing = true;
        startTime = System.currentTimeMillis();
        // Removing first guards against a second frame chain running alongside the first.
        removeCallbacks(frame);
        post(frame);
    }

    public void stop() {
        playing = false;
        removeCallbacks(frame);
        invalidate();
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A 14dp square by default, used when the parent imposes no exact size.
        int def = (int) (14 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Called for changes to this view or an ancestor. Any pending frame is dropped, and one is
        // posted only if playing and the reported visibility is VISIBLE.
        removeCallbacks(frame);
        if (playing && visibility == VISIBLE) {
            post(frame);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            post(frame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Bars and gaps share the width in equal slots: three bars and two gaps make five. For
        // example, 50 px gives 10 px slots with bars starting at 0, 20 and 40.
        float gap = w / (BAR_COUNT * 2 - 1);
        float bottom = getPaddingTop() + h;
        long t = System.currentTimeMillis() - startTime;
        for (int i = 0; i < BAR_COUNT; i++) {
            float level;
            if (playing) {
                // Each bar follows its own phase of a sine wave between 20% and 100% height.
                level = 0.6f + 0.4f * (float) Math.sin(t / 150.0 + i * 2.1);
            } else {
                // When stopped, the bars are static at 40%, 60% and 80% of the height.
                level = 0.4f + 0.2f * i;
            }
            float left = getPaddingLeft() + i * 2 * gap;
            canvas.drawRect(left, bottom - h * level, left + gap, bottom, paint);
        }
    }
}
