/*
 * Shows the report for a finished test: score, total score, question counts, error count, accuracy
 * and submit time, followed by one answer-sheet grid per question group. newInstance packs the
 * paper, catalogue, result, versions and answer cache into arguments, getBundle unpacks them, and
 * initData fills the view once from the result. Two buttons open the question detail screen, one
 * for the full analysis and one for wrong answers. The wrong-answer button does nothing after a
 * perfect result. Question numbers continue across groups through a shared counter.
 */
package com.quamemex.fq.ui.question.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.Contract.AnswerReportContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.FinishedAnsweredBean;
import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.FinishedTestGroupBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.presenter.AnswerReportPresenter;
import com.quamemex.fq.ui.question.adapter.QuestionItemSheetAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.TitleView;
import com.quamemex.fq.widget.TypefaceTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题报告页面
 */

public class AnswerReportFragment extends BasePresenterFragment<AnswerReportPresenter, AnswerReportContract.IAnswerReportView> {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.question_layout)
    LinearLayout questionLayout;
    @BindView(R.id.sum_score_txt)
    TypefaceTextView sumScoreTxt;
    @BindView(R.id.sum_achievement_txt)
    TypefaceTextView sumQuestionTxt;
    @BindView(R.id.sum_correct_txt)
    TypefaceTextView sumCorrectTxt;
    @BindView(R.id.sum_error_txt)
    TypefaceTextView sumErrorTxt;
    @BindView(R.id.sum_accuracy_txt)
    TypefaceTextView sumAccuracyTxt;
    @BindView(R.id.error_report_txt)
    TypefaceTextView errorReportTxt;
    @BindView(R.id.analysis_txt)
    TypefaceTextView analysisTxt;
    @BindView(R.id.score_txt)
    TypefaceTextView scoreTxt;
    @BindView(R.id.time_txt)
    TypefaceTextView timeTxt;
    @BindView(R.id.account_layout)
    LinearLayout accountLayout;
    @BindView(R.id.card_title_txt)
    TypefaceTextView cardTitleTxt;
    @BindView(R.id.top_line)
    View topLine;
    @BindView(R.id.bottom_line)
    View bottomLine;
    /**
     * The finished result; when null, no report is drawn and the analysis button passes a
     * non-sequential flag.
     */
    private FinishedTestDetailBean finishedTestDetailBean;
    private List<FinishedTestGroupBean> groups = new ArrayList<>();
    /**
     * Number given to the first question of the next group sheet built; advanced by each group's
     * question count.
     */
    private int startNum = 1;
    private QuestionCatalogueBean catalogueBean;
    private QuestionTestPaperBean testPaperBean;
    private QuestionCourseContentBean questionWareHouseBean;
    private String askHistoryVersion;
    /**
     * Answer cache handed to every group's sheet adapter.
     */
    private ArrayList<QuestionsBean> answerCacheLst;
    private String historyId;
    /**
     * Set to false by showReportInfo when every question was answered correctly, which turns the
     * wrong-answer button into a no-op.
     */
    private boolean isCanMoveErrorCourseFragment = true;
    private String testVersion;


    /**
     * Stores every input as an argument under the keys that getBundle reads back, so the key
     * strings in both methods must match. The beans go in as Serializable and the answer cache as
     * a Parcelable list.
     */
    public static AnswerReportFragment newInstance(QuestionCatalogueBean catalogueBean,
                                                   QuestionTestPaperBean testPaperBean,
                                                   QuestionCourseContentBean questionWareHouseBean,
                                                   FinishedTestDetailBean contentList, String version, String historyId, ArrayList<QuestionsBean> answerCacheLst, String testVersion) {
        AnswerReportFragment fragment = new AnswerReportFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("catalogueBean", catalogueBean);
        bundle.putSerializable("testPaperBean", testPaperBean);
        bundle.putSerializable("questionWareHouseBean", questionWareHouseBean);
        bundle.putSerializable("finishedTestDetailBean", contentList);
        bundle.putString("askHistoryVersion", version);
        bundle.putString("historyId", historyId);
        bundle.putParcelableArrayList("answerCacheLst", answerCacheLst);
        bundle.putString("testVersion", testVersion);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Reads back the arguments; a missing key leaves the matching field null.
     */
    @Override
    protected void getBundle(Bundle bundle) {
        catalogueBean = (QuestionCatalogueBean) bundle.getSerializable("catalogueBean");
        testPaperBean = (QuestionTestPaperBean) bundle.getSerializable("testPaperBean");
        askHistoryVersion = bundle.getString("askHistoryVersion");
        questionWareHouseBean = (QuestionCourseContentBean) bundle.getSerializable("questionWareHouseBean");
        finishedTestDetailBean = (FinishedTestDetailBean) bundle.getSerializable("finishedTestDetailBean");
        answerCacheLst = bundle.getParcelableArrayList("answerCacheLst");
        historyId = bundle.getString("historyId");
        testVersion = bundle.getString("testVersion");
    }


    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_report;
    }

    @Override
    protected void findView(View view) {

    }

    @Override
    protected AnswerReportPresenter createPresenter() {
        return null;
    }

    /**
     * The back arrow finishes the hosting activity, and the right-hand title icon is hidden.
     */
    @Override
    protected void initListener() {
        title.setLeftClickListener(view -> {
            getActivity().finish();
        });
        title.setTitleRightIconShow(false);
    }

    /**
     * The report is drawn only when a result arrived in the arguments.
     */
    @Override
    protected void initData() {
        if (finishedTestDetailBean != null) {
            showReportInfo();
        }
    }

    /**
     * Inflates one group's sheet: a header with the group name and a six-column grid of its
     * questions, numbered from the current startNum. The caller must advance startNum after this
     * call, because the adapter is given the value current at this point.
     */
    private View addView(FinishedTestGroupBean groupBean) {
        LayoutInflater mInflater = LayoutInflater.from(this.getContext());
        View view = mInflater.inflate(R.layout.group_question_sheet, null);
        TypefaceTextView groupNameTxt = view.findViewById(R.id.group_name_txt);
        // The default group, matched by id "default" or by name "默认", gets an empty header.
        if (groupBean.getGroupId().equals("default") || groupBean.getGroupName().equals("默认")) {
            groupNameTxt.setText("");
        } else {
            groupNameTxt.setText(groupBean.getGroupName());
        }


        RecyclerView sheetRecycler = view.findViewById(R.id.sheet_recycler);

        QuestionItemSheetAdapter reportSheetAdapter = new QuestionItemSheetAdapter();
        sheetRecycler.setLayoutManager(new GridLayoutManager(getContext(), 6, GridLayoutManager.VERTICAL, false));
        reportSheetAdapter.setStartNum(startNum);
        sheetRecycler.setAdapter(reportSheetAdapter);
        reportSheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        reportSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FinishedAnsweredBean finishedAnsweredBean = reportSheetAdapter.getData().get(position);
                view.getId();
            }
        });

        reportSheetAdapter.setAnswerCacheLst(answerCacheLst);
        reportSheetAdapter.setNewData(groupBean.getQuestions());
        return view;
    }

    /**
     * Both buttons open question detail with the same paper, versions and history id. They differ
     * in the mode argument (2 for analysis, 1 for wrong answers) and in the sequential flag.
     * testPaperBean must be non-null here, because its question count is read.
     */
    @OnClick({R.id.analysis_txt, R.id.error_report_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.analysis_txt:
                GsManager.getInstance().onEvent("答题报告-查看全部解析", null);
                // Sequential only when the result's training mode is 2; a null result counts as
                // not sequential.
                boolean isSequentialMode = finishedTestDetailBean != null && finishedTestDetailBean.getTrainingMode()==2;
                ARouterUtils.gotoQuestionDetail(catalogueBean,
                        testPaperBean,
                        2,
                        null,
                        askHistoryVersion,historyId,testPaperBean.getQuestionCount(),isSequentialMode,testVersion);
                break;
            case R.id.error_report_txt:
                // After a perfect result the flag is false, so the click is swallowed and no event
                // is logged.
                if (isCanMoveErrorCourseFragment) {
                    GsManager.getInstance().onEvent("答题报告-查看错题报告", null);
                    ARouterUtils.gotoQuestionDetail(catalogueBean,
                            testPaperBean,
                            1,
                            null,
                            askHistoryVersion,historyId,testPaperBean.getQuestionCount(),false,testVersion);
                }


                break;
        }
    }

    /**
     * Fills the header stats and appends the group sheets on the UI thread. When already on the UI
     * thread, runOnUiThread runs the block at once. Needs an attached activity.
     */
    private void showReportInfo() {
        if (finishedTestDetailBean == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A perfect result has no errors, nothing unanswered, and a correct count equal to
                // the total. In that case the wrong-answer button is disabled and given the
                // shallow background color.
                if (finishedTestDetailBean.getTotalErrorCount() + finishedTestDetailBean.getTotalUnanswered() == 0
                        && (finishedTestDetailBean.getTotalCorrectCount() == finishedTestDetailBean.getTotalQueCount())) {
                    isCanMoveErrorCourseFragment = false;
                    errorReportTxt.setBackgroundColor(getContext().getResources().getColor(R.color.shallow));
                }
                scoreTxt.setText(NumberUtils.toStringTwo(finishedTestDetailBean.getTotalScore()));
                sumScoreTxt.setText(NumberUtils.toStringTwo(finishedTestDetailBean.getQueTotalScore()));
                sumQuestionTxt.setText("" + finishedTestDetailBean.getTotalQueCount());
                sumCorrectTxt.setText("" + finishedTestDetailBean.getTotalCorrectCount());
                // Unanswered questions count as errors, so 7 correct, 2 wrong and 1 unanswered out
                // of 10 shows 3.
                sumErrorTxt.setText("" + (finishedTestDetailBean.getTotalErrorCount() + finishedTestDetailBean.getTotalUnanswered()));
                // The submit time is in seconds; multiplying by 1000L converts it to milliseconds
                // in long arithmetic, so large values do not overflow int.
                timeTxt.setText(TimeUtil.get().format(finishedTestDetailBean.getSubmitTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
                // Accuracy is correct / total * 100 in double, so 7 of 10 gives 70.0 before
                // formatting. A total of zero gives 0 / 0, which is NaN and does not throw.
                sumAccuracyTxt.setText(NumberUtils.DoubleFormatInt((Double) (Double.parseDouble(finishedTestDetailBean.getTotalCorrectCount() + "") / Double.parseDouble(finishedTestDetailBean.getTotalQueCount() + "") * 100.0)) + "%");
                groups = finishedTestDetailBean.getGroups();
                // The header stats stay filled even when there are no groups.
                if (groups == null || groups.size() == 0) {
                    return;
                }
                // For example, groups of 5 and 3 questions get sheets numbered from 1 and from 6,
                // and startNum ends at 9.
                for (FinishedTestGroupBean questionBean : groups) {
                    questionLayout.addView(addView(questionBean));
                    startNum = startNum + questionBean.getQuestions().size();
                }
            }
        });

    }
}
