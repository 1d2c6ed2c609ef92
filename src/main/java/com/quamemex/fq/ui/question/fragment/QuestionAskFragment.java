/*
 * Shows a paged, refreshable list of the user's questions for the course that QuestionWareUtils
 * currently holds, filtered by a state value. Loading goes through QuestionAskPresenter: initData
 * builds the query map and calls getUserQuestions, and reload resets the page and state before
 * calling initData. Each onResume reloads with state 0, and tapping a row opens the detail screen
 * for that row's item.
 */
package com.quamemex.fq.ui.question.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.QuestionAskContract;
import com.quamemex.fq.base.BasePresenterListFragment;
import com.quamemex.fq.bean.QuestionAskLstItemBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.UserQuestionsBean;
import com.quamemex.fq.helper.LinearLayoutManagerHelper;
import com.quamemex.fq.presenter.QuestionAskPresenter;
import com.quamemex.fq.ui.question.adapter.QuestionAskAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.QuestionWareUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 问答题解答列表
 */
public class QuestionAskFragment extends BasePresenterListFragment<QuestionAskPresenter, QuestionAskContract.IQuestionAskView, QuestionAskLstItemBean>
        implements QuestionAskContract.IQuestionAskView {

    private QuestionAskAdapter askAdapter;
    private QuestionCourseContentBean questionWareHouseBean;
    /**
     * Sent as the state query parameter; reload replaces it, and every resume resets it to 0.
     */
    private int state;//提问状态

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static QuestionAskFragment newInstance() {
        return new QuestionAskFragment();
    }


    @Override
    public void getQuestionsSuccess(UserQuestionsBean data) {

    }

    @Override
    public void getQuestionsFail(String message) {

    }

    @Override
    public void autoLoadMore() {

    }

    @Override
    protected boolean isEnableLoadMore() {
        return true;
    }
    @Override
    protected boolean isLazyLoading() {
        return false;
    }


    @Override
    protected boolean isEnableRefresh() {
        return true;
    }

    @Override
    protected QuestionAskPresenter createPresenter() {
        return new QuestionAskPresenter();
    }

    @Override
    protected LinearLayoutManager getAdapterManger() {
        return new LinearLayoutManagerHelper(getContext());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Kept in a field because initListener attaches its click listener to this adapter, so
        // this method must run first.
        askAdapter=new QuestionAskAdapter();
        return askAdapter;
    }

    @Override
    protected FrameLayout.LayoutParams getRecycleLayoutParams() {
        return null;
    }


    @Override
    public void hideEmptyView() {
        hideEmpty();
    }

    @Override
    protected View getAdapterHeaderView() {
        return null;
    }

    @Override
    protected View getAdapterFooterView() {
        return null;
    }

    @Override
    protected void initListener() {
        askAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Passes the tapped row's bean to the detail screen, using the position the click
                // reports.
                ARouterUtils.gotoQuetionAskDetailActivity(askAdapter.getItem(position));
            }
        });
    }

    @Override
    protected void initData() {
        // Read again on every load, so each query uses whichever course is current at that moment.
        questionWareHouseBean = QuestionWareUtils.getInstance().getCurrentQuestionCourse();

        // Without a current course or a course id there is nothing to query, so the empty view is
        // shown and the refresh indicator is stopped rather than left running.
        if(questionWareHouseBean == null||TextUtils.isEmpty(questionWareHouseBean.getCourseId())) {
            showEmptyView();
            mRefreshLayout.finishRefresh();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // The page size is fixed at 100 and only the page number changes between requests.
        map.put("size", "100");
        map.put("courseId", questionWareHouseBean.getCourseId());
        map.put("state", String.valueOf(state));

        mPresenter.getUserQuestions(map);
    }


    /**
     * Starts a fresh query from the first page with the given state; for example, reload(2) sends
     * page=1 and state=2.
     */
    public void reload(int state) {
        this.state=state;
        page=1;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen always refreshes with state 0, whatever state was set before.
        reload(0);
    }
}
