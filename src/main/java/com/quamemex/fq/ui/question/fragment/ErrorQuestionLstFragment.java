/*
 * Lists the exam papers of the current course that contain wrong answers, built from locally
 * loaded course statistics. initData reads the current course and asks QuesitonFileUtil for its
 * statistics. The listener parses the old record into courseStatisticsBean and posts message 2 to
 * a main-looper Handler, which hides loading and calls showInfo to keep only papers with a
 * positive error count. Tapping a row opens a confirm dialog; only its confirm button builds the
 * catalogue and paper beans, routes to the question detail screen and dismisses the dialog.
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
import com.quamemex.fq.Contract.ErrorQuestionLstContract;
import com.quamemex.fq.base.BasePresenterListFragment;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionSummaryBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.dialog.ErrorQuestionConfirmDialog;
import com.quamemex.fq.helper.LinearLayoutManagerHelper;
import com.quamemex.fq.presenter.ErrorQuestionLstPresenter;
import com.quamemex.fq.ui.question.adapter.ErrorQuestionAdapter;
import com.quamemex.fq.ui.question.util.GetAnsweredInfoListener;
import com.quamemex.fq.ui.question.util.QuesitonFileUtil;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.QuestionWareUtils;
import com.quamemex.fq.utils.TkSPUtils;
import com.quamemex.fq.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题列表
 */
public class ErrorQuestionLstFragment extends BasePresenterListFragment<ErrorQuestionLstPresenter, ErrorQuestionLstContract.IErrorQuestionLstView, QuestionSummaryBean> implements ErrorQuestionLstContract.IErrorQuestionLstView {

    private ErrorQuestionAdapter errorQuestionAdapter;
    private QuestionCourseContentBean questionWareHouseBean;
    /**
     * Set from the arguments in getBundle, then replaced when the listener parses a non-null old
     * record; showInfo and gotoDetail read it.
     */
    private QustionCourseStatisticsBean courseStatisticsBean;



    public static ErrorQuestionLstFragment newInstance() {
        return new ErrorQuestionLstFragment();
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
        courseStatisticsBean = (QustionCourseStatisticsBean) bundle.getSerializable("courseStatisticsBean");
    }

    @Override
    protected void initListener() {
        errorQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new dialog is built per click, and position is captured so confirm opens the
                // row that was tapped.
                ErrorQuestionConfirmDialog confirmDialog = new ErrorQuestionConfirmDialog(getActivity());
                confirmDialog.setTitle("选择错题模式").setOnConfirmDialogClickListener(new ErrorQuestionConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // The row is looked up only at confirm time, from the adapter's current
                        // data.
                        QuestionSummaryBean summaryBean = (QuestionSummaryBean) adapter.getData().get(position);
                        gotoDetail(summaryBean);
                        confirmDialog.dismiss();
                    }

                    // Cancel does nothing here, so the detail screen is not opened.
                    @Override
                    public void onCancelClick() {

                    }
                })
                        .show();

            }
        });
    }

    @Override
    protected void initData() {
        // Re-read on each call; a null course means no load.
        questionWareHouseBean = QuestionWareUtils.getInstance().getCurrentQuestionCourse();
        if(questionWareHouseBean!=null) {
            getCourseStatistics();
        }
    }

    private void getCourseStatistics(){
        // Each load starts from an error loop count of 0 in the shared utility.
        QuesitonFileUtil.getInstance().setErrorLoopCount(0);
        QuesitonFileUtil.getInstance().getCourseStatisticInfo(getContext(), questionWareHouseBean.getCourseId(),questionWareHouseBean.getRecordVersion(), new GetAnsweredInfoListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void getAnswerFinish(String oldAnsweredList, String newAnsweredList) {
                // Only the old record is parsed; newAnsweredList is unused here. A null record
                // leaves courseStatisticsBean as it was, which may be the value from the
                // arguments.
                if(oldAnsweredList!=null) {
                    courseStatisticsBean = JSON.parseObject(oldAnsweredList, QustionCourseStatisticsBean.class);
                }
                // Posting to the handler means that hiding the loading view and filling the list
                // happen on the main looper.
                handler.obtainMessage(2).sendToTarget();
            }

            @Override
            public void onError() {

            }
        },null,false,TkSPUtils.getString("courseChapterFileName"),
        questionWareHouseBean.getLearningVersion(),0, 4);

    }


    private Handler handler = new Handler(Looper.getMainLooper()){
         @Override
         public void handleMessage(Message msg){
            switch (msg.what){
                case 2:
                    hideLoading();
                    // Without statistics only the loading view is hidden; neither rows nor the
                    // empty view are set.
                    if(courseStatisticsBean!=null) {
                        showInfo();
                    }
                    break;
            }
         }
    };

    private void showInfo() {
        if (courseStatisticsBean != null && courseStatisticsBean.getErrorQuestions() != null && courseStatisticsBean.getErrorQuestions().getItems() != null && courseStatisticsBean.getErrorQuestions().getItems().size() > 0) {
            List<QuestionSummaryBean> totalList = courseStatisticsBean.getErrorQuestions().getItems();
            List<QuestionSummaryBean> usefulList = new ArrayList<>();

            // Example: papers with error counts 2, 0 and 5 give two rows.
            for (QuestionSummaryBean bean : totalList) {//过滤掉没有错题的试卷
                if (bean.getErrorCount() > 0) {
                    usefulList.add(bean);
                }
            }
            if (usefulList.size() > 0) {
                setData(usefulList);
                showContent();
            } else {
                // setData with the empty filtered list drops earlier rows before the empty view is
                // attached.
                setData(usefulList);
                showEmpty();
            }
        } else {
            showEmpty();
        }
    }



    @Override
    public void showEmpty(int... mType) {
        // mType is ignored; the adapter shows this no-content view while its list is empty.
        errorQuestionAdapter.setEmptyView(EmptyView.getInstance().getNoContentView(0,50));
    }

    @Override
    protected ErrorQuestionLstPresenter createPresenter() {
        return new ErrorQuestionLstPresenter();
    }

    @Override
    protected LinearLayoutManager getAdapterManger() {
        return new LinearLayoutManagerHelper(getContext());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Stored because initListener attaches the click handler to this field, so getAdapter must
        // run first.
        errorQuestionAdapter = new ErrorQuestionAdapter();
        errorQuestionAdapter.setErrorCount(true);
        return errorQuestionAdapter;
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

        QuestionCatalogueBean catalogueBean = new QuestionCatalogueBean();
        catalogueBean.setCategoryId(item.getCategoryId());

        QuestionTestPaperBean testPaperBean = new QuestionTestPaperBean();
        testPaperBean.setExamId(item.getExamId());
        testPaperBean.setExamName(item.getExamName());
        // The version comes from preferences under currentVersion, not from the row.
        testPaperBean.setVersion(TkSPUtils.getInt("currentVersion"));
        testPaperBean.setExamCreateTime(item.getExamCreateTime());
        // The question count is the whole course's count; courseStatisticsBean is non-null here
        // because rows are only set by showInfo, which requires it.
        testPaperBean.setQuestionCount(courseStatisticsBean.getQuestionCount());
        ARouterUtils.gotoQuestionDetail(catalogueBean, testPaperBean, 4, null, null, null,testPaperBean.getQuestionCount(),true,null);
    }


}
