/*
 * The three child TextViews are created in code rather than inflated, so the row needs no layout
 * file of its own. The value view takes the spare width and pushes the unit to the right edge.
 * Attributes are applied once in the constructor; after that only the value text, the listener and
 * the selection state change. The owning screen pairs setSelected(true) on the tapped row with
 * setSelected(false) when its keypad closes, as AnnualBonusFragment does.
 */
package com.quamemex.fq.calculator.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamemex.fq.R;

/**
 * 计算器表单的一行：左边是名称，右边是数值和单位。数值不能直接键入，点击整行回调
 * OnInputViewClick.onClick(是否百分数, 本行)，由页面弹出计算器键盘后 setValueText 写回。
 * 选中的行（setSelected(true)）数值显示为主题色。
 * XML 属性（R.styleable.InputView）：input_title 名称，input_unit 单位，input_hint 无数值时的提示，
 * input_value 初始数值，input_percent 是否是百分数输入。
 */
public class InputView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvValue;
    private TextView tvUnit;
    /**
     * Fixed after construction and reported with every click; AnnualBonusFragment passes it on as
     * the keypad's decimal flag.
     */
    private boolean isPercent;
    private OnInputViewClick onInputViewClick;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        // Chaining to the three-argument constructor keeps all setup in one place; inflation from
        // XML uses this two-argument form.
        this(context, attrs, 0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(15);
        // The default 15dp side padding applies only when the layout set neither side, so padding
        // given in XML takes precedence.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(pad, 0, pad, 0);
        }
        setMinimumHeight(dp(50));

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvValue = new TextView(context);
        tvValue.setTextColor(Color.parseColor("#333333"));
        tvValue.setHintTextColor(Color.parseColor("#BBBBBB"));
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        tvValue.setSingleLine(true);
        // Width 0 with weight 1 lets the value take all the space the title and unit leave.
        addView(tvValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvUnit = new TextView(context);
        tvUnit.setTextColor(Color.parseColor("#666666"));
        tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LayoutParams unitParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        unitParams.leftMargin = dp(5);
        addView(tvUnit, unitParams);

        // attrs is null when the view is built from code with one argument; then the title, unit,
        // hint and value stay empty and isPercent stays false.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputView);
            tvTitle.setText(a.getString(R.styleable.InputView_input_title));
            tvUnit.setText(a.getString(R.styleable.InputView_input_unit));
            tvValue.setHint(a.getString(R.styleable.InputView_input_hint));
            tvValue.setText(a.getString(R.styleable.InputView_input_value));
            isPercent = a.getBoolean(R.styleable.InputView_input_percent, false);
            // recycle returns the TypedArray to a shared pool, so it must not be read after this
            // line.
            a.recycle();
        }
        // The unit is hidden rather than left empty, so its 5dp left margin adds no gap when there
        // is no unit.
        tvUnit.setVisibility(TextUtils.isEmpty(tvUnit.getText()) ? GONE : VISIBLE);

        // isPercent is read at click time; with no listener set, a click does nothing.
        setOnClickListener(v -> {
            if (onInputViewClick != null) {
                onInputViewClick.onClick(isPercent, InputView.this);
            }
        });
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 15dp at density 2.75 is 41.25 + 0.5, which truncates to 41.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnInputViewClick(OnInputViewClick onInputViewClick) {
        this.onInputViewClick = onInputViewClick;
    }

    /**
     * The value as shown, without the unit; "" when nothing was entered.
     */
    public String getValueText() {
        // Only the value text counts, not the hint, so a row that still shows its hint yields "".
        return tvValue.getText() == null ? "" : tvValue.getText().toString();
    }

    public void setValueText(String value) {
        tvValue.setText(value);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Each call replaces the value color; deselecting restores the same gray set in the
        // constructor.
        tvValue.setTextColor(selected ? Color.parseColor("#EA425A") : Color.parseColor("#333333"));
    }

    public interface OnInputViewClick {
        /**
         * @param isPercent 该行是否为百分数输入
         */
        void onClick(boolean isPercent, InputView inputView);
    }
}
