/*
 * Shows a course catalogue tree as a flat list of Node rows: expanding a parent inserts its
 * children directly after it in the adapter data, and collapsing removes them again. convert
 * styles each row from the node's type, live status, progress and selection, and wires the row
 * click so leaves go to OnClickTreeListener and parents go to expandOrCollapse. expandParent first
 * calls findSelectNode, which fills the shared selectNode and parentNodes fields, and then
 * expandChild walks down that ancestor chain, so the order of those two steps matters. After a
 * structural change, notifyDataSetChanged runs and CallBack.afterHeightChanged lets the host
 * react.
 */
package com.quamemex.fq.video.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * 展开弹窗目录
 */
public class NewNodeTreeAdapterForPopWndow extends BaseQuickAdapter<Node, BaseViewHolder> {
    /**
     * Receives leaf clicks from the row handler set in convert; while it is null, a leaf click
     * only reaches the callback.
     */
    private OnClickTreeListener onClickTreeListener;
    /**
     * Optional host hook called after expand, collapse or a leaf click, so the host can react to
     * the list's new height; set through addCallBack.
     */
    private CallBack callBack;
    /**
     * Adapter position of the most recently bound selected row; stays -1 until convert binds one.
     */
    private int currentPosition = -1;
    //重新定位的那个节点
    private Node selectNode;
    //重新定位的节点的上级节点包括自己
    private List<Node> parentNodes = new ArrayList<>();
    //是否来自弹窗
    private boolean fromDialog;

    /**
     * The no-argument form uses the pop-window row layout and leaves fromDialog false, so no
     * dialog background is painted.
     */
    public NewNodeTreeAdapterForPopWndow() {
        super(R.layout.tree_listview_item_new_for_popwindow);
    }

    /**
     * This form uses a different row layout; passing true makes convert paint each row with the
     * dialog background colour.
     */
    public NewNodeTreeAdapterForPopWndow(boolean fromDialog) {
        super(R.layout.tree_listview_item_new1);
        this.fromDialog = fromDialog;
    }

