/*
 * Lists time or speed options as text rows and colours the row matching the shared player's
 * current choice. The type given at construction picks which index is read: 0 uses the time index,
 * any other value the speed index.
 */
package com.quamemex.fq.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.utils.AudioPlayerUtils;

public class VideoTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int currentPosition = -1;
    private int type = 0;

    public VideoTimeAdapter(int type) {
        super(R.layout.dialog_video_time_adapter);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(item);
        if (type == 0) {
            // currentPosition is re-read from the player on every bind, so the highlight follows
            // the player's stored choice rather than the last value passed to setCurrentPosition.
            currentPosition = AudioPlayerUtils.getInstance().getVideoProgressBean().getTimeIndex();
        } else {
            currentPosition = AudioPlayerUtils.getInstance().getVideoProgressBean().getSpeedIndex();
        }
        if (currentPosition==helper.getAdapterPosition()){
            tvTime.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
        }else {
            tvTime.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
        }
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }
}
