/*
 * Shows the signed-in user's question-bank courses and, for the chosen course, one test-paper tab
 * per catalogue category plus that course's answer statistics. initData checks login and asks the
 * presenter for courses. getLearnCourseSuccess fills learningCourseLst, chooses leftPosition and
 * currentQuestionCourse, and calls getCatalogueInfo. The parsed catalogue posts message 1 to the
 * main-looper handler, which builds the tabs and requests statistics; their callback posts message
 * 2 to show them. Message 2 then schedules checkCollection, which uploads a pending statistics
 * snapshot kept in TkSPUtils and, through message 5, the new record version. These steps share the
 * selection fields, courseBean, courseStatisticsBean and the TkSPUtils keys written in
 * initCategoryInfo.
 */
package com.quamemex.fq.ui.question.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.getui.gs.sdk.GsManager;
import com.google.gson.Gson;
import com.quamemex.fq.Contract.QuestionLibraryContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.FinishedTestStatisticsBean;
import com.quamemex.fq.bean.NewQuestionCourseBean;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCourseBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.bean.SaveCourseVersionSucceedBean;
import com.quamemex.fq.bean.UpLoadCourseVersionBean;
import com.quamemex.fq.evenBus.LoginSucceedData;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.QuestionCourseExpandListener;
import com.quamemex.fq.presenter.QuestionLibraryPresenter;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.question.util.FileUpDownListener;
import com.quamemex.fq.ui.question.util.GetAnsweredInfoListener;
import com.quamemex.fq.ui.question.util.QuesitonFileUtil;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.QuestionWareUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TkSPUtils;
import com.quamemex.fq.widget.MySlidingTablayout;
import com.quamemex.fq.widget.TypefaceTextView;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 题库界面
 */

public class QuestionLibraryFragment extends BasePresenterFragment<QuestionLibraryPresenter, QuestionLibraryContract.IQuestionLibraryView> implements QuestionLibraryContract.IQuestionLibraryView, OnRefreshListener {
    /**
     * Created in findView around the then-empty fragments list; initCategoryInfo later swaps in a
     * new list through setFragments.
     */
    private MyPagerAdapter mAdapter;





    @BindView(R.id.correct_rate_txt)
    TextView correctRateTxt;
    @BindView(R.id.answer_times_txt)
    TextView answerTimesTxt;
    @BindView(R.id.sum_achievement_txt)
    TextView sumAchievementTxt;
    @BindView(R.id.vp_quetion)
    ViewPager vpQuetion;
    @BindView(R.id.slide_tab)
    MySlidingTablayout slideTab;
    /**
     * Guards checkCollection so only one pending snapshot upload runs at a time; it is set before
     * the upload and cleared on upload failure and when upLoadVersion finishes or completes.
     */
    private boolean ischecked = false;
    @BindView(R.id.last_chapter_txt)
    TextView lastChapterTxt;

    @BindView(R.id.course_txt)
    TypefaceTextView courseTxt;
    @BindView(R.id.content_layout)
    ConstraintLayout contentLayout;
    @BindView(R.id.fl_course_content)
    FrameLayout flCourse;

    @BindView(R.id.cancel_txt)
    TypefaceTextView cancelTxt;
    @BindView(R.id.confirm_txt)
    TypefaceTextView confirmTxt;
    @BindView(R.id.course_sel_layout)
    RelativeLayout courseSelLayout;
    @BindView(R.id.big_empty_layout)
    LinearLayout bigEmptyLayout;
    /*其他分类跳转按钮*/
    @BindView(R.id.other_course_btn)
    TextView otherCourseBtn;
    @BindView(R.id.title_bar)
    ConstraintLayout titleLayout;
    @BindView(R.id.empty_image)
    ImageView emptyImageView;
    @BindView(R.id.empty_title_tv)
    TextView emptyTitleTv;
    @BindView(R.id.empty_desc_tv)
    TextView emptyDescTv;
    //下拉刷新控件
    private SmartRefreshLayout refreshLayout;
    /**
     * One TestPaperLstFragment per non-null category, rebuilt as a new list on each
     * initCategoryInfo; showStatisticsInfo casts every element to TestPaperLstFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index into learningCourseLst of the selected course; it must be valid whenever
     * initCategoryInfo or getCatalogueInfo runs, since both call
     * learningCourseLst.get(leftPosition).
     */
    private int leftPosition = 0;
    /**
     * Given to learningLstFragment at creation and pushed again through refreshData after each
     * load; later loads merge into it in place rather than replacing it.
     */
    List<QuestionCourseBean> learningCourseLst = new ArrayList<QuestionCourseBean>();
    /**
     * Filled only by getExpireCourseSuccess.
     */
    List<QuestionCourseBean> expireCourseLst = new ArrayList<QuestionCourseBean>();
    /**
     * 正在学习课程列表
     **/
    private NewCourseListFragment learningLstFragment;
    /**
     * Result flag of getTestPaper; the last-chapter click clears it before the search, and the
     * search sets it when the exam id is found.
     */
    private boolean isFinish;
    @BindView(R.id.last_chapter_layout)
    LinearLayout lastChapterLayout;
    @BindView(R.id.record_txt)
    TypefaceTextView recordTxt;
    @BindView(R.id.record_ask)
    TypefaceTextView recordAsk;
    @BindView(R.id.error_txt)
    TypefaceTextView errorTxt;
    @BindView(R.id.note_txt)
    TypefaceTextView noteTxt;
    @BindView(R.id.collect_txt)
    TypefaceTextView collectTxt;
    /**
     * 返回上一页面 数据需要重获取的标识 true-需要   false-不需要
     */
    private boolean needRefreshFlag = true;

    /**
     * Tab to reselect after the tabs are rebuilt; -1 until the first build, updated by the
     * page-select listener, and reset to 0 whenever the course changes.
     */
    private int lastCurrentPosition = -1;
    /**
     * True until the first non-empty course list arrives; it chooses between the initial selection
     * pass and the merge pass in getLearnCourseSuccess.
     */
    private boolean isFirst = true;
    /**
     * Tab titles, kept parallel to fragments; the adapter's getPageTitle reads it by position.
     */
    private String[] name = null;
    /**
     * Course id of the last studied course from the server response; only the first-load pass uses
     * it to choose the selection.
     */
    private String lastCourseId;
    private String TAG = "QuestionLibraryFragment";
    /**
     * Selected course; getCatalogueInfo, initCategoryInfo and getCourseStatistics all read it.
     */
    private QuestionCourseBean currentQuestionCourse;
    /**
     * Parsed catalogue of the selected course; its categories drive the tabs and the last-chapter
     * lookup.
     */
    private QuestionCourseContentBean courseBean;
    /**
     * Statistics shown in the header, taken either from the network result or from the pending
     * snapshot in checkCollection.
     */
    private QustionCourseStatisticsBean courseStatisticsBean;

