/*
 * Lists handout titles and colours the row at currentPosition in the highlight colour while the
 * shared audio player is playing; every other row gets the normal text colour.
 */
package com.quamemex.fq.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.utils.AudioPlayerUtils;

/**
 * 讲义
 */
public class HandoutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Row to highlight; starts at the first row, and -1 turns highlighting off.
     */
    private int currentPosition = 0;

    public HandoutAdapter() {
        super(R.layout.adapter_hand_out);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item);

        if (currentPosition != -1 && helper.getAdapterPosition() == currentPosition
                && AudioPlayerUtils.getInstance().audioIsPlaying()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        // Rebinds every row so the previously highlighted row is reset and the new one coloured.
        notifyDataSetChanged();
    }
}
