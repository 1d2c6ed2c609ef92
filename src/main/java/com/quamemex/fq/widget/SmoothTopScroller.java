/*
 * Smooth scroller whose vertical snap preference is SNAP_TO_START, so a vertical smooth scroll
 * ends with the target item at the list's start edge.
 */
package com.quamemex.fq.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SmoothTopScroller extends LinearSmoothScroller {

    public SmoothTopScroller(Context context){
        super(context);
    }
    /**
     * 滚动时让目标item对齐到顶部
     * @return
     */
    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;//-1
    }

}
