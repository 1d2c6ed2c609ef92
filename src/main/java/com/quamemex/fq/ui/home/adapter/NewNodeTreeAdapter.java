/*
 * Shows a course tree as a flat list. Opening a branch inserts its children into the adapter data
 * right after it, and closing it removes them again, along with any open descendants. convert
 * builds each row from its Node: title, indent by level, duration or question count, progress
 * label, try-listen and local markers, live status for type "5", and a playing animation on the
 * selected row. Clicking a leaf passes it to the OnClickTreeListener, and clicking a branch
 * toggles it. expandParent first fills parentNodes with the ancestors of the node that matches the
 * play id, and expandChild then reopens those ancestors under the opened branch. CallBack is told
 * after each change that can alter the list height.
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
import com.quamemex.fq.R;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.listener.OnClickTreeListener;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.widget.MusicPlayingIcon;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class NewNodeTreeAdapter extends BaseQuickAdapter<Node, BaseViewHolder> {

    /**
     * Set in convert to the adapter position of the last selected row that was bound; it stays -1
     * until such a row is bound.
     */
    private int currentPosition = -1;
    private OnClickTreeListener onClickTreeListener;
    /**
     * Last node whose play id matched in findSelectNode; getParentNode starts from it.
     */
    private Node selectNode;
    /**
     * Ancestors of selectNode, nearest parent first, then the root. expandChild reopens only nodes
     * found in this list, compared by identity.
     */
    private List<Node> parentNodes = new ArrayList<>();
    private CallBack callBack;
    /**
     * When true, convert paints every row with the dialog background colour.
     */
    private boolean fromDialog;
    public NewNodeTreeAdapter() {
        super(R.layout.tree_listview_item_new1);
    }

    public NewNodeTreeAdapter(boolean _fromDialog){
        super(R.layout.tree_listview_item_new1);
        this.fromDialog = _fromDialog;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public NewNodeTreeAdapter addCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Runs each time a row is rebound, so every view that can be hidden is set to VISIBLE or GONE
     * in each branch rather than kept as the recycled row had it.
     */
    @Override
    protected void convert(BaseViewHolder helper, Node item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView tvImageIcon = helper.getView(R.id.tv_index);
        TextView tvLeafIndex = helper.getView(R.id.tv_leaf_index);
        ConstraintLayout clIndexBg = helper.getView(R.id.index_bg);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        MusicPlayingIcon ivVideoPlay = helper.getView(R.id.music_play);
        TextView tvTryListener = helper.getView(R.id.tv_try_listener);
        TextView tvCourseLocal = helper.getView(R.id.tv_local);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvPlayEnd = helper.getView(R.id.tv_play_end);
        LinearLayout llLiveStatus = helper.getView(R.id.ll_live_status);
        MusicPlayingIcon live_play = helper.getView(R.id.live_play);
        TextView tvLiveStatus = helper.getView(R.id.tv_live_status);

        ConstraintLayout rlRoot = helper.getView(R.id.rl_root);

        if(fromDialog) rlRoot.setBackgroundColor(rlRoot.getResources().getColor(R.color.color_dialog_bg));
        // A positive question count takes priority over duration; for example, questionCount 12
        // shows the count and ignores duration.
        if (item.questionCount() > 0) {
            tvTime.setText(TimeUtil.getQuestionCount(item.questionCount()));
        } else {
            tvTime.setText(TimeUtil.secToTime(item.duration()));
        }

        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isLeaf()) {
                    if (onClickTreeListener != null) {
                        onClickTreeListener.onClickTree(item);
                    }
                    if (callBack != null) callBack.afterHeightChanged();
                } else {
                    // The position is read at click time, not bind time, because rows shift as
                    // children are inserted or removed. getAdapterPosition gives -1 for a row no
                    // longer in the adapter, and expandOrCollapse returns early on -1.
                    expandOrCollapse(getData(), helper.getAdapterPosition(), VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId());
                }
            }
        });

        if (TextUtils.equals(item.typeId(), "5")) {
            llLiveStatus.setVisibility(View.VISIBLE);
            // Status values outside 0 to 3 leave the label and animation as the recycled row had
            // them.
            switch (item.status()) {
                case 0: //未开始
                    tvLiveStatus.setText("未开始");
                    tvLiveStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_CCCCCC));
                    live_play.setVisibility(View.GONE);
                    live_play.stop();
                    break;
                case 1: //直播中
                    tvLiveStatus.setText("直播中");
                    tvLiveStatus.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
                    live_play.setVisibility(View.VISIBLE);
                    live_play.start();
                    break;
                case 2: //已结束
                    tvLiveStatus.setText("已结束");
                    tvLiveStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_CCCCCC));
                    live_play.setVisibility(View.GONE);
                    live_play.stop();
                    break;
                case 3: //回放
                    tvLiveStatus.setText("回放");
                    tvLiveStatus.setTextColor(mContext.getResources().getColor(R.color.color_FECB95));
                    live_play.setVisibility(View.GONE);
                    live_play.stop();
                    break;
            }
        } else {
            llLiveStatus.setVisibility(View.GONE);
        }

        if (item.isOpenCourse() == 1) {
            tvTryListener.setVisibility(View.GONE);
        } else {
            tvTryListener.setVisibility(item.tryListen() ? View.VISIBLE : View.GONE);
        }
        if (item.isOpenCourse() == 1 && item.getDownStatus() == 3) {
            tvCourseLocal.setVisibility(View.VISIBLE);
        } else {
            tvCourseLocal.setVisibility(View.GONE);
        }

        // Time shows for leaves with a positive duration or question count, and also for type "5"
        // items with status 3, even when they are not leaves.
        if (((item.isLeaf() && (item.duration() > 0 || item.questionCount() > 0) || (TextUtils.equals(item.typeId(), "5") && item.status() == 3)))) {
            tvTime.setVisibility(View.VISIBLE);

        } else {
            tvTime.setVisibility(View.GONE);
        }

        // Needs a positive progressPercent, plus either a leaf of a type other than "2" that has a
        // duration or question count, or a type "5" item with status 3. For example, 100 shows the
        // finished text and 45 shows the played 45% text.
        if ((!TextUtils.equals(item.typeId(), "2") && item.isLeaf() && (item.duration() > 0 || item.questionCount() > 0) && (item.progressPercent() > 0))
                || (TextUtils.equals(item.typeId(), "5") && item.status() == 3 && (item.progressPercent() > 0))) {
            tvPlayEnd.setVisibility(View.VISIBLE);
            if (item.progressPercent() == 100) {
                tvPlayEnd.setText("【已播完】");
            } else {
                tvPlayEnd.setText(String.format("【已播%s】", item.progressPercent() + "%"));
            }
        } else {
            tvPlayEnd.setVisibility(View.GONE);
        }

        tvTitle.setText(item.get_label());
        if (!item.isLeaf()) {
            // Branches show the icon resource that the node holds.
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

        // Top-level rows are numbered by adapter position plus one; deeper rows use the node's own
        // index plus one, so index 0 shows 1. Only leaves show the number.
        if (item.get_level() == 1) {
            tvLeafIndex.setText(String.valueOf(helper.getAdapterPosition() + 1));
        } else {
            tvLeafIndex.setText(String.valueOf(item.getIndex() + 1));
        }
        tvLeafIndex.setVisibility(item.isLeaf() ? View.VISIBLE : View.GONE);


        // Both leaf cases hide the icon, so it shows only for non-leaf nodes.
        if ((item.get_level() == 1) && (item.isLeaf())) {
            tvImageIcon.setVisibility(View.GONE);
        } else if (item.isLeaf()) {
            tvImageIcon.setVisibility(View.GONE);
        } else {
            tvImageIcon.setVisibility(View.VISIBLE);
        }

        // The index block's start margin grows with depth: 10dp plus 10dp per level, so level 2
        // gives 30dp. The set is cloned from the row on each bind, so a recycled row gets the
        // margin for its new level.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rlRoot);
        constraintSet.setMargin(clIndexBg.getId(), ConstraintSet.START, DisplayUtil.dip2px(10f) + DisplayUtil.dip2px(10) * item.get_level());
        constraintSet.applyTo(rlRoot);
        // Selected rows override the title colour set above. Type "5" items never show the playing
        // animation, even when selected.
        if (item.isSelect()) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
            currentPosition = helper.getAdapterPosition();
            if (!TextUtils.equals(item.typeId(), "5")) {
                ivVideoPlay.setVisibility(View.VISIBLE);
                ivVideoPlay.start();
            } else {
                ivVideoPlay.stop();
                ivVideoPlay.setVisibility(View.GONE);
            }
        } else {
            ivVideoPlay.stop();
            ivVideoPlay.setVisibility(View.GONE);
        }
    }

    /**
     * 查找被选择的节点
     */
    private void findSelectNode(List<Node> mNodes, String playId) {
        // Clears the ancestor list, then scans the flat menu tree, skipping type "3" nodes; the
        // last node whose play id equals a non-empty playId becomes selectNode. If nothing
        // matches, the earlier selectNode is kept and its ancestors are collected.
        parentNodes.clear();
        for (Node node : mNodes) {
            if (!TextUtils.isEmpty(node.typeId())) {
                if (node.typeId().equals("3")) {
                    continue;
                }
            }
            if (!TextUtils.isEmpty(playId) && TextUtils.equals(node.getPlayId(), playId)) {
                selectNode = node;
            }
        }
        if (selectNode != null) {
            getParentNode(selectNode);
        }
    }

    /**
     * 获取被选择节点的所有父节点
     */
    private Node getParentNode(Node selectNode) {
        // Walks up the parent links, adding each parent, and at the root adds the root once more.
        // For example, leaf L under C under R gives [C, R, R] and returns R.
        if (selectNode != null && selectNode.get_parent() != null) {
            parentNodes.add(selectNode.get_parent());
            return getParentNode(selectNode.get_parent());
        } else {
            parentNodes.add(selectNode);
            return selectNode;
        }
    }

    /**
     * Opens each collapsed branch in mNodes by inserting its children into the adapter data after
     * that branch's position, found by id. Leaf children are marked selected when their play id
     * equals playId. The list is refreshed once, at the end.
     */
    public void expandAllParent(List<Node> mNodes, String playId) {
        for (int i = 0; i < mNodes.size(); i++) {
            Node node = mNodes.get(i);
            if (node != null && !node.isLeaf()) {

                boolean isExpand = node.isExpand();
                List<Node> mChildrens = node.get_childrenList();
                if (!isExpand) {
                    if (mChildrens != null && playId != null) {
                        for (int j = 0; j < mChildrens.size(); j++) {
                            Node mNode = mChildrens.get(j);
                            if (mNode.isLeaf()) {
                                boolean select = playId.equals(mNode.getPlayId());
                                mNode.setSelect(select);
                            }
                        }
                    }
                    // If no row's id matches, findParentNodePosition gives 0, so the children go
                    // in at position 1.
                    this.getData().addAll(findParentNodePosition(node) + 1, mChildrens);
                    node.setIsExpand(!isExpand);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first data index whose non-empty id equals the child's id, or 0 when none
     * matches.
     */
    private int findParentNodePosition(Node children) {
        for (int i = 0; i < this.getData().size(); i++) {
            Node node = this.getData().get(i);
            if (!TextUtils.isEmpty((CharSequence) node.get_id())) {
                if (node.get_id().equals(children.get_id())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Opens the branch at position, then reopens nested ancestors of the playId node from menuTree
     * under it. The refresh and the height callback run even if the branch was already open.
     */
    public void expandParent(List<Node> mNodes, int position, List<Node> menuTree, String playId) {
        findSelectNode(menuTree, playId);
        Node node = mNodes.get(position);
        if (node != null && !node.isLeaf()) {
            boolean isExpand = node.isExpand();
            if (!isExpand) {
                int nextPosition = position + 1;
                List<Node> mChildrens = node.get_childrenList();


                if (mChildrens != null && playId != null) {
                    for (int i = 0; i < mChildrens.size(); i++) {
                        Node mNode = mChildrens.get(i);
                        if (mNode.isLeaf()) {
                            boolean select = playId.equals(mNode.getPlayId());
                            mNode.setSelect(select);
                        }
                    }
                }

                mNodes.addAll(nextPosition, mChildrens);

                // Must run after the insert, because expandChild indexes from nextPosition into
                // the now longer list.
                expandChild(mNodes, mChildrens, nextPosition, playId);

                node.setIsExpand(!isExpand);

            }
            notifyDataSetChanged();
            if (callBack != null) callBack.afterHeightChanged();
        }
    }

    /**
     * For each child found in parentNodes, flips its expanded flag, marks its children selected by
     * play id, inserts them after it and recurses. offset counts rows already inserted for earlier
     * children, including nested ones. For example, with position 3, a match at i 0 that adds 4
     * rows makes a later match at i 2 insert at 3+2+4+1 = 10.
     */
    public void expandChild(List<Node> mNodes, List<Node> children, int position, String playId) {
        int offset = 0;
        for (int i = 0; i < children.size(); i++) {

            for (int k = 0; k < parentNodes.size(); k++) {
                if (children.get(i) == parentNodes.get(k)) {
                    children.get(i).setIsExpand(!children.get(i).isExpand());
                    int childPosition = position + i + offset + 1;
                    int sizeBefore = mNodes.size();
                    if (children.get(i).get_childrenList() != null && children.get(i).get_childrenList().size() > 0 && playId != null) {
                        for (int j = 0; j < children.get(i).get_childrenList().size(); j++) {
                            Node mNode = (Node) children.get(i).get_childrenList().get(j);
                            boolean select = playId.equals(mNode.getPlayId());
                            mNode.setSelect(select);
                        }
                    }
                    mNodes.addAll(childPosition, children.get(i).get_childrenList());
                    expandChild(mNodes, children.get(i).get_childrenList(), childPosition, playId);
                    offset += mNodes.size() - sizeBefore;
                }
            }
        }
    }

    /**
     * 处理展开关闭事件
     */
    public void expandOrCollapse(List<Node> mNodes, int selectPosition, String playId) {
        // getAdapterPosition gives -1 for a row that is no longer in the adapter, so the click is
        // dropped.
        if(selectPosition == -1) return;
        Node node = mNodes.get(selectPosition);
        if (node != null && !node.isLeaf()) {
            boolean isExpand = node.isExpand();
            // Each pass removes the row at selectPosition + 1. An open child first has its own
            // descendants removed by collapse, so its subtree is gone by then, and the next
            // sibling moves up to the same index.
            if (isExpand) {
                List<Node> mChildrens = node.get_childrenList();//保留所有叶子节点的引用
                int size = mChildrens.size();
                for (int i = 0; i < size; i++) {
                    Node removeChildren = mChildrens.get(i);
                    if (removeChildren.isExpand()) {
                        collapse(removeChildren, selectPosition + 1, mNodes);
                    }

                    mNodes.remove(selectPosition + 1);
                }
            } else {
                Log.i("tag111", "childrenList=" + node.get_childrenList().size());
                if (node.get_childrenList() != null && node.get_childrenList().size() > 0 && playId != null) {
                    for (int i = 0; i < node.get_childrenList().size(); i++) {
                        Node mNode = (Node) node.get_childrenList().get(i);
                        if(mNode.typeId() != null){
                            mNode.typeId().equals("1");
                        }
                    }
                }
                // Inserts only the direct children; collapse cleared the flags of nested branches
                // when this node was last closed.
                mNodes.addAll(selectPosition + 1, node.get_childrenList());
            }
            // The flag is flipped only after the list change, since the branch above reads it to
            // decide between removing and inserting.
            node.setIsExpand(!isExpand);
            notifyDataSetChanged();
            if (callBack != null) callBack.afterHeightChanged();
        }
    }

    /**
     * 折叠子目录
     *
     * @param rootNode 要折叠的根节点
     */
    private void collapse(Node rootNode, int position, List<Node> mNodes) {
        // position is rootNode's own index. Its descendants are removed depth-first from position
        // + 1, and each open child is cleared before its own row is removed.
        rootNode.setIsExpand(false);
        List<Node> rootChildrens = rootNode.get_childrenList();
        int size = rootChildrens.size();
        for (int j = 0; j < size; j++) {
            Node childrenRoot = rootChildrens.get(j);
            if (childrenRoot.isExpand()) {
                collapse(childrenRoot, position + 1, mNodes);
            }
            mNodes.remove(position + 1);
        }
    }


    public void setOnClickTreeListener(OnClickTreeListener onClickTreeListener) {
        this.onClickTreeListener = onClickTreeListener;
    }

    /**
     * Called after a leaf click and after each expand or collapse that reaches its refresh step.
     */
    public interface CallBack {
        void afterHeightChanged();
    }
}
