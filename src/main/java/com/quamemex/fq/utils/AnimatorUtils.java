/*
 * Shared helper that runs one-off property animations on a given view: a repeating spin, a
 * vertical slide, an immediate turn to an angle and a quick shrink-and-return pulse. Each call
 * builds and starts a new ObjectAnimator or AnimatorSet and keeps no reference to it. Callers
 * therefore cannot cancel an animation through this class.
 */
package com.quamemex.fq.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 动画工具
 */

public class AnimatorUtils {

    private static AnimatorUtils animatorUtils;

    private AnimatorUtils() {
    }

    public final static AnimatorUtils getInstance() {
        if (animatorUtils == null) {
            synchronized (AnimatorUtils.class) {
                animatorUtils = new AnimatorUtils();
            }
        }
        return animatorUtils;
    }

    /**
     * 旋转动画
     */
    public void rotation(View view) {
        // Rotates from the view's current angle to 360 degrees over 2 s, restarting each cycle
        // with a linear interpolator so the spin speed stays constant.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 360f);
        animator.setDuration(2000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(10000000);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public void translationY(View view, float... f) {
        // The floats are translationY keyframes in pixels; with a single value, the view slides
        // from its current offset to that value.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", f);
        animator.setDuration(500);
        animator.start();
    }


    public void rotation(View view, float number) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", number);
        // A 1 ms duration makes this an almost immediate jump to the given angle.
        animator.setDuration(1);
        animator.start();
    }

    public void scale(View view) {
        // Both axes go 1.0 → 0.8 → 1.0 together within 100 ms, which gives a brief press-like
        // pulse.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.8f, 1.0f);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.8f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator,animator1);
        set.setDuration(100);
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }
}
