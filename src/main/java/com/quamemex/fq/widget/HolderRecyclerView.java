/*
 * Turns an unbounded height measure spec into a bounded one before the normal RecyclerView
 * measurement runs; width specs and bounded height specs pass through unchanged.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HolderRecyclerView extends RecyclerView {
    public HolderRecyclerView(Context context) {
        super(context);
    }

    public HolderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int mode = View.MeasureSpec.getMode(heightSpec);
        /**
         * 高度mode为UNSPECIFIED时，改为AT_MOST，把自己最大的高度传进去
         */
        if (mode == View.MeasureSpec.UNSPECIFIED) {
            // The size carried by the UNSPECIFIED spec becomes the cap: for example, UNSPECIFIED
            // with size 800 becomes AT_MOST 800.
            int newHeight = View.MeasureSpec.getSize(heightSpec);
            heightSpec = View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
