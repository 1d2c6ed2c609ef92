package com.quamemex.fq.ui.question.activity;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.ExamRecoreVersinBean;
import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCollectSummaryBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionErrorBean;
import com.quamemex.fq.bean.QuestionSummaryBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.bean.TestQuestionBean;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.ui.question.adapter.QuestionViewPagerSwitchListener;
import com.quamemex.fq.ui.question.util.FileUpDownListener;
import com.quamemex.fq.ui.question.util.GetAnsweredInfoListener;
import com.quamemex.fq.ui.question.util.QuesitonFileUtil;
import com.quamemex.fq.ui.question.util.QustionScoreCalculatUtil;
import com.quamemex.fq.utils.NetUtils;
import com.quamemex.fq.utils.QuestionWareUtils;
import com.quamemex.fq.utils.TkSPUtils;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.widget.TypefaceTextView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PracticeDetailActivity extends BaseActivity implements MyNoteDialog.OnMyNoteClickListener, QuestionViewPagerSwitchListener {

    @BindView(R.id.collect_txt)
    TypefaceTextView collectTxt;
    @BindView(R.id.exam_time_txt)
    TypefaceTextView examTimeTxt;
    /**
     * 保存记录
     */
    private QustionCourseStatisticsBean courseStatisticsBean;

    private QuestionCourseContentBean questionWareHouseBean;

    /**
     * 课程问题历史id
     */
    String historyId;
    /**
     * Created once per screen instance. Every exam-version entry and error summary written here
     * carries this same id.
     */
    private String histroyIdCreate = String.valueOf(UUID.randomUUID());

    private int upVersionCode;

    /**
     * 交卷点击标记
     */
    private boolean isHandPaperClicked = false;

    private boolean isCollectedFlag = false;

    private int lastCountDowTextLength = -1;

    private boolean isShare = false;

    QuestionCatalogueBean catalogueBean;

    private TestQuestionBean testQuestionBean;

    QuestionTestPaperBean testPaperBean;

    private FinishedTestDetailBean finishedTestDetailBean;

    /**
     * 是否来自错题
     */
    boolean isError;
    /**
     * 文字大小
     */
    private String textSize = "1";
    /**
     * 自动化解析开关
     */
    private String autoAnalysis = "2";

    private boolean isReclick = false;

    int currentVersion;

    public String getTextSize() {
        return textSize;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public String getAutoAnalysis() {
        return autoAnalysis;
    }

    public void setAutoAnalysis(String autoAnalysis) {
        this.autoAnalysis = autoAnalysis;
    }

    public boolean getIsError() {
        return isError;
    }

    /**
     * Nothing changes while the countdown text length equals lastCountDowTextLength. That starts
     * at -1, so the first call never matches. The cast requires examTimeTxt to sit in a
     * RelativeLayout.
     */
    private void setMargCountDownTextMarginLeft(boolean isAnswerCard) {
        if (examTimeTxt == null) return;
        if (lastCountDowTextLength == examTimeTxt.getText().length()) {
            return;
        }
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) examTimeTxt.getLayoutParams();
        if (isAnswerCard) {
            p.rightMargin = DensityUtil.dip2px(this, 13.0F);
        } else {
            p.rightMargin = DensityUtil.dip2px(this, 2.0F);
        }
        examTimeTxt.setLayoutParams(p);
    }

    /**
     * Order matters: uploadCoureseLater first writes exam history, error history, device type and
     * upVersionCode into courseStatisticsBean, and only then does either upload send that bean.
     */
    private void uploadCourese(boolean isLastAnswer) {
        uploadCoureseLater();
        if (isLastAnswer) {
            uploadLastAnswerLater(upVersionCode);
        } else {
            uploadCourseLater(upVersionCode);
        }
    }

    private void uploadLastAnswerLater(int reportVersion) {
        // With no network, message 9 is sent and nothing is uploaded, and the loading view is
        // never shown.
        if (!NetUtils.isNetworkAvailable()) {
            mHandler.sendEmptyMessage(9);
            return;
        }
        showLoadingView();
        QuesitonFileUtil.getInstance().uploadCourseStatistic(this, questionWareHouseBean.getCourseId(), courseStatisticsBean, new FileUpDownListener() {
            @Override
            public void onstart() {

            }

            @Override
            public void success(int stateCode, String json) {
                // The local copy is keyed per course, chapter file, learning version and upload
                // version. For example, course "c1", file "f", learning version 3 and
                // upVersionCode 5 give "c1_f_learnVersion3recordVersion_5", so each version keeps
                // its own entry.
                TkSPUtils.putString(questionWareHouseBean.getCourseId() + "_"
                        + questionWareHouseBean.getCourseChapterFileName() + "_learnVersion" + questionWareHouseBean.getLearningVersion() + "recordVersion_" + upVersionCode, new Gson().toJson(courseStatisticsBean));


                mHandler.sendEmptyMessage(10);
            }

            @Override
            public void fail(String stateCode, String message) {
                // Server codes "4001" and "4002" go to message 11. Every other failure code goes
                // to message 16.
                if (stateCode.equals("4001") || stateCode.equals("4002")) {
                    mHandler.sendEmptyMessage(11);
                } else {

                    mHandler.sendEmptyMessage(16);
                }
            }
        }, questionWareHouseBean.getLearningVersion(), 6);

    }

    /**
     * Returns 0 when no question bean is loaded.
     */
    public int getPattern() {
        if (testQuestionBean != null) {
            return testQuestionBean.getPattern();
        }
        return 0;
    }

    /**
     * Error-practice sessions do not touch the exam version history. Each exam id keeps at most
     * one entry: a match only gets the new history id, and no duplicate is appended.
     */
    private void uploadCoureseLater() {
        //如果是来自错题则不算作分数
        if (!isError) {
            //存储卷的id
            ExamRecoreVersinBean versinBean = new ExamRecoreVersinBean();
            versinBean.setExamId(testPaperBean.getExamId());
            versinBean.setHistoryId(histroyIdCreate);
            List<ExamRecoreVersinBean> list = courseStatisticsBean.getExamVersionHistory();
            if (list == null) {
                list = new ArrayList<>();
            }
            boolean haveVersion = false;
            for (int i = 0; i < list.size(); i++) {
                ExamRecoreVersinBean exambean = list.get(i);
                if (exambean.getExamId().equals(versinBean.getExamId())) {
                    exambean.setHistoryId(histroyIdCreate);
                    haveVersion = true;
                    break;
                }
            }
            if (!haveVersion) {
                versinBean.setHistoryId(histroyIdCreate);
                list.add(versinBean);
            }
            courseStatisticsBean.setExamVersionHistory(list);
        }
        //记录历史纪录的完成版本
        if (isHandPaperClicked) {
            // The error history version is recorded only after hand-in has been clicked.
            recoreErrorHistoryVersion(upVersionCode + "");
        }

        if (courseStatisticsBean != null) {
            courseStatisticsBean.setDeviceType(2);
            courseStatisticsBean.setAndroidUpVersion(upVersionCode);
        }

        // The current question course is handed to QuestionWareUtils only after a hand-in, in
        // error practice, or on a re-click.
        if (isHandPaperClicked || isError || isReclick) {
            QuestionWareUtils.getInstance().setCurrentQuestionCourse(questionWareHouseBean);
        }
    }

    private void uploadCourseLater(int reportVersion) {
        if (!NetUtils.isNetworkAvailable()) {
            mHandler.sendEmptyMessage(9);
            return;
        }
        showLoadingViewQuestion(null);

        QuesitonFileUtil.getInstance().uploadCourseStatistic(this, questionWareHouseBean.getCourseId(), courseStatisticsBean, new FileUpDownListener() {
            @Override
            public void onstart() {

            }

            @Override
            public void success(int stateCode, String json) {
                TkSPUtils.putString(questionWareHouseBean.getCourseId() + "_"
                        + questionWareHouseBean.getCourseChapterFileName() + "_learnVersion" + questionWareHouseBean.getLearningVersion() + "recordVersion_" + upVersionCode, new Gson().toJson(courseStatisticsBean));

                LogUtils.e("sendStatClass", "success");
                LogUtils.e("courseStatisticsBean", "uploadCourse success");

                mHandler.sendEmptyMessage(10);
            }

            @Override
            public void fail(String stateCode, String message) {
                if (stateCode.equals("4001") || stateCode.equals("4002")) {
                    mHandler.sendEmptyMessage(11);
                } else {
                    mHandler.sendEmptyMessage(16);
                }
            }
        }, questionWareHouseBean.getLearningVersion(), 6);
    }


    /**
     * The error loop count is reset to 0 before fetching the statistics for reprotVersion.
     */
    private void reLoadData(int reprotVersion) {
        getQuestionNote();
        LogUtils.e("reprotVersion staticinfo----->", "" + reprotVersion);
        showLoadingViewQuestion("更新数据，请稍后再次提交~");
        QuesitonFileUtil.getInstance().setErrorLoopCount(0);
        QuesitonFileUtil.getInstance().getCourseStatisticInfo(this, questionWareHouseBean.getCourseId(), reprotVersion, new GetAnsweredInfoListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void getAnswerFinish(String courseStatBean, String analysicBean) {
                if (courseStatBean != null) {
                    LogUtils.e("courseStatBean*****", courseStatBean);
                    try {
                        // On success the server copy replaces courseStatisticsBean, and
                        // upVersionCode becomes the current and record version. If parsing fails
                        // the old bean stays and a toast shows the error.
                        courseStatisticsBean = JSON.parseObject(courseStatBean, QustionCourseStatisticsBean.class);
                        currentVersion = upVersionCode;
                        questionWareHouseBean.setRecordVersion(upVersionCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("课程记录解析失败" + e.getMessage());
                    }
                    // "recordVersion" is stored for any non-null response, even one that failed to
                    // parse. A null response stores nothing, but the loading view is still hidden.
                    TkSPUtils.putInt("recordVersion", reprotVersion);
                }

                hideLoadingView();
            }

            @Override
            public void onError() {
                hideLoadingView();

            }
        }, null, false, TkSPUtils.getString("courseChapterFileName"), questionWareHouseBean.getLearningVersion(), 0, 4);
    }

    /**
     * 记录历史纪录的最后完成版本
     */
    private void recoreErrorHistoryVersion(String version) {
        // The first summary with the current exam id is updated in place. Otherwise a new summary
        // is added.
        int index = -1;
        QuestionErrorBean bean = courseStatisticsBean.getErrorQuestions();
        if (bean != null) {
            List<QuestionSummaryBean> list = bean.getItems();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    QuestionSummaryBean summaryBean = list.get(i);
                    if (summaryBean.getExamId().equals(testPaperBean.getExamId())) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    QuestionSummaryBean summaryBean = list.get(index);
                    summaryBean.setHistoryVersion(version);
                    summaryBean.setHistoryId(histroyIdCreate);
                } else {
                    list.add(getQuestionSummaryBean(version));
                }
            } else {
                list = new ArrayList<>();
                list.add(getQuestionSummaryBean(version));
            }
        } else {
            bean = new QuestionErrorBean();
            List<QuestionSummaryBean> list = new ArrayList<>();
            list.add(getQuestionSummaryBean(version));
            courseStatisticsBean.setErrorQuestions(bean);
        }

    }

    private QuestionSummaryBean getQuestionSummaryBean(String version) {
        QuestionSummaryBean summaryBean = new QuestionSummaryBean();
        summaryBean.setHistoryVersion(version);
        summaryBean.setExamId(testPaperBean.getExamId());
        summaryBean.setHistoryId(histroyIdCreate);
        return summaryBean;
    }

    /**
     * Shared sessions skip recalculation and upload the bean as it is. A null result from the
     * score calculation sends message 9 and stops the upload.
     */
    private void uploadCourse() {
        if (!isShare) {
            courseStatisticsBean = QustionScoreCalculatUtil.getInstance().
                    getCourseStatistics(courseStatisticsBean, questionWareHouseBean, catalogueBean, testQuestionBean, finishedTestDetailBean, testPaperBean, true, histroyIdCreate, isError, historyId);
            if (courseStatisticsBean == null) {
                mHandler.sendEmptyMessage(9);
                return;
            }
        }

        uploadCourese(false);
    }

    private void uploadLastAnswer() {
        if (!isShare) {
            courseStatisticsBean =
                    QustionScoreCalculatUtil.getInstance().
                            getQustionLastAnswer(courseStatisticsBean, questionWareHouseBean, catalogueBean, finishedTestDetailBean, testPaperBean, isError, historyId);
        }

        uploadCourese(true);
    }

    /**
     * 判断是否收藏
     */
    private void isCollected(String questionId) {
        // Reset first so that a true left over from the previous question cannot carry over.
        isCollectedFlag = false;
        if (courseStatisticsBean == null || courseStatisticsBean.getCollectQuestions() == null || courseStatisticsBean.getCollectQuestions().getItems() == null || courseStatisticsBean.getCollectQuestions().getItems().size() == 0) {
            isCollectedFlag = false;
        } else {
            List<QuestionCollectSummaryBean> itemList = courseStatisticsBean.getCollectQuestions().getItems();
            for (int i = 0; i < itemList.size(); i++) {
                QuestionCollectSummaryBean collectSummaryBean = itemList.get(i);
                // Only the first collect summary with this exam id is checked. The loop stops
                // there whether or not the question id is found.
                if (testPaperBean.getExamId().equals(collectSummaryBean.getExamId())) {
                    if (collectSummaryBean.getQuestionIds().contains(questionId)) {
                        isCollectedFlag = true;
                    }
                    break;
                }
            }
        }
        setCollectPic();
    }

    private void setCollectPic() {
        Drawable drawable;
        if (isCollectedFlag) {
            drawable = getResources().getDrawable(R.drawable.question_collect_check);
        } else {
            drawable = getResources().getDrawable(R.drawable.question_collect_uncheck);
        }
        // setCompoundDrawables draws with the bounds already set on the drawable, so they must be
        // set here. Without them the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        collectTxt.setCompoundDrawables(null, drawable, null, null);
    }


    /**
     * Pads to two digits: 0 gives "00", 7 gives "07" and 12 gives "12". Negative values are
     * appended unchanged, so -3 gives "-3".
     */
    private void processTime(StringBuilder textContent, long time) {
        if (time == 0) {
            textContent.append("00");
        } else if (time < 10 && time > 0) {
            textContent.append("0" + time);
        } else {
            textContent.append(time);
        }
    }
}
