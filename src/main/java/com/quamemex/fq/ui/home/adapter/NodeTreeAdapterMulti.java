/*
 * Shows a course outline as one flat list in which course-title rows (CoursesBean) and outline
 * rows (Node) sit side by side, with Node rows drawn as an indented tree. Expanding a Node inserts
 * its direct children into the data list right after it. Collapsing removes those rows, recursing
 * through any expanded descendants. Each change ends with notifyDataSetChanged and
 * CallBack.afterHeightChanged. expandParent opens the path to the node whose play id matches:
 * findSelectNode puts that node in selectNode and its ancestors in parentNodes, and expandChild
 * then reads parentNodes, so findSelectNode has to run first.
 */
package com.quamemex.fq.ui.home.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.quamemex.fq.listener.OnClickTreeListener;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.MusicPlayingIcon;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class NodeTreeAdapterMulti extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * View types chosen by the delegate below; an object that is neither a CoursesBean nor a Node
     * gets type 0, and convert binds nothing for it.
     */
    public static final int ITEM_TITLE = 1;
    public static final int ITEM_CONTENT = 2;
    /**
     * Adapter position of the last selected Node that convert bound; stays -1 until such a row is
     * bound.
     */
    private int currentPosition = -1;

    private CallBack callBack;
    private OnItemClickListener onItemClickListener;
    private OnChildNodeClickListener onNodeItemClickListener;
    private OnClickTreeListener onClickTreeListener;
    /**
     * Node found by findSelectNode, which getParentNode starts from to fill parentNodes.
     */
    private Node selectNode;
    /**
     * Ancestors of selectNode as built by getParentNode, nearest first; expandChild compares
     * children against these entries by reference.
     */
    private List<Node> parentNodes = new ArrayList<>();


    public NodeTreeAdapterMulti() {
        super(R.layout.tree_listview_item_new1);
        // The returned type picks which registered layout a row uses; the layout passed to super
        // is the same one registered for ITEM_CONTENT.
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object moudle) {
                if (moudle instanceof EntityShopDetailBean.CoursesBean) {
                    return ITEM_TITLE;
                } else if (moudle instanceof Node) {
                    return ITEM_CONTENT;
                }
                return 0;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(ITEM_TITLE, R.layout.item_class_shop_adapter)
                .registerItemType(ITEM_CONTENT, R.layout.tree_listview_item_new1);
    }

    public NodeTreeAdapterMulti addCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnNodeItemClickListener(OnChildNodeClickListener onNodeItemClickListener) {
        this.onNodeItemClickListener = onNodeItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        switch (helper.getItemViewType()) {
            case ITEM_TITLE:
                EntityShopDetailBean.CoursesBean coursesBean = ((EntityShopDetailBean.CoursesBean) item);
                helper.setText(R.id.name, coursesBean.getCourseName());
                // The listener gets the bean's own getIndex value, not the row's adapter position.
                helper.getView(R.id.title).setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(coursesBean, coursesBean.getIndex());
                    }
                });
                break;
            case ITEM_CONTENT:
                convert(helper, (Node) item);
                break;
        }

    }


    /**
     * Binds one outline row. Nearly every view is set both ways (shown or hidden, started or
     * stopped), because a recycled holder still carries the previous row's state.
     */
    protected void convert(BaseViewHolder helper, Node item) {
        //获取控件
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView tvIndex = helper.getView(R.id.tv_index);
        TextView tvLeafIndex = helper.getView(R.id.tv_leaf_index);
        ConstraintLayout indexBg = helper.getView(R.id.index_bg);
        ImageView tvFlag = helper.getView(R.id.iv_arrow);
        MusicPlayingIcon musicPlay = helper.getView(R.id.music_play);
        TextView tvTryListener = helper.getView(R.id.tv_try_listener);
        TextView tvLocal = helper.getView(R.id.tv_local);
        TextView tvTime = helper.getView(R.id.tv_time);
        LinearLayout ll_live_status = helper.getView(R.id.ll_live_status);
        MusicPlayingIcon live_play = helper.getView(R.id.live_play);
        TextView tv_live_status = helper.getView(R.id.tv_live_status);
        ConstraintLayout rlRoot = helper.getView(R.id.rl_root);
        // A question count above 0 takes precedence, so the row shows that count through
        // TimeUtil.getQuestionCount instead of the duration formatted by secToTime.
        if (item.questionCount() > 0) {
            tvTime.setText(TimeUtil.getQuestionCount(item.questionCount()));
        } else {
            tvTime.setText(TimeUtil.secToTime(item.duration()));
        }
        // The position is read from the holder at click time rather than captured at bind time, so
        // it stays correct after rows above have been inserted or removed.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaf clicks only notify the listeners; non-leaf clicks toggle the node's
                // children inside the adapter's own data list.
                if (item.isLeaf()) {
                    if (onClickTreeListener != null) {
                        onClickTreeListener.onClickTree(item);
                    }
                    if (callBack != null) {
                        callBack.afterHeightChanged();
                    }
                } else {
                    expandOrCollapse(getData(), helper.getAdapterPosition());
                }

            }
        });
        // Rows with typeId "5" show a live status. Only status 1 (the live one) shows and starts
        // the live animation; statuses 0, 2 and 3 hide and stop it.
        if (TextUtils.equals(item.typeId(), "5")) {
            ll_live_status.setVisibility(View.VISIBLE);
            switch (item.status()) {
                case 0:
                    tv_live_status.setText("未开始");
                    tv_live_status.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                    live_play.setVisibility(View.GONE);
                    live_play.stop();
                    break;
                case 1:
                    tv_live_status.setText("直播中");
                    tv_live_status.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
                    live_play.setVisibility(View.VISIBLE);
                    live_play.start();
                    break;
                case 2:
                    tv_live_status.setText("已结束");
                    tv_live_status.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                    live_play.setVisibility(View.GONE);
                    live_play.stop();
                    break;
                case 3:
                    tv_live_status.setText("回放");
                    tv_live_status.setTextColor(mContext.getResources().getColor(R.color.color_FECB95));
                    live_play.setVisibility(View.GONE);
                    live_play.stop();
                    break;
            }
        } else {
            ll_live_status.setVisibility(View.GONE);
        }


        //是否显示试听;
        //已购买的课程  不显示试听的标识
        if (item.isOpenCourse() == 1) {
            tvTryListener.setVisibility(View.GONE);
        } else {
            tvTryListener.setVisibility(item.tryListen() ? View.VISIBLE : View.GONE);
        }

        //是否显示下载
        if ((item.isOpenCourse() == 1) && (item.getDownStatus() == 3)) {
            tvLocal.setVisibility(View.VISIBLE);
        } else {
            tvLocal.setVisibility(View.GONE);
        }
        //是否显示时间
        if (item.isLeaf()) {
            if (item.get_level() > 1 && (item.duration() > 0 || item.questionCount() > 0)) {
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
            }
        } else {
            tvTime.setVisibility(View.GONE);
        }
        //标题
        tvTitle.setText(item.get_label());
        //如果是叶子  不显示箭头view
        if (!item.isLeaf()) {
            tvFlag.setImageResource(item.get_icon());
            tvFlag.setVisibility(View.VISIBLE);
        } else {
            tvFlag.setVisibility(View.GONE);
        }
        //设置颜色
        if (item.get_level() > 1) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        } else {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        //设置label
        if (item.get_level() == 1) {
            tvLeafIndex.setText(String.valueOf(helper.getAdapterPosition() + 1));
        } else {
            tvLeafIndex.setText(String.valueOf(item.getIndex() + 1));
        }
        //设置label显示
        tvLeafIndex.setVisibility(item.isLeaf() ? View.VISIBLE : View.GONE);
        //设置闭合图标;
        if ((item.get_level() == 1) && (item.isLeaf())) {
            tvIndex.setVisibility(View.GONE);
        } else if (item.isLeaf()) {
            tvIndex.setVisibility(View.GONE);
        } else {
            tvIndex.setVisibility(View.VISIBLE);
        }
        // Indent: the start margin of indexBg is dip2px(10) plus level times dip2px(10), so a
        // level 2 row gets three times the 10dp step. Cloning rlRoot first keeps its other
        // constraints intact.
        ConstraintSet set = new ConstraintSet();
        set.clone(rlRoot);
        //按层级缩进左边距
        set.setMargin(indexBg.getId(), ConstraintSet.START, DisplayUtil.dip2px(10) + item.get_level() * DisplayUtil.dip2px(10));
        set.applyTo(rlRoot);
        // Selected rows replace the colour chosen above with the highlight colour and run the
        // playing animation; unselected rows stop it, so a recycled holder does not keep
        // animating.
        if (item.isSelect()) {
            //设置选中状态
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
     * Skips typeId "3" nodes. When several nodes match playId, the last one wins. With no match,
     * selectNode keeps its earlier value. parentNodes is then refilled with its ancestors.
     */
    private void findSelectNode(List<Node> list, String playId) {
        for (Node node : list) {
            if (!TextUtils.isEmpty(node.typeId()) && node.typeId().equals("3")) {
                continue;
            }
            // A null or empty playId matches nothing.
            if (!TextUtils.isEmpty(playId) && TextUtils.equals(node.getPlayId(), playId)) {
                selectNode = node;
            }
        }
        parentNodes.clear();
        if (selectNode != null) {
            getParentNode(selectNode);
        }
    }

    //找到所有的父节点
    private Node getParentNode(Node selectNode) {
        if (selectNode.get_parent() != null) {
            parentNodes.add(selectNode.get_parent());
            return getParentNode(selectNode.get_parent());
        } else {
            parentNodes.add(selectNode);
            return selectNode;
        }
    }


    /*
    展开选中节点的所有父节点
     */
    public void expandParent(List<Node> allNodes, int position, List<Node> list, String playId) {
        findSelectNode(list, playId);
        //首先找到点击的item
        Node node = allNodes.get(position);
        if (node != null && !node.isLeaf()) {
            boolean isExpand = node.isExpand();
            if (!isExpand) {
                //若果点击的item还没有展开，则添加插入数据的position
                int insertPosition = position + 1;
                //取出该item对应的子项的数据集合
                List<Node> childrenList = node.get_childrenList();
                //插入到当前position的下一个位置
                allNodes.addAll(insertPosition, childrenList);
                expandChild(allNodes, childrenList, insertPosition);
            }
            //更新节点
            node.setIsExpand(true);
            notifyDataSetChanged();
            callBack.afterHeightChanged();
        }

    }
    /*
    遍历所有二级目录，显示每一个二级目录下的选中的子目录数据
     */
    public void expandChild(List<Node> allNodes, List<Node> childrenList, int position) {

        for (int i = 0; i < childrenList.size(); i++) {
            for (int j = 0; j < parentNodes.size(); j++) {
                //是否是自己的父节点，如果是就往下走
                if (childrenList.get(i) == parentNodes.get(j)) {
                    childrenList.get(i).setIsExpand(!childrenList.get(i).isExpand());
                    position = position + i + 1;
                List<Node> node = childrenList.get(i).get_childrenList();
                //展开所有小节目录
                allNodes.addAll(position, node);
                //找到自己的子目录，继续遍历
                expandChild(allNodes, node, position);
                }
            }

        }

    }
    //展开关闭部分节点
    public void expandOrCollapse(List<Object> allNodes, int position) {
        // -1 is what getAdapterPosition returns for a holder no longer in the list; title rows
        // have no children to toggle.
        if (position == -1) {
            return;
        }
        if (allNodes.get(position) instanceof EntityShopDetailBean.CoursesBean) {
            return;
        }
        //首先找到点击的item
        Node n = (Node) allNodes.get(position);
        if (n != null && !n.isLeaf()) {

            //取当前状态
            boolean isExpand = n.isExpand();
            //设置相反的状态;
            n.setIsExpand(!isExpand);
            Log.i("tag111", "isExpand=" + isExpand + ",position=" + position);
            //取出该item对应的子项的数据集合
            List<Node> childrenList = n.get_childrenList();
            //这里的处理应该为原来的状态为展开所以需要删除所有的节点
            if (isExpand) {
                int count = childrenList.size();
                //取出当前节点下的所有子节点
                for (int i = 0; i < count; i++) {
                    Node node = childrenList.get(i);
                    //判断当前子节点是否为展开状态
                    if (node.isExpand()) {
                        //遍历给出子节点的子节点
                        collapse(node, position + 1, allNodes);
                    }
                    allNodes.remove(position + 1);
                }
            } else {
                Log.i("tag111", "childrenList=" + n.get_childrenList().size());
                // Only direct children are inserted; collapsing reset the flags of expanded
                // descendants to false, so they reappear closed.
                allNodes.addAll(position + 1, childrenList);
            }
            Log.i("tag111", "notifyItemChanged");
            notifyDataSetChanged();
            if (callBack != null) {
                callBack.afterHeightChanged();
            }
        }

    }

    /*
    递归闭合所有子节点
     */
    private void collapse(Node node, int position, List<Object> allNodes) {
        //首先更改当前状态为关闭状态;
        node.setIsExpand(false);
        List<Node> childrenList = node.get_childrenList();
        //取出该节点下的所有子数据
        int count = childrenList.size();
        //循环下面所有的子节点
        //递归实现
        for (int i = 0; i < count; i++) {
            Node treeNode = childrenList.get(i);
            if (treeNode.isExpand()) {
                collapse(treeNode, position + 1, allNodes);
            }
            allNodes.remove(position + 1);
        }

    }

    /**
     * Called after a leaf click and after rows are inserted or removed, so the host can
     * re-measure.
     */
    public interface CallBack {
        void afterHeightChanged();
    }

    /**
     * Receives a title row's bean together with that bean's getIndex.
     */
    public interface OnItemClickListener {
        void onItemClick(EntityShopDetailBean.CoursesBean item, int position);
    }

    public interface OnChildNodeClickListener {
        void OnChildNodeClick(CourseInfoBean item, Node node, int position);
    }
    public void setOnClickTreeListener(OnClickTreeListener onClickTreeListener) {
        this.onClickTreeListener = onClickTreeListener;
    }
}
