/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout: a 35dp image centered in a row at
 * least 70dp tall that spins while refreshing. The lifecycle callbacks share one ObjectAnimator.
 * It starts as soon as the view is built, starts again when the layout enters the Refreshing
 * state, and is cancelled when a refresh finishes or the view leaves its window. The other
 * callbacks are empty, so drag progress does not change the drawing.
 */
package com.quamemex.fq.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.quamemex.fq.R;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MyRefreshHeader extends LinearLayout implements RefreshHeader {


    private ObjectAnimator rotationAnimator;

    public MyRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        ImageView ivImage = new ImageView(context);
        ivImage.setImageResource(R.drawable.refresh);

        // With a single value, the rotation runs from the image's current angle to 360 degrees;
        // the linear interpolator keeps the spin at a steady speed.
        rotationAnimator = ObjectAnimator.ofFloat(ivImage, "rotation", 360);
        rotationAnimator.setDuration(2000);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        // At 2000 ms per turn, 10000000 repeats last about 20000000 seconds, so stopping the spin
        // depends on the cancel calls.
        rotationAnimator.setRepeatCount(10000000);
        rotationAnimator.setInterpolator(new LinearInterpolator());

        rotationAnimator.start();

        addView(ivImage, DisplayUtil.dip2px(35), DisplayUtil.dip2px(35));
        setMinimumHeight(DisplayUtil.dip2px(70));
    }


    @Override
    protected void onDetachedFromWindow() {
        // Cancels before detaching so the animator does not keep running for a view that is no
        // longer in a window.
        rotationAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move along with the pulled content instead of being
        // stretched.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        rotationAnimator.cancel();
        // The return value is the delay in milliseconds that the refresh layout waits before
        // closing the header.
        return 100;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only Refreshing acts here; the pulling and release states leave the animator as it is.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                break;
            case Refreshing:
                rotationAnimator.start();
                break;
            case ReleaseToRefresh:
                break;
        }
    }
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }
}
