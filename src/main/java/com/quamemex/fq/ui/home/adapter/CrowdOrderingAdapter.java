/*
 * Shows rows with a member's nickname, avatar, how many people are still lacking, and a live
 * count-down to the item's end time. Each bind first cancels any timer stored for the row's layout
 * position and any timer tagged on the time view. It then starts a new timer and records it in
 * both places. cancelAllTimers stops every timer in the position map.
 */
package com.quamemex.fq.ui.home.adapter;

import android.util.SparseArray;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.PinTFoundListBean;
import com.quamemex.fq.helper.MyCountDownTimer;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.RoundImageView;

public class CrowdOrderingAdapter extends BaseQuickAdapter<PinTFoundListBean, BaseViewHolder> {
    private int type;
    /**
     * Count-down timers keyed by layout position. The map is created on the first bind.
     */
    private SparseArray<MyCountDownTimer> timer;

    public CrowdOrderingAdapter(int type) {
        super(R.layout.adapter_crowd_order);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PinTFoundListBean item) {
        TextView time = helper.getView(R.id.tv_number_time);
        RoundImageView img = helper.getView(R.id.riv_header);
        TextView name = helper.getView(R.id.tv_name);
        TextView number_crowd = helper.getView(R.id.tv_number_crowd);
        name.setText(item.getNickName());
        number_crowd.setText("还差" + item.getLackNum() + "人");
        GlideUtils.loadAvatarImage(item.getHeadImgUrl(), img);
        // One timer per row view: a rebound row stops its old count-down before starting anew.
        if (timer == null) timer = new SparseArray<>();
        if (timer.get(helper.getLayoutPosition()) != null) timer.get(helper.getLayoutPosition()).cancel();
        // The timer tagged on the view is cancelled as well, because a recycled view may now sit
        // at a different position than when its timer was stored.
        MyCountDownTimer previous = (MyCountDownTimer) time.getTag(R.id.tv_number_time);
        if (previous != null) previous.cancel();
        // The end time is in seconds and is scaled to milliseconds. For example, an end 90 s from
        // now gives 90,000 ms, ticking once per second.
        MyCountDownTimer countDown = new MyCountDownTimer(item.getEndTime() * 1000 - System.currentTimeMillis(), 1000)
                .setOnTimeListener(new MyCountDownTimer.OnTimeListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the sub-second part. 89,500 ms becomes 89
                        // seconds.
                        time.setText("剩余" + TimeUtil.timeToDayHours(millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        time.setText("已结束");
                    }
                }).start();
        // The view id is used as the tag key, which lets the next bind of this view find and
        // cancel this timer.
        time.setTag(R.id.tv_number_time, countDown);
        timer.put(helper.getLayoutPosition(), countDown);
    }

    /** Stops every row's count-down; called when the list's screen is destroyed or its dialog dismissed. */
    public void cancelAllTimers() {
        if (timer == null) return;
        // Timers are cancelled but left in the map, so a later bind at the same position cancels
        // that entry again before replacing it.
        for (int i = 0; i < timer.size(); i++) timer.valueAt(i).cancel();
    }
}
