/*
 * Shrinks an activity's content view to the part of the window that stays visible, and restores it
 * when the covered area goes away. assistActivity attaches a global layout listener to the first
 * child of android.R.id.content. On each layout pass the visible frame height is compared with the
 * root view height, and the child's layout height is set from the result.
 */
package com.quamemex.fq.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass with a non-zero visible height always applies a
     * height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity (Activity activity) {
        // The instance is not stored here; the registered listener keeps it reachable.
        new AndroidBug5497Workaround(activity);

    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent
                .getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {

        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {

            int usableHeightSansKeyboard = mChildOfContent.getRootView()
                    .getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: with a root height of 2000 and a visible height of 1200, the difference of
            // 800 exceeds 500, so the height becomes 1200. A visible height of 1900 gives a
            // difference of 100, so the child keeps the full 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {

                frameLayoutParams.height = usableHeightSansKeyboard
                        - heightDifference;
            } else {

                frameLayoutParams.height = usableHeightSansKeyboard;
            }

            mChildOfContent.requestLayout();

            // Recording the handled height makes the layout pass that follows requestLayout a
            // no-op unless the visible area changed again.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);

        // Only the height of the visible frame is used; its left and right edges are ignored.
        return (r.bottom - r.top);

    }
}
