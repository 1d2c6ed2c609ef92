/*
 * Base fragment with a click debounce. isFastClick returns true within 1000 ms of the previous
 * call, and every call resets the timestamp.
 */
package com.quamemex.fq.newbase.ui;

import androidx.fragment.app.Fragment;

public class NewBaseFragmnet extends Fragment {
    private long lastClickTime;
    private final int FAST_CLICK_DELAY_TIME=1000;

    public boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < FAST_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }
}
