// Stand-in for XPopup 2.x (com.lxj.xpopup, not served):
// a popup whose content (getImplLayoutId()) sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class CenterPopupView extends BasePopupView {

    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        centerPopupContainer = new FrameLayout(getContext());
        // taps on the content stay there (only the dim area around closes the popup)
        centerPopupContainer.setClickable(true);
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, false);
        centerPopupContainer.addView(content);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ViewGroup.LayoutParams own = content.getLayoutParams();
        if (own != null && own.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        }
        addView(centerPopupContainer, lp);
    }
}
