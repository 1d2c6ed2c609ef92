/*
 * Shows the user's achievements in a grid. findView sets up the title and a three-column grid with
 * one adapter, initData asks the presenter for the list, and getMyAchievementSuccess switches to
 * the content view and hands the list to that adapter. The adapter is built once in findView and
 * reused for each result, so findView must run before the success callback.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.Contract.AchievementContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.AchievementBean;
import com.quamemex.fq.presenter.AchievementPresenter;
import com.quamemex.fq.ui.user.adapter.AchievementAdapter;
import com.quamemex.fq.widget.TitleView;

import java.util.List;

/**
 * 我的成就 (CommonActivity 1036): the achievements the user has earned, three to a row. An empty
 * result shows the empty view (the presenter decides).
 */
public class AchievementFragment extends BasePresenterFragment<AchievementPresenter, AchievementContract.IAchievementView>
        implements AchievementContract.IAchievementView {

    private AchievementAdapter achievementAdapter;

    public static AchievementFragment newInstance() {
        return new AchievementFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_achievement;
    }

    @Override
    protected AchievementPresenter createPresenter() {
        return new AchievementPresenter();
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void findView(View rootView) {
        TitleView title = rootView.findViewById(R.id.title);
        title.setTitleName("我的成就");
        // Back just finishes the activity and sets no result.
        title.setLeftClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        // With three columns, seven achievements fill two full rows and one cell of a third.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        achievementAdapter = new AchievementAdapter();
        recyclerView.setAdapter(achievementAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getMyAchievement();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void getMyAchievementSuccess(List<AchievementBean.AchievementListBean> achievementList) {
        // showContent comes first so the list is visible when the adapter is filled; the whole
        // list is handed over on each success.
        showContent();
        achievementAdapter.setNewData(achievementList);
    }
}
