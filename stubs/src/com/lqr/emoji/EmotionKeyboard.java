// Stand-in for LQREmojiLibrary (com.lqr.emoji, not served):
// switches the bottom of an input screen between the soft keyboard and the emotion panel: the bound buttons
// toggle the panel (after the OnEmotionButtonOnClickListener had its say), a tap on the EditText brings the
// keyboard back, back closes the panel. isShowEmotion tells whether the panel is up.
package com.lqr.emoji;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EmotionKeyboard {

    public boolean isShowEmotion;

    private Activity mActivity;
    private InputMethodManager mInputManager;
    private View mEmotionLayout;
    private EditText mEditText;
    private View mContentView;
    private OnEmotionButtonOnClickListener mOnEmotionButtonOnClickListener;

    private EmotionKeyboard() {
    }

    public static EmotionKeyboard with(Activity activity) {
        EmotionKeyboard keyboard = new EmotionKeyboard();
        keyboard.mActivity = activity;
        keyboard.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        LQREmotionKit.remember(activity);
        return keyboard;
    }

    public EmotionKeyboard bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.requestFocus();
        mEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && isEmotionShown()) {
                hideEmotionLayout(true);
            }
            return false;
        });
        return this;
    }

    /** The rest of the screen (kept for the caller's layout; the panel sits below it). */
    public EmotionKeyboard bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    public EmotionKeyboard setEmotionLayout(View emotionLayout) {
        mEmotionLayout = emotionLayout;
        return this;
    }

    public EmotionKeyboard bindToEmotionButton(View... emotionButtons) {
        for (View button : emotionButtons) {
            button.setOnClickListener(this::onEmotionButtonClick);
        }
        return this;
    }

    private void onEmotionButtonClick(View view) {
        if (mOnEmotionButtonOnClickListener != null && mOnEmotionButtonOnClickListener.onEmotionButtonOnClickListener(view)) {
            return;
        }
        if (isEmotionShown()) {
            hideEmotionLayout(true);
        } else {
            showEmotionLayout();
        }
    }

    public void setOnEmotionButtonOnClickListener(OnEmotionButtonOnClickListener listener) {
        mOnEmotionButtonOnClickListener = listener;
    }

    private boolean isEmotionShown() {
        return mEmotionLayout != null && mEmotionLayout.isShown();
    }

    private void showEmotionLayout() {
        hideSoftInput();
        if (mEmotionLayout != null) {
            mEmotionLayout.setVisibility(View.VISIBLE);
        }
        isShowEmotion = true;
    }

    private void hideEmotionLayout(boolean showSoftInput) {
        if (mEmotionLayout != null) {
            mEmotionLayout.setVisibility(View.GONE);
        }
        isShowEmotion = false;
        if (showSoftInput) {
            showSoftInput();
        }
    }

    /** Closes the panel if it is up; true when it did. */
    public boolean interceptBackPress() {
        if (isEmotionShown()) {
            hideEmotionLayout(false);
            return true;
        }
        isShowEmotion = false;
        return false;
    }

    private void showSoftInput() {
        if (mEditText != null) {
            mEditText.requestFocus();
            mEditText.post(() -> mInputManager.showSoftInput(mEditText, 0));
        }
    }

    public void hideSoftInput() {
        if (mEditText != null) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /** Whether the soft keyboard covers part of the window (the visible frame is shorter than the screen). */
    public boolean isSoftInputShown() {
        View decor = mActivity.getWindow().getDecorView();
        Rect r = new Rect();
        decor.getWindowVisibleDisplayFrame(r);
        int screenHeight = decor.getRootView().getHeight();
        int covered = screenHeight - r.bottom;
        return covered > screenHeight / 5;
    }

    public interface OnEmotionButtonOnClickListener {
        /** true: the click is handled, the keyboard does not switch. */
        boolean onEmotionButtonOnClickListener(View view);
    }
}
