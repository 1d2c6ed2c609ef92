/*
 * Banner indicator drawn as a row of image dots. onMeasure adds one dot per page the first time it
 * runs with no children, with the first dot selected, and onPageSelected resets every dot to the
 * default drawable before marking the dot at the chosen position. The IndicatorConfig supplies
 * page count, spacing, gravity and margins, and getIndicatorView turns gravity and margins into
 * FrameLayout params when the indicator is attached to the banner.
 */
package com.quamemex.fq.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quamemex.fq.R;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.Indicator;

public class HomePageIndicator extends LinearLayout implements Indicator {

    protected IndicatorConfig config = new IndicatorConfig();

    private Drawable selectResourse;

    private Drawable defaultResourese;

    public HomePageIndicator(Context context) {
        super(context);

        // Each drawable is loaded once, and the same instance is set on every dot that uses it.
        selectResourse = context.getResources().getDrawable(R.drawable.rect_white_white_2);
        defaultResourese = context.getResources().getDrawable(R.drawable.circle_white_3);

        setGravity(Gravity.CENTER);
    }

    @Override
    public View getIndicatorView() {
        if (config.isAttachToBanner()) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // A gravity other than LEFT, RIGHT or CENTER keeps UNSPECIFIED_GRAVITY.
            int gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;
            switch (config.getGravity()) {
                case IndicatorConfig.Direction.LEFT:
                    gravity = Gravity.BOTTOM | Gravity.START;
                    break;
                case IndicatorConfig.Direction.RIGHT:
                    gravity = Gravity.BOTTOM | Gravity.END;
                    break;
                case IndicatorConfig.Direction.CENTER:
                    gravity = Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM;
                    break;
            }
            lp.gravity = gravity;
            lp.leftMargin = config.getMargins().leftMargin;
            lp.rightMargin = config.getMargins().rightMargin;
            lp.topMargin = config.getMargins().topMargin;
            lp.bottomMargin = config.getMargins().bottomMargin;
            setLayoutParams(lp);
        }
        return this;
    }

    @Override
    public IndicatorConfig getIndicatorConfig() {
        return config;
    }


    /**
     * Only updates the config and asks for a layout; existing dots are not added or removed,
     * because onMeasure builds them only when there are none.
     */
    public void onPageChanged(int count, int currentPosition) {
        this.config.setIndicatorSize(count);
        this.config.setCurrentPosition(currentPosition);
        requestLayout();
    }

    protected float positionOffset;
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.positionOffset = positionOffset;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int pageSize = config.getIndicatorSize();
        // Dots are built only once, so a later change in page count, e.g. from 3 pages to 5,
        // leaves the 3 existing dots in place.
        if(getChildCount() == 0){ //第一个圆点为选中样式，其余为默认样式
            for(int i=0;i<pageSize;i++){
                ImageView imageView = new ImageView(getContext());
                LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if( i > 0){
                    imageView.setImageDrawable(defaultResourese);
                    // Spacing goes left of every dot but the first, so n dots have n-1 gaps.
                    layoutParams.leftMargin = config.getIndicatorSpace();
                }else {
                    imageView.setImageDrawable(selectResourse);
                }
                imageView.setLayoutParams(layoutParams);

                addView(imageView);
            }
        }
    }

    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        this.config.setCurrentPosition(position);

        for(int i=0;i<getChildCount();i++){
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(defaultResourese);
        }
        // getChildAt returns null for a position with no dot, such as before the first measure, so
        // the highlight is skipped then.
        ImageView selectIv = (ImageView) getChildAt(position);
        if(selectIv!=null){
            selectIv.setImageDrawable(selectResourse);
        }
    }
}
