/*
 * Shows a course's past answer records as a list and opens the report for a tapped record. Once
 * getBundle has read the course id, initData asks the QuesitonFileUtil singleton for the course
 * statistics, using versions and a file name read from TkSPUtils. The listener drives the loading,
 * error and empty views, and a non-null JSON reply is parsed into courseStatisticsBean. showInfo
 * hands its history list to the base list fragment. A tap builds a catalogue bean and a paper bean
 * from the record and routes to the answer report; refresh and load-more are off, so refreshData
 * is the way to reload.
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
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.helper.LinearLayoutManagerHelper;
import com.quamemex.fq.presenter.HistoryAnswerPresenter;
import com.quamemex.fq.ui.question.adapter.HistoryAnswerAdapter;
import com.quamemex.fq.ui.question.util.GetAnsweredInfoListener;
import com.quamemex.fq.ui.question.util.QuesitonFileUtil;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TkSPUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

/**
 * The third type argument, FinishedTestStatisticsBean, is the row type that the click listener
 * casts each adapter item to.
 */
public class HistoryAnswerFragment extends BasePresenterListFragment<HistoryAnswerPresenter, HistoryAnswerContract.IHistoryAnswerView, FinishedTestStatisticsBean> implements HistoryAnswerContract.IHistoryAnswerView {

    private HistoryAnswerAdapter answerAdapter;
    private String courseId;
    /**
     * gotoDetail reads the question count from this field; rows only appear after showInfo has run
     * on it, so it is set before any row can be tapped.
     */
    private QustionCourseStatisticsBean courseStatisticsBean;

    /**
     * Passes the course id through the fragment arguments, and getBundle reads it back under the
     * same "courseId" key.
     */
    public static HistoryAnswerFragment newInstance(String courseId) {
        HistoryAnswerFragment fragment = new HistoryAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        fragment.setArguments(bundle);
        return fragment;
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
        // answerAdapter is only assigned in getAdapter, so getAdapter must have run before this
        // listener is attached.
        answerAdapter.setOnItemClickListener((adapter, view, position) -> {
            FinishedTestStatisticsBean answerListBean = (FinishedTestStatisticsBean) adapter.getData().get(position);
            gotoDetail(answerListBean);
        });
    }

    /**
     * Reruns the whole load, since pull-to-refresh is disabled.
     */
    public void refreshData() {
        initData();
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void initData() {
        // An empty or missing course id skips the request and goes straight to the empty view.
        if (!StringUtil.isEmpty(courseId)) {
            getCourseStatistics();
        } else {
            showEmptyView();
        }
    }

    private void getCourseStatistics() {
        // The error loop count is state on a shared singleton, so it is reset before each request
        // rather than carrying over from an earlier one.
        QuesitonFileUtil.getInstance().setErrorLoopCount(0);
        // The record version, chapter file name and learning version all come from stored
        // preferences, so the request uses whatever values were last saved there.
        QuesitonFileUtil.getInstance().getCourseStatisticInfo(getContext(), courseId, TkSPUtils.getInt("recordVersion"), new GetAnsweredInfoListener() {
            @Override
            public void onStart() {
                showLoadingView(1);
            }

            @Override
            public void getAnswerFinish(String json, String errorCode) {
                hideLoadingView();
                // A null JSON reply counts as no records, not as a failure; only onError shows the
                // error view.
                if (json != null) {
                    courseStatisticsBean = JSON.parseObject(json, QustionCourseStatisticsBean.class);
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
        // Content is shown only for a non-empty history; otherwise the adapter rows are cleared so
        // an earlier course's records do not linger under the empty view.
        if (courseStatisticsBean != null && courseStatisticsBean.getHistory() != null && courseStatisticsBean.getHistory().size() > 0) {
            super.setData(courseStatisticsBean.getHistory());
            showContent();
        } else {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            showEmptyView(1);
        }
    }

    @Override
    public void showContent() {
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
        answerAdapter = new HistoryAnswerAdapter();
        return answerAdapter;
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

    private void gotoDetail(FinishedTestStatisticsBean answerListBean) {
        if (answerListBean == null) {
            return;
        }
        QuestionCatalogueBean questionCatalogueBean = new QuestionCatalogueBean();
        questionCatalogueBean.setCategoryId(answerListBean.getCategoryId());
        questionCatalogueBean.setCategoryName(answerListBean.getCategoryName());
        QuestionTestPaperBean bean = new QuestionTestPaperBean();
        bean.setExamId(answerListBean.getExamId());
        bean.setExamName(answerListBean.getExamName());
        // Integer.valueOf needs the record's version string to hold a decimal integer, while the
        // same string is also passed to the report route unparsed.
        bean.setVersion(Integer.valueOf(answerListBean.getVersion()));
        bean.setExamCreateTime(answerListBean.getExamCreateTime());
        // The question count comes from the course statistics, not from the tapped record.
        bean.setQuestionCount(courseStatisticsBean.getQuestionCount());
        // The history version is turned into a string by concatenation, so a value of 3 is sent as
        // "3".
        ARouterUtils.gotoAnswerReportLoadingActivity(questionCatalogueBean, bean, answerListBean.getHistoryVersion() + "", answerListBean.getHistoryId(),
                answerListBean.getVersion(), courseId);
    }
}
