/*
 * Binds each VideoDownBean to a download row, choosing from its download status which of the
 * download icon, progress text and done icon to show, and registers three child views for
 * BaseQuickAdapter's child-click dispatch.
 */
package com.quamemex.fq.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.VideoDownBean;

public class VideoDownAdapter extends BaseQuickAdapter<VideoDownBean, BaseViewHolder> {
    public VideoDownAdapter() {
        super(R.layout.adapter_item_down);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDownBean item) {
        TextView tvTitle = helper.getView(R.id.tv_name);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        tvTitle.setText(item.getTitle());
        ImageView ivDown = helper.getView(R.id.iv_down);
        ImageView ivDone = helper.getView(R.id.img_done);
        ConstraintLayout allBg = helper.getView(R.id.all_bg);

        // Status 0 shows the download icon, 1 shows the percent (45 gives 45%), 2 shows the paused
        // text and 3 shows the done icon; each case sets all three views because rows are
        // recycled.
        switch (item.getDownStatus()) {
            case 0:
                ivDown.setVisibility(View.VISIBLE);
                ivDone.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                break;
            case 1:
                ivDown.setVisibility(View.GONE);
                tvDesc.setVisibility(View.VISIBLE);
                ivDone.setVisibility(View.GONE);
                tvDesc.setText(item.getPercent() + "%");
                break;
            case 2:
                ivDown.setVisibility(View.GONE);
                tvDesc.setVisibility(View.VISIBLE);
                ivDone.setVisibility(View.GONE);
                tvDesc.setText("暂停");
                break;
            case 3:
                ivDown.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                ivDone.setVisibility(View.VISIBLE);
                break;
        }
        // The row background, the download icon and the status text each report through the
        // adapter's item child click listener, which receives the clicked view and the row
        // position.
        helper.addOnClickListener(R.id.all_bg);
        helper.addOnClickListener(R.id.iv_down);
        helper.addOnClickListener(R.id.tv_desc);
    }
}
