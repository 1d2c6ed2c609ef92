/*
 * A TextView that colours every substring matching a configurable regular expression by wrapping
 * it in a clickable span. setColorRegex stores the pattern and colour and turns on
 * LinkMovementMethod. Every later setText runs through setTextStyle, which finds the matches,
 * records each start and text in indexArr and strArr, and spans them. Text already shown when
 * setColorRegex is called is not restyled until the next setText.
 */
package com.quamemex.fq.ui.verificationcode.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern

/**
 * 可改变文字样式的 TextView：
 * 可以根据传入的正则改变局部样式
 */
class DiyStyleTextView : androidx.appcompat.widget.AppCompatTextView {
    private val indexArr = ArrayList<Int>()
    private val strArr = ArrayList<String>()
    /**
     * Empty until setColorRegex is called, and while it is empty setTextStyle adds no spans.
     */
    private var colorRegex = ""
    private var color: Int = 0

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    }

    /**
     * @param colorRegex 正则表达式
     * @param color      字体颜色
     */
    fun setColorRegex(colorRegex: String, color: Int): DiyStyleTextView {
        // LinkMovementMethod is what routes touches on the text to a ClickableSpan's onClick.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.colorRegex = colorRegex
        this.color = color
        return this
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(setTextStyle(text, false), type)
    }

    fun setTextStyle(text: CharSequence, isSetText: Boolean): CharSequence {
        if (TextUtils.isEmpty(text)) {
            if (isSetText) {
                super.setText(text)
            }
            return text
        }
        val spanString = SpannableStringBuilder(text)


        if (!TextUtils.isEmpty(colorRegex)) {

            indexArr.clear()
            strArr.clear()
            val pattern = Pattern.compile(colorRegex)
            val matcher = pattern.matcher(text)
            // Example: the regex \d+ on "code 123 and 45" records starts 5 and 13 with texts "123"
            // and "45", giving spans over 5..8 and 13..15.
            while (matcher.find()) {
                var group = matcher.group()
                strArr.add(group)
                indexArr.add(matcher.start())
            }
            for (i in indexArr.indices) {
                val index = indexArr[i]
                val highlightStr = strArr[i]
                val textViewClickSpan = TextViewClickSpan(highlightStr)
                spanString.setSpan(textViewClickSpan, index, index + highlightStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if (isSetText) {
            super.setText(spanString)
        }
        return spanString
    }

    private inner class TextViewClickSpan(private val clickText: String // 获取需要点击的文本内容
    ) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            // Only the colour is set. Because super is not called, ClickableSpan's default link
            // colour and underline are not applied.
            ds.color = this@DiyStyleTextView.color//设置颜色
        }

        override fun onClick(widget: View) {
            TODO("not implemented")
        }
    }
}
