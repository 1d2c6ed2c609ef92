/*
 * Binds a ViewPager using one tab title per item and then jumps to the item marked as selected.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quamemex.fq.bean.IntentClassify2LevelActivity;

import java.util.List;

/**
 * 二级分类的标签栏：每个分类一个标签，标签 i 对应 ViewPager 的第 i 页。
 * 列表里标记 selected 的分类在绑定后被选中，没有标记时停在第一个。
 */
public class Classify2LevelTabLayout extends SlidingTabLayout {

    public Classify2LevelTabLayout(Context context) {
        super(context);
    }

    public Classify2LevelTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Classify2LevelTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager viewPager, List<IntentClassify2LevelActivity> list) {
        // A null pager, or a null or empty list, binds nothing, and any earlier tabs stay as they
        // were.
        if (viewPager == null || list == null || list.isEmpty()) {
            return;
        }
        String[] titles = new String[list.size()];
        int selected = 0;
        for (int i = 0; i < list.size(); i++) {
            IntentClassify2LevelActivity item = list.get(i);
            titles[i] = item.getTitle() == null ? "" : item.getTitle();
            // If several items are marked, the last one wins. A null getSelected counts as not
            // selected.
            if (Boolean.TRUE.equals(item.getSelected())) {
                selected = i;
            }
        }
        setViewPager(viewPager, titles);
        // This runs after binding so that the tabs already exist. Passing false switches tabs
        // without a smooth scroll.
        setCurrentTab(selected, false);
    }
}
