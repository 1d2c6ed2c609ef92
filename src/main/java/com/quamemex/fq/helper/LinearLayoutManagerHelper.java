package com.quamemex.fq.helper;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager for lists whose data is replaced while a layout pass runs (refresh
 * and load-more): RecyclerView's "Inconsistency detected" error is logged instead of crashing the
 * page, and the next layout pass shows the new data.
 */
public class LinearLayoutManagerHelper extends LinearLayoutManager {

    public LinearLayoutManagerHelper(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("LinearLayoutManagerHelper", "onLayoutChildren: " + e.getMessage());
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
