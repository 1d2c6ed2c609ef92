/*
 * Builds a reusable row from the order_custom_view layout, with left, center and right text and a
 * right-hand icon, set up from XML attributes and later through setters. Each constructor chains
 * to the three-argument one, which inflates the layout, finds its children, reads the styled
 * attributes and applies them. The setters and listener methods act on the child views found
 * during construction, so they depend on initView having run. Only the center text is also kept in
 * a field, which getCenterText returns.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.quamemex.fq.R;

public class OrderCustomView extends LinearLayout {
    private TextView tvLeftText;
    private TextView tvRightText;
    private TextView tvCenterText;
    private ImageView ivRightIcon;
    private LinearLayout llRoot;

    private String leftText;
    private String rightText;
    private String centerText;
    private int    rightIcon;
    private int    leftTextColor;
    private int    rightTextColor;
    private int    centerTextColor;
    private boolean rightTextShow;
    private boolean rightIconShow;

    public OrderCustomView(Context context) {
        this(context, null);
    }

    public OrderCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public void initView(Context context, AttributeSet attributeSet, int defStyleAttr) {

        // Inflating with this as root attaches the layout's views to this LinearLayout, so
        // findView can only locate them after this call.
        LayoutInflater.from(context).inflate(R.layout.order_custom_view, this);
        findView();

        // Attributes are read by position in the OrderCustomView styleable, so each index below
        // must match that array's order; the finally block recycles the array even if a read
        // throws.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.OrderCustomView, defStyleAttr, 0);
        try {
            leftText = typedArray.getString(2);
            rightText = typedArray.getString(6);
            centerText = typedArray.getString(0);
            // Falls back to R.drawable.phone when no icon resource is given, so setImageResource
            // below gets a drawable id by default.
            rightIcon = typedArray.getResourceId(4, R.drawable.phone);

            leftTextColor = typedArray.getColor(3,ContextCompat.getColor(context,R.color.color_999999));
            rightTextColor = typedArray.getColor(7,ContextCompat.getColor(context,R.color.color_EA425A));
            centerTextColor = typedArray.getColor(1,ContextCompat.getColor(context,R.color.color_333333));

            rightTextShow = typedArray.getBoolean(8,false);
            rightIconShow = typedArray.getBoolean(5,false);
        } finally {
            typedArray.recycle();
        }

        // Left text and its color are applied only when text is set; otherwise the inflated
        // layout's own values stay.
        if (!TextUtils.isEmpty(leftText)){
            tvLeftText.setText(leftText);
            tvLeftText.setTextColor(leftTextColor);
        }


        if (!TextUtils.isEmpty(centerText)){
            tvCenterText.setText(centerText);
        }
        // The center color is applied even when there is no center text, so text set later through
        // setCenterText is drawn in it.
        tvCenterText.setTextColor(centerTextColor);

        // Right text shows only when it is non-empty and the show flag is true; for example, text
        // "X" with the flag false stays GONE.
        if (TextUtils.isEmpty(rightText) || !rightTextShow){
            tvRightText.setVisibility(View.GONE);
        }else {
            tvRightText.setVisibility(View.VISIBLE);
            tvRightText.setText(rightText);
            tvRightText.setTextColor(rightTextColor);
        }

        ivRightIcon.setImageResource(rightIcon);
        ivRightIcon.setVisibility(rightIconShow ? View.VISIBLE : View.GONE);


        // Gives ll_root full width and wrap-content height, replacing the layout params it was
        // inflated with.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        llRoot.setLayoutParams(layoutParams);
    }


    /**
     * Updates both the field and the view so getCenterText matches what is shown; the left and
     * right text setters change only the view.
     */
    public void setCenterText(String text){
        this.centerText = text;
        tvCenterText.setText(text);
    }

    /**
     * Expects a color resource id, not a color value, and resolves it through the context.
     */
    public void setCenterTextColor(@ColorRes int color){
        tvCenterText.setTextColor(ContextCompat.getColor(getContext(),color));
    }

    public void setRightTextListener(OnClickListener listener) {
        tvRightText.setOnClickListener(listener);
    }

    public void setRightIconListener(OnClickListener listener){
        ivRightIcon.setOnClickListener(listener);
    }


    private void findView() {
        tvLeftText    = findViewById(R.id.tv_left_text);
        tvRightText   = findViewById(R.id.tv_right_text);
        tvCenterText  = findViewById(R.id.tv_center_text);
        ivRightIcon   = findViewById(R.id.iv_right_icon);
        llRoot        = findViewById(R.id.ll_root);
    }

    public String getCenterText(){
        return centerText;
    }


    public void setLeftText(String text){
        tvLeftText.setText(text);
    }

    public void setRightText(String text){
        tvRightText.setText(text);
    }

    /**
     * Unlike initView, this shows the right text even when it is empty.
     */
    public void setRightTextShow(boolean show){
        tvRightText.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightIconShow(boolean show){
        ivRightIcon.setVisibility(show ? VISIBLE : GONE);
    }

}
