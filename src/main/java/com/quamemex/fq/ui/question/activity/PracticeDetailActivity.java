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

/**
 * Practice screen with two pagers. viewPager pages through questionsBeanList and subViewpager
 * through subQuestionsBeanList. A sub-question belongs to the main question whose label it shares,
 * so a swipe in the sub pager can also move the main pager.
 */
public class PracticeDetailActivity extends BaseActivity implements MyNoteDialog.OnMyNoteClickListener, QuestionViewPagerSwitchListener {
    /**
     * Holds "true" (forward) or "false" (backward) only when a sub swipe reaches a sub-question
     * with another label. It is null in every other case, including a main-pager move made from
     * the last or first sub-question.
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
    private AnswerSheetDialog answerSheetDialog;

    private boolean viewInit;
    private static final String ShareKey1 = "paperBean";
    private static final String ShareKey2 = "isHandPaperClicked";
    private static final String ShareKey3 = "courseStatisticsBean";
    private static final String ShareKey4 = "testPapaer";
    private static final String ShareKey5 = "courseStatisticsBean2";
    private int startHaveSubNum;
    private DoCourseDoubleClickPreser doubleClickPreser;
    private String jumpSubQuestionId;
    private int upVersionCode;
    private int factCount;
    String currentFileName;
    private TestQuestionBean testQuestionBean;
    private Map<Integer, List<PracticeDetailFragment>> cashMap;
    private String checkString;
    private ConfirmDialog confirmDialog;
    String historyId;
    int currentVersion;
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

    private int viewPagerHeight;
    String clickedQuestionId;
    boolean isError;//用来判断是否是错误详情界面
    int fromIndex;//用来判断是否是错误详情界面
    @BindView(R.id.v_line_2)
    View vLine2;
    @BindView(R.id.iv_chuanglian)
    ImageView ivChuanglian;
    List<String> errorQuestionIdLst = new ArrayList<>();
    List<String> collectQuestionIdLst = new ArrayList<>();
    QuestionCatalogueBean catalogueBean;
    QuestionTestPaperBean testPaperBean;
    int questionTotalCount;
    //record the changed position
    int lastValue = -1;
    private Timer timer;
    private TimerTask timerTask;
    List<FinishedTestGroupBean> groups = new ArrayList<>();
    /**
     * A new random id is made for each activity instance and kept for its lifetime.
     */
    private String histroyIdCreate = String.valueOf(UUID.randomUUID());
    private long totalTime = 0;
    private List<QuestionsBean> questionsBeanList = new ArrayList<>();
    private List<QuestionsBean> subQuestionsBeanList = new ArrayList<>();
    private QuestionRecyclePagerAdapter subRecyclePagerAdapter = null;
    private QuestionRecyclePagerAdapter viewRecyclePagerAdapter = null;
    private int mCurrentItem = 0;
    private int mSubCurrentItem = 0;//入口索引
    private List<FinishedAnsweredBean> finishedAnswerLst = new ArrayList<>();
    private List<QuestionsBean> answerCacheLst = new ArrayList<>();
    private int subJmpViewpager = 0;
    private boolean isHandPaperClicked = false;
    private FinishedTestDetailBean finishedTestDetailBean;
    private QustionCourseStatisticsBean courseStatisticsBean;
    private QuestionCourseContentBean questionWareHouseBean;
    private DoClassSaveTimePresenter saveTimePresenter;
    //记录有无被收藏
    private boolean isCollectedFlag = false;
    private List<CustomNoteBean> noteBeanList = new ArrayList<>();
    //云统计是否被回写的标记，如果回写过一次就不再回写
    private boolean isuploadData = false;
    private boolean isViewScolling = false;
    private boolean isViewFirst = true;
    private boolean isFirstPage = true;
    private boolean isSubFirstPage = true;
    private boolean isSubChange = false;
    private boolean isStartHaveSub = false;
    private boolean isCollectChange = false;
    /**
     * -1 is below any real text length, so the first comparison always counts as a change.
     */
    private int lastCountDowTextLength = -1;
    private GuidePracticeDialog guidePracticeDialog = GuidePracticeDialog.newInstance();
    private GuidePracticeCaseDialog guidePracticeCaseDialog = GuidePracticeCaseDialog.newInstance();
    //rx
    private Disposable disposable;

    private String TAG = "PracticeDetailActivity";
    private ArrayList<QuestionAnnex> questionAnnexList = new ArrayList<>();
    private boolean isFirstLoad = true;
    private boolean isShare = false;

    private boolean isLastDown = false;//判断是否是继续上次做题进入 下载资源用到
    private boolean isNoSetting = false;//判断是否有自动判题
    private String textSize = "1";//字体大小
    private String autoNext = "1";//判断是否要开启自动跳转下一题 2是，1否
    private String autoAnalysis = "2";//判断是否要开启提交直接显示答案 2是，1否
    private boolean isErrorFirst = true;//错题界面的滚动监控
    private boolean isFirstFinished1 = true;
    private boolean isFirstFinished2 = true;
    private boolean isFirstFinished3 = true;
    private boolean isReclick = false;
    private boolean isFirstCheck = true;
    private boolean isChecking = false;

    /**
     * Only "true" (swipe forward) and "false" (swipe backward) are acted on. Null, an empty string
     * or any other value just clears isSubLeft.
     */
    private ScrollViewPager.OnMoveListener onMoveListener = new ScrollViewPager.OnMoveListener() {
        @Override
        public void onMove(String type) {
            if (!TextUtils.isEmpty(type)) {//只能滑动非空
                if (type.equals("true")) {//判断用户是不是向左滑动
                    // The upper bound keeps get(current + 1) in range. With an empty sub list,
                    // size() - 1 is -1, no branch matches and isSubLeft ends up null.
                    if (subViewpager.getCurrentItem() < subQuestionsBeanList.size() - 1 && viewPager.getCurrentItem() < questionsBeanList.size() - 1) {//如果小题不是最后一道 而且大题也不是最后一道则让scrollViewpager准备滚动 还有viewpager滚动
                        // A different label on the next sub-question means the swipe crosses into
                        // the next main question. isSubLeft is set before setCurrentItem, so it
                        // already holds the direction when the main pager changes.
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
                        setSubScoll();
                        viewPager.setCurrentItem(mCurrentItem + 1);

                    } else if (subViewpager.getCurrentItem() == subQuestionsBeanList.size() - 1 && viewPager.getCurrentItem() == questionsBeanList.size() - 1) {
                        //用户滑动结束后为换大题 但已经达到最后的位置
                        isSubLeft = null;
                        // At the very end, entry with fromIndex 0 and the error view entered with
                        // fromIndex 4 open the answer sheet by simulating a tap on sheetTxt. Every
                        // other entry only shows a toast.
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
                    // Mirror of the forward case. get(current - 1) stays in range because current
                    // is above 0.
                    if (subViewpager.getCurrentItem() > 0 && viewPager.getCurrentItem() > 0) {//如果小题不是第一道 而且大题也不是第一道则让scrollViewpager准备滚动 还有viewpager滚动
                        // A different label on the previous sub-question means the swipe crosses
                        // back into the previous main question.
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
                        setSubScoll();
                        viewPager.setCurrentItem(mCurrentItem - 1);

                    } else if (subViewpager.getCurrentItem() == 0 && viewPager.getCurrentItem() == 0) {
                        //用户滑动结束后为换大题 但已经达到第一的位置
                        isSubLeft = null;
                        // At the very start, entry with fromIndex 0 stays silent. Every other
                        // entry shows a toast.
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

}
