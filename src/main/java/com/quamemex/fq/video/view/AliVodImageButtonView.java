package com.quamemex.fq.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

/**
 * 带背景的图片按钮
 *
 */
public class AliVodImageButtonView extends RelativeLayout {
    //点击图片
    private ImageButton imageButton;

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
     * Width and height are in pixels here; AliVodImageTextView converts its sizes from dp. The
     * cast holds because initView() adds the button with RelativeLayout params.
     */
    public void setImageSize(int with, int height) {
        LayoutParams layoutParams = (LayoutParams) imageButton.getLayoutParams();
        layoutParams.width = with;
        layoutParams.height = height;
        imageButton.setLayoutParams(layoutParams);
    }

    /**
     * 初始化图片按钮
     */
    private void initView() {
        imageButton = new ImageButton(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // -1 is RelativeLayout.TRUE, the value expected for rules that take no anchor view.
        layoutParams.addRule(CENTER_IN_PARENT, -1);
        addView(imageButton, layoutParams);
    }

    /**
     * 设置背景图片
     *
     * @param drawableId
     */
    public void setDrawable(int drawableId) {
        this.imageButton.setBackground(getResources().getDrawable(drawableId));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener goes on the inner button as well, because the ImageButton takes the clicks
        // over its own area.
        super.setOnClickListener(listener);
        imageButton.setOnClickListener(listener);
    }
}
