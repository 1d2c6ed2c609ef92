/*
 * A clickable span that draws in the paint's link color with no underline and does nothing when
 * clicked.
 */
package com.quamemex.fq.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class NoLineCllikcSpan  extends ClickableSpan {
    /*设置颜色和下划线*/
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);

    }

    @Override
    public void onClick(View widget) {

    }
}
