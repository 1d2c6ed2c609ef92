package com.quamemex.fq.ui.question.activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.getui.gs.sdk.GsManager;
import com.google.gson.Gson;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.CustomNoteListBean;
import com.quamemex.fq.bean.FinishedAnsweredBean;
import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.FinishedTestGroupBean;
import com.quamemex.fq.bean.FinishedTestStatisticsBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QuestionVideoBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.bean.QuestionsByPageBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.bean.UserQuestionsBean;
import com.quamemex.fq.dialog.AnswerSheetDialog;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.ui.question.adapter.QuestionViewPagerSwitchListener;
import com.quamemex.fq.ui.question.util.FileUpDownListener;
import com.quamemex.fq.ui.question.util.QuesitonFileUtil;
import com.quamemex.fq.ui.question.util.QustionScoreCalculatUtil;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.GeTuiEventManager;
import com.quamemex.fq.utils.NetUtils;
import com.quamemex.fq.utils.TkSPUtils;
import com.quamemex.fq.widget.ScrollViewPager;
import com.quamemex.fq.widget.TypefaceTextView;
import com.welvoria.ll.git.base_logic.utils.SPUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PracticeDetailActivity extends BaseActivity implements MyNoteDialog.OnMyNoteClickListener,
        QuestionViewPagerSwitchListener {
    /**
     * 答题完成列表
     */
    List<FinishedTestGroupBean> groups=new ArrayList<>();
    QuestionTestPaperBean testPaperBean;
    QuestionCatalogueBean catalogueBean;
    private QuestionCourseContentBean questionWareHouseBean;
    private FinishedTestDetailBean finishedTestDetailBean;
    int fromIndex;
    /**
     * 历史记录id
     */
    String historyId;
    /**
     * 是否是错题本进入
     */
    boolean isError;
    private List<QuestionsBean> questionsBeanList = new ArrayList<>();
    private List<QuestionsBean> subQuestionsBeanList = new ArrayList<>();
    private int mCurrentItem = 0;
    private int mSubCurrentItem = 0;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.sub_viewpager)
    ScrollViewPager subViewpager;
    private QustionCourseStatisticsBean courseStatisticsBean;//上次未完成项
    private List<FinishedAnsweredBean> finishedAnswerLst = new ArrayList<>();//正确答案列表
    private List<QuestionsBean> answerCacheLst = new ArrayList<>();//答题列表
    private int factCount;

    private boolean isHandPaperClicked = false;
    private AnswerSheetDialog answerSheetDialog;
    @BindView(R.id.note_txt)
    TypefaceTextView noteTxt;
    @BindView(R.id.problem_no_txt)
    TypefaceTextView problemNoTxt;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private List<CustomNoteBean> noteBeanList = new ArrayList<>();
    int questionTotalCount;


    private void handPaper(boolean isDataHandPaper,boolean isCollection) {
        // isuploadData stays false on the local-save path and becomes true only on the submit
        // branch below.
        isuploadData = false;
        //备份上次章的统计数据
        SPUtils.putString("currentCourseStatisticsBean", new Gson().toJson(courseStatisticsBean));
        if (isDataHandPaper) {
            //处理答案
            dealAnswer();
            //如果是收藏或错题进来的重新计算收藏或者错题
            if (isCollection && fromIndex != 0) {
                //如果收藏列表里有未完成的记录就读出来组装成统计数据
                List<FinishedTestStatisticsBean> unCompleteAnswer = new ArrayList<>();
                if (courseStatisticsBean.getUnCompleteAnswer()!= null
                        && courseStatisticsBean.getUnCompleteAnswer().size() > 0) {
                    for (int i = 0; i < courseStatisticsBean.getUnCompleteAnswer().size(); i++) {
                        unCompleteAnswer.add(courseStatisticsBean.getUnCompleteAnswer().get(i));
                    }
                }
                //收藏或错题的统计数据
                QustionCourseStatisticsBean qustionCourseStatisticsBean = new QustionCourseStatisticsBean(questionWareHouseBean.getCourseId(), questionWareHouseBean.getCourseName());
                qustionCourseStatisticsBean.setDeviceType(courseStatisticsBean.getDeviceType());
                qustionCourseStatisticsBean.setAchievement(courseStatisticsBean.getAchievement());
                qustionCourseStatisticsBean.setAndroidUpVersion(courseStatisticsBean.getAndroidUpVersion());
                qustionCourseStatisticsBean.setAnswerTimes(courseStatisticsBean.getAnswerTimes());
                qustionCourseStatisticsBean.setCollectQuestions(courseStatisticsBean.getCollectQuestions());
                qustionCourseStatisticsBean.setCorrectCount(courseStatisticsBean.getCorrectCount());
                qustionCourseStatisticsBean.setCourseId(courseStatisticsBean.getCourseId());
                qustionCourseStatisticsBean.setDeviceType(courseStatisticsBean.getDeviceType());
                qustionCourseStatisticsBean.setCourseName(courseStatisticsBean.getCourseName());
                qustionCourseStatisticsBean.setCourseId(courseStatisticsBean.getCourseId());
                List<FinishedTestStatisticsBean> allDayDataBeanList = new ArrayList<>();
                if (courseStatisticsBean.getHistory()!= null
                        && courseStatisticsBean.getHistory().size() > 0) {
                    for (int i = 0; i < courseStatisticsBean.getHistory().size(); i++) {
                        allDayDataBeanList.add(courseStatisticsBean.getHistory().get(i));
                    }
                }
                qustionCourseStatisticsBean.setHistory(allDayDataBeanList);
                qustionCourseStatisticsBean.setUnCompleteAnswer(unCompleteAnswer);
                qustionCourseStatisticsBean.setCollectQuestions(courseStatisticsBean.getCollectQuestions());
                qustionCourseStatisticsBean.setErrorQuestions(courseStatisticsBean.getErrorQuestions());
                qustionCourseStatisticsBean.setErrorCount(courseStatisticsBean.getErrorCount());
                qustionCourseStatisticsBean.setExamVersionHistory(courseStatisticsBean.getExamVersionHistory());
                QustionCourseStatisticsBean lastAnswe = QustionScoreCalculatUtil.getInstance().
                        getQustionLastAnswer(qustionCourseStatisticsBean, questionWareHouseBean, catalogueBean, finishedTestDetailBean, testPaperBean, isError, historyId);
                TkSPUtils.putString("collectionCourseStatisticsBean", new Gson().toJson(lastAnswe));
            } else {
                /**
                 * 备份本章的统计数据
                 */
                TkSPUtils.putString(questionWareHouseBean.getCourseId() + testPaperBean.getExamId() + "finishedTestDetailBean", new Gson().toJson(finishedTestDetailBean));
            }

        } else {
            //如果交卷，尝试将收藏项备份清空
            TkSPUtils.putString("collectionCourseStatisticsBean", null);
            //可以上传上次的做题记录了
            isuploadData = true;
            GsManager.getInstance().onEvent("做题页面-交卷", null);
            postPaper();
        }

    }


    /**
     * Passed to upLoadVersion when the paper is posted.
     */
    private int upVersionCode;//更新的版本号

    private void postPaper() {//上传做题记录
        // When offline, no loading view is shown and nothing is uploaded.
        if (!NetUtils.isNetworkAvailable()) {
            mHandler.sendEmptyMessage(9);
            return;
        }
        if (isHandPaperClicked) {
            showLoadingViewQuestion("交卷中，请稍后~");
        } else {
            showLoadingViewQuestion(null);
        }
        upLoadVersion(upVersionCode, false);
    }

    private boolean isuploadData = false;
    //本次做题记录的id
    private String histroyIdCreate = String.valueOf(UUID.randomUUID());
    private boolean isLastDown = false;

    /**
     * 组装上传对象并上传
     */
    private void realPostPaper() {

        // This must run before uploadQuestionRecord, because that call reads the histroyIdCreate
        // value that dealAnswer has just replaced.
        dealAnswer();

        QuesitonFileUtil.getInstance().uploadQuestionRecord(PracticeDetailActivity.this, questionWareHouseBean.getCourseId(), catalogueBean,
                testPaperBean, finishedTestDetailBean, new FileUpDownListener() {
            @Override
            public void onstart() {

            }

            @Override
            public void success(int position, String url) {
                finishedTestDetailBean.setHistoryVersion(position);
                finishedTestDetailBean.setHistoryId(histroyIdCreate);
                // Clears the same courseId + examId + "finishedTestDetailBean" key written by
                // handPaper, so a successful upload leaves no local backup behind.
                TkSPUtils.putString(questionWareHouseBean.getCourseId() + testPaperBean.getExamId() + "finishedTestDetailBean", null);
                mHandler.sendEmptyMessage(8);
            }

            @Override
            public void fail(String errcode, String reason) {
                // Only 4001 and 4002 go to message 11. Every other failure code goes to message 9.
                if (errcode.equals("4001") || errcode.equals("4002")) {
                    mHandler.sendEmptyMessage(11);

                } else {
                    mHandler.sendEmptyMessage(9);
                }

            }


        }, 0, histroyIdCreate, questionWareHouseBean.getLearningVersion(), 5);

    }

    //页面总用时
    private long totalTime = 0;

    /**
     * 处理最后的答案，返回结果
     */
    private void dealAnswer() {
        ArrayList<String> errorIds = new ArrayList<>();
        //算分
        QustionScoreCalculatUtil.getInstance().calculateScore(finishedAnswerLst, answerCacheLst, errorIds);
        finishedTestDetailBean = QustionScoreCalculatUtil.getInstance().getFinishedTestDetail(finishedTestDetailBean, testPaperBean, finishedAnswerLst, answerCacheLst, isError);
        finishedTestDetailBean.setConsumeTime(totalTime);
        //时间转换为秒
        finishedTestDetailBean.setSubmitTime(System.currentTimeMillis() / 1000);
        if (problemNoTxt != null) {
            // The shown question number must be plain digits; Integer.parseInt throws on any other
            // text.
            if (!TextUtils.isEmpty(problemNoTxt.getText().toString())) {
                finishedTestDetailBean.setBrowseIndex(Integer.parseInt(problemNoTxt.getText().toString()));
            } else {
                // The pager index is 0-based, so 1 is added to match the displayed numbering.
                finishedTestDetailBean.setBrowseIndex(mCurrentItem + 1);
            }
        }

        // The record id is regenerated on every call and its dashes are stripped, leaving 32 hex
        // characters. realPostPaper reads histroyIdCreate only after this runs, so the id sent
        // with the upload matches the id stored on the bean.
        histroyIdCreate = String.valueOf(UUID.randomUUID());
        histroyIdCreate = histroyIdCreate.replaceAll("-", "");
        finishedTestDetailBean.setHistoryId(histroyIdCreate);
        // Wrong-answer ids are attached only after the submit button has been pressed.
        if (isHandPaperClicked) {
            finishedTestDetailBean.setErrorQuestionIdLst(errorIds);
        }
    }


    /**
     * 显示答题卡
     */
    private void showSheetDialog() {
        // initAnswerDialog runs first so answerSheetDialog is set before setDialogData is called
        // at the end.
        initAnswerDialog();
        if (answerSheetDialog != null) {
            answerSheetDialog.dismiss();
        }
        String questionId;
        // The sub-question id is used only when the bottom bar and the sub pager are both visible
        // and sub-questions are loaded. Otherwise the id comes from the main pager.
        if (rlBottom.getVisibility() == View.VISIBLE && subViewpager.getVisibility() == View.VISIBLE
                && subQuestionsBeanList != null && subQuestionsBeanList.size() > 0) {
            questionId = subQuestionsBeanList.get(subViewpager.getCurrentItem()).getQuestionId();
        } else {
            questionId = questionsBeanList.get(viewPager.getCurrentItem()).getQuestionId();
        }

        answerSheetDialog.setDialogData(groups, answerCacheLst, questionId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The event is logged only if testPaperBean has already been set by the time onCreate
        // runs.
        if (testPaperBean != null) {
            GeTuiEventManager.gsManagerEnentAttribute("进入做题页面", "试题名称", testPaperBean.getExamName());
        }

    }

    private void getVideoById(String videoId) {
        QuestionVideoBean bean = new QuestionVideoBean();
        bean.setVideoId(videoId);
        ARouterUtils.gotoPracticeVideoAnalysisActivity(bean);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back is always consumed here, so the activity is never finished by default. With
            // fromIndex 0 and isLastDown set, the key does nothing at all.
            if (fromIndex == 0 && isLastDown) {
            } else {
                showConfirmDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 保存文本笔记
     */
    @Override
    public void onSureClick(String category, String title, String webUrl, int openState) {
        GsManager.getInstance().onEvent("做题页面-笔记保存", null);
        if (questionsBeanList == null) {
            return;
        }
        QuestionsBean bean = questionsBeanList.get(mCurrentItem);
        Map<String, String> map = new HashMap<>();
        String id = bean.getQuestionId();//题干编号
        // For a question with children, the note is attached to the selected sub-question, not to
        // the parent stem.
        if (bean.getChild() != null && bean.getChild().size() > 0) {
            id = subQuestionsBeanList.get(mSubCurrentItem).getQuestionId();
        }
        map.put("courseId", questionWareHouseBean.getCourseId());
        map.put("courseName", questionWareHouseBean.getCourseName());
        map.put("chapterId", testPaperBean.getExamId());
        map.put("chapterName", testPaperBean.getExamName());
        map.put("coursewareId", id);
        map.put("noteContent", title);
        // factCount holds whatever the last takeFactNum call left there; this method does not
        // recompute it.
        map.put("title", testPaperBean.getExamName() + ".第" + (factCount) + "题");
        map.put("openState", "1");
        // If a note already exists for this courseware id, its id is added to the request, and
        // only the first match is used.
        for (int i = 0; i < noteBeanList.size(); i++) {
            if (noteBeanList.get(i) != null) {
                if (!TextUtils.isEmpty(noteBeanList.get(i).getCoursewareId())) {
                    if (!TextUtils.isEmpty(id) && noteBeanList.get(i).getCoursewareId().equals(id)) {
                        map.put("id", noteBeanList.get(i).getId() + "");
                        break;
                    }
                }
            }
        }
        map.put("type", "2");
        map.put("deviceType", "1");
        map.keySet();
        SingleHttp.getInstance().saveSelfNoteCategory(map, new SingleHttp.OnLoadingListener<CustomNoteBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(CustomNoteBean bean) {
                ToastUtils.show("保存笔记成功");
                if (bean != null) {
                    // Reloads the notes so noteBeanList contains the note just saved.
                    getQuestionNote();
                }
            }

            @Override
            public void onComplete() {
            }
        });

    }


    /**
     * 我要提问
     */
    private void addAskQuestion() {
        if (questionsBeanList == null || questionsBeanList.size() == 0) {
            ToastUtils.show("数据还在加载中，请稍后重试");
            return;
        }
        QuestionsBean questionsBean = questionsBeanList.get(mCurrentItem);
        if (questionsBean.getChild() != null && questionsBean.getChild().size() > 0) {
            questionsBean = subQuestionsBeanList.get(mSubCurrentItem);
        }
        // Computes factCount for the title below before any request is sent.
        takeFactNum(questionsBean.getQuestionId());
        String title = testPaperBean.getExamName() + ".第" + (factCount) + "题";
        String questionId = questionsBean.getQuestionId();

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(1));//当前页
        params.put("size", "100");//页最大值
        params.put("examId", testPaperBean.getExamId());
        params.put("testQuestionId", questionId);
        // Lookup is in two steps. First, asks for this exam and question; if none are found, asks
        // by question id alone. The result picks one of three screens.
        SingleHttp.getInstance().getAskList(params, new SingleHttp.OnLoadingListener<QuestionsByPageBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(QuestionsByPageBean bean) {
                if (bean == null || bean.getResults() == null || bean.getResults().size() == 0 || bean.getResults().get(0).getList() == null || bean.getResults().get(0).getList().size() == 0) {
                    Map<String, String> params = new HashMap<>();
                    params.put("page", "1");//当前页
                    params.put("size", "100");//页最大值
                    params.put("testQuestionId", questionId);
                    SingleHttp.getInstance().getSelectQuestionsByPage(params, new SingleHttp.OnLoadingListener<UserQuestionsBean>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFinish(UserQuestionsBean userQuestionsBean) {
                            if (userQuestionsBean == null || userQuestionsBean.getResults() == null || userQuestionsBean.getResults().size() <= 0) {
                                ARouterUtils.gotoQuetionAskDetailNewActivity(testPaperBean.getExamId(), questionId, title, null);
                            } else {
                                ARouterUtils.gotoChoiceQuestionAskActivity(testPaperBean.getExamId(), questionId, title, true, null);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

                } else {
                    ARouterUtils.gotoQuetionAskDetailActivity(testPaperBean.getExamId(), questionId, title);
                }
            }

            @Override
            public void onComplete() {
            }
        });


    }


    private void getQuestionNote() {
        //根据课程id和考试id获取笔记
        Map<String, String> params1 = new HashMap<>();
        params1.put("courseId", questionWareHouseBean.getCourseId());
        params1.put("chapterId", testPaperBean.getExamId());
        params1.put("type", "2");
        params1.put("page", "1");
        // The page size equals the total number of questions, so one page is expected to cover
        // every note in the chapter.
        params1.put("size", questionTotalCount + "");

        SingleHttp.getInstance().getCourseNoteUser(params1, new SingleHttp.OnLoadingListener<CustomNoteListBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(CustomNoteListBean bean) {
                if (noteTxt != null) {
                    // The note button is re-enabled on any response, even an empty one.
                    noteTxt.setEnabled(true);
                }

                // An empty or null result keeps the previous noteBeanList instead of clearing it.
                if (bean != null && bean.getResults() != null && bean.getResults().size() > 0) {
                    noteBeanList.clear();
                    noteBeanList.addAll(bean.getResults());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sets factCount to the 1-based position of questionId, counting each child question
     * separately. For the list [A, B(b1, b2), C], b2 gives 3 (A=1, b1=2, b2=3). If the id is not
     * found, factCount ends at the total number of questions counted.
     */
    private void takeFactNum(String questionId) {
        //计算本题的编号
        factCount = 0;
        // When fromIndex is not 0, the order comes from the finished detail's groups rather than
        // the loaded pager list.
        if (fromIndex != 0) {
            if (finishedTestDetailBean != null && finishedTestDetailBean.getGroups() != null && finishedTestDetailBean.getGroups().size() > 0) {
                boolean s = false;
                for (int i = 0; i < finishedTestDetailBean.getGroups().size(); i++) {
                    if (finishedTestDetailBean.getGroups().size() > 0) {
                        for (int j = 0; j < finishedTestDetailBean.getGroups().get(i).getQuestions().size(); j++) {
                            if (finishedTestDetailBean.getGroups().get(i).getQuestions().get(j).getQuestionId().equals(questionId)) {
                                factCount++;
                                s = true;
                                break;
                            } else {
                                factCount++;
                            }
                        }

                    }
                    if (s) {
                        break;
                    }
                }
            }
        } else {

            if (testPaperBean != null) {
                if (questionsBeanList != null && questionsBeanList.size() > 0) {
                    boolean s = false;

                    for (int i = 0; i < questionsBeanList.size(); i++) {
                        List<QuestionsBean> child = questionsBeanList.get(i).getChild();
                        if (child != null && child.size() > 0) {
                            for (int j = 0; j < child.size(); j++) {
                                factCount++;
                                if (child.get(j).getQuestionId().equals(questionId)) {
                                    s = true;
                                    break;
                                }
                            }
                            if (s) {
                                break;
                            }
                        } else {
                            factCount++;
                            if (questionsBeanList.get(i).getQuestionId().equals(questionId)) {
                                break;
                            }
                        }
                    }

                }
            }


        }

    }




}
