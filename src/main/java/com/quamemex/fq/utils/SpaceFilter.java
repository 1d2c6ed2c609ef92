package com.quamemex.fq.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 空格过滤器
 */

public class SpaceFilter implements InputFilter {
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Returning null keeps the input as typed. Spaces in the source are dropped.
        String text = source.subSequence(start, end).toString();
        if (text.indexOf(' ') >= 0) return text.replace(" ", "");
        return null;
    }
}
