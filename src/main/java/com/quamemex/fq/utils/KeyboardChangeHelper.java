package com.quamemex.fq.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the soft keyboard through the window of a view: once addListener() has run, the
 * listener hears when the keyboard opens and closes (seen as the visible part of the window
 * shrinking by more than a quarter of the screen).
 */
public class KeyboardChangeHelper {

    public interface OnKeyboardShowListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    private final View view;
    private OnKeyboardShowListener onKeyboardShowListener;
    private boolean keyboardShown;
    private boolean listening;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View root = view.getRootView();
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);
            int screenHeight = root.getHeight();
            boolean shown = screenHeight > 0 && screenHeight - rect.bottom > screenHeight / 4;
            if (shown == keyboardShown) return;
            keyboardShown = shown;
            if (onKeyboardShowListener == null) return;
            if (shown) {
                onKeyboardShowListener.onKeyboardShow();
            } else {
                onKeyboardShowListener.onKeyboardHide();
            }
        }
    };

    public KeyboardChangeHelper(View view) {
        this.view = view;
    }

    public void addListener() {
        if (listening) return;
        listening = true;
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void addOnKeyboardShowListener(OnKeyboardShowListener onKeyboardShowListener) {
        this.onKeyboardShowListener = onKeyboardShowListener;
    }
}
