/*
 * Shows a course catalogue as an expandable tree of chapters and test papers in a RecyclerView,
 * and sends a tapped paper to the matching question screen. The caller picks a mode through
 * newInstance's enterIndex. In modes 3 and 4 the catalogue is first pruned in place to the exams
 * named in the collected or wrong-question summaries passed in by setters. Each kept paper gets a
 * count label, and the category ids of the surviving branches decide which chapters getNodes
 * keeps. showTree builds the nodes, the adapter and a click listener that branches on the same
 * mode and checks a paper's open window before navigating. showTree does nothing until initData
 * sets isFirstEnter, so setters must run before the tree is rebuilt through
 * setCourseStatisticsBean or reloadData.
 */
package com.quamemex.fq.ui.question.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quamemex.fq.Contract.TestPaperLstContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.AppConfigBean;
import com.quamemex.fq.bean.FinishedTestStatisticsBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCollectSummaryBean;
import com.quamemex.fq.bean.QuestionMiniBean;
import com.quamemex.fq.bean.QuestionSummaryBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.ErrorQuestionConfirmDialog;
import com.quamemex.fq.presenter.TestPaperLstPresenter;
import com.quamemex.fq.ui.question.adapter.QuestionCatelogueNodeBinder;
import com.quamemex.fq.ui.question.adapter.TestPaperNodeBinder;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.ShareUtils;
import com.quamemex.fq.utils.TimeUtil;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

/**
 * Its presenter hook returns null, so all data reaches it through the argument bundle and the
 * public setters.
 */
public class TestPaperLstFragment extends BasePresenterFragment<TestPaperLstPresenter, TestPaperLstContract.ITestPaperLstView> {
    @BindView(R.id.chapter_recycler)
    RecyclerView chapterRecycler;

    /**
     * Root catalogue read from the arguments. In modes 3 and 4 getCatalogueByCondition removes
     * items from this object in place, so each later showTree works on the tree already pruned.
     */
    private QuestionCatalogueBean catalogueBean;
    private TreeViewAdapter mTreeViewAdapter;
    /**
     * Set on each paper tap to the parent catalogue of the tapped node, or to the root for a
     * top-level paper. The dialog callbacks read it later, when the user presses a button.
     */
    QuestionCatalogueBean parentCatalogueBean = null;
    /**
     * Fallback source of a history id in mode 4 when the matching error summary has none.
     * setHistory replaces the whole list.
     */
    private List<FinishedTestStatisticsBean> history = new ArrayList<>();
    private List<FinishedTestStatisticsBean> unCompleteAnswer;

