/*
 * Runs the question-practice screen. It loads a test paper and the user's course statistics, shows
 * top-level questions in one ViewPager, and keeps the child questions in a second pager in step
 * with it. Answers are recorded locally and then uploaded. Loading is a chain of callbacks and
 * mHandler messages: initData asks for the course record version, message 23 starts a periodic
 * server check whose first clear reply fetches statistics, message 4 decides whether to resume a
 * saved record, message 5 fetches the paper, and message 1 runs loadData, which fills the shared
 * question, answer and id lists before loadView and setTopData draw them. fromIndex picks what is
 * shown (0 full practice with a timer, 1 and 4 error questions, 3 collected questions, 5 one
 * clicked question), and isError refines modes 2 and 4. Submitting goes handPaper, postPaper,
 * upLoadVersion, message 25, realPostPaper, message 8, then uploadCourse or uploadLastAnswer,
 * ending in message 10, 11 or 16.
 */
package com.quamemex.fq.ui.question.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.FinishedAnsweredBean;
import com.quamemex.fq.bean.FinishedTestDetailBean;
import com.quamemex.fq.bean.FinishedTestGroupBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.bean.TestQuestionBean;
import com.quamemex.fq.dialog.AnswerSheetDialog;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.GuidePracticeCaseDialog;
import com.quamemex.fq.dialog.GuidePracticeDialog;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.presenter.DoClassSaveTimePresenter;
import com.quamemex.fq.presenter.DoCourseDoubleClickPreser;
import com.quamemex.fq.ui.question.adapter.QuestionRecyclePagerAdapter;
import com.quamemex.fq.ui.question.adapter.QuestionViewPagerSwitchListener;
import com.quamemex.fq.ui.question.bean.QuestionAnnex;
import com.quamemex.fq.ui.question.fragment.PracticeDetailFragment;
import com.quamemex.fq.widget.ScrollViewPager;
import com.quamemex.fq.widget.TypefaceTextView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.quamemex.fq.bean.FinishedTestStatisticsBean;
import com.quamemex.fq.dialog.QuestionConfirmDialog;
import com.quamemex.fq.ui.question.util.QustionScoreCalculatUtil;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.TkSPUtils;
import com.quamemex.fq.video.utils.DensityUtil;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.SPUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import android.graphics.drawable.Drawable;
import com.quamemex.fq.bean.ExamRecoreVersinBean;
import com.quamemex.fq.bean.QuestionCollectSummaryBean;
import com.quamemex.fq.bean.QuestionErrorBean;
import com.quamemex.fq.bean.QuestionSummaryBean;
import com.quamemex.fq.ui.question.util.FileUpDownListener;
import com.quamemex.fq.ui.question.util.GetAnsweredInfoListener;
import com.quamemex.fq.ui.question.util.QuesitonFileUtil;
import com.quamemex.fq.utils.NetUtils;
import com.quamemex.fq.utils.QuestionWareUtils;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.utils.GlideUtils;
import org.greenrobot.eventbus.EventBus;
import butterknife.OnClick;
import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.calculator.CalculatorMainActivity;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import java.util.HashMap;
import android.util.Log;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.http.SingleHttp;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import java.util.concurrent.TimeUnit;
import com.quamemex.fq.bean.UpLoadCourseVersionBean;
import com.quamemex.fq.bean.QuestionGroupsBean;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.ui.question.util.JumpPageListener;
import android.os.Bundle;
import android.view.KeyEvent;
import butterknife.ButterKnife;
import com.quamemex.fq.bean.CustomNoteListBean;
import com.quamemex.fq.bean.QuestionVideoBean;
import com.quamemex.fq.bean.QuestionsByPageBean;
import com.quamemex.fq.bean.UserQuestionsBean;
import com.quamemex.fq.utils.GeTuiEventManager;
import com.quamemex.fq.evenBus.LoginSucceedData;
import io.reactivex.Observable;
import io.reactivex.Observer;
import java.util.HashSet;
import java.util.Set;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The overrides below are callbacks from the note dialog and from the question pages;
 * saveShortAnswer, switchNext and clickAnalysis all end in saveSingleQuestionRecord, and playVideo
 * opens the video screen.
 */
