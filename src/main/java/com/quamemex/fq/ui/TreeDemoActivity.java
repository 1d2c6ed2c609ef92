/*
 * Loads one course's content and shows it as an expandable tree in a RecyclerView. initData
 * requests the course, and a non-null reply goes to showTree. showTree builds nodes through
 * getNodes and the recursive getTreeNode, then attaches a TreeViewAdapter with one binder for
 * sub-course items and one for chapters. Clicking a chapter that has children rotates its arrow
 * through onToggle.
 */
package com.quamemex.fq.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.ChapterInfoBean;
import com.quamemex.fq.bean.CourseInfoBean2;
import com.quamemex.fq.bean.SubCourseBean;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.ui.home.adapter.ChapterNodeBinder;
import com.quamemex.fq.ui.home.adapter.SubCourseNodeBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

//使用多层列表显示章节
public class TreeDemoActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    protected void initView() {
       initData();
    }

    private void initData() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("loginSign", "0");
        parmas.put("courseId", "d55f110fde354b769810c5112007e580");

        SingleHttp.getInstance().getCourseInfo2(parmas, new SingleHttp.OnLoadingListener<CourseInfoBean2>() {

            @Override
            public void onFinish(CourseInfoBean2 courseInfoBean2) {
                // A null reply leaves the list empty. onStart and onComplete do nothing.
                if (courseInfoBean2 == null) {
                    return;
                }
                showTree(courseInfoBean2);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tree_demo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rvList from the layout. showTree uses rvList, so this binding must have run before
        // the response is handled.
        ButterKnife.bind(this);
    }

    private void showTree(CourseInfoBean2 courseInfoBean2) {
        List<TreeNode> treeNodeList = getNodes(courseInfoBean2);
        // Nothing is attached when the course has neither sub-courses nor chapters.
        if (treeNodeList == null || treeNodeList.size() == 0) {
            return;
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        TreeViewAdapter adapter = new TreeViewAdapter(
                treeNodeList,
                Arrays.asList(new SubCourseNodeBinder(),
                        new ChapterNodeBinder()));
        // 设置节点点击的监听器
        adapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode treeNode, RecyclerView.ViewHolder viewHolder) {
                // getNodes never gives sub-course nodes children, so every non-leaf node is a
                // chapter. A chapter with no sub-courses and no sub-chapters is a leaf, and
                // clicking it does nothing.
                if (treeNode.isLeaf()) {
                    if (treeNode.getContent() instanceof SubCourseBean) {
                        SubCourseBean subCourseBean = (SubCourseBean) treeNode.getContent();
                    }
                } else {//Toggle
                    // Passes the state the node is moving to, which is the opposite of its current
                    // isExpand value.
                    onToggle(!treeNode.isExpand(), viewHolder);
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                // 第一个参数代表当前展开状态
                final ChapterNodeBinder.ViewHolder dirViewHolder = (ChapterNodeBinder.ViewHolder) holder;
                final ImageView ivArrow = dirViewHolder.getIvArrow();
                // Expanding turns the arrow by 180 degrees and collapsing turns it back by 180, so
                // alternating clicks keep it at one of two angles.
                int rotateDegree = isExpand ? 180 : -180;
                ivArrow.animate().rotationBy(rotateDegree)
                        .start();
            }
        });
        rvList.setAdapter(adapter);
    }

    /**
     * Root order puts top-level sub-courses first, flagged to draw in the parent style, then
     * chapters in list order. A null or empty list for either part is skipped.
     */
    private List<TreeNode> getNodes(CourseInfoBean2 courseInfoBean2) {
        List<TreeNode> treeNodeList = new ArrayList<>();
        if (courseInfoBean2.getWateList() != null && courseInfoBean2.getWateList().size() > 0) {
            for (SubCourseBean subCourseBean : courseInfoBean2.getWateList()) {
                subCourseBean.setShowParentStyleFlag(true);
                treeNodeList.add(new TreeNode(subCourseBean));
            }
        }
        List<ChapterInfoBean> chapterInfoBeanList = courseInfoBean2.getChapterList();
        if (chapterInfoBeanList != null && chapterInfoBeanList.size() > 0) {
            for (ChapterInfoBean chapterInfoBean : chapterInfoBeanList) {
                treeNodeList.add(getTreeNode(chapterInfoBean));
            }
        }
        return treeNodeList;
    }

    /**
     * Builds a chapter node recursively: its own sub-courses come first, numbered from 0 in list
     * order and written into each bean, then one subtree per child chapter. For example, a chapter
     * with three sub-courses and one child chapter gets children indexed 0, 1 and 2, followed by
     * that child chapter's node.
     */
    private TreeNode getTreeNode(ChapterInfoBean chapterInfoBean) {
        TreeNode chapterTreeNode = new TreeNode(chapterInfoBean);
        if(chapterInfoBean.getWateList() != null && chapterInfoBean.getWateList().size() > 0){
            for(int i = 0; i < chapterInfoBean.getWateList().size(); i++){
                chapterInfoBean.getWateList().get(i).setIndexNo(i);
                chapterTreeNode.addChild(new TreeNode(chapterInfoBean.getWateList().get(i)));
            }
        }

        if(chapterInfoBean.getChildList() != null){
            for(ChapterInfoBean subChapterInfoBean : chapterInfoBean.getChildList()){
                chapterTreeNode.addChild(getTreeNode(subChapterInfoBean));
            }
        }
        return chapterTreeNode;
    }

}
