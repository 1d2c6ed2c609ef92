// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): added to a RecyclerView with
// addOnItemTouchListener, reports a tap on a child view that the row registered with
// BaseViewHolder.addOnClickListener.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemChildClickListener extends TapListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(BaseQuickAdapter adapter, BaseViewHolder holder, View row, int position, float x, float y) {
        for (Integer id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (hits(child, x, y)) {
                onSimpleItemChildClick(adapter, child, position);
                return;
            }
        }
    }
}
