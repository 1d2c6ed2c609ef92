package com.quamemex.fq.video.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamemex.fq.video.utils.DensityUtil;

/**
 * 带背景的图片按钮
 *
 */
public class AliVodImageButtonView extends RelativeLayout {
    //点击图片
    private ImageButton imageButton;
    //按钮文字
    private TextView textView;

    /**
     * 构造
     *
     * @param context
     */
    public AliVodImageButtonView(Context context) {
        super(context);
        initView();
    }

    /**
     * 构造
     *
     * @param context
     * @param attrs
     */
    public AliVodImageButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Width and height are in pixels here; AliVodImageTextView converts its sizes from dp.
     */
    public void setImageSize(int with, int height) {
        ViewGroup.LayoutParams layoutParams = imageButton.getLayoutParams();
        layoutParams.width = with;
        layoutParams.height = height;
        imageButton.setLayoutParams(layoutParams);
    }

    /**
     * 初始化图片按钮
     */
    private void initView() {
        // The image and its word sit side by side in the middle of this view.
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, the value expected for rules that take no anchor view.
        layoutParams.addRule(CENTER_IN_PARENT, -1);
        addView(linearLayout, layoutParams);

        imageButton = new ImageButton(getContext());
        // The image takes no clicks of its own, so a tap anywhere on this view reaches its listener.
        imageButton.setClickable(false);
        linearLayout.addView(imageButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        textView = new TextView(getContext());
        textView.setTextSize(12);
        textView.setTextColor(Color.WHITE);
        textView.setVisibility(GONE);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = DensityUtil.dip2px(getContext(), 4);
        linearLayout.addView(textView, textParams);
    }

    /**
     * 设置按钮文字
     *
     * @param text
     */
    public void setText(String text) {
        textView.setText(text);
        textView.setVisibility(VISIBLE);
    }

    /**
     * 设置背景图片
     *
     * @param drawableId
     */
    public void setDrawable(int drawableId) {
        this.imageButton.setBackground(getResources().getDrawable(drawableId));
    }
}
