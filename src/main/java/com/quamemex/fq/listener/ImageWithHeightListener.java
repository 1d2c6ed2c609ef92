/*
 * Callback delivering a bitmap together with a code and a height value.
 */
package com.quamemex.fq.listener;

import android.graphics.Bitmap;

public interface ImageWithHeightListener {
    void onWithHeight(int code, int height, Bitmap bitmap);
}
