package com.quamemex.fq.ui.question.activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.FinishedTestStatisticsBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.bean.TestQuestionBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.dialog.QuestionConfirmDialog;
import com.quamemex.fq.ui.question.adapter.QuestionViewPagerSwitchListener;
import com.quamemex.fq.ui.question.util.QustionScoreCalculatUtil;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.TkSPUtils;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.widget.ScrollViewPager;
import com.quamemex.fq.widget.TypefaceTextView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.SPUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

public class PracticeDetailActivity extends BaseActivity implements MyNoteDialog.OnMyNoteClickListener, QuestionViewPagerSwitchListener {
    @BindView(R.id.sub_viewpager)
    ScrollViewPager subViewpager;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.exam_time_txt)
    TypefaceTextView examTimeTxt;
    @BindView(R.id.sheet_txt)
    TypefaceTextView sheetTxt;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    boolean isError;          // 是否是错题回顾
    int fromIndex;  // 哪个模式进入的该界面
    QuestionTestPaperBean testPaperBean; // 试题原卷
    String historyId;
    String errorTestVersion;   // 错题回顾版本
    QuestionCatalogueBean catalogueBean;             // 课程节点
    private QuestionCourseContentBean questionWareHouseBean;  // 课程题库
    private int label;

    /**
     * Used as the history id whenever historyId is empty, and passed on to the answer report.
     */
    private String histroyIdCreate = String.valueOf(UUID.randomUUID());
    private long totalTime = 0; // 做试卷时间
    private List<QuestionsBean> questionsBeanList = new ArrayList<>();      //题目 【父布局】
    private List<QuestionsBean> subQuestionsBeanList = new ArrayList<>();      //题目 【子布局】

    private int mCurrentItem = 0;
    private int mSubCurrentItem = 0;

    private ConfirmDialog confirmDialog;
    /**
     * Passed to the answer report as an ArrayList.
     */
    private List<QuestionsBean> answerCacheLst = new ArrayList<>(); //缓存让用户上传的数据
    private TestQuestionBean testQuestionBean;
    private QustionCourseStatisticsBean courseStatisticsBean;
    private boolean isHandPaperClicked = false;
    private boolean isCollectedFlag = false;
    private boolean isuploadData = false;
    private boolean viewInit;//界面初始化完成

    private int upVersionCode;  // 课程版本号
    private boolean isCollectChange = false;
    private boolean isShare = false;
    /**
     * "1" turns on automatic move to the next question.
     */
    private String autoNext = "1";     // 1开启
    /**
     * "2" means analysis is off; auto-advance in pattern 0 requires it.
     */
    private String autoAnalysis = "2"; // 2 关闭
    private FinishedTestDetailBean finishedTestDetailBean;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:  //计时
                    // Ticks are ignored once upload has started and until the views are
                    // initialised, so neither period adds time.
                    if (isuploadData) return;
                    //如果界面没有初始化完成不走计时
                    if (!viewInit) return;
                    // Each tick counts as one second, since the value is multiplied by 1000 as
                    // milliseconds below.
                    totalTime++;
                    // From 3600 onward the time shows as HH:mm:ss, e.g. 3725 gives 01:02:05. Below
                    // that it shows minute:second, e.g. 125 gives minute 2 and second 5.
                    if (totalTime >= 60 * 60) {
                        SimpleDateFormat hh = new SimpleDateFormat("HH:mm:ss");
                        // GMT keeps the device offset out of an elapsed time formatted as a Date.
                        // HH wraps after a day: 86400 shows 00:00:00.
                        hh.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                        Date date = new Date();
                        date.setTime(totalTime * 1000);
                        String result = hh.format(date);
                        if (examTimeTxt != null) {
                            examTimeTxt.setText(result);
                        }
                        // The margin depends on which format is shown, so it is set on every tick.
                        setMargCountDownTextMarginLeft(false);
                    } else {
                        long minute = totalTime / 60;
                        long second = totalTime % 60;
                        StringBuilder timeStamp = new StringBuilder();
                        processTime(timeStamp, minute);
                        timeStamp.append(":");
                        processTime(timeStamp, second);
                        if (examTimeTxt != null) {
                            examTimeTxt.setText(timeStamp);
                        }
                        setMargCountDownTextMarginLeft(true);
                    }
                    break;
                case 1:
                    loadData();
                    break;
                case 2:
                    //到最后一页的时候自动弹出答题卡
                    try {
                        // "Not on the last parent page." A null adapter throws here, and the catch
                        // shows the message as a toast.
                        if (!(mCurrentItem >= (viewPager.getAdapter().getCount() - 1))) {
                            // When no answer is left, the answer sheet opens only in mode 0 or in
                            // mode 4 error review.
                            if (!isNoFinishAnwser()) {
                                if (0 == fromIndex || (4 == fromIndex && isError)) {
                                    sheetTxt.performClick();
                                }
                            } else if (autoNext.equals("1") && ((0 == getPattern() && autoAnalysis.equals("2")) || 1 == getPattern())) {
                                mCurrentItem += 1;
                                viewPager.setCurrentItem(mCurrentItem);
                                //第一个子题时单独设置高度
                                if (mSubCurrentItem == 0) {
                                    int extraHeight = DensityUtil.dip2px(getApplicationContext(), 25);
                                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                                    params.height = rlBottom.getHeight() - extraHeight;
                                    viewPager.setLayoutParams(params);
                                } else {
                                    setViewPagerHeight();
                                }
                                setTopData();
                            }
                        } else {
                            if (0 == fromIndex || (4 == fromIndex && isError)) {
                                sheetTxt.performClick();
                            }
                        }
                    } catch (Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                    break;
                case 3://子题点击下一题之后判断
                    try {
                        // Within a parent page, the sub pager advances only while the next sub
                        // question has the same label and the bottom bar is visible. Otherwise the
                        // parent-page logic below runs, which is the same as message 2.
                        if (subViewpager.getAdapter() != null && mSubCurrentItem < subViewpager.getAdapter().getCount() - 1 && (subQuestionsBeanList.get(mSubCurrentItem + 1).label == subQuestionsBeanList.get(mSubCurrentItem).label) && rlBottom.getVisibility() == View.VISIBLE) {
                            if (autoNext.equals("1") && ((0 == getPattern() && autoAnalysis.equals("2")) || 1 == getPattern())) {
                                mSubCurrentItem += 1;
                                subViewpager.setCurrentItem(mSubCurrentItem);
                            }
                        } else {
                            if (!(mCurrentItem >= (viewPager.getAdapter().getCount() - 1))) {
                                if (!isNoFinishAnwser()) {
                                    if (0 == fromIndex || (4 == fromIndex && isError)) {
                                        sheetTxt.performClick();
                                    }
                                } else if (autoNext.equals("1") && ((0 == getPattern() && autoAnalysis.equals("2")) || 1 == getPattern())) {
                                    mCurrentItem += 1;
                                    viewPager.setCurrentItem(mCurrentItem);
                                    //第一个子题时单独设置高度
                                    if (mSubCurrentItem == 0) {
                                        int extraHeight = DensityUtil.dip2px(getApplicationContext(), 25);
                                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
                                        layoutParams.height = rlBottom.getHeight() - extraHeight;
                                        viewPager.setLayoutParams(layoutParams);
                                    } else {
                                        setViewPagerHeight();
                                    }
                                    setTopData();
                                }
                            } else {
                                if (0 == fromIndex || (4 == fromIndex && isError)) {
                                    sheetTxt.performClick();
                                }
                            }
                        }
                    } catch (Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                    break;
                case 4: // 检查测试卷
                    try {
                        // Error review in mode 4 skips the draft check and loads the paper
                        // directly.
                        if (4 == fromIndex && isError) {
                            mHandler.sendEmptyMessage(5);
                            return;
                        }
                        // 1、有没有做过这个试卷服务器
                        boolean isLast = false;
                        // isLast is set only when the server's unfinished list has this exam in
                        // the matching mode: normal practice needs trainingMode other than 2,
                        // error review needs exactly 2. The first match wins.
                        if (courseStatisticsBean != null && courseStatisticsBean.getUnCompleteAnswer() != null && courseStatisticsBean.getUnCompleteAnswer().size() > 0) {
                            for (FinishedTestStatisticsBean bean : courseStatisticsBean.getUnCompleteAnswer()) {
                                if (!TextUtils.isEmpty(bean.getExamId())) {
                                    if (bean.getExamId().equals(testPaperBean.getExamId())) {
                                        if (!isError) {
                                            if (bean.getTrainingMode() != 2) {
                                                isLast = true;
                                                break;
                                            }
                                        } else if (bean.getTrainingMode() == 2) {
                                            isLast = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // The local draft key is courseId + examId + "finishedTestDetailBean".
                        // Writing null to the same key discards the draft. A stored draft only
                        // counts when fromIndex is 0.
                        String finishedTestDetailBean = TkSPUtils.getString(questionWareHouseBean.getCourseId() + testPaperBean.getExamId() + "finishedTestDetailBean");
                        boolean localIsLast = (!TextUtils.isEmpty(finishedTestDetailBean)) && (0 == fromIndex);
                        LogUtils.e("onpased***", testPaperBean.getExamId());
                        // 2、有没有做过本地
                        if (0 == fromIndex && !isLast && !localIsLast) {
                            LogUtils.e("onpased*****", "isNewTestPapar   true");
                            TkSPUtils.putString(questionWareHouseBean.getCourseId() + testPaperBean.getExamId() + "finishedTestDetailBean", null);
                            getTestPaper();
                            return;
                        }

                        // 3、本地和服务器都有数据
                        if (localIsLast && isLast) {
                            // One dialog instance is shared by both conflict branches. It cannot
                            // be cancelled, so the user must pick, and each branch replaces its
                            // text and listener.
                            if (null == confirmDialog) {
                                confirmDialog = new ConfirmDialog(PracticeDetailActivity.this);
                                confirmDialog.setCancelable(false);
                            }
                            confirmDialog.setContent("应用检测到多份暂存做题记录，请选择").
                                    setBtLeft("使用线上暂存记录").
                                    setBtRight("使用本地暂存记录").
                                    setTitle("记录冲突")
                                    .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            LogUtils.e("sendStatClassuploadVersionPath ask ", "答题信息****" + finishedTestDetailBean);
                                            // The captured string is the local variable, which
                                            // shadows the field. The parsed bean is stored in the
                                            // field so that loading the paper can resume from it.
                                            FinishedTestDetailBean bean = JSON.parseObject(finishedTestDetailBean, FinishedTestDetailBean.class);
                                            PracticeDetailActivity.this.finishedTestDetailBean = bean;
                                            mHandler.sendEmptyMessage(5);
                                            confirmDialog.dismiss();
                                        }

                                        @Override
                                        public void onCancelClick() {
                                            TkSPUtils.putString(questionWareHouseBean.getCourseId() + testPaperBean.getExamId() + "finishedTestDetailBean", null);
                                            getAskInfo();
                                            confirmDialog.dismiss();
                                        }
                                    });
                            confirmDialog.show();
                        } else if (localIsLast && !isLast) {  // 4、本地有 服务器没有暂存数据
                            if (null == confirmDialog) {
                                confirmDialog = new ConfirmDialog(PracticeDetailActivity.this);
                                confirmDialog.setCancelable(false);
                            }
                            confirmDialog.setContent("应用检测到您有异常退出的答题记录，是否继续作答").
                                    setBtLeft("重新作答").
                                    setBtRight("继续作答").
                                    setTitle("暂存记录")
                                    .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            LogUtils.e("sendStatClassuploadVersionPath ask ", "答题信息****" + finishedTestDetailBean);
                                            FinishedTestDetailBean bean = JSON.parseObject(finishedTestDetailBean, FinishedTestDetailBean.class);
                                            PracticeDetailActivity.this.finishedTestDetailBean = bean;
                                            mHandler.sendEmptyMessage(5);
                                            confirmDialog.dismiss();
                                        }

                                        @Override
                                        public void onCancelClick() {
                                            TkSPUtils.putString(questionWareHouseBean.getCourseId() + testPaperBean.getExamId() + "finishedTestDetailBean", null);
                                            getTestPaper();
                                            confirmDialog.dismiss();
                                        }
                                    });
                            confirmDialog.show();
                        } else {
                            TkSPUtils.putString(questionWareHouseBean.getCourseId() + testPaperBean.getExamId() + "finishedTestDetailBean", null);
                            getAskInfo();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    getTestPaper();
                    break;
                case 6: //收藏失败
                    if (null != courseStatisticsBean) {
                        courseStatisticsBean.setDeviceType(2);
                        courseStatisticsBean.setAndroidUpVersion(upVersionCode);
                    }
                    if (isCollectedFlag) {
                        ToastUtils.show("收藏失败:" + msg.obj.toString());
                    } else {
                        ToastUtils.show("取消收藏失败:" + msg.obj.toString());
                    }
                    // At this point the flag still holds the state the user tried to set, which is
                    // why the toast above reads it before the flip. Reverting it before
                    // collectSetError keeps the statistics in line with the unchanged collect
                    // state.
                    isCollectedFlag = !isCollectedFlag;
                    // For a parent question with children, the collect state belongs to the
                    // current sub question.
                    QuestionsBean cacheQuestionBean = questionsBeanList.get(mCurrentItem);
                    if (null != cacheQuestionBean.getChild() && cacheQuestionBean.getChild().size() > 0) {
                        cacheQuestionBean = subQuestionsBeanList.get(mSubCurrentItem);
                    }
                    courseStatisticsBean = QustionScoreCalculatUtil.getInstance().collectSetError(courseStatisticsBean,
                            testQuestionBean, cacheQuestionBean, isCollectedFlag,
                            catalogueBean,
                            testPaperBean, TextUtils.isEmpty(historyId) ? histroyIdCreate : historyId);
                    setCollectPic();
                    break;
                case 7: // 收藏成功toast
                    if (isCollectedFlag) {
                        ToastUtils.show("收藏成功");
                    } else {
                        ToastUtils.show("取消收藏成功");
                    }

                    break;
                case 8: // 离开当前页面保存
                    // Leaving after a hand-in uploads the course; otherwise the latest answers are
                    // saved.
                    if (isHandPaperClicked) {
                        uploadCourse();
                    } else {
                        uploadLastAnswer();
                    }
                    break;
                case 9:  //提交答题信息失败，弹出失败对话框
                    hideLoadingView();
                    QuestionConfirmDialog confirmDialog = new QuestionConfirmDialog(PracticeDetailActivity.this);
                    confirmDialog.setCancelable(false);
                    // The collect-update dialog appears only when collect data changed and the
                    // mode is neither 0 nor 4, or is 4 outside error review. Otherwise the
                    // paper-submit dialog is used.
                    if (((0 != fromIndex && 4 != fromIndex) || (4 == fromIndex && !isError)) && isCollectChange) {
                        confirmDialog.setTitle("网络异常").
                                setBtRight("马上重试").
                                setBtLeft("放弃本次修改").
                                setContent("本次收藏数据更新失败")
                                .setOnConfirmDialogClickListener(new QuestionConfirmDialog.OnTwoButtonClickListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        showLoadingViewQuestion("正在上传收藏数据");
                                        upLoadVersion(upVersionCode, true);
                                    }

                                    @Override
                                    public void onCancelClick() {
                                        finish();
                                    }
                                }).show();
                    } else {
                        confirmDialog.setTitle("网络异常").
                                setBtRight("马上重试").
                                setBtLeft("暂存本地").
                                setContent("提交试题失败，建议您重新上传!")
                                .setOnConfirmDialogClickListener(new QuestionConfirmDialog.OnTwoButtonClickListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        postPaper();
                                    }

                                    @Override
                                    public void onCancelClick() {
                                        // These drafts are keyed by examId alone, unlike the
                                        // course-scoped key used when the page opens.
                                        TkSPUtils.putString(testPaperBean.getExamId() + "paperBean", new Gson().toJson(finishedTestDetailBean));
                                        TkSPUtils.putBoolean(testPaperBean.getExamId() + "isHandPaperClicked", isHandPaperClicked);
                                        TkSPUtils.putString(testPaperBean.getExamId() + "courseStatisticsBean", new Gson().toJson(courseStatisticsBean));
                                        TkSPUtils.putString(testPaperBean.getExamId() + "testPapaer", new Gson().toJson(testPaperBean));
                                        finish();
                                    }
                                }).show();
                    }

                    break;
                case 10: // 提交试题信息成功
                    //提交是因为提交按钮点击的
                    if (isHandPaperClicked) {
                        getReport();
                    } else {
                        ToastUtils.show("保存记录成功");
                        hideLoadingView();
                        //统计数据已经提交成功，现在更新  courseSattisticsBean
                        realCheckQuestionAnswer(true);
                    }

                    break;
                case 11:  //服务器报4001时，重新加载版本
                    hideLoadingView();
                    ToastUtils.show("上传失败 错误码:4001,错误信息：文件已存在");
                    // Error 4001 reloads data for the current course version.
                    reLoadData(upVersionCode);


                    break;
                case 12: // 加载答题报告失败
                    hideLoadingView();
                    ToastUtils.show("加载答题报告失败");
                    //统计数据已经提交成功，现在更新  courseStatisticsBean
                    realCheckQuestionAnswer(true);

                    break;
                case 13: // 获取答题报告成功
                    if (null != msg.obj) {
                        // msg.obj holds report JSON. The report falls back to the paper version
                        // when errorTestVersion is empty.
                        FinishedTestDetailBean bean = JSON.parseObject(msg.obj.toString(), FinishedTestDetailBean.class);
                        hideLoadingView();
                        //进入答题报告页面
                        ARouterUtils.gotoAnswerReportActivity(catalogueBean, testPaperBean, questionWareHouseBean,
                                bean, upVersionCode + "", histroyIdCreate
                                , (ArrayList) answerCacheLst, TextUtils.isEmpty(errorTestVersion) ? (testPaperBean.getVersion() + "") : errorTestVersion);
                        //统计数据已经提交成功，现在更新  courseSattisticsBean
                        realCheckQuestionAnswer(true);

                    }
                    break;
                case 15: // 保存改动失败
                    hideLoadingView();
                    ToastUtils.show("保存改动失败:" + msg.obj.toString());
                    realCheckQuestionAnswer(true);

                    break;
                case 16: // 提交课程失败
                    hideLoadingView();
                    QuestionConfirmDialog confirmDialog2 = new QuestionConfirmDialog(PracticeDetailActivity.this);
                    confirmDialog2.setTitle("网络异常").
                            setBtRight("马上重试").
                            setBtLeft("暂存本地").
                            setContent("提交课程记录失败，建议您重新上传!")
                            .setOnConfirmDialogClickListener(new QuestionConfirmDialog.OnTwoButtonClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    // When not shared, the retry uses the later-upload call that
                                    // matches how the save began. When shared, uploadCourese
                                    // receives the inverse of the hand-in flag.
                                    if (!isShare) {
                                        showLoadingViewQuestion("");
                                        //提交是因为提交按钮点击的
                                        if (isHandPaperClicked) {
                                            uploadCourseLater(upVersionCode);
                                        } else {
                                            uploadLastAnswerLater(upVersionCode);
                                        }
                                    } else {
                                        uploadCourese(!isHandPaperClicked);
                                    }
                                }

                                @Override
                                public void onCancelClick() {
                                    TkSPUtils.putString(testPaperBean.getExamId() + "paperBean", new Gson().toJson(finishedTestDetailBean));
                                    TkSPUtils.putBoolean(testPaperBean.getExamId() + "isHandPaperClicked", isHandPaperClicked);
                                    // This path writes "courseStatisticsBean2" while message 9
                                    // writes "courseStatisticsBean", so the two failures keep
                                    // separate statistics.
                                    TkSPUtils.putString(testPaperBean.getExamId() + "courseStatisticsBean2", new Gson().toJson(courseStatisticsBean));
                                    TkSPUtils.putString(testPaperBean.getExamId() + "testPapaer", new Gson().toJson(testPaperBean));
                                    finish();
                                }
                            }).show();

                    break;
                case 17:// 获取试题原卷失败
                    if (null != msg && null != msg.obj) {
                        QuestionConfirmDialog confirmDialog3 = new QuestionConfirmDialog(PracticeDetailActivity.this);
                        confirmDialog3.setCancelable(false);

                        // An exact match on this server text, or an empty text, shows the generic
                        // message; any other text is shown as it is. Without msg.obj no dialog
                        // appears, but loading is still hidden.
                        if (msg.obj.toString().equals("用户信息丢失，请稍后重试")) {
                            confirmDialog3.setTitle("温馨提示").
                                    setBtRight("点击退出").
                                    setContent("试题原卷获取失败，请退出重试").
                                    setOnConfirmDialogClickListener(() -> {
                                        confirmDialog3.dismiss();
                                        finish();
                                    }).show();
                        } else {
                            if (!TextUtils.isEmpty(msg.obj.toString())) {
                                confirmDialog3.setTitle("温馨提示").
                                        setBtRight("点击退出").setContent(msg.obj.toString()).
                                        setOnConfirmDialogClickListener(() -> {
                                            confirmDialog3.dismiss();
                                            finish();
                                        }).show();
                            } else {
                                confirmDialog3.setTitle("温馨提示").
                                        setBtRight("点击退出").setContent("试题原卷获取失败，请退出重试").
                                        setOnConfirmDialogClickListener(() -> {
                                            confirmDialog3.dismiss();
                                            finish();
                                        }).show();
                            }
                        }
                    }
                    hideLoadingView();

                    break;
                case 18:// 获取课程记录失败
                    // Unlike message 17, this dialog is left cancellable.
                    QuestionConfirmDialog confirmDialog4 = new QuestionConfirmDialog(PracticeDetailActivity.this);
                    if (null != msg && null != msg.obj) {
                        if (msg.obj.toString().equals("用户信息丢失，请稍后重试")) {
                            confirmDialog4.setTitle("温馨提示").
                                    setBtRight("点击退出").
                                    setContent("课程记录获取失败，请退出重试").
                                    setOnConfirmDialogClickListener(() -> {
                                        confirmDialog4.dismiss();
                                        finish();
                                    }).show();
                        } else {
                            if (!TextUtils.isEmpty(msg.obj.toString())) {
                                confirmDialog4.setTitle("温馨提示").
                                        setBtRight("点击退出").setContent(msg.obj.toString()).
                                        setOnConfirmDialogClickListener(() -> {
                                            confirmDialog4.dismiss();
                                            finish();
                                        }).show();
                            } else {
                                confirmDialog4.setTitle("温馨提示").
                                        setBtRight("点击退出").setContent("课程记录获取失败，请退出重试").
                                        setOnConfirmDialogClickListener(() -> {
                                            confirmDialog4.dismiss();
                                            finish();
                                        }).show();
                            }
                        }
                    }
                    hideLoadingView();

                    break;
                case 19:// 未获取到之前的暂存记录，提示是否继续答题
                    QuestionConfirmDialog confirmDialog5 = new QuestionConfirmDialog(PracticeDetailActivity.this);
                    confirmDialog5.setCancelable(false);
                    confirmDialog5.setTitle("温馨提示").
                            setBtRight("继续答题").
                            setBtLeft("退出重试").
                            setContent("由于网络故障，未获取到您之前的暂存记录。退出重试：请检查您网络是否正常。" +
                                    "继续答题：会覆盖之前的暂存记录。")
                            .setOnConfirmDialogClickListener(new QuestionConfirmDialog.OnTwoButtonClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    // Per the dialog text, going on overwrites the earlier draft
                                    // once the paper is loaded via message 5.
                                    mHandler.sendEmptyMessage(5);
                                }

                                @Override
                                public void onCancelClick() {
                                    finish();
                                }
                            }).show();
                    break;
                case 20://已经在错误状态下再次登陆不需要重新上传
                    // Statistics saved under "currentCourseStatisticsBean" replace the in-memory
                    // copy. Without them, a refetch happens only when none is held.
                    if (SPUtils.getString("currentCourseStatisticsBean") != null) {
                        courseStatisticsBean = null;
                        courseStatisticsBean = JSON.parseObject(SPUtils.getString("currentCourseStatisticsBean"), QustionCourseStatisticsBean.class);
                        ToastUtils.show("重新登录成功，请继续您之前的操作");
                    } else {
                        if (courseStatisticsBean == null) {
                            getReLoadCourseStatistic();
                        } else {
                            ToastUtils.show("重新登录成功，请继续您之前的操作");
                        }
                    }
                    break;
                case 21://token更新异常重新加载
                    hideLoadingView();
                    ToastUtils.show("重新登录成功，请继续您之前的操作");
                    break;
                case 22: // 获取课程版本号失败
                    hideLoadingView();
                    ToastUtils.show("获取课程版本号失败");

                    break;
                case 23: // 检查做题信息
                    // Messages 23 to 26 only route to their methods, so that work runs on the
                    // handler's thread.
                    checkQuestionAnswer();
                    break;
                case 24: // 收藏课程
                    uploadCollectCourse();
                    break;
                case 25: // 交卷数据
                    realPostPaper();
                    break;
                case 26: // 获取统计数据
                    realGetCourseStatisticInfo();
                    break;
            }
        }
    };
}
