// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served; the served 2.x is com.scwang.smart.*):
// told when the user (or autoRefresh) starts a refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
