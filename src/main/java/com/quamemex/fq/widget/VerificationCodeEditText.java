/*
 * Code-entry field with a transparent background whose onDraw does not call super, so only its own
 * row of mFigures cells appears. Each filled cell shows its typed character, each empty cell shows
 * a dot, and every cell has an underline that switches to the selected paint once filled. The
 * class watches its own text: each edit recomputes the count and redraws, trims input past
 * mFigures, and tells the listener whether the code is complete. Cell width comes from the screen
 * width minus a 55dp margin on each side, not from the view's measured width. A timer started on
 * attach and cancelled on detach flips a cursor flag at a fixed period.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.quamemex.fq.R;
import com.quamemex.fq.listener.VerificationLitener;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.Timer;
import java.util.TimerTask;

public class VerificationCodeEditText extends AppCompatEditText implements VerificationLitener, TextWatcher {

    /**
     * Number of cells, read from attribute index 6 with a default of 4; onDraw and the watcher
     * both treat it as the maximum length.
     */
    private int mFigures;
    /**
     * Width in pixels of one cell before horizontal padding is removed; it is set in initPaint and
     * setFigures.
     */
    private int mEachRectLength = 0;
    /**
     * Count of typed characters; cells with a lower index count as filled.
     */
    private    int mCurrentPosition=0;
    private TextPaint paint;
    private Paint.FontMetrics fontMetrics;
    private Paint mBottomSelectedPaint;
    private Paint mBottomNormalPaint;
    private Paint mSelectedBackgroundPaint;
    private Paint mNormalBackgroundPaint;
    private int mBottomSelectedColor;
    private int mBottomNormalColor;
    private int mSelectedBackgroundColor;
    private int mVerCodeMargin;
    private float mBottomLineHeight;
    private Paint mCursorPaint;
    private int mCursorColor;
    private int mCursorWidth;
    private int mCursorDuration;
    private boolean isCursorShowing;
    private Timer mCursorTimer;
    private OnVerificationCodeChangedListener onCodeChangedListener;

    private static final int DEFAULT_CURSOR_DURATION = 400; // Millisecond

    private TimerTask mCursorTimerTask;

    private float radius;   //底部圆圈
    private float leftMargin;   //底部距离两边的距离
    private int delta;  //底部圆圈到底部线的距离

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyle) {
        // initAttrs must come first, because initPaint sizes the paints and cells from the
        // attribute values.
        super(context, attrs, defStyle);
        initAttrs(attrs);
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        initPaint();
        initCursorTimer();

        setFocusableInTouchMode(true);
        super.addTextChangedListener(this);

    }

    private void initPaint() {
        mSelectedBackgroundPaint = new Paint();
        mSelectedBackgroundPaint.setColor(mSelectedBackgroundColor);
        mNormalBackgroundPaint = new Paint();
        // Empty-cell dots and unfilled underlines use this fixed colour, not the attribute
        // colours.
        mNormalBackgroundPaint.setColor(Color.parseColor("#e8e8e8"));
        radius = DisplayUtil.dip2px(3);
        leftMargin = DisplayUtil.dip2px(55);
        delta = DisplayUtil.dip2px(6);

        mBottomSelectedPaint = new Paint();
        mBottomNormalPaint = new Paint();
        mBottomSelectedPaint.setColor(getResources().getColor(R.color.text_color_333333));
        mBottomNormalPaint.setColor(Color.parseColor("#e8e8e8"));
        mBottomSelectedPaint.setStrokeWidth(mBottomLineHeight);
        mBottomNormalPaint.setStrokeWidth(mBottomLineHeight);

        mCursorPaint = new Paint();
        mCursorPaint.setAntiAlias(true);
        mCursorPaint.setColor(mCursorColor);
        mCursorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mCursorPaint.setStrokeWidth(mCursorWidth);

        // This is the view's own TextPaint, so the centre alignment and colour also apply to
        // drawText in onDraw. fontMetrics is captured once, at the text size set at this point.
        paint=getPaint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(getResources().getColor(R.color.text_color_333333));
        fontMetrics = paint.getFontMetrics();
        float mExceptWidth = getScreenWidth(getContext()) -leftMargin*2; // 屏幕宽度去掉两边距离
        // Cell width is computed from the screen width, not the view width. For example, a
        // 1080px screen at density 3 gives 1080 − 2×165 = 750; with margin 0 and 4 figures each
        // cell is 187px.
        mEachRectLength = (int) ((mExceptWidth - mVerCodeMargin * (mFigures - 1)) / mFigures);
    }

    private void initAttrs(AttributeSet attrs) {
        // Values are read by index, so each index must follow the VerCodeEditText styleable's
        // declaration order.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VerCodeEditText);
        mFigures = typedArray.getInteger(6, 4);
        mVerCodeMargin = (int) typedArray.getDimension(8, 0);
        mBottomSelectedColor = typedArray.getColor(2,
                getCurrentTextColor());
        mBottomNormalColor = typedArray.getColor(1,
                getColor(android.R.color.darker_gray));
        // The default underline height is 5dp converted by dp2px, e.g. 15px at density 3.
        mBottomLineHeight = typedArray.getDimension(0, dp2px(5));
        mSelectedBackgroundColor = typedArray.getColor(7,
                getColor(android.R.color.darker_gray));
        mCursorWidth = (int) typedArray.getDimension(5, dp2px(1));
        mCursorColor = typedArray.getColor(3, getColor(android.R.color.darker_gray));
        mCursorDuration = typedArray.getInteger(4, DEFAULT_CURSOR_DURATION);
        typedArray.recycle();

        // Left-to-right is forced because onDraw places cell 0 at the left and grows x rightwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
        }
    }

    private void initCursorTimer() {
        // A new task is built on each call because a TimerTask can be scheduled only once. Its run
        // executes on the timer's thread, hence postInvalidate.
        mCursorTimerTask = new TimerTask() {
            @Override
            public void run() {
                isCursorShowing = !isCursorShowing;
                postInvalidate();
            }
        };
        mCursorTimer = new Timer();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The task starts at once and repeats every mCursorDuration ms; with the 400ms default the
        // flag flips 2.5 times a second.
        mCursorTimer.scheduleAtFixedRate(mCursorTimerTask, 0, mCursorDuration);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mCursorTimer.cancel();
        // A cancelled Timer accepts no further tasks, so a fresh timer and task are prepared for
        // the next attach.
        initCursorTimer();
    }

    @Override
    public final void setCursorVisible(boolean visible) {
        super.setCursorVisible(visible);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press focuses the field, moves the caret to the end so input appends to the next cell,
        // and shows the keyboard. Returning false means the rest of that gesture is not delivered
        // here. Other actions go to the normal EditText handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            setSelection(getText().length());
            showKeyBoard(getContext());
        } else {
            return super.onTouchEvent(event);
        }
        return false;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        mCurrentPosition = getText().length();

        // Cell width minus horizontal padding: a 187px cell with 10px padding on each side gives
        // 167px.
        int eachRectM=mEachRectLength - getPaddingLeft() - getPaddingRight();
        int h=getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        //画空圆
        for (int i = mCurrentPosition; i < mFigures; i++) {
            canvas.save();
            canvas.drawCircle((eachRectM)*i+mVerCodeMargin*i+(eachRectM)/2,h/2-delta,
                    radius,mNormalBackgroundPaint);
            canvas.restore();

        }
        String temp = getText().toString();

        //画已输入的文字
        for (int i = 0; i < temp.length(); i++){

            canvas.save();
            float x= (eachRectM)*i+mVerCodeMargin*i+(eachRectM)/2;
            // The baseline centres the glyph box, whose height is bottom minus top, in the content
            // height, then lifts it by delta to line up with the dots.
            float y=(h - fontMetrics.bottom + fontMetrics.top)/2
                    - fontMetrics.top-delta;
            canvas.drawText(String.valueOf(temp.charAt(i)),x,y,paint);
            canvas.restore();
        }

        //底部线
        for (int i = 0; i < mFigures; i++) {
            canvas.save();
            // The line's centre sits half its stroke above the content bottom, so the whole stroke
            // stays inside; h = 120 with a 15px line gives y = 112.5.
            float lineY = h - mBottomLineHeight / 2f;
            float startX = (eachRectM) * i + mVerCodeMargin * i;
            float stopX = startX + (eachRectM);
            if (i < mCurrentPosition) {
                canvas.drawLine(startX, lineY, stopX, lineY, mBottomSelectedPaint);
            } else {
                canvas.drawLine(startX, lineY, stopX, lineY, mBottomNormalPaint);
            }
            canvas.restore();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // This runs before the change, so it reads the old length; onTextChanged and
        // afterTextChanged update it again.
        mCurrentPosition = getText().length();
        postInvalidate();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        mCurrentPosition = getText().length();
        postInvalidate();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        mCurrentPosition = getText().length();
        postInvalidate();
        // Exactly mFigures characters report true; more are trimmed and then report true; fewer,
        // including empty, report false.
        if (getText().length() == mFigures) {
            if (onCodeChangedListener != null) {
                // Excess text is trimmed below with this watcher removed, so completion for the
                // trimmed text is reported once.
                onCodeChangedListener.onInputCompleted(editable.toString(),true);
            }
        }else if (getText().length()>  mFigures) {
            // Removing the watcher first keeps the deletion from calling afterTextChanged again.
            super.removeTextChangedListener(this);
            getText().delete(mFigures, getText().length());
            super.addTextChangedListener(this);
            if (onCodeChangedListener != null) {
                onCodeChangedListener.onInputCompleted(editable.toString(),true);
            }
        }else{
            if (onCodeChangedListener != null) {
                onCodeChangedListener.onInputCompleted(editable.toString(),false);
            }
        }
    }


    /**
     * mEachRectLength is recomputed the same way as in initPaint, then the view redraws.
     */
    @Override
    public void setFigures(int figures) {
        mFigures = figures;
        mEachRectLength = (int) ((getScreenWidth(getContext()) - leftMargin * 2 - mVerCodeMargin * (mFigures - 1)) / mFigures);
        postInvalidate();
    }

    @Override
    public void setVerCodeMargin(int marginInDp) {
        // The margin is stored as given and added between cells in onDraw; mEachRectLength is not
        // recalculated here.
        mVerCodeMargin = marginInDp;
        postInvalidate();
    }

    @Override
    public void setBottomSelectedColor(int bottomLineSelectedColor) {
        // The argument is a colour resource id, resolved to a colour int before storing; the same
        // holds for the next two setters.
        mBottomSelectedColor = getColor(bottomLineSelectedColor);
        postInvalidate();
    }

    @Override
    public void setBottomNormalColor(int bottomLineNormalColor) {
        mBottomNormalColor = getColor(bottomLineNormalColor);
        postInvalidate();
    }

    @Override
    public void setSelectedBackgroundColor(int selectedBackgroundColor) {
        mSelectedBackgroundColor = getColor(selectedBackgroundColor);
        postInvalidate();
    }

    @Override
    public void setBottomLineHeight(int bottomLineHeight) {
        // The line paints' stroke widths and the line's y position both use the new height.
        mBottomLineHeight = bottomLineHeight;
        mBottomSelectedPaint.setStrokeWidth(mBottomLineHeight);
        mBottomNormalPaint.setStrokeWidth(mBottomLineHeight);
        postInvalidate();
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        // Only one listener is kept: a new one replaces the old, and null stops the callbacks.
        this.onCodeChangedListener = listener;
    }

    /******************************** helper  *******************************************/
    private int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    private int dp2px(int dp) {
        // Converts dp to pixels with the display density and truncates, e.g. 5dp at density 2.75
        // is 13.75 and returns 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        // Reads the default display's metrics; widthPixels is the display width in pixels,
        // independent of this view's size.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
    public void showKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED marks the keyboard as forced open, so it is not closed until the user
        // explicitly closes it.
        imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
    }
}
