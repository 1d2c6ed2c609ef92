/*
 * EditText that switches between visible and masked password display in one call, setting the
 * input type and the transformation method together and then placing the cursor.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 登录输入框。switchPassWord 在明文和密码显示之间切换，切换后光标放回文字末尾。
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param show   true 显示明文，false 显示为密码
     * @param length 切换后光标的位置（一般为文字长度），超出范围时放到末尾
     */
    public void switchPassWord(boolean show, int length) {
        if (show) {
            // The transformation method decides how characters appear: HideReturns shows them as
            // typed, and PasswordTransformation masks them.
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The requested cursor position is limited to 0 through the text length; for example, 10
        // on a four-character text gives 4, and -1 gives 0.
        int textLength = getText() == null ? 0 : getText().length();
        setSelection(Math.max(0, Math.min(length, textLength)));
    }
}
