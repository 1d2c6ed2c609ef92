/*
 * Seek bar whose thumb is replaced by a pill-shaped label, drawn in onDraw at the position
 * matching progress and showing currentTime/allTime. The constructor registers one standard
 * listener with the base class, and it forwards each callback to the
 * OnIndicatorSeekBarChangeListener stored by the overloaded setter. The two time strings are set
 * from outside, and each change redraws the view.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 播放进度条：滑块是一个圆角标签，标签里显示“当前时间/总时长”。
 * 拖动通过 OnIndicatorSeekBarChangeListener 回调，progressFloat 为当前进度的浮点值。
 */
public class IndicatorSeekBar extends AppCompatSeekBar {

    /**
     * Shown until the setters are called; an empty or null value also falls back to this text.
     */
    private String currentTime = "00:00";
    private String allTime = "00:00";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private OnIndicatorSeekBarChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        // Uses scaledDensity so the label text follows the user's font scale.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bgPaint.setColor(Color.parseColor("#EA425A"));
        // The indicator label replaces the thumb, so the default thumb is hidden.
        setThumb(new ColorDrawable(Color.TRANSPARENT));
        setMinimumHeight((int) (18 * density));
        // Called on super so that this forwarding listener reaches the base class instead of the
        // overload below. progressFloat is only the int progress converted, with no finer
        // resolution.
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(seekBar, progress, (float) progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    public void setOnSeekBarChangeListener(OnIndicatorSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = TextUtils.isEmpty(currentTime) ? "00:00" : currentTime;
        invalidate();
    }

    public void setAllTime(String allTime) {
        this.allTime = TextUtils.isEmpty(allTime) ? "00:00" : allTime;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = currentTime + "/" + allTime;
        float density = getResources().getDisplayMetrics().density;
        float textWidth = textPaint.measureText(text);
        float w = textWidth + 12 * density;
        // Label height is the text size plus 8dp, limited to the view height.
        float h = Math.min(getHeight(), textPaint.getTextSize() + 8 * density);
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Fraction of max reached; a max of 0 keeps the label at the start. For example, progress
        // 30 of 120 on a 400 px track puts the centre 100 px right of the left padding.
        float ratio = getMax() > 0 ? (float) getProgress() / getMax() : 0f;
        float cx = getPaddingLeft() + available * ratio;
        // Keeps the whole label inside the view at both ends.
        cx = Math.max(w / 2f, Math.min(getWidth() - w / 2f, cx));
        float cy = getHeight() / 2f;
        indicatorRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
        canvas.drawRoundRect(indicatorRect, h / 2f, h / 2f, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moves the baseline by half of ascent plus descent so the text sits vertically centred in
        // the label.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    public interface OnIndicatorSeekBarChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, float progressFloat);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
