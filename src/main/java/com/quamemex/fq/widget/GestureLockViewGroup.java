/*
 * Draws a three by three grid of circles and turns a touch drag into a pattern string made of the
 * indices of the circles passed, in order. onSizeChanged lays out the circle centres, onTouchEvent
 * collects indices into choose through hit, and onDraw paints the selection and its connecting
 * lines from that list. When the finger lifts, onInputComplete compares the pattern with the value
 * in SharedPreferences. With no stored value it runs a two-drawing setup held in firstInput; with
 * a stored value it verifies and counts mismatches until locked blocks further touches. Error
 * feedback tints the drawing and clears it 800 ms later through clearRunnable.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.quamemex.fq.listener.GestureLockViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码。
 * 没有保存密码时是设置模式：第一次绘制后问 onFirstInputComplete，第二次绘制与第一次一致则保存并 onSuccess，
 * 不一致 onFail（第一次的图案保留，可再画一次确认）。
 * 有保存密码时是验证模式：每次绘制回调 onGestureEvent(是否一致)，不一致累计到上限后回调
 * onUnmatchedExceedBoundary 并不再接受绘制。
 * 密码是连接的点序号串，存在本应用的 SharedPreferences 里，removePassword 清除。
 */
public class GestureLockViewGroup extends FrameLayout {

    private static final String PREFS = "gesture_lock";
    private static final String KEY_PASSWORD = "password";
    /**
     * Grid side length. Indices run from 0 to COUNT*COUNT-1 in row-major order, so with 3 they are
     * single digits and the pattern string has one character per circle.
     */
    private static final int COUNT = 3;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Circle centres by index, filled by onSizeChanged; before the first layout every centre and
     * radius are 0.
     */
    private final float[] centerX = new float[COUNT * COUNT];
    private final float[] centerY = new float[COUNT * COUNT];
    private float radius;

    /**
     * Indices of the circles passed in the current drawing, in pick order. An index appears at
     * most once because hit skips indices already present.
     */
    private final List<Integer> choose = new ArrayList<>();
    /**
     * Last touch position, which onDraw uses for the trailing line from the last chosen circle to
     * the finger.
     */
    private float moveX;
    private float moveY;
    private boolean touching;
    /**
     * True while a mismatched or rejected drawing is shown in the error colour, until reset clears
     * it.
     */
    private boolean showError;
    /**
     * Set once verify-mode mismatches reach unmatchedLimit, after which onTouchEvent ignores every
     * event; only removePassword clears it.
     */
    private boolean locked;

    /**
     * Pattern of the first drawing while a new password is being set; null before it.
     */
    private String firstInput;
    /**
     * Counts mismatches in verify mode; a match sets it back to 0.
     */
    private int unmatchedCount;
    private int unmatchedLimit = 5;

    private GestureLockViewListener.GestureEventListener gestureEventListener;
    private GestureLockViewListener.GesturePasswordSettingListener gesturePasswordSettingListener;
    private GestureLockViewListener.GestureUnmatchedExceedListener gestureUnmatchedExceedListener;

