// Stand-in for RWidgetHelper's RTextView (com.ruffian.library.widget, not served): a TextView. The library's
// XML shape attributes (corner radius, border, state colours) are not read; the app only uses it as a TextView.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
