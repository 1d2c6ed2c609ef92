/*
 * Builds a live-room welcome line as a SpannableString from an optional template and a nickname.
 * With no template, a default sentence wraps the name. A template without {nickName} is used
 * unchanged. Otherwise spaces are stripped, the placeholder is replaced by the name padded with
 * spaces, and on Android P or later the inserted part is set in the app's medium typeface.
 */
package com.quamemex.fq.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.quamemex.fq.MyApp;

public class LiveChatTextSpan {
    private TextView tv;

    private void addUrlSpan() {
        SpannableString string = new SpannableString("超链接");

        string.setSpan(new URLSpan("tel:10000000000"), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.append(string);
    }

    private void addBackColorSpan() {
        SpannableString string = new SpannableString("字体背景颜色");

        string.setSpan(new BackgroundColorSpan(Color.YELLOW), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.append(string);
    }

    public static void setLiveWelCome(TextView textView,String pre,String nickName){
        textView.setText(replaceTextSpan(pre,nickName));
    }
    /**
     * A null or empty nickName becomes an empty string so the formatting and length arithmetic
     * below work.
     */
    public static SpannableString replaceTextSpan(String pre, String nickName){
        if (TextUtils.isEmpty(nickName)){
            nickName = "";
        }
        if (TextUtils.isEmpty(pre)){
            String welcom = String.format("欢迎%1$s进入直播间",nickName);
            return new SpannableString(welcom);
        }else {
            if (!pre.contains("{nickName}")){
                return new SpannableString(pre);
            }
            // Every space is removed before offsets are taken, so start is measured in the
            // stripped text; the placeholder must hold the first '{' for the span to land on it.
            String e = pre.replace(" ","");
            int start = e.indexOf("{");
            // Example: "Hi {nickName}!" becomes "Hi{nickName}!", start = 2, and with nickName
            // "Tom" end = 6; the result "Hi Tom !" gets the span on [2,6), the leading space plus
            // "Tom".
            int end =  nickName.length()+start+1;
            String welcom = e.replace("{nickName}"," "+nickName+" ");
            SpannableString msp = new SpannableString(welcom);
            // TypefaceSpan taking a Typeface exists only from API 28, so older devices get the
            // text without the font change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                msp.setSpan(new TypefaceSpan(MyApp.Companion.getMedium()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return msp;
        }



    }

    private void addFontSpan() {
        SpannableString string = new SpannableString("字体大小");

        string.setSpan(new AbsoluteSizeSpan(18), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.append(string);
    }

    private void addStyleSpan() {
        SpannableString string = new SpannableString("Hello World");

        string.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.append(string);
    }

    private void addStrikeSpan() {
        SpannableString string = new SpannableString("删除线");

        string.setSpan(new StrikethroughSpan(), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.append(string);
    }

    private void addUnderLineSpan() {
        SpannableString string = new SpannableString("下划线");

        string.setSpan(new UnderlineSpan(), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.append(string);
    }

}
