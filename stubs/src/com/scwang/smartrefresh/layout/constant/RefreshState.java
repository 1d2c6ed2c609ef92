// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served; the served 2.x is com.scwang.smart.*):
// the states of a SmartRefreshLayout.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
