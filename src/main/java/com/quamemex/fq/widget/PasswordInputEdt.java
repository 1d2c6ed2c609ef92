/*
 * Numeric EditText, limited to six characters, that paints six boxes and one dot per entered digit
 * instead of the text. Its onDraw does not call the base class, so the text, hint and cursor are
 * never drawn. A TextWatcher redraws on each change and calls the listener whenever the text
 * reaches six characters, while onSelectionChanged keeps the cursor at the end.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6 位数字支付密码输入框：画 6 个格子，每输入一位在格子里画一个圆点，文字本身不显示。
 * 输满 6 位时回调 onInputOverListener.onInputOver(密码)。
 */
public class PasswordInputEdt extends AppCompatEditText {

    /**
     * Box count and maximum input length; the LengthFilter enforces it, so the watcher sees at
     * most six characters.
     */
    private static final int LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private onInputOverListener onInputOverListener;

    public PasswordInputEdt(Context context) {
        this(context, null);
    }

    public PasswordInputEdt(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordInputEdt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(1 * density);
        boxPaint.setColor(Color.parseColor("#DDDDDD"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // Cursor, long-press and background are turned off because the boxes are the only visible
        // content.
        setCursorVisible(false);
        setLongClickable(false);
        setGravity(Gravity.CENTER);
        setBackground(null);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws so the number of dots follows the text length.
                invalidate();
                // Fires each time the length becomes exactly six, so deleting a digit and typing
                // another fires again with the new value; extra pasted digits are cut by the
                // filter first.
                if (s.length() == LENGTH && onInputOverListener != null) {
                    onInputOverListener.onInputOver(s.toString());
                }
            }
        });
    }

    public void setOnInputOverListener(onInputOverListener onInputOverListener) {
        this.onInputOverListener = onInputOverListener;
    }

    /**
     * Empties the input so all six boxes show blank again.
     */
    public void clearAll() {
        // The watcher then sees length 0, so only a redraw happens and the listener is not called.
        setText("");
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The cursor always stays at the end, so digits are only appended or deleted from the end.
        int length = getText() == null ? 0 : getText().length();
        // Any other selection, such as a tap in the middle, moves to the end. The setSelection
        // call re-enters this method with the end position, which then reaches super.
        if (selStart != length || selEnd != length) {
            setSelection(length);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float gap = 6 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Box side is the smaller of the per-box width share and the height, so the boxes stay
        // square. At density 1, a 300 px width with 6 px gaps gives (300-30)/6 = 45 px boxes if
        // the height allows.
        float box = Math.min((width - gap * (LENGTH - 1)) / LENGTH, height);
        // the canvas comes shifted by the scroll of the centred single line: the boxes stay in view
        float left = getScrollX() + getPaddingLeft() + (width - (box * LENGTH + gap * (LENGTH - 1))) / 2f;
        // The row of boxes is centred vertically within the padding.
        float top = getPaddingTop() + (height - box) / 2f;
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            float x = left + i * (box + gap);
            rect.set(x, top, x + box, top + box);
            canvas.drawRoundRect(rect, 4 * density, 4 * density, boxPaint);
            // Dots fill boxes from left to right, one per digit, with a radius of an eighth of the
            // box side.
            if (i < length) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), box / 8f, dotPaint);
            }
        }
    }

    public interface onInputOverListener {
        void onInputOver(String password);
    }
}
