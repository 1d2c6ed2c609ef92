/*
 * Lists the user's invitation history and lets the user filter it by status. initData shows a
 * loading indicator and asks the presenter for the history with an empty parameter map. The
 * presenter reports back through getInviteHistoryListSuccess, which keeps the full list and shows
 * either it or an empty view. Picking an option from the picker behind the title's right text
 * calls onSelectItem, which maps the label to a status code and shows either the full list or a
 * filtered copy.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quamemex.fq.Contract.InviteHistoryContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.InviteHistoryBean;
import com.quamemex.fq.presenter.InviteHistoryPresenter;
import com.quamemex.fq.ui.user.adapter.InviteHistoryAdapter;
import com.quamemex.fq.utils.PickViewUtils;
import com.quamemex.fq.view.EmptyView;
import com.quamemex.fq.widget.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InviteHistoryFragment extends BasePresenterFragment<InviteHistoryPresenter, InviteHistoryContract.IInviteHistoryView> implements InviteHistoryContract.IInviteHistoryView, PickViewUtils.OnSingleItemSelectListener<String> {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private InviteHistoryAdapter inviteHistoryAdapter;
    /**
     * Full result from the last successful load. Every filter starts from this list, so filtering
     * never narrows an already filtered result.
     */
    private List<InviteHistoryBean> list;
    /**
     * Reused buffer for the current filter result, cleared at the start of each filtering pass.
     */
    private List<InviteHistoryBean> filtrateList;

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_history;
    }

    @Override
    protected void findView(View view) {
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        title.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickViewUtils.getInstance().showInvitePicker(getContext(), InviteHistoryFragment.this);

            }
        });
        filtrateList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        inviteHistoryAdapter = new InviteHistoryAdapter();
        inviteHistoryAdapter.setContext(getContext());
        recyclerView.setAdapter(inviteHistoryAdapter);
    }

    @Override
    protected void initData() {
        showLoading("加载中");
        HashMap<String, String> map = new HashMap<>();
        mPresenter.getInviteHistory(map);

    }

    @Override
    protected void initListener() {


    }

    @Override
    protected InviteHistoryPresenter createPresenter() {
        return new InviteHistoryPresenter();
    }

    @Override
    public void getInviteHistoryListSuccess(List<InviteHistoryBean> list) {
        hideLoading();
        // Stored even when null or empty, in which case later filters find nothing to work on.
        this.list = list;
        if (list != null && list.size() > 0) {
            inviteHistoryAdapter.setNewData(this.list);
        } else {
            inviteHistoryAdapter.setEmptyView(EmptyView.getInstance().getNoContentView(0,50));
        }
    }

    @Override
    public void getCheckPhoneNumberSuccess(Object bean) {

    }

    @Override
    public void getSaveMessageLog() {

    }


    /**
     * The picked label is shown as the title's right text and mapped to a status: 已成功 to 2, 失败 to
     * 3 and 邀请已发送 to 0, while 全部 restores the full list. Any other label only changes the title
     * text.
     */
    @Override
    public void onSelectItem(String item) {
        title.setRightText(item);

        if (("已成功").equals(item)) {
            filtrateData(2);

        } else if (("全部").equals(item)) {
            // Detaching and reattaching the adapter makes the RecyclerView rebuild its rows from
            // scratch.
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(inviteHistoryAdapter);
            if (this.list != null && this.list.size() > 0) {
                inviteHistoryAdapter.setNewData(this.list);
            } else {
                inviteHistoryAdapter.setEmptyView(EmptyView.getInstance().getNoContentView(0,50));
            }
            inviteHistoryAdapter.notifyDataSetChanged();
        } else if (("失败").equals(item)) {
            filtrateData(3);
        } else if (("邀请已发送").equals(item)) {
            filtrateData(0);
        }
    }

    /**
     * Keeps the items whose status equals the given code. For example, statuses 0, 2, 2, 3
     * filtered with status 2 leave two items. When no list has loaded, nothing changes and the
     * previous rows remain.
     */
    private void filtrateData(int status) {
        if (this.list != null && this.list.size() > 0) {
            filtrateList.clear();
            for (int i = 0; i < this.list.size(); i++) {
                InviteHistoryBean inviteHistoryBean = this.list.get(i);
                if (inviteHistoryBean.getStatus() == status) {

                    filtrateList.add(inviteHistoryBean);
                }
            }
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(inviteHistoryAdapter);
            if (this.filtrateList != null && this.filtrateList.size() > 0) {
                inviteHistoryAdapter.setNewData(this.filtrateList);

            } else {
                // An empty filter result is still set, so rows from an earlier filter are replaced
                // before the empty view shows.
                inviteHistoryAdapter.setNewData(this.filtrateList);
                inviteHistoryAdapter.setEmptyView(EmptyView.getInstance().getNoContentView(0,50));
            }
            inviteHistoryAdapter.notifyDataSetChanged();
        }
    }
}
