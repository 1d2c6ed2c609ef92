/*
 * Shows its first child and hides every other child.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 列表页的内容容器。第一个子 View 是内容，其余子 View（加载中、空页面等）在 showContent 时隐藏。
 */
public class ContainerLayout extends FrameLayout {

    public ContainerLayout(Context context) {
        super(context);
    }

    public ContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the first child and hides every other child.
     */
    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            // With no children, nothing changes. Child order is the order the children were added
            // or declared.
            getChildAt(i).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
