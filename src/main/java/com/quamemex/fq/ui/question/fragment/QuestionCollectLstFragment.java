/*
 * Displays the catalogue from the fragment arguments as an expandable tree in chapterRecycler.
 * getNodes and the recursive getTreeNode turn child catalogues into branch nodes and test papers
 * into leaf nodes, and set each paper's achievement from the unfinished-answer list along the way.
 * Clicking a paper leaf opens its question detail through ARouterUtils, together with the
 * catalogue it belongs to; clicking any other node rotates its arrow. setCourseStatisticsBean
 * stores the statistics, whose history goes to the paper binder, and rebuilds the tree when there
 * are unfinished answers.
 */
package com.quamemex.fq.ui.question.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.FinishedTestStatisticsBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.presenter.TestPaperLstPresenter;
import com.quamemex.fq.ui.question.adapter.QuestionCatelogueNodeBinder;
import com.quamemex.fq.ui.question.adapter.TestPaperNodeBinder;
import com.quamemex.fq.utils.ARouterUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

public class QuestionCollectLstFragment extends BasePresenterFragment {
    @BindView(R.id.chapter_recycler)
    RecyclerView chapterRecycler;
    private QuestionCatalogueBean catalogueBean;
    private QuestionCourseContentBean courseBean;
    private List<FinishedTestStatisticsBean> unCompleteAnswer;
    private QustionCourseStatisticsBean courseStatisticsBean;

    public QustionCourseStatisticsBean getCourseStatisticsBean() {
        return courseStatisticsBean;
    }

    public void setCourseStatisticsBean(QustionCourseStatisticsBean courseBrowserBean) {
        this.courseStatisticsBean = courseBrowserBean;
        // Only a non-empty unfinished-answer list replaces the stored one and rebuilds the tree;
        // otherwise the statistics are just stored and the current tree stays until the next
        // showTree.
        if (courseBrowserBean != null && courseBrowserBean.getUnCompleteAnswer() != null && courseBrowserBean.getUnCompleteAnswer().size() != 0) {
            unCompleteAnswer = courseBrowserBean.getUnCompleteAnswer();
            showTree();
        }
    }


