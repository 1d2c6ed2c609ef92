/*
 * Shows the collected-question view for the current course. initData reads the course from
 * QuestionWareUtils and asks QuesitonFileUtil for its statistics, and the listener parses the
 * returned JSON into courseStatisticsBean before posting message 2 to a main-looper Handler. The
 * handler calls showInfo, which keeps the summaries that have a positive collect count and passes
 * them to initCategoryInfo, or falls back to showEmpty. The first load with results builds one
 * TestPaperLstFragment page per non-null category, and later loads reuse and reload those pages.
 * refreshInfo runs the whole sequence again.
 */
package com.quamemex.fq.ui.question.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCollectSummaryBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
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

public class QuestionCollectFragment extends BasePresenterFragment {
    @BindView(R.id.slide_tab)
    SlidingTabLayout slideTab;
    @BindView(R.id.vp_quetion)
    ViewPager vpQuetion;
    @BindView(R.id.cons_empty)
    ConstraintLayout empty;
    /**
     * Pages held by the ViewPager; once this has pages, initCategoryInfo reuses them instead of
     * building new ones, and showEmpty checks its size to decide which views to show.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private QuestionCourseContentBean questionWareHouseBean;
    /**
     * Assigned in the load callback only when the returned data is non-empty, then read on the
     * main thread by the handler and showInfo.
     */
    private QustionCourseStatisticsBean courseStatisticsBean;

