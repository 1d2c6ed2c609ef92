/*
 * Draws one list row with an icon, a title, a number, a message and a description, set up first
 * from XML attributes and later through setters. Construction inflates my_list_view, caches its
 * children, reads the styleable values and applies them, then fixes the row's root to full width.
 * The number and message are hidden unless their boolean attributes are true. The description is
 * shown only once setTvDesc gets non-empty text.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quamemex.fq.R;

public class MyListCustomView extends LinearLayout {

    private TextView tvNumber;
    private TextView tvMessage;
    private TextView tvDesc;
    private TextView tvName;
    private ImageView ivIcon;
    /**
     * Drawable resource id taken from the XML attribute, falling back to order_icon; setIvIcon
     * changes the image without updating this field.
     */
    private int icon;
    private LinearLayout llRoot;

    public MyListCustomView(Context context) {
        this(context, null);
    }

    public MyListCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyListCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        LayoutInflater.from(context).inflate(R.layout.my_list_view, this);
        findView();

        // The values below are read by numeric index into the R.styleable.MyListCustomView array,
        // so each index must match the position of the intended attribute in that array.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyListCustomView, defStyleAttr, 0);

        try {

            icon = typedArray.getResourceId(0, R.drawable.order_icon);

            String name = typedArray.getString(5);
            String number = typedArray.getString(9);
            String message = typedArray.getString(3);

            boolean isTitle = typedArray.getBoolean(6, false);
            // Without the attribute the title keeps its 12sp default.
            int titleSize = typedArray.getDimensionPixelSize(8, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            int colorTitle = typedArray.getColor(7, ContextCompat.getColor(context, R.color.color_333333));
            int colorNumber = typedArray.getColor(10, ContextCompat.getColor(context, R.color.color_999999));
            boolean isNumber = typedArray.getBoolean(11, false);
            boolean isMessage = typedArray.getBoolean(4, false);


            // The title color is applied only together with a non-empty title, so without a title
            // attribute the layout's own color stays.
            if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
                tvName.setTextColor(colorTitle);
            }
            // The size is given in pixels because titleSize is already converted: 12sp at a scaled
            // density of 2.0 is 24px, which a plain setTextSize call would read as 24sp and so
            // double.
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

            ivIcon.setImageResource(icon);
            if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
                tvName.setTextColor(colorTitle);
            }
            if (!TextUtils.isEmpty(number)) {
                tvNumber.setText(number);
                tvNumber.setTextColor(colorNumber);
            }
            if (!TextUtils.isEmpty(message)) {
                tvMessage.setText(message);
            }
            // Visibility follows the boolean alone, so a number given in XML stays hidden unless
            // its show flag is also set; the message below works the same way.
            if (isNumber) {
                tvNumber.setVisibility(View.VISIBLE);
            } else {
                tvNumber.setVisibility(View.GONE);
            }
            if (isMessage) {
                tvMessage.setVisibility(View.VISIBLE);
            } else {
                tvMessage.setVisibility(View.GONE);
            }
            if (isTitle) {
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

        } finally {
            // Recycling sits in finally so the array is released even if reading an attribute
            // throws.
            typedArray.recycle();
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llRoot.setLayoutParams(lp);


    }

    private void findView() {
        ivIcon = findViewById(R.id.iv_icon);
        tvName = findViewById(R.id.tv_name);
        tvNumber = findViewById(R.id.tv_number);
        tvMessage = findViewById(R.id.tv_message);
        tvDesc = findViewById(R.id.tv_desc);
        llRoot = findViewById(R.id.ll_root);

    }

    /**
     * Shows the int as decimal text, so 5 becomes "5"; it is not treated as a string resource id.
     */
    public void setTvMessage(int tvMessageId) {
        tvMessage.setText(String.valueOf(tvMessageId));
    }

    public void setTvMessageShow(boolean show) {
        if (show) {
            tvMessage.setVisibility(VISIBLE);
        } else {
            tvMessage.setVisibility(GONE);
        }
    }

    public void setIvIcon(int src) {
        ivIcon.setImageResource(src);
    }

    /**
     * Null or empty input is ignored and the previous title stays.
     */
    public void setTvName(String name) {
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }
    }

    /**
     * Expects one of View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setTvNameVis(int vis) {
        tvName.setVisibility(vis);
    }

    public void setTvDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            tvDesc.setVisibility(GONE);
        } else {
            tvDesc.setVisibility(VISIBLE);
            tvDesc.setText(desc);
        }

    }
}
