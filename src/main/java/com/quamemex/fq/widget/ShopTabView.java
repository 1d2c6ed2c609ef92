/*
 * Three-tab header: the selected tab gets dark bold text and a visible underline, the others grey
 * normal text with the underline hidden. Taps go through onClick, which notifies the
 * OnTabShopClickListener and then restyles via selectTabPosition. Calling selectTabPosition
 * directly changes the highlight without notifying the listener. currentPosition holds the
 * selected index and is shared by both paths. setLeftClick shows the optional left button and sets
 * its click listener; setBtnLeftVis sets its visibility.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamemex.fq.R;

public class ShopTabView extends LinearLayout implements View.OnClickListener {
    private TextView tabOne, tabTwo, tabTwoLine, tabThree, tabThreeLine, tabOneLine;
    private Context context;
    private OnTabShopClickListener onTabCartClickListener;
    private LinearLayout btnLeft;
    /**
     * 0-based index of the highlighted tab; initView selects tab 0.
     */
    private int currentPosition=0;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public ShopTabView(Context context) {
        super(context);
        initView(context);
    }

    public ShopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShopTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_shop_tab, this);
        RelativeLayout rlRoot = this.findViewById(R.id.ll_root);
        tabOne = this.findViewById(R.id.tv_tab_one);
        tabOneLine = this.findViewById(R.id.tv_tab_line_one);
        tabTwo = this.findViewById(R.id.tv_tab_two);
        tabTwoLine = this.findViewById(R.id.tv_tab_line_two);
        tabThree = this.findViewById(R.id.tv_tab_three);
        tabThreeLine = this.findViewById(R.id.tv_tab_line_three);
        btnLeft = this.findViewById(R.id.btn_left);
        findViewById(R.id.rl_one).setOnClickListener(this);
        findViewById(R.id.rl_two).setOnClickListener(this);
        findViewById(R.id.rl_three).setOnClickListener(this);
        selectTabPosition(0);
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, taps do nothing at all, not even a highlight change.
        if (onTabCartClickListener == null) return;
        switch (v.getId()) {
            case R.id.rl_one:
                // Tapping the tab that is already selected returns early, so neither the listener
                // nor the restyle runs.
                if (currentPosition == 0) return;
                // The listener runs before currentPosition is updated, so getCurrentPosition
                // inside the callback still returns the previous tab.
                onTabCartClickListener.onTabOneClick();
                currentPosition=0;
                break;
            case R.id.rl_two:
                if (currentPosition == 1) return;
                onTabCartClickListener.onTabTwoClick();
                currentPosition=1;
                break;
            case R.id.rl_three:
                if (currentPosition == 2) return;
                onTabCartClickListener.onTabThreeClick();
                currentPosition=2;
                break;
        }
        // For an id outside the three cases, currentPosition is unchanged and the current tab's
        // style is simply re-applied.
        selectTabPosition(currentPosition);
    }

    public void selectTabPosition(int position) {
        // First resets all three tabs to unselected, then styles the one at position. A position
        // outside 0..2 leaves every tab unselected but is still stored in currentPosition.
        currentPosition = position;
        tabOne.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        tabTwo.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        tabThree.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        tabOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabOneLine.setVisibility(GONE);
        tabTwoLine.setVisibility(GONE);
        tabThreeLine.setVisibility(GONE);
        switch (position) {
            case 0:
                tabOne.setTextColor(context.getResources().getColor(R.color.text_color_333333));
                tabOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabOneLine.setVisibility(VISIBLE);
                break;
            case 1:
                tabTwo.setTextColor(context.getResources().getColor(R.color.text_color_333333));
                tabTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabTwoLine.setVisibility(VISIBLE);
                break;
            case 2:
                tabThree.setTextColor(context.getResources().getColor(R.color.text_color_333333));
                tabThree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabThreeLine.setVisibility(VISIBLE);
                break;
        }
    }

    public void setOnTabShopClickListener(OnTabShopClickListener onTabCartClickListener) {
        this.onTabCartClickListener = onTabCartClickListener;
    }

    public void setBtnLeftVis(int visibility) {
        btnLeft.setVisibility(visibility);
    }

    public void setLeftClick(OnClickListener listener) {
        // Always makes the button visible, regardless of any earlier setBtnLeftVis call.
        btnLeft.setVisibility(VISIBLE);
        btnLeft.setOnClickListener(listener);
    }

    public void setTabTitle(String[] title) {
        // Entries 0, 1 and 2 fill tabs one to three and extra entries are ignored. An array with
        // fewer than three entries throws ArrayIndexOutOfBoundsException.
        tabOne.setText(title[0]);
        tabTwo.setText(title[1]);
        tabThree.setText(title[2]);
    }

    /**
     * Callbacks match taps on rl_one, rl_two and rl_three, and fire only when the tapped tab was
     * not already selected.
     */
    public interface OnTabShopClickListener {
        void onTabOneClick();

        void onTabTwoClick();

        void onTabThreeClick();
    }
}
