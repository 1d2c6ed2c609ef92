/*
 * TextView whose typeface is chosen once, in the constructor, from the first integer of the
 * TypefaceTextView styleable: 0 selects MyApp's light face, 1 medium and 2 regular.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quamemex.fq.R;
import com.quamemex.fq.MyApp;

/**
 * @Describe 自定义字体设置的TextView
 */
public class TypefaceTextView extends AppCompatTextView {


    public TypefaceTextView(Context context) {
        this(context, null);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TypefaceTextView, defStyleAttr, 0);
        // This defaults to 0, so a view without the attribute gets the light face.
        int type = a.getInt(0, 0);
        Typeface typeface = null;
        if (type == 0) {
            typeface = MyApp.Companion.getLight();
        }
        if (type == 1) {
            typeface = MyApp.Companion.getMedium();
        }
        if (type == 2) {
            typeface = MyApp.Companion.getRegular();
        }
        // Any value other than 0, 1 or 2 leaves typeface null, and null is passed here.
        setTypeface(typeface);
        a.recycle();
    }
}
