/*
 * Shows a horizontal popup menu of text items just above a long-pressed view. bind copies the
 * items, adds a touch listener that records where each press lands and a long-click listener that
 * reopens the menu, then shows the menu at once. show first asks the listener's showPopupList,
 * dismisses any popup still open, builds one TextView per item and places the popup centred on the
 * recorded press, or on the view's centre when no press was recorded for that view. rawX and
 * rawXView are shared by every view bound through one instance, and popupWindow holds only the
 * most recent popup.
 */
package com.quamemex.fq.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 长按弹出的横向菜单（如“撤回”），显示在被长按的 View 上方。
 * bind 由长按回调调用：立即弹出一次，并让该 View 之后的长按也弹出同一菜单。
 * 每次弹出前先问 showPopupList，返回 false 则不弹。
 */
public class PopupList {

    private final Context context;
    private PopupWindow popupWindow;
    /**
     * -1 means no press has been recorded; show treats only values >= 0 as a recorded press.
     */
    private float rawX = -1;
    /**
     * The view that received the press at rawX, so a coordinate recorded on one bound view is not
     * used to place the menu for another.
     */
    private View rawXView;

    public PopupList(Context context) {
        this.context = context;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bind(final View anchorView, final List<String> popupItemList, final PopupListListener popupListListener) {
        // With no context, no anchor or no items, bind does nothing: no listeners are set and no
        // menu shows.
        if (context == null || anchorView == null || popupItemList == null || popupItemList.isEmpty()) {
            return;
        }
        // Because of the copy, later changes to the caller's list do not change the menu.
        final List<String> items = new ArrayList<>(popupItemList);
        anchorView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                rawX = event.getRawX();
                rawXView = anchorView;
            }
            // Returning false leaves the press unconsumed, so the view's own click and long-click
            // handling still run.
            return false;
        });
        anchorView.setOnLongClickListener(v -> {
            show(anchorView, items, popupListListener);
            return true;
        });
        // Shows the menu for the press that led to bind; later long presses reach show through the
        // listener above.
        show(anchorView, items, popupListListener);
    }

    private void show(View anchorView, List<String> items, PopupListListener listener) {
        // adapterView is the parent when it is a View, otherwise the anchor itself;
        // contextPosition stays 0 when the parent is not a ViewGroup.
        View adapterView = anchorView.getParent() instanceof View ? (View) anchorView.getParent() : anchorView;
        int contextPosition = 0;
        if (anchorView.getParent() instanceof ViewGroup) {
            contextPosition = ((ViewGroup) anchorView.getParent()).indexOfChild(anchorView);
        }
        // A null listener always lets the menu show.
        if (listener != null && !listener.showPopupList(adapterView, anchorView, contextPosition)) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        final int finalContextPosition = contextPosition;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp(6));
        layout.setBackground(bg);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setPadding(dp(16), dp(8), dp(16), dp(8));
            item.setOnClickListener(v -> {
                // The field is read at click time; show dismisses any earlier popup before
                // replacing the field, so it refers to the popup holding this item.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onPopupListClick(anchorView, finalContextPosition, position);
                }
            });
            layout.addView(item);
        }
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Measures the menu before it is shown so its width and height are known for centring and
        // for placing it above the anchor.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // Example: a press at raw X 300 and a menu 200 px wide give x = 300 - 100 = 200; without a
        // press recorded on this view, the anchor's horizontal centre is used.
        int centerX = rawX >= 0 && rawXView == anchorView ? (int) rawX : location[0] + anchorView.getWidth() / 2;
        int x = centerX - layout.getMeasuredWidth() / 2;
        // The menu's bottom sits 4 dp above the anchor's top edge.
        int y = location[1] - layout.getMeasuredHeight() - dp(4);
        // Negative coordinates are clamped to 0 so the menu does not start past the left or top
        // screen edge.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 6 dp at density 2.75 is 16.5,
        // which becomes 17.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface PopupListListener {
        /**
         * @param contextView     被长按的 View
         * @param contextPosition 它在父容器中的位置
         * @param position        点中的菜单项序号
         */
        void onPopupListClick(View contextView, int contextPosition, int position);

        /**
         * @return false 时不弹出菜单
         */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);
    }
}