    /**
     * Bound to the main looper, so showInfo and showEmpty run on the main thread whichever thread
     * delivers the load callback; messages whose what is not 2 are ignored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                if (courseStatisticsBean != null) {
                    showInfo();
                } else {
                    showEmpty();
                }
            }
        }
    };

    public QuestionCollectFragment() {
    }

    public static QuestionCollectFragment newInstance() {
        return new QuestionCollectFragment();
    }

    @Override
    protected void initData() {
        // Without a current course there is nothing to request, so the empty state is shown at
        // once.
        questionWareHouseBean = QuestionWareUtils.getInstance().getCurrentQuestionCourse();
        if (questionWareHouseBean != null) {
            getCourseStatistics();
        } else {
            showEmpty();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_collect;
    }

    @Override
    protected void findView(View view) {
        ButterKnife.bind(this, view);
    }

    private void getCourseStatistics() {
        // onStart shows the loading view and both completion callbacks hide it; the trailing
        // arguments go to QuesitonFileUtil as written.
        QuesitonFileUtil.getInstance().getCourseStatisticInfo(getContext(),
                questionWareHouseBean.getCourseId(),
                questionWareHouseBean.getRecordVersion(), new GetAnsweredInfoListener() {
                    @Override
                    public void onStart() {
                        showLoadingView();
                    }

                    @Override
                    public void getAnswerFinish(String data, String version) {
                        hideLoadingView();
                        // Empty data leaves courseStatisticsBean unchanged and shows the base
                        // empty view without posting to the handler.
                        if (StringUtil.isEmpty(data)) {
                            showEmptyView();
                        } else {
                            if (data != null) {
                                courseStatisticsBean = JSON.parseObject(data, QustionCourseStatisticsBean.class);
                            }
                            LogUtils.e("courseData******", data);
                            // The parsed result is handed to the main-thread handler rather than
                            // updating views here.
                            handler.sendEmptyMessage(2);
                        }
                    }

                    @Override
                    public void onError() {
                        // On failure no empty state is set and no message is posted.
                        ToastUtils.show("加载失败请关闭重试");
                        hideLoadingView();
                    }
                }, null,
                false,
                TkSPUtils.getString("courseChapterFileName"),
                questionWareHouseBean.getLearningVersion(),
                0,
                4);

    }

    // 更新展示信息
    private void showInfo() {
        // A missing level in the statistics, or an empty item list, leads to the empty state
        // before any filtering.
        if (courseStatisticsBean == null || courseStatisticsBean.getCollectQuestions() == null || courseStatisticsBean.getCollectQuestions().getItems() == null || courseStatisticsBean.getCollectQuestions().getItems().size() <= 0) {
            showEmpty();
            return;
        }

        List<QuestionCollectSummaryBean> categories = courseStatisticsBean.getCollectQuestions().getItems();
        List<QuestionCollectSummaryBean> showLstCollect = new ArrayList<>();
        // For collect counts [0, 3, 1], two summaries are passed on; if every count is zero,
        // showEmpty runs instead.
        for (QuestionCollectSummaryBean catelog : categories) {
            if (catelog.getCollectCount() > 0) {
                showLstCollect.add(catelog);
            }
        }
        if (showLstCollect.size() > 0) {
            initCategoryInfo(showLstCollect);
        } else {
            showEmpty();
        }
    }


    @Override
    public void showEmpty(int... resId) {
        // The resId arguments are not forwarded to the base method.
        super.showEmpty();

        if (slideTab != null)
            slideTab.setVisibility(View.GONE);

        if (vpQuetion != null)
            vpQuetion.setVisibility(View.GONE);

        // If pages were built earlier, the cons_empty layout is made visible and the method
        // returns; with no pages it is set to GONE.
        if (fragments == null || fragments.size() <= 0) {
        } else {

            if (empty != null)
                empty.setVisibility(View.VISIBLE);

            return;
        }

        if (empty != null)
            empty.setVisibility(View.GONE);
    }

    @Override
    protected void showEmptyView(int... resId) {
        super.showEmptyView(resId);
    }

    private void initCategoryInfo(List<QuestionCollectSummaryBean> collectSummaryBeans) {
        // Without categories no pages can be built, so the views are left as they are.
        if (questionWareHouseBean == null || questionWareHouseBean.getCategories() == null || questionWareHouseBean.getCategories().size() == 0) {
            return;
        }
        QuestionWareUtils.getInstance().setCurrentQuestionCourse(questionWareHouseBean);
        // Sized for every category, but filled in page order, so null categories leave unused
        // slots at the end that Arrays.copyOf trims below.
        String[] mTItles = new String[questionWareHouseBean.getCategories().size()];
        if (fragments != null && fragments.size() > 0) {
            hideEmptyView();
            if (slideTab != null)
                slideTab.setVisibility(View.VISIBLE);
            if (vpQuetion != null)
                vpQuetion.setVisibility(View.VISIBLE);
            if (empty != null)
                empty.setVisibility(View.GONE);
            // Each existing page is cast to TestPaperLstFragment, given the new summaries and
            // reloaded, so the page set stays as it was first built.
            for (int i = 0; i < fragments.size(); i++) {
                TestPaperLstFragment testPaper = (TestPaperLstFragment) fragments.get(i);
                testPaper.setShowLstCollect(collectSummaryBeans);
                testPaper.reloadData();
            }
        } else {
            fragments = new ArrayList<>();
            for (int i = 0; i < questionWareHouseBean.getCategories().size(); i++) {
                // A null category adds no page and no title. For example, with 3 categories and
                // the second one null, the titles are [A, C] and there are 2 pages.
                if (questionWareHouseBean.getCategories().get(i) != null) {
                    TestPaperLstFragment testPaper = TestPaperLstFragment.newInstance(3, (QuestionCatalogueBean) questionWareHouseBean.getCategories().get(i));
                    testPaper.setShowLstCollect(collectSummaryBeans);
                    mTItles[fragments.size()] = ((QuestionCatalogueBean) questionWareHouseBean.getCategories().get(i)).getCategoryName();
                    fragments.add(testPaper);
                }
            }
            if (vpQuetion != null) {
                // Keeps up to two pages on each side of the current one alive.
                vpQuetion.setOffscreenPageLimit(2);
            }
            if (slideTab != null && vpQuetion != null && fragments.size() > 0) {
                slideTab.setViewPager(vpQuetion, Arrays.copyOf(mTItles, fragments.size()), getActivity(), fragments);
            }
            if (vpQuetion != null)
                vpQuetion.setCurrentItem(0);
        }
        if (slideTab != null && fragments.size() > 0)
            slideTab.notifyDataSetChanged();

        // If every category was null, no page exists and the empty state is shown.
        if (fragments.size() == 0) {
            showEmpty();
        }
    }

    public void refreshInfo() {
        initData();
    }
}
