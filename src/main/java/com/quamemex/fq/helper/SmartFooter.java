/*
 * A classic load-more footer restyled at construction. Each constructor calls setFooterStyle after
 * super, so mTitleText already exists.
 */
package com.quamemex.fq.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.quamemex.fq.R;
import com.welvoria.ll.git.core.App;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * description: 刷新底部样式
 */
public class SmartFooter extends ClassicsFooter {

    public SmartFooter(Context context) {
        super(context);
        setFooterStyle();
    }

    public SmartFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFooterStyle();
    }

    public SmartFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFooterStyle();
    }

    private void setFooterStyle() {
        // Sets the footer's all-loaded text, framed by dashes on both sides.
        REFRESH_FOOTER_ALLLOADED = "- - - - - - - - - - - " + "我也是有底线的" + " - - - - - - - - - - -";
        // The color is resolved through the application instance rather than the view's own
        // context.
        mTitleText.setTextColor(ContextCompat.getColor(App.instance, R.color.color_999999));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
    }
}
