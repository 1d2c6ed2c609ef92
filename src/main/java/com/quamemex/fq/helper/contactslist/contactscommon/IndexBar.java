/*
 * Draws 27 evenly spaced labels down its full height and maps the y position of each touch to one
 * of them. Touch down and move report a letter only when the index under the finger changes; the
 * index is stored in touchedIndex and the view redraws so that label is coloured. Lifting or
 * cancelling clears touchedIndex and redraws with no highlight. onDraw and onTouchEvent use the
 * same cell size, the height divided by the letter count, so drawn labels and hit areas line up.
 */
package com.quamemex.fq.helper.contactslist.contactscommon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter side bar of the contact list (A to Z, then #). Touching or sliding over it reports the
 * letter under the finger; the touched letter is drawn highlighted.
 */
public class IndexBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touchedIndex = -1;
    private OnIndexTouchListener onIndexTouchListener;

    public interface OnIndexTouchListener {
        void onIndexTouch(String letter);
    }

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // Multiplying by scaledDensity makes the size 12 sp, so it follows the user's font scale
        // setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnIndexTouchListener(OnIndexTouchListener onIndexTouchListener) {
        this.onIndexTouchListener = onIndexTouchListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#EA425A") : Color.parseColor("#666666"));
            // The baseline is the cell centre minus half of descent plus ascent. Ascent is
            // negative, so this moves the baseline down until the glyphs sit centred. With a
            // height of 540, each cell is 20 px and label 0 is centred at 10.
            float y = cellHeight * i + cellHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: a height of 540 and y of 105 give 105 / 540 * 27 = 5.25, truncated to 5, the
        // letter F. A finger dragged above or below the bar is clamped to A or #.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (onIndexTouchListener != null) onIndexTouchListener.onIndexTouch(LETTERS[index]);
                    invalidate();
                }
                // Returning true on down is what makes the view receive the move and up events
                // that follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 also means the next touch reports its letter even if it lands on
                // the same one as before.
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
