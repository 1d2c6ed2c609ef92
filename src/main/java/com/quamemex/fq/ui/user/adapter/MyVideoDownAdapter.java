/*
 * Binds MyListBean rows to the video-download layout and only toggles a divider: the row at
 * adapter position 1 hides its line. The item's fields are never read.
 */
package com.quamemex.fq.ui.user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.MyListBean;

public class MyVideoDownAdapter extends BaseQuickAdapter<MyListBean, BaseViewHolder> {

    public MyVideoDownAdapter() {
        super(R.layout.adapter_my_video_down);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyListBean item) {
        int position = helper.getAdapterPosition();
        // Every other position sets the divider back to visible.
        if (position == 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
