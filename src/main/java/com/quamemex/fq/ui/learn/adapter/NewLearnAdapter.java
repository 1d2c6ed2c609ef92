/*
 * Binds learning-list rows: a cover, course name, progress bar with percentage, a status label
 * and, for live courses, one of several live-state layouts. convert first derives progress and
 * status text from the progress string, then lets the learning flag and after it the live state
 * override the status label. Because views are recycled, every branch sets the visibility of all
 * four live layouts, the label view and the playing icon, and the course name is always rewritten.
 * Taps on the row root and on the status label are forwarded through the adapter's child-click
 * listener.
 */
package com.quamemex.fq.ui.learn.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * 学习页adapter
 */
public class NewLearnAdapter extends BaseQuickAdapter<LearnListBean, BaseViewHolder> {

    public NewLearnAdapter() {
        super(R.layout.item_fragment_learn_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnListBean item) {
        NiceImageView img_content = helper.getView(R.id.img_content);
        TextView tv_status = helper.getView(R.id.tv_new_status);//学习状态
        RelativeLayout re_live_icon_bg = helper.getView(R.id.re_live_icon_bg);//icon背景
        ProgressBar down_progress = helper.getView(R.id.down_progress);//进度条
        TextView tv_progress = helper.getView(R.id.tv_progress);//进度文字
        TextView tv_content = helper.getView(R.id.tv_content);//课程名称
        TextView tv_no_live = helper.getView(R.id.tv_no_live);//未开启
        TextView tv_time = helper.getView(R.id.tv_time);//开播时间
        LinearLayout lin_living = helper.getView(R.id.lin_living);//直播中布局
        LinearLayout lin_lived = helper.getView(R.id.lin_lived);//已结束布局
        LinearLayout lin_live_play_back = helper.getView(R.id.lin_live_play_back);//回播
        LinearLayout lin_no_live = helper.getView(R.id.lin_no_live);//未开启
        MusicPlayingIcon musicIcon = helper.getView(R.id.music_play);
        View tvLabel = helper.getView(R.id.view_label);
        // Both the whole row and the status label are registered as child click targets, so the
        // host tells them apart by view id.
        helper.addOnClickListener(R.id.cons_root);
        helper.addOnClickListener(R.id.tv_new_status);

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_course_icon)
                .centerCrop();
        Glide.with(mContext).load(item.getCoverUrl()).apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)).into(img_content);

        // A progress string counts as started only if it is non-empty, not "0" and parses to zero
        // or more; any other case shows 0% and 开始学习. The string has to be numeric for the parse.
        if (!TextUtils.isEmpty(item.getProgressPercent()) && !TextUtils.equals(item.getProgressPercent(), "0")
                && Integer.valueOf(item.getProgressPercent()) >= 0) {
            // Values over 100 are clamped, so "150" gives a full bar and 100%, while "45" gives 45
            // and 45%.
            if (Integer.valueOf(item.getProgressPercent()) > 100) {
                down_progress.setProgress(100);
                tv_progress.setText(100 + "%");
            } else {
                down_progress.setProgress(Integer.parseInt(item.getProgressPercent()));
                tv_progress.setText(item.getProgressPercent() + "%");
            }
            tv_status.setText("继续学习");
        } else {
            down_progress.setProgress(0);
            tv_progress.setText(0 + "%");
            tv_status.setText("开始学习");
        }

        // The learning flag overrides whichever start or continue label was chosen above; a row in
        // live state 1 is overridden once more below.
        if (item.getIsLearning()) {
            tv_status.setText("正在学习");
        }

        // Course type 3 takes the live branch, showing the live icon background and limiting the
        // title to 6 ems, against 9 ems for other courses.
        if (item.getCourseType() == 3) {
            re_live_icon_bg.setVisibility(View.VISIBLE);
            tv_content.setMaxEms(6);
            switch (item.getLiveState()) {
                // With isNewVideo equal to 1 the ended layout wins; otherwise a positive start
                // time, scaled by 1000 from seconds to milliseconds, shows the scheduled time, and
                // with no start time the description is shown instead.
                case 0://直播未开始
                    if (item.getIsNewVideo() == 1) {
                        lin_lived.setVisibility(View.VISIBLE);
                        lin_live_play_back.setVisibility(View.GONE);
                        lin_no_live.setVisibility(View.GONE);
                    } else {
                        if (item.getLiveStartTime() > 0) {
                            tv_time.setText(TimeUtil.get().format(item.getLiveStartTime() * 1000, "yyyy-MM-dd HH:mm"));
                            lin_lived.setVisibility(View.GONE);
                            lin_live_play_back.setVisibility(View.VISIBLE);
                            lin_no_live.setVisibility(View.GONE);
                        } else {
                            tv_no_live.setText(StringUtil.showStringContent1(item.getDesp()));
                            lin_lived.setVisibility(View.GONE);
                            lin_live_play_back.setVisibility(View.GONE);
                            lin_no_live.setVisibility(View.VISIBLE);
                        }
                    }
                    musicIcon.stop();
                    lin_living.setVisibility(View.GONE);
                    tvLabel.setVisibility(View.GONE);
                    break;
                // The playing icon animates only in this state; every other branch calls stop so a
                // recycled view does not keep animating.
                case 1://直播中
                    tvLabel.setBackgroundResource(R.drawable.icon_living);
                    musicIcon.start();
                    lin_living.setVisibility(View.VISIBLE);
                    lin_lived.setVisibility(View.GONE);
                    lin_live_play_back.setVisibility(View.GONE);
                    lin_no_live.setVisibility(View.GONE);
                    tvLabel.setVisibility(View.VISIBLE);
                    tv_status.setText("进入直播");
                    break;
                // All four layouts are hidden first, then exactly one of the ended layout or the
                // description layout is shown, and the label switches to the ended drawable.
                case 5://直播已结束
                    musicIcon.stop();
                    lin_live_play_back.setVisibility(View.GONE);
                    lin_living.setVisibility(View.GONE);
                    lin_no_live.setVisibility(View.GONE);
                    lin_lived.setVisibility(View.GONE);
                    if (item.getIsNewVideo() == 1) {
                        lin_lived.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_live.setText(StringUtil.showStringContent1(item.getDesp()));
                        lin_no_live.setVisibility(View.VISIBLE);
                    }
                    tvLabel.setBackgroundResource(R.drawable.icon_live_end);
                    tvLabel.setVisibility(View.VISIBLE);
                    break;
                // Any other live state makes the same three-way choice as state 0 between ended
                // layout, scheduled time and description, with the label hidden.
                default:
                    musicIcon.stop();
                    lin_living.setVisibility(View.GONE);
                    tvLabel.setVisibility(View.GONE);
                    lin_no_live.setVisibility(View.GONE);
                    if (item.getIsNewVideo() == 1) {
                        lin_lived.setVisibility(View.VISIBLE);
                        lin_live_play_back.setVisibility(View.GONE);
                    } else if (item.getLiveStartTime() * 1000 > 0) {
                        tv_time.setText(TimeUtil.get().format(item.getLiveStartTime() * 1000, "yyyy-MM-dd HH:mm"));
                        lin_lived.setVisibility(View.GONE);
                        lin_live_play_back.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_live.setText(StringUtil.showStringContent1(item.getDesp()));
                        lin_lived.setVisibility(View.GONE);
                        lin_live_play_back.setVisibility(View.GONE);
                        lin_no_live.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } else {
            //非直播课程
            tv_no_live.setText(StringUtil.showStringContent1(item.getDesp()));
            tv_content.setMaxEms(9);
            re_live_icon_bg.setVisibility(View.GONE);
            musicIcon.stop();
            lin_living.setVisibility(View.GONE);
            lin_lived.setVisibility(View.GONE);
            lin_live_play_back.setVisibility(View.GONE);
            lin_no_live.setVisibility(View.VISIBLE);
            tvLabel.setVisibility(View.GONE);

        }
        // The name is cleared explicitly when empty so a recycled row does not keep the previous
        // course's title.
        if (!TextUtils.isEmpty(item.getCourseName())) {
            tv_content.setText(item.getCourseName());
        } else {
            tv_content.setText("");
        }
    }

    /**
     * Formats a positive start time given in seconds as month, day and time, e.g. 60 becomes 60000
     * ms before formatting; zero or a negative value yields an empty string.
     */
    private String getLiveStatusDesp(int liveState, long liveStartTime) {
        if (liveStartTime > 0) {
            return TimeUtil.get().format(liveStartTime * 1000, "MM-dd HH:mm");
        }
        return "";
    }


}
