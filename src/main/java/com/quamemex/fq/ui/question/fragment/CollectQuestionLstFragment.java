/*
 * Lists the exam papers of the current course that have collected questions, built from locally
 * loaded course statistics rather than through the presenter. initData reads the current course
 * and asks QuesitonFileUtil for its statistics. The listener parses the old record into
 * courseStatisticsBean and posts message 2 to a main-looper Handler, which hides loading and calls
 * showInfo to keep only papers with a positive collect count. A row click builds catalogue and
 * paper beans and routes to the question detail screen, and refreshInfo repeats the whole load.
 */
package com.quamemex.fq.ui.question.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.CollectQuestionLstContract;
import com.quamemex.fq.base.BasePresenterListFragment;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCollectSummaryBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionSummaryBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.helper.LinearLayoutManagerHelper;
import com.quamemex.fq.presenter.CollectQuestionLstPresenter;
import com.quamemex.fq.ui.question.adapter.CollectQuestionAdapter;
import com.quamemex.fq.ui.question.util.GetAnsweredInfoListener;
import com.quamemex.fq.ui.question.util.QuesitonFileUtil;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.QuestionWareUtils;
import com.quamemex.fq.utils.TkSPUtils;
import com.quamemex.fq.view.EmptyView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectQuestionLstFragment extends BasePresenterListFragment<CollectQuestionLstPresenter, CollectQuestionLstContract.ICollectQuestionLstView, QuestionCollectSummaryBean> implements CollectQuestionLstContract.ICollectQuestionLstView {

    private CollectQuestionAdapter questionAdapter;
    private QuestionCourseContentBean questionWareHouseBean;
    /**
     * Written by the statistics listener and read by showInfo and gotoDetail; it keeps its
     * previous value when the old record is null or fails to parse.
     */
    private QustionCourseStatisticsBean courseStatisticsBean;


    public static CollectQuestionLstFragment newInstance() {
        return new CollectQuestionLstFragment();
    }

    @Override
    protected boolean isEnableLoadMore() {
        return false;
    }

    @Override
    protected boolean isEnableRefresh() {
        return false;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    public void autoLoadMore() {

    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//收藏
                QuestionSummaryBean summaryBean = (QuestionSummaryBean) adapter.getData().get(position);
                gotoDetail(summaryBean);
            }
        });

    }

    @Override
    protected void initData() {
        // Read again on every call, so refreshInfo follows a change of course; a null course means
        // nothing is loaded.
        questionWareHouseBean = QuestionWareUtils.getInstance().getCurrentQuestionCourse();
        if (questionWareHouseBean != null) {
            getCourseStatistics();
        }
    }

    private void getCourseStatistics() {
        // Each load starts from an error loop count of 0 in the shared utility.
        QuesitonFileUtil.getInstance().setErrorLoopCount(0);
        QuesitonFileUtil.getInstance().getCourseStatisticInfo(getContext(), questionWareHouseBean.getCourseId(), questionWareHouseBean.getRecordVersion(), new GetAnsweredInfoListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void getAnswerFinish(String oldAnsweredList, String newAnsweredList) {
                // Only the old record is parsed; newAnsweredList is not used here. A parse error
                // shows a toast with its message and leaves courseStatisticsBean unchanged.
                if (oldAnsweredList != null) {
                    try {
                        courseStatisticsBean = JSON.parseObject(oldAnsweredList, QustionCourseStatisticsBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("课程记录解析失败" + e.getMessage());
                    }
                }
                // Posted whether or not parsing worked, so the handler hides the loading view in
                // every case that reaches this callback.
                handler.obtainMessage(2).sendToTarget();
            }

            @Override
            public void onError() {

            }
        }, null, false, TkSPUtils.getString("courseChapterFileName"),
                questionWareHouseBean.getLearningVersion(), 0, 4);

    }


    /**
     * Moves the display step onto the main looper; what 2 is the only message handled, and any
     * other is ignored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    hideLoading();
                    // With no statistics the loading view is hidden but showInfo is skipped.
                    if (courseStatisticsBean != null) {
                        showInfo();
                    }
                    break;
            }
        }
    };

    private void showInfo() {
        if (courseStatisticsBean != null && courseStatisticsBean.getCollectQuestions() != null && courseStatisticsBean.getCollectQuestions().getItems() != null && courseStatisticsBean.getCollectQuestions().getItems().size() > 0) {
            List<QuestionCollectSummaryBean> totalList = courseStatisticsBean.getCollectQuestions().getItems();
            List<QuestionCollectSummaryBean> usefulList = new ArrayList<>();

            // Example: papers with collect counts 3, 0 and 1 give a list of two rows.
            for (QuestionCollectSummaryBean bean : totalList) {//过滤掉没有收藏题目的试卷
                if (bean.getCollectCount() > 0) {
                    usefulList.add(bean);
                }
            }
            // Both branches pass the filtered list to setData, so when every count is 0 the
            // previous rows are replaced by an empty list before the empty view is set.
            if (usefulList.size() > 0) {
                setData(usefulList);
                showContent();
            } else {
                setData(usefulList);
                showEmpty();
            }
        } else {
            showEmpty();
        }
    }


    @Override
    public void showEmpty(int... mType) {
        // mType is ignored; the no-content view is attached to the adapter, which shows it while
        // its list is empty.
        questionAdapter.setEmptyView(EmptyView.getInstance().getNoContentView(0,50));
    }

    @Override
    protected CollectQuestionLstPresenter createPresenter() {
        return new CollectQuestionLstPresenter();
    }

    @Override
    protected LinearLayoutManager getAdapterManger() {
        return new LinearLayoutManagerHelper(getContext());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Kept in a field because initListener attaches the click handler to it, so getAdapter has
        // to run before initListener.
        questionAdapter = new CollectQuestionAdapter();
        return questionAdapter;
    }

    @Override
    protected View getAdapterHeaderView() {
        return null;
    }

    @Override
    protected View getAdapterFooterView() {
        return null;
    }

    @Override
    protected FrameLayout.LayoutParams getRecycleLayoutParams() {
        return null;
    }


    private void gotoDetail(QuestionSummaryBean item) {
        if(item==null){
            return;
        }
        QuestionCatalogueBean menuBean = new QuestionCatalogueBean();
        menuBean.setCategoryId(item.getCategoryId());

        QuestionTestPaperBean testPaperBean = new QuestionTestPaperBean();
        testPaperBean.setExamId(item.getExamId());
        testPaperBean.setExamName(item.getExamName());
        // The version comes from preferences under currentVersion, not from the clicked row.
        testPaperBean.setVersion(TkSPUtils.getInt("currentVersion"));
        testPaperBean.setExamCreateTime(item.getExamCreateTime());
        // The question count is the whole course's count from courseStatisticsBean, which is
        // non-null here because rows are only set in showInfo after it was parsed.
        testPaperBean.setQuestionCount(courseStatisticsBean.getQuestionCount());
        ARouterUtils.gotoQuestionDetail(menuBean, testPaperBean, 3, null, getActivity(), 2020,testPaperBean.getQuestionCount(),null);
    }

    //刷新方法
    public void refreshInfo() {
        // Reloads statistics for the current course; rows already shown stay until the new result
        // reaches showInfo.
        initData();
    }


}
