/*
 * Shows one category of messages in a list, where each new batch is inserted at the top and
 * pull-to-refresh loads the next page. The category comes from the arguments, and each request
 * goes through the presenter. Results come back through showMessageDetailSuccess, which merges
 * them into resultsBeanList, the same list handed to the adapter in findView. Category 6 uses a
 * separate request that asks for a single item and replaces the list every time.
 */
package com.quamemex.fq.ui.message.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quamemex.fq.Contract.MessageSystemContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.SystemBean;
import com.quamemex.fq.presenter.MessageSystemPresenter;
import com.quamemex.fq.ui.message.adapter.MessageDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageDetailFragment extends BasePresenterFragment<MessageSystemPresenter, MessageSystemContract.IMessageSystemView>
        implements MessageSystemContract.IMessageSystemView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Backing list shared with the adapter; batches are inserted at index 0, so later pages sit
     * above earlier ones.
     */
    private List<SystemBean.ResultsBean> resultsBeanList = new ArrayList<>();

    private MessageDetailAdapter messageDetailAdapter;

    /**
     * Set from the "category" argument; stays 0 when no bundle arrives.
     */
    private int category;

    /**
     * 1-based page sent with every request except category 6.
     */
    private int page = 1;

    public static MessageDetailFragment newInstance(int category){
        MessageDetailFragment messageDetailFragment = new MessageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("category",category);
        messageDetailFragment.setArguments(bundle);
        return messageDetailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_detail;
    }

    @Override
    protected void initListener() {
        // Load-more is off, so the next page comes only from pulling down to refresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is raised before the request, so the first pull asks for page 2; an
                // empty result does not lower it again.
                page++;
                getMessageData();
            }
        });
    }

    @Override
    protected void initData() {
        getMessageData();
    }

    private void getMessageData(){
        // Category 6 ignores page and always sends page 1, size 1, flag 1 to a different presenter
        // call.
        if(category==6){
            HashMap<String, String> map = new HashMap<>();
            map.put("page", "1");
            map.put("size", "1");
            map.put("flag", "1");
            mPresenter.getHomeSystemMessage(map);
        }else {
            HashMap<String, String> map = new HashMap<>();
            map.put("appId", "2");
            map.put("size", "100");
            map.put("page", String.valueOf(page));
            map.put("category", String.valueOf(category));
            mPresenter.getMessageDetail(map);
        }

    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected MessageSystemPresenter createPresenter() {
        return new MessageSystemPresenter();
    }

    @Override
    protected void findView(View view) {
        messageDetailAdapter = new MessageDetailAdapter(resultsBeanList);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(messageDetailAdapter);

    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle != null){
            category = bundle.getInt("category");
        }
    }

    @Override
    public void showMessageDetailSuccess(List<SystemBean.ResultsBean> systemBeans) {
        // Refresh is finished first so the indicator stops even when nothing is added; null or
        // empty input leaves the list unchanged.
        mRefreshLayout.finishRefresh();
        if (systemBeans == null || systemBeans.size() == 0){
            return;
        }
        // Page 1 and category 6 start from an empty list; other pages add to what is shown.
        if (page == 1||category==6){
            resultsBeanList.clear();
        }
        resultsBeanList.addAll(0,systemBeans);
        messageDetailAdapter.setNewData(resultsBeanList);
        // The new items fill positions 0..n-1, so this scrolls to the last new one, just above the
        // earlier rows; e.g. 100 new rows on top of 100 old ones gives 200 rows and a scroll to
        // position 99.
        rvList.scrollToPosition(systemBeans.size() - 1);

    }
}