public class PracticeDetailActivity extends BaseActivity implements MyNoteDialog.OnMyNoteClickListener, QuestionViewPagerSwitchListener {
    /**
     * String flag with three states: "true" after a forward swipe on the child pager crossed into
     * the next parent, "false" for the same backwards, and null otherwise. setTopData reads it
     * once to step the child pager one item in that direction, then resets it to null.
     */
    public String isSubLeft = null;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.problem_no_txt)
    TypefaceTextView problemNoTxt;
    @BindView(R.id.exam_time_txt)
    TypefaceTextView examTimeTxt;
    @BindView(R.id.title_txt)
    TypefaceTextView titleTxt;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.collect_txt)
    TypefaceTextView collectTxt;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.type_txt)
    TypefaceTextView typeTxt;
    @BindView(R.id.sum_count_txt)
    TypefaceTextView sumCountTxt;
    @BindView(R.id.ask_txt)
    TypefaceTextView askTxt;
    @BindView(R.id.calculator_txt)
    TypefaceTextView calculatorTxt;
    @BindView(R.id.note_txt)
    TypefaceTextView noteTxt;
    @BindView(R.id.sheet_txt)
    TypefaceTextView sheetTxt;
    @BindView(R.id.sub_viewpager)
    ScrollViewPager subViewpager;
    @BindView(R.id.question_list_btn)
    TextView btnScan;
    @BindView(R.id.view_bg)
    View viewBg;
    /**
     * Built once by initAnswerDialog after the data loads; initView nulls it so a fresh screen
     * builds its own sheet.
     */
    private AnswerSheetDialog answerSheetDialog;

    /**
     * Set by initData and reInitData; until then, timer ticks in mHandler case 0 and calls to
     * setTopData do nothing.
     */
    private boolean viewInit;
    /**
     * These suffixes match the strings appended to the exam id for the local fallback copies
     * written by mHandler cases 9 and 16 and read back in checkShare. Those keys are written with
     * literal strings, so changing a constant here does not move them.
     */
    private static final String ShareKey1 = "paperBean";
    private static final String ShareKey2 = "isHandPaperClicked";
    private static final String ShareKey3 = "courseStatisticsBean";
    private static final String ShareKey4 = "testPapaer";
    private static final String ShareKey5 = "courseStatisticsBean2";
    /**
     * 1-based position of the child to open inside the parent chosen by loadView's browse-index
     * restore or by an answer-sheet jump. setTopData consumes it when isStartHaveSub is set.
     * Example: resuming at a parent's second child gives 2.
     */
    private int startHaveSubNum;
    /**
     * Built inside the first global-layout callback in initView, once clickView has a size; the
     * drag handle's touch listener toggles its click handling on and off.
     */
    private DoCourseDoubleClickPreser doubleClickPreser;
    /**
     * Question id tapped on the answer sheet when it is a child; setTopData selects that child by
     * id instead of by startHaveSubNum and then clears it.
     */
    private String jumpSubQuestionId;
    /**
     * Course record version that the next upload is tagged with. It is seeded from the course bean
     * and replaced by the server's value in getCourseStatistic and upLoadVersion. It is also part
     * of the local cache key written after a successful statistics upload.
     */
    private int upVersionCode;
    /**
     * 1-based display number of the current question, set by takeFactNum and used in the titles of
     * notes and of questions asked about it.
     */
    private int factCount;
    String currentFileName;
    private TestQuestionBean testQuestionBean;
    private Map<Integer, List<PracticeDetailFragment>> cashMap;
    /**
     * Server text explaining why collecting is blocked while isChecking is true; collect falls
     * back to a fixed message when it is null.
     */
    private String checkString;
    /**
     * Reused by the two resume dialogs of mHandler case 4 so only one instance exists. It is
     * non-cancelable, so the user must pick a record.
     */
    private ConfirmDialog confirmDialog;
    /**
     * History id of the answer record to read. When empty, getCurrentAskInfoVersion fills it from
     * the course statistics, and collect updates use histroyIdCreate instead.
     */
    String historyId;
    int currentVersion;
    /**
     * When non-empty, this version string overrides the paper's own version in getTestPaper
     * (through Integer.parseInt) and in the report navigation. Re-answering an updated paper
     * resets it to null.
     */
    String errorTestVersion;
    String askHistoryVersion;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.left_icon)
    ImageView leftIcon;

    /**
     * Height of the question pager measured after first layout; the drag handler compares the
     * bottom pane height with half of it.
     */
    private int viewPagerHeight;
    /**
     * Question id the screen was opened on. Mode 5 keeps only this question, and a non-empty value
     * makes loadView skip restoring the saved browse position.
     */
    String clickedQuestionId;
    boolean isError;//用来判断是否是错误详情界面
    int fromIndex;//用来判断是否是错误详情界面
    @BindView(R.id.v_line_2)
    View vLine2;
    @BindView(R.id.iv_chuanglian)
    ImageView ivChuanglian;
    /**
     * Ids treated as wrong in the current mode, filled by loadData. Modes 1 and 4 use it to filter
     * questions, to number them and to size the total.
     */
    List<String> errorQuestionIdLst = new ArrayList<>();
    /**
     * Deduplicated ids collected for this exam; mode 3 filters and numbers questions by it.
     */
    List<String> collectQuestionIdLst = new ArrayList<>();
    QuestionCatalogueBean catalogueBean;
    QuestionTestPaperBean testPaperBean;
    /**
     * Sent as the page size when fetching this exam's notes in getQuestionNote.
     */
    int questionTotalCount;
    //record the changed position
    int lastValue = -1;
    /**
     * Created fresh by initData and reInitData in mode 0, because a cancelled java.util.Timer
     * cannot schedule again; startTimer needs it to be non-null.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Answer records grouped by group id for the answer sheet. initGroupData clears and rebuilds
     * it from finishedAnswerLst, and the sheet receives this same list object.
     */
    List<FinishedTestGroupBean> groups = new ArrayList<>();
    /**
     * Id of the record being written. initView strips its dashes, and dealAnswer replaces it with
     * a new dash-free UUID on every save, so each upload, report lookup and version-history entry
     * refers to the latest save.
     */
    private String histroyIdCreate = String.valueOf(UUID.randomUUID());
    /**
     * Elapsed answering time in seconds. It is restored from the saved record's consume time or
     * from the time presenter, incremented on each tick, and written into the record by
     * dealAnswer.
     */
    private long totalTime = 0;
    /**
     * Top-level questions shown by the main pager, one page each. loadData replaces the list
     * except in mode 5, where getSingleQuestion has already filled it.
     */
    private List<QuestionsBean> questionsBeanList = new ArrayList<>();
    /**
     * Flat list of the child questions of every shown parent, in paper order. A child's label
     * equals its parent's label, which is how the two pagers find each other's items.
     */
    private List<QuestionsBean> subQuestionsBeanList = new ArrayList<>();
    private QuestionRecyclePagerAdapter subRecyclePagerAdapter = null;
    /**
     * The main adapter is created in loadView; the child adapter is created lazily in setTopData
     * the first time a parent with children is shown.
     */
    private QuestionRecyclePagerAdapter viewRecyclePagerAdapter = null;
    /**
     * Index of the shown parent in questionsBeanList. mSubCurrentItem indexes subQuestionsBeanList
     * across all parents, not within one parent.
     */
    private int mCurrentItem = 0;
    private int mSubCurrentItem = 0;//入口索引
    /**
     * One answer record per answerable question in the shown set, in paper order. Question pages
     * write into these objects through saveSingleQuestionRecord, and dealAnswer scores them.
     */
    private List<FinishedAnsweredBean> finishedAnswerLst = new ArrayList<>();
    /**
     * Question beans that are scored and listed on the answer sheet; in error mode only questions
     * whose id is in errorQuestionIdLst are kept.
     */
    private List<QuestionsBean> answerCacheLst = new ArrayList<>();
    /**
     * Index that setTopData last moved the child pager to.
     */
    private int subJmpViewpager = 0;
    /**
     * True when the paper is being handed in (from the answer sheet, at the end of the countdown,
     * or from a restored flag); false for a temporary save. It picks uploadCourse or
     * uploadLastAnswer in case 8, a report or a toast in case 10, and whether onDestroy clears or
     * stores the timer.
     */
    private boolean isHandPaperClicked = false;
    private FinishedTestDetailBean finishedTestDetailBean;
    /**
     * Whole-course statistics (collections, error lists, unfinished records, version history)
     * downloaded from the server, edited locally and uploaded back.
     */
    private QustionCourseStatisticsBean courseStatisticsBean;
    /**
     * Current course, read from QuestionWareUtils in initData; its course id, learning version and
     * record version key most requests.
     */
    private QuestionCourseContentBean questionWareHouseBean;
    private DoClassSaveTimePresenter saveTimePresenter;
    //记录有无被收藏
    private boolean isCollectedFlag = false;
    /**
     * Notes for this exam, replaced only when the server returns a non-empty list. addNote and
     * onSureClick match them to question ids by coursewareId.
     */
    private List<CustomNoteBean> noteBeanList = new ArrayList<>();
    //云统计是否被回写的标记，如果回写过一次就不再回写
    private boolean isuploadData = false;
    /**
     * Drag state of the main pager: both flags become true when a drag starts, and the end-of-list
     * check clears isViewFirst so it fires only once per drag.
     */
    private boolean isViewScolling = false;
    private boolean isViewFirst = true;
    /**
     * True until the first page selection. The first selection uses the fixed height (bottom pane
     * height minus 25dp) instead of measuring the web content.
     */
    private boolean isFirstPage = true;
    private boolean isSubFirstPage = true;
    /**
     * Set when the child pager selects a page, and cleared by the next scroll movement in the
     * direction stored in isSubLeft.
     */
    private boolean isSubChange = false;
    /**
     * Asks setTopData to open a specific child (by startHaveSubNum or jumpSubQuestionId) the next
     * time it runs; cleared right after.
     */
    private boolean isStartHaveSub = false;
    /**
     * Set when a collect mark changes, either by the user or by loadData pruning ids that are no
     * longer in the paper. On exit it makes review modes upload the collection, and in mode 3
     * onDestroy posts a collect-refresh event.
     */
    private boolean isCollectChange = false;
    private int lastCountDowTextLength = -1;
    /**
     * Guide dialogs are created once; isAdded checks stop the same fragment from being shown
     * twice.
     */
    private GuidePracticeDialog guidePracticeDialog = GuidePracticeDialog.newInstance();
    private GuidePracticeCaseDialog guidePracticeCaseDialog = GuidePracticeCaseDialog.newInstance();
    //rx
    private Disposable disposable;

    private String TAG = "PracticeDetailActivity";
    /**
     * Annex entries for the course, from getScan; the annex button is shown only when this list is
     * non-empty.
     */
    private ArrayList<QuestionAnnex> questionAnnexList = new ArrayList<>();
    /**
     * Makes checkShare run only once, from whichever of setTopData or loadView reaches it first.
     */
    private boolean isFirstLoad = true;
    /**
     * Set after the user agrees to resubmit a locally saved record. uploadCourse and
     * uploadLastAnswer then send the restored statistics as they are, without recalculating them.
     */
    private boolean isShare = false;

    private boolean isLastDown = false;//判断是否是继续上次做题进入 下载资源用到
    private boolean isNoSetting = false;//判断是否有自动判题
    private String textSize = "1";//字体大小
    private String autoNext = "1";//判断是否要开启自动跳转下一题 2是，1否
    private String autoAnalysis = "2";//判断是否要开启提交直接显示答案 2是，1否
    private boolean isErrorFirst = true;//错题界面的滚动监控
    /**
     * Each of the three onDestroy events is posted at most once.
     */
    private boolean isFirstFinished1 = true;
    private boolean isFirstFinished2 = true;
    private boolean isFirstFinished3 = true;
    /**
     * Set when the user chooses to re-answer an updated paper from error mode 4;
     * uploadCoureseLater then also writes the course bean back to QuestionWareUtils.
     */
    private boolean isReclick = false;
    /**
     * Only the first clear server check loads the statistics; later periodic checks just refresh
     * isChecking.
     */
    private boolean isFirstCheck = true;
    /**
     * True once the server reports that the record is being changed elsewhere; the reply text is
     * kept in checkString. In review modes it blocks collecting and makes exit finish without
     * another check.
     */
    private boolean isChecking = false;

    /**
     * Called by the child pager with "true" for a swipe toward the next item and "false" toward
     * the previous one. When the swipe would leave the current parent's children, it moves the
     * main pager instead and records the direction in isSubLeft. At the very ends it opens the
     * answer sheet or shows a toast.
     */
    private ScrollViewPager.OnMoveListener onMoveListener = new ScrollViewPager.OnMoveListener() {
        @Override
        public void onMove(String type) {
            if (!TextUtils.isEmpty(type)) {//只能滑动非空
                if (type.equals("true")) {//判断用户是不是向左滑动
                    // Both pagers have a next item, so check whether the next child still belongs
                    // to the current parent.
                    if (subViewpager.getCurrentItem() < subQuestionsBeanList.size() - 1 && viewPager.getCurrentItem() < questionsBeanList.size() - 1) {//如果小题不是最后一道 而且大题也不是最后一道则让scrollViewpager准备滚动 还有viewpager滚动
                        // The labels differ, so the next child starts the next parent. isSubLeft
                        // tells setTopData to step the child pager forward once the main pager has
                        // changed. setSubScoll blocks the swipe itself for 300 ms so the child
                        // pager does not move twice.
                        if (subQuestionsBeanList.get(subViewpager.getCurrentItem() + 1).label != questionsBeanList.get(mCurrentItem).label) {
                            //用户滑动结束后为换大题
                            isSubLeft = "true";
                            setSubScoll();
                            viewPager.setCurrentItem(mCurrentItem + 1);
                        } else {
                            isSubLeft = null;
                        }

                    } else if (subViewpager.getCurrentItem() == subQuestionsBeanList.size() - 1 && viewPager.getCurrentItem() < questionsBeanList.size() - 1) {//如果是小题是最后一道 大题不是则只让viewpager滚动
                        //用户滑动结束后为换大题
                        isSubLeft = null;
                        // Last child overall but not the last parent: only the main pager moves.
                        // Because isSubLeft is null, setTopData picks the new parent's first child
                        // by label.
                        setSubScoll();
                        viewPager.setCurrentItem(mCurrentItem + 1);

                    } else if (subViewpager.getCurrentItem() == subQuestionsBeanList.size() - 1 && viewPager.getCurrentItem() == questionsBeanList.size() - 1) {
                        //用户滑动结束后为换大题 但已经达到最后的位置
                        isSubLeft = null;
                        // Last child of the last parent: mode 0 and error mode 4 open the answer
                        // sheet through its button; other modes only show a toast.
                        if (fromIndex == 0) {//如果是从练习题进来的到最后就弹出答题卡 fromIndex == 0
                            sheetTxt.performClick();
                        } else {//从错题进来的最后一题应该弹出答题卡
                            if (isError && fromIndex == 4) {
                                sheetTxt.performClick();
                            } else {
                                ToastUtils.show("当前已是最后一个小题");
                            }

                        }

                    } else {
                        isSubLeft = null;
                    }
                } else if (type.equals("false")) {//判断用户是不是向右滑动
                    if (subViewpager.getCurrentItem() > 0 && viewPager.getCurrentItem() > 0) {//如果小题不是第一道 而且大题也不是第一道则让scrollViewpager准备滚动 还有viewpager滚动
                        // Mirror of the forward case: a previous child with another label belongs
                        // to the previous parent.
                        if (subQuestionsBeanList.get(subViewpager.getCurrentItem() - 1).label != questionsBeanList.get(mCurrentItem).label) {
                            //用户滑动结束后为换大题
                            isSubLeft = "false";
                            setSubScoll();
                            viewPager.setCurrentItem(mCurrentItem - 1);
                        } else {
                            isSubLeft = null;
                        }
                    } else if (subViewpager.getCurrentItem() == 0 && viewPager.getCurrentItem() > 0) {//如果是小题是第一道 大题不是则只让viewpager滚动
                        //用户滑动结束后为换大题
                        isSubLeft = null;
                        // First child overall but not the first parent: the main pager moves back,
                        // and setTopData then selects that parent's first child by label.
                        setSubScoll();
                        viewPager.setCurrentItem(mCurrentItem - 1);

                    } else if (subViewpager.getCurrentItem() == 0 && viewPager.getCurrentItem() == 0) {
                        //用户滑动结束后为换大题 但已经达到第一的位置
                        isSubLeft = null;
                        // At the very start, only modes other than 0 show the first-item toast.
                        if (fromIndex != 0) {
                            ToastUtils.show("当前已是第一个小题");
                        }
                    } else {
                        isSubLeft = null;
                    }
                }
            } else {
                isSubLeft = null;
            }
        }
    };

  // 课程题库
    private int label;

    /**
     * Dispatcher, on the looper of the thread that built the activity, for timer ticks and network
     * results. Cases: 0 timer tick, 1 build the questions, 2 and 3 automatic next, 4 choose
     * between saved records, 5 load the paper, 6 and 7 collect results, 8 continue after the
     * record upload, 9, 11, 15 and 16 upload failures, 10 upload success, 12 and 13 report
     * results, 17 and 18 load failures, 19 missing saved record, 20 and 21 re-login, 22 version
     * failure, 23 to 26 next step of a chain.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:  //计时
                    if (isuploadData) return;
                    //如果界面没有初始化完成不走计时
                    if (!viewInit) return;
                    totalTime++;
                    // From one hour up, the seconds are formatted as a GMT time of day, which
                    // reads as a duration: 3725 s gives 01:02:05.
                    if (totalTime >= 60 * 60) {
                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                        Date date = new Date();
                        date.setTime(totalTime * 1000);
                        String result = timeFormat.format(date);
                        if (examTimeTxt != null) {
                            examTimeTxt.setText(result);
                        }
                        setMargCountDownTextMarginLeft(false);
                    } else {
                        // Below one hour the text is mm:ss, each part padded by processTime: 125 s
                        // is minute 2 and second 5, shown as 02:05.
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
                // loadData reads testQuestionBean, so this case is only sent after getTestPaper
                // has parsed the paper.
                case 1:
                    loadData();
                    break;
                case 2:
                    //到最后一页的时候自动弹出答题卡
                    try {
                        // Automatic next on the main pager only. If the current parent is not the
                        // last: when every record has an answer, mode 0 and error mode 4 open the
                        // answer sheet. Otherwise the pager advances one page if automatic next is
                        // "1" and the pattern allows it (pattern 0 with autoAnalysis "2", or
                        // pattern 1). On the last parent only the sheet can open.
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
                                    // The first child keeps the fixed height (bottom pane height
                                    // minus 25dp); other positions are measured by
                                    // setViewPagerHeight.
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
                        // Case 3 first tries to advance within the children. It does so only if a
                        // next child exists, has the current child's label (same parent), the
                        // bottom pane is visible and automatic next applies. Otherwise it behaves
                        // like case 2 on the main pager.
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
                        // Error mode 4 with isError skips the saved-record checks and loads the
                        // paper at once.
                        if (4 == fromIndex && isError) {
                            mHandler.sendEmptyMessage(5);
                            return;
                        }
                        // 1、有没有做过这个试卷服务器
                        boolean isLast = false;
                        // Server side: an unfinished record for this exam counts only if its
                        // training mode matches this screen, that is mode 2 for error review and
                        // any other mode otherwise.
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
                        // Local side: handPaper stores the in-progress record under course id +
                        // exam id + "finishedTestDetailBean", and it is only honoured in mode 0.
                        // This local string shadows the field of the same name, so the dialog
                        // callbacks assign the field through PracticeDetailActivity.this.
                        String finishedTestDetailBean = TkSPUtils.getString(questionWareHouseBean.getCourseId() + testPaperBean.getExamId() + "finishedTestDetailBean");
                        boolean localIsLast = (!TextUtils.isEmpty(finishedTestDetailBean)) && (0 == fromIndex);
                        LogUtils.e("onpased***", testPaperBean.getExamId());
                        // 2、有没有做过本地
                        if (0 == fromIndex && !isLast && !localIsLast) {
                            // Mode 0 with no saved record anywhere: clear the local key and start
                            // the paper with no record.
                            LogUtils.e("onpased*****", "isNewTestPapar   true");
                            TkSPUtils.putString(questionWareHouseBean.getCourseId() + testPaperBean.getExamId() + "finishedTestDetailBean", null);
                            getTestPaper();
                            return;
                        }

                        // 3、本地和服务器都有数据
                        if (localIsLast && isLast) {
                            // Both copies exist. The left button (cancel) discards the local copy
                            // and fetches the server record through getAskInfo. The right button
                            // (confirm) parses the local copy into finishedTestDetailBean and
                            // loads the paper.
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
                // Reverts a failed collect: the flag flips back, the statistics are recomputed for
                // the same question with the restored flag, and the icon is redrawn.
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
                    isCollectedFlag = !isCollectedFlag;
                    // The collect target is the shown child when the parent has children,
                    // otherwise the parent itself; realCollect picks it the same way.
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
                // Sent after the answer record upload succeeded. The course statistics are then
                // uploaded, recalculated either as a hand-in or as a last-answer save.
                case 8: // 离开当前页面保存
                    if (isHandPaperClicked) {
                        uploadCourse();
                    } else {
                        uploadLastAnswer();
                    }
                    break;
                // Upload failure. In review modes (not 0 and not error 4) with a changed
                // collection, the user may retry the version upload for the collection or leave
                // without saving it. Otherwise the user may retry postPaper, or keep the record,
                // flag, statistics and paper under exam-id keys that checkShare offers to resubmit
                // next time.
                case 9:  //提交答题信息失败，弹出失败对话框
                    hideLoadingView();
                    QuestionConfirmDialog confirmDialog = new QuestionConfirmDialog(PracticeDetailActivity.this);
                    confirmDialog.setCancelable(false);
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
                                        // Local fallback copy; the "courseStatisticsBean" key is
                                        // the one checkShare looks at first and answers with
                                        // postPaper.
                                        TkSPUtils.putString(testPaperBean.getExamId() + "paperBean", new Gson().toJson(finishedTestDetailBean));
                                        TkSPUtils.putBoolean(testPaperBean.getExamId() + "isHandPaperClicked", isHandPaperClicked);
                                        TkSPUtils.putString(testPaperBean.getExamId() + "courseStatisticsBean", new Gson().toJson(courseStatisticsBean));
                                        TkSPUtils.putString(testPaperBean.getExamId() + "testPapaer", new Gson().toJson(testPaperBean));
                                        finish();
                                    }
                                }).show();
                    }

                    break;
                // Statistics upload succeeded. A hand-in fetches the report; a save or collection
                // upload ends with the exit check, which finishes the screen when the server
                // raises no objection.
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
                // 4001 or 4002 from an upload: reload the statistics at upVersionCode so the user
                // can submit again.
                case 11:  //服务器报4001时，重新加载版本
                    hideLoadingView();
                    ToastUtils.show("上传失败 错误码:4001,错误信息：文件已存在");
                    reLoadData(upVersionCode);


                    break;
                case 12: // 加载答题报告失败
                    hideLoadingView();
                    ToastUtils.show("加载答题报告失败");
                    //统计数据已经提交成功，现在更新  courseStatisticsBean
                    realCheckQuestionAnswer(true);

                    break;
                // Report fetched: parse it and open the report screen with the paper, course,
                // version and cached questions, then run the exit check.
                case 13: // 获取答题报告成功
                    if (null != msg.obj) {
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
                // Course statistics upload failure. Retry repeats the same kind of upload, going
                // through uploadCourese when a resubmission is in progress. Keeping the data
                // locally uses the "courseStatisticsBean2" key, which checkShare answers with
                // uploadCourese instead of postPaper.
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
                                    TkSPUtils.putString(testPaperBean.getExamId() + "courseStatisticsBean2", new Gson().toJson(courseStatisticsBean));
                                    TkSPUtils.putString(testPaperBean.getExamId() + "testPapaer", new Gson().toJson(testPaperBean));
                                    finish();
                                }
                            }).show();

                    break;
                // Paper load failure carrying the server's message. Every branch leaves the screen
                // from a one-button dialog; a missing message object shows nothing and only hides
                // the loader.
                case 17:// 获取试题原卷失败
                    if (null != msg && null != msg.obj) {
                        QuestionConfirmDialog confirmDialog3 = new QuestionConfirmDialog(PracticeDetailActivity.this);
                        confirmDialog3.setCancelable(false);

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
                // Same pattern for a failed course statistics load.
                case 18:// 获取课程记录失败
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
                // No saved record could be read in mode 0: continuing loads the paper with no
                // record, and its later save replaces the lost one.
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
                                    mHandler.sendEmptyMessage(5);
                                }

                                @Override
                                public void onCancelClick() {
                                    finish();
                                }
                            }).show();
                    break;
                // After a re-login, restore the statistics from the backup written by handPaper or
                // uploadCollectCourse, or refetch them when there is no backup and nothing is in
                // memory.
                case 20://已经在错误状态下再次登陆不需要重新上传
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
                // Re-login reload from getReLoadCourseStatistic has finished.
                case 21://token更新异常重新加载
                    hideLoadingView();
                    ToastUtils.show("重新登录成功，请继续您之前的操作");
                    break;
                case 22: // 获取课程版本号失败
                    hideLoadingView();
                    ToastUtils.show("获取课程版本号失败");

                    break;
                // Steps of the loading and upload chains, posted so that each step starts from the
                // handler rather than inside a network callback.
                case 23: // 检查做题信息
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
     * Positions the timer text: 13dp right margin for the mm:ss form, 2dp for the longer HH:mm:ss
     * form. It returns early when the text length equals lastCountDowTextLength.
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
     * Shared upload step. uploadCoureseLater first stamps history ids, error history and device
     * fields into courseStatisticsBean, then the statistics are uploaded. Both branches send the
     * same bean and report 10, 11 or 16; they differ in the loading indicator they show.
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
        // No network: report through case 9 instead of starting the upload.
        if (!NetUtils.isNetworkAvailable()) {
            mHandler.sendEmptyMessage(9);
            return;
        }
        showLoadingView();
        QuesitonFileUtil.getInstance().uploadCourseStatistic(this, questionWareHouseBean.getCourseId(), courseStatisticsBean, new FileUpDownListener() {
            @Override
            public void onstart() {

            }

            // Keep a local copy keyed by course id, chapter file name, learning version and
            // upVersionCode, then continue with case 10.
            @Override
            public void success(int stateCode, String json) {
                TkSPUtils.putString(questionWareHouseBean.getCourseId() + "_"
                        + questionWareHouseBean.getCourseChapterFileName() + "_learnVersion" + questionWareHouseBean.getLearningVersion() + "recordVersion_" + upVersionCode, new Gson().toJson(courseStatisticsBean));


                mHandler.sendEmptyMessage(10);
            }

            @Override
            public void fail(String stateCode, String message) {
                // 4001 and 4002 lead to a reload through case 11; any other code leads to the
                // retry dialog of case 16.
                if (stateCode.equals("4001") || stateCode.equals("4002")) {
                    mHandler.sendEmptyMessage(11);
                } else {

                    mHandler.sendEmptyMessage(16);
                }
            }
        }, questionWareHouseBean.getLearningVersion(), 6);

    }

    /**
     * Answer pattern of the loaded paper, or 0 before it is loaded; cases 2 and 3 read it to
     * decide on automatic next.
     */
    public int getPattern() {
        if (testQuestionBean != null) {
            return testQuestionBean.getPattern();
        }
        return 0;
    }

    /**
     * Outside error mode, points this exam's entry in the exam version history at histroyIdCreate,
     * adding an entry if the exam has none, so later reads find the newest record. Example:
     * history [{examA, h1}] for exam examA becomes [{examA, newId}].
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
            // A hand-in also records the version in the error-question summary for this exam.
            recoreErrorHistoryVersion(upVersionCode + "");
        }

        if (courseStatisticsBean != null) {
            courseStatisticsBean.setDeviceType(2);
            courseStatisticsBean.setAndroidUpVersion(upVersionCode);
        }

        // Hand-ins, error mode and re-answering write the course bean back to QuestionWareUtils.
        if (isHandPaperClicked || isError || isReclick) {
            QuestionWareUtils.getInstance().setCurrentQuestionCourse(questionWareHouseBean);
        }
    }

    /**
     * Same upload as uploadLastAnswerLater but with the question-style loader; both share the
     * success cache key, the 4001/4002 reload and case 16.
     */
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
     * Refreshes the notes and the course statistics at the given version after the server rejected
     * an upload (case 11) or a version update (state 0). On a parsed result, the current version
     * and the course's record version become upVersionCode and "recordVersion" is stored. A parse
     * failure shows a toast and keeps the old statistics.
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
                        courseStatisticsBean = JSON.parseObject(courseStatBean, QustionCourseStatisticsBean.class);
                        currentVersion = upVersionCode;
                        questionWareHouseBean.setRecordVersion(upVersionCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("课程记录解析失败" + e.getMessage());
                    }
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
        // Upserts this exam in the error-question summaries. An existing entry gets the new
        // version and histroyIdCreate; otherwise a new summary is appended. A missing list or a
        // missing error bean is created.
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
                bean.setItems(list);
            }
        } else {
            bean = new QuestionErrorBean();
            List<QuestionSummaryBean> list = new ArrayList<>();
            list.add(getQuestionSummaryBean(version));
            bean.setItems(list);
            courseStatisticsBean.setErrorQuestions(bean);
        }

    }

    /**
     * New summary for this exam, tagged with the given version and histroyIdCreate.
     */
    private QuestionSummaryBean getQuestionSummaryBean(String version) {
        QuestionSummaryBean summaryBean = new QuestionSummaryBean();
        summaryBean.setHistoryVersion(version);
        summaryBean.setExamId(testPaperBean.getExamId());
        summaryBean.setHistoryId(histroyIdCreate);
        return summaryBean;
    }

    /**
     * Hand-in path: rebuild the course statistics with the finished record as a completed attempt
     * (the true argument). A null result aborts with the retry dialog. During a resubmission
     * (isShare), the restored statistics go up unchanged.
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

    /**
     * Temporary-save path: merge the current record into the statistics as an unfinished answer,
     * then upload through the last-answer branch.
     */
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
        // Sets isCollectedFlag from the collect summaries, checking only the first summary for
        // this exam, then redraws the icon. Missing statistics or an empty list mean not
        // collected.
        isCollectedFlag = false;
        if (courseStatisticsBean == null || courseStatisticsBean.getCollectQuestions() == null || courseStatisticsBean.getCollectQuestions().getItems() == null || courseStatisticsBean.getCollectQuestions().getItems().size() == 0) {
            isCollectedFlag = false;
        } else {
            List<QuestionCollectSummaryBean> itemList = courseStatisticsBean.getCollectQuestions().getItems();
            for (int i = 0; i < itemList.size(); i++) {
                QuestionCollectSummaryBean collectSummaryBean = itemList.get(i);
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
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the icon would have no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        collectTxt.setCompoundDrawables(null, drawable, null, null);
    }


    /**
     * Appends a two-digit field: 0 gives "00", 7 gives "07", 42 gives "42"; values of 100 or more
     * are appended in full.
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
    
    
    /**
     * Sets up the screen: registers for login events, clears the re-login backup, reads the
     * display settings, and wires both pagers, the drag handle and the settings bus. It then
     * either opens the settings screen (first use) or starts loading with initData. When settings
     * finish, the SETTING_FINISH event rereads them and runs initData.
     */
    @Override
    protected void initView() {
        
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        
        // Clears the statistics backup of an earlier session so that case 20 cannot restore it
        // after a re-login here.
        SPUtils.putString("currentCourseStatisticsBean", null);
        answerSheetDialog = null;
        // Back stays disabled until loadView has built the pages.
        leftIcon.setEnabled(false);
        isNoSetting = TkSPUtils.getBoolean("isNoSetting", false);
        
        
        if (!TextUtils.isEmpty(TkSPUtils.getString("textSize"))) {                                          //设置字体大小
            textSize = TkSPUtils.getString("textSize");
        }
        if (!TextUtils.isEmpty(TkSPUtils.getString("autoNext"))) {                                          //设置自动跳题
            autoNext = TkSPUtils.getString("autoNext");
        }
        if (!TextUtils.isEmpty(TkSPUtils.getString("autoAnalysis"))) {                                          //设置自动解析
            autoAnalysis = TkSPUtils.getString("autoAnalysis");
        }
        
        
        LogUtils.e(TAG, "fromIndex===****" + fromIndex);
        
        if (null != titleTxt) {
            if (null != testPaperBean) {
                if (!TextUtils.isEmpty(testPaperBean.getExamName())) {
                    titleTxt.setText(testPaperBean.getExamName());
                }
            }
        }
        // Mode 5 (single question) hides the bottom tool bar.
        if (fromIndex == 5) {
            bottomLayout.setVisibility(View.GONE);
        }
        
        // HIDE_LOADING just hides the loader. SETTING_FINISH rereads the three settings, loads the
        // data and marks the settings as applied, so later visits skip the settings screen.
        RxBus.getIntance().subscribe(this, BaseEvent.class, baseEvent -> {
            if (baseEvent.getCode() == BaseEvent.HIDE_LOADING) {
                hideLoadingView();
            } else if (baseEvent.getCode() == BaseEvent.SETTING_FINISH) {
                if (!TextUtils.isEmpty(TkSPUtils.getString("textSize"))) {                                          //设置字体大小
                    textSize = TkSPUtils.getString("textSize");
                }
                
                if (!TextUtils.isEmpty(TkSPUtils.getString("autoNext"))) {                                          //设置自动跳题
                    autoNext = TkSPUtils.getString("autoNext");
                }
                if (!TextUtils.isEmpty(TkSPUtils.getString("autoAnalysis"))) {                                          //设置自动解析
                    autoAnalysis = TkSPUtils.getString("autoAnalysis");
                }
                
                initData();
                isNoSetting = true;
                TkSPUtils.putBoolean("isNoSetting", true);
                
            }
            
        });
        GlideUtils.loadImageViewDynamicGif(this, R.drawable.time_funnel, ivGif);
        
        //  大题内容Viewpager  监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            
            View view;
            
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                
                // Fires when a drag settles on the last page (which is not also the first) and the
                // next index exceeds the pager's child view count minus one. Once per drag, mode 0
                // and error mode 4 open the answer sheet; other modes get a toast.
                if ((position == (questionsBeanList.size() - 1)) && (position != 0) && positionOffset == 0.0f && positionOffsetPixels == 0) {
                    if (isViewScolling && isViewFirst) {
                        isViewFirst = false;
                        if ((viewPager.getCurrentItem() + 1) > viewPager.getChildCount() - 1) {
                            if (fromIndex == 0 || (fromIndex == 4 && isError)) {
                                sheetTxt.performClick();
                            } else {
                                ToastUtils.show("已经是最后一道大题了！");
                            }
                        }
                    }
                } else if ((position == 0) && (positionOffset == 0.0f) && (positionOffsetPixels == 0)) {
                    if (isViewScolling && isViewFirst) {
                        isViewFirst = false;
                        viewPager.getCurrentItem();
                    }
                }
            }
            
            // Each main-page change resets the child pager's direction hint and updates the header
            // and child pager through setTopData. It then sizes the main pager: the first page
            // gets the fixed height, later pages are measured.
            @Override
            public void onPageSelected(int position) {
                if (subViewpager != null) {
                    subViewpager.setIsLeft(null);
                }
                LogUtils.e("setTopDataClick***********ddddddd", mCurrentItem + "");
                mCurrentItem = position;
                // 重置 大题下的小题viewPager 高度
                setTopData();
                if (isFirstPage && rlBottom != null) {
                    int dp25 = DensityUtil.dip2px(getApplicationContext(), 25);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
                    layoutParams.height = rlBottom.getHeight() - dp25;
                    viewPager.setLayoutParams(layoutParams);
                    isFirstPage = false;
                } else {
                    setViewPagerHeight();
                }
            
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is SCROLL_STATE_DRAGGING; any other state ends the drag.
                if (state == 1) {//正在滑动
                    isViewScolling = true;
                    isViewFirst = true;
                } else {//滑动结束
                    isViewScolling = false;
                }
            
            }
        });
    
        //小题内容subViewpager 监听
        
        subViewpager.setOnMoveListener(onMoveListener);
        
        subViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Compares this pixel offset with the previous one to tell the swipe direction; a
                // move in the direction stored in isSubLeft clears isSubChange.
                if (positionOffset != 0) {
                    if (lastValue < positionOffsetPixels) {
                        if (!TextUtils.isEmpty(isSubLeft) && isSubLeft.equals("true") && isSubChange) {
                            isSubChange = false;
                        }
                    } else if (lastValue >= positionOffsetPixels) {
                        if (!TextUtils.isEmpty(isSubLeft) && isSubLeft.equals("false") && isSubChange) {
                            isSubChange = false;
                        }
                    }
                }
                lastValue = positionOffsetPixels;
            }
            
            // A child page was selected: update the question number, the collect icon and the main
            // pager height.
            @Override
            public void onPageSelected(int position) {
                isSubChange = true;
                subViewpager.setIsLeft(null);
                mSubCurrentItem = position;
                
                // Modes 1 and 4 show the child's 1-based position in errorQuestionIdLst; if its id
                // is third in the list, 3 is shown. An id not in the list leaves the number
                // unchanged.
                if ((fromIndex == 1) || (fromIndex == 4)) {
                    String currentQuestionId =
                            subQuestionsBeanList.get(position).getQuestionId();
                    for (int i = 0; i < errorQuestionIdLst.size(); i++) {
                        if (currentQuestionId.equals(errorQuestionIdLst.get(i))) {
                            problemNoTxt.setText(String.valueOf(i + 1));
                            break;
                        }
                    }
                } else if (fromIndex == 3) {
                    // Mode 3 counts the collected children of earlier parents plus one per earlier
                    // childless parent, then adds the position among the current parent's
                    // children. Example: earlier parents A (no children) and B (two collected
                    // children), and current parent C at its second child: 3 + 2 = 5.
                    int before = 0;
                    for (int i = 0; i < mCurrentItem; i++) {
                        List<QuestionsBean> questionsBeans1 = questionsBeanList.get(i).getChild();
                        if (null != questionsBeans1 && questionsBeans1.size() > 0) {
                            for (int j = 0; j < questionsBeans1.size(); j++) {
                                String questionId1 = questionsBeans1.get(j).getQuestionId();
                                if (collectQuestionIdLst.contains(questionId1)) {
                                    before++;
                                }
                            }
                        } else {
                            before++;
                        }
                    }
                    int after = 0;
                    for (int i = 0; i < subQuestionsBeanList.size(); i++) {
                        if (questionsBeanList.get(mCurrentItem).label == subQuestionsBeanList.get(i).label) {
                            after++;
                            if (subQuestionsBeanList.get(position).getQuestionId().equals(
                                    subQuestionsBeanList.get(i).getQuestionId())) {
                                break;
                            }
                        }
                    }
                    int count = before + after;
                    problemNoTxt.setText(String.valueOf(count));
                } else {
                    // Other modes count every child of earlier parents and one per childless
                    // parent, then add the position within the current parent.
                    int before = 0;
                    for (int i = 0; i < mCurrentItem; i++) {
                        List<QuestionsBean> questionsBeans1 = questionsBeanList.get(i).getChild();
                        if (null != questionsBeans1 && questionsBeans1.size() > 0) {
                            for (int j = 0; j < questionsBeans1.size(); j++) {
                                before++;
                            }
                        } else {
                            before++;
                        }
                    }
                    int after = 0;
                    for (int i = 0; i < subQuestionsBeanList.size(); i++) {
                        if (questionsBeanList.get(mCurrentItem).label == subQuestionsBeanList.get(i).label) {
                            after++;
                            if (subQuestionsBeanList.get(position).getQuestionId().equals(
                                    subQuestionsBeanList.get(i).getQuestionId())) {
                                break;
                            }
                        }
                    }
                    int count = before + after;
                    problemNoTxt.setText(String.valueOf(count));
                }
                
                
                // Guards against an index left over from a larger child list.
                if ((mSubCurrentItem) <= (subQuestionsBeanList.size() - 1)) {
                    isCollected(subQuestionsBeanList.get(mSubCurrentItem).getQuestionId());
                    
                }
                // The first selection on either pager gets the fixed height; after that the
                // content is measured.
                if (isSubFirstPage || isFirstPage) {
                    int dp25 = DensityUtil.dip2px(getApplicationContext(), 25);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
                    layoutParams.height = rlBottom.getHeight() - dp25;
                    viewPager.setLayoutParams(layoutParams);
                    isSubFirstPage = false;
                    isFirstPage = false;
                } else {
                    setViewPagerHeight();
                    isSubFirstPage = false;
                    isFirstPage = false;
                }
                
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
                
            }
        });
        
        //  实现 拖动
        final int[] lastY = {0};
        // dp80 is the default height of the bottom pane handed to the double-click presenter.
        // lastY, just above, is an array so the anonymous touch listener can update it.
        int dp80 = DensityUtil.dip2px(this, 80);
        final View view = findViewById(R.id.vIndicator);
        if (null == doubleClickPreser) {
            View clickView = findViewById(R.id.clickView);
            // Heights are only known after layout, so the presenter is configured in the first
            // global-layout callback, which then removes itself; this is skipped once the
            // presenter exists.
            ViewTreeObserver vto2 = clickView.getViewTreeObserver();  //获取viewtree observer
            vto2.addOnGlobalLayoutListener(
                    
                    
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        
                        
                        public void onGlobalLayout() {
                            doubleClickPreser = new DoCourseDoubleClickPreser(clickView);
                            doubleClickPreser.initDoubleClickListener(PracticeDetailActivity.this, llBottom);
                            // The pane may grow to the container height minus the handle height.
                            doubleClickPreser.setMaxHeight((rlBottom.getHeight() - view.getHeight()));
                            doubleClickPreser.setdefaultHegiht(dp80);
                            
                            
                            viewPagerHeight = viewPager.getHeight();
                            clickView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            
                        
                        }
                    });
        }
        // Dragging the handle resizes the bottom pane. ACTION_DOWN records the start Y and
        // disables the presenter's clicks. ACTION_MOVE shifts the handle and the divider by the Y
        // delta while the new bottom stays between one handle height and the container height less
        // one handle height, then sets the pane height to the space below the divider. ACTION_UP
        // re-enables clicks. Returning true consumes every event.
        view.setOnTouchListener(new View.OnTouchListener() {
            
            boolean isCanClick = false;
            boolean isHafe = false;
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                int y = (int) event.getRawY();
                
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastY[0] = y;  //记录开始位置的坐标
                        doubleClickPreser.setDoClick(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isCanClick = false;
                        int dy = y - lastY[0];  //移动的距离
                        int bottom = v.getBottom() + dy;//移动后的坐标
                        
                        
                        if (bottom >= view.getHeight() && bottom < (rlBottom.getHeight() - view.getHeight())) {       //设置移动的最大范围
                            
                            v.layout(v.getLeft(), v.getTop() + dy, v.getRight(), bottom);
                            vLine2.layout(vLine2.getLeft(), vLine2.getTop() + dy, vLine2.getRight(), bottom);
                        }
                        // Example: a 1200 px container with the divider bottom at 700 px leaves a
                        // 500 px pane.
                        int height = rlBottom.getHeight() - vLine2.getBottom();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
                        layoutParams.height = height;
                        if (height > viewPagerHeight / 2) {
                            isHafe = true;
                        } else {
                            isHafe = false;
                        }
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        llBottom.setLayoutParams(layoutParams);
                        
                        lastY[0] = y;  //记录本次的坐标
                        break;
                    case MotionEvent.ACTION_UP:
                        doubleClickPreser.setDoClick(true);
                        isCanClick = true;
                        
                        break;
                
                }
                
                return true;
            }
        });
        
        // The id is used without dashes; dealAnswer creates later ids the same way.
        histroyIdCreate = histroyIdCreate.replaceAll("-", "");
        
        //检测是否应用了 设置
        if (!isNoSetting) {
            
            // Settings were never applied, so the settings screen opens first; its SETTING_FINISH
            // event then starts initData.
            ARouterUtils.gotoQuestionSettingActivity(0);
            
        } else {
        
        
            initData();
        }
        
        LogUtils.e("PracedetailfRAOMiNDEX", fromIndex + "");
        
        
    }


    /*设置顶部的题号、总题数和题型，并同步子题的显示*/
    private void setTopData() {
        // Does nothing before initData has run, before questions exist, or without the header
        // views. Otherwise it fills the total count per mode and numbers the current question from
        // the questions before the current parent. It also updates the group name, collect icon
        // and padding, and moves the child pager to the current parent's children. Exceptions
        // surface as a toast.
        try {
            if (!viewInit) {
                return;
            }
            if (questionsBeanList == null || questionsBeanList.size() == 0) {
                return;
            }
            if (sumCountTxt == null) {
                return;
            }
            // Total count by mode: 1 in mode 5, the error-id count in modes 1 and 4, the record's
            // total in error mode 2, and the collected-id count in mode 3 while the field is still
            // empty. Otherwise every child and every childless parent is counted.
            if (fromIndex == 5) {
                sumCountTxt.setText("1");
            }
            if (fromIndex == 1 || (fromIndex == 4 && !isError)) {
                sumCountTxt.setText(errorQuestionIdLst.size() + "");
            }
            if (isError && fromIndex == 4) {
                sumCountTxt.setText(errorQuestionIdLst.size() + "");
                if (isErrorFirst) {
                    // More error ids than answer records means questions have left the paper.
                    // Re-answering switches this screen to mode 0, drops the statistics and
                    // reloads through reInitData. The check runs only on the first call in error
                    // mode 4.
                    if (errorQuestionIdLst.size() > finishedAnswerLst.size()) {
                        //错题数大于已作答的数，说明试卷已更新
                        QuestionConfirmDialog questionConfirmDialog = new QuestionConfirmDialog(this);
                        questionConfirmDialog.setCancelable(false);
                        questionConfirmDialog.setTitle("温馨提示").
                                setBtRight("重新答卷").setBtLeft("暂不作答").setContent("该试卷已更新，请重新作答!")
                                .setOnConfirmDialogClickListener(new QuestionConfirmDialog.OnTwoButtonClickListener() {
                                    @Override
                                    public void onConfirmClick() {//重新作答
                                        isReclick = true;
                                        errorTestVersion = null;
                                        fromIndex = 0;
                                        isError = false;
                                        courseStatisticsBean = null;
                                        sumCountTxt.setText(null);
                                        reInitData();//重刷

                                    }

                                    @Override
                                    public void onCancelClick() {//暂不作答
                                        finish();
                                    }
                                }).show();
                    }
                    isErrorFirst = false;
                }

            }
            if (isError && fromIndex == 2) {//错题部分
                sumCountTxt.setText(finishedTestDetailBean.getTotalQueCount() + "");
            }
            if (fromIndex == 3 && TextUtils.isEmpty(sumCountTxt.getText())) {//收藏
                sumCountTxt.setText(collectQuestionIdLst.size() + "");
            }
            // Default total: each child counts once and each parent without children once.
            // Example: parents with 2, 0 and 3 children give 2 + 1 + 3 = 6.
            if (TextUtils.isEmpty(sumCountTxt.getText())) {
                int sum = 0;
                for (int i = 0; i < questionsBeanList.size(); i++) {
                    List<QuestionsBean> childList = questionsBeanList.get(i).getChild();
                    if (childList != null && childList.size() > 0) {
                        for (int j = 0; j < childList.size(); j++) {
                            sum++;
                        }
                    } else {
                        sum++;
                    }
                }
                sumCountTxt.setText(sum + "");
            }
            // index counts the questions before the current parent, filtered like the total.
            // Example: with the same parents and the third one current, 2 + 1 = 3, so the header
            // shows 4.
            int index = 0;
            LogUtils.e("setTopDataClick***********cccccc", mCurrentItem + "");

            if (getFromIndex() == 1 || getFromIndex() == 4) {//只统计错题
                for (int i = 0; i < mCurrentItem; i++) {
                    List<QuestionsBean> childList = questionsBeanList.get(i).getChild();
                    if (childList != null && childList.size() > 0) {
                        for (int j = 0; j < childList.size(); j++) {
                            if (errorQuestionIdLst.contains(childList.get(j).getQuestionId())) {
                                index++;
                            }
                        }
                    } else {
                        index++;
                    }
                }
            } else if (getFromIndex() == 3) {//只统计收藏的题
                for (int i = 0; i < mCurrentItem; i++) {
                    List<QuestionsBean> childList = questionsBeanList.get(i).getChild();
                    if (childList != null && childList.size() > 0) {
                        for (int j = 0; j < childList.size(); j++) {
                            if (collectQuestionIdLst.contains(childList.get(j).getQuestionId())) {
                                index++;
                            }
                        }
                    } else {
                        index++;
                    }
                }
            } else {
                for (int i = 0; i < mCurrentItem; i++) {
                    List<QuestionsBean> childList = questionsBeanList.get(i).getChild();
                    if (childList != null && childList.size() > 0) {
                        for (int j = 0; j < childList.size(); j++) {
                            index++;
                        }
                    } else {
                        index++;
                    }
                }
            }
            problemNoTxt.setText(String.valueOf(index + 1));
            if (cashMap == null) {
                cashMap = new HashMap<>();
            }
            QuestionsBean questionsBean = questionsBeanList.get(mCurrentItem);
            // Parent without children: only the main pager is used, so the bottom pane is hidden,
            // the padding removed, and the guide for plain questions may show.
            if (questionsBean.getChild() == null || questionsBean.getChild().size() <= 0) {
                checkFirstPractice();
                if (TextUtils.isEmpty(questionsBean.getGroupName())) {
                    typeTxt.setText("默认");
                } else if (!questionsBean.getGroupName().equals("默认")) {
                    typeTxt.setText(questionsBean.getGroupName());
                }
                viewPager.setPadding(0, 0, 0, 0);
                if (rlBottom != null) {
                    rlBottom.setVisibility(View.GONE);
                }
                isCollected(questionsBean.getQuestionId());
            } else {
                if (TextUtils.isEmpty(questionsBean.getGroupName())) {
                    typeTxt.setText("默认");
                } else {
                    if (!questionsBean.getGroupName().equals("默认")) {
                        typeTxt.setText(questionsBean.getGroupName());
                    }
                }
                checkFirstPracticeCase();
                // Leaves 80dp at the bottom of the main pager for the child pane.
                viewPager.setPadding(0, 0, 0, DisplayUtil.dip2px(80f));
                if (rlBottom != null) {
                    rlBottom.setVisibility(View.VISIBLE);
                }
                if (subQuestionsBeanList != null && subQuestionsBeanList.size() > 0) {
                    // The child adapter is created once over the shared child list, keeping six
                    // pages off screen; later calls just refresh the current items of both
                    // adapters.
                    if (subRecyclePagerAdapter == null) {
                        subRecyclePagerAdapter = new QuestionRecyclePagerAdapter(subQuestionsBeanList, this, true);
                        subRecyclePagerAdapter.setPageLimit(6);
                        subViewpager.setOffscreenPageLimit(6);
                        subViewpager.setAdapter(subRecyclePagerAdapter);
                    } else {
                        subRecyclePagerAdapter.notifyItemChanged(mSubCurrentItem);
                        viewRecyclePagerAdapter.notifyItemChanged(mCurrentItem);
                    }
                    // Opening a specific child (resume or answer-sheet jump). Without a jump id,
                    // this parent's children are counted (in modes 1 and 4 only those in the error
                    // list) until the count reaches startHaveSubNum. With a jump id, the loop
                    // stops at the child with that id. The header shows index plus the child's
                    // count.
                    if (isStartHaveSub) {
                        int number = 0;
                        for (int i = 0; i < subQuestionsBeanList.size(); i++) {
                            if (subQuestionsBeanList.get(i).label == questionsBean.label) {
                                if (fromIndex == 0 || fromIndex == 2 || fromIndex == 3 || fromIndex == 5 || ((fromIndex == 1 || fromIndex == 4) && errorQuestionIdLst.contains(subQuestionsBeanList.get(i).getQuestionId()))) {
                                    number++;
                                }
                                if (TextUtils.isEmpty(jumpSubQuestionId)) {
                                    if (number == startHaveSubNum) {
                                        mSubCurrentItem = i;
                                        subJmpViewpager = i;
                                        subViewpager.setCurrentItem(i);
                                        problemNoTxt.setText(String.valueOf(index + startHaveSubNum));
                                        if (rlBottom != null) {
                                            rlBottom.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    }
                                } else {
                                    if (jumpSubQuestionId.equals(subQuestionsBeanList.get(i).getQuestionId())) {
                                        mSubCurrentItem = i;
                                        subJmpViewpager = i;
                                        subViewpager.setCurrentItem(i);
                                        problemNoTxt.setText(String.valueOf(index + number));
                                        if (rlBottom != null) {
                                            rlBottom.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    }
                                }


                            }
                        }
                        isStartHaveSub = false;
                    } else {
                        // Without a direction hint, select this parent's first child without
                        // animation. If no child has the parent's label, the pane becomes
                        // invisible.
                        if (TextUtils.isEmpty(isSubLeft)) {
                            boolean isSame = false;
                            for (int i = 0; i < subQuestionsBeanList.size(); i++) {
                                if (subQuestionsBeanList.get(i).label == questionsBean.label) {//根据父题的label值来判断
                                    mSubCurrentItem = i;
                                    subJmpViewpager = i;
                                    subViewpager.setCurrentItem(i, false);
                                    isSame = true;
                                    break;
                                }
                            }
                            if (isSame) {//判断子viewpager的第一个展示的子题是跟大题下一题相同的，则显示底部区域
                                if (rlBottom != null) {
                                    rlBottom.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (rlBottom != null) {
                                    rlBottom.setVisibility(View.INVISIBLE);
                                }
                            }
                        } else if (isSubLeft.equals("true")) {
                            //往左滑
                            if ((questionsBean.label == subQuestionsBeanList.get(mSubCurrentItem + 1).label)) {
                                // The child after the current one belongs to the new parent, so
                                // step to it.
                                subJmpViewpager = mSubCurrentItem + 1;
                                subViewpager.setCurrentItem(mSubCurrentItem + 1);
                                if (rlBottom != null) {
                                    rlBottom.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (rlBottom != null) {
                                    rlBottom.setVisibility(View.INVISIBLE);
                                }
                            }

                        } else if (isSubLeft.equals("false")) {
                            //往右滑
                            if ((questionsBean.label == subQuestionsBeanList.get(mSubCurrentItem - 1).label)) {
                                // Backward case: the previous child belongs to the new parent.
                                subJmpViewpager = mSubCurrentItem - 1;
                                subViewpager.setCurrentItem(mSubCurrentItem - 1);
                                if (rlBottom != null) {
                                    rlBottom.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (rlBottom != null) {
                                    rlBottom.setVisibility(View.INVISIBLE);
                                }
                            }
                        }

                    }
                    // The hint applies to one page change only.
                    isSubLeft = null;
                } else {
                    //如果父题没有子题，
                    if (rlBottom != null) {
                        rlBottom.setVisibility(View.INVISIBLE);
                    }
                }
                // The jump id is used once.
                jumpSubQuestionId = null;
                LogUtils.e("AdapterCashItem ccccccccccccccccccccccc", mCurrentItem + "");
                //当前子题下标有效时才查询该子题的收藏状态
                if (mSubCurrentItem <= subQuestionsBeanList.size() - 1) {
                    // The collect icon follows the shown child.
                    isCollected(subQuestionsBeanList.get(mSubCurrentItem).getQuestionId());
                }

            }
            // Offer once, when the first questions are shown, to resubmit a failed upload that was
            // saved locally.
            if (isFirstLoad) {
                checkShare();
                isFirstLoad = false;
            }
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
    }


    public int getFromIndex() {
        return fromIndex;
    }


    public void onLoadComplete() {
        hideLoadingView();
    }


    /**
     * An answer string (comma-separated for several choices) is stored as answered; exceptions
     * become a toast.
     */
    @Override
    public void saveShortAnswer(String json, QuestionsBean details) {//简答题
        try {
            saveSingleQuestionRecord(details, json, true, true);
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    public void switchNext(String paperAnswerId, QuestionsBean questions) {
        try {
            saveSingleQuestionRecord(questions, paperAnswerId, true, true);
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    public void playVideo(String videoId) {//播放视频
        getVideoById(videoId);
    }


    /**
     * Opening the analysis marks the record as viewed (seeAnalysis 1) without changing its answer,
     * then saves locally.
     */
    @Override
    public void clickAnalysis(QuestionsBean questionsBean) {//点击解析
        saveSingleQuestionRecord(questionsBean, null, false, true);
    }


    /**
     * Bottom bar and header actions. Sheet, collect, note and ask need loaded questions; ask and
     * back are debounced with isFastClick.
     */
    @OnClick({R.id.sheet_txt, R.id.collect_txt, R.id.note_txt, R.id.calculator_txt, R.id.ask_txt, R.id.left_icon, R.id.question_list_btn, R.id.resource_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sheet_txt:
                //点击查看答题卡
                if (questionsBeanList == null || questionsBeanList.size() == 0) {
                    return;
                }
                showSheetDialog();
                GsManager.getInstance().onEvent("做题页面-答题卡", null);
                break;
            case R.id.collect_txt://收藏
                if (questionsBeanList == null || questionsBeanList.size() == 0) {
                    return;
                }
                if (finishedAnswerLst == null) return;
                collect();
                GsManager.getInstance().onEvent("做题页面-收藏", null);

                break;
            case R.id.note_txt://做题点击笔记
                if (questionsBeanList == null || questionsBeanList.size() == 0) {
                    return;
                }
                //添加笔记
                addNote();
                GsManager.getInstance().onEvent("做题页面-笔记点击", null);
                break;
            case R.id.calculator_txt:
                CalculatorMainActivity.start(this);
                GsManager.getInstance().onEvent("做题页面-计算器", null);
                break;
            case R.id.ask_txt://提问
                if (isFastClick()) {
                    return;
                }
                if (questionsBeanList == null || questionsBeanList.size() == 0) {
                    return;
                }
                GsManager.getInstance().onEvent("做题页面-提问", null);
                addAskQuestion();
                break;
            case R.id.left_icon:
                if (isFastClick()) {
                    return;
                }
                // In mode 0, back is ignored during the final countdown seconds, when the paper is
                // being handed in automatically.
                if (fromIndex == 0) {
                    if (isLastDown) return;
                }
                showConfirmDialog();
                break;
            case R.id.question_list_btn://附图
                // The annex screen opens only after getScan has found entries.
                if (questionWareHouseBean != null && (questionAnnexList != null & questionAnnexList.size() > 0)) {
                    //跳转
                    ARouterUtils.gotoQuestionAnnexActivity(questionAnnexList, questionWareHouseBean.getCourseId());
                    GsManager.getInstance().onEvent("做题页面-查询用表", null);
                }
                break;
        }
    }


    /**
     * Opens the note editor for the shown question, which is the child when the parent has
     * children. An existing note matched by coursewareId opens for editing (the last match for a
     * child, the first for a plain question); otherwise a new note opens. takeFactNum sets the
     * number that onSureClick puts in the title.
     */
    private void addNote() {
        CustomNoteBean customNoteBean = null;
        MyNoteDialog myNoteDialog = new MyNoteDialog(this, null);
        myNoteDialog.setOnMyNoteClickListener(this);
        QuestionsBean errorQuestionsBean = questionsBeanList.get(mCurrentItem);
        if (errorQuestionsBean != null) {
            if (errorQuestionsBean.getChild() != null && errorQuestionsBean.getChild().size() > 0) {
                //如果是父题的话
                String questionId = subQuestionsBeanList.get(mSubCurrentItem).getQuestionId();
                takeFactNum(questionId);
                for (int i = 0; i < noteBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(questionId) && questionId.equals(noteBeanList.get(i).getCoursewareId())) {
                        customNoteBean = noteBeanList.get(i);
                    }
                }
            } else {
                //查找该题已有的笔记
                takeFactNum(errorQuestionsBean.getQuestionId());
                for (int i = 0; i < noteBeanList.size(); i++) {
                    if (noteBeanList.get(i) != null && !TextUtils.isEmpty(noteBeanList.get(i).getCoursewareId()) && !TextUtils.isEmpty(errorQuestionsBean.getQuestionId()) && noteBeanList.get(i).getCoursewareId().equals(errorQuestionsBean.getQuestionId())) {
                        customNoteBean = noteBeanList.get(i);
                        break;
                    }
                }
            }
        }
        if (customNoteBean != null) {
            myNoteDialog.setTitle("编辑笔记");
        } else {
            myNoteDialog.setTitle("新建笔记");
        }

        myNoteDialog.setDescription("内容：", "请输入笔记内容...");
        if (questionsBeanList == null || questionsBeanList.size() == 0) {
            ToastUtils.show("数据还在加载中，请稍后重试");
            return;
        }
        if (customNoteBean == null) {
            customNoteBean = new CustomNoteBean();
        }
        StringBuffer stringBuffer = new StringBuffer();
        // The note title is the parent's type label followed by its content; type codes 1 to 4 map
        // to single choice, multiple choice, true/false and short answer.
        if (!TextUtils.isEmpty(errorQuestionsBean.getQuestionType())) {
            if (errorQuestionsBean.getQuestionType().equals("1")) {
                stringBuffer.append("单选题：");
            } else if (errorQuestionsBean.getQuestionType().equals("2")) {
                stringBuffer.append("多选题：");
            } else if (errorQuestionsBean.getQuestionType().equals("3")) {
                stringBuffer.append("判断题：");
            } else if (errorQuestionsBean.getQuestionType().equals("4")) {
                stringBuffer.append("简答题：");
            }
        }
        stringBuffer.append(errorQuestionsBean.getQuestionContent());

        customNoteBean.setTitle(stringBuffer.toString());
        customNoteBean.setHideTitleFlag(true);
        myNoteDialog.setCustomNoteBean(customNoteBean);
        myNoteDialog.show();
    }

    /**
     * 收藏当前课件问答中的题目
     */
    private void collect() {
        // Mode 0 and error mode 4 always collect. Other modes are blocked while another session is
        // active (isChecking), and the server's text is shown.
        if (fromIndex == 0 || (fromIndex == 4 && isError)) {
            realCollect();
            return;
        }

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

    private void realCollect() {
        // Optimistic toggle: the icon changes first, then the statistics. The whole record is then
        // saved locally by handPaper(true, true); the upload happens on exit through upLoadVersion
        // with isCollection true.
        isCollectedFlag = !isCollectedFlag;
        setCollectPic();

        QuestionsBean currentQuestionBean = questionsBeanList.get(mCurrentItem);
        if (currentQuestionBean.getChild() != null && currentQuestionBean.getChild().size() > 0) {//包含子题目
            currentQuestionBean = subQuestionsBeanList.get(mSubCurrentItem);
        }

        courseStatisticsBean = QustionScoreCalculatUtil.getInstance().getQustionColloectInfo(courseStatisticsBean, questionWareHouseBean, testQuestionBean,
                currentQuestionBean, isCollectedFlag, catalogueBean, testPaperBean, TextUtils.isEmpty(historyId) ? histroyIdCreate : historyId);
        isCollectChange = true;
        handPaper(true, true);//收藏操作标记改变时就上传答题信息

        mHandler.sendEmptyMessage(7);
    }

    /**
     * 作业计时
     */
    private void startTimer() {
        // Ticks every 1000 ms, starting at once. The TimerTask runs on the Timer thread, so it
        // only posts 0 and the handler updates the text. It needs the Timer created by initData.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 停止计时
     */
    private void stopTimer() {
        // Cancels the task and the timer; the timer cannot be reused afterwards.
        if (timerTask != null) {
            try {
                timerTask.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the first-use guide if AppUtils reports it is due and it is not already added.
     */
    public void checkFirstPractice() {
        if (AppUtils.isFirstPractice() && !guidePracticeDialog.isAdded()) {
            guidePracticeDialog.setCancelable(false);
            guidePracticeDialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * For parents with children, the case guide is shown first if due; closing it with cancel
     * leads on to the plain guide.
     */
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

    /**
     * Unregisters from EventBus, stops the periodic check and the timer, and posts the close and
     * refresh events. The time presenter then either clears the stored time (hand-in) or stores
     * totalTime for the next visit.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposable != null) {
            disposable.dispose();
        }

        if (isFirstFinished1) {
            BaseEvent event = new BaseEvent<>(BaseEvent.CLOSE_PRACTICE);
            RxBus.getIntance().post(event);
            isFirstFinished1 = false;
        }

        // The collect list is refreshed only in mode 3, and only if marks changed.
        if (isCollectChange && fromIndex == 3 && isFirstFinished2) {
            BaseEvent event = new BaseEvent<>(BaseEvent.REFRESH_COLLECT);
            RxBus.getIntance().post(event);
            isFirstFinished2 = false;
        }

        if ((fromIndex == 0 || fromIndex == 4) && isFirstFinished3) {
            BaseEvent event = new BaseEvent<>(BaseEvent.REFRESH_ERROR);
            RxBus.getIntance().post(event);
            isFirstFinished3 = false;
        }

        stopTimer();

        try {
            if (saveTimePresenter != null) {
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

        // Needs the paper bean. Mode 0 counts time (isuploadData false) and other modes never do;
        // the timer is shown and recreated only in mode 0 outside error mode. It then loads the
        // course and its annexes, followed by either the single clicked question (mode 5) or the
        // notes and the course version, which starts the rest of the loading chain.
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

            stopTimer();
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
            getCourseStatistic();
        }
    }

    private void reInitData() {

        // Same as initData, except that the course version result goes straight to the statistics
        // load (case 26) without restarting the periodic server check; it is used after switching
        // to re-answer an updated paper.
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

            stopTimer();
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
        // Replaces any running check with an interval whose first tick comes after 10 ms and then
        // every two minutes, delivered on the main thread.
        if (disposable != null) {
            disposable.dispose();
        }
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

        // isLast marks an exit. Review modes (1, 2, 3, 4 without isError, 5) with another session
        // active close at once, as does any other fromIndex outside 0 and error mode 4. Otherwise
        // a final check runs, and realCheck finishes the screen when the server has no objection.
        // Periodic checks pass false.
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
        // A non-null reply means the record is in use elsewhere: the text is kept and isChecking
        // set. A null reply finishes the screen on exit; otherwise the first such reply loads the
        // course statistics.
        SingleHttp.getInstance().checkUserAnswer(isLast, new SingleHttp.OnLoadingListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String s) {
                if (s != null) {
                    checkString = s;
                    isChecking = true;
                } else {
                    if (isLast) {
                        finish();
                        return;
                    }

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
        // Mode 5 fetch by clickedQuestionId. Only the parent's first child is put into the child
        // list, and the bottom pane follows whether there are children. The pages are built only
        // for a non-null question.
        SingleHttp.getInstance().getQuestion(clickedQuestionId, new SingleHttp.OnLoadingListener<QuestionsBean>() {
            @Override
            public void onFinish(QuestionsBean bean) {
                if (bean != null) {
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
        // Asks for the course's annexes; without a course id the list is cleared and both annex
        // controls are hidden at once. The callback returns early if the views are gone.
        if (questionWareHouseBean != null && !TextUtils.isEmpty(questionWareHouseBean.getCourseId())) {
            SingleHttp.getInstance().queryQuestionTable(questionWareHouseBean.getCourseId(),
                    new SingleHttp.OnLoadingListener<List<QuestionAnnex>>() {
                        @Override
                        public void onFinish(List<QuestionAnnex> list) {
                            if (imgScan == null) {
                                return;
                            }
                            if (list != null && list.size() > 0) {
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
        questionAnnexList.clear();
        imgScan.setVisibility(View.GONE);
        btnScan.setVisibility(View.GONE);
    }

    /**
     * 获取试卷原卷信息(不是答题记录)
     */
    private void getTestPaper() {
        // Loads the paper content at errorTestVersion if set, else at the paper's own version. A
        // non-empty reply is parsed with Gson; on success, case 1 builds the lists and a time
        // presenter is set up with the record. An empty reply sends case 17 with the messageId
        // text as the error.
        QuesitonFileUtil.getInstance().getTestPaperInfo(this,
                questionWareHouseBean.getCourseId(), catalogueBean, testPaperBean, new GetAnsweredInfoListener() {
                    @Override
                    public void getAnswerFinish(String answerInfo, String messageId) {
                        if (!TextUtils.isEmpty(answerInfo)) {
                            LogUtils.e("testCourseTime", answerInfo);
                            try {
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

                                    // Countdown tick from the presenter: show its text and count
                                    // the second. The last two displayed values set isLastDown,
                                    // which blocks back and temporary saves because the paper is
                                    // about to be handed in.
                                    @Override
                                    public void onCountTimeStart(String timerCount, long currentTime) {
                                        if (isuploadData) {
                                            return;
                                        }
                                        if (isFirstEnter) {
                                            isFirstEnter = false;
                                            totalTime = currentTime;
                                        }
                                        totalTime++;
                                        if (examTimeTxt != null) {
                                            examTimeTxt.setText(timerCount);
                                        }

                                        if (timerCount.equals("00:00:01") || timerCount.equals("00:00:00")) {
                                            isLastDown = true;
                                        } else {
                                            isLastDown = false;
                                        }
                                    }

                                    // Countdown over: in mode 0 outside error mode, the paper is
                                    // handed in automatically.
                                    @Override
                                    public void onCountTimerFinish() {

                                        if (isuploadData) {
                                            return;
                                        }
                                        if (fromIndex == 0 && !isError) {
                                            isHandPaperClicked = true;
                                            handPaper(false, false);
                                        }
                                    }

                                    // The presenter has read the stored time; the timer starts
                                    // from it only in mode 0 outside error mode.
                                    @Override
                                    public void onReadLocalTimeSuccess(long initTime) {
                                        totalTime = initTime;
                                        if (!(fromIndex == 0 && !isError)) {
                                            return;
                                        }
                                        totalTime = initTime;
                                        startTimer();
                                    }
                                });
                                // Only timed practice reads the stored time; other modes never
                                // start the timer.
                                if (fromIndex == 0 && !isError) {
                                    saveTimePresenter.onTestQuestionBeanLoadSuccess();//可以读取本地的计时时长
                                }
                            }
                        } else {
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
        // Loads the user's answer record for this exam at the history id from
        // getCurrentAskInfoVersion. The reply "error" repeats the request, and a parsed reply
        // becomes finishedTestDetailBean. In mode 0 a null reply asks the user through case 19;
        // everything else continues with case 5.
        QuesitonFileUtil.getInstance().setErrorAskLoopCount(0);
        QuesitonFileUtil.getInstance().getAskInfo(this, questionWareHouseBean.getCourseId(),
                catalogueBean, testPaperBean, new GetAnsweredInfoListener() {
                    @Override
                    public void getAnswerFinish(String answerInfo, String messageId) {
                        LogUtils.e(TAG, "答题信息");
                        if (!TextUtils.isEmpty(answerInfo) && answerInfo.equals("error")) {
                            getAskInfo();
                            return;
                        }
                        if (!TextUtils.isEmpty(answerInfo)) {
                            LogUtils.e("sendStatClassuploadVersionPath ask ", "答题信息****" + answerInfo);
                            FinishedTestDetailBean testDetailBean = JSON.parseObject(answerInfo, FinishedTestDetailBean.class);
                            finishedTestDetailBean = testDetailBean;
                        }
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



    /**
     * Resolves the history id of the record to read, and a set historyId wins. Otherwise mode 4
     * takes the error summary for this exam and falls back to the exam version history; other
     * modes use the version history directly. A found id is cached in historyId; null is returned
     * if nothing matches.
     */
    private String getCurrentAskInfoVersion() {
        String askHistoryId = null;
        if (TextUtils.isEmpty(historyId) && courseStatisticsBean != null) {
            if (fromIndex == 4) {
                QuestionErrorBean questionErrorBean = courseStatisticsBean.getErrorQuestions();
                if (questionErrorBean != null) {
                    List<QuestionSummaryBean> errorSummaryBeans = questionErrorBean.getItems();
                    if (errorSummaryBeans != null && errorSummaryBeans.size() > 0) {
                        int position = -1;
                        for (int i = 0; i < errorSummaryBeans.size(); i++) {
                            QuestionSummaryBean questionSummaryBean = errorSummaryBeans.get(i);
                            if (questionSummaryBean.getExamId().equals(testPaperBean.getExamId())) {
                                position = i;
                                break;
                            }
                        }
                        if (position != -1) {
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
     * First history entry for this exam with a non-empty id, or the passed value unchanged.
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
        // Asks for the course's record version, starting from the course bean's value. With a
        // result and no message, the server version (or the stored one when courseId is absent) is
        // kept and case 23 starts the periodic check. A message in mode 0 or error mode 4 is shown
        // and closes the screen; review modes take it as an active-session notice and still load
        // the statistics. No result at all leads to case 22.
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
                        mHandler.sendEmptyMessage(23);
                    } else {
                        questionWareHouseBean.setRecordVersion(upVersionCode);
                        mHandler.sendEmptyMessage(23);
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

    private void getReInitCourseStatistic() {
        // Same as getCourseStatistic, but continues with case 26 (the statistics load) instead of
        // the periodic check.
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
        // Downloads the course statistics at upVersionCode, deduplicates the collected ids for
        // this exam and fixes their count, then case 4 decides on saved records. No statistics at
        // version 0 counts as a new course and continues; at a higher version it is a load failure
        // (case 18).
        QuesitonFileUtil.getInstance().setErrorLoopCount(0);
        QuesitonFileUtil.getInstance().getCourseStatisticInfo(this, questionWareHouseBean.getCourseId(),
                upVersionCode, new GetAnsweredInfoListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void getAnswerFinish(String courseStatistic, String errorInfo) {
                        if (courseStatistic != null) {
                            LogUtils.e("courseStatBean*****", courseStatistic);
                            courseStatisticsBean = JSON.parseObject(courseStatistic, QustionCourseStatisticsBean.class);
                            courseStatisticsBean.setAndroidUpVersion(upVersionCode);
                            if (courseStatisticsBean != null && courseStatisticsBean.getCollectQuestions() != null && courseStatisticsBean.getCollectQuestions().getItems() != null && courseStatisticsBean.getCollectQuestions().getItems().size() > 0) {
                                for (int i = 0; i < courseStatisticsBean.getCollectQuestions().getItems().size(); i++) {
                                    // Only the first summary for this exam is cleaned. Example:
                                    // ids [q1, q2, q1] become [q1, q2] with count 2.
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
                        hideLoadingView();
                    }
                }, null, false, TkSPUtils.getString("courseChapterFileName"), questionWareHouseBean.getLearningVersion(), 0, 4);
    }

    /**
     * 重新加载服务器数据
     */
    private void getReLoadCourseStatistic() {
        // Re-login reload at currentVersion, ending with case 21 instead of the resume decision.
        QuesitonFileUtil.getInstance().setErrorLoopCount(0);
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

    public List<FinishedAnsweredBean> getFinishedAnswerLst() {
        return finishedAnswerLst;
    }

    private void loadData() {

        // Builds every list the pages use from the parsed paper and the record: error and
        // collected ids, the shown parents, the child list, one answer record per answerable
        // question, and the scoring list. Ids and the mode decide which questions stay. It returns
        // early with empty lists if the paper has no groups, and ends by building the pages or
        // showing an updated-paper dialog.
        Log.i("fzg66", "loadData");

        //清空数据
        if (fromIndex != 5) {
            // Mode 5 keeps the question getSingleQuestion fetched; other modes get a new list
            // instance, so loadView hands the main adapter a fresh list.
            questionsBeanList = new ArrayList<>();
            subQuestionsBeanList.clear();
            errorQuestionIdLst.clear();
        }
        finishedAnswerLst.clear();
        answerCacheLst.clear();

        if (testQuestionBean == null || testQuestionBean.getGroups() == null || testQuestionBean.getGroups().size() == 0) {
            return;
        }

        //错题的ID
        switch (fromIndex) {
            // Mode 1: a question counts as wrong when its score in the record is below the
            // question's full score, looked up, children included, in the paper group with the
            // same id. Example: a full score of 2 with 1.5 scored is an error; 2 scored is not.
            case 1:
                //本次错题的Id
                if (finishedTestDetailBean != null && finishedTestDetailBean.getGroups() != null && finishedTestDetailBean.getGroups().size() > 0) {
                    for (FinishedTestGroupBean bean : finishedTestDetailBean.getGroups()) {
                        QuestionGroupsBean groupBean = new QuestionGroupsBean();
                        for (int i = 0; i < testQuestionBean.getGroups().size(); i++) {
                            if (testQuestionBean.getGroups().get(i).getGroupId().equals(bean.getGroupId())) {
                                groupBean = testQuestionBean.getGroups().get(i);
                                break;
                            }
                        }
                        if (bean.getQuestions() != null && bean.getQuestions().size() > 0) {
                            for (FinishedAnsweredBean answeredBean : bean.getQuestions()) {
                                double correctScore = 0;
                                if (groupBean != null && groupBean.getQuestions() != null) {
                                    boolean flag = false;
                                    for (int i = 0; i < groupBean.getQuestions().size(); i++) {
                                        if (groupBean.getQuestions().get(i).getChild() != null && groupBean.getQuestions().get(i).getChild().size() > 0) {
                                            for (int j = 0; j < groupBean.getQuestions().get(i).getChild().size(); j++) {
                                                if (groupBean.getQuestions().get(i).getChild().get(j).getQuestionId().equals(answeredBean.getQuestionId())) {
                                                    correctScore = groupBean.getQuestions().get(i).getChild().get(j).getScore();
                                                    flag = true;
                                                    break;
                                                }
                                            }
                                        } else {
                                            if (groupBean.getQuestions().get(i).getQuestionId().equals(answeredBean.getQuestionId())) {
                                                correctScore = groupBean.getQuestions().get(i).getScore();
                                                flag = true;
                                            }
                                        }
                                        if (flag)
                                            break;
                                    }
                                }

                                if (NumberUtils.compareValue(answeredBean.getGetScore(), correctScore) < 0) {
                                    errorQuestionIdLst.add(answeredBean.getQuestionId());
                                }
                            }
                        }
                    }
                }
                //没有错题时，将全部题目作为错题
                if (errorQuestionIdLst.size() == 0) {
                    // With no wrong answers, every question is treated as an error, with children
                    // listed instead of their parents.
                    for (int i = 0; i < testQuestionBean.getGroups().size(); i++) {
                        for (int j = 0; j < testQuestionBean.getGroups().get(i).getQuestions().size(); j++) {
                            if (testQuestionBean.getGroups().get(i).getQuestions().get(j).getChild() != null && testQuestionBean.getGroups().get(i).getQuestions().get(j).getChild().size() > 0) {
                                for (int k = 0; k < testQuestionBean.getGroups().get(i).getQuestions().get(j).getChild().size(); k++) {
                                    errorQuestionIdLst.add(testQuestionBean.getGroups().get(i).getQuestions().get(j).getChild().get(k).getQuestionId());
                                }
                            } else {
                                errorQuestionIdLst.add(testQuestionBean.getGroups().get(i).getQuestions().get(j).getQuestionId());
                            }
                        }
                    }
                }
                break;
            default:
                // Other modes take the server's error list for this exam, merged from every
                // matching summary.
                if (courseStatisticsBean != null && courseStatisticsBean.getErrorQuestions() != null &&
                        courseStatisticsBean.getErrorQuestions().getItems() != null && courseStatisticsBean.getErrorQuestions().getItems().size() > 0) {
                    for (QuestionSummaryBean bean : courseStatisticsBean.getErrorQuestions().getItems()) {
                        if (bean.getExamId().equals(testPaperBean.getExamId()) && bean.getQuestionIds() != null && bean.getQuestionIds().size() > 0) {
                            errorQuestionIdLst.addAll(bean.getQuestionIds());
                        }
                    }
                }
                break;
        }
        // Collected ids for this exam, merged from all matching summaries and deduplicated.
        if (courseStatisticsBean != null && courseStatisticsBean.getCollectQuestions() != null &&
                courseStatisticsBean.getCollectQuestions().getItems() != null && courseStatisticsBean.getCollectQuestions().getItems().size() > 0) {
            List<QuestionCollectSummaryBean> collectBeanList = courseStatisticsBean.getCollectQuestions().getItems();
            List<String> idLst = new ArrayList<>();
            for (QuestionCollectSummaryBean collectBean : collectBeanList) {
                if (collectBean.getExamId().equals(testPaperBean.getExamId()) && collectBean.getQuestionIds() != null && collectBean.getQuestionIds().size() > 0) {
                    idLst.addAll(collectBean.getQuestionIds());
                }
            }
            collectQuestionIdLst = getRemoveList(idLst);
        }

        // Flatten the record's answers for lookup and restore the elapsed time.
        List<FinishedAnsweredBean> answeredBeanList = new ArrayList<>();
        if (finishedTestDetailBean != null && finishedTestDetailBean.getGroups() != null && finishedTestDetailBean.getGroups().size() > 0) {
            for (FinishedTestGroupBean bean : finishedTestDetailBean.getGroups()) {
                if (bean == null || bean.getQuestions() == null) {
                    continue;
                }
                for (FinishedAnsweredBean b : bean.getQuestions()) {
                    answeredBeanList.add(b);
                }
            }
            totalTime = finishedTestDetailBean.getConsumeTime();
        }

        // Labels link children to parents: each group and each question bumps the counter, and
        // children copy their parent's label. Starting from 0, a group with Q1 and Q2 gives labels
        // 2 and 3, and a second group's Q3 gets 5. The field is not reset between loads, so only
        // equality matters.
        for (QuestionGroupsBean bean : testQuestionBean.getGroups()) {
            if (bean == null || bean.getQuestions() == null || bean.getQuestions().size() == 0) {
                continue;
            }
            label++;
            for (QuestionsBean item : bean.getQuestions()) {
                if (item == null)
                    continue;
                label++;
                item.label = label;

                // 子试题使用父试题的序号
                if (item != null && item.getChild() != null && item.getChild().size() > 0) {
                    // In mode 0 and in mode 2 without isError, all children are listed; the
                    // filtered modes add their children further down.
                    for (int i = 0; i < item.getChild().size(); i++) {
                        item.getChild().get(i).label = label;
                        if (fromIndex == 0 || (fromIndex == 2 && !isError)) {
                            subQuestionsBeanList.add(item.getChild().get(i));
                        }
                    }
                }
                //分组为default时隐藏分组名称
                boolean hideGroup = bean.getGroupId().equals("default") ? true : false;
                // Error mode 2: a childless question stays only if the record has an answer for
                // it. It is added here, and the contains check further down stops a second add.
                if (fromIndex == 2 && isError && (item.getChild() == null || item.getChild().size() == 0)) {
                    boolean flag = false;
                    List<FinishedTestGroupBean> correctgroups = finishedTestDetailBean.getGroups();
                    for (int k = 0; k < correctgroups.size(); k++) {
                        for (int j = 0; j < correctgroups.get(k).getQuestions().size(); j++) {
                            if (correctgroups.get(k).getQuestions().get(j).getQuestionId().equals(item.getQuestionId())) {
                                questionsBeanList.add(item);
                                flag = true;
                                break;
                            }
                        }
                        if (flag) break;
                    }
                    if (!flag) {
                        continue;
                    }
                }

                //本次错题及错题回顾的题目
                if ((fromIndex == 1 || fromIndex == 4 || (isError && fromIndex != 2)) && errorQuestionIdLst.indexOf(item.getQuestionId()) == -1) {
                    // Error modes: a parent whose own id is not an error stays only if some child
                    // is, and only those children are listed. Childless non-errors pass here and
                    // are dropped further down.
                    if (item.getChild() != null && item.getChild().size() > 0) {
                        boolean flag = false;
                        for (QuestionsBean queBean : item.getChild()) {
                            if (errorQuestionIdLst.indexOf(queBean.getQuestionId()) != -1) {
                                subQuestionsBeanList.add(queBean);
                                flag = true;
                            }
                        }

                        if (!flag) {
                            continue;
                        }
                    }
                }
                //已作答的子试题
                if (fromIndex == 2 && isError && item.getChild() != null && item.getChild().size() > 0) {
                    // Error mode 2 parents stay when the record holds one of their children; only
                    // the first such child found is listed.
                    List<FinishedTestGroupBean> correctgroups = finishedTestDetailBean.getGroups();
                    boolean flag = false;
                    for (int k = 0; k < correctgroups.size(); k++) {
                        for (int j = 0; j < correctgroups.get(k).getQuestions().size(); j++) {
                            for (int l = 0; l < item.getChild().size(); l++) {
                                if (correctgroups.get(k).getQuestions().get(j).getQuestionId().equals(item.getChild().get(l).getQuestionId())) {
                                    subQuestionsBeanList.add(item.getChild().get(l));
                                    flag = true;
                                    break;
                                }
                            }
                            if (flag) break;
                        }
                        if (flag) break;
                    }
                    if (!flag) {
                        continue;
                    }
                }

                // 收藏回顾及本次收藏界面的题目
                if (fromIndex == 3 && collectQuestionIdLst.indexOf(item.getQuestionId()) == -1 && (item.getChild() == null || item.getChild().size() == 0)) {
                    // Mode 3: a childless question that is not collected is skipped. A parent not
                    // itself collected stays only for its collected children, which are listed.
                    continue;
                }
                // 收藏回顾及本次收藏界面的题目
                if (fromIndex == 3 && collectQuestionIdLst.indexOf(item.getQuestionId()) == -1 && item.getChild() != null && item.getChild().size() > 0) {
                    boolean flag = false;
                    for (QuestionsBean child : item.getChild()) {
                        if (collectQuestionIdLst.indexOf(child.getQuestionId()) != -1) {
                            subQuestionsBeanList.add(child);
                            flag = true;
                        }
                    }
                    if (!flag) {
                        continue;
                    }
                }

                // 当前题目不是点击的题目则不展示
                if (fromIndex == 5) {
                    // Mode 5 keeps the clicked question, or the parent of the clicked child with
                    // only that child listed.
                    if (!item.getQuestionId().equals(clickedQuestionId)) {
                        boolean flag = false;
                        if (item.getChild() != null && item.getChild().size() > 0) {
                            for (QuestionsBean child : item.getChild()) {
                                if (child.getQuestionId().equals(clickedQuestionId)) {
                                    subQuestionsBeanList.add(child);
                                    flag = true;
                                    break;
                                }
                            }

                        }
                        if (!flag) {
                            continue;
                        }
                    }
                }

                if (hideGroup) {
                    item.setViewName("");
                }

                item.setGroupName(bean.getGroupName());

                //无子试题的题目
                if ((item.getChild() == null || item.getChild().size() == 0) && (item.getQuestionType().equals("4") || (item.getQuestionOptions() != null && item.getQuestionOptions().size() > 0))) {

                    // An answerable question without children (short answer type 4, or one with
                    // options) gets its saved answer record, or a new empty one.
                    FinishedAnsweredBean answeredBean = getLastAnswer(item.getQuestionId(), answeredBeanList);

                    if (answeredBean == null) {
                        answeredBean = new FinishedAnsweredBean(bean.getGroupId(), bean.getGroupName(), item.getQid(), item.getQuestionId());
                        finishedAnswerLst.add(answeredBean);
                    } else {
                        finishedAnswerLst.add(answeredBean);
                    }

                    // In error mode only error questions are scored; otherwise all are.
                    if ((isError && errorQuestionIdLst.contains(item.getQuestionId())) ||
                            (!isError)) {
                        answerCacheLst.add(item);
                    }
                } else {
                    if (item.getChild() != null && item.getChild().size() > 0) {

                        FinishedAnsweredBean answeredBean;
                        for (QuestionsBean questionChild : item.getChild()) {
                            answeredBean = getLastAnswer(questionChild.getQuestionId(), answeredBeanList);

                            if (answeredBean == null) {
                                answeredBean = new FinishedAnsweredBean(bean.getGroupId(), bean.getGroupName(), questionChild.getQid(), questionChild.getQuestionId());
                                finishedAnswerLst.add(answeredBean);
                            } else {
                                finishedAnswerLst.add(answeredBean);
                            }
                            //子题记录父试题分数
                            questionChild.setParentScore(item.getScore());
                            // Children are answered one by one, each carrying the parent's score
                            // for scoring.
                            if ((isError && errorQuestionIdLst.contains(questionChild.getQuestionId())) ||
                                    (!isError)) {
                                answerCacheLst.add(questionChild);
                            }
                        }
                    }
                }

                // Error modes add a childless question to the pages only after its answer record
                // exists, and only if it is an error.
                if ((fromIndex == 1 || fromIndex == 4 || (isError && fromIndex != 2)) && (item.getChild() == null || item.getChild().size() == 0)) {
                    if (errorQuestionIdLst.indexOf(item.getQuestionId()) == -1) {
                        continue;
                    }
                    questionsBeanList.add(item);
                }

                // Skip questions that cannot be shown (no content and no children, or no options,
                // not a short answer and no children) and those already added.
                if (((TextUtils.isEmpty(item.getQuestionContent()) && (item.getChild() == null || item.getChild().size() == 0) || (item.getQuestionOptions() == null || item.getQuestionOptions().size() == 0) && !item.getQuestionType().equals("4") && (item.getChild() == null || item.getChild().size() == 0)))
                        || questionsBeanList.contains(item)) {
                    continue;
                }

                questionsBeanList.add(item);

            }
        }
        if (fromIndex == 1 || fromIndex == 4 || (isError && fromIndex != 2)) {
            // 只保留错题的答题记录
            for (int i = 0; i < finishedAnswerLst.size(); i++) {
                // Keep only error answers; i-- rechecks the index after a removal so the next
                // record is not skipped.
                if (errorQuestionIdLst.indexOf(finishedAnswerLst.get(i).getQuestionId()) == -1) {
                    finishedAnswerLst.remove(i);
                    i--;
                }
            }
        } else if (fromIndex == 3) {
            for (int i = 0; i < finishedAnswerLst.size(); i++) {
                // Mode 3 keeps only the collected answers, and the total shows their count.
                if (collectQuestionIdLst.indexOf(finishedAnswerLst.get(i).getQuestionId()) == -1) {
                    finishedAnswerLst.remove(i);
                    i--;
                }
            }
            if (sumCountTxt != null && finishedAnswerLst != null)
                sumCountTxt.setText(finishedAnswerLst.size() + "");
        }

        // When resuming in mode 0, an answered record that did not make it into finishedAnswerLst
        // means the paper changed; the user is told once.
        if (fromIndex == 0 && !isError && answeredBeanList.size() > 0) {
            for (int i = 0; i < answeredBeanList.size(); i++) {
                if (answeredBeanList.get(i).getAnswer() != null && answeredBeanList.get(i).getAnswer().size() > 0 &&
                        !finishedAnswerLst.contains(answeredBeanList.get(i))) {
                    QuestionConfirmDialog dialog = new QuestionConfirmDialog(this);
                    dialog.setCancelable(false);
                    dialog.setTitle("温馨提示")
                            .setBtRight("知道了")
                            .setContent("该试卷已更新，已同步您的最新记录！")
                            .setOnConfirmDialogClickListener(() -> {
                                dialog.dismiss();
                            })
                            .show();
                    break;
                }
            }
        }

        // Mode 3 drops collected ids for questions no longer in the paper. Any drop sets
        // isCollectChange so the cleaned collection is uploaded on exit, and a dialog says so when
        // some ids remain.
        if (fromIndex == 3 && courseStatisticsBean != null && courseStatisticsBean.getCollectQuestions() != null &&
                courseStatisticsBean.getCollectQuestions().getItems() != null && courseStatisticsBean.getCollectQuestions().getItems().size() > 0) {
            List<QuestionCollectSummaryBean> collectSummaryBeans = courseStatisticsBean.getCollectQuestions().getItems();
            List<String> finishedQuestionIdLst = new ArrayList<>();
            for (int i = 0; i < finishedAnswerLst.size(); i++) {
                finishedQuestionIdLst.add(finishedAnswerLst.get(i).getQuestionId());
            }
            for (QuestionCollectSummaryBean collectSummaryBean : collectSummaryBeans) {
                if (collectSummaryBean.getExamId().equals(testPaperBean.getExamId()) && collectSummaryBean.getQuestionIds() != null && collectSummaryBean.getQuestionIds().size() > 0) {
                    for (int i = 0; i < collectSummaryBean.getQuestionIds().size(); i++) {
                        if (!finishedQuestionIdLst.contains(collectSummaryBean.getQuestionIds().get(i))) {
                            isCollectChange = true;
                            collectSummaryBean.getQuestionIds().remove(i);
                            i--;
                        }
                    }
                    collectQuestionIdLst.clear();
                    for (int j = 0; j < collectSummaryBean.getQuestionIds().size(); j++) {
                        collectQuestionIdLst.add(collectSummaryBean.getQuestionIds().get(j));
                    }
                    collectSummaryBean.setCollectCount(collectQuestionIdLst.size());
                }
            }
            if (isCollectChange && collectQuestionIdLst.size() != 0) {
                QuestionConfirmDialog dialog = new QuestionConfirmDialog(this);
                dialog.setCancelable(false);
                dialog.setTitle("温馨提示")
                        .setBtRight("知道了")
                        .setContent("该试卷已更新，已同步您的收藏数据！")
                        .setOnConfirmDialogClickListener(() -> {
                            dialog.dismiss();
                        })
                        .show();
            }
        }
        // Build the pages when something is left. Otherwise error mode 4 offers to re-answer in
        // mode 0, and the other modes leave.
        if (questionsBeanList != null && questionsBeanList.size() != 0) {
            initAnswerDialog();
            loadView();
        } else {
            if (fromIndex == 4 && isError) {
                QuestionConfirmDialog dialog = new QuestionConfirmDialog(this);
                dialog.setCancelable(false);
                dialog.setTitle("温馨提示")
                        .setBtRight("重新答卷")
                        .setBtLeft("暂不作答")
                        .setContent("该试卷已更新，请重新作答!")
                        .setOnConfirmDialogClickListener(new QuestionConfirmDialog.OnTwoButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                //正常作答
                                errorTestVersion = null;
                                fromIndex = 0;
                                isError = false;
                                courseStatisticsBean = null;
                                if (sumCountTxt != null)
                                    sumCountTxt.setText("");
                                reInitData();
                            }

                            @Override
                            public void onCancelClick() {
                                finish();
                            }
                        })
                        .show();
            } else {
                hideLoadingView();
                QuestionConfirmDialog dialog = new QuestionConfirmDialog(this);
                dialog.setCancelable(false);
                switch (fromIndex) {
                    case 5:
                        dialog.setTitle("温馨提示")
                                .setBtRight("点击退出")
                                .setContent("该试题已删除，请重新练习！")
                                .setOnConfirmDialogClickListener(() -> {
                                    finish();
                                })
                                .show();
                        break;
                    case 3:
                        dialog.setTitle("温馨提示")
                                .setBtRight("点击退出")
                                .setContent("该试卷已更新，请重新收藏！")
                                .setOnConfirmDialogClickListener(() -> {
                                    // Mode 3 leaves through the back button, so the pruned
                                    // collection is uploaded before the screen closes.
                                    leftIcon.performClick();
                                })
                                .show();
                        break;
                    default:
                        dialog.setTitle("温馨提示")
                                .setBtRight("点击退出")
                                .setContent("该试卷已更新，请重新练习!")
                                .setOnConfirmDialogClickListener(() -> {
                                    finish();
                                })
                                .show();
                }
            }

        }

    }


    private void loadView() {
        // Builds the main adapter and chooses the first page. In mode 0 with a saved browse index
        // above 1 and no clicked question, the index is counted over children and childless
        // parents to find the parent and, for a child, its 1-based position. Example: parents [Q1,
        // P with 3 children] and index 3: Q1 is 1 and P's children are 2 and 3, so P opens at its
        // second child.
        if (viewPager == null) {
            viewPager = findViewById(R.id.view_pager);
        }
        Log.i("fzg66", "questionsBeanList size=" + questionsBeanList.size());
        if (leftIcon != null) {
            leftIcon.setEnabled(true);
        }
        viewRecyclePagerAdapter = new QuestionRecyclePagerAdapter(questionsBeanList, PracticeDetailActivity.this,
                false);
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(viewRecyclePagerAdapter);
        if (TextUtils.isEmpty(clickedQuestionId)) {
            if (finishedTestDetailBean != null && finishedTestDetailBean.getBrowseIndex() > 1 && fromIndex == 0) {
                int browseIndex = 0;
                breakTag:
                for (int j = 0; j < questionsBeanList.size(); j++) {
                    boolean isBreak = false;
                    if (questionsBeanList.get(j).getChild() != null && questionsBeanList.get(j).getChild().size() > 0) {
                        for (int m = 0; m < questionsBeanList.get(j).getChild().size(); m++) {
                            browseIndex++;
                            if (browseIndex == finishedTestDetailBean.getBrowseIndex()) {
                                isStartHaveSub = true;
                                isBreak = true;
                                mCurrentItem = j;
                                startHaveSubNum = m + 1;
                                break;
                            }
                        }
                        if (isBreak) {
                            break breakTag;
                        }
                    } else {
                        browseIndex++;
                        if (browseIndex == finishedTestDetailBean.getBrowseIndex()) {
                            mCurrentItem = j;
                            break breakTag;
                        }
                    }
                }
                // setCurrentItem fires onPageSelected only when the page changes, so page 0 needs
                // a direct setTopData call.
                viewPager.setCurrentItem(mCurrentItem);
                if (mCurrentItem == 0) {
                    setTopData();
                }
            } else {
                setTopData();
            }
        } else {
            setTopData();
        }
        if (isFirstLoad) {
            checkShare();
            isFirstLoad = false;
        }
    }

    private void initAnswerDialog() {
        // Built once. Its jump callback finds the tapped id among parents and children; for a
        // child it sets jumpSubQuestionId so setTopData opens it. The hand-in callback submits the
        // paper.
        if (answerSheetDialog == null) {
            String testPaperName=null;
            if(testPaperBean!=null){
                testPaperName=testPaperBean.getExamName();
            }
            answerSheetDialog = new AnswerSheetDialog(this, new JumpPageListener() {
                @Override
                public void jumpPageById(String questionId, int questionPosition) {
                    int saveCurrentItem = mCurrentItem;
                    jumpSubQuestionId = null;
                    if (answerCacheLst == null || answerCacheLst.size() <= 0 || questionsBeanList == null || questionsBeanList.size() <= 0) {
                        return;
                    }

                    // 点击答题卡，跳转到答题卡点击的cell
                    breakTag:
                    for (int i = 0; i < questionsBeanList.size(); i++) {
                        boolean isBreak = false;
                        if (questionsBeanList.get(i).getChild() != null && questionsBeanList.get(i).getChild().size() > 0) {
                            for (int j = 0; j < questionsBeanList.get(i).getChild().size(); j++) {
                                if (fromIndex == 1 || fromIndex == 4) {
                                    errorQuestionIdLst.contains(questionsBeanList.get(i).getChild().get(j).getQuestionId());
                                }
                                if (questionsBeanList.get(i).getChild().get(j).getQuestionId().equals(questionId)) {
                                    jumpSubQuestionId = questionId;
                                    isStartHaveSub = true;
                                    isBreak = true;
                                    mCurrentItem = i;
                                    startHaveSubNum = j + 1;
                                    break;
                                }
                            }
                            if (isBreak) {
                                break breakTag;
                            }
                        } else {
                            if (fromIndex == 1 || fromIndex == 4) {
                                errorQuestionIdLst.contains(questionsBeanList.get(i).getQuestionId());
                            }
                            if (questionsBeanList.get(i).getQuestionId().equals(questionId)) {
                                mCurrentItem = i;
                                break;
                            }
                        }
                    }
                    viewPager.setCurrentItem(mCurrentItem);
                    // Staying on the same parent triggers no selection event, so the header and
                    // child pager are updated directly.
                    if (mCurrentItem == saveCurrentItem) {
                        setTopData();
                    }
                }


                @Override
                public void handPaper() {
                    isHandPaperClicked = true;
                    PracticeDetailActivity.this.handPaper(false, false);
                }


                @Override
                public void complete() {
                    answerSheetDialog.show();

                }
            },fromIndex,testPaperName,isError);
            initGroupData();
        }
    }

    public void initGroupData() {
        // Regroups finishedAnswerLst by group id, in first-seen order; each record with a null
        // group id gets its own group. Example: records in groups g1, g2, g1 give [g1 with 2
        // records, g2 with 1].
        groups.clear();
        if (finishedAnswerLst != null && finishedAnswerLst.size() > 0) {
            for (FinishedAnsweredBean bean : finishedAnswerLst) {
                boolean isGroupExit = false;
                for (int j = 0; j < groups.size(); j++) {
                    if (groups.get(j) != null && groups.get(j).getGroupId() != null && bean != null && bean.getGroupId() != null && bean.getGroupId().equals(groups.get(j).getGroupId())) {
                        groups.get(j).getQuestions().add(bean);
                        isGroupExit = true;
                        break;
                    }
                }
                if (!isGroupExit) {
                    FinishedTestGroupBean groupBean = new FinishedTestGroupBean();
                    groupBean.setGroupId(bean.getGroupId());
                    groupBean.setGroupName(bean.getGroupName());
                    groupBean.setQuestions(new ArrayList<>());
                    groupBean.getQuestions().add(bean);
                    groups.add(groupBean);
                }
            }
        }

    }


    /**
     * First record with the given id, or null for a missing or empty list; questionsId must not be
     * null.
     */
    private FinishedAnsweredBean getLastAnswer(String questionsId,List<FinishedAnsweredBean> answerLst){
        FinishedAnsweredBean lastAnsweredBean=null;
        if(answerLst==null||answerLst.size()==0){
            return  lastAnsweredBean;
        }
        for(FinishedAnsweredBean bean:answerLst){
           if(questionsId.equals(bean.getQuestionId())){
               lastAnsweredBean=bean;
               break;
           }
        }
        return lastAnsweredBean;

    }

    /**
     * Updates one question's record: an answer replaces the stored list (an empty string clears
     * it), and no answer marks the analysis as seen. The groups are then rebuilt and the record
     * saved locally; a single-choice or true/false answer also triggers automatic next.
     */
    private void saveSingleQuestionRecord(QuestionsBean questionsBean, String answerString, boolean isAnswered, boolean isAllAnsweredCorrectly) {
        if(finishedAnswerLst==null){
            return;
        }
        List<String> answerLst = null;
        if (isAnswered) {
            answerLst = getAnserLst(answerString);
        }
        for (int i = 0; i <finishedAnswerLst.size(); i++) {
            if (!finishedAnswerLst.get(i).getQuestionId().equals(questionsBean.getQuestionId())) {
                continue;
            }
            if (isAnswered) {
                if(finishedAnswerLst.get(i).getAnswer()==null){
                    finishedAnswerLst.get(i).setAnswer(new ArrayList<>());
                }
                finishedAnswerLst.get(i).getAnswer().clear();
                if (answerLst!=null&&answerLst.size() > 0) {
                    finishedAnswerLst.get(i).getAnswer().addAll(answerLst);
                }

            } else {
                finishedAnswerLst.get(i).setSeeAnalysis(1);
            }
            break;
        }
        if (!TextUtils.isEmpty(answerString) || isAnswered) {
            if (finishedAnswerLst != null && finishedAnswerLst.size() > 0) {
                for (FinishedAnsweredBean bean : finishedAnswerLst) {
                    boolean isGroupExit = false;
                    for (int j = 0; j < groups.size(); j++) {
                        FinishedTestGroupBean groupBean = groups.get(j);
                        if (bean.getGroupId().equals(groupBean.getGroupId())) {
                            groups.get(j).getQuestions().add(bean);
                            isGroupExit = true;
                            break;
                        }
                    }
                    if (!isGroupExit) {
                        FinishedTestGroupBean groupBean = new FinishedTestGroupBean();
                        groupBean.setGroupId(bean.getGroupId());
                        groupBean.setGroupName(bean.getGroupName());
                        groupBean.setQuestions(new ArrayList<>());
                        groupBean.getQuestions().add(bean);
                        groups.add(groupBean);
                    }
                }
            }

            initGroupData();
            handPaper(true, false);

        }
        if (isAnswered && (!TextUtils.isEmpty(questionsBean.getQuestionType()) && (questionsBean.getQuestionType().equals("1") || questionsBean.getQuestionType().equals("3")))) {
            // Case 3 considers the next child first; case 2 considers only the main pager.
            if (isAllAnsweredCorrectly) {
                mHandler.sendEmptyMessage(3);
            } else {
                mHandler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Splits a comma-separated answer: "A,C" gives [A, C], and an empty string gives null.
     */
    private List<String> getAnserLst(String anser) {
        if (TextUtils.isEmpty(anser)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        String[] arrayAnswer = anser.split(",");
        for (int i = 0; i < arrayAnswer.length; i++) {
            list.add(arrayAnswer[i]);
        }
        return list;
    }


    /**
     * Exit path. Without loaded questions (except in mode 3), the exit check starts right away.
     * Mode 0 and error modes other than 2 ask whether to keep answering or to save and leave;
     * saving goes through a temporary upload, which is refused while the countdown ends. Review
     * modes upload a changed collection first, and otherwise run the exit check.
     */
    private void showConfirmDialog() {
        if(fromIndex != 3) {
            if (questionsBeanList == null || questionsBeanList.size() == 0) {
                realCheckQuestionAnswer(true);
            }
        }

        if (fromIndex == 0||(isError&&fromIndex!=2)) {
            QuestionConfirmDialog confirmDialog = new QuestionConfirmDialog(this);
            confirmDialog.setTitle("您正在进行试卷答题").setBtRight("继续答题").setBtLeft("暂存退出").setContent("是否真的要退出？").setOnConfirmDialogClickListener(new QuestionConfirmDialog.OnTwoButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    confirmDialog.dismiss();
                }

                @Override
                public void onCancelClick() {
                    if (isLastDown) {
                        ToastUtils.show("倒计时已完毕，正在交卷...");
                    } else {
                        isHandPaperClicked = false;
                        handPaper(false, false);
                    }
                }
            }).show();

        } else {
            if (isCollectChange) {
                upLoadVersion(upVersionCode, true);
            } else {
                realCheckQuestionAnswer(true);
            }
        }

    }

    /**
     * Uploads the statistics after a collection change. On success it stores the version, caches
     * the statistics, clears the collection backup, writes the re-login backup and continues with
     * case 10. Failure goes to case 15 with the message.
     */
    private void uploadCollectCourse() {
        courseStatisticsBean.setDeviceType(2);
        QuesitonFileUtil.getInstance().uploadCourseStatistic(this, questionWareHouseBean.getCourseId(), courseStatisticsBean, new FileUpDownListener() {
                    @Override
                    public void success(int code, String message) {

                        TkSPUtils.putInt("recordVersion", upVersionCode);
                        TkSPUtils.putString(questionWareHouseBean.getCourseId() + "_" + questionWareHouseBean.getCourseChapterFileName() + "_learnVersion" + questionWareHouseBean.getLearningVersion() + "recordVersion_" + upVersionCode, new Gson().toJson(courseStatisticsBean));
                        TkSPUtils.putString("collectionCourseStatisticsBean", null);
                        SPUtils.putString("currentCourseStatisticsBean", new Gson().toJson(courseStatisticsBean));
                        mHandler.sendEmptyMessage(10);
                    }

                    @Override
                    public void fail(String code, String message) {
                        Message msg = new Message();
                        msg.what = 15;
                        msg.obj = message;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onstart() {

                    }
                }
                , questionWareHouseBean.getLearningVersion(), 6);

    }


    /**
     * isDataHandPaper true saves locally only: the answers are scored, then either a collection
     * copy is built (review modes after a collect) or the record is stored under the key that case
     * 4 reads next time. false submits: the collection backup is cleared and postPaper starts the
     * upload. The current statistics are always backed up for a re-login first.
     */
    private void handPaper(boolean isDataHandPaper,boolean isCollection) {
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
                // The copy gets the unfinished and history lists as new lists, while its
                // collection and error lists are the same objects as in courseStatisticsBean.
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
                QustionCourseStatisticsBean lastAnswer = QustionScoreCalculatUtil.getInstance().
                        getQustionLastAnswer(qustionCourseStatisticsBean, questionWareHouseBean, catalogueBean, finishedTestDetailBean, testPaperBean, isError, historyId);
                TkSPUtils.putString("collectionCourseStatisticsBean", new Gson().toJson(lastAnswer));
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

    }//更新的版本号

    private void postPaper() {//上传做题记录
        // Checks the network and shows a loader (with hand-in text when submitting), then requests
        // a new record version; case 25 continues with realPostPaper.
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

    /**
     * 组装上传对象并上传
     */
    private void realPostPaper() {

        // Scores again so the uploaded record matches the answers, then uploads it under
        // histroyIdCreate. On success the returned position becomes the record's history version,
        // the local copy is removed, and case 8 uploads the statistics.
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
                TkSPUtils.putString(questionWareHouseBean.getCourseId() + testPaperBean.getExamId() + "finishedTestDetailBean", null);
                mHandler.sendEmptyMessage(8);
            }

            @Override
            public void fail(String errcode, String reason) {
                if (errcode.equals("4001") || errcode.equals("4002")) {
                    mHandler.sendEmptyMessage(11);

                } else {
                    mHandler.sendEmptyMessage(9);
                }

            }


        }, 0, histroyIdCreate, questionWareHouseBean.getLearningVersion(), 5);

    }

    /**
     * 处理最后的答案，返回结果
     */
    private void dealAnswer() {
        // Scores the answers and rebuilds the record with the elapsed time and the submit time in
        // seconds. It stores the browse position (the header number if set, else the parent index
        // + 1), assigns a fresh history id and, on hand-in, the wrong ids.
        ArrayList<String> errorIds = new ArrayList<>();
        //算分
        QustionScoreCalculatUtil.getInstance().calculateScore(finishedAnswerLst, answerCacheLst, errorIds);
        finishedTestDetailBean = QustionScoreCalculatUtil.getInstance().getFinishedTestDetail(finishedTestDetailBean, testPaperBean, finishedAnswerLst, answerCacheLst, isError);
        finishedTestDetailBean.setConsumeTime(totalTime);
        //时间转换为秒
        finishedTestDetailBean.setSubmitTime(System.currentTimeMillis() / 1000);
        if (problemNoTxt != null) {
            if (!TextUtils.isEmpty(problemNoTxt.getText().toString())) {
                finishedTestDetailBean.setBrowseIndex(Integer.parseInt(problemNoTxt.getText().toString()));
            } else {
                finishedTestDetailBean.setBrowseIndex(mCurrentItem + 1);
            }
        }

        // A new id on each call makes every save or upload its own record version.
        histroyIdCreate = String.valueOf(UUID.randomUUID());
        histroyIdCreate = histroyIdCreate.replaceAll("-", "");
        finishedTestDetailBean.setHistoryId(histroyIdCreate);
        if (isHandPaperClicked) {
            finishedTestDetailBean.setErrorQuestionIdLst(errorIds);
        }
    }


    /**
     * 显示答题卡
     */
    private void showSheetDialog() {
        // Shows the answer sheet at the current question: the shown child when the child pane and
        // pager are visible, otherwise the current parent.
        initAnswerDialog();
        if (answerSheetDialog != null) {
            answerSheetDialog.dismiss();
        }
        String questionId;
        if (rlBottom.getVisibility() == View.VISIBLE && subViewpager.getVisibility() == View.VISIBLE
                && subQuestionsBeanList != null && subQuestionsBeanList.size() > 0) {
            questionId = subQuestionsBeanList.get(subViewpager.getCurrentItem()).getQuestionId();
        } else {
            questionId = questionsBeanList.get(viewPager.getCurrentItem()).getQuestionId();
        }

        answerSheetDialog.setDialogData(groups, answerCacheLst, questionId);
    }

    /**
     * Binds the annotated views; the entry event is recorded only if the paper bean is already set
     * at this point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (testPaperBean != null) {
            GeTuiEventManager.gsManagerEnentAttribute("进入做题页面", "试题名称", testPaperBean.getExamName());
        }

    }

    /**
     * Opens the video analysis screen for the given id.
     */
    private void getVideoById(String videoId) {
        QuestionVideoBean bean = new QuestionVideoBean();
        bean.setVideoId(videoId);
        ARouterUtils.gotoPracticeVideoAnalysisActivity(bean);
    }

    /**
     * Back is always consumed: in mode 0 it is ignored during the final countdown; otherwise it
     * goes through the exit dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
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
        // Saves the note for the shown question (the child when the parent has children). An
        // existing note for it adds its id so the server updates it, and the title uses factCount
        // from the takeFactNum call in addNote. A non-null reply reloads the notes.
        GsManager.getInstance().onEvent("做题页面-笔记保存", null);
        if (questionsBeanList == null) {
            return;
        }
        QuestionsBean bean = questionsBeanList.get(mCurrentItem);
        Map<String, Object> map = new HashMap<>();
        String id = bean.getQuestionId();//题干编号
        if (bean.getChild() != null && bean.getChild().size() > 0) {
            id = subQuestionsBeanList.get(mSubCurrentItem).getQuestionId();
        }
        map.put("courseId", questionWareHouseBean.getCourseId());
        map.put("courseName", questionWareHouseBean.getCourseName());
        map.put("chapterId", testPaperBean.getExamId());
        map.put("chapterName", testPaperBean.getExamName());
        map.put("coursewareId", id);
        map.put("noteContent", title);
        map.put("title", testPaperBean.getExamName() + ".第" + (factCount) + "题");
        map.put("openState", "1");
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
        // Ask flow: if the question already has asks in this exam, open that list. If not, check
        // the user's own asks for it and open either the new-ask screen or the choice screen.
        if (questionsBeanList == null || questionsBeanList.size() == 0) {
            ToastUtils.show("数据还在加载中，请稍后重试");
            return;
        }
        QuestionsBean questionsBean = questionsBeanList.get(mCurrentItem);
        if (questionsBean.getChild() != null && questionsBean.getChild().size() > 0) {
            questionsBean = subQuestionsBeanList.get(mSubCurrentItem);
        }
        takeFactNum(questionsBean.getQuestionId());
        String title = testPaperBean.getExamName() + ".第" + (factCount) + "题";
        String questionId = questionsBean.getQuestionId();

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(1));//当前页
        params.put("size", "100");//页最大值
        params.put("examId", testPaperBean.getExamId());
        params.put("testQuestionId", questionId);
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
        HashMap<String, String> params1 = new HashMap<>();
        // Requests this exam's notes (type 2, first page, page size questionTotalCount) and
        // re-enables the note button when a reply arrives.
        params1.put("courseId", questionWareHouseBean.getCourseId());
        params1.put("chapterId", testPaperBean.getExamId());
        params1.put("type", "2");
        params1.put("page", "1");
        params1.put("size", questionTotalCount + "");

        SingleHttp.getInstance().getCourseNoteUser(params1, new SingleHttp.OnLoadingListener<CustomNoteListBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(CustomNoteListBean bean) {
                if (noteTxt != null) {
                    noteTxt.setEnabled(true);
                }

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
     * Numbers a question, 1-based. Mode 0 counts children and childless parents in
     * questionsBeanList up to the match; other modes count record entries group by group up to the
     * match. Example in mode 0: [Q1, P(c1, c2)] with c2 gives 3. An id that is not found leaves
     * the full count.
     */
    private void takeFactNum(String questionId) {
        //计算本题的编号
        factCount = 0;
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
    /**
     * True when any record has no answer.
     */
    private boolean isNoFinishAnwser() {
        boolean isNofinish = false;
        for (int i = 0; i < finishedAnswerLst.size(); i++) {
            if (finishedAnswerLst.get(i).getAnswer() == null || finishedAnswerLst.get(i).getAnswer().size() == 0) {
                isNofinish = true;
                break;
            }
        }
        return isNofinish;

    }

    /**
     * Reads back the record just uploaded, by histroyIdCreate at upVersionCode. A reply goes to
     * case 13, an empty one to the exit check, and an error to case 12.
     */
    private void getReport() {
        QuesitonFileUtil.getInstance().setErrorAskLoopCount(0);
        QuesitonFileUtil.getInstance().getAskInfo(getApplicationContext(), questionWareHouseBean.getCourseId(), catalogueBean, testPaperBean, new GetAnsweredInfoListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void getAnswerFinish(String kidId, String message) {
                if (!TextUtils.isEmpty(kidId)) {
                    Message msg = new Message();
                    msg.what = 13;
                    msg.obj = kidId;
                    mHandler.sendMessage(msg);
                }else{
                    realCheckQuestionAnswer(true);
                }
            }

            @Override
            public void onError() {
                mHandler.sendEmptyMessage(12);
            }
        }, upVersionCode, histroyIdCreate, questionWareHouseBean.getLearningVersion(), 3);
    }

    /**
     * Fits the main pager. When the current page's scaled web content is taller than the
     * background minus 140 px, the pager height becomes the bottom pane height minus 25dp.
     * Otherwise, or when there is no page holder or web view, the pager fills its parent.
     */
    private void setViewPagerHeight() {
        try {
            if (viewRecyclePagerAdapter == null|| viewRecyclePagerAdapter.getQuestionRecyclePagerAdapterHolder() ==null || viewRecyclePagerAdapter.getQuestionRecyclePagerAdapterHolder().getWebView() ==null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                viewPager.setLayoutParams(layoutParams);
            } else {
                boolean isNeedLoadLessHeight = viewRecyclePagerAdapter.getQuestionRecyclePagerAdapterHolder().getWebView().getContentHeight() * viewRecyclePagerAdapter.getQuestionRecyclePagerAdapterHolder().getWebView().getScale() > viewBg.getHeight() - 140;
                if (isNeedLoadLessHeight) {
                    int need = DensityUtil.dip2px(getApplicationContext(), 25);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
                    layoutParams.height =rlBottom.getHeight() - need;
                    viewPager.setLayoutParams(layoutParams);
                } else {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
                    layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                    viewPager.setLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Locks the child pager for 300 ms after a swipe moved the main pager.
     */
    private void setSubScoll() {
        subViewpager.setScrollable(false);
        Observable.timer(300, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Long aLong) {
                subViewpager.setScrollable(true);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Deduplicates while keeping order: [a, b, a, c] gives [a, b, c]. The input must not be null.
     */
    private static List<String> getRemoveList(List<String> list) {
        Set<String> set = new HashSet<>();
        List<String> newList = new ArrayList<>();
        for (String cd : list) {
            if (set.add(cd)) {
                newList.add(cd);
            }
        }
        return newList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_detail;
    }

    @Override
    public void hiddenLoading() {
    }

    @Override
    public void onCancelClick() {

    }


    /**
     * Registers the record version with the server. With a result, "recordVersion" is stored.
     * State 0 means rejected, and the statistics are reloaded at the returned version. Otherwise
     * the version is adopted everywhere and the chain continues with 24 (collection) or 25
     * (record). A missing result leads to case 9.
     */
    private void upLoadVersion(int recordVersion, boolean isCollection) {
        SingleHttp.getInstance().uploadCourseVersion(questionWareHouseBean.getCourseId(), recordVersion, "" + TkSPUtils.getInt("currentVersion"), new SingleHttp.OnLoadingListener<UpLoadCourseVersionBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(UpLoadCourseVersionBean bean) {
                if (bean != null) {
                    if(bean.data!=null&&bean.data.courseVersionResult!=null){

                    TkSPUtils.putInt("recordVersion",bean.data.courseVersionResult.recordVersion);
                    if (bean.data.state == 0) {
                        ToastUtils.show("上传版本号失败,请稍后重试");
                        upVersionCode = bean.data.courseVersionResult.recordVersion;
                        reLoadData(upVersionCode);
                    } else {
                        upVersionCode = bean.data.courseVersionResult.recordVersion;
                        questionWareHouseBean.setRecordVersion(upVersionCode);
                        QuestionWareUtils.getInstance().setCurrentQuestionCourse(questionWareHouseBean);
                        if (courseStatisticsBean != null) {
                            courseStatisticsBean.setAndroidUpVersion(upVersionCode);
                        }
                        if (isCollection) {
                            mHandler.sendEmptyMessage(24);
                        } else {
                            mHandler.sendEmptyMessage(25);
                        }
                    }
                    }else {
                        ToastUtils.show("上传版本号失败,请稍后重试");
                        mHandler.sendEmptyMessage(9);
                    }
                } else {
                    mHandler.sendEmptyMessage(9);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSucceedEvent(LoginSucceedData loginSucceedData) {
        // Re-login success (code 15): hide the loader and resume through case 20, debounced by
        // isFastClick.
        if (loginSucceedData.msgCode == 15) {
            hideLoadingView();
            if (mHandler != null) {
                if(isFastClick()){
                    return;
                }
                mHandler.sendEmptyMessage(20);
            }
        }
    }

    // Offers to resubmit records that were saved locally after a failed submission;
    // cancelling restores the previous state.
    private void checkShare(){
        // If a failed record upload was saved, the saved record, flag, statistics and paper are
        // swapped in while the current ones are remembered. Submitting sets isShare and resends
        // through postPaper; declining restores the previous state. Either way the key is emptied
        // so the offer is not repeated. The second branch does the same for a failed statistics
        // upload, through uploadCourese.
        if (testPaperBean != null && !TextUtils.isEmpty(testPaperBean.getExamId())) {
            String courseStatisticsBeanStr = TkSPUtils.getString(testPaperBean.getExamId() + "courseStatisticsBean");
            if (!TextUtils.isEmpty(courseStatisticsBeanStr)) {
                FinishedTestDetailBean finishedTestDetailBeanT = finishedTestDetailBean;
                boolean isHandPaperClickedT = isHandPaperClicked;
                QustionCourseStatisticsBean courseStatisticsBeanT = courseStatisticsBean;
                QuestionTestPaperBean testPaperBeanT = testPaperBean;
                finishedTestDetailBean = JSON.parseObject(TkSPUtils.getString(testPaperBean.getExamId() + "paperBean"), FinishedTestDetailBean.class);
                isHandPaperClicked = TkSPUtils.getBoolean(testPaperBean.getExamId() + "isHandPaperClicked", false);
                courseStatisticsBean = JSON.parseObject(TkSPUtils.getString(testPaperBean.getExamId() + "courseStatisticsBean"), QustionCourseStatisticsBean.class);
                testPaperBean = JSON.parseObject(TkSPUtils.getString(testPaperBean.getExamId() + "testPapaer"), QuestionTestPaperBean.class);
                QuestionConfirmDialog questionConfirmDialog = new QuestionConfirmDialog(this);
                questionConfirmDialog.setTitle("发现您有未提交成功的做题记录").setBtRight("提交").setBtLeft("不用了").setContent("是否重新尝试提交？").setOnConfirmDialogClickListener(new QuestionConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onCancelClick() {
                        TkSPUtils.putString(testPaperBean.getExamId() + "courseStatisticsBean", "");
                        finishedTestDetailBean = finishedTestDetailBeanT;
                        isHandPaperClicked = isHandPaperClickedT;
                        courseStatisticsBean = courseStatisticsBeanT;
                        testPaperBean = testPaperBeanT;
                    }

                    @Override
                    public void onConfirmClick() {
                        isShare = true;
                        postPaper();
                        TkSPUtils.putString(testPaperBean.getExamId() + "courseStatisticsBean", "");
                    }
                }).show();
            } else {
                String courseStatisticsBeanStr2 = TkSPUtils.getString(testPaperBean.getExamId() + "courseStatisticsBean2");
                if (!TextUtils.isEmpty(courseStatisticsBeanStr2)) {
                    FinishedTestDetailBean finishedTestDetailBeanT = finishedTestDetailBean;
                    boolean isHandPaperClickedT = isHandPaperClicked;
                    QustionCourseStatisticsBean courseStatisticsBeanT = courseStatisticsBean;
                    QuestionTestPaperBean testPaperBeanT = testPaperBean;
                    finishedTestDetailBean = JSON.parseObject(TkSPUtils.getString(testPaperBean.getExamId() + "paperBean"), FinishedTestDetailBean.class);
                    isHandPaperClicked = TkSPUtils.getBoolean(testPaperBean.getExamId() + "isHandPaperClicked", false);
                    courseStatisticsBean = JSON.parseObject(TkSPUtils.getString(testPaperBean.getExamId() + "courseStatisticsBean2"), QustionCourseStatisticsBean.class);
                    testPaperBean = JSON.parseObject(TkSPUtils.getString(testPaperBean.getExamId() + "testPapaer"), QuestionTestPaperBean.class);
                    QuestionConfirmDialog questionConfirmDialog = new QuestionConfirmDialog(this);
                    questionConfirmDialog.setTitle("发现您有未提交成功的课程").setBtRight("提交").setBtLeft("不用了").setContent("是否重新尝试提交？").setOnConfirmDialogClickListener(new QuestionConfirmDialog.OnTwoButtonClickListener() {
                        @Override
                        public void onCancelClick() {
                            TkSPUtils.putString(testPaperBean.getExamId() + "courseStatisticsBean2", "");
                            finishedTestDetailBean = finishedTestDetailBeanT;
                            isHandPaperClicked = isHandPaperClickedT;
                            courseStatisticsBean = courseStatisticsBeanT;
                            testPaperBean = testPaperBeanT;
                        }

                        @Override
                        public void onConfirmClick() {
                            isShare = true;
                            uploadCourese(!isHandPaperClicked);
                            TkSPUtils.putString(testPaperBean.getExamId() + "courseStatisticsBean2", "");
                        }
                    }).show();
                }
            }
        }
    }
}
