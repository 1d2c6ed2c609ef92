/*
 * Binds a mixed list of detail rows for a RecyclerView: web description rows, course header rows,
 * and tree rows for chapter nodes, with the layout picked from each item's type number. Course
 * rows report taps through OnItemClickListener. Leaf tree rows report taps through
 * OnChildNodeClickListener, which receives the course info of the course row whose index matches
 * the node's parent index. Tapping a non-leaf tree row expands it by inserting its children right
 * after it, or collapses it by removing them, recursively for expanded descendants. While
 * isLoadingCourse is set, all course and tree row taps are ignored.
 */
package com.quamemex.fq.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.ui.home.bean.DetailItemType;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.utils.WebViewUtil;
import com.quamemex.fq.widget.MusicPlayingIcon;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassDetailAdapter extends BaseQuickAdapter<DetailItemType, BaseViewHolder> {

    /**
     * Adapter position of the last bound selected node, -1 until one is bound.
     */
    private int currentPosition = -1;
    private OnItemClickListener onItemClickListener;
    private OnChildNodeClickListener onNodeItemClickListener;
    /**
     * Set by the caller; while true, both the course title handler and the tree row handler return
     * without doing anything.
     */
    private boolean isLoadingCourse;

    public ClassDetailAdapter(List<DetailItemType> data) {
        super(data);
        // Each row's view type is the item's own type number, which must match one of the
        // registrations below.
        setMultiTypeDelegate(new MultiTypeDelegate<DetailItemType>() {
            @Override
            protected int getItemType(DetailItemType entity) {
                //根据你的实体类来判断布局类型
                return entity.getItemType();
            }
        });
        // Type 2 is a web description, 4 a course row and 5 a tree node row; type 3 has a layout,
        // but convert binds nothing into it.
        getMultiTypeDelegate().registerItemType(2, R.layout.detail_web_layout)
                .registerItemType(3, R.layout.detail_course_layout)
                .registerItemType(4, R.layout.item_class_shop_adapter)
                .registerItemType(5, R.layout.tree_listview_item_new1);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setOnNodeItemClickListener(OnChildNodeClickListener onNodeItemClickListener) {
        this.onNodeItemClickListener = onNodeItemClickListener;
    }

    public void setLoadingCourse(boolean loadingCourse) {
        isLoadingCourse = loadingCourse;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailItemType item) {

        // The WebView is kept from taking focus and the row requests focus instead, so loading the
        // page does not move focus into the WebView.
        if (item.getItemType() == 2) {
            WebView webView = helper.getView(R.id.item_web_view);
            webView.setFocusable(false);
            webView.getSettings().setNeedInitialFocus(false);
            helper.itemView.requestFocus();
            new WebViewUtil().initWebView(webView, item.getDescUrl());
        } else if (item.getItemType() == 4) {
            convertCourse(helper, item.getCourse());
        } else if (item.getItemType() == 5) {
            convertNode(helper, item.getNode());
        }
    }

    private void convertCourse(BaseViewHolder helper, EntityShopDetailBean.CoursesBean item) {
        helper.setText(R.id.name, item.getCourseName());
        helper.setText(R.id.type, item.getCourseTypeName());
        TextView type = helper.getView(R.id.type);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);

        // Course types 2, 3 and 10 each get their own badge background; any other value falls back
        // to the default badge.
        int status = item.getCourseType();
        switch (status) {
            case 2:
                type.setBackgroundResource(R.mipmap.yinping_bg);
                break;
            case 3:
                type.setBackgroundResource(R.mipmap.zhibo_bg);
                break;
            case 10:
                type.setBackgroundResource(R.mipmap.tiku_bg);
                break;
            default:
                type.setBackgroundResource(R.mipmap.shiping_bg);
                break;

        }


        // The arrow points up while the course's list is shown and down otherwise.
        if (item.isShowList()) {
            ivArrow.setImageResource(R.drawable.icon_arrow_up);
        } else {
            ivArrow.setImageResource(R.drawable.icon_arrow_down);
        }


        // The position is read at tap time, so it stays current after rows above have been
        // inserted or removed.
        helper.getView(R.id.title).setOnClickListener(view -> {
            if (onItemClickListener != null && !isLoadingCourse) {
                onItemClickListener.onItemClick(item, helper.getAdapterPosition());
            }
        });
    }



    /**
     * Binds one tree row: time or question count, the live status for live nodes, the trial and
     * local labels, title, arrow, numbering, indent by level, and the selected highlight. It also
     * installs the tap handler that opens a leaf or toggles a branch.
     */
    protected void convertNode(BaseViewHolder helper, Node item) {

        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView tvIndex = helper.getView(R.id.tv_index);
        TextView tvLeafIndex = helper.getView(R.id.tv_leaf_index);
        ConstraintLayout indexBg = helper.getView(R.id.index_bg);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        MusicPlayingIcon musicPlay = helper.getView(R.id.music_play);
        TextView tvTryListener = helper.getView(R.id.tv_try_listener);
        TextView tvLocal = helper.getView(R.id.tv_local);
        TextView tvTime = helper.getView(R.id.tv_time);

        LinearLayout llLiveStatus = helper.getView(R.id.ll_live_status);
        MusicPlayingIcon livePlay = helper.getView(R.id.live_play);
        TextView tvLiveStatus = helper.getView(R.id.tv_live_status);

        ConstraintLayout rlRoot = helper.getView(R.id.rl_root);


        // A positive question count takes precedence; otherwise the duration in seconds is
        // formatted as a time.
        if (item.questionCount() > 0) {
            tvTime.setText(TimeUtil.getQuestionCount(item.questionCount()));
        } else {
            tvTime.setText(TimeUtil.secToTime(item.duration()));
        }

        //点击
        rlRoot.setOnClickListener(view -> {

            //如果正在处理加载过程，拒绝点击事件
            if (isLoadingCourse) return;

            //非叶子节点且为当前选中位置时，忽略点击
            if (item.isSelect() && !item.isLeaf()) return;

            // A leaf is resolved to its course by scanning for the first course row whose index
            // equals the node's parent index; if none matches, the tap does nothing.
            if (item.isLeaf()) {
                //叶子节点,回调  点击回调
                if (onNodeItemClickListener != null) {
                    int parentIndex = item.getParentIndex();
                    for (DetailItemType data : getData()) {
                        if (data.getItemType() == 4 && data.getCourse().getIndex() == parentIndex) {
                            onNodeItemClickListener.OnChildNodeClick(data.getCourse().getCourseInfoBean(), item);
                            break;
                        }
                    }
                }
            } else {
                //展开节点
                expandOrCollapse(item, helper.getAdapterPosition());
            }
        });


        // Only nodes with type id "5" show the live status block. Status 1 shows red text with the
        // animated icon running; statuses 0, 2 and 3 show their own text with the icon stopped and
        // hidden.
        if (TextUtils.equals(item.typeId(), "5")) {
            llLiveStatus.setVisibility(View.VISIBLE);
            //0：未开始 1：直播中 2：已结束 3：回放
            int status = item.status();
            switch (status) {
                case 0:
                    tvLiveStatus.setText("未开始");
                    tvLiveStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_CCCCCC));
                    livePlay.setVisibility(View.GONE);
                    livePlay.stop();
                    break;
                case 1:
                    tvLiveStatus.setText("直播中");
                    tvLiveStatus.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
                    livePlay.setVisibility(View.VISIBLE);
                    livePlay.start();
                    break;
                case 2:
                    tvLiveStatus.setText("已结束");
                    tvLiveStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_CCCCCC));
                    livePlay.setVisibility(View.GONE);
                    livePlay.stop();
                    break;
                case 3:
                    tvLiveStatus.setText("回放");
                    tvLiveStatus.setTextColor(mContext.getResources().getColor(R.color.color_FECB95));
                    livePlay.setVisibility(View.GONE);
                    livePlay.stop();
                    break;
            }
        } else {
            llLiveStatus.setVisibility(View.GONE);
        }


        //是否是试听 是否付费课程
        if (item.isOpenCourse() == 1) {
            tvTryListener.setVisibility(View.GONE);
        } else {
            tvTryListener.setVisibility(item.tryListen() ? View.VISIBLE : View.GONE);
        }


        //是否支持本地播放（已下载完成）
        if (item.isOpenCourse() == 1 && item.getDownStatus() == 3) {
            tvLocal.setVisibility(View.VISIBLE);
        } else {
            tvLocal.setVisibility(View.GONE);
        }

        //叶子节点
        if (item.isLeaf() && item.get_level() > 1 && (item.duration() > 0 || item.questionCount() > 0)) {
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }


        tvTitle.setText(item.get_label());

        if (!item.isLeaf()) {
            ivArrow.setImageResource(item.get_icon());
            ivArrow.setVisibility(View.VISIBLE);
        } else {
            ivArrow.setVisibility(View.GONE);
        }

        if (item.get_level() > 1) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_color_666666));
        } else {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
        }

        // Numbers are one-based: a level-1 node uses its position and a deeper node its index, so
        // index 0 shows "1".
        if (item.get_level() == 1) {
            tvLeafIndex.setText(String.valueOf((item.getPosition() + 1)));
        } else {
            tvLeafIndex.setText(String.valueOf((item.getIndex() + 1)));
        }

        tvLeafIndex.setVisibility(item.isLeaf() ? View.VISIBLE : View.GONE);

        // Both leaf branches hide the index icon, so it shows only for non-leaf nodes.
        if (item.get_level() == 1 && item.isLeaf()) {
            tvIndex.setVisibility(View.GONE);
        } else if (item.isLeaf()) {
            tvIndex.setVisibility(View.GONE);
        } else {
            tvIndex.setVisibility(View.VISIBLE);
        }

        // The index background's start margin (ConstraintSet.START is 6) grows by 10dp per level:
        // level 1 gets 20dp and level 2 gets 30dp, converted to pixels.
        ConstraintSet set = new ConstraintSet();
        set.clone(rlRoot);
        set.setMargin(indexBg.getId(), 6, DisplayUtil.dip2px(10) + (DisplayUtil.dip2px(10) * item.get_level()));
        set.applyTo(rlRoot);

        // Applied last, so a selected node's red title overrides the level color. The selected
        // row's position is remembered in currentPosition and its playing icon is animated.
        if (item.isSelect()) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
            currentPosition = helper.getAdapterPosition();
            musicPlay.setVisibility(View.VISIBLE);
            musicPlay.start();
        } else {
            musicPlay.stop();
            musicPlay.setVisibility(View.GONE);
        }

    }


    /**
     * Position -1 means the row is no longer in the adapter, so the tap is ignored.
     */
    private void expandOrCollapse(Node item, int position) {
        if (position == -1) return;
        if (item != null && !item.isLeaf()) {
            // The old state decides the action after the flag flips: a node that was expanded is
            // closed, and one that was collapsed is opened. A node without children only flips its
            // flag and is redrawn.
            boolean isExpand = item.isExpand();
            item.setIsExpand(!isExpand);
            List<Node> list = item.get_childrenList();
            if (list != null && list.size() > 0) {
                if (isExpand) { //关闭
                    closeNode(position, list);
                } else { //打开
                    openNode(item, position, list);
                }
            }
            // Redraws the toggled row so it is bound again with its new expand state.
            notifyItemChanged(position);
        }
    }

    /**
     * 打开子节点
     */
    private void openNode(Node item, int position, List<Node> list) {
        // Each child is wrapped as a type-5 row and inherits the opened node's parent index, so a
        // leaf at any depth still maps to the same course row.
        List<DetailItemType> childItems = new ArrayList<>();
        for (Node node : list) {
            node.setParentIndex(item.getParentIndex());
            DetailItemType detailItemType = new DetailItemType(5);
            detailItemType.setNode(node);
            childItems.add(detailItemType);
        }
       // Only the direct children are inserted, starting directly after the opened row.
       if (position < getData().size()) {
           addData(position + 1, childItems);
       }
    }


    /**
     * 收缩子节点
     */
    private void closeNode(int itemPosition, List<Node> list) {
        // Children sit at itemPosition + 1 onward, so each pass removes whatever row is right
        // after the parent, after first removing an expanded child's own rows. Example: P at 3, A
        // at 4 (expanded, with a1 at 5 and a2 at 6), B at 7. collapse(A, 4) removes position 5
        // twice, then position 4 is removed for A and again for B.
        for (int i = 0; i < list.size(); i++) {
            Node item = list.get(i);
            if (item.isExpand()) {
                collapse(item, itemPosition + 1);
            }
            // The bounds check skips any removal past the end of the list.
            if (itemPosition + 1 < getData().size()) {
                remove(itemPosition + 1);
            }
        }
    }


    //递归收起子节点并移除对应条目
    private void collapse(Node item, int index) {
        // The flag is cleared first, so a later open shows this node closed. Its descendants are
        // removed depth-first from just after the node's own row at index.
        item.setIsExpand(false);
        List<Node> list = item.get_childrenList();
        if (list == null || list.size() <= 0) return;
        int count = list.size();
        for (int i = 0; i < count; i++) {
            Node item_ = list.get(i);
            if (item_.isExpand()) {
                collapse(item_, index + 1);
            }
            if (index + 1 < getData().size()) {
                remove(index + 1);
            }
        }
    }


    public interface OnItemClickListener {
        void onItemClick(EntityShopDetailBean.CoursesBean courses, int position);
    }

    public interface OnChildNodeClickListener {
        void OnChildNodeClick(CourseInfoBean courseInfoBean, Node node);
    }

}
