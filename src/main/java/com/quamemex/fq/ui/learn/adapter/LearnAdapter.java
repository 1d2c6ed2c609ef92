/*
 * Binds each course in the learning list to a card with cover, name, description, a progress bar
 * and a start or continue button. Courses of type 3 also get a status badge or a living card,
 * chosen by liveState. Their bottom line is then rewritten from the next start time and the
 * new-replay flag. Taps on the card and on the button are reported as child clicks.
 */
package com.quamemex.fq.ui.learn.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.LearnListBean;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.NiceImageView;

public class LearnAdapter extends BaseQuickAdapter<LearnListBean, BaseViewHolder> {

    public LearnAdapter() {
        super(R.layout.adapter_learn);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnListBean item) {
        NiceImageView mTopImg = helper.getView(R.id.niv_header);
        final LinearLayout linLive = helper.getView(R.id.ll_live);
        final CardView tvLivingBg = helper.getView(R.id.tv_living_bg);
        TextView mTvTop = helper.getView(R.id.tv_top);
        TextView mTextContent = helper.getView(R.id.tv_center);
        TextView tvBottom = helper.getView(R.id.tv_bottom);
        //开始学习
        TextView tvLearnStatus = helper.getView(R.id.tv_learn_status);
        TextView mTvLive = helper.getView(R.id.tv_live);
        ProgressBar PBLearning = helper.getView(R.id.down_progress);
        // Both the whole card and the status button are routed to the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.ll_root);
        helper.addOnClickListener(R.id.tv_learn_status);
        GlideUtils.loadImageCrop(mContext, item.getCoverUrl(), mTopImg);
        String iStart;
        //显示描述
        tvBottom.setText(StringUtil.showStringContent1(item.getDesp()));
        // progressPercent is a string, and any value other than empty or "0" is parsed. For
        // example, "45" fills the bar to 45 and shows "继续学习" on the red outlined background. An
        // empty value or "0" sets the bar back to 0, so a reused row does not keep another
        // course's progress.
        if (!TextUtils.isEmpty(item.getProgressPercent()) && !TextUtils.equals(item.getProgressPercent(), "0")) {
            int progress = Integer.valueOf(item.getProgressPercent());
            PBLearning.setProgress(progress);
            tvLearnStatus.setText("继续学习");
            tvLearnStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_line_red_12_bg));
        } else {
            PBLearning.setProgress(0);
            tvLearnStatus.setText("开始学习");
            tvLearnStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_start_learn_btn));
        }
        //是否开始学习和正在学习
        if (item.getIsLearning()) {
            tvLearnStatus.setText("正在学习");
        }

        if (item.getCourseType() == 3) {
            int livingStatus = item.getLiveState();
            // Only state 1 shows the living card and hides the badge. States 0, 5 and any other
            // value show the badge layout. State 5 uses the ended background and, for a new
            // replay, the "新回放" bottom text.
            switch (livingStatus) {
                case 0:
                    mTvLive.setText("直播课");
                    linLive.setVisibility(View.VISIBLE);
                    tvLivingBg.setVisibility(View.GONE);
                    linLive.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.zhiboke));
                    break;
                case 1:
                    mTvLive.setText("直播中");
                    tvBottom.setText("正在直播中");
                    tvLivingBg.setVisibility(View.VISIBLE);
                    linLive.setVisibility(View.GONE);
                    tvLearnStatus.setText("立即学习");
                    break;
                case 5:
                    mTvLive.setText("直播已完结");
                    if (item.getIsNewVideo() == 1) {
                        tvBottom.setText("新回放");
                    }
                    linLive.setVisibility(View.VISIBLE);
                    tvLivingBg.setVisibility(View.GONE);
                    linLive.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.zhiboend));
                    break;
                default:
                    mTvLive.setText("直播课");
                    linLive.setVisibility(View.VISIBLE);
                    tvLivingBg.setVisibility(View.GONE);
                    linLive.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.zhiboke));
                    break;
            }

            // This runs after the switch and can replace its bottom text, even "正在直播中". A positive
            // start time shows the next session as MM-dd HH:mm, with "  |  新回放" appended when
            // isNewVideo is 1. A start time of exactly 0 matches no branch and keeps the earlier
            // text.
            if (item.getLiveStartTime() > 0 && item.getIsNewVideo() == 1) {
                iStart = TimeUtil.get().format(item.getLiveStartTime() * 1000L, "MM-dd HH:mm");
                tvBottom.setText("下一场: " + iStart + "  |  新回放");
            } else if (item.getLiveStartTime() > 0 && item.getIsNewVideo() == 0) {
                iStart = TimeUtil.get().format(item.getLiveStartTime() * 1000L, "MM-dd HH:mm");
                tvBottom.setText("下一场: " + iStart);
            } else if (item.getLiveStartTime() < 0 && item.getIsNewVideo() == 1) {
                tvBottom.setText("新回放");
            }
        } else {
            // Non-live courses hide both the badge and the living card, since a reused row may
            // still show them.
            linLive.setVisibility(View.GONE);
            tvLivingBg.setVisibility(View.GONE);
        }

        // The course name fills both the top and the center text; an empty name leaves both
        // unchanged.
        if (!TextUtils.isEmpty(item.getCourseName())) {
            mTvTop.setText(item.getCourseName());
        }
        if (!TextUtils.isEmpty(item.getCourseName())) {
            mTextContent.setText(item.getCourseName());
        }
    }


    /**
     * Only startTime affects the result. A positive time in seconds is formatted as MM-dd HH:mm;
     * otherwise an empty string is returned.
     */
    private String getLiveStatusDesp(int status, long startTime) {
        String sLiveStatus = "";
        if (startTime > 0) {
            sLiveStatus = TimeUtil.get().format(startTime * 1000L, "MM-dd HH:mm");
        }
        return sLiveStatus;
    }

}
