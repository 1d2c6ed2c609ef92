/*
 * Lists the course's unfinished answer sessions, newest first, and reopens the matching paper when
 * one is tapped. Loading follows the same listener path as the history list. First, though, the
 * stored record version is written into the current course held by QuestionWareUtils, and a JSON
 * parse failure is caught and reported with a toast. A tap looks up the session's exam id in the
 * current course's category tree. answerBean and isFinish carry the tapped row and the found flag
 * between gotoDetail, the recursive search and the navigation step, so both are set before each
 * search starts.
 */
package com.quamemex.fq.ui.question.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.HistoryAnswerContract;
import com.quamemex.fq.base.BasePresenterListFragment;
import com.quamemex.fq.bean.FinishedTestStatisticsBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.helper.LinearLayoutManagerHelper;
import com.quamemex.fq.presenter.HistoryAnswerPresenter;
import com.quamemex.fq.ui.question.adapter.HistoryUnCompleteAnswerAdapter;
import com.quamemex.fq.ui.question.util.GetAnsweredInfoListener;
import com.quamemex.fq.ui.question.util.QuesitonFileUtil;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.QuestionWareUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TkSPUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HistoryUnCompleteAnswerFragment extends BasePresenterListFragment<HistoryAnswerPresenter, HistoryAnswerContract.IHistoryAnswerView, FinishedTestStatisticsBean> implements HistoryAnswerContract.IHistoryAnswerView {

    private HistoryUnCompleteAnswerAdapter answerAdapter;
    private String courseId;
    private QustionCourseStatisticsBean courseStatisticsBean;
    /**
     * Holds the row being opened; it is set in gotoDetail before the search so that goToDetail can
     * read its training mode, history id and version.
     */
    private FinishedTestStatisticsBean answerBean;
    /**
     * Becomes true once the search finds the exam. It is shared across recursive calls so every
     * level can stop, and it is read after the search to decide on the taken-down toast.
     */
    private boolean isFinish;

    public static HistoryUnCompleteAnswerFragment newInstance(String courseId) {
        HistoryUnCompleteAnswerFragment fragment = new HistoryUnCompleteAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void refreshData() {
        initData();
    }

    @Override
    protected void getBundle(Bundle bundle) {
        courseId = bundle.getString("courseId");
        LogUtils.e("courseIdfragment", courseId);
    }
    @Override
    protected boolean isEnableRefresh() {
        return false;
    }

    @Override
    protected boolean isEnableLoadMore() {
        return false;
    }
    @Override
    protected void initListener() {
        answerAdapter.setOnItemClickListener((adapter, view, position) -> {
            FinishedTestStatisticsBean answerListBean = (FinishedTestStatisticsBean) adapter.getData().get(position);
            gotoDetail(answerListBean);
        });
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void initData() {
        if (!StringUtil.isEmpty(courseId)) {
            getCourseStatistics();
        } else {
            showEmptyView();
        }
    }

    private void getCourseStatistics() {
        // Keeps the in-memory current course's record version in step with the one sent in the
        // request below.
        QuestionCourseContentBean questionCourse = QuestionWareUtils.getInstance().getCurrentQuestionCourse();
        if (questionCourse != null) {
            questionCourse.setRecordVersion(TkSPUtils.getInt("recordVersion"));
            QuestionWareUtils.getInstance().setCurrentQuestionCourse(questionCourse);
        }
        QuesitonFileUtil.getInstance().setErrorLoopCount(0);
        QuesitonFileUtil.getInstance().getCourseStatisticInfo(getContext(), courseId, TkSPUtils.getInt("recordVersion"), new GetAnsweredInfoListener() {
            @Override
            public void onStart() {
                showLoadingView(1);
            }

            @Override
            public void getAnswerFinish(String json, String errorCode) {
                hideLoadingView();
                if (json != null) {
                    // On a parse failure, the toast shows the parser's message and
                    // courseStatisticsBean keeps its previous value, which showInfo then renders.
                    try {
                        courseStatisticsBean = JSON.parseObject(json, QustionCourseStatisticsBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("课程记录解析失败" + e.getMessage());
                    }
                    showInfo();
                } else {
                    showEmptyView(1);
                }
            }

            @Override
            public void onError() {
                hideLoadingView();
                showErrorView(1);
            }
        }, null, false, TkSPUtils.getString("courseChapterFileName"), TkSPUtils.getInt("learningVersion"), 0, 4);
    }

    private void showInfo() {
        // Only the unfinished-answer list is used here; a null or empty list clears the adapter
        // rows and shows the empty view.
        if (courseStatisticsBean != null && courseStatisticsBean.getUnCompleteAnswer() != null && courseStatisticsBean.getUnCompleteAnswer().size() > 0) {
            super.setData(courseStatisticsBean.getUnCompleteAnswer());
            showContent();
        } else {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            showEmptyView(1);
        }
    }

    @Override
    public void showContent() {
        // Sorts mListData in place by submit time, largest first: rows submitted at 1500 and 1700
        // come out as 1700, then 1500.
        Collections.sort(mListData, new Comparator<FinishedTestStatisticsBean>() {
            @Override
            public int compare(FinishedTestStatisticsBean o1, FinishedTestStatisticsBean o2) {
                return Long.compare(o2.getSubmitTime(), o1.getSubmitTime());
            }
        });
        super.showContent();
    }

    @Override
    public void autoLoadMore() {

    }

    @Override
    protected HistoryAnswerPresenter createPresenter() {
        return new HistoryAnswerPresenter();
    }

    @Override
    protected LinearLayoutManager getAdapterManger() {
        return new LinearLayoutManagerHelper(getContext());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        answerAdapter = new HistoryUnCompleteAnswerAdapter();
        return answerAdapter;
    }

    /**
     * A null row and a missing current course both end with the data-missing toast and no
     * navigation.
     */
    private void gotoDetail(FinishedTestStatisticsBean answerBean) {
        if (answerBean == null) {
            ToastUtils.show("数据缺失");
            return;
        }
        QuestionCourseContentBean questionCourse = QuestionWareUtils.getInstance().getCurrentQuestionCourse();
        if (questionCourse == null) {
            ToastUtils.show("数据缺失");
            return;
        }
        // isFinish is cleared before each search so a hit from an earlier tap cannot hide a paper
        // that is now absent.
        this.answerBean = answerBean;
        isFinish = false;
        // The search runs synchronously, so isFinish is settled by the time it is checked on the
        // next line.
        getTestPaper(questionCourse.getCategories(), answerBean.getExamId());
        if (!isFinish) {
            ToastUtils.show("该试卷已下架");
        }
    }

    private void getTestPaper(List<QuestionCatalogueBean> categoryBeans, String examId) {
        // A null or empty level ends this branch, which also stops the recursion at leaf
        // categories.
        if (categoryBeans == null || categoryBeans.size() == 0) {
            return;
        }
        boolean isBreak = false;
        // Walks the tree depth first: a category's own papers, then its child categories, then the
        // next sibling, so the first match in that order wins.
        for (QuestionCatalogueBean categoryBean : categoryBeans) {
            for (QuestionTestPaperBean testPaperBean : categoryBean.getItems()) {
                // Exam ids are compared with equals; the first match opens the detail and ends the
                // inner loop, and isBreak then ends the outer one.
                if (testPaperBean.getExamId().equals(examId)) {
                    isBreak = true;
                    isFinish = true;
                    goToDetail(categoryBean, testPaperBean);
                    break;
                }
            }
            if (isBreak) {
                break;
            } else {
                getTestPaper(categoryBean.getChild(), examId);
                // A match found in a subtree sets isFinish, so this level stops instead of
                // searching later siblings.
                if (isFinish) {
                    break;
                }
            }
        }
    }

    private void goToDetail(QuestionCatalogueBean categoryBean, QuestionTestPaperBean testPaperBean) {
        // Only mode 2 passes the session's history id, the true flag and its version; other modes
        // pass nulls and false, so no earlier session is attached.
        if (answerBean.getTrainingMode() == 2) {
            //继续答题
            ARouterUtils.gotoQuestionDetail(categoryBean, testPaperBean, 0, null, null,
                    answerBean.getHistoryId(), testPaperBean.getQuestionCount(), true, answerBean.getVersion());
        } else {
            //从第一题开始答题
            ARouterUtils.gotoQuestionDetail(categoryBean, testPaperBean, 0, null, null,
                    null, testPaperBean.getQuestionCount(), false, null);
        }
    }

    @Override
    protected View getAdapterHeaderView() {
        return null;
    }

    @Override
    protected FrameLayout.LayoutParams getRecycleLayoutParams() {
        return null;
    }

    @Override
    protected View getAdapterFooterView() {
        return null;
    }
}