    /**
     * Passed to getCourses; the first resumed load sets it to false, and a pull-to-refresh sets it
     * back to true.
     */
    private boolean isFirstLoad = true;
    /**
     * True while the inline empty panel relEmpty is shown; setMyEmptyViewVisible sets it and
     * setMyEmptyViewGone clears it, so successful paths use it to hide that panel.
     */
    private boolean isPause = false;

    private int MaxLoopCount = 3;

    private int loopCount;
    @BindView(R.id.my_tv_empty)
    TextView myTvEmpty;
    @BindView(R.id.my_re_empty)
    RelativeLayout relEmpty;


    /**
     * Reloads on every resume unless a click handler set needRefreshFlag to false just before
     * opening another screen; resetting the flag afterwards makes that skip last for one resume
     * only.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefreshFlag) {
            initData();
            isFirstLoad = false;
        }
        needRefreshFlag = true;

    }

    /**
     * Only logs the login state; loading is driven by onResume and prepareFetchData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.i("tag11111", "islogin=" + AppUtils.isLogin());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_library_new;
    }

    @Override
    protected boolean isLazyLoading() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected QuestionLibraryPresenter createPresenter() {
        return new QuestionLibraryPresenter();
    }

    public static QuestionLibraryFragment newInstance() {
        return new QuestionLibraryFragment();
    }

    /**
     * Ends the pull-to-refresh and the loading view without changing which sections are visible.
     */
    private void hiddenData() {
        refreshLayout.finishRefresh();
        refreshLayout.finishRefresh();
        hideLoadingView();
    }

    /**
     * Same as hiddenData, but also reveals the course title and the last-chapter row.
     */
    private void showData() {
        refreshLayout.finishRefresh();
        courseTxt.setVisibility(View.VISIBLE);
        lastChapterLayout.setVisibility(View.VISIBLE);
        refreshLayout.finishRefresh();
        hideLoadingView();
    }

    /**
     * Signed-out branch: shows the large empty layout in login mode and disables pull-to-refresh.
     * Tag 2 makes other_course_btn call AppUtils.checkLogin. The empty click listener makes the
     * layout clickable, so taps on it are consumed.
     */
    @Override
    protected void initData() {
        if (!AppUtils.isLogin()) {
            hideLoadingView();
            setMyEmptyViewGone();
            Log.i("fzg", "去登录");
            bigEmptyLayout.setVisibility(View.VISIBLE);
            bigEmptyLayout.setOnClickListener(v -> {
            });
            otherCourseBtn.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            emptyImageView.setImageResource(R.drawable.view_empty_info);
            emptyTitleTv.setText("您还没有登录");
            emptyDescTv.setText("登录后您可以去浏览课程分类购买相关课程");
            otherCourseBtn.setText("去登录");
            otherCourseBtn.setTag(2);
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setEnableRefresh(true);
            mPresenter.getCourses("1",isFirstLoad);
        }
    }

    /**
     * Registers on EventBus and RxBus, and onDestroy unregisters both. It puts the course list
     * into fl_course_content and sets up the pager and pull-to-refresh. A REFRESH_QUESTION_LIB
     * event on RxBus triggers reloadData.
     */
    @Override
    protected void findView(View view) {
        EventBus.getDefault().register(this);
        RxBus.getIntance().subscribe(QuestionLibraryFragment.this, BaseEvent.class, event -> {
            int code = event.getCode();
            if (code == BaseEvent.REFRESH_QUESTION_LIB) {
                reloadData();
            }
        });
        learningLstFragment = NewCourseListFragment.newInstance(learningCourseLst, 0);
        learningLstFragment.setQuestionCourseExpandListener(new QuestionCourseExpandListener() {
            @Override
            public void ItemClick(boolean ischeckTestClick, int pos, int courseVersionsPosition) {
                // A tapped course that is offline is replaced by the first online course, and that
                // course's learning version is saved when it has versions; otherwise it reloads
                // directly. The courseVersionsSave callback then reloads with the new leftPosition
                // and the first tab.
                if (learningCourseLst.get(pos).getCourseOnline() == 0) {
                    ToastUtils.show("该试题课程已下架");
                    // Stops a second course being picked in the multi-version branch, where the
                    // loop keeps running only to clear setChecked on later courses; the
                    // single-version branch leaves the loop with break instead.
                    boolean isSetDefaultSelect = false;
                    for (int i = 0; i < learningCourseLst.size(); i++) {
                        learningCourseLst.get(i).setChecked(false);
                        if (learningCourseLst.get(i).getCourseOnline() == 1 && !isSetDefaultSelect) {
                            leftPosition = i;
                            lastCurrentPosition = 0;
                            currentQuestionCourse = learningCourseLst.get(i);
                            if (currentQuestionCourse.getVersions() != null && currentQuestionCourse.getVersions().size() > 1) {
                                for (int f = 0; f < currentQuestionCourse.getVersions().size(); f++) {
                                    currentQuestionCourse.getVersions().get(f).isChecked = false;
                                    if (currentQuestionCourse.getVersions().get(f).version == currentQuestionCourse.getLearningVersion()) {
                                        sendShowLoading();
                                        // Saves the version equal to the course's learning
                                        // version. If no version matches, no request is sent and
                                        // the picker stays open.
                                        mPresenter.courseVersionsSave(learningCourseLst.get(i).getVersions().get(f).courseId, learningCourseLst.get(i).getVersions().get(f).version + "", i, f);

                                        break;
                                    }
                                }
                                isSetDefaultSelect = true;
                            } else {
                                sendShowLoading();
                                if (learningCourseLst.get(i).getVersions() != null) {
                                    mPresenter.courseVersionsSave(learningCourseLst.get(i).getVersions().get(0).courseId, learningCourseLst.get(i).getVersions().get(0).version + "", i, 0);
                                } else {
                                    courseSelLayout.setVisibility(View.GONE);
                                    initData();
                                }
                                break;
                            }

                        }
                    }

                } else {
                    // Example: tapping online course 2, version 1 saves that version, and the
                    // courseVersionsSave callback then sets leftPosition to 2. A course without
                    // versions is switched locally instead: it becomes the selection on its first
                    // tab and data is reloaded with no save request.
                    if (learningCourseLst.get(pos).getVersions() != null) {
                        sendShowLoading();
                        mPresenter.courseVersionsSave(learningCourseLst.get(pos).getVersions().get(courseVersionsPosition).courseId, learningCourseLst.get(pos).getVersions().get(courseVersionsPosition).version + "", pos, courseVersionsPosition);
                    } else {
                        sendShowLoading();
                        leftPosition = pos;
                        lastCurrentPosition = 0;
                        courseSelLayout.setVisibility(View.GONE);
                        initData();
                    }

                }

            }

            // Called when the course list closes itself; it only hides the picker container.
            @Override
            public void onDismiss() {
                courseSelLayout.setVisibility(View.GONE);
            }


        });
        switchFragment(learningLstFragment);
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments);

