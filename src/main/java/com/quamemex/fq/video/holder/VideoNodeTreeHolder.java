/*
 * Builds the row view for one Node in a tree list. Each call to createNodeView inflates a fresh
 * item layout. It fills the title, index number, duration or question count, live-status badge and
 * tag labels from the Node's fields, then indents the row by its level. Row clicks go to the
 * OnClickTreeListener set through setOnClickTreeListener, but only for leaf nodes. The listener
 * field is read at click time, so it can be set after views are built.
 */
package com.quamemex.fq.video.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.listener.OnClickTreeListener;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.MusicPlayingIcon;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.unnamed.b.atv.model.TreeNode;

public class VideoNodeTreeHolder extends TreeNode.BaseNodeViewHolder<Node> {

    private Context context;
    /**
     * Optional; while it is null, leaf clicks are ignored.
     */
    private OnClickTreeListener onClickTreeListener;

    public VideoNodeTreeHolder(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnClickTreeListener(OnClickTreeListener onClickTreeListener) {
        this.onClickTreeListener = onClickTreeListener;
    }

    @Override
    public View createNodeView(TreeNode node, final Node item) {
        // Inflated without a parent, so the inflater does not apply layout params from the item's
        // root tag; a new view is created on every call and nothing is recycled.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_treeview, null, false);
        TextView title = view.findViewById(R.id.tv_title);
        ImageView ivIndex = view.findViewById(R.id.tv_index);
        TextView tvLeafIndex = view.findViewById(R.id.tv_leaf_index);
        ConstraintLayout indexContainer = view.findViewById(R.id.index_bg);
        ImageView iconView = view.findViewById(R.id.iv_arrow);
        MusicPlayingIcon mpi = view.findViewById(R.id.music_play);
        TextView tryListener = view.findViewById(R.id.tv_try_listener);
        TextView localView = view.findViewById(R.id.tv_local);
        TextView time = view.findViewById(R.id.tv_time);
        LinearLayout llLiveStatus = view.findViewById(R.id.ll_live_status);
        MusicPlayingIcon livePlay = view.findViewById(R.id.live_play);
        TextView tvLiveStatus = view.findViewById(R.id.tv_live_status);
        ConstraintLayout rlRoot = view.findViewById(R.id.rl_root);

        // A positive question count takes precedence over the duration. For example, a count of 3
        // shows getQuestionCount(3), and the duration is not shown.
        int count = item.questionCount();
        if (count > 0) {
            time.setText(TimeUtil.getQuestionCount(count));
        } else {
            time.setText(TimeUtil.secToTime(item.duration()));
        }
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branch rows fall through here with no effect; only leaves reach the listener.
                if (item.isLeaf() && onClickTreeListener != null) {
                    onClickTreeListener.onClickTree(item);
                }
            }
        });
        // Only items whose typeId equals "5" show the live-status row. The status picks the label
        // and colour, and the live animation runs only for status 1. A status outside 0–3 leaves
        // the row visible with its layout defaults.
        if (TextUtils.equals(item.typeId(), "5")) {//直播
            llLiveStatus.setVisibility(View.VISIBLE);
            switch (item.status()) {
                case 0:
                    //未开始
                    tvLiveStatus.setText("未开始");
                    tvLiveStatus.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
                    livePlay.setVisibility(View.GONE);
                    livePlay.stop();
                    break;
                case 1:
                    //直播中
                    tvLiveStatus.setText("直播中");
                    tvLiveStatus.setTextColor(context.getResources().getColor(R.color.color_EA425A));
                    livePlay.setVisibility(View.VISIBLE);
                    livePlay.start();
                    break;
                case 2:
                    //已结束
                    tvLiveStatus.setText("已结束");
                    tvLiveStatus.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
                    livePlay.setVisibility(View.GONE);
                    livePlay.stop();
                    break;
                case 3:
                    //回放
                    tvLiveStatus.setText("回放");
                    tvLiveStatus.setTextColor(context.getResources().getColor(R.color.color_FECB95));
                    livePlay.setVisibility(View.GONE);
                    livePlay.stop();
                    break;
            }
        } else {
            llLiveStatus.setVisibility(View.GONE);
        }

        //如果时系列课，则一定是没有试听的
        if (item.isOpenCourse() == 1) {
            tryListener.setVisibility(View.GONE);
        } else {
            tryListener.setVisibility(item.tryListen() ? View.VISIBLE : View.GONE);
        }
        // The local label needs both isOpenCourse 1 and download status 3.
        if (item.isOpenCourse() == 1 && item.getDownStatus() == 3) {
            localView.setVisibility(View.VISIBLE);
        } else {
            localView.setVisibility(View.GONE);
        }
        // The time label shows only for leaves below level 1 that have a positive duration or
        // question count. A level-1 leaf or a zero-length item hides it, even though its text was
        // set above.
        if (item.isLeaf() && item.get_level() > 1 && (item.duration() > 0 || item.questionCount() > 0)) {
            time.setVisibility(View.VISIBLE);
        } else {
            time.setVisibility(View.GONE);
        }

        title.setText(item.get_label());

        // Branches show the arrow image from get_icon; leaves hide it.
        if (!item.isLeaf()) {
            iconView.setImageResource(item.get_icon());
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // Colour by level; the selected state below overrides this, so that block must stay after
        // this one.
        if (item.get_level() > 1) {
            title.setTextColor(context.getResources().getColor(R.color.color_666666));
        } else {
            title.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

        // Numbering is 1-based from getIndex, so index 0 shows "1". Level-1 rows get empty text,
        // and the number is visible only on leaves.
        if (item.get_level() == 1) {
            tvLeafIndex.setText("");
        } else {
            tvLeafIndex.setText(String.valueOf(item.getIndex() + 1));
        }

        tvLeafIndex.setVisibility(item.isLeaf() ? View.VISIBLE : View.GONE);
        // Net effect: ivIndex is hidden on every leaf and shown on every branch.
        if (item.get_level() == 1 && item.isLeaf()) {
            ivIndex.setVisibility(View.GONE);
        } else if (item.isLeaf()) {
            ivIndex.setVisibility(View.GONE);
        } else {
            ivIndex.setVisibility(View.VISIBLE);
        }

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rlRoot);
        // The indent grows by 10 dp per level on top of a 10 dp base, converted to pixels. For
        // example, level 2 gives 10 + 20 = 30 dp. Clone and then applyTo rewrite the root's
        // constraints with only this margin changed.
        int margin = DisplayUtil.dip2px(10) + DisplayUtil.dip2px(10) * item.get_level();//左边间距
        constraintSet.setMargin(indexContainer.getId(), ConstraintSet.START, margin);
        constraintSet.applyTo(rlRoot);

        // Selected rows turn the title red. The playing indicator starts only when the item is not
        // typeId "5"; unselected rows stop and hide it.
        if (item.isSelect()) {
            title.setTextColor(context.getResources().getColor(R.color.color_EA425A));
            if (!TextUtils.equals(item.typeId(), "5")) {//直播不需要显示演示动画
                mpi.setVisibility(View.VISIBLE);
                mpi.start();
            }
        } else {
            mpi.stop();
            mpi.setVisibility(View.GONE);
        }
        return view;
    }
}