    public static QuestionCollectLstFragment newInstance(QuestionCourseContentBean courseBean, QuestionCatalogueBean catalogueBean) {
        QuestionCollectLstFragment fragment = new QuestionCollectLstFragment();
        Bundle args = new Bundle();
        // getBundle reads both beans back as Serializable values under the same keys.
        args.putSerializable("courseBean", courseBean);
        args.putSerializable("catalogueBean", catalogueBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        courseBean = (QuestionCourseContentBean) bundle.getSerializable("courseBean");
        catalogueBean = (QuestionCatalogueBean) bundle.getSerializable("catalogueBean");
    }

    @Override
    protected void initData() {
        showTree();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected TestPaperLstPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quesiton_collect_lst;
    }

    @Override
    protected void findView(View view) {

    }

    private void goToPracticeDetail(QuestionCatalogueBean catalogue, QuestionTestPaperBean testPaper) {
        // Passes the paper's question count; the remaining arguments are fixed.
        ARouterUtils.gotoQuestionDetail(
                catalogue,
                testPaper,
                0,
                null,
                null, null,
                testPaper.getQuestionCount(),
                false,
                null);
    }

    private void showTree() {
        // Returns when there is no catalogue, or when it has neither child catalogues nor papers,
        // so no new adapter is set.
        if (catalogueBean == null || (catalogueBean.getChild() == null || catalogueBean.getChild().size() == 0) && (catalogueBean.getItems() == null || catalogueBean.getItems().size() == 0)) {
            return;
        }
        List<TreeNode> treeNodes = getNodes(catalogueBean);
        if (treeNodes == null || treeNodes.size() == 0) return;
        chapterRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        TreeViewAdapter treeViewAdapter;
        // The paper binder gets the statistics history, or null if no statistics have been set
        // yet.
        if (courseStatisticsBean != null) {
            treeViewAdapter = new TreeViewAdapter(
                    treeNodes,
                    Arrays.asList(new TestPaperNodeBinder(courseStatisticsBean.getHistory()), new QuestionCatelogueNodeBinder()));
        } else {
            treeViewAdapter = new TreeViewAdapter(
                    treeNodes,
                    Arrays.asList(new TestPaperNodeBinder(null), new QuestionCatelogueNodeBinder()));
        }

        treeViewAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode treeNode, RecyclerView.ViewHolder viewHolder) {
                if (treeNode.isLeaf() && treeNode.getContent() instanceof QuestionTestPaperBean) {
                    QuestionTestPaperBean testPaper = (QuestionTestPaperBean) treeNode.getContent();
                    QuestionCatalogueBean questionCatalogue = null;
                    // Papers listed directly on the root catalogue are top-level nodes with no
                    // parent, so the fragment's own catalogue is passed for them.
                    if (treeNode.getParent() == null) {
                        questionCatalogue = catalogueBean;
                    } else {
                        questionCatalogue = (QuestionCatalogueBean) treeNode.getParent().getContent();
                    }
                    if (testPaper != null) {
                        goToPracticeDetail(questionCatalogue, testPaper);
                    }
                } else {

                    // Any other node is handled as a catalogue row whose arrow turns toward the
                    // new expand state.
                    onToggle(!treeNode.isExpand(), viewHolder);
                }
                return false;
            }

            @Override
            public void onToggle(boolean b, RecyclerView.ViewHolder viewHolder) {
                // Assumes the holder comes from QuestionCatelogueNodeBinder; the arrow turns +180
                // degrees when expanding and -180 when collapsing, so two clicks bring it back.
                QuestionCatelogueNodeBinder.ViewHolder dirViewHolder = (QuestionCatelogueNodeBinder.ViewHolder) viewHolder;
                ImageView ivArrow = dirViewHolder.getIvArrow();
                int rotateDegree = b ? 180 : -180;
                ivArrow.animate().rotationBy(rotateDegree)
                        .start();
            }
        });
        chapterRecycler.setAdapter(treeViewAdapter);

    }

    //   根据数据生成树结构
    private List<TreeNode> getNodes(QuestionCatalogueBean catalogue) {
        List<TreeNode> treeNodes = new ArrayList<>();
        // Child catalogues come first, then the root's own papers as top-level leaves.
        if (catalogue.getChild() != null && catalogue.getChild().size() > 0) {
            for (QuestionCatalogueBean child : catalogue.getChild()) {
                treeNodes.add(getTreeNode(child));
            }
        }

        if (catalogue.getItems() != null && catalogue.getItems().size() > 0) {
            for (QuestionTestPaperBean testPaper : catalogue.getItems()) {
                testPaper.setAchievement(getAchievementCount(testPaper));
                treeNodes.add(new TreeNode(testPaper));
            }
        }
        return treeNodes;
    }


    // 获取树节点
    private TreeNode getTreeNode(QuestionCatalogueBean catalogueBean) {
        TreeNode treeNode = new TreeNode(catalogueBean);
        // At every depth, the child catalogue subtrees are added before this catalogue's own
        // papers.
        if (catalogueBean.getChild() != null && catalogueBean.getChild().size() > 0) {
            for (QuestionCatalogueBean child : catalogueBean.getChild()) {
                treeNode.addChild(getTreeNode(child));
            }
        }
        // 试卷
        if (catalogueBean.getItems() != null && catalogueBean.getItems().size() > 0) {
            for (QuestionTestPaperBean testPaper : catalogueBean.getItems()) {
                testPaper.setAchievement(getAchievementCount(testPaper));
                TreeNode tree = new TreeNode(testPaper);
                treeNode.addChild(tree);
            }
        }
        return treeNode;
    }

    // 取未完成答题中该试卷的成绩
    private int getAchievementCount(QuestionTestPaperBean testPaper) {
        // With no unfinished answers, every paper gets an achievement of 0.
        if (unCompleteAnswer == null) return 0;
        int result = 0;
        // Takes the first record with the same exam id whose training mode is not 2; for records
        // (A, mode 2, 50) and (A, mode 1, 70), paper A gets 70, and with no match it gets 0.
        for (FinishedTestStatisticsBean item : unCompleteAnswer) {
            if (item.getExamId().equals(testPaper.getExamId()) && item.getTrainingMode() != 2) {
                result = item.getAchievement();
                break;
            }
        }
        return result;
    }

}
