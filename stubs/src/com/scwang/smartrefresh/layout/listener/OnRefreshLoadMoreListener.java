// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served; the served 2.x is com.scwang.smart.*):
// both refresh and load-more in one listener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