        // fragments is still empty here; ViewPager raises an offscreen limit below 1 to 1.
        vpQuetion.setOffscreenPageLimit(fragments.size());
        vpQuetion.setAdapter(mAdapter);


        // Found by findViewById instead of a ButterKnife binding. The fragment itself receives
        // onRefresh, and load-more is off because the list is not paged.
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Set last in findView; showStatisticsInfo refuses to fill the header until it is true.
        isFindView = true;
    }

    private boolean isFindView;

    /**
     * Id of the course selected before a merge, so the same course can be reselected after the
     * list changes.
     */
    private int LastId;

    /**
     * Runs from handler message 1 after the catalogue is parsed. It copies the selected course's
     * version info into courseBean and into the TkSPUtils keys that checkCollection and
     * upLoadVersion read later. It publishes courseBean through QuestionWareUtils, then rebuilds
     * the tabs and restores the previously selected tab.
     */
    private void initCategoryInfo() {

        // With no categories, the old tabs are left in place; only the inline empty panel is
        // hidden.
        if (courseBean == null || courseBean.getCategories() == null || courseBean.getCategories().size() == 0) {
            if (isPause) {
                setMyEmptyViewGone();
            }
            return;
        }
        currentQuestionCourse = learningCourseLst.get(leftPosition);
        courseBean.setLearningVersion(currentQuestionCourse.getLearningVersion());
        courseBean.setRecordVersion(currentQuestionCourse.getRecordVersion());
        TkSPUtils.putInt("recordVersion", currentQuestionCourse.getRecordVersion());
        TkSPUtils.putInt("learningVersion", currentQuestionCourse.getLearningVersion());
        TkSPUtils.putString("courseChapterFileName", currentQuestionCourse.getCourseChapterFileName());
        TkSPUtils.putInt("currentVersion", currentQuestionCourse.getVersion());
        QuestionWareUtils.getInstance().setCurrentQuestionCourse(courseBean);

        // name is trimmed to the fragment count. A null category adds neither a fragment nor a
        // title.
        name = new String[courseBean.getCategories().size()];
        if (slideTab == null || vpQuetion == null || name == null || slideTab == null) {
            return;
        }
        fragments = new ArrayList<>();
        for (int i = 0; i < courseBean.getCategories().size(); i++) {
            if (courseBean.getCategories().get(i) == null || currentQuestionCourse == null) {
                continue;
            }
            LogUtils.e(TAG, "fromIndex=" + currentQuestionCourse.getState());
            fragments.add(TestPaperLstFragment.newInstance(currentQuestionCourse.getState(), courseBean.getCategories().get(i)));
            // Titles are stored at fragments.size() - 1, so they stay packed. Categories [X, null,
            // Y] give name {X, Y, null} before the trim below turns it into {X, Y}.
            name[fragments.size() - 1] = courseBean.getCategories().get(i).getCategoryName();
        }
        name = Arrays.copyOf(name, fragments.size());
        if (slideTab == null || vpQuetion == null || name == null || slideTab == null || name == null) {
            return;
        }
        // The old pages must be detached before the titles are bound, so the adapter returns the
        // new fragments.
        mAdapter.setFragments(fragments);
        slideTab.setViewPager(vpQuetion, name);
        // Records each tab change, so a later rebuild for the same course can reopen that tab.
        slideTab.setPageSelectListener(position -> lastCurrentPosition = position);
        // Example: lastCurrentPosition 3 with only 2 tabs falls back to tab 0. So does -1, the
        // value before any tab has been built.
        if (lastCurrentPosition != -1) {
            if (fragments.size() > lastCurrentPosition) {
                slideTab.setCurrentTab(lastCurrentPosition);
            } else {
                lastCurrentPosition = 0;
                slideTab.setCurrentTab(0);
            }
        } else {
            lastCurrentPosition = 0;
            slideTab.setCurrentTab(0);
        }
        // A successful rebuild hides an inline error left from an earlier failed load.
        if (isPause) {
            setMyEmptyViewGone();
        }
    }


    /**
     * Posts message 4, so showLoadingView(1) runs on the main looper even when called from a
     * callback. It does nothing after onDestroy has cleared the handler.
     */
    private void sendShowLoading() {
        if (handler != null) {
            Message loadingMessage = handler.obtainMessage(4);
            loadingMessage.sendToTarget();
        }
    }

    /**
     * Setting isFirstLoad before initData makes a pull-to-refresh call getCourses with true.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isFirstLoad = true;
        sendShowLoading();
        initData();
    }

    /**
     * Called from message 1 right after initCategoryInfo, so the courseChapterFileName it reads
     * from TkSPUtils is the one just stored for this course. The listener always ends by posting
     * message 2. That shows courseStatisticsBean, or zeros when it stayed null.
     */
    private void getCourseStatistics() {
        LogUtils.e("staticInfo******", "send" + currentQuestionCourse.getRecordVersion() + "****" + currentQuestionCourse.getCourseName());
        if (currentQuestionCourse.getCourseId() != null) {
            QuesitonFileUtil.getInstance().setErrorLoopCount(0);
            QuesitonFileUtil.getInstance().getCourseStatisticInfo(getContext(), currentQuestionCourse.getCourseId(), currentQuestionCourse.getRecordVersion(), new GetAnsweredInfoListener() {
                @Override
                public void getAnswerFinish(String result, String msg) {
                    // Cleared first, so a failed or empty fetch shows zeros instead of the
                    // previous course's figures.
                    courseStatisticsBean = null;
                    if (!TextUtils.isEmpty(result)) {
                        LogUtils.e("getCourseStatistics", result);

                        courseStatisticsBean = JSON.parseObject(result, QustionCourseStatisticsBean.class);
                        // Example key: course "c1", chapter file "f", learning version 2 and
                        // record version 5 give "c1_f_learnVersion2recordVersion_5";
                        // checkCollection writes the same pattern.
                        String key = currentQuestionCourse.getCourseId() + "_" + currentQuestionCourse.getCourseChapterFileName() + "_learnVersion" + currentQuestionCourse.getLearningVersion() + "recordVersion_" + currentQuestionCourse.getRecordVersion();
                        TkSPUtils.putString(key, "");
                        TkSPUtils.putString(key, result);

                    } else {
                        // A course with record version 0 has no error toast; message 2 alone
                        // resets the header.
                        if (currentQuestionCourse.getRecordVersion() > 0) {
                            if (handler != null) {
                                Message stringToastMsg = handler.obtainMessage(3);
                                stringToastMsg.obj = msg;
                                stringToastMsg.sendToTarget();
                                refreshLayout.finishRefresh();

                                hideLoadingView();
                            }
                        } else {
                            if (handler != null) {
                                Message msgObj = handler.obtainMessage(2);
                                msgObj.sendToTarget();

                                refreshLayout.finishRefresh();
                            }
                        }

                    }
                    if (handler != null) {
                        Message msgObj = handler.obtainMessage(2);
                        msgObj.sendToTarget();

                        refreshLayout.finishRefresh();
                    }
                }

                // No message 2 is posted on error, so the header keeps whatever figures it showed
                // before.
                @Override
                public void onError() {
                    refreshLayout.finishRefresh();

                    hideLoadingView();
                    LogUtils.e(TAG, "getLearnCourseFail");
                }

                @Override
                public void onStart() {

                }
            }, null, false, TkSPUtils.getString("courseChapterFileName"), currentQuestionCourse.getLearningVersion(), 0, 4);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        loopCount = 0;
    }


    /**
     * Fills the header from courseStatisticsBean and passes the bean to each tab. The row for the
     * last answered paper is shown only when that paper's name is non-empty.
     */
    private void showStatisticsInfo() {

        if (sumAchievementTxt == null || !isFindView) {
            ToastUtils.show("页面数据缺失，请稍后重试并反馈给我们");
            hiddenData();
            return;
        }
        if (courseStatisticsBean == null) {
            return;
        }
        sumAchievementTxt.setText(String.valueOf(courseStatisticsBean.getAchievement()));
        if (courseStatisticsBean != null && answerTimesTxt != null && String.valueOf(courseStatisticsBean.getAnswerTimes()) != null) {
            answerTimesTxt.setText(String.valueOf(courseStatisticsBean.getAnswerTimes()));
        }

        if (courseStatisticsBean.getAchievement() != 0) {
            // Rate = correctCount * 100 / achievement as a float. For example, 45 correct of 60
            // gives 4500 / 60 = 75.0, formatted by StringUtil.getRateTextString; zero achievement
            // shows "0" instead of dividing by zero.
            correctRateTxt.setText(StringUtil.getRateTextString((float) (courseStatisticsBean.getCorrectCount() * 100) / courseStatisticsBean.getAchievement()) + "");

        } else
            correctRateTxt.setText("0");
        if (courseStatisticsBean != null && courseStatisticsBean.getLastAnswer() != null) {
            if (!TextUtils.isEmpty(courseStatisticsBean.getLastAnswer().getExamName())) {
                showData();
                lastChapterLayout.setVisibility(View.VISIBLE);

                lastChapterTxt.setText(courseStatisticsBean.getLastAnswer().getExamName());
            } else {
                hiddenData();
                lastChapterLayout.setVisibility(View.GONE);
            }

        } else {
            hiddenData();
            lastChapterLayout.setVisibility(View.GONE);
        }
        // Relies on initCategoryInfo putting only TestPaperLstFragment instances into fragments;
        // any other type would fail the cast.
        for (int i = 0; i < fragments.size(); i++) {
            ((TestPaperLstFragment) fragments.get(i)).setCourseStatisticsBean(courseStatisticsBean);
        }

    }

    /**
     * Most buttons ignore fast repeat taps, log an analytics event, and stop when
     * AppUtils.checkLogin() returns true. They then open a screen; needRefreshFlag decides whether
     * coming back reloads the page.
     */
    @OnClick({R.id.last_chapter_layout, R.id.note_txt, R.id.collect_txt, R.id.error_txt, R.id.record_txt, R.id.record_ask, R.id.other_course_btn, R.id.title_bar, R.id.confirm_txt, R.id.cancel_txt})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.last_chapter_layout:
                if (isFastClick()) return;
                isFinish = false;
                GsManager.getInstance().onEvent("题库首页-近期做题",null);
                if (AppUtils.checkLogin())
                    return;
                if (courseStatisticsBean != null && courseStatisticsBean.getLastAnswer() != null) {
                    FinishedTestStatisticsBean testStatisticsBean = courseStatisticsBean.getLastAnswer();
                    // Searches the current catalogue for the last answered exam, setting isFinish
                    // and lastTestVersion. The paper opens only if that exam is still in the
                    // catalogue.
                    getTestPaper(courseBean.getCategories(), testStatisticsBean.getExamId());
                    if (isFinish) {

                        QuestionCatalogueBean questionCatalogueBean = new QuestionCatalogueBean();
                        questionCatalogueBean.setCategoryId(testStatisticsBean.getCategoryId());
                        QuestionTestPaperBean questionTestPaperBean = new QuestionTestPaperBean();
                        questionTestPaperBean.setExamId(testStatisticsBean.getExamId());
                        questionTestPaperBean.setExamName(testStatisticsBean.getExamName());
                        questionTestPaperBean.setHistoryId(testStatisticsBean.getHistoryId());
                        // Falls back to 100 questions when the statistics report none.
                        if (courseStatisticsBean.getQuestionCount() > 0)
                            questionTestPaperBean.setQuestionCount(courseStatisticsBean.getQuestionCount());
                        else
                            questionTestPaperBean.setQuestionCount(100);
                        questionTestPaperBean.setCourseChapterFileName(currentQuestionCourse.getCourseChapterFileName());
                        questionTestPaperBean.setExamCreateTime(testStatisticsBean.getExamCreateTime());
                        // Training mode 2 resumes by history id with the record's own version,
                        // which must be a decimal integer string or parseInt throws
                        // NumberFormatException. Other modes use the version found in the
                        // catalogue.
                        if (testStatisticsBean.getTrainingMode() == 2) {
                            questionTestPaperBean.setVersion(Integer.parseInt(testStatisticsBean.getVersion()));
                            ARouterUtils.gotoQuestionDetail(questionCatalogueBean, questionTestPaperBean, 0, null, null, testStatisticsBean.getHistoryId(), questionTestPaperBean.getQuestionCount(), true, null);
                        } else {
                            questionTestPaperBean.setVersion(lastTestVersion);
                            ARouterUtils.gotoQuestionDetail(questionCatalogueBean, questionTestPaperBean, 0, null, null, null, questionTestPaperBean.getQuestionCount(), false, null);
                        }

                    } else {
                        ToastUtils.show("该试卷已下架");
                    }
                }
                break;
            case R.id.cancel_txt:
            // Both picker buttons only close the picker; a selection is applied by ItemClick, not
            // here.
            case R.id.confirm_txt:
                courseSelLayout.setVisibility(View.GONE);

                break;
            case R.id.note_txt:
                if (isFastClick()) return;
                GsManager.getInstance().onEvent("题库首页-笔记",null);
                if (AppUtils.checkLogin())
                    return;
                // Notes do not change this page's data, so returning skips the reload; the
                // collection, record and ask buttons do the same.
                needRefreshFlag = false;
                ARouterUtils.gotoQuetionNoteActivity();

                break;
            case R.id.collect_txt:
                if (isFastClick()) return;
                GsManager.getInstance().onEvent("题库首页-收藏",null);
                if (AppUtils.checkLogin())
                    return;
                needRefreshFlag = false;
                ARouterUtils.gotoCollectQuetionActivity();
                break;
            case R.id.error_txt:
                if (isFastClick()) return;
                GsManager.getInstance().onEvent("题库首页-错题",null);
                if (AppUtils.checkLogin())
                    return;
                // The error screen is the only one shown here that asks for a reload on return.
                needRefreshFlag = true;
                ARouterUtils.gotoErrorQuetionActivity();
                break;
            case R.id.record_txt:
                if (isFastClick()) return;
                GsManager.getInstance().onEvent("题库首页-记录",null);
                if (AppUtils.checkLogin())
                    return;
                needRefreshFlag = false;
                if (currentQuestionCourse != null) {
                    LogUtils.e("courseIdfragmentSEND", currentQuestionCourse.getCourseId());

                    ARouterUtils.gotoHistoryQuetionActivity(currentQuestionCourse.getCourseId());
                }
                break;
            case R.id.record_ask:
                if (isFastClick()) return;
                GsManager.getInstance().onEvent("题库首页-提问",null);
                if (AppUtils.checkLogin())
                    return;
                needRefreshFlag = false;
                ARouterUtils.gotoQuetionAskActivity();
                break;


            // Toggles the course picker, but only for a signed-in user.
            case R.id.title_bar:
                if (AppUtils.checkLogin())
                    return;

                if (courseSelLayout.getVisibility() == View.VISIBLE) {
                    courseSelLayout.setVisibility(View.GONE);
                } else {
                    courseSelLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.other_course_btn:
                if (isFastClick()) return;
                // The tag is set by the empty state currently shown: 1 for an empty course list, 2
                // for a signed-out user. Casting getTag() to int requires a tag to be set before
                // the button can be tapped.
                int type = (int) otherCourseBtn.getTag();
                if (type == 1) {
                    if (getActivity() instanceof MainActivity)
                        ((MainActivity) getActivity()).intent2Classify();
                } else if (type == 2) {
                    AppUtils.checkLogin();
                } else if (type == 3) {
                    Log.i("fzg", "取数据2");
                    mPresenter.getCourses("1",true);
                }

                break;

        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Handles three cases. An empty list shows the empty layout with tag 1. The first load
     * replaces the list and chooses a course. Later loads merge into the existing beans so the
     * current selection survives.
     */
    @Override
    public void getLearnCourseSuccess(NewQuestionCourseBean questionCourseBean) {
        lastCourseId = questionCourseBean.lastStudyCourseId;
        if (questionCourseBean == null || questionCourseBean.courses == null || questionCourseBean.courses.size() <= 0) {
            setMyEmptyViewGone();
            refreshLayout.setEnableRefresh(true);
            cloaseViewLoaingAnim();
            //空布局展示
            bigEmptyLayout.setVisibility(View.VISIBLE);
            otherCourseBtn.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            emptyImageView.setImageResource(R.drawable.view_empty_info);
            emptyTitleTv.setText("暂时没有题库");
            emptyDescTv.setText("您可以去浏览课程分类购买相关课程");
            otherCourseBtn.setText("查看课程");
            otherCourseBtn.setTag(1);
        } else {
            // In the merge, contains relies on QuestionCourseBean.equals, while the field copy
            // matches entries by getId().
            if (!isFirst) {
                if (learningCourseLst.size() > 0) {
                    if (leftPosition != -1) {
                        LastId = learningCourseLst.get(leftPosition).getId();
                    } else {
                        LastId = learningCourseLst.get(0).getId();
                    }
                    // Known courses keep their bean objects but take the server's versions, online
                    // flag and file name. Unknown courses are appended.
                    for (int i = 0; i < questionCourseBean.courses.size(); i++) {

                        if (learningCourseLst.contains(questionCourseBean.courses.get(i))) {
                            for (int f = 0; f < learningCourseLst.size(); f++) {
                                if (learningCourseLst.get(f).getId() == questionCourseBean.courses.get(i).getId()) {
                                    learningCourseLst.get(f).setRecordVersion(questionCourseBean.courses.get(i).getRecordVersion());
                                    learningCourseLst.get(f).setVersion(questionCourseBean.courses.get(i).getVersion());
                                    learningCourseLst.get(f).setLearningVersion(questionCourseBean.courses.get(i).getLearningVersion());
                                    learningCourseLst.get(f).setCourseChapterFileName(questionCourseBean.courses.get(i).getCourseChapterFileName());
                                    learningCourseLst.get(f).setCourseOnline(questionCourseBean.courses.get(i).getCourseOnline());
                                    learningCourseLst.get(f).setVersions(questionCourseBean.courses.get(i).getVersions());
                                }
                            }

                        } else {
                            learningCourseLst.add(questionCourseBean.courses.get(i));
                        }

                    }
                    // Drops courses missing from the response; i-- re-checks the element that
                    // moved into the freed slot. Example: [A, B, C] without A removes index 0, and
                    // the next pass reads B at index 0.
                    for (int i = 0; i < learningCourseLst.size(); i++) {
                        if (!questionCourseBean.courses.contains(learningCourseLst.get(i))) {
                            learningCourseLst.remove(i);
                            i--;
                        }
                    }
                    // Reselects the course with id LastId. With several versions, the version
                    // equal to the learning version is checked; with one version, the course
                    // itself is checked.
                    boolean hasLast = false;
                    for (int i = 0; i < learningCourseLst.size(); i++) {
                        learningCourseLst.get(i).setChecked(false);
                        if (learningCourseLst.get(i).getId() == LastId) {
                            if (learningCourseLst.get(i).getVersions() != null && learningCourseLst.get(i).getVersions().size() > 0) {
                                for (int f = 0; f < learningCourseLst.get(i).getVersions().size(); f++) {
                                    if (learningCourseLst.get(i).getVersions().get(f).version == learningCourseLst.get(i).getLearningVersion()) {
                                        if (learningCourseLst.get(i).getVersions().size() > 1)
                                            learningCourseLst.get(i).getVersions().get(f).isChecked = true;
                                        else
                                            learningCourseLst.get(i).setChecked(true);
                                    }
                                }
                            }
                            leftPosition = i;
                            hasLast = true;
                        } else {
                            learningCourseLst.get(i).setChecked(false);
                        }

                    }
                    // The previous course disappeared, so index 0 is selected, marked the same
                    // way.
                    if (!hasLast) {
                        if (learningCourseLst.get(0).getVersions() != null && learningCourseLst.get(0).getVersions().size() > 1) {
                            for (int f = 0; f < learningCourseLst.get(0).getVersions().size(); f++) {
                                if (learningCourseLst.get(0).getVersions().get(f).version == learningCourseLst.get(0).getLearningVersion()) {
                                    learningCourseLst.get(0).getVersions().get(f).isChecked = true;
                                    break;
                                }
                            }

                        } else {
                            learningCourseLst.get(0).setChecked(true);
                        }
                        leftPosition = 0;
                    }
                } else {
                    // The list was empty before this load, so the response is taken as is and
                    // leftPosition is left unchanged.
                    learningCourseLst.addAll(questionCourseBean.courses);
                }
                bigEmptyLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.VISIBLE);
                refreshLayout.setEnableRefresh(true);
                learningLstFragment.refreshData(learningCourseLst);
                // Loads the catalogue for the reselected course; the return skips the first-load
                // pass below.
                getCatalogueInfo();


                return;
            }
            // First-load pass: select the last studied course if it is online. Without a last
            // course id, the first online course is selected instead.
            isFirst = false;
            learningCourseLst.clear();
            learningCourseLst.addAll(questionCourseBean.courses);
            // A last course that is offline is skipped, and the fallback below takes index 0.
            // Example: [A offline, B online] with last course A selects A here; getCatalogueInfo
            // then sees A offline and moves the selection to B.
            if (!TextUtils.isEmpty(lastCourseId)) {

                for (int i = 0; i < learningCourseLst.size(); i++) {
                    if (learningCourseLst.get(i).getCourseId().equals(lastCourseId)) {
                        if (learningCourseLst.get(i).getCourseOnline() == 1) {
                            if (learningCourseLst.get(i).getVersions() != null && learningCourseLst.get(i).getVersions().size() > 1) {
                                for (int f = 0; f < learningCourseLst.get(i).getVersions().size(); f++) {
                                    if (learningCourseLst.get(i).getVersions().get(f).version == learningCourseLst.get(i).getLearningVersion()) {
                                        learningCourseLst.get(i).getVersions().get(f).isChecked = true;
                                        break;
                                    }
                                }

                            } else {
                                learningCourseLst.get(i).setChecked(true);
                            }
                            currentQuestionCourse = learningCourseLst.get(i);

                            leftPosition = i;
                            break;
                        }


                    }
                }
            } else {
                for (int i = 0; i < learningCourseLst.size(); i++) {
                    if (learningCourseLst.get(i).getCourseOnline() == 1) {
                        if (learningCourseLst.get(i).getVersions() != null && learningCourseLst.get(i).getVersions().size() > 1) {
                            for (int f = 0; f < learningCourseLst.get(i).getVersions().size(); f++) {
                                if (learningCourseLst.get(i).getVersions().get(f).version == learningCourseLst.get(i).getLearningVersion()) {
                                    learningCourseLst.get(i).getVersions().get(f).isChecked = true;
                                    break;
                                }
                            }

                        } else {
                            learningCourseLst.get(i).setChecked(true);
                        }
                        currentQuestionCourse = learningCourseLst.get(i);
                        leftPosition = i;
                        break;
                    }
                }
            }
            // Only reached when nothing was chosen above. Index 0 is taken even if it is offline,
            // and getCatalogueInfo handles that case.
            if (currentQuestionCourse == null) {
                leftPosition = 0;
                if (learningCourseLst.get(0).getVersions() != null && learningCourseLst.get(0).getVersions().size() > 1) {
                    for (int i = 0; i < learningCourseLst.get(0).getVersions().size(); i++) {
                        if (learningCourseLst.get(0).getVersions().get(i).version == learningCourseLst.get(0).getLearningVersion()) {
                            learningCourseLst.get(0).getVersions().get(i).isChecked = true;
                            break;
                        }
                    }

                } else {
                    learningCourseLst.get(0).setChecked(true);
                }

                currentQuestionCourse = learningCourseLst.get(0);

            }
            courseTxt.setText(StringUtil.showStringContent(currentQuestionCourse.getCourseName()));
            getCatalogueInfo();
            bigEmptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
            learningLstFragment.refreshData(learningCourseLst);
        }


    }


    /**
     * An offline selection is moved to the first online course, and the list is marked through
     * clickPosition; no catalogue request is made in that case. If every course is offline, the
     * checks are cleared and nothing is selected. An online selection requests the catalogue, and
     * a parsed result posts message 1.
     */
    private void getCatalogueInfo() {
        if (currentQuestionCourse == null) {
            return;
        }
        if (learningCourseLst.get(leftPosition).getCourseOnline() == 0) {
            ToastUtils.show("该试题课程已下架");
            boolean isSetDefaultSelect = false;
            for (int i = 0; i < learningCourseLst.size(); i++) {
                learningCourseLst.get(i).setChecked(false);
                if (learningCourseLst.get(i).getCourseOnline() == 1 && !isSetDefaultSelect) {
                    leftPosition = i;
                    currentQuestionCourse = learningCourseLst.get(i);
                    if (currentQuestionCourse.getVersions() != null && currentQuestionCourse.getVersions().size() > 1) {
                        for (int f = 0; f < currentQuestionCourse.getVersions().size(); f++) {
                            currentQuestionCourse.getVersions().get(f).isChecked = false;
                            if (currentQuestionCourse.getVersions().get(f).version == currentQuestionCourse.getLearningVersion()) {
                                currentQuestionCourse.getVersions().get(f).isChecked = true;
                                learningLstFragment.clickPosition(i, f);

                            }
                        }
                    } else {
                        learningCourseLst.get(i).setChecked(true);
                        learningLstFragment.clickPosition(i);
                    }
                    courseTxt.setText(StringUtil.showStringContent(currentQuestionCourse.getCourseName()));
                    isSetDefaultSelect = true;

                }
            }
        } else {
            currentQuestionCourse = learningCourseLst.get(leftPosition);
            courseTxt.setText(StringUtil.showStringContent(currentQuestionCourse.getCourseName()));
            showLoadingView(1);
            QuesitonFileUtil.getInstance().getCourseCatalogue(getContext(), currentQuestionCourse,
                    new GetAnsweredInfoListener() {
                        @Override
                        public void getAnswerFinish(String result, String msg) {
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    courseBean = JSON.parseObject(result, QuestionCourseContentBean.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.show("课程目录信息解析失败" + e.getMessage());
                                    setMyEmptyViewGone();
                                    setMyEmptyViewVisible("页面数据异常，请稍后重试并反馈给我们");
                                    if (handler != null) {
                                        Message stringToastMsg = handler.obtainMessage(3);
                                        stringToastMsg.obj = msg;
                                        stringToastMsg.sendToTarget();
                                    }
                                    refreshLayout.finishRefresh();
                                    hideLoadingView();

                                    return;
                                }
                                if (courseBean != null) {
                                    courseBean.setCourseChapterFileName(currentQuestionCourse.getCourseChapterFileName());
                                    if (handler != null) {
                                        Message msgObj = handler.obtainMessage(1);
                                        msgObj.sendToTarget();
                                    }

                                }
                            } else {
                                if (!TextUtils.isEmpty(msg)) {
                                    // A message starting with "0" is shown in the inline empty
                                    // panel without that first character: "0abc" shows "abc". Any
                                    // other message shows the generic panel text and is also
                                    // toasted through message 3.
                                    if (msg.startsWith("0")) {
                                        setMyEmptyViewVisible(msg.substring(1));
                                    } else {
                                        setMyEmptyViewGone();
                                        setMyEmptyViewVisible("页面数据异常，请稍后重试并反馈给我们");
                                        if (handler != null) {
                                            Message stringToastMsg = handler.obtainMessage(3);
                                            stringToastMsg.obj = msg;
                                            stringToastMsg.sendToTarget();
                                        }
                                    }
                                    refreshLayout.finishRefresh();
                                    hideLoadingView();
                                }
                            }
                        }

                        @Override
                        public void onError() {
                            // The network toast is only posted for a course with a record version
                            // above 0; in every case the loading and refresh indicators are
                            // stopped.
                            if (currentQuestionCourse.getRecordVersion() > 0) {
                                if (handler != null) {
                                    Message stringToastMsg = handler.obtainMessage(3);
                                    stringToastMsg.obj = "网络异常";
                                    stringToastMsg.sendToTarget();
                                }
                            }
                            setMyEmptyViewGone();
                            refreshLayout.finishRefresh();

                            hideLoadingView();
                        }

                        @Override
                        public void onStart() {

                        }
                    }, 1);
        }
    }

    /**
     * Shows the network-error empty state. other_course_btn is hidden, so its stale tag cannot be
     * acted on.
     */
    @Override
    public void getLearnCourseFail(String errorMessage) {
        setMyEmptyViewGone();
        refreshLayout.finishRefresh();
        refreshLayout.finishRefresh();
        hiddenData();
        bigEmptyLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        otherCourseBtn.setVisibility(View.GONE);
        emptyImageView.setImageResource(R.drawable.view_net_error);
        ToastUtils.show(errorMessage);
        emptyTitleTv.setText("无法连接到网络");
        emptyDescTv.setText("请检查网络设置后重试，或者直接反馈给我们");
        cloaseViewLoaingAnim();
    }

    /**
     * Stores expired courses in expireCourseLst; nothing else in this class reads them.
     */
    @Override
    public void getExpireCourseSuccess(NewQuestionCourseBean questionCourseBean) {
        hiddenData();
        if (questionCourseBean != null && questionCourseBean.courses != null && questionCourseBean.courses.size() > 0) {
            expireCourseLst.clear();
            expireCourseLst.addAll(questionCourseBean.courses);
            showData();
        }
    }

    @Override
    public void getExpireCourseFail(String errorMessage) {
        setMyEmptyViewGone();
        ToastUtils.show(errorMessage);
        hiddenData();
    }

    /**
     * Presenter callback after a version is saved. The saved course becomes the selection on its
     * first tab, and the page reloads from the server so the new learning version is used.
     */
    @Override
    public void courseVersionsSave(SaveCourseVersionSucceedBean saveCourseVersionSucceedBean, int parenPosition, int childPosition) {
//去刷新数据
        this.leftPosition = parenPosition;
        lastCurrentPosition = 0;
        courseSelLayout.setVisibility(View.GONE);
        initData();

    }

    /**
     * Stops loading and closes the picker; the selection stays as it was.
     */
    @Override
    public void courseVersionsFail(String errorMessage) {
        ToastUtils.show(errorMessage);
        hideLoadingView();

        courseSelLayout.setVisibility(View.GONE);
    }

    /**
     * Pager adapter over a list that can be swapped. Because getItemPosition returns
     * POSITION_NONE, notifyDataSetChanged makes the ViewPager drop every page and request all of
     * them again.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fm;

        private List<Fragment> mFragmentList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fm = fm;
            this.mFragmentList = fragmentList;
        }

        /**
         * FragmentPagerAdapter reuses a fragment already in the manager under its position tag.
         * The old fragments are removed first, and executePendingTransactions applies the removal
         * at once, so getItem is asked for the new ones. If the manager is destroyed, nothing
         * changes, not even the list.
         */
        public void setFragments(List<Fragment> fragments) {

            if (mFragmentList != null && fm != null && !fm.isDestroyed()) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : mFragmentList) {
                    ft.remove(f);
                }

                ft.commitAllowingStateLoss();

                fm.executePendingTransactions();
                this.mFragmentList = fragments;
                notifyDataSetChanged();
            }


        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // name must hold at least getCount() entries; initCategoryInfo trims it to the
            // fragment count before calling setFragments.
            return name[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Lazy-loading entry point; fetches the course list when the fragment first becomes visible.
     * A tab made visible before its view exists fetches once the view is created.
     */
    @Override
    public void prepareFetchData(boolean isFromViewCreated) {
        super.prepareFetchData(isFromViewCreated);
        if (mPresenter != null) mPresenter.getCourses("1",isFromViewCreated);
    }

    /**
     * Called after a fresh login; it reruns the same login check and course load as initData.
     */
    @Override
    public void againLogin() {
        initData();
    }

    /**
     * Like initData, but it restores the content view first and always passes true to getCourses;
     * the RxBus refresh event calls it.
     */
    @Override
    protected void reloadData() {
        if (!AppUtils.isLogin()) {
            showContent();

            bigEmptyLayout.setVisibility(View.VISIBLE);

            otherCourseBtn.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            emptyImageView.setImageResource(R.drawable.view_empty_info);
            emptyTitleTv.setText("您还没有登录");
            emptyDescTv.setText("登录后您可以去浏览课程分类购买相关课程");
            otherCourseBtn.setText("去登录");
            otherCourseBtn.setTag(2);
            refreshLayout.setEnableRefresh(false);

        } else {
            refreshLayout.setEnableRefresh(true);
            mPresenter.getCourses("1",true);
        }

    }

    /**
     * Clearing and nulling the handler turns later posts into no-ops, since the callbacks check
     * handler != null. It also unsubscribes the buses registered in findView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        RxBus.getIntance().unSubscribe(QuestionLibraryFragment.this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main looper. Its codes are: 1 catalogue parsed, 2 show statistics, 3 toast
     * msg.obj, 4 show loading, 5 upload the stored record version, 6 hide loading after a failed
     * upload.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    if (courseBean != null) {
                        // Tabs are built before statistics are requested because initCategoryInfo
                        // stores the chapter file name that getCourseStatistics reads.
                        initCategoryInfo();
                        getCourseStatistics();
                    } else {
                        if (isPause) {
                            setMyEmptyViewGone();
                        }
                        hideLoadingView();
                    }
                    break;
                case 2:
                    hideLoadingView();
                    if (courseStatisticsBean != null) {
                        showStatisticsInfo();
                    } else {
                        // No statistics means the header is reset to zeros and the last-chapter
                        // row is hidden.
                        if (sumAchievementTxt != null) {
                            sumAchievementTxt.setText("0");
                            answerTimesTxt.setText("0");
                            correctRateTxt.setText("0");
                            lastChapterLayout.setVisibility(View.GONE);
                        }
                    }

                    // Observable.timer emits on RxJava's computation scheduler, so handler.post
                    // brings checkCollection back to the main thread. The null check covers a
                    // fragment destroyed during the 100 ms wait.
                    Observable.timer(100, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            if (handler != null) {
                                handler.post(() -> checkCollection());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                    break;
                case 3:
                    // Toasts any message text except the one equal to the fixed string compared
                    // here.
                    if (msg != null && msg.obj != null && msg.obj.toString() != null && !msg.obj.toString().equals("用户信息丢失，请稍后重试")) {
                        ToastUtils.show(msg.obj.toString());
                    }
                    break;
                case 4:
                    showLoadingView(1);

                    break;
                case 5:
                    upLoadVersion(TkSPUtils.getInt("recordVersion"));
                    break;
                case 6:
                    hideLoadingView();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the inline empty panel with the given text and no click action, and sets isPause so
     * later successful loads hide it again.
     */
    public void setMyEmptyViewVisible(String str) {
        if (relEmpty == null)
            return;
        myTvEmpty.setText(str);
        relEmpty.setOnClickListener(null);
        isPause = true;
        relEmpty.setVisibility(View.VISIBLE);
    }

    public void setMyEmptyViewGone() {
        if (relEmpty != null) {
            relEmpty.setVisibility(View.GONE);
            isPause = false;
        }
    }

    /**
     * Checks by class name whether an instance of the same class is already in the manager. If so,
     * replace swaps it into fl_course_content; otherwise the target is added. commit runs
     * asynchronously.
     */
    public void switchFragment(Fragment targetFragment) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // 判断同类Fragment是否已添加

        boolean isAdd = false;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getClass().getName().equals(targetFragment.getClass().getName()))
                isAdd = true;
        }
        if (!isAdd) {
            // 添加目标Fragment
            transaction.add(R.id.fl_course_content, targetFragment);
        } else {
            transaction.replace(R.id.fl_course_content, targetFragment);

            // 显示目标Fragment
            transaction.show(targetFragment);
        }
        transaction.commit();
    }


    private void realGetCourseStatisticInfo() {

    }

    /**
     * 检查数据是否缺失，主动提交
     */
    private void checkCollection() {
        // A JSON snapshot under "collectionCourseStatisticsBean" marks statistics still to upload.
        // It is sent with the stored record version plus one and device type 2. Example: stored 4
        // uploads 5. Without a snapshot, or while an upload is running, this only hides the
        // loading view.
        if (!TextUtils.isEmpty(TkSPUtils.getString("collectionCourseStatisticsBean")) && !ischecked) {
            showLoadingView(1);
            ischecked = true;
            courseStatisticsBean = JSON.parseObject(TkSPUtils.getString("collectionCourseStatisticsBean"), QustionCourseStatisticsBean.class);
            // Needs the catalogue bean published by initCategoryInfo; the course id and learning
            // version for the upload come from it.
            QuestionCourseContentBean questionWareHouseBean = QuestionWareUtils.getInstance().getCurrentQuestionCourse();
            int recordVersion = TkSPUtils.getInt("recordVersion") + 1;
            courseStatisticsBean.setAndroidUpVersion(recordVersion);
            courseStatisticsBean.setDeviceType(2);
            QuesitonFileUtil.getInstance().uploadCourseStatistic(getActivity(), questionWareHouseBean.getCourseId(), courseStatisticsBean, new FileUpDownListener() {
                @Override
                public void success(int record, String msg) {
                    questionWareHouseBean.setRecordVersion(recordVersion);
                    QuestionWareUtils.getInstance().setCurrentQuestionCourse(questionWareHouseBean);
                    TkSPUtils.putInt("recordVersion", record);
                    // The snapshot is cached under the same key pattern as getCourseStatistics,
                    // using the new version; with version 5 the key ends "recordVersion_5".
                    TkSPUtils.putString(questionWareHouseBean.getCourseId() + "_" + questionWareHouseBean.getCourseChapterFileName() + "_learnVersion" + questionWareHouseBean.getLearningVersion() + "recordVersion_" + courseStatisticsBean.getAndroidUpVersion(), new Gson().toJson(courseStatisticsBean));
                    // Clearing the key ends the pending state, so the checkCollection run
                    // scheduled by the next message 2 takes the else branch.
                    TkSPUtils.putString("collectionCourseStatisticsBean", null);
                    if (handler != null) {
                        handler.sendEmptyMessage(5);
                    }

                }

                @Override
                public void fail(String msg, String errorMsg) {
                    ischecked = false;
                    Message message = new Message();
                    message.what = 6;
                    message.obj = errorMsg;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onstart() {

                }
            }, questionWareHouseBean.getLearningVersion(), 6);
        } else
            hideLoadingView();
    }

    /**
     * Reports the record version to the server together with the course's currentVersion from
     * TkSPUtils. On a usable reply it stores the server's record version and posts message 2 to
     * redraw the header.
     */
    private void upLoadVersion(int recordVersion) {
        SingleHttp.getInstance().uploadCourseVersion(courseStatisticsBean.getCourseId(), recordVersion, TkSPUtils.getInt("currentVersion") + "", new SingleHttp.OnLoadingListener<UpLoadCourseVersionBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(UpLoadCourseVersionBean upLoadCourseVersionBean) {
                if (upLoadCourseVersionBean != null && upLoadCourseVersionBean.data != null && upLoadCourseVersionBean.data.courseVersionResult != null) {
                    TkSPUtils.putInt("recordVersion", upLoadCourseVersionBean.data.courseVersionResult.recordVersion);
                    ischecked = false;
                    handler.sendEmptyMessage(2);
                }

            }

            @Override
            public void onComplete() {
                ischecked = false;
            }
        });
    }

    /**
     * Version of the catalogue item getTestPaper last matched; used to open a paper whose training
     * mode is not 2.
     */
    private int lastTestVersion;

    /**
     * 获取最近一次试卷 是否上架
     *
     * @param categories
     * @param examId
     */
    private void getTestPaper(List<QuestionCatalogueBean> categories, String examId) {
        if (categories == null || categories.size() == 0)
            return;
        boolean isReadEnd = false;
        for (int i = 0; i < categories.size(); i++) {
            for (int f = 0; f < categories.get(i).getItems().size(); f++) {
                if (categories.get(i).getItems().get(f).getExamId().equals(examId)) {
                    lastTestVersion = categories.get(i).getItems().get(f).getVersion();
                    isFinish = true;
                    isReadEnd = true;
                    break;
                }

            }
            if (isReadEnd) {
                break;
            } else {
                getTestPaper(categories.get(i).getChild(), examId);
                if (isFinish) {
                    break;
                }
            }

        }
    }

    /**
     * Delivered on the main thread; only msgCode 15 triggers a reload of the course list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0, sticky = false)
    public void onLoginSucceedEvent(LoginSucceedData loginSucceedData) {
        if (loginSucceedData.msgCode == 15) {
            initData();
        }

    }

}
