// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served; the served 2.x is com.scwang.smart.*):
// how a header moves; only Translate (the header moves down with the content) is used and handled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
