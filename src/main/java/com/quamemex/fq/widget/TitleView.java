/*
 * Title bar that inflates common_titile into itself, finds its child views and configures them
 * from the TitleView attributes. These set the bar colour and height, title text and colour, left
 * icon, right icon button and right text button. Each button's visibility and enabled state are
 * switched together, both at construction and by the public show setters. Click listeners attach
 * to the three button containers, and later setters change only text, colour or visibility without
 * re-reading attributes. Inflation and initView must run before the attributes are applied,
 * because every applied value writes into a found child.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.quamemex.fq.R;

public class TitleView extends LinearLayout {

    private LinearLayout btnLeft;
    private LinearLayout btnRight;
    private LinearLayout btnRightText;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView titleName;
    private TextView rightName;
    private TextView rightIconName;
    private RelativeLayout ll_root;

    //*是否显示左边返回按钮;
    private boolean left_is_show;
    //*是否显示右边图标
    private boolean right_is_show;
    //*是否显示右边文字
    private boolean right_text_is_show;
    //标题文字
    private String title_text;
    //右边按钮文字
    private String rightText;
    //left icon
    private int title_left_icon;
    //right icon
    private int title_right_icon;
    //std_title bar height
    private float title_high;
    //std title background
    private int title_color;
    //std title text color
    private int title_text_color;
    //标题栏右边的文字默认颜色
    private int rightTextColor;

    private float title_text_size;

    public TitleView(Context context) {
        this(context, null);
    }


    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_titile, this);
        initView();
        // Attributes are read by index into the TitleView styleable, so each index must match that
        // styleable's declaration order; defStyleAttr is passed here as the default style.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TitleView, defStyleAttr, 0);
        try {
            title_color = a.getColor(4, ContextCompat.getColor(context,R.color.color_bg_main));
            title_text_color = a.getColor(11, ContextCompat.getColor(context,R.color.text_color_333333));
            title_high = a.getDimension(5, getResources().getDimension(R.dimen.title_height));
            // This is null when the attribute is absent. The title then keeps whatever the layout
            // shows, and title_text_color is not applied, since the colour is set only inside the
            // non-empty branch below.
            title_text = a.getString(10);
            title_left_icon = a.getResourceId(6, R.drawable.v2_top_finish_back);
            title_right_icon = a.getResourceId(7, 0);

            left_is_show = a.getBoolean(0, true);
            right_is_show = a.getBoolean(1, false);
            right_text_is_show = a.getBoolean(2, false);
            rightText = a.getString(8);
            // The right words take the title's colour unless set: the bar (color_bg_main) is white.
            rightTextColor = a.getColor(9, title_text_color);

            if (!TextUtils.isEmpty(title_text)) {
                titleName.setText(title_text);
                titleName.setTextColor(title_text_color);
            }
            // One string feeds both the right text and the word under the right icon, but only the
            // right text gets rightTextColor.
            if(!TextUtils.isEmpty(rightText)){
                rightName.setText(rightText);
                rightIconName.setText(rightText);
                rightName.setTextColor(rightTextColor);
            }
            ll_root.setBackgroundColor(title_color);
            // Only the icon is hidden; the left container keeps its visibility and is just
            // disabled.
            if (left_is_show) {
                leftIcon.setVisibility(VISIBLE);
                leftIcon.setImageResource(title_left_icon);
                btnLeft.setEnabled(true);
            } else {
                leftIcon.setVisibility(GONE);
                btnLeft.setEnabled(false);
            }
            if (right_is_show) {
                rightIcon.setImageResource(title_right_icon);
                btnRight.setVisibility(VISIBLE);
                btnRight.setEnabled(true);
            } else {
                btnRight.setVisibility(GONE);
                btnRight.setEnabled(false);
            }
            Log.i("tag","right_text_is_show="+right_text_is_show);
            Log.i("tag","rightText="+rightText);
            if (right_text_is_show) {
                btnRightText.setVisibility(VISIBLE);
                btnRightText.setEnabled(true);
            } else {
                btnRightText.setEnabled(false);
                btnRightText.setVisibility(GONE);
            }
            // The attribute height is a float in pixels and is truncated here, e.g. 48.75 becomes
            // 48; the width always matches the parent.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) title_high);
            ll_root.setLayoutParams(params);
        } finally {
            a.recycle();
        }
    }


    public void setLeftClickListener(OnClickListener listener) {
        // The listener is set on the btn_left container, which is disabled when the left icon is
        // hidden.
        btnLeft.setOnClickListener(listener);
    }

    public void setRightClickListener(OnClickListener listener) {
        btnRight.setOnClickListener(listener);
    }

    public void setRightTextClickListener(OnClickListener listener){
        btnRightText.setOnClickListener(listener);
    }

    /**
     * 设置标题栏右边的文字
     */
    public void setRightText(String rightText) {
        // Only the text changes here, the right text's and the right icon's word. Visibility is
        // controlled by setTitleRightTextShow and setTitleRightIconShow.
        this.rightName.setText(rightText);
        this.rightIconName.setText(rightText);
    }

    /**
     * 设置标题
     */
    public void setTitleName(String name) {
        // The field is kept in step with the shown text.
        this.title_text = name;
        this.titleName.setText(name);
    }

    /**
     * 设置标题栏右边的文字是否显示
     */
    public void setTitleRightTextShow(boolean isShow) {
        Log.i("tag","setTitleRightTextShow="+isShow);
        // Visibility and enabled state change together, matching the constructor's handling of
        // right_text_is_show.
        if (isShow) {
            btnRightText.setVisibility(VISIBLE);
            btnRightText.setEnabled(true);
        } else {
            btnRightText.setEnabled(false);
            btnRightText.setVisibility(GONE);
        }
    }


    public void setTitleRightTextColor(@ColorInt  int color) {
        // Only the right text's colour changes; the word under the right icon keeps its own
        // colour.
        rightName.setTextColor(color);
    }

    /**
     * 设置标题栏右边的图标是否显示
     */
    public void setTitleRightIconShow(boolean isShow) {
        // This follows the same pattern for the right icon container; the icon image itself is not
        // changed here.
        if (isShow) {
            btnRight.setVisibility(VISIBLE);
            btnRight.setEnabled(true);
        } else {
            btnRight.setVisibility(GONE);
            btnRight.setEnabled(false);
        }
    }


    /**
     * Exposes the right ImageView so callers can change its image after construction.
     */
    public ImageView getRightIcon() {
        return rightIcon;
    }

    /**
     * Each lookup searches the inflated children of this view; an id missing from the layout
     * leaves the field null.
     */
    private void initView() {
        titleName = findViewById(R.id.title_name);
        btnLeft = findViewById(R.id.btn_left);
        btnRight = findViewById(R.id.btn_right);
        leftIcon = findViewById(R.id.left_icon);
        rightIcon = findViewById(R.id.right_icon);
        rightName = findViewById(R.id.right_text);
        rightIconName = findViewById(R.id.right_icon_text);
        btnRightText = findViewById(R.id.btn_right_text);
        ll_root= findViewById(R.id.ll_root);
    }

    /**
     * 获取Title的right
     */
    public View getRightBtn(){
        return btnRight;
    }
}
