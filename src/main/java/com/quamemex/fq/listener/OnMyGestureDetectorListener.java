package com.quamemex.fq.listener;

/**
 * Vertical swipes seen by CustomViewPager: up is true for a swipe up, false for a swipe down.
 */
public interface OnMyGestureDetectorListener {

    void onScroll(boolean up);
}
