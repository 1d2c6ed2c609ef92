package com.quamemex.fq.ui.question.activity;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.ExamRecoreVersinBean;
import com.quamemex.fq.bean.FinishedAnsweredBean;
import com.quamemex.fq.bean.QuestionCollectSummaryBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionErrorBean;
import com.quamemex.fq.bean.QuestionSummaryBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.bean.UpLoadCourseVersionBean;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.dialog.QuestionConfirmDialog;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.ui.question.adapter.QuestionViewPagerSwitchListener;
import com.quamemex.fq.ui.question.util.GetAnsweredInfoListener;
import com.quamemex.fq.ui.question.util.QuesitonFileUtil;
import com.quamemex.fq.utils.TkSPUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PracticeDetailActivity extends BaseActivity implements MyNoteDialog.OnMyNoteClickListener, QuestionViewPagerSwitchListener {

    private String checkString;
    private boolean isChecking = false;
    private List<FinishedAnsweredBean> finishedAnswerLst = new ArrayList<>();

    private QustionCourseStatisticsBean courseStatisticsBean;
    private QuestionCourseContentBean questionWareHouseBean;
    int fromIndex;
    boolean isError;

    private int upVersionCode;
    int currentVersion;
    String currentFileName;
    String historyId;
    QuestionTestPaperBean testPaperBean;



    /**
     * Resolves the history id for the current exam and caches it in historyId. Once historyId is
     * non-empty it is returned as is, with no lookup. An empty result is never cached, so the next
     * call searches again.
     */
    private String getCurrentAskInfoVersion() {
        String askHistoryId = null;
        if (TextUtils.isEmpty(historyId)) {
            // With fromIndex 4 the error-question summaries are searched first, matched on examId.
            // Every miss (no error bean, empty items, or no matching exam) falls back to the exam
            // version history.
            if (fromIndex == 4) {
                QuestionErrorBean questionErrorBean = courseStatisticsBean.getErrorQuestions();
                if (questionErrorBean != null) {
                    List<QuestionSummaryBean> errorSummaryBeans = questionErrorBean.getItems();
                    if (errorSummaryBeans != null && errorSummaryBeans.size() > 0) {
                        int position = -1;
                        for (int i = 0; i < errorSummaryBeans.size(); i++) {
                            QuestionSummaryBean questionSummaryBean = errorSummaryBeans.get(i);
                            // The error summary's examId is dereferenced, so every item here must
                            // carry a non-null examId.
                            if (questionSummaryBean.getExamId().equals(testPaperBean.getExamId())) {
                                position = i;
                                break;
                            }
                        }
                        if (position != -1) {
                            // Returns directly, skipping the historyId caching below, so this path
                            // is looked up again on each call.
                            return errorSummaryBeans.get(position).getHistoryId();
                        } else {
                            askHistoryId = getNormalAskVersion(askHistoryId);
                        }
                    } else {
                        askHistoryId = getNormalAskVersion(askHistoryId);
                    }
                } else {
                    askHistoryId = getNormalAskVersion(askHistoryId);
                }
            } else {
                askHistoryId = getNormalAskVersion(askHistoryId);
            }
            if (!TextUtils.isEmpty(askHistoryId)) {
                historyId = askHistoryId;
            }
        } else {
            askHistoryId = historyId;
        }
        return askHistoryId;
    }

    /**
     * Returns the history id of the first version-history entry whose examId matches the test
     * paper and whose history id is non-empty. If nothing matches, the argument is returned
     * unchanged, which is null from the caller above.
     */
    private String getNormalAskVersion(String askHistoryId) {
        List<ExamRecoreVersinBean> examRecoreVersinSummaryBeans = courseStatisticsBean.getExamVersionHistory();
        if (examRecoreVersinSummaryBeans != null) {
            if (examRecoreVersinSummaryBeans.size() > 0) {
                for (int i = 0; i < examRecoreVersinSummaryBeans.size(); i++) {
                    ExamRecoreVersinBean examRecoreVersinBean = examRecoreVersinSummaryBeans.get(i);
                    if (testPaperBean.getExamId().equals(examRecoreVersinBean.getExamId()) && !TextUtils.isEmpty(examRecoreVersinBean.getHistoryId())) {
                        askHistoryId = examRecoreVersinBean.getHistoryId();
                        break;
                    }
                }
            }
        }
        return askHistoryId;
    }

    /**
     * 获取课程资源统计
     *
     */
    private void getCourseStatistic() {
        // Seeds both version fields from the locally stored record version before the request. If
        // the server reply carries no courseId, this local value is the one written back.
        upVersionCode = currentVersion = questionWareHouseBean.getRecordVersion();
        currentFileName = TkSPUtils.getString("courseChapterFileName");
        Map options = new HashMap<>();
        options.put("learningVersion", questionWareHouseBean.getLearningVersion() + "");
        options.put("courseId", questionWareHouseBean.getCourseId());
        // Same request parameters as getReInitCourseStatistic. Only the handler message sent on
        // success differs: 23 here, 26 there.
        options.put("source", "2");
        SingleHttp.getInstance().getCourses(options, new SingleHttp.OnLoadingListener<UpLoadCourseVersionBean.CourseVersionResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(UpLoadCourseVersionBean.CourseVersionResult courseVersionResult) {
                // A non-null message means the server returned a prompt instead of version data,
                // so it is handled as a failure below.
                if (null != courseVersionResult && courseVersionResult.message == null) {
                    if (courseVersionResult.courseId != null) {
                        upVersionCode = courseVersionResult.recordVersion;
                        currentVersion = upVersionCode;
                        questionWareHouseBean.setRecordVersion(upVersionCode);
                        mHandler.sendEmptyMessage(23);
                    } else {
                        questionWareHouseBean.setRecordVersion(upVersionCode);
                        mHandler.sendEmptyMessage(23);
                    }
                } else {
                    //请求失败或服务端返回提示信息
                    hideLoadingView();
                    // For fromIndex 0, or fromIndex 4 in error mode, a server prompt blocks the
                    // page. The dialog cannot be cancelled and closes the activity when confirmed.
                    // A null reply sends message 22 instead.
                    if (fromIndex == 0 || (fromIndex == 4 && isError)) {
                        if(null != courseVersionResult && courseVersionResult.message != null) {
                            QuestionConfirmDialog questionConfirmDialog = new QuestionConfirmDialog(PracticeDetailActivity.this);
                            questionConfirmDialog.setCancelable(false);
                            questionConfirmDialog.setTitle("温馨提示").setBtRight("知道了").setContent(courseVersionResult.message)
                                    .setOnConfirmDialogClickListener(() -> finish()).show();
                        } else {
                            mHandler.sendEmptyMessage(22);
                        }
                    } else {
                        if (null != courseVersionResult && courseVersionResult.message != null) {
                            // In the other modes the prompt does not stop loading. It is kept in
                            // checkString with isChecking set, and the statistics load continues
                            // with the version seeded above.
                            isChecking = true;
                            checkString = courseVersionResult.message;
                            realGetCourseStatisticInfo();
                        } else {
                            mHandler.sendEmptyMessage(22);
                        }
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Same version check as getCourseStatistic, but a successful reply sends message 26 rather
     * than 23.
     */
    private void getReInitCourseStatistic() {
        upVersionCode = currentVersion = questionWareHouseBean.getRecordVersion();
        currentFileName = TkSPUtils.getString("courseChapterFileName");
        Map options = new HashMap<>();
        options.put("learningVersion", questionWareHouseBean.getLearningVersion() + "");
        options.put("courseId", questionWareHouseBean.getCourseId());
        options.put("source", "2");
        SingleHttp.getInstance().getCourses(options, new SingleHttp.OnLoadingListener<UpLoadCourseVersionBean.CourseVersionResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(UpLoadCourseVersionBean.CourseVersionResult courseVersionResult) {
                if (null != courseVersionResult && courseVersionResult.message == null) {
                    if (courseVersionResult.courseId != null) {
                        upVersionCode = courseVersionResult.recordVersion;
                        currentVersion = upVersionCode;
                        questionWareHouseBean.setRecordVersion(upVersionCode);
                        mHandler.sendEmptyMessage(26);
                    } else {
                        questionWareHouseBean.setRecordVersion(upVersionCode);
                        mHandler.sendEmptyMessage(26);
                    }
                } else {
                    //请求失败或服务端返回提示信息
                    hideLoadingView();
                    if (fromIndex == 0 || (fromIndex == 4 && isError)) {
                        if(null != courseVersionResult && courseVersionResult.message != null) {
                            QuestionConfirmDialog questionConfirmDialog = new QuestionConfirmDialog(PracticeDetailActivity.this);
                            questionConfirmDialog.setCancelable(false);
                            questionConfirmDialog.setTitle("温馨提示").setBtRight("知道了").setContent(courseVersionResult.message)
                                    .setOnConfirmDialogClickListener(() -> finish()).show();
                        } else {
                            mHandler.sendEmptyMessage(22);
                        }
                    } else {
                        if (null != courseVersionResult && courseVersionResult.message != null) {
                            isChecking = true;
                            checkString = courseVersionResult.message;
                            realGetCourseStatisticInfo();
                        } else {
                            mHandler.sendEmptyMessage(22);
                        }
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 获取课程统计信息
     */
    private void realGetCourseStatisticInfo() {
        // The error loop count is reset before each fetch, so retries counted by an earlier load
        // do not carry over.
        QuesitonFileUtil.getInstance().setErrorLoopCount(0);
        QuesitonFileUtil.getInstance().getCourseStatisticInfo(this, questionWareHouseBean.getCourseId(),
                upVersionCode, new GetAnsweredInfoListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void getAnswerFinish(String courseStatistic, String errorInfo) {
                        // A null statistic string is the failure case; errorInfo carries the
                        // reason.
                        if (courseStatistic != null) {
                            LogUtils.e("courseStatBean*****", courseStatistic);
                            courseStatisticsBean = JSON.parseObject(courseStatistic, QustionCourseStatisticsBean.class);
                            courseStatisticsBean.setAndroidUpVersion(upVersionCode);
                            // Only the first collect summary whose examId matches the current test
                            // paper is changed. Its question ids are replaced by getRemoveList's
                            // result, and its collect count is reset to that list's size so the
                            // two stay equal.
                            if (courseStatisticsBean != null && courseStatisticsBean.getCollectQuestions() != null && courseStatisticsBean.getCollectQuestions().getItems() != null && courseStatisticsBean.getCollectQuestions().getItems().size() > 0) {
                                for (int i = 0; i < courseStatisticsBean.getCollectQuestions().getItems().size(); i++) {
                                    if (testPaperBean != null && testPaperBean.getExamId().equals(((QuestionCollectSummaryBean) courseStatisticsBean.getCollectQuestions().getItems().get(i)).getExamId())) {
                                        List<String> tempList = getRemoveList(((QuestionCollectSummaryBean) courseStatisticsBean.getCollectQuestions().getItems().get(i)).getQuestionIds());
                                        ((QuestionCollectSummaryBean) courseStatisticsBean.getCollectQuestions().getItems().get(i)).setQuestionIds(tempList);
                                        ((QuestionCollectSummaryBean) courseStatisticsBean.getCollectQuestions().getItems().get(i)).setCollectCount(tempList.size());
                                        break;
                                    }
                                }
                            }
                            mHandler.sendEmptyMessage(4);
                        } else if (upVersionCode > 0) {
                            Message message = Message.obtain();
                            message.what = 18;
                            message.obj = errorInfo;
                            mHandler.sendMessage(message);
                        } else {
                            mHandler.sendEmptyMessage(4);
                        }
                    }

                    @Override
                    public void onError() {
                        // Only the loading view is hidden here; no handler message is sent.
                        hideLoadingView();
                    }
                }, null, false, TkSPUtils.getString("courseChapterFileName"), questionWareHouseBean.getLearningVersion(), 0, 4);
    }

    /**
     * 重新加载服务器数据
     */
    private void getReLoadCourseStatistic() {
        QuesitonFileUtil.getInstance().setErrorLoopCount(0);
        // Requests with currentVersion, the value the last version fetch set together with
        // upVersionCode.
        QuesitonFileUtil.getInstance().getCourseStatisticInfo(this, questionWareHouseBean.getCourseId(), currentVersion,
                new GetAnsweredInfoListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void getAnswerFinish(String courseStatistic, String errorInfo) {
                        if (courseStatistic != null) {
                            LogUtils.e("courseStatBean*****", courseStatistic);
                            courseStatisticsBean = JSON.parseObject(courseStatistic, QustionCourseStatisticsBean.class);
                            // Same collect-list adjustment as in realGetCourseStatisticInfo.
                            // Unlike that method, setAndroidUpVersion is not called on this bean.
                            if (courseStatisticsBean != null && courseStatisticsBean.getCollectQuestions() != null && courseStatisticsBean.getCollectQuestions().getItems() != null && courseStatisticsBean.getCollectQuestions().getItems().size() > 0) {
                                for (int i = 0; i < courseStatisticsBean.getCollectQuestions().getItems().size(); i++) {
                                    if (testPaperBean != null && testPaperBean.getExamId().equals(((QuestionCollectSummaryBean) courseStatisticsBean.getCollectQuestions().getItems().get(i)).getExamId())) {
                                        List<String> tempList = getRemoveList(((QuestionCollectSummaryBean) courseStatisticsBean.getCollectQuestions().getItems().get(i)).getQuestionIds());
                                        ((QuestionCollectSummaryBean) courseStatisticsBean.getCollectQuestions().getItems().get(i)).setQuestionIds(tempList);
                                        ((QuestionCollectSummaryBean) courseStatisticsBean.getCollectQuestions().getItems().get(i)).setCollectCount(tempList.size());
                                        break;
                                    }
                                }
                            }
                            // Success here sends message 21 instead of 4. The failure branch still
                            // sends message 18.
                            mHandler.sendEmptyMessage(21);
                        } else if (upVersionCode > 0) {
                            Message message = Message.obtain();
                            message.what = 18;
                            message.obj = errorInfo;
                            mHandler.sendMessage(message);
                        } else {
                            mHandler.sendEmptyMessage(21);
                        }
                    }

                    @Override
                    public void onError() {
                        hideLoadingView();
                    }
                }, null, false, currentFileName, questionWareHouseBean.getLearningVersion(), 0, 4);
    }

    /**
     * Returns the field's own list, so any change a caller makes shows up in this activity.
     */
    public List<FinishedAnsweredBean> getFinishedAnswerLst() {
        return finishedAnswerLst;
    }
}
