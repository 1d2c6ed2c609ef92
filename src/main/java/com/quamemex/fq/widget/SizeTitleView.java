/*
 * Pager title that grows by 2 sp when selected and returns to its base size when deselected,
 * optionally switching to bold. The base size is read lazily the first time either callback runs,
 * so the text size must already be set by then.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选中时字号放大的标签标题：选中项比未选中项大 2sp，boldSelected 为 true 时选中项同时加粗。
 * 未选中字号取调用方设置的 textSize。
 */
public class SizeTitleView extends SimplePagerTitleView {

    private final boolean boldSelected;
    /**
     * Text size in px of a deselected title; read from the current size on first use.
     */
    private float normalSize = -1;

    public SizeTitleView(Context context, boolean boldSelected) {
        super(context);
        this.boldSelected = boldSelected;
    }

    /**
     * Caching is needed because after onSelected the current size already includes the extra 2 sp;
     * reading getTextSize each time would keep the title growing.
     */
    private float normalSize() {
        if (normalSize < 0) {
            normalSize = getTextSize();
        }
        return normalSize;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Example at density 3 and font scale 1: 2 sp is 6 px, so a 42 px base title becomes 48 px
        // when selected.
        float extra = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
        setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize() + extra);
        if (boldSelected) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize());
        // The typeface is reset to normal even when boldSelected is false.
        setTypeface(Typeface.DEFAULT);
    }
}
