// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served; the served 2.x is com.scwang.smart.*):
// the pull-up footer a SmartRefreshLayout shows below its content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Shows (true) or leaves the "no more data" text; returns whether the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
