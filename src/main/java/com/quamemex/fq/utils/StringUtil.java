/*
 * Formats text for display, mostly through static helpers. The span builders each wrap the given
 * string in a new SpannableString with one style over a start–end range. The money and number
 * formatters add a ¥ sign, cut or round to two decimals, or scale counts by ten thousand. Other
 * helpers mask 18-character IDs and 11-character phone numbers, check for emptiness with
 * placeholder fallbacks, and produce random integers, URL tags and MD5 hex. The money helpers
 * chain together: moneyValue and moneyDeleteLineSpanText call keepTwoShipment(double), which calls
 * getDoubleString, and moneyValue then sizes the result through getSizeSpanSpToPx.
 */
package com.quamemex.fq.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.widget.NoLineCllikcSpan;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.core.App;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Random;

/**
 * Description:<文字处理工具类><br>
 */
public class StringUtil {

    /**
     * 手机号码验证
     *
     * @param mobiles
     * @return 验证通过返回true
     */
    public static boolean isMobile(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }

        // Only the length and the first character are checked, so any 11-character string starting
        // with "1" passes, such as "1xxxxxxxxxx", while a shorter one like "13800" fails.
        if (mobiles.length() == 11 && mobiles.startsWith("1")) {
            return true;
        } else {
            return false;
        }

    }

    public static String getMobieEnd(String mobiles) {
        if (isMobile(mobiles)) {
            StringBuilder sb = new StringBuilder(mobiles);
            // Returns characters 7 to 10 of a number that passed isMobile, which are its last
            // four; anything that fails returns an empty string, not null.
            return sb.substring(7, 11);
        } else {
            return "";
        }

    }


    /**
     * 文字大小(sp)
     *
     * @param text
     * @param start 开始index
     * @param end   结束index
     * @param sizeDp 字号(sp)
     * @return
     */
    public static SpannableString getSizeSpanSpToPx(String text, int start, int end, int sizeDp) {
        SpannableString spannableString = new SpannableString(text);
        // The sp value goes through DisplayUtil.sp2px and is used as the span's pixel size.
        // setSpan throws IndexOutOfBoundsException when start or end lies outside the text or end
        // is before start, and the same holds for every range helper here.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DisplayUtil.sp2px(sizeDp));
        spannableString.setSpan(absoluteSizeSpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 关键字颜色
     *
     * @param text
     * @param start 开始index
     * @param end   结束index
     * @param color 字符颜色
     * @return
     */
    public static SpannableString setTextColor(String text, int start, int end, int color) {
        SpannableString spannableString = new SpannableString(text);
        // color is an ARGB color int, not a resource id; getTextColorSpan is the one that takes a
        // resource id.
        ForegroundColorSpan styleSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(styleSpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 关键字背景颜色
     *
     * @param text
     * @param start 开始index
     * @param end   结束index
     * @param color 字符背景颜色
     * @return
     */
    public SpannableString getBackGroundColorSpan(String text, int start, int end, String color) {
        SpannableString spannableString = new SpannableString(text);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it cannot parse. This is an instance method, so
        // callers need a StringUtil object.
        BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor(color));
        spannableString.setSpan(span, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 删除线
     *
     * @param text
     * @param start
     * @param end
     * @return
     */
    public static SpannableString getDeleteLineSpan(String text, int start, int end) {
        // Null or empty text gives the placeholder "--" with no strikethrough; isEmpty in this
        // class also counts "--" as empty.
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("--");
        }
        SpannableString spannableString = new SpannableString(text);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        spannableString.setSpan(strikethroughSpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 局部文本颜色，后面的字可能是广告
     *
     * @param title     原文字
     * @param color     颜色
     * @param adContent
     * @return
     */
    public static SpannableString getTextColorSpan(String title, @ColorRes int color, String adContent) {
        // Colors the tail of title that is as long as adContent: title "Hello AD" (8) with
        // adContent "AD" (2) colors range 6 to 8. Only the lengths are used, so the tail need not
        // equal adContent. adContent must not be longer than title, or start goes negative and
        // setSpan throws.
        int adLength = adContent.length();
        int titleLength = title.length();

        SpannableString spannableString = new SpannableString(title);
        // color is a resource id, resolved through the context held by AppUtils.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(AppUtils.getmInstance().getContext().getResources().getColor(color));
        spannableString.setSpan(colorSpan, titleLength - adLength, titleLength,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 横向缩放
     *
     * @param text
     * @param start
     * @param end
     * @param proportion
     * @return
     */
    public SpannableString getScaleSpan(String text, int start, int end, float proportion) {
        SpannableString spannableString = new SpannableString(text);
        // proportion scales glyph widths: 2.0 doubles them and 0.5 halves them. Like
        // getBackGroundColorSpan, this needs an instance.
        ScaleXSpan scaleXSpan = new ScaleXSpan(proportion);
        spannableString.setSpan(scaleXSpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置下标
     *
     * @param text
     * @param start
     * @param end
     * @return
     */
    public static SpannableString getSubscriptSpan(String text, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        SubscriptSpan subscriptSpan = new SubscriptSpan();
        spannableString.setSpan(subscriptSpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 字体效果
     *
     * @param text
     * @param start
     * @param end
     * @param fontFamily 字体效果名称
     * @return
     */
    public static SpannableString getTypeFaceSpan(String text, int start, int end, String fontFamily) {
        SpannableString spannableString = new SpannableString(text);
        // fontFamily is a family name such as "monospace", "serif" or "sans-serif".
        TypefaceSpan fontFamlySpan = new TypefaceSpan(fontFamily);
        spannableString.setSpan(fontFamlySpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 普通/粗体/斜体效果
     *
     * @param text
     * @param start
     * @param end
     * @param textStyle Typeface.NORMAL /BOLD /ITALIC
     * @return
     */
    public static SpannableString getStyleSpan(String text, int start, int end, int textStyle) {
        SpannableString spannableString = new SpannableString(text);
        // textStyle is a Typeface style constant: NORMAL, BOLD, ITALIC or BOLD_ITALIC.
        android.text.style.StyleSpan span = new android.text.style.StyleSpan(textStyle);
        spannableString.setSpan(span, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * String 类型的 保留两位数
     *
     * @param f
     * @return
     */
    public static String keepTwoShipment(String f) {
        if (TextUtils.isEmpty(f)) {
            return "";
        }
        // new BigDecimal(f) throws NumberFormatException for non-numeric text. The value is
        // rounded half up to exactly two places: "2.345" gives "2.35" and "1" gives "1.00".
        BigDecimal b = new BigDecimal(f);
        return String.valueOf(b.setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /**
     * double 类型的 保留两位数
     *
     * @param f
     * @return
     */
    public static String keepTwoShipment(double f) {
        // Unlike the String overload, this cuts instead of rounding and may print fewer than two
        // decimals: 2.349 gives "2.34" and 2.5 gives "2.5".
        return getDoubleString(f);
    }

    /**
     * 保留两位数
     *
     * @param f
     * @return
     */
    public static String keepTwo(float f) {
        // Cuts the float's decimal text to at most two places and pads one place to two: 3.14159f
        // gives "3.14" and 2.5f gives "2.50".
        String result = String.valueOf(f);
        if (result.contains(".")) {
            String[] split = result.split("\\.");
            if (split[1].length() == 1) {
                result += "0";
            } else if (split[1].length() > 2) {
                result = split[0] + "." + split[1].substring(0, 2);
            }
        } else {
            result += ".00";
        }
        return result;
    }

    /**
     * 保留两位数
     *
     * @param f
     * @return
     */
    public static String keepTwo(String f) {
        // Applies the same text rules to f as given, so f must be non-null: "7" gives "7.00" and
        // "1.999" gives "1.99".
        String result = f;
        if (result.contains(".")) {
            String[] split = result.split("\\.");
            if (split[1].length() == 1) {
                result += "0";
            } else if (split[1].length() > 2) {
                result = split[0] + "." + split[1].substring(0, 2);
            }
        } else {
            result += ".00";
        }
        return result;
    }

    /**
     * 钱的大小
     *
     * @param f
     * @return
     */
    public static SpannableString moneyValue(double f) {
        // The text becomes "¥" plus the cut amount, and the 18-sp span starts after the sign and
        // covers every character of the amount: 12.5 gives "¥12.5" with range 1 to 5 enlarged.
        String content = keepTwoShipment(f);
        int index = content.indexOf(".");
        return getSizeSpanSpToPx("¥" + content, 1, content.length() + 1, 18);
    }

    /**
     * 钱的大小
     *
     * @param f
     * @return
     */
    public static SpannableString moneyOriginal(double f) {
        // Uses the raw double text and enlarges only the integer part: 12.5 gives "¥12.5" with
        // range 1 to 3 ("12") at 18 sp, while the sign and ".5" keep the view's size.
        String content = String.valueOf(f);
        int index = content.indexOf(".");
        return getSizeSpanSpToPx("¥" + content, 1, index + 1, 18);
    }

    /**
     * 截取2位小数，但不是四舍五入的
     *
     * @param d
     * @return
     */
    public static String getDoubleString(double d) {
        // a and aa compute 10 to the power a, so dd is 100.0; changing a changes how many decimals
        // are kept.
        int a = 2;
        int aa = 1;
        for (int i = 0; i < a; i++) {
            aa = aa * 10;
        }
        double dd = (double) aa;
        // The decimal value (as d prints) times 100, cut to a long toward zero instead of rounding.
        // For example 3.14159 gives 314.159, then 314, then "3.14", -1.239 gives "-1.23", and 66.6
        // stays "66.6". The result is a double string, so 2.5 gives "2.5", not "2.50".
        return "" + (BigDecimal.valueOf(d).multiply(BigDecimal.valueOf(dd)).longValue() / dd);
    }

    public static SpannableString setTextSize(String text) {
        // Sizes all but the last four characters at 13 sp, so "abcdefgh" gets range 0 to 4. The
        // text must have at least four characters, or end goes negative and setSpan throws.
        return StringUtil.getSizeSpanSpToPx(text, 0, text.length() - 4, 13);
    }

    /**
     * 钱中间加一条删除线
     *
     * @param f
     * @return
     */
    public static SpannableString moneyDeleteLineSpanText(double f) {
        // The ¥ sign sits inside the struck range, so the whole price is crossed out: 99.9 gives
        // "¥99.9" struck from 0 to 5.
        String content = "¥" + keepTwoShipment(f);
        return StringUtil.getDeleteLineSpan(content, 0, content.length());
    }


    /**
     * 脱敏身份证
     *
     * @param cardId
     */
    public static String hideCardId(String cardId) {
        String idHidden = "";
        // Keeps the first six and last four of an 18-character ID and masks the eight between:
        // "ABCDEF12345678WXYZ" gives "ABCDEF********WXYZ". Null, empty or other lengths come back
        // unchanged.
        if (!TextUtils.isEmpty(cardId) && cardId.length() == 18) {
            idHidden = cardId.substring(0, 6) + "********" + cardId.substring(14);
        } else {
            return cardId;
        }
        return idHidden;
    }

    /**
     * 脱敏手机号
     *
     * @param phone
     */
    public static String hidePhone(String phone) {
        String phoneHidden = "";
        // Keeps the first three and last four of 11 characters and masks positions 3 to 6:
        // "12345678901" gives "123****8901". Null, empty or other lengths come back unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            phoneHidden = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        } else {
            return phone;
        }

        return phoneHidden;

    }

    /**
     * 按逗号分割answer
     *
     * @param answer a,b,c,d
     */
    public static String[] getVideoAnswer(String answer) {
        // Null or empty gives an empty array. String.split drops trailing empty strings, so "a,b,"
        // gives ["a","b"], while "a,,b" keeps the empty middle entry.
        if (TextUtils.isEmpty(answer)) {
            return new String[0];
        }
        return answer.split(",");
    }

    /**
     * 去掉小数点后的零
     *
     * @param num
     * @return
     */
    public static String loseZero(Double num) {
        // NumberFormat.getInstance uses the default locale, grouping and at most three fraction
        // digits: 2.0 gives "2", and 1234.5 gives "1,234.5" in an English locale.
        NumberFormat nf = NumberFormat.getInstance();
        return nf.format(num);
    }

    public static String loseZero(BigDecimal num) {
        NumberFormat nf = NumberFormat.getInstance();
        return nf.format(num);
    }


    /**
     * 去掉小数点后的零 加个¥前缀
     *
     * @param num
     * @return
     */
    public static String loseZeroAppendRmb(Double num) {
        // Same formatting as loseZero, with "¥ " (sign and space) put in front.
        NumberFormat nf = NumberFormat.getInstance();
        return "¥ " + nf.format(num);
    }

    public static String loseZeroAppendRmb(String num) {
        // Double.valueOf throws NumberFormatException when num is not a number.
        Double number = Double.valueOf(num);
        return loseZeroAppendRmb(number);
    }

    public static String loseZeroAppendRmb(BigDecimal num) {
        // The pattern always prints two decimals and no grouping, so 3.5 gives "¥ 3.50".
        DecimalFormat df = new DecimalFormat("#####0.00");
        if (num == null) {
            return "";
        }
        double number = num.doubleValue();
        // Zero or negative amounts show "免费" instead of a price.
        if (number <= 0) {
            return "免费";
        }
        return "¥ " + df.format(number);
    }

    public static String keepTwo(BigDecimal num) {
        // Same pattern and ¥ prefix as loseZeroAppendRmb(BigDecimal), but zero is not special: 0
        // gives "¥ 0.00".
        DecimalFormat df = new DecimalFormat("#####0.00");
        if (num == null) {
            return "";
        }
        return "¥ " + df.format(num.doubleValue());
    }

    /**
     * 保留两位数
     *
     * @param f
     * @return
     */
    public static String keepTwo(double f) {
        // Same cutting text rules as keepTwo(float), applied to the double's text: 3.14159 gives
        // "3.14" and 2.0 gives "2.00".
        String result = String.valueOf(f);
        if (result.contains(".")) {
            String[] split = result.split("\\.");
            if (split[1].length() == 1) {

                result += "0";
            } else if (split[1].length() > 2) {
                result = split[0] + "." + split[1].substring(0, 2);
            }
        } else {
            result += ".00";
        }
        return result;
    }

    /**
     * 生成min到max之间的随机数
     *
     * @param min 开始数
     * @param max 结束值
     * @return 包含min 不包含max
     */
    public static int getNum(int min, int max) {
        int n = 0;
        // The result lies in [min, max), so getNum(3, 6) returns 3, 4 or 5. When max is not above
        // min it returns 0, even if 0 is outside the range. A new Random is made on each call.
        if (max > min) {
            Random rand = new Random();
            n = rand.nextInt(max - min) + min;
        } else {
            n = 0;
        }
        return n;
    }

    /**
     * 从0开始到max之间的随机数
     *
     * @param max 结束值
     * @return 包含0,不包含max
     */
    public static int getNum(int max) {
        int n = 0;
        // The result lies in [0, max); a max of zero or less gives 0, because Random.nextInt
        // rejects a non-positive bound.
        if (max > 0) {
            Random rand = new Random();
            n = rand.nextInt(max);
        } else {
            n = 0;
        }
        return n;
    }

    /*
     *  given url add app tag 有就加一个参数，没有就加一个问号加一个参数
     */
    public static String addUrlAppTag(String url) {
        StringBuffer buffer = null;
        // Any "?" counts as an existing query: "a/b" gives "a/b?openplatform=app" and "a/b?x=1"
        // gives "a/b?x=1&openplatform=app". url must be non-null, and the tag is added even if it
        // is already there.
        if (url.contains("?")) {
            buffer = new StringBuffer(url);
            buffer.append("&openplatform=app");
        } else {
            buffer = new StringBuffer(url);
            buffer.append("?openplatform=app");
        }
        return buffer.toString();

    }

    public static boolean isEmpty(String s) {


        // Broader than TextUtils.isEmpty: null, "", "null" in any case, the placeholder "--" and
        // strings made only of spaces, tabs, CR and LF all count as empty. Other whitespace counts
        // as content.
        if (null == s)
            return true;
        if ("".equals(s))
            return true;
        if ("null".equalsIgnoreCase(s)) {
            return true;
        }
        if ("--".equals(s)) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    public static String showStringContent(String content) {
        if (isEmpty(content)) {
            // The fallback is the default_string resource, read through App.instance.
            return App.instance.getResources().getString(R.string.default_string);
        } else {
            return content;
        }
    }

    public static String showStringContent1(String content) {
        if (isEmpty(content)) {
            return "";
        } else {
            return content;
        }
    }

    public static void setTextViewClick(Context context, TextView textView) {
        SpannableStringBuilder startText = new SpannableStringBuilder();
        SpannableStringBuilder endText = new SpannableStringBuilder();
        // The first part stays plain. Links go only on the second part, at fixed offsets 4 to 10
        // and 11 to 17, so those ranges must match where the two link texts sit in
        // privacy_content_end; a string shorter than 17 characters makes setSpan throw.
        startText.append(context.getResources().getString(R.string.privacy_content_start));
        endText.append(context.getResources().getString(R.string.privacy_content_end));
        // A tap calls ARouterUtils.getConfigData with "registerRights"; the second span below uses
        // "privacyAgreement".
        NoLineCllikcSpan serviceSpan = new NoLineCllikcSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                /**
                 * 服务协议
                 */
                ARouterUtils.getConfigData("registerRights");
            }
        };
        NoLineCllikcSpan privacySpan = new NoLineCllikcSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                /**
                 * 隐私政策
                 */
                ARouterUtils.getConfigData("privacyAgreement");
            }
        };
        endText.setSpan(serviceSpan, 4, 10,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        endText.setSpan(privacySpan, 11, 17,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字颜色
        ForegroundColorSpan serviceColorSpan = new ForegroundColorSpan(Color.parseColor("#EA425A"));
        // Each range gets its own color span, because setting a span object that is already
        // attached moves it instead of adding a copy.
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#EA425A"));
        endText.setSpan(serviceColorSpan, 4, 10,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        endText.setSpan(privacyColorSpan, 11, 17,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod passes taps to ClickableSpan objects in the text; without it, the two
        // ranges would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The spans on endText were placed relative to its own start. Appending it to a
        // SpannableStringBuilder copies those spans, shifted by the length of the first part.
        textView.setText(startText.append(endText));
    }


    /**
     * md5 32位
     *
     * @param str
     * @return
     */
    public static String md5Decode32(String str) {
        MessageDigest md5 = null;
        byte[] bytes = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // Hashes the UTF-8 bytes of str. MD5 yields 16 bytes, so the output is 32 lowercase
            // hex characters. Both checked exceptions are rethrown as RuntimeException.
            bytes = md5.digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {

            throw new RuntimeException("NoSuchAlgorithmException", e);

        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {

            // Masking with 0xFF turns the signed byte into 0 to 255, so byte -1 becomes 255 and
            // prints "ff". Values under 16 get a leading zero so each byte takes two digits: 10
            // prints "0a", not "a".
            int temp = bytes[i] & 0XFF;

            if (temp < 0x10) {   // 转成16进制后是否小于16

                stringBuilder.append("0");

            }

            stringBuilder.append(Integer.toHexString(temp));
        }
        return stringBuilder.toString();
    }

    public static String formatWanNum(long num) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        // Zero or negative gives "0", and values below 10000 print as they are. From 10000 up, the
        // value is divided by 10000 and suffixed with "万", with at most two fraction digits: 20000
        // gives "2万", 15000 gives "1.5万" and 12345 gives "1.23万".
        if (num <= 0) {
            return "0";
        } else if (num < 10000) {
            return "" + (int) num;
        } else {
            float tmp = num / 10000F;
            if (tmp % 1 == 0) {
                return (int) tmp + "万";
            } else {
                String result = numberFormat.format(tmp);
                return result + "万";
            }
        }
    }

    /**
     * 保留一位 数
     *
     * @param d
     * @return
     */
    private static double oneAfterPoint(double d) {
        // Cuts to one decimal without rounding by dropping everything after the dot in d*10: 3.47
        // gives 34.7, then "34", then 3.4.
        String result = String.valueOf(d * 10);
        return Double.parseDouble(result.split("\\.")[0]) / 10;
    }

    /**
     * 用逗号拼接list<String></>
     *
     * @param ids
     */

    public static String concatenatedStringByComma(List<String> ids) {
        // A null or empty list gives "". Otherwise the items are joined with commas and the
        // trailing comma is cut off: ["a","b"] gives "a,b". A null item appears as "null".
        if (ids == null || ids.size() <= 0) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (String id : ids) {
            stringBuffer.append(id);
            stringBuffer.append(",");
        }
        return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
    }

    public static String getCourseId(String courseId) {
        // Returns the last 32 characters, so a 40-character value loses its first 8; shorter input
        // gives "". courseId must be non-null.
        if (courseId.length() < 32) {
            return "";
        } else {
            return courseId.substring(courseId.length() - 32, courseId.length());
        }
    }

    //根据rate来取整数并四舍五入
    public static String getRateTextString(float rate) {
        // Rounds half up using only the first decimal digit of the float's text: 3.5 gives "4",
        // 3.49 gives "3" and 4.0 gives "4".
        String tem = "" + rate;
        if (tem.contains(".")) {
            String[] split = tem.split("\\.");
            int i = Integer.parseInt(split[1].subSequence(0, 1).toString());
            if (i >= 5) {
                return "" + (Integer.parseInt(split[0]) + 1);
            } else {
                return "" + Integer.parseInt(split[0]);
            }
        } else {
            return "" + (int) rate;
        }
    }

}
