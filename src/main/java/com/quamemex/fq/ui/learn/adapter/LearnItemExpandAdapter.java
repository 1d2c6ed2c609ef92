/*
 * Binds a flat list in which each LearnListBean is either a group title or a course. Both layouts
 * live in one item view, and isTitle decides which one is shown. Title rows show the group name
 * and an arrow rotated by the bean's expanded state. Course rows show the cover and clamped
 * progress and, for course type 3, one of several live-status blocks chosen by liveState,
 * isNewVideo and liveStartTime. Clicks on the title, the course and its status button are reported
 * as child clicks.
 */
package com.quamemex.fq.ui.learn.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.LearnListBean;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.MusicPlayingIcon;
import com.quamemex.fq.widget.NiceImageView;

public class LearnItemExpandAdapter extends BaseQuickAdapter<LearnListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, LearnListBean item) {
        ConstraintLayout consParent = helper.getView(R.id.cons_parent_item);
        TextView tvParentContent = helper.getView(R.id.tv_parent_content);
        ImageView viewExpandIcon = helper.getView(R.id.view_expand_icon);
        View viewLine = helper.getView(R.id.view_line);
        View viewBg = helper.getView(R.id.view_bg);

        ConstraintLayout consChildItem = helper.getView(R.id.cons_child_item);
        NiceImageView imgContent = helper.getView(R.id.img_content);
        RelativeLayout reLiveIconBg = helper.getView(R.id.re_live_icon_bg);
        TextView tvContent = helper.getView(R.id.tv_content);
        LinearLayout linLivePlayBack = helper.getView(R.id.lin_live_play_back);
        LinearLayout linLiving = helper.getView(R.id.lin_living);
        LinearLayout linLived = helper.getView(R.id.lin_lived);
        LinearLayout linNoLive = helper.getView(R.id.lin_no_live);
        View viewLabel = helper.getView(R.id.view_label);

        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvNoLive = helper.getView(R.id.tv_no_live);
        ProgressBar downProgress = helper.getView(R.id.down_progress);
        TextView tvProgress = helper.getView(R.id.tv_progress);
        TextView tvNewStatus = helper.getView(R.id.tv_new_status);
        MusicPlayingIcon musicPlay = helper.getView(R.id.music_play);

        // All three are routed to the adapter's item-child click listener, so the listener must
        // tell them apart by view id.
        helper.addOnClickListener(R.id.cons_parent_item);
        helper.addOnClickListener(R.id.cons_child_item);
        helper.addOnClickListener(R.id.tv_new_status);

        // Reset first because rows are reused; only the first title row turns it back on.
        viewBg.setVisibility(View.GONE);

        if (item.isTitle) {
            // Subtracting the header count gives the data index. With one header view, adapter
            // position 1 gives 0, and the background shows.
            if (helper.getAdapterPosition() - getHeaderLayoutCount() == 0) {
                viewBg.setVisibility(View.VISIBLE);
            } else {
                viewBg.setVisibility(View.GONE);
            }
            consParent.setVisibility(View.VISIBLE);
            consChildItem.setVisibility(View.GONE);
            // Rotation is reset to 0, and the expanded state then sets 180, so a reused arrow does
            // not keep its old angle. The divider line shows only while the group is collapsed.
            viewExpandIcon.setRotation(0);
            viewExpandIcon.setImageResource(R.drawable.icon_arrow_down);
            int rotation = 0;
            if (item.isExpand()) {
                rotation = 180;
            }

            if (item.isExpand()) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }

