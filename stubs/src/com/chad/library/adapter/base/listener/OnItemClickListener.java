// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): added to a RecyclerView with
// addOnItemTouchListener, reports a tap on a data row of its BaseQuickAdapter.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemClickListener extends TapListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(BaseQuickAdapter adapter, BaseViewHolder holder, View row, int position, float x, float y) {
        onSimpleItemClick(adapter, row, position);
    }
}
