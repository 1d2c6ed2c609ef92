/*
 * Shows a refreshable, non-paged list of question annexes for one course. The first fetch uses the
 * list passed in the intent when it is non-empty; otherwise the list is queried by courseId
 * through the view model.
 */
package com.quamemex.fq.ui.question.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.base.activity.BaseListActivity;
import com.quamemex.fq.ui.question.bean.QuestionAnnex;
import com.quamemex.fq.ui.question.viewModel.QuestionAnnexViewModel;

import java.util.ArrayList;

/**
 * 查询用表
 */
public class QuestionAnnexActivity extends BaseListActivity<QuestionAnnexViewModel> {

    @Autowired
    String courseId;
    @Autowired
    ArrayList<QuestionAnnex> questionAnnexList;
    private boolean isFirst = true;

    @Override
    protected void initView() {
        super.initView();
        setTitle("查询用表");
    }

    @Override
    protected boolean enableRefresh() {
        return true;
    }

    @Override
    protected boolean enableLoadMore() {
        return false;
    }

    @Override
    protected void refreshDatas() {
        // Every pull-to-refresh queries again and ignores the list passed in.
        mViewModel.queryQuestionTable(courseId);
    }

    @Override
    protected void loadMoreDatas() {

    }

    @Override
    protected void fetchData() {
        // The passed list is used on the first fetch only; isFirst is cleared either way, so any
        // later fetch queries by courseId.
        if (isFirst && questionAnnexList != null && questionAnnexList.size() > 0) {
            mViewModel.setData(questionAnnexList);
        } else {
            mViewModel.queryQuestionTable(courseId);
        }
        isFirst = false;
    }
}
