/*
 * Plays a half-second pulse on a view, scaling width and height through the same keyframes so it
 * ends at normal size.
 */
package com.quamemex.fq.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 放大缩小
 */
public class ScaleAnimatorUtils {
    public static void setScalse(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        //x、y轴同时按关键帧在1.5与0.5之间缩放，最终恢复到1
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.5f, 1.2f, 1.0f, 0.5f, 0.7f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1.2f, 1.0f, 0.5f, 0.7f, 1f);
        // play().with() starts both animators together, keeping the two axes in step.
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.setDuration(500);
        animatorSet.start();
    }
}
