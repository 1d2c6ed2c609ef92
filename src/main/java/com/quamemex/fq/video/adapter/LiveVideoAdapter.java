/*
 * Binds each VideoBean.Parts to a row of adapter_live_video through BaseQuickAdapter, showing the
 * part name and highlighting the part marked as selected.
 */
package com.quamemex.fq.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.VideoBean;

public class LiveVideoAdapter extends BaseQuickAdapter<VideoBean.Parts, BaseViewHolder> {

    public LiveVideoAdapter() {
        super(R.layout.adapter_live_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.Parts item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivVideoPlay = helper.getView(R.id.iv_video_play);
        tvTitle.setText(item.getPartName());
        // Both branches set the colour and the icon visibility, so a recycled row never keeps
        // another part's highlight; the icon is INVISIBLE rather than GONE, so the row keeps its
        // space.
        if (item.isSelect()) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
            ivVideoPlay.setVisibility(View.VISIBLE);
        } else {
            ivVideoPlay.setVisibility(View.INVISIBLE);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