    /**
     * Mode: 1 opens practice detail, 3 and 4 filter the tree by collected or wrong-question exams.
     * Any other value makes a paper tap show an expiry toast.
     */
    private int fromIndex = 1;
    /**
     * Collected summaries. When this list is non-empty it takes precedence over showLstError for
     * both filtering and counts.
     */
    private List<QuestionCollectSummaryBean> showLstCollect;
    private List<QuestionSummaryBean> showLstError;
    private QustionCourseStatisticsBean courseStatisticsBean;
    /**
     * Rebuilt on each mode 3 or 4 pass of showTree, from the collect list if it has entries,
     * otherwise from the error list.
     */
    private List<String> examIdLst;
    /**
     * Category ids of branches that still hold papers after pruning. It only grows, because
     * nothing in the class clears it.
     */
    private List<String> categoryIdLst = new ArrayList<>();
    /**
     * Gate for showTree. It stays false until initData has run once.
     */
    private boolean isFirstEnter;
    private String TAG = "TestPaperLstFragment";
    /**
     * Used only to log the window bounds of a paper. getBundle sets it to GMT+0, so the logged
     * times are UTC.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public void setShowLstCollect(List<QuestionCollectSummaryBean> showLstCollect) {
        this.showLstCollect = showLstCollect;
    }

    public void setShowLstError(List<QuestionSummaryBean> showLstError) {
        this.showLstError = showLstError;
    }

    public QustionCourseStatisticsBean getCourseStatisticsBean() {
        return courseStatisticsBean;
    }

    public void setCourseStatisticsBean(QustionCourseStatisticsBean courseStatisticsBean) {
        this.courseStatisticsBean = courseStatisticsBean;
        // Rebuilds the tree so that TestPaperNodeBinder receives the history from the new
        // statistics bean.
        showTree();
    }

    public void setHistory(List<FinishedTestStatisticsBean> history) {
        this.history = history;
    }

    public static TestPaperLstFragment newInstance(int enterIndex, QuestionCatalogueBean bean) {
        TestPaperLstFragment fragment = new TestPaperLstFragment();
        Bundle args = new Bundle();
        args.putSerializable("catalogueBean", bean);
        args.putInt("fromIndex", enterIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        catalogueBean = (QuestionCatalogueBean) bundle.getSerializable("catalogueBean");
        // getInt returns 0 when the key is absent, which falls into the "other" mode branch on
        // paper taps.
        fromIndex = bundle.getInt("fromIndex");
        format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        LogUtils.e(TAG, "BOUNLEN" + fromIndex + "*****" + catalogueBean);
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_paper_lst;
    }

    @Override
    protected TestPaperLstPresenter createPresenter() {
        return null;
    }

    @Override
    protected void findView(View rootView) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Runs while isFirstEnter is still false, so this call returns at once. The flag set next
        // lets later calls build the tree.
        showTree();
        isFirstEnter = true;
    }

    private void goToPracticeDetail(QuestionCatalogueBean catalogue, QuestionTestPaperBean testPaperBean) {
        // Mode 0, with no activity, request code or history id, the paper's question count and a
        // false flag.
        ARouterUtils.gotoQuestionDetail(catalogue, testPaperBean, 0, null, null, null, testPaperBean.getQuestionCount(), false, null);
    }

    private void showTree() {
        // Calls that arrive before initData, such as an early setCourseStatisticsBean, are
        // ignored.
        if (!isFirstEnter) {
            return;
        }
        if (fromIndex == 3 || fromIndex == 4) {
            // With no summaries in either list there is nothing to show in the filtered modes, so
            // the list is hidden and the empty view shown.
            if ((showLstCollect == null || showLstCollect.size() == 0) && (showLstError == null || showLstError.size() == 0)) {
                if (chapterRecycler != null) {
                    chapterRecycler.setVisibility(View.GONE);
                }
                showEmptyView();
                return;
            }
            examIdLst = new ArrayList<>();
            // Collect takes precedence when both lists have entries. getCount uses the same order,
            // so the labels match the filter.
            if (showLstCollect != null && showLstCollect.size() > 0) {
                for (QuestionCollectSummaryBean bean : showLstCollect) {
                    examIdLst.add(bean.getExamId());
                }
            } else {
                for (QuestionSummaryBean bean : showLstError) {
                    examIdLst.add(bean.getExamId());
                }
            }
            // Prunes catalogueBean and fills categoryIdLst, then falls through to the general
            // checks. A catalogue emptied by pruning therefore reaches the empty view.
            getCatalogueByCondition(catalogueBean);
        }

        // A root with neither chapters nor papers has nothing to render.
        if (catalogueBean == null ||
                ((catalogueBean.getChild() == null || catalogueBean.getChild().size() == 0) && (catalogueBean.getItems() == null || catalogueBean.getItems().size() == 0))) {
            if (chapterRecycler != null) {
                chapterRecycler.setVisibility(View.GONE);
            }
            showEmptyView();
            return;
        }
        // getNodes never returns null, so the null check below only guards the size test.
        List<TreeNode> nodes = getNodes(catalogueBean);
        LogUtils.e(  "错题enter*****size==" , nodes.size()+"");
        if (nodes == null || nodes.size() == 0) {
            if (chapterRecycler != null) {
                chapterRecycler.setVisibility(View.GONE);
            }
            showEmptyView();
            return;
        }

        chapterRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Without statistics the paper binder gets null instead of a history list.
        if (courseStatisticsBean != null) {
            mTreeViewAdapter = new TreeViewAdapter(
                    nodes,
                    Arrays.asList(new TestPaperNodeBinder(courseStatisticsBean.getHistory()), new QuestionCatelogueNodeBinder()));
        } else
            mTreeViewAdapter = new TreeViewAdapter(
                    nodes,
                    Arrays.asList(new TestPaperNodeBinder(null), new QuestionCatelogueNodeBinder()));

        mTreeViewAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder viewHolder) {
                // Chapter rows, and any leaf that is not a paper, only flip the arrow and divider
                // through onToggle.
                if (!node.isLeaf() || !(node.getContent() instanceof QuestionTestPaperBean)) {
                    onToggle(!node.isExpand(), viewHolder);
                } else {
                    QuestionTestPaperBean testPaperBean = (QuestionTestPaperBean) node.getContent();
                    parentCatalogueBean = null;
                    // Top-level papers have no parent node, so the root catalogue stands in as
                    // their parent.
                    if (node.getParent() == null) {
                        parentCatalogueBean = catalogueBean;
                    } else {
                        parentCatalogueBean = (QuestionCatalogueBean) node.getParent().getContent();
                    }
                    if (testPaperBean != null) {
                        if (fromIndex == 3) {
                            // Mode 3 passes the activity and request code 2020, so the result
                            // comes back to that activity.
                            ARouterUtils.gotoQuestionDetail(parentCatalogueBean, testPaperBean, 3, null, getActivity(), 2020, testPaperBean.getQuestionCount(), null);
                        } else if (fromIndex == 4) {
                            // Mode 4 asks for a wrong-question mode only when the paper is inside
                            // its open window.
                            if (chargeTestPapareCanUse(testPaperBean)) {
                                ErrorQuestionConfirmDialog confirmDialog = new ErrorQuestionConfirmDialog(getActivity());
                                confirmDialog.setTitle("选择错题模式")
                                        .setOnConfirmDialogClickListener(new ErrorQuestionConfirmDialog.OnTwoButtonClickListener() {

                                            @Override
                                            public void onConfirmClick() {
                                                // Takes the history id and version from the first
                                                // error summary with the same exam id.
                                                String historyId = null;
                                                String version = null;
                                                for (int i = 0; i < showLstError.size(); i++) {
                                                    if (showLstError.get(i).getExamId().equals(testPaperBean.getExamId())) {
                                                        historyId = showLstError.get(i).getHistoryId();
                                                        version = showLstError.get(i).getVersion();
                                                        break;
                                                    }
                                                }
                                                // Fallback: the history id comes from the history
                                                // list, and the version stays null.
                                                if (TextUtils.isEmpty(historyId)) {
                                                    for (int i = 0; i < history.size(); i++) {
                                                        if (history.get(i).getExamId().equals(testPaperBean.getExamId())) {
                                                            historyId = history.get(i).getHistoryId();
                                                            break;
                                                        }
                                                    }
                                                }
                                                ARouterUtils.gotoQuestionDetail(parentCatalogueBean, testPaperBean, 4, null, null, historyId, testPaperBean.getQuestionCount(), false, version);
                                                confirmDialog.dismiss();
                                            }

                                            @Override
                                            public void onCancelClick() {
                                                // Cancel opens the paper in mode 4 with no history
                                                // id or version and the boolean flag set to true.
                                                ARouterUtils.gotoQuestionDetail(parentCatalogueBean, testPaperBean, 4, null, null, null, testPaperBean.getQuestionCount(), true, null);
                                                confirmDialog.dismiss();
                                            }
                                        }).show();
                            }
                        } else if (fromIndex == 1) {
                            if (chargeTestPapareCanUse(testPaperBean)) {
                                // Pattern 2 papers are not opened here. The user is pointed to a
                                // mini program whose path and user name come from app config.
                                if (testPaperBean.getPattern() == 2) {
                                    String path = null;
                                    String userName = null;
                                    // The config value is JSON parsed into QuestionMiniBean. A
                                    // missing config leaves path and user name null, and confirm
                                    // then shows a toast instead of opening the mini program.
                                    if (AppUtils.getAppConfig("assessTikuMiniProgram") != null) {
                                        try {
                                            AppConfigBean config = AppUtils.getAppConfig("assessTikuMiniProgram");
                                            if (config != null) {
                                                String configValue = config.getConfigValue();
                                                QuestionMiniBean bean = new Gson().fromJson(configValue, QuestionMiniBean.class);
                                                if (bean != null) {
                                                    path = bean.path;
                                                    userName = bean.username;
                                                }
                                            }
                                        } catch (Exception e) {
                                            // The catch rethrows, so a parse failure still
                                            // propagates out of the click.
                                            throw e;
                                        }
                                    }
                                    ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                                    final String finalPath = path;
                                    final String finalUserName = userName;
                                    // Not cancelable, so the dialog closes only through one of its
                                    // two buttons.
                                    confirmDialog.setCancelable(false);
                                    confirmDialog.setTitle("温馨提示")
                                            .setBtRight("好的")
                                            .setBtLeft("暂时不用")
                                            .setContent("该试卷为估分试卷，请进入微信小程序进行估分测评！")
                                            .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                                                @Override
                                                public void onConfirmClick() {
                                                    if (finalPath != null && finalUserName != null) {
                                                        ShareUtils.getInstance().openMiNi(null, finalPath, finalUserName, "本套试卷为估分模式，请前往小程序查看！", "估分模式");
                                                    } else {
                                                        ToastUtils.show("小程序参数丢失，请反馈给我们！");
                                                    }
                                                    confirmDialog.dismiss();
                                                }

                                                @Override
                                                public void onCancelClick() {
                                                    confirmDialog.dismiss();
                                                }
                                            }).show();
                                } else {
                                    // Papers of any other pattern go straight to practice detail.
                                    goToPracticeDetail(parentCatalogueBean, testPaperBean);
                                }
                            }
                        } else {
                            // Any mode other than 1, 3 or 4 blocks every paper with an expiry
                            // toast.
                            ToastUtils.show("课程已过期");
                        }
                    }
                }
                // Always returns false, whichever branch ran.
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                // Assumes the holder belongs to a catalogue row, which is the only kind onClick
                // passes here.
                final QuestionCatelogueNodeBinder.ViewHolder dirViewHolder = (QuestionCatelogueNodeBinder.ViewHolder) holder;
                final ImageView arrowImg = dirViewHolder.getIvArrow();// 旋转箭头
                // Expanding turns the arrow by +180 and collapsing turns it back by -180, so it
                // alternates between two orientations.
                int rotateDegree = isExpand ? 180 : -180;
                arrowImg.animate().rotationBy(rotateDegree)
                        .start();
                // The layout params are read here and set back unchanged below.
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) dirViewHolder.getRlRootView().getLayoutParams();

                // The divider under a chapter is hidden while it is expanded and shown again when
                // it collapses.
                if (isExpand) {
                    dirViewHolder.getLine().setVisibility(View.GONE);
                } else {
                    dirViewHolder.getLine().setVisibility(View.VISIBLE);
                }

                dirViewHolder.getRlRootView().setLayoutParams(lp);
            }
        });
        chapterRecycler.setAdapter(mTreeViewAdapter);

    }

    private void refreshNode() {
        // Rebuilds nodes from the current, possibly pruned, catalogue and hands them to the
        // existing adapter. It does nothing before showTree has created one.
        if (mTreeViewAdapter != null && catalogueBean != null) {
            List<TreeNode> nodes = getNodes(catalogueBean);
            mTreeViewAdapter.refresh(nodes);
        }
    }

    /**
     * Builds the top-level nodes: one per chapter, then one leaf per paper held directly by the
     * root. In modes 3 and 4 a chapter is kept only if its own id, or the id of a non-empty
     * subchapter, is in categoryIdLst.
     */
    private List<TreeNode> getNodes(QuestionCatalogueBean bean) {
        List<TreeNode> result = new ArrayList<>();
        if (bean.getChild() != null && bean.getChild().size() > 0) {
            for (QuestionCatalogueBean childBean : bean.getChild()) {
                if (fromIndex == 3 || fromIndex == 4) {
                    //收藏和错题只取当前id
                    if (categoryIdLst.indexOf(childBean.getCategoryId()) != -1) {
                        result.add(getTreeNode(childBean));
                    } else {
                        // Otherwise the chapter is kept if any subchapter with content survived.
                        // Example: chapter C with subchapters S1 and S2, where only S2's id is
                        // listed, gives one node for C.
                        if (childBean.getChild() != null && childBean.getChild().size() > 0) {
                            for (QuestionCatalogueBean tep : childBean.getChild()) {
                                if ((tep.getChild() != null && tep.getChild().size() > 0) || (tep.getItems() != null && tep.getItems().size() > 0)) {
                                    if (categoryIdLst.contains(tep.getCategoryId())) {
                                        TreeNode treeNode = getTreeNode(childBean);
                                        boolean isHas = false;
                                        for (int i = 0; i < result.size(); i++) {
                                            // Compares bean identity, because every getTreeNode
                                            // call wraps the same childBean in a new TreeNode.
                                            // Finding a match stops a second node for the same
                                            // chapter.
                                            if (result.get(i).getContent() == treeNode.getContent()) {
                                                // Its return value is not used, so this call adds no
                                                // nodes.
                                                getNodes(tep);
                                                isHas = true;
                                                break;
                                            }
                                        }
                                        if (isHas == false)
                                            result.add(getTreeNode(childBean));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    result.add(getTreeNode(childBean));
                }
            }
        }
        // Root-level papers come after all chapter nodes.
        if (bean.getItems() != null && bean.getItems().size() > 0) {
            for (QuestionTestPaperBean childBean : bean.getItems()) {
                result.add(new TreeNode(childBean));
            }
        }

        return result;
    }

    /**
     * Wraps one chapter in a node with one level of subchapters. Only subchapters that have papers
     * and no children of their own become child nodes, followed by the chapter's own papers as
     * leaves.
     */
    private TreeNode getTreeNode(QuestionCatalogueBean bean) {
        TreeNode result = new TreeNode(bean);

        if (bean.getChild() != null && bean.getChild().size() > 0) {
            for (QuestionCatalogueBean childBean : bean.getChild()) {
                // A subchapter that has its own children is left out together with its whole
                // subtree.
                if ((childBean.getChild() == null || childBean.getChild().size() == 0) && childBean.getItems() != null && childBean.getItems().size() > 0) {
                    result.addChild(getTreeNode(childBean));
                }
            }
        }
        if (bean.getItems() != null && bean.getItems().size() > 0) {
            for (QuestionTestPaperBean childBean : bean.getItems()) {
                result.addChild(new TreeNode(childBean));
            }
        }

        return result;
    }

    /**
     * Recursively removes papers whose exam id is not in examIdLst and labels the ones kept with
     * their count. It then records the category ids that still hold papers. It mutates the bean it
     * is given.
     */
    private void getCatalogueByCondition(QuestionCatalogueBean catalogueBean) {
        //递归删除没有返回的id
        if (catalogueBean == null || ((catalogueBean.getChild() == null || catalogueBean.getChild().size() == 0) && (catalogueBean.getItems() == null || catalogueBean.getItems().size() == 0))) {
            // An empty node returns before getCategoryIdLst, so its id is never recorded.
            return;
        }
        if (catalogueBean.getItems() != null && catalogueBean.getItems().size() > 0) {
            for (int i = 0; i < catalogueBean.getItems().size(); i++) {
                if (examIdLst.indexOf(catalogueBean.getItems().get(i).getExamId()) == -1) {
                    // The i-- keeps the index on the element that slid into place. Example: with
                    // items [A,B,C] and A removed, i goes to -1, the loop increments it to 0, and
                    // B is checked next.
                    catalogueBean.getItems().remove(i);
                    i--;
                } else {
                    //计算总数
                    //收藏钟面
                    if (fromIndex == 3) {
                        // The label reads "收藏 " or "错题 " followed by the number of distinct
                        // questions for that exam in the active summary list.
                        catalogueBean.getItems().get(i).setShowCount("收藏 " + getCount(catalogueBean.getItems().get(i).getExamId()));
                    } else if (fromIndex == 4) {
                        LogUtils.e("错题enter*******" , catalogueBean.getItems().get(i).getExamId());
                        catalogueBean.getItems().get(i).setShowCount("错题 " + getCount(catalogueBean.getItems().get(i).getExamId()));
                    }
                }
            }
        }
        //递归处理
        if (catalogueBean.getChild() != null && catalogueBean.getChild().size() > 0) {
            // Children are pruned before this node's ids are gathered, so the collection sees the
            // final item lists.
            for (int j = 0; j < catalogueBean.getChild().size(); j++) {
                getCatalogueByCondition(catalogueBean.getChild().get(j));
            }
        }
        //收集categodid
        getCategoryIdLst(catalogueBean);
    }

    //根据当前的id在错题或收藏中查找出总数
    private int getCount(String examId) {
        // Uses the first summary whose exam id matches and returns 0 when none matches.
        if ((showLstCollect == null || showLstCollect.size() == 0) && (showLstError == null || showLstError.size() == 0)) {
            return 0;
        }
        int count = 0;
        if (showLstCollect != null && showLstCollect.size() > 0) {
            for (QuestionCollectSummaryBean bean : showLstCollect) {
                if (bean.getExamId().equals(examId)) {
                    // Repeated question ids count once. For example, ids [q1,q2,q1] give 2.
                    count = getRemoveList(bean.getQuestionIds()).size();
                    break;
                }
            }
        } else {
            if (showLstError != null && showLstError.size() > 0) {
                for (QuestionSummaryBean bean : showLstError) {
                    if (bean.getExamId().equals(examId)) {
                        count = getRemoveList(bean.getQuestionIds()).size();
                        break;
                    }
                }
            }
        }
        return count;
    }

    //获取categoryId 有价值的节点
    private void getCategoryIdLst(QuestionCatalogueBean catalogueBean) {
        // A node with papers records its id and stops, so its subchapters are not walked. Only
        // papers-free nodes descend into their children.
        if (catalogueBean.getItems() != null && catalogueBean.getItems().size() > 0) {
            if (!categoryIdLst.contains(catalogueBean.getCategoryId())) {
                categoryIdLst.add(catalogueBean.getCategoryId());
                LogUtils.e("categoryId****add", catalogueBean.getCategoryId() + "*****" + categoryIdLst.hashCode());
            }
            return;
        } else if (catalogueBean.getChild() != null && catalogueBean.getChild().size() > 0) {
            for (QuestionCatalogueBean bean : catalogueBean.getChild()) {
                getCategoryIdLst(bean);
            }
        }
    }

    @Override
    public void reloadData() {
        // Rebuilds the tree from scratch. Once the gate is open it re-runs pruning on the already
        // pruned catalogue in the filtered modes.
        showTree();
    }

    private boolean chargeTestPapareCanUse(QuestionTestPaperBean bean) {
        // A zero or negative start or end means no window, so the paper is always usable.
        if (bean.getStartTime() == 0 || bean.getEndTime() == 0 || bean.getStartTime() <= 0 || bean.getEndTime() <= 0) {
            return true;
        }
        Date systemDate = new Date();
        // Times are stored in seconds and converted to milliseconds, for example 60 becomes 60000.
        Date startDate = new Date(bean.getStartTime() * 1000L);
        Date endDate = new Date(bean.getEndTime() * 1000L);
        String startTimeStr = TimeUtil.get().format(bean.getStartTime() * 1000L, "yyyy-MM-dd HH:mm");
        String endTimeStr = TimeUtil.get().format(bean.getEndTime() * 1000L, "yyyy-MM-dd HH:mm");
        LogUtils.e("parseResutle****", format.format(startDate) + "******" + format.format(endDate));
        // Both bounds are strict. At exactly the start or end instant neither toast fires and the
        // method returns false.
        if (systemDate.after(startDate) && systemDate.before(endDate)) {
            return true;
        } else {
            if (systemDate.before(startDate)) {
                ToastUtils.show("该试卷将于 " + startTimeStr + " 开放练习");
            }
            if (systemDate.after(endDate)) {
                ToastUtils.show("该试卷已于 " + endTimeStr + " 结束练习");
            }
        }
        return false;
    }

    //去除重复数据
    private static List<String> getRemoveList(List<String> list) {
        Set<String> hashSet = new HashSet<>();
        List<String> newList = new ArrayList<>();
        for (String ele : list) {
            if (hashSet.add(ele)) {
                newList.add(ele);
            }
        }
        return newList;
    }
}
