/*
 * Shows the current course's wrong-answer questions as tabbed pages, one page per course category.
 * initData reads the current course from QuestionWareUtils and, if there is one,
 * getCourseStatistics asks QuesitonFileUtil for the course statistics JSON. The callback parses
 * that JSON into courseStatisticsBean and posts message 2 to a main-looper handler. The handler
 * runs showInfo, which keeps only entries with a positive error count and hands them to
 * initCategoryInfo. That method builds the ViewPager pages on the first load; on later loads
 * through refreshInfo it pushes the new list into the pages that already exist.
 */
package com.quamemex.fq.ui.question.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionSummaryBean;
import com.quamemex.fq.bean.QustionCourseStatisticsBean;
import com.quamemex.fq.ui.question.util.GetAnsweredInfoListener;
import com.quamemex.fq.ui.question.util.QuesitonFileUtil;
import com.quamemex.fq.utils.QuestionWareUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TkSPUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionErrorFragment extends BasePresenterFragment {


    @BindView(R.id.slide_tab)
    SlidingTabLayout slideTab;
    @BindView(R.id.vp_quetion)
    ViewPager vpQuetion;
    /**
     * Holds only TestPaperLstFragment pages. An empty list means the tabs are not built yet; a
     * non-empty one makes initCategoryInfo update the existing pages in place.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Written by the statistics callback and read later on the main thread by the handler. A
     * failed parse leaves the previous value in place.
     */
    private QustionCourseStatisticsBean courseStatisticsBean;
    private QuestionCourseContentBean questionWareHouseBean;


    public static QuestionErrorFragment newInstance() {
        return new QuestionErrorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_error;
    }

    @Override
    protected void initData() {
        // Re-read on every call, so refreshInfo picks up whatever course QuestionWareUtils holds
        // at that moment.
        questionWareHouseBean = QuestionWareUtils.getInstance().getCurrentQuestionCourse();
        if (questionWareHouseBean != null) {
            LogUtils.e("enter*******", "aaaaaaaaaaaaaaaaa");
            getCourseStatistics();
        } else {
            showEmptyView();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void findView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    private void getCourseStatistics() {
        // Resets the shared counter on the QuesitonFileUtil singleton to 0 before each request.
        QuesitonFileUtil.getInstance().setErrorLoopCount(0);
        QuesitonFileUtil.getInstance().
                getCourseStatisticInfo(getContext(), questionWareHouseBean.getCourseId(),
                        questionWareHouseBean.getRecordVersion(), new GetAnsweredInfoListener() {
                    @Override
                    public void onError() {
                        ToastUtils.show("加载失败请关闭重试");
                    }

                    @Override
                    public void getAnswerFinish(String courseData, String url) {
                        // On an empty result the empty view is shown directly and no message is
                        // posted.
                        if (StringUtil.isEmpty(courseData)) {
                            showEmptyView();
                        } else {
                            if (courseData != null) {
                                try {
                                    courseStatisticsBean = JSON.parseObject(courseData,
                                            QustionCourseStatisticsBean.class);
                                    LogUtils.e("courseData******", courseData);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.show("课程记录解析失败" + e.getMessage());
                                }
                                // Posted even when parsing throws, so the handler chooses between
                                // showInfo and the empty view from whatever courseStatisticsBean
                                // holds now, which is null on a first load that failed.
                                handler.sendEmptyMessage(2);
                            }
                        }
                    }

                    @Override
                    public void onStart() {

                    }
                }, null, false, TkSPUtils.getString("courseChapterFileName"), questionWareHouseBean.getLearningVersion(), 0, 4);
    }


    /**
     * Bound to the main looper so the view work in showInfo runs on the UI thread, whichever
     * thread delivers the callback; message 2 is the only code it handles.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2://更新试卷
                    if (courseStatisticsBean != null) {
                        showInfo();
                    } else {
                        showEmptyView();
                    }
                    break;
            }
        }
    };


    private void showInfo() {
        // Any level of the error-question chain may be null, so each one is checked before the
        // items are read.
        if (courseStatisticsBean == null ||
                courseStatisticsBean.getErrorQuestions() == null ||
                courseStatisticsBean.getErrorQuestions().getItems() == null ||
                courseStatisticsBean.getErrorQuestions().getItems().size() <= 0) {
            showEmptyView();
        } else {
            List<QuestionSummaryBean> items = courseStatisticsBean.getErrorQuestions().getItems();
            List<QuestionSummaryBean> lstError = new ArrayList<>();
            // Keeps only entries whose error count is above zero; for example, counts 0, 2 and 1
            // leave the last two. If none remain, the empty view is shown.
            for (QuestionSummaryBean errObj : items) {
                if (errObj.getErrorCount() > 0) {
                    lstError.add(errObj);
                }
            }
            if (lstError.size() > 0) {
                initCategoryInfo(lstError);
            } else {
                showEmptyView();
            }
        }
    }

    private void initCategoryInfo(List<QuestionSummaryBean> lstError) {
        // Without categories there are no tabs to build, so the method returns and leaves the view
        // unchanged.
        if (questionWareHouseBean == null ||
                questionWareHouseBean.getCategories() == null ||
                questionWareHouseBean.getCategories().size() == 0) {
            return;
        }
        QuestionWareUtils.getInstance().setCurrentQuestionCourse(questionWareHouseBean);
        // Sized for every category. Null categories are skipped below, so the array is trimmed
        // after the loop.
        String[] tabTitles = new String[questionWareHouseBean.getCategories().size()];
        // Reuse path: the pages already exist, so each one gets the new error list and reloads.
        // Tab titles and history are not set again here.
        if (fragments != null && fragments.size() > 0) {
            hideEmptyView();
            for (int i = 0; i < fragments.size(); i++) {
                // The cast holds because this class only ever adds TestPaperLstFragment instances
                // to the list.
                TestPaperLstFragment testFgt = (TestPaperLstFragment) fragments.get(i);
                testFgt.setShowLstError(lstError);
                testFgt.reloadData();
            }
        } else {
            fragments = new ArrayList<>();
            for (int i = 0; i < questionWareHouseBean.getCategories().size(); i++) {
                if (questionWareHouseBean.getCategories().get(i) != null) {
                    TestPaperLstFragment lstFragment = TestPaperLstFragment.newInstance(4, questionWareHouseBean.getCategories().get(i));
                    lstFragment.setShowLstError(lstError);
                    lstFragment.setHistory(courseStatisticsBean.getHistory());
                    // Writing at fragments.size() instead of i packs the titles together. With
                    // categories A, null and C, the titles land at 0 and 1, and copyOf below trims
                    // the array to length 2.
                    tabTitles[fragments.size()] = questionWareHouseBean.getCategories().get(i).getCategoryName();
                    fragments.add(lstFragment);
                }
            }
            tabTitles = Arrays.copyOf(tabTitles, fragments.size());
            if (fragments.size() > 0) {
                // The tabs and pager are wired only when at least one page was built.
                slideTab.setViewPager(vpQuetion, tabTitles, getActivity(), fragments);
                vpQuetion.setCurrentItem(0);
                slideTab.notifyDataSetChanged();
            }
        }
        // Only true after the build path, when every category was null.
        if (fragments.size() == 0) {
            showEmptyView();
        }
    }


    public void refreshInfo() {
        initData();
    }
}
