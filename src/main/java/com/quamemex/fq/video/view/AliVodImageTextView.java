/*
 * Shows an image stacked above a small white caption, built in code by both constructors. initView
 * puts the two children in a vertical LinearLayout centered inside this RelativeLayout.
 * setImageSize takes dp values and converts them to pixels, and setImage puts a drawable resource
 * on the image as its background. The getters hand out both children for further styling.
 */
package com.quamemex.fq.video.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamemex.fq.video.utils.DensityUtil;

/**
 * 带文本的图片按钮
 *
 */
public class AliVodImageTextView extends RelativeLayout {
    //点击图片
    private ImageView imageView;
    //提示文本
    private TextView textView;

    /**
     * 构造
     *
     * @param context
     */
    public AliVodImageTextView(Context context) {
        super(context);
        initView();
    }

    /**
     * 构造
     *
     * @param context
     * @param attrs
     */
    public AliVodImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始图片按钮
     */
    public void initView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The single-argument addRule sets the rule to true, centering the inner stack both ways.
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(linearLayout, layoutParams);

        setGravity(Gravity.CENTER);
        imageView = new ImageView(getContext());
        imageView.setId(View.generateViewId());
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(imageView, layoutParams1);

        textView = new TextView(getContext());
        textView.setTextSize(12);
        textView.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 5 dp gap between image and caption, converted to pixels for the current screen.
        layoutParams2.topMargin = DensityUtil.dip2px(getContext(), 5);
        linearLayout.addView(textView, layoutParams2);
    }

    /**
     * 设置文本按钮大小
     *
     * @param with
     * @param height
     */
    public void setImageSize(int with, int height) {
        // The cast holds because the image's parent is the LinearLayout from initView; both sizes
        // are taken in dp and converted to pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = DensityUtil.dip2px(getContext(), with);
        layoutParams.height = DensityUtil.dip2px(getContext(), height);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 设置显示文本
     *
     * @param text
     */
    public void setText(String text) {
        this.textView.setText(text);
    }

    /**
     * 设置显示文本颜色
     *
     * @param color
     */
    public void setTextColor(int color) {
        this.textView.setTextColor(color);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Only delegates to the parent, so a tap anywhere on this view, not just the image,
        // reaches the listener.
        super.setOnClickListener(listener);
    }

    /**
     * 设置背景图片
     *
     * @param drawableId
     */
    public void setImage(int drawableId) {
        // The drawable is applied as a background, so it stretches to whatever size setImageSize
        // gave the image.
        this.imageView.setBackground(getResources().getDrawable(drawableId));
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
