/*
 * Turns one range of a TextView's text into a bold, clickable link. setSpan wraps the text in a
 * SpannableString and puts an optional size span, a bold span and a ClickableSpan over the same
 * range. It then installs LinkMovementMethod so taps reach the listener. The link color comes from
 * a color resource or defaults to blue, and sp2px turns the optional size into pixels.
 */
package com.quamemex.fq.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.welvoria.ll.git.core.App;

/**
 * Description:<TextViewUtils><br>
 * 设置可点击的加粗文字
 */
public class TextViewUtils {

    /**
     * A start or end of -1 or less stands for the text's beginning or end, so (-1, -1) covers the
     * whole string. colorInt is a color resource id, or -1 for blue. textSize is in sp, and zero
     * or less leaves the size unchanged. A null listener leaves the link styled but inactive.
     */
    public static void setSpan(final TextView textView, String txt, final boolean isShowUnderLine, @ColorRes final int colorInt,
                               int start, int end, int textSize,
                               final View.OnClickListener listener) {
        final Context context = App.instance;
        // A transparent highlight hides the box the view would otherwise draw behind a pressed
        // link.
        textView.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
        SpannableString spanStr = new SpannableString(txt);
        if (start <= -1) {
            start = 0;
        }
        if (end <= -1) {
            end = txt.length();
        }
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // updateDrawState runs each time the span is drawn, so the resource color is
                // looked up through the application context then.
                if (colorInt == -1) {
                    ds.setColor(Color.BLUE);//系统默认蓝色
                } else {
                    ds.setColor(ContextCompat.getColor(context, colorInt));
                }
                ds.setUnderlineText(isShowUnderLine);
            }
        };
        if (textSize > 0) {
            AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(sp2px(context, textSize));
            // 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the same flag the other two
            // spans use.
            spanStr.setSpan(textSizeSpan, start, end, 33);
        }
        spanStr.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanStr);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font scale, and adding 0.5 rounds the result: 15 sp at
        // 1.5 gives 22.5 + 0.5, so 23 px.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
    }

}
