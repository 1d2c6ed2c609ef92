/*
 * Layout that reserves room for the system status bar, whose height it reads once from the
 * platform dimen status_bar_height. The styleable's first integer decides how. 0, also used when
 * attrs is null or the value is unset, forces the measured height to exactly that height. 1 keeps
 * normal measurement and sets the top padding to that height, and any other value does neither.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.quamemex.fq.R;

/**
 * @Describe 获取状态栏的高度
 */
public class StatusBarHeightView extends LinearLayout {

    /**
     * 状态栏的高度
     */
    private int statusBarHeight;
    /**
     * type有两种，一种是高，一种是设置内边距
     */
    private int type;

    public StatusBarHeightView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        // The dimen is looked up by name in the android package; 0 means it was not found, and the
        // height then stays 0.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取状态栏高度
            if (identifier > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(identifier);
            }
        } else {
            statusBarHeight = 0;
        }

        if(attrs!=null){
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            type = a.getInt(0, 0);
            a.recycle();
        }
        if (type==1){
            // Only the top padding is replaced; the existing left, right and bottom padding are
            // kept.
            setPadding(getPaddingLeft(),statusBarHeight,getPaddingRight(),getPaddingBottom());
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For a 72px status bar, type 0 measures 72px tall whatever the height spec says, while
        // type 1 pads the top by 72px instead.
        if (type == 0) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
