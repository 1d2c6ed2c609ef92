/*
 * RecyclerView decoration that reserves space after each item except the last in getItemOffsets
 * and draws the divider into that space in onDraw. Both passes take their thickness from size(),
 * so the drawn divider fills exactly the reserved gap. Orientation is compared with
 * LinearLayoutManager.VERTICAL, and any other value is treated as horizontal.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：在每个条目之后（最后一个除外）画给定的 Drawable。
 * VERTICAL 列表画横线，高度取 Drawable 的固有高度；HORIZONTAL 列表画竖线，宽度取固有宽度。
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;
    private final Rect bounds = new Rect();

    public MyItemDecoration(Context context, int orientation, Drawable divider) {
        this.orientation = orientation;
        this.divider = divider;
    }

    /**
     * Divider thickness in px: the intrinsic height for vertical lists and the intrinsic width
     * otherwise. A drawable with no intrinsic size, such as a ColorDrawable reporting -1, gets 1
     * px, and a null divider gets 0.
     */
    private int size() {
        if (divider == null) {
            return 0;
        }
        int s = orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return s > 0 ? s : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views being removed or not yet bound report NO_POSITION and get no space. The last item
        // is judged against the state's item count for the current layout pass.
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (divider == null || position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || parent.getLayoutManager() == null) {
            return;
        }
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Uses the same skip rules as getItemOffsets, so no divider is drawn where no space
            // was reserved.
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adds the child's translation so dividers follow items during animations. The
                // bounds include the decoration offset, so the divider fills the gap at the item's
                // bottom edge.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                // Spans the parent width inside its horizontal padding.
                divider.setBounds(parent.getPaddingLeft(), bottom - size(), parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - size(), parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
