/*
 * Specializes the state fragment for a paged list: the success layout holds a refresh layout and a
 * RecyclerView that uses an adapter supplied by the subclass. initViewModle uses the subclass's
 * refresh view model instead of getViewModleType, which returns null here. It sends each list of
 * results to setData and leaves error and empty handling to the inherited onChanged. The refresh
 * and load-more handlers only change the local page counter, which setData uses to choose between
 * replacing and appending.
 */
package com.quamemex.fq.newbase.ui;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.databinding.BindingRefreshBaseBinding;
import com.quamemex.fq.newbase.bean.BaseRefreshUIBean;
import com.quamemex.fq.newbase.modle.BaseRefreshViewModle;
import com.quamemex.fq.newbase.modle.BaseViewModle;
import com.quamemex.fq.view.BottomView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class BaseBindingRefreshFragment<DATA,T extends BaseRefreshUIBean<DATA>> extends BaseBindingFragment<BindingRefreshBaseBinding,DATA>
implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    protected BaseQuickAdapter mAdapter;


    protected int page=1;

    /**
     * Vertical linear layout by default. The method is protected so subclasses can supply another
     * layout manager.
     */
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager(){
        RecyclerView.LayoutManager manager=new LinearLayoutManager(getContext());
        ((LinearLayoutManager) manager).setOrientation(RecyclerView.VERTICAL);
        return manager;
    }

    @Override
    protected void initViewModle() {
         // This local variable has the refresh-specific type, so its list LiveData can be observed
         // before it is stored in the base-typed field.
         BaseRefreshViewModle<DATA,T> viewModle= ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())
                .create(getRefreshViewModleType());
        viewModle.getMainRefreshLiveData().observe(this, new Observer<List<DATA>>() {
            @Override
            public void onChanged(List<DATA> data) {
                setData(data);
            }
        });
        this.viewModle=viewModle;
        // The UI bean goes to the inherited onChanged, so errors and empty results still switch
        // views.
        this.viewModle.getUiBean().observe(this,this);
        this.viewModle.loadMainData();
    }

    protected void setData(List<DATA> data){
        // Page 1 replaces the list and later pages append. The field starts at 1, so the first
        // result replaces the adapter's current list.
        if (page==1){
            mAdapter.getData().clear();
        }
        // Items go straight into the adapter's backing list, and then the whole list is redrawn.
        mAdapter.getData().addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        // super.initView must run first because it creates the binding used below.
        super.initView();
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this);

        mAdapter=getAdapter();
        mAdapter.setLoadMoreView(new BottomView());
        // BaseQuickAdapter calls onLoadMoreRequested when the RecyclerView scrolls to its end.
        mAdapter.setOnLoadMoreListener(this,binding.recyclerView);
        binding.recyclerView.setLayoutManager(getRecyclerViewLayoutManager());
        binding.recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // This counter is separate from the view model's page LiveData.
        page=1;
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
    }

    @Override
    protected Class<BaseViewModle<DATA>> getViewModleType() {
        return null;
    }

    protected abstract Class<BaseRefreshViewModle<DATA,T>> getRefreshViewModleType();

    protected abstract BaseQuickAdapter getAdapter();


    @Override
    protected int getShowSuccessViewId() {
        return R.layout.binding_refresh_base;
    }
}
