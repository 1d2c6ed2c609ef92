/*
 * Supplies the footer a list adapter shows while loading more items: the footer layout plus its
 * loading, failure and end child views.
 */
package com.quamemex.fq.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.quamemex.fq.R;

public class BottomView extends LoadMoreView{
    /**
     * Returned by isLoadEndGone, so the default true hides the end view; construct with false to
     * keep the end view shown once no more data comes.
     */
    private boolean isShow = true;
    public BottomView(){}
    public BottomView(boolean isShow){
        this.isShow = isShow;
    }
   
    @Override
    public boolean isLoadEndGone() {
        return isShow;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottom_layout;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end_view;
    }

    @Override
    protected int getLoadFailViewId() {
    return R.id.load_more_fail_view;
}

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

}
