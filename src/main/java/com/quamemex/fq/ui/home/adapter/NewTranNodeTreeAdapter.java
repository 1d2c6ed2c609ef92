/*
 * Same flat-list tree as a list adapter with a different row layout. Branches toggle by inserting
 * their children into the data list or removing them, and leaves go to the OnClickTreeListener.
 * convert sets the title weight by level, shows time and progress only for leaves below level 1,
 * sets the try-listen and local markers and the selected state, and indents the play icon by
 * level. expandParent collects the ancestors of the node that matches the play id, and expandChild
 * reopens those ancestors beneath the opened branch.
 */
package com.quamemex.fq.ui.home.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.listener.OnClickTreeListener;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class NewTranNodeTreeAdapter extends BaseQuickAdapter<Node, BaseViewHolder> {

    /**
     * A non-leaf row whose adapter position equals this value ignores clicks; it starts at -1.
     */
    private int currentPosition = -1;
    private OnClickTreeListener onClickTreeListener;
    /**
     * Last node whose play id matched in findSelectNode.
     */
    private Node selectNode;
    /**
     * Ancestors of selectNode, nearest parent first, ending with the root added twice; expandChild
     * compares against them by identity.
     */
    private List<Node> parentNodes = new ArrayList<>();

    public NewTranNodeTreeAdapter() {
        super(R.layout.tran_tree_listview_item);
    }

    /**
     * Every view that can be hidden is set in each branch, because rows are recycled.
     */
    @Override
    protected void convert(BaseViewHolder helper, Node item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivVideoPlay = helper.getView(R.id.iv_video_play);
        RelativeLayout rlRoot = helper.getView(R.id.rl_root);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvPlayEnd = helper.getView(R.id.tv_play_end);
        TextView tvTryListener = helper.getView(R.id.tv_try_listener);
        TextView tvCourseLocal = helper.getView(R.id.tv_local);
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
        // A positive question count takes priority over duration for the time text.
        if (item.questionCount() > 0) {
            tvTime.setText(TimeUtil.getQuestionCount(item.questionCount()));
        } else {
            tvTime.setText(TimeUtil.secToTime(item.duration()));
        }
        // Time shows only for leaves deeper than level 1 that have a positive duration or question
        // count.
        if (item.isLeaf() && item.get_level() > 1) {
            if (item.duration() > 0 || item.questionCount() > 0) {
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
            }
        } else {
            tvTime.setVisibility(View.GONE);
        }
        // Progress needs the same leaf, level and length rules plus a positive percent; 100 shows
        // the finished text, and for example 30 shows the played 30% text.
        if (item.isLeaf() && item.get_level() > 1 && (item.duration() > 0 || item.questionCount() > 0)) {
            if (item.progressPercent() > 0) {
                tvPlayEnd.setVisibility(View.VISIBLE);
                if (item.progressPercent() == 100) {
                    tvPlayEnd.setText("【已播完】");
                } else {
                    tvPlayEnd.setText(String.format("【已播%s】", item.progressPercent() + "%"));
                }
            } else {
                tvPlayEnd.setVisibility(View.GONE);
            }
        } else {
            tvPlayEnd.setVisibility(View.GONE);
        }

        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because inserts and removals shift rows. The
                // play id comes from the player's current courseware id.
                if (helper.getAdapterPosition() == currentPosition && !item.isLeaf()) {
                    return;
                } else {
                    if (item.isLeaf()) {
                        if (onClickTreeListener != null) {
                            onClickTreeListener.onClickTree(item);
                        }
                    } else {
                        expandOrCollapse(getData(), helper.getAdapterPosition(), VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId());
                    }
                }
            }
        });
        tvTitle.setText(item.get_label());
        // Level 1 titles are bold and deeper levels are normal weight.
        if (item.get_level() > 1) {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // Selected rows get the highlight colour and a visible play icon. Others keep the icon's
        // space with INVISIBLE and use white text.
        if (item.isSelect()) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
            ivVideoPlay.setVisibility(View.VISIBLE);
        } else {
            ivVideoPlay.setVisibility(View.INVISIBLE);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        // New params are built on each bind: left margin of 10dp plus 10dp per level, centred
        // vertically, so level 1 gives 20dp.
        RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ps.leftMargin = DisplayUtil.dip2px(10) + DisplayUtil.dip2px(10) * item.get_level();
        ps.addRule(RelativeLayout.CENTER_VERTICAL);
        ivVideoPlay.setLayoutParams(ps);
    }

    /**
     * 查找被选择的节点
     */
    private void findSelectNode(List<Node> mNodes, String playId) {
        // Skips type "3" nodes; the last node whose play id equals a non-empty playId becomes
        // selectNode. An earlier match is kept when none is found. The caller clears parentNodes
        // first.
        for (Node node : mNodes) {
            if (!TextUtils.isEmpty(node.typeId())){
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
        // selectNode must be non-null here; findSelectNode calls this only after checking. For
        // example, L under C under R yields [C, R, R].
        if (selectNode.get_parent() != null) {
            parentNodes.add(selectNode.get_parent());
            return getParentNode(selectNode.get_parent());
        } else {
            parentNodes.add(selectNode);
            return selectNode;
        }
    }

    public void expandParent(List<Node> mNodes, int position, List<Node> menuTree, String playId) {
        // Cleared here because findSelectNode and getParentNode only append.
        parentNodes.clear();
        findSelectNode(menuTree, playId);
        Node node = mNodes.get(position);
        if (node != null && !node.isLeaf()) {
            boolean isExpand = node.isExpand();
            if (!isExpand) {
                int nextPosition = position + 1;
                List<Node> mChildrens = node.get_childrenList();
                mNodes.addAll(nextPosition, mChildrens);
                // Runs after the insert so it indexes into the longer list.
                expandChild(mNodes, mChildrens, nextPosition);

                node.setIsExpand(!isExpand);

            }
            notifyDataSetChanged();
        }
    }

    /**
     * For each child found in parentNodes, flips its flag, inserts its children and recurses.
     * position grows in place by i + 1 per match, so starting at 4, a match at i 2 inserts at 7.
     * No selection marking is done here.
     */
    public void expandChild(List<Node> mNodes, List<Node> children, int position) {
        for (int i = 0; i < children.size(); i++) {
            for (int k = 0; k < parentNodes.size(); k++) {
                if (children.get(i) == parentNodes.get(k)) {
                    children.get(i).setIsExpand(!children.get(i).isExpand());
                    position += i + 1;
                    mNodes.addAll(position, children.get(i).get_childrenList());
                    expandChild(mNodes, children.get(i).get_childrenList(), position);
                }
            }
        }
    }

    /**
     * 处理展开关闭事件
     */
    public void expandOrCollapse(List<Node> mNodes, int selectPosition, String playId) {
        Node node = mNodes.get(selectPosition);
        if (node != null && !node.isLeaf()) {
            boolean isExpand = node.isExpand();
            // Removes the row after the branch once per direct child; open children first lose
            // their own descendants through collapse.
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
                // Marks each direct child selected when its play id equals playId, so the playing
                // row is highlighted once it appears.
                if (node.get_childrenList() != null && node.get_childrenList().size() > 0 && playId != null) {
                    for (int i = 0; i < node.get_childrenList().size(); i++) {
                        Node mNode = (Node) node.get_childrenList().get(i);
                        boolean select = playId.equals(mNode.getPlayId());
                        mNode.setSelect(select);
                    }
                }
                mNodes.addAll(selectPosition + 1, node.get_childrenList());
            }
            node.setIsExpand(!isExpand);
            notifyDataSetChanged();
        }
    }

    /**
     * 折叠子目录
     *
     * @param rootNode 要折叠的根节点
     */
    private void collapse(Node rootNode, int position, List<Node> mNodes) {
        // position is rootNode's own index. Descendants are removed depth-first from position + 1,
        // and open children are cleared as they go.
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
}
