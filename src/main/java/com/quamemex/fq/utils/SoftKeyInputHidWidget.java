/*
 * Watches global layouts of the first child of the activity's content frame. On each change it
 * compares the visible frame's bottom with the root view's height, sets the child's height to that
 * bottom when the keyboard seems open, and back to MATCH_PARENT when it closes. The instance lives
 * on only through the listener it registers.
 */
package com.quamemex.fq.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * For full-screen pages, where adjustResize does not work: when the soft keyboard opens, the
 * page's content is shortened to the part above the keyboard, so the focused input stays visible.
 */
public class SoftKeyInputHidWidget {

    private final View childOfContent;
    private final FrameLayout.LayoutParams layoutParams;
    /**
     * Starts at 0, so the first layout is always handled; equal values later skip the work.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftKeyInputHidWidget(activity);
    }

    private SoftKeyInputHidWidget(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        layoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect rect = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(rect);
        int usableHeightNow = rect.bottom;
        if (usableHeightNow == usableHeightPrevious) return;
        int fullHeight = childOfContent.getRootView().getHeight();
        int keyboardHeight = fullHeight - usableHeightNow;
        // Over a quarter counts as a keyboard: root 2000, bottom 1200 gives 800 > 500, height
        // 1200; bottom 1900 gives 100, MATCH_PARENT.
        if (keyboardHeight > fullHeight / 4) {
            layoutParams.height = usableHeightNow;
        } else {
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        childOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }
}
