package com.quamemex.fq.calculator.widgets;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quamemex.fq.R;

import org.xmlpull.v1.XmlPullParser;

/**
 * 计算器页面的标签栏，标签文字取 ViewPager 适配器的页面标题。
 * setTextSize 以像素为单位；setOnPageChangeListener 监听所绑定 ViewPager 的翻页。
 */
public class NewSlidTablayout extends SlidingTabLayout {

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public NewSlidTablayout(Context context) {
        this(context, plainAttrs(context), true);
    }

    private NewSlidTablayout(Context context, AttributeSet attrs, boolean ownsAttrs) {
        super(context, attrs);
        if (ownsAttrs && attrs instanceof XmlResourceParser) {
            ((XmlResourceParser) attrs).close();
        }
    }

    /**
     * SlidingTabLayout reads layout_height from its attributes, so a tab bar built in code takes
     * those of a plain tag (the root of the deposit screen's layout).
     */
    private static AttributeSet plainAttrs(Context context) {
        XmlResourceParser parser = context.getResources().getLayout(R.layout.activity_deposit);
        try {
            while (parser.next() != XmlPullParser.START_TAG) {
                // skip to the root tag
            }
        } catch (Exception e) {
            parser.close();
            throw new IllegalStateException(e);
        }
        return Xml.asAttributeSet(parser);
    }

    public NewSlidTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewSlidTablayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param textSizePx 标签字号（px）
     */
    public void setTextSize(int textSizePx) {
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        setTextsize(textSizePx / scaledDensity);
    }

    @Override
    public void setViewPager(ViewPager vp) {
        super.setViewPager(vp);
        this.viewPager = vp;
        if (pageChangeListener != null) {
            vp.removeOnPageChangeListener(pageChangeListener);
            vp.addOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * Replaces the previous listener; takes effect on the pager bound now or later.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        if (viewPager != null && listener != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }
}
