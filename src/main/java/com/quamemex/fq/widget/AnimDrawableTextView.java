/*
 * A compound widget that inflates view_anim_drawable_text into itself, holding an icon and a
 * title. XML attributes give the starting text and icon. Setters later change the icon and the
 * title's color and weight, and starAnimator runs a scale animation on the icon.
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

import com.quamemex.fq.R;
import com.quamemex.fq.utils.AnimatorUtils;

public class AnimDrawableTextView extends LinearLayout {

    private ImageView icIcon;
    private TextView tvTitle;
    private String title;
    private int icon;
    private Context context;

    public AnimDrawableTextView(Context context) {
        this(context, null);
    }

    public AnimDrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Passing this as the root attaches the layout's children to this LinearLayout, so
        // findView can search the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_anim_drawable_text, this);
        findView(view);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AnimDrawableTextView);
            title = ta.getString(1);
            // If the icon attribute is absent, menu_find_selected is used. Without any attrs at
            // all, icon stays 0 and title stays null.
            icon = ta.getResourceId(0, R.mipmap.menu_find_selected);
            ta.recycle();
        }
        // An empty or missing title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        icIcon.setImageResource(icon);
    }


    private void findView(View view) {
        icIcon = view.findViewById(R.id.iv_icon);
        tvTitle = view.findViewById(R.id.tv_title);
    }

    //开启动画
    public void starAnimator() {
        AnimatorUtils.getInstance().scale(icIcon);
    }

    //设置图标
    public void setIcIcon(int resId) {
        icIcon.setImageResource(resId);
    }

    //设置字体颜色
    public void setTvTitleColor(int id) {
        // Takes a color resource id, not a color value, and resolves it through the context saved
        // in init.
        tvTitle.setTextColor(context.getResources().getColor(id));
    }

    //设置字体粗细
    public void setTvTitleTypeface(int typeface) {
        // A null family keeps the default font and applies only the style, e.g. Typeface.BOLD.
        tvTitle.setTypeface(null, typeface);
    }
}
