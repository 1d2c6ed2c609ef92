package com.quamemex.fq.calculator.EventMessage;

import android.graphics.Bitmap;

/**
 * EventBus message carrying a screenshot of a calculator page.
 */
public class ScreenBitmapEvent {

    private Bitmap bitmap;

    public ScreenBitmapEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
