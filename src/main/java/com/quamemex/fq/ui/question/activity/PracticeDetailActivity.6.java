package com.quamemex.fq.ui.question.activity;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.bean.TestQuestionBean;
import com.quamemex.fq.dialog.GuidePracticeCaseDialog;
import com.quamemex.fq.dialog.GuidePracticeDialog;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.dialog.QuestionConfirmDialog;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.presenter.DoClassSaveTimePresenter;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.ui.question.adapter.QuestionViewPagerSwitchListener;
import com.quamemex.fq.ui.question.bean.QuestionAnnex;
import com.quamemex.fq.ui.question.util.GetAnsweredInfoListener;
import com.quamemex.fq.ui.question.util.QuesitonFileUtil;
import com.quamemex.fq.ui.question.util.QustionScoreCalculatUtil;
import com.quamemex.fq.utils.QuestionWareUtils;
import com.quamemex.fq.widget.TypefaceTextView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 实体类>>题目练习题详情
 */
public class PracticeDetailActivity extends BaseActivity
        implements MyNoteDialog.OnMyNoteClickListener, QuestionViewPagerSwitchListener {
    private String TAG = "PracticeDetailActivity";
    private String checkString;//检查作业时返回的提示信息

    private boolean viewInit, isCollectedFlag;//视图是否已初始化 当前题目是否已被收藏

    QuestionCatalogueBean catalogueBean;//当前的课程目录项(小节树)bean
    QuestionTestPaperBean testPaperBean;//当前课程试卷bean
    private QuestionCourseContentBean questionWareHouseBean;//当前课程bean

    private QustionCourseStatisticsBean courseStatisticsBean;//课程进度统计bean
    private TestQuestionBean testQuestionBean;//试卷原卷信息
    private FinishedTestDetailBean finishedTestDetailBean;//答题记录bean
    int fromIndex;
    String clickedQuestionId;//当前点击的题目id
    String errorTestVersion;//错题集试卷版本
    boolean isError;
    String historyId;
    private Disposable disposable;//定时校验答题状态
    private String histroyIdCreate = String.valueOf(UUID.randomUUID());

    private long totalTime = 0;//答题总用时 s
    private List<QuestionsBean> questionsBeanList = new ArrayList<>();//课件问答父列表

    private List<QuestionsBean> subQuestionsBeanList = new ArrayList<>();//课件问答子列表

    private int mCurrentItem = 0, mSubCurrentItem = 0;//课件问答列表,当前是第几个父item,当前是第几个子item

    private DoClassSaveTimePresenter saveTimePresenter;//保存用户答题所用的时间
    private boolean isHandPaperClicked = false;//是否点击了交卷按钮
    private boolean isCollectChange = false;//收藏操作是否改变
    private GuidePracticeDialog guidePracticeDialog = GuidePracticeDialog.newInstance();
    private GuidePracticeCaseDialog guidePracticeCaseDialog = GuidePracticeCaseDialog.newInstance();
    private boolean isuploadData = false;
    private ArrayList<QuestionAnnex> questionAnnexList = new ArrayList<>();//题目附件列表
    private boolean isLastDown = false;//倒计时是否到最后一秒
    private boolean isFirstFinished1 = true;
    private boolean isFirstFinished2 = true;
    private boolean isFirstFinished3 = true;
    private boolean isFirstCheck = true;
    private boolean isChecking = false;//是否在其它端操作中

    @BindView(R.id.question_list_btn)
    TextView btnScan;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.exam_time_txt)
    TypefaceTextView examTimeTxt;

    /**
     * 收藏当前课件问答中的题目
     */
    private void collect() {
        // Modes 0 and 4-with-isError bypass the other-client check and collect at once. Every
        // other mode is blocked while isChecking is set.
        if (fromIndex == 0 || (fromIndex == 4 && isError)) {
            realCollect();
            return;
        }

        // isChecking is only ever set to true here, by realCheck when the server returns a
        // message. Nothing in this class resets it, so once it is set, collecting stays blocked
        // for the rest of this screen.
        if (isChecking) {
            if (checkString == null) {
                checkString = "您正在其它端操作，请先保存记录退出后再收藏!";
            }

            QuestionConfirmDialog dialog = new QuestionConfirmDialog(this);
            dialog.setCancelable(false);
            dialog.setTitle("温馨提示")
                    .setBtRight("知道了")
                    .setContent(checkString)
                    .setOnConfirmDialogClickListener(() -> {
                        dialog.dismiss();
                    }).show();

            return;
        }

        realCollect();
    }

    /**
     * Toggles first, then reports. The new isCollectedFlag value is what gets sent, so the icon
     * and the upload always agree.
     */
    private void realCollect() {
        isCollectedFlag = !isCollectedFlag;
        setCollectPic();

        // mCurrentItem must index questionsBeanList. When that question has children,
        // mSubCurrentItem must index subQuestionsBeanList, and the child is collected instead of
        // the parent.
        QuestionsBean currentQuestionBean = questionsBeanList.get(mCurrentItem);
        if (currentQuestionBean.getChild() != null && currentQuestionBean.getChild().size() > 0) {//包含子题目
            currentQuestionBean = subQuestionsBeanList.get(mSubCurrentItem);
        }

        // Without a server historyId, the UUID made once per activity instance is used. Every
        // collect in one visit therefore shares that id.
        courseStatisticsBean = QustionScoreCalculatUtil.getInstance().getQustionColloectInfo(courseStatisticsBean, questionWareHouseBean, testQuestionBean,
                currentQuestionBean, isCollectedFlag, catalogueBean, testPaperBean, TextUtils.isEmpty(historyId) ? histroyIdCreate : historyId);
        isCollectChange = true;
        // Uploads the answer state on every toggle, not only when leaving.
        handPaper(true, true);//收藏操作标记改变时就上传答题信息

        mHandler.sendEmptyMessage(7);
    }

    private Timer timer;
    private TimerTask timerTask;

    /**
     * 作业计时
     */
    private void startTimer() {
        // Runs on the Timer's own thread. It only posts message 0, so the UI work happens on the
        // handler's thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        };
        // Starts with no delay and then fires every 1000 ms. The timer must already exist;
        // initData and reInitData create it only when fromIndex is 0 and isError is false, the
        // same condition that guards the only caller. Each call schedules a new task, so a second
        // call would double the tick rate.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 停止计时
     */
    private void stopTimer() {
        if (timerTask != null) {
            try {
                timerTask.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void checkFirstPractice() {
        if (AppUtils.isFirstPractice() && !guidePracticeDialog.isAdded()) {
            guidePracticeDialog.setCancelable(false);
            guidePracticeDialog.show(getSupportFragmentManager(), "");
        }
    }

    public void checkFirstPracticeCase() {
        if (AppUtils.isFirstPracticeCase()) { //判断是不是第一次进入 病例
            if (!guidePracticeCaseDialog.isAdded()) {
                guidePracticeCaseDialog.setCancelable(false);
                guidePracticeCaseDialog.setActionCallBack(new GuidePracticeCaseDialog.OnActionCallBack() {
                    @Override
                    public void onCancelClick() {
                        checkFirstPractice();
                    }

                    @Override
                    public void onConfirmClick() {

                    }
                }).show(getSupportFragmentManager(), "");
            }
        } else {
            checkFirstPractice();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposable != null) {
            disposable.dispose();
        }

        // Each isFirstFinished flag makes sure its event is posted at most once. Event 5 is always
        // posted. Event 9 is posted only if a collect happened in mode 3. Event 16 is posted for
        // modes 0 and 4.
        if (isFirstFinished1) {
            BaseEvent event = new BaseEvent<>(5);
            RxBus.getIntance().post(event);
            isFirstFinished1 = false;
        }

        if (isCollectChange && fromIndex == 3 && isFirstFinished2) {
            BaseEvent event = new BaseEvent<>(9);
            RxBus.getIntance().post(event);
            isFirstFinished2 = false;
        }

        if ((fromIndex == 0 || fromIndex == 4) && isFirstFinished3) {
            BaseEvent event = new BaseEvent<>(16);
            RxBus.getIntance().post(event);
            isFirstFinished3 = false;
        }

        stopTimer();

        try {
            if (saveTimePresenter != null) {
                // After a submit, the stored countdown is cleared. Otherwise totalTime is saved so
                // that the next visit can resume from it.
                if (isHandPaperClicked) {
                    saveTimePresenter.onClearTime();
                } else {
                    saveTimePresenter.onDestory(totalTime);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 加载数据
     */
    private void initData() {

        if (testPaperBean == null) {
            return;
        }

        // isuploadData is true for every mode except 0. It turns the countdown callbacks in
        // getTestPaper into no-ops.
        if (fromIndex == 0) {
            isuploadData = false;
        } else {
            isuploadData = true;
        }

        // The countdown, and the Timer behind it, exist only in mode 0 without isError.
        if (fromIndex != 0 || isError) {//不需要显示计时时间
            ivGif.setVisibility(View.GONE);
            examTimeTxt.setVisibility(View.GONE);
        } else {
            ivGif.setVisibility(View.VISIBLE);
            examTimeTxt.setVisibility(View.VISIBLE);

            timer = new Timer();
        }

        viewInit = true;
        // Must be set before getScan, which reads the course id.
        questionWareHouseBean = QuestionWareUtils.getInstance().getCurrentQuestionCourse();
        showLoadingViewQuestion(null);

        getScan();

        // Mode 5 shows one clicked question. All other modes load notes and course statistics.
        if (fromIndex == 5) {
            Log.i("fzg", "getTestPaper");
            getSingleQuestion();
        } else {
            Log.i("fzg", "getQuestionNote getCourseStatistic");
            getQuestionNote();
            getCourseStatistic();
        }
    }

    /**
     * Same as initData, except that statistics come from getReInitCourseStatistic.
     */
    private void reInitData() {

        if (testPaperBean == null) {
            return;
        }

        if (fromIndex == 0) {
            isuploadData = false;
        } else {
            isuploadData = true;
        }

        if (fromIndex != 0 || isError) {//不需要显示计时时间
            ivGif.setVisibility(View.GONE);
            examTimeTxt.setVisibility(View.GONE);
        } else {
            ivGif.setVisibility(View.VISIBLE);
            examTimeTxt.setVisibility(View.VISIBLE);

            timer = new Timer();
        }

        viewInit = true;
        questionWareHouseBean = QuestionWareUtils.getInstance().getCurrentQuestionCourse();
        showLoadingViewQuestion(null);

        getScan();

        if (fromIndex == 5) {
            Log.i("fzg", "getTestPaper");
            getSingleQuestion();
        } else {
            Log.i("fzg", "getQuestionNote getCourseStatistic");
            getQuestionNote();
            getReInitCourseStatistic();
        }

    }

    private void checkQuestionAnswer() {
        // First check after 10 ms, then every 120000 ms (2 × 60 × 1000). Results arrive on the
        // main thread. The subscription is disposed in onDestroy.
        disposable = Flowable.interval(10, 2 * 60 * 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        realCheckQuestionAnswer(false);
                    }
                });
    }

    public void realCheckQuestionAnswer(boolean isLast) {

        // On exit, modes 0 and 4-with-isError always ask the server first. For example, with
        // fromIndex 2 and isChecking set, the activity finishes without a request. With fromIndex
        // 0 and isChecking set, realCheck(true) still runs.
        if (isLast) {//退出时
            if (!(fromIndex == 1 || fromIndex == 2 || fromIndex == 3 || (fromIndex == 4 && !isError) || fromIndex == 5) || isChecking) {
                if (fromIndex != 0 && !(fromIndex == 4 && isError)) {
                    finish();
                    return;
                }
            }
            realCheck(isLast);
            return;
        }

        realCheck(isLast);
    }

    public void realCheck(boolean isLast) {
        SingleHttp.getInstance().checkUserAnswer(isLast, new SingleHttp.OnLoadingListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String s) {
                // A non-null reply means the record is in use elsewhere. The message is kept for
                // the collect dialog. In that case the activity does not finish, even on exit.
                if (s != null) {
                    checkString = s;
                    isChecking = true;
                } else {
                    if (isLast) {
                        finish();
                        return;
                    }

                    // Statistics are fetched only after the first clean check. Later clean checks
                    // skip this.
                    if (isFirstCheck) {
                        realGetCourseStatisticInfo();
                        isFirstCheck = false;
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取单个题目
     */
    private void getSingleQuestion() {
        SingleHttp.getInstance().getQuestion(clickedQuestionId, new SingleHttp.OnLoadingListener<QuestionsBean>() {
            @Override
            public void onFinish(QuestionsBean bean) {
                if (bean != null) {
                    // The child list is seeded with the first child. The bottom bar is shown only
                    // for questions that have children.
                    questionsBeanList.add(bean);
                    if (bean.getChild() != null && bean.getChild().size() > 0) {
                        subQuestionsBeanList.add(bean.getChild().get(0));
                        if (rlBottom != null) {
                            rlBottom.setVisibility(View.VISIBLE);
                        }
                    } else if (rlBottom != null) {
                        rlBottom.setVisibility(View.GONE);
                    }
                    loadView();
                }
                // hideLoadingView is called from both onFinish and onComplete, so the loading view
                // closes whichever of them fires.
                hideLoadingView();
            }

            @Override
            public void onComplete() {
                hideLoadingView();
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * 查询课程的题目附件,有附件时显示查看入口
     */
    private void getScan() {
        if (questionWareHouseBean != null && !TextUtils.isEmpty(questionWareHouseBean.getCourseId())) {
            SingleHttp.getInstance().queryQuestionTable(questionWareHouseBean.getCourseId(),
                    new SingleHttp.OnLoadingListener<List<QuestionAnnex>>() {
                        @Override
                        public void onFinish(List<QuestionAnnex> list) {
                            // The callback may run when the views are not bound. It then does
                            // nothing.
                            if (imgScan == null) {
                                return;
                            }
                            if (list != null && list.size() > 0) {
                                // The list must be an ArrayList, or this cast throws
                                // ClassCastException.
                                questionAnnexList = (ArrayList<QuestionAnnex>) list;
                                imgScan.setVisibility(View.VISIBLE);
                                btnScan.setVisibility(View.VISIBLE);
                            } else {
                                questionAnnexList.clear();
                                imgScan.setVisibility(View.GONE);
                                btnScan.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onStart() {
                        }
                    });
            return;
        }
        // With no course id, no request is made and the attachment entry is hidden.
        questionAnnexList.clear();
        imgScan.setVisibility(View.GONE);
        btnScan.setVisibility(View.GONE);
    }

    /**
     * 获取试卷原卷信息(不是答题记录)
     */
    private void getTestPaper() {
        QuesitonFileUtil.getInstance().getTestPaperInfo(this,
                questionWareHouseBean.getCourseId(), catalogueBean, testPaperBean, new GetAnsweredInfoListener() {
                    @Override
                    public void getAnswerFinish(String answerInfo, String messageId) {
                        if (!TextUtils.isEmpty(answerInfo)) {
                            LogUtils.e("testCourseTime", answerInfo);
                            try {
                                // If parsing fails, testQuestionBean keeps its earlier value. The
                                // code below then runs only if that value is non-null.
                                testQuestionBean = new Gson().fromJson(answerInfo, TestQuestionBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show("试卷原卷信息解析失败" + e.getMessage());
                            }
                            if (testQuestionBean != null) {
                                mHandler.sendEmptyMessage(1);
                                LogUtils.e("DoClassSaveTimePresenter", testQuestionBean.getExamTime());
                                saveTimePresenter = new DoClassSaveTimePresenter(PracticeDetailActivity.this, testQuestionBean, finishedTestDetailBean);
                                saveTimePresenter.setCallBackListener(new DoClassSaveTimePresenter.onDoClassSaveTimeCallBackListener() {
                                    private boolean isFirstEnter;

                                    @Override
                                    public void onCountTimeStart(String timerCount, long currentTime) {
                                        // Ignored in every mode except 0.
                                        if (isuploadData) {
                                            return;
                                        }
                                        if (isFirstEnter) {
                                            isFirstEnter = false;
                                            totalTime = currentTime;
                                        }
                                        // totalTime counts one second per tick and is what
                                        // onDestroy saves.
                                        totalTime++;
                                        if (examTimeTxt != null) {
                                            examTimeTxt.setText(timerCount);
                                        }

                                        // This is a plain string comparison, so timerCount must
                                        // use the HH:mm:ss form.
                                        if (timerCount.equals("00:00:01") || timerCount.equals("00:00:00")) {
                                            isLastDown = true;
                                        } else {
                                            isLastDown = false;
                                        }
                                    }

                                    @Override
                                    public void onCountTimerFinish() {

                                        if (isuploadData) {
                                            return;
                                        }
                                        // Automatic submit happens only in timed mode.
                                        // isHandPaperClicked makes onDestroy clear the stored time
                                        // instead of saving it.
                                        if (fromIndex == 0 && !isError) {
                                            isHandPaperClicked = true;
                                            handPaper(false, false);
                                        }
                                    }

                                    @Override
                                    public void onReadLocalTimeSuccess(long initTime) {
                                        // totalTime is restored in every mode, but the timer
                                        // starts only in timed mode, where initData created it.
                                        totalTime = initTime;
                                        if (!(fromIndex == 0 && !isError)) {
                                            return;
                                        }
                                        totalTime = initTime;
                                        startTimer();
                                    }
                                });
                                // The local elapsed time is read only in timed mode. That read
                                // triggers onReadLocalTimeSuccess.
                                if (fromIndex == 0 && !isError) {
                                    saveTimePresenter.onTestQuestionBeanLoadSuccess();//可以读取本地的计时时长
                                }
                            }
                        } else {
                            // An empty reply is passed to the handler as message 17, with the
                            // messageId as obj.
                            Message message = Message.obtain();
                            message.what = 17;
                            message.obj = messageId;
                            mHandler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onError() {
                        hideLoadingView();
                    }

                    @Override
                    public void onStart() {
                    }
                }, !TextUtils.isEmpty(errorTestVersion) ? Integer.parseInt(errorTestVersion) : testPaperBean.getVersion(),
                0, 2, true);

    }

    /**
     * 获取答题信息
     */
    private void getAskInfo() {
        // Each call, including each retry below, resets the loop count to 0 first.
        QuesitonFileUtil.getInstance().setErrorAskLoopCount(0);
        QuesitonFileUtil.getInstance().getAskInfo(this, questionWareHouseBean.getCourseId(),
                catalogueBean, testPaperBean, new GetAnsweredInfoListener() {
                    @Override
                    public void getAnswerFinish(String answerInfo, String messageId) {
                        LogUtils.e(TAG, "答题信息");
                        // A literal "error" reply starts a fresh request instead of being parsed.
                        if (!TextUtils.isEmpty(answerInfo) && answerInfo.equals("error")) {
                            getAskInfo();
                            return;
                        }
                        if (!TextUtils.isEmpty(answerInfo)) {
                            LogUtils.e("sendStatClassuploadVersionPath ask ", "答题信息****" + answerInfo);
                            FinishedTestDetailBean testDetailBean = JSON.parseObject(answerInfo, FinishedTestDetailBean.class);
                            finishedTestDetailBean = testDetailBean;
                        }
                        // Only a null reply in mode 0 sends message 19. An empty string "" goes to
                        // message 5, like any other reply.
                        if (fromIndex == 0 && answerInfo == null) {
                            mHandler.sendEmptyMessage(19);
                        } else {
                            mHandler.sendEmptyMessage(5);
                        }
                    }

                    @Override
                    public void onError() {
                        hideLoadingView();
                    }

                    @Override
                    public void onStart() {
                    }
                },
                0, getCurrentAskInfoVersion(),
                questionWareHouseBean.getLearningVersion(), 3);
    }

}