    /**
     * Returns this adapter so the call can be chained after construction.
     */
    public NewNodeTreeAdapterForPopWndow addCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * 展开/收起的呈现
     */
    @Override
    protected void convert(BaseViewHolder helper, Node item) {
        TextView title = helper.getView(R.id.tv_title);
        ImageView tvIndex = helper.getView(R.id.tv_index);
        TextView tvLeafIndex = helper.getView(R.id.tv_leaf_index);
        ConstraintLayout indexBg = helper.getView(R.id.index_bg);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        MusicPlayingIcon musicPlay = helper.getView(R.id.music_play);
        TextView tvTryListener = helper.getView(R.id.tv_try_listener);
        TextView tvLocal = helper.getView(R.id.tv_local);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvPlayEnd = helper.getView(R.id.tv_play_end);
        LinearLayout llLive = helper.getView(R.id.ll_live_status);
        MusicPlayingIcon livePlay = helper.getView(R.id.live_play);
        TextView tvLiveStatus = helper.getView(R.id.tv_live_status);
        ConstraintLayout rlRoot = helper.getView(R.id.rl_root);

        //目录弹窗的背景颜色
        if (fromDialog) {
            rlRoot.setBackgroundColor(rlRoot.getResources().getColor(R.color.color_dialog_bg));
        }

        // Question-based items show their question count instead of a duration: questionCount 5
        // shows the count text, while 0 falls back to formatting duration seconds with
        // TimeUtil.secToTime.
        if (item.questionCount() > 0) {
            tvTime.setText(TimeUtil.getQuestionCount(item.questionCount()));
        } else {
            tvTime.setText(TimeUtil.secToTime(item.duration()));
        }

        // The listener is replaced on every bind so it captures the current item; for parents the
        // position is read at click time with getAdapterPosition, because rows inserted or removed
        // above shift it.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是叶子节点并且本身没有子节点
                if (item.isLeaf()) {
                    if (onClickTreeListener != null) {
                        onClickTreeListener.onClickTree(item);
                    }
                    if (callBack != null) {
                        callBack.afterHeightChanged();
                    }
                } else {
                    //如果是父节点
                    expandOrCollapse(getData(),
                            helper.getAdapterPosition(),
                            VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId());
                }
            }
        });

        // Type "5" items are live sessions: status 0 is not started, 1 is live with the animated
        // icon running, 2 is ended and 3 is replay. Non-live states stop the icon because a
        // recycled row may still be animating, and other types hide the whole live block.
        if (TextUtils.equals(item.typeId(), "5")) {
            llLive.setVisibility(View.VISIBLE);
            switch (item.status()) {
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
                default:
                    break;
            }
        } else {
            llLive.setVisibility(View.GONE);
        }

        // Open-course items never show the trial tag; other items show it only when tryListen is
        // true.
        if (item.isOpenCourse() == 1) {
            tvTryListener.setVisibility(View.GONE);
        } else {
            tvTryListener.setVisibility(item.tryListen() ? View.VISIBLE : View.GONE);
        }

        // The local badge needs both an open course and download status 3.
        if (item.isOpenCourse() == 1 && item.getDownStatus() == 3) {
            tvLocal.setVisibility(View.VISIBLE);
        } else {
            tvLocal.setVisibility(View.GONE);
        }

        // Time shows for a leaf that has a duration or questions, or for a live replay (type 5,
        // status 3), even when that replay is not a leaf.
        if ((item.isLeaf() && (item.duration() > 0 || item.questionCount() > 0) || (TextUtils.equals(item.typeId(), "5") && item.status() == 3))) {
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }

        // Progress uses the same conditions as the time but also needs progress above zero, and
        // leaves of type "2" are excluded from the leaf case.
        if (!TextUtils.equals(item.typeId(), "2") && item.isLeaf() && (item.duration() > 0 || item.questionCount() > 0) && item.progressPercent() > 0 ||
                (TextUtils.equals(item.typeId(), "5") && item.status() == 3 && item.progressPercent() > 0)) {
            tvPlayEnd.setVisibility(View.VISIBLE);
            // Exactly 100 reads as fully played; any other value is formatted with a percent sign,
            // so 42 gives 【已播42%】.
            if (item.progressPercent() == 100) {
                tvPlayEnd.setText("【已播完】");
            } else {
                tvPlayEnd.setText(String.format("【已播%s】", item.progressPercent() + "%"));

            }
        } else {
            tvPlayEnd.setVisibility(View.GONE);
        }

        title.setText(item.get_label());
        // Only parents get the arrow, and its drawable is whatever get_icon returns for that node.
        if (!item.isLeaf()) {
            ivArrow.setImageResource(item.get_icon());
            ivArrow.setVisibility(View.VISIBLE);
        } else {
            ivArrow.setVisibility(View.GONE);
        }
        // Top-level rows are numbered by adapter position, which counts every row above them,
        // including expanded children; deeper rows use the node's own index. Both add one, so
        // numbering starts at 1.
        if (item.get_level() == 1) {
            tvLeafIndex.setText(String.valueOf(helper.getAdapterPosition() + 1));
        } else {
            tvLeafIndex.setText(String.valueOf(item.getIndex() + 1));
        }
        tvLeafIndex.setVisibility(item.isLeaf() ? View.VISIBLE : View.GONE);
        // The index image is hidden for every leaf and shown only for parents; the first two
        // branches give the same result.
        if (item.get_level() == 1 && item.isLeaf()) {
            tvIndex.setVisibility(View.GONE);
        } else if (item.isLeaf()) {
            tvIndex.setVisibility(View.GONE);
        } else {
            tvIndex.setVisibility(View.VISIBLE);
        }
        // Indentation is set on every bind because a recycled row may have shown another level:
        // the start margin is 10dp plus 10dp per level, each converted by DisplayUtil.dip2px, so a
        // level-2 row gets 10 + 20 = 30dp.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rlRoot);
        constraintSet.setMargin(
                indexBg.getId(), ConstraintSet.START,
                DisplayUtil.dip2px(10f) + DisplayUtil.dip2px(10f) * item.get_level()
        );

        constraintSet.applyTo(rlRoot);

        // A selected row is highlighted and records its position, and its playing animation runs
        // only for non-live items; unselected rows stop the animation so a recycled row does not
        // keep it running.
        if (item.isSelect()) {
            title.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
            currentPosition = helper.getAdapterPosition();
            if (!TextUtils.equals(item.typeId(), "5")) {
                musicPlay.setVisibility(View.VISIBLE);
                musicPlay.start();
            } else {
                musicPlay.stop();
                musicPlay.setVisibility(View.GONE);
            }
        } else {
            musicPlay.stop();
            musicPlay.setVisibility(View.GONE);
        }
    }

    /**
     * 找出重新定位的节点
     * @param list 全部节点
     * @param playId 定位的课件id
     */
    private void findSelectNode(List<Node> list, String playId) {
        // parentNodes is rebuilt on every search so ancestors from an earlier search are not
        // carried over.
        parentNodes.clear();
        for (Node node : list) {
            // A node is skipped when its type is "3", when playId is empty, or when its play id
            // differs; the loop does not stop at a hit, so the last matching node in the list
            // wins.
            if (!TextUtils.isEmpty(node.typeId()) &&
                    node.typeId().equals("3") ||
                    TextUtils.isEmpty(playId) ||
                    !TextUtils.equals(node.getPlayId(), playId)) {
                continue;
            }
            selectNode = node;
        }

        if (selectNode != null) {
            //找出上级节点
            getParentNode(selectNode);
        }
    }

    /**
     * 找出上级节点
     * @param node 被定位的节点
     * @return 被定位的父节点
     */
    private Node getParentNode(Node node) {
        // Walks upward one parent at a time, adding each parent; the base case adds the node where
        // it stops. For a chain leaf → P → R, the list becomes P, R, R and R is returned.
        if (node != null && node.get_parent() != null) {
            parentNodes.add(node.get_parent());
            return getParentNode(node.get_parent());
        } else {
            parentNodes.add(node);
            return node;
        }
    }

    /**
     * 展开所有父节点
     * @param list 数据源
     * @param id 选中的课件id
     */
    public void expandAllParent(List<Node> list, String id) {
        // Walks the list by index, so if list is the adapter's own data, children inserted during
        // the loop are visited too and their collapsed parents open as well.
        for (int i = 0; i < list.size(); i++) {
            Node ktNode = list.get(i);
            if (ktNode != null && !ktNode.isLeaf()) {
                boolean isExpand = ktNode.isExpand();
                List<Node> children = ktNode.get_childrenList();

                // Only collapsed parents are opened, so children of an already expanded parent are
                // not inserted twice.
                if (!isExpand) {
                    if (children != null && id != null) {
                        for (int j = 0; j < children.size(); j++) {
                            Node child = children.get(j);
                            if (child.isLeaf()) {
                                // A leaf child is marked selected exactly when its play id equals
                                // id; with a null id, selection flags stay as they were.
                                child.setSelect(id.equals(child.getPlayId()));
                            }
                        }
                    }
                    // Children go right after the parent's current row in getData(), found by id;
                    // when no row matches, findParentNodePosition returns 0 and they land at index
                    // 1.
                    getData().addAll(findParentNodePosition(ktNode) + 1, children);
                    ktNode.setIsExpand(!isExpand);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first row in getData() whose id equals the node's id, skipping rows
     * with an empty id, or 0 when none match; get_id() is cast to String for the emptiness test,
     * so ids are expected to be strings.
     */
    private int findParentNodePosition(Node node) {
        for (int i = 0; i < getData().size(); i++) {
            Node row = getData().get(i);
            if (!TextUtils.isEmpty((String) row.get_id())) {
                if (row.get_id().equals(node.get_id())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 展开父节点
     * @param list 数据源
     * @param position 父节点位置
     * @param menuTree 用于查找定位节点的节点列表
     * @param id 定位的课件id
     */
    public void expandParent(List<Node> list, int position, List<Node> menuTree, String id) {
        //查找要重新定位的节点，并存放上级节点包括本身
        findSelectNode(menuTree, id);

        // The search above must run first, because expandChild reads the parentNodes it fills.
        Node ktNode = list.get(position);
        if (ktNode != null && !ktNode.isLeaf()) {
            boolean isExpand = ktNode.isExpand();
            if (!isExpand) {
                // k is the index just after the parent, where its children start.
                int k = position + 1;
                List<Node> children = ktNode.get_childrenList();

                if (children != null && id != null) {
                    for (int i = 0; i < children.size(); i++) {
                        Node child = children.get(i);
                        if (child.isLeaf()){
                            child.setSelect(id.equals(child.getPlayId()));
                        }
                    }
                }

                // Children are inserted first so that expandChild finds child j at index k + j
                // when it opens the selected node's ancestors below.
                list.addAll(k, children);
                expandChild(list, children, k, id);
                ktNode.setIsExpand(!isExpand);
            }
            // The refresh and the callback run for any parent at position, even one that was
            // already expanded.
            notifyDataSetChanged();
            if (callBack != null) {
                callBack.afterHeightChanged();
            }
        }
    }

    /**
     * 展开所有子节点
     * @param list 数据源
     * @param children 子集
     * @param k 展开位置
     * @param id 定位的课件id
     */
    public void expandChild(List<Node> list, List<Node> children, int k, String id) {
        // Each child is compared by identity with every collected ancestor; a match has its flag
        // toggled and its own children inserted right after it.
        for (int j = 0; j < children.size(); j++) {

            //自上而下查找子节点是否属于【parentNode】内，查找需要展开的节点
            for (int i = 0; i < parentNodes.size(); i++) {
                if (children.get(j) == parentNodes.get(i)) {
                    children.get(j).setIsExpand(!children.get(j).isExpand());
                    // Child j sits at k + j, so adding j + 1 moves k just past it: with children
                    // inserted at k = 5 and a match at j = 2, the grandchildren go in at 8, after
                    // the matched child at 7.
                    k += j + 1;

                    if (children.get(j).get_childrenList() != null &&
                            children.get(j).get_childrenList().size() > 0 && id != null) {

                        for (int z = 0; z < children.get(j).get_childrenList().size(); z++) {
                            Node child = (Node) children.get(j).get_childrenList().get(z);
                            // Unlike in expandParent, each grandchild here is marked by play id
                            // whether or not it is a leaf.
                            child.setSelect(id.equals(child.getPlayId()));
                        }
                    }

                    // Recursing with the new k opens the next ancestor level below, so the chain
                    // is expanded down to the selected node.
                    list.addAll(k, children.get(j).get_childrenList());
                    //递归、重复判断父节点是否展开
                    expandChild(list, children.get(j).get_childrenList(), k, id);
                }
            }
        }
    }

    /**
     * 展开收缩
     * @param list 数据源
     * @param position 被点击的位置
     * @param id 当前播放的课件id
     */
    public void expandOrCollapse(List<Node> list, int position, String id) {
        // 判断position合法性
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // position is a flat row index into list; the click handler passes getData() as list.
        Node ktNode = list.get(position);
        //非叶子节点
        if (ktNode != null && !ktNode.isLeaf()) {
            //获取节点的展开状态
            boolean isExpand = ktNode.isExpand();
            //如果是展开状态,需要清除其所有子代节点
            if (isExpand) {
                //获取该节点的所有子节点
                List<Node> children = ktNode.get_childrenList();
                // Removal always happens at position + 1, because after each removal the next
                // child moves into that slot. An expanded child's rows sit right after it, so
                // collapse removes them first: for a parent at 3 with A (open: a1, a2) and B,
                // collapse(A, 4) removes index 5 twice, then index 4 is removed for A and again
                // for B.
                for (int i = 0, size = children.size(); i < size; i++) {
                    Node child = children.get(i);
                    //判断子节点自己是否也处于展开状态,如果是,则需要先清除其自己的子节点,再清除自己
                    if (child.isExpand()) {
                        collapse(child, position + 1, list);
                    }
                    //这种方式,一直获取的都是position+1
                    list.remove(position + 1);
                }
            } else {
                Log.i("tag111", "childrenList=" + ktNode.get_childrenList().size());
                //需要将该节点的子节点全部添加到数据中
                List<Node> childrenList = ktNode.get_childrenList();
                if (childrenList != null && childrenList.size() > 0 && id != null) {
                    for (int i = 0; i < childrenList.size(); i++) {
                        Node child = childrenList.get(i);
                        if (child.typeId() != null){
                            if (child.typeId().equals("1")) {
                            }
                        }
                    }
                }
                // Only direct children are inserted; nested nodes come back collapsed because
                // collapse cleared their flags when this parent closed.
                list.addAll(position + 1, ktNode.get_childrenList());
            }
            //这样就可以将展开状态取反
            ktNode.setIsExpand(!isExpand);
            //刷新数据
            notifyDataSetChanged();
            if (callBack != null) {
                callBack.afterHeightChanged();
            }
        }
    }

    /**
     * 收缩
     * @param ktNode 收缩的节点
     * @param list 数据源
     */
    private void collapse(Node ktNode, int position, List<Node> list) {
        // The flag is cleared first so this node reappears collapsed the next time its parent
        // opens.
        ktNode.setIsExpand(false);
        List<Node> children = ktNode.get_childrenList();
        for (int i = 0, size = children.size(); i < size; i++) {
            Node child = children.get(i);
            if (child.isExpand()) {
                collapse(child, position + 1, list);
            }
            // This node sits at position, so its descendants start at position + 1; each removal
            // shifts the next one into that slot, and an expanded grandchild recurses with
            // position + 1 as its own row.
            list.remove(position + 1);
        }
    }

    public void setOnClickTreeListener(OnClickTreeListener onClickTreeListener) {
        this.onClickTreeListener = onClickTreeListener;
    }

    /**
     * Implemented by the host to react after the list changes height.
     */
    public interface CallBack {
        void afterHeightChanged();
    }
}