    /**
     * Posted by showErrorThenClear to wipe the erroneous drawing. It is removed on the next
     * ACTION_DOWN, so an old pending clear cannot wipe a new drawing.
     */
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            reset();
        }
    };

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A FrameLayout, as a view group, skips onDraw by default; this turns drawing on so the
        // grid is painted.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(1.5f * density);
        normalPaint.setColor(Color.parseColor("#CCCCCC"));
        selectedPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setGestureEventListener(GestureLockViewListener.GestureEventListener listener) {
        this.gestureEventListener = listener;
    }

    public void setGesturePasswordSettingListener(GestureLockViewListener.GesturePasswordSettingListener listener) {
        this.gesturePasswordSettingListener = listener;
    }

    /**
     * @param limit mismatches allowed in verify mode before the listener fires and input stops
     */
    public void setGestureUnmatchedExceedListener(int limit, GestureLockViewListener.GestureUnmatchedExceedListener listener) {
        // A limit of 0 or less locks on the first mismatch, because the check runs after the count
        // has already been incremented to 1.
        this.unmatchedLimit = limit;
        this.gestureUnmatchedExceedListener = listener;
    }

    /**
     * Clears the stored pattern, so the next drawing starts setting a new one.
     */
    public void removePassword() {
        // apply writes to disk in the background, but the in-memory value changes at once, so the
        // next storedPassword call already returns null.
        prefs().edit().remove(KEY_PASSWORD).apply();
        firstInput = null;
        unmatchedCount = 0;
        locked = false;
        reset();
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String storedPassword() {
        return prefs().getString(KEY_PASSWORD, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The grid fits the largest square inside the padding and is centred on the other axis.
        // For example, a 300 by 360 content area gives cells of 100, a top offset of 30 and a
        // radius of 30.
        int contentW = w - getPaddingLeft() - getPaddingRight();
        int contentH = h - getPaddingTop() - getPaddingBottom();
        float cell = Math.min(contentW, contentH) / (float) COUNT;
        float left = getPaddingLeft() + (contentW - cell * COUNT) / 2f;
        float top = getPaddingTop() + (contentH - cell * COUNT) / 2f;
        radius = cell * 0.3f;
        for (int row = 0; row < COUNT; row++) {
            for (int col = 0; col < COUNT; col++) {
                int index = row * COUNT + col;
                centerX[index] = left + cell * col + cell / 2f;
                centerY[index] = top + cell * row + cell / 2f;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The chosen colour goes to both the selected paint and the line paint on each frame;
        // unchosen circles keep the grey stroke.
        int color = showError ? Color.parseColor("#FF4A4A") : Color.parseColor("#EA425A");
        selectedPaint.setColor(color);
        linePaint.setColor(color);
        for (int i = 0; i < COUNT * COUNT; i++) {
            // A chosen circle is a faint filled disc at alpha 60 with an opaque inner dot a third
            // of the radius; alpha is restored to 255 for that dot.
            if (choose.contains(i)) {
                selectedPaint.setAlpha(60);
                canvas.drawCircle(centerX[i], centerY[i], radius, selectedPaint);
                selectedPaint.setAlpha(255);
                canvas.drawCircle(centerX[i], centerY[i], radius / 3f, selectedPaint);
            } else {
                canvas.drawCircle(centerX[i], centerY[i], radius, normalPaint);
            }
        }
        for (int i = 1; i < choose.size(); i++) {
            int a = choose.get(i - 1);
            int b = choose.get(i);
            canvas.drawLine(centerX[a], centerY[a], centerX[b], centerY[b], linePaint);
        }
        // The line to the finger is drawn only during the drag; after the finger lifts, the chosen
        // circles and their links stay without it.
        if (touching && !choose.isEmpty()) {
            int last = choose.get(choose.size() - 1);
            canvas.drawLine(centerX[last], centerY[last], moveX, moveY, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture is still consumed by returning true, but nothing changes state.
        if (locked) {
            return true;
        }
        moveX = event.getX();
        moveY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels any pending error clear and starts from an empty pattern.
                removeCallbacks(clearRunnable);
                reset();
                touching = true;
                // Keeps an enclosing scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                hit(moveX, moveY);
                break;
            case MotionEvent.ACTION_MOVE:
                hit(moveX, moveY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // A tap or drag that hits no circle is ignored; it is neither input nor a
                // mismatch.
                if (!choose.isEmpty()) {
                    onInputComplete();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Adds at most one circle per event: the first unselected circle, in index order, whose centre
     * lies within radius of the point. A circle crossed between two move events is not added.
     */
    private void hit(float x, float y) {
        for (int i = 0; i < COUNT * COUNT; i++) {
            float dx = x - centerX[i];
            float dy = y - centerY[i];
            if (dx * dx + dy * dy <= radius * radius && !choose.contains(i)) {
                choose.add(i);
                return;
            }
        }
    }

    private void onInputComplete() {
        // The pattern is the chosen indices concatenated; for example, top-left, centre,
        // bottom-right gives "048".
        StringBuilder sb = new StringBuilder();
        for (Integer i : choose) {
            sb.append(i);
        }
        String input = sb.toString();
        String stored = storedPassword();
        if (stored == null) {
            if (firstInput == null) {
                // Without a setting listener the first drawing is always accepted. A listener
                // receives the circle count and may reject the drawing, which is then shown as an
                // error and cleared, leaving firstInput null.
                boolean accepted = gesturePasswordSettingListener == null
                        || gesturePasswordSettingListener.onFirstInputComplete(choose.size());
                if (accepted) {
                    firstInput = input;
                    reset();
                } else {
                    showErrorThenClear();
                }
            } else if (firstInput.equals(input)) {
                // Saving happens only when the second drawing equals the first exactly, with the
                // same circles in the same order.
                prefs().edit().putString(KEY_PASSWORD, input).apply();
                firstInput = null;
                reset();
                if (gesturePasswordSettingListener != null) {
                    gesturePasswordSettingListener.onSuccess();
                }
            } else {
                // firstInput is kept, so the next drawing is checked against the same first
                // pattern again.
                showErrorThenClear();
                if (gesturePasswordSettingListener != null) {
                    gesturePasswordSettingListener.onFail();
                }
            }
            return;
        }
        // Verify mode: a stored value exists.
        boolean matched = stored.equals(input);
        if (matched) {
            unmatchedCount = 0;
            reset();
        } else {
            unmatchedCount++;
            showErrorThenClear();
        }
        // The event listener hears every verify attempt, including the one that triggers the lock.
        if (gestureEventListener != null) {
            gestureEventListener.onGestureEvent(matched);
        }
        // Locking happens after the error display has started. The pending clear still runs and
        // wipes the pattern, but later touches are ignored.
        if (!matched && unmatchedCount >= unmatchedLimit) {
            locked = true;
            if (gestureUnmatchedExceedListener != null) {
                gestureUnmatchedExceedListener.onUnmatchedExceedBoundary();
            }
        }
    }

    private void showErrorThenClear() {
        showError = true;
        invalidate();
        postDelayed(clearRunnable, 800);
    }

    private void reset() {
        choose.clear();
        showError = false;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(clearRunnable);
        super.onDetachedFromWindow();
    }
}