            viewExpandIcon.setRotation(rotation);
            tvParentContent.setText(item.getCourseName());
        } else {
            viewBg.setVisibility(View.GONE);
            consParent.setVisibility(View.GONE);
            consChildItem.setVisibility(View.VISIBLE);
            // The cover loads center-cropped, with a default course placeholder and full disk
            // caching.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_course_icon)
                    .centerCrop();
            Glide.with(mContext)
                    .load(item.getCoverUrl())
                    .apply(options.diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imgContent);

            // progressPercent is a string clamped to 0–100. Empty, "0" or negative gives 0% and
            // "开始学习". "150" gives a full bar and "100%", and "37" gives 37 and "37%". Any positive
            // value shows "继续学习".
            if (TextUtils.isEmpty(item.getProgressPercent()) || TextUtils.equals(item.getProgressPercent(), "0")
                    || Integer.valueOf(item.getProgressPercent()) < 0) {
                downProgress.setProgress(0);
                tvProgress.setText("0%");
                tvNewStatus.setText("开始学习");
            } else {
                if (Integer.valueOf(item.getProgressPercent()) > 100) {
                    downProgress.setProgress(100);
                    tvProgress.setText("100%");
                } else {
                    int progress = Integer.valueOf(item.getProgressPercent());
                    downProgress.setProgress(progress);
                    tvProgress.setText(item.getProgressPercent() + "%");
                }
                tvNewStatus.setText("继续学习");
            }
            // This overrides the button text; liveState 1 below replaces it again with "进入直播".
            if (item.getIsLearning()) {
                tvNewStatus.setText("正在学习");
            }

            if (item.getCourseType() == 3) {
                // Live courses cap the name at 6 ems while the live icon area is shown; other
                // courses get 9 below.
                tvContent.setMaxEms(6);
                reLiveIconBg.setVisibility(View.VISIBLE);
                int livingStatus = item.getLiveState();
                // Each case sets all four status blocks and the label, since reused rows may carry
                // any earlier state. Each case also starts or stops the playing icon, so only
                // state 1 animates.
                switch (livingStatus) {
                    case 0:
                        // In state 0 a new replay takes precedence. Otherwise a positive start
                        // time shows the formatted date in the playback block, and a start time of
                        // 0 or less falls back to the description.
                        if (item.getIsNewVideo() == 1) {
                            linLived.setVisibility(View.VISIBLE);
                            linLivePlayBack.setVisibility(View.GONE);
                            linNoLive.setVisibility(View.GONE);
                        } else {
                            if (item.getLiveStartTime() > 0) {
                                tvTime.setText(TimeUtil.get().format(item.getLiveStartTime() * 1000L, "yyyy-MM-dd HH:mm"));
                                linLived.setVisibility(View.GONE);
                                linLivePlayBack.setVisibility(View.VISIBLE);
                                linNoLive.setVisibility(View.GONE);
                            } else {
                                tvNoLive.setText(StringUtil.showStringContent1(item.getDesp()));
                                linLived.setVisibility(View.GONE);
                                linLivePlayBack.setVisibility(View.GONE);
                                linNoLive.setVisibility(View.VISIBLE);
                            }
                        }
                        musicPlay.stop();
                        linLiving.setVisibility(View.GONE);
                        viewLabel.setVisibility(View.GONE);
                        break;
                    case 1:
                        musicPlay.start();
                        viewLabel.setBackgroundResource(R.drawable.icon_living);
                        linLiving.setVisibility(View.VISIBLE);
                        linLived.setVisibility(View.GONE);
                        linLivePlayBack.setVisibility(View.GONE);
                        linNoLive.setVisibility(View.GONE);
                        viewLabel.setVisibility(View.VISIBLE);
                        tvNewStatus.setText("进入直播");
                        break;
                    case 5:
                        // Everything is hidden first, then either the replay block (isNewVideo 1)
                        // or the description block is shown under the ended label.
                        musicPlay.stop();
                        linLiving.setVisibility(View.GONE);
                        linLivePlayBack.setVisibility(View.GONE);
                        linNoLive.setVisibility(View.GONE);
                        linLived.setVisibility(View.GONE);
                        if (item.getIsNewVideo() == 1) {
                            linLived.setVisibility(View.VISIBLE);
                        } else {
                            tvNoLive.setText(StringUtil.showStringContent1(item.getDesp()));
                            linNoLive.setVisibility(View.VISIBLE);
                        }
                        viewLabel.setBackgroundResource(R.drawable.icon_live_end);
                        viewLabel.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // Unknown states follow the same layout rules as state 0, with the start
                        // time tested after scaling to milliseconds.
                        musicPlay.stop();
                        linLiving.setVisibility(View.GONE);
                        linNoLive.setVisibility(View.GONE);
                        viewLabel.setVisibility(View.GONE);
                        if (item.getIsNewVideo() == 1) {
                            linLived.setVisibility(View.VISIBLE);
                            linLivePlayBack.setVisibility(View.GONE);
                        } else {
                            if (item.getLiveStartTime() * 1000L > 0) {
                                tvTime.setText(TimeUtil.get().format(item.getLiveStartTime() * 1000L, "yyyy-MM-dd HH:mm"));
                                linLived.setVisibility(View.GONE);
                                linLivePlayBack.setVisibility(View.VISIBLE);
                            } else {
                                tvNoLive.setText(StringUtil.showStringContent1(item.getDesp()));
                                linLived.setVisibility(View.GONE);
                                linLivePlayBack.setVisibility(View.GONE);
                                linNoLive.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            } else {
                // Non-live courses show the description block and hide the live icon area, the
                // label and the other status blocks.
                tvContent.setMaxEms(9);
                tvNoLive.setText(StringUtil.showStringContent1(item.getDesp()));
                reLiveIconBg.setVisibility(View.GONE);
                linLiving.setVisibility(View.GONE);
                linLived.setVisibility(View.GONE);
                musicPlay.stop();
                linLivePlayBack.setVisibility(View.GONE);
                linNoLive.setVisibility(View.VISIBLE);
                viewLabel.setVisibility(View.GONE);
            }

            // An empty name leaves the course text unchanged.
            if (!TextUtils.isEmpty(item.getCourseName())) {
                tvContent.setText(item.getCourseName());
            }
        }
    }

    public LearnItemExpandAdapter() {
        super(R.layout.item_fragment_learn_layout);
    }

}
