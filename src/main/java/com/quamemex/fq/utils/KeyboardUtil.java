/*
 * Detects the soft keyboard opening and closing by watching the activity's decor view and
 * comparing the visible frame with the screen height. An instance is built in onCreate with the
 * activity, then setOnKeyboardChangeListener hooks a global-layout listener. That listener keeps
 * the last small height gap and an isShow flag, so callbacks fire only on changes of state. Static
 * helpers show, hide or toggle the keyboard and move focus for a given view or EditText.
 */
package com.quamemex.fq.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quamemex.fq.app.AppUtils;

public class KeyboardUtil {
    int screenHeight;     //屏幕高度
    /**
     * A height gap below this value counts as no keyboard; for example, a screen height of 1920
     * gives 320.
     */
    int keyboardHeightThreshold;    //软键盘高度临界值
    /**
     * Holds the last gap measured while the keyboard was hidden; it is subtracted from later gaps
     * so that only the keyboard's own height is reported.
     */
    int virtualKeyboardHeight;  //虚拟键盘功能条高度
    Activity mContext;
    View rootView;
    /**
     * Starts false, so a first layout without a keyboard sends no hide callback.
     */
    private boolean isShow;


    /**
     * 在使用该类的地方，先声明这个view，然后需要设在该view，popwindow等，在onCreat调用
     */
    public KeyboardUtil(Activity mContext) {
        this.mContext = mContext;

        //屏幕高度,不含虚拟按键栏的高度
        screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        //软件盘弹起后所占高度阀值
        keyboardHeightThreshold = screenHeight / 6;

        rootView = this.mContext.getWindow().getDecorView();
    }

    /**
     * @param listener 传入实现自定义监听器的class
     */
    public void setOnKeyboardChangeListener(KeyboardChangeListener listener){
        // Each call registers another global-layout listener on the decor view.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Posting defers the measurement until after the current layout pass has finished.
                rootView.post(()->{
                    //获取当前根视图在屏幕上显示的大小
                    Rect r = new Rect();
                    rootView.getWindowVisibleDisplayFrame(r);
                    // Worked example: with screenHeight 1920 and r.bottom 1896, the gap is 24
                    // (hidden, stored). Later, r.bottom 1096 gives a gap of 824, so onKeyboardShow
                    // receives 824 - 24 = 800.
                    int heightDifference = screenHeight - r.bottom;
                    /**
                     * 在显示软键盘时，getWindowVisibleDisplayFrame会减掉软键盘的高度；
                     * 所以在隐藏虚拟功能键的情况下：
                     *     如果r.bottom不等于全屏幕高度，则必然是软键盘弹出了；反之，则是软键盘被隐藏了
                     *
                     * 在显示虚拟功能键的情况下：
                     *     如果r.bottom不等于屏幕高度减去虚拟功能键的高度，则必然是软键盘弹出了
                     */
                    if (heightDifference < keyboardHeightThreshold) {
                        virtualKeyboardHeight = heightDifference;
                        // isShow turns repeated layouts into a single hide and a single show per
                        // transition.
                        if (listener != null&&isShow) {
                            listener.onKeyboardHide();
                            isShow =false;
                        }
                    } else {
                        if (listener != null&&!isShow) {
                            listener.onKeyboardShow(heightDifference - virtualKeyboardHeight);
                            isShow =true;
                        }

                    }
                });
            }
        });
    }

    public interface KeyboardChangeListener {
        void onKeyboardShow(int keyboardHeight);
        void onKeyboardHide();
    }
    /**
     * 显示软键盘
     *
     * @param view 输入框
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because showSoftInput acts on the view that holds input
            // focus.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param view 输入框
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 开关软键盘
     *
     * @param view 输入框
     */
    public static void toggleSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Zero flags make this show the keyboard if it is hidden and hide it if it is shown.
            imm.toggleSoftInput(0, 0);
        }
    }

    public static void searchPoint(EditText editText) {
        InputMethodManager imm = (InputMethodManager) AppUtils.getmInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Restores focusability that losePoint removed, so the field can take focus again before
        // the keyboard is shown.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    public static void losePoint(EditText editText) {
        InputMethodManager imm = (InputMethodManager) AppUtils.getmInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Clearing focusability also drops the field's focus; the window token is still valid for
        // the hide call.
        editText.setFocusable(false);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
