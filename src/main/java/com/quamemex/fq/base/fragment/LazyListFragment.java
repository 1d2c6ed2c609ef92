/*
 * Lazy-loading list base that joins the fixed SmartRefreshLayout list layout of BaseListFragment
 * with the visibility gate of LazyCommFragment. initPage binds the layout and the view model,
 * configures refresh and load-more, and registers the status observers without loading anything.
 * prepareFetchData calls fetchData once the view exists and the fragment is visible, and it
 * reports whether it did; forceUpdate allows a reload after the first load. A login-status value
 * of 5 calls onRefresh.
 */
package com.quamemex.fq.base.fragment;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.quamemex.fq.R;
import com.quamemex.fq.base.model.BaseListViewModel;
import com.quamemex.fq.databinding.FragmentListLayoutBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 描述:  控制请求列表数据 的懒加载基类
 */
public abstract class LazyListFragment<VM extends BaseListViewModel> extends BaseBindFragment implements OnRefreshListener, OnLoadMoreListener {
    protected FragmentListLayoutBinding mDataBinding;
    protected VM mViewModel;
    private int mViewModelId;

    /**
     * Gate flags: isViewInitiated is set in onActivityCreated, isVisibleToUser comes from
     * setUserVisibleHint, and isDataInitiated is set after the first fetch.
     */
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // The return value is ignored here. Whichever of this method and onActivityCreated runs
        // second triggers the first load.
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    /**
     * forceUpdate skips only the already-loaded check, so a hidden fragment or one without a view
     * still returns false. Example: visible, view ready and data loaded gives false without force,
     * and gives true plus a fetchData call with force.
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    @Override
    protected void initPage() {
        initBinding();
        initView();
        initStatusView();
    }

    /**
     * 是否允许下拉刷新
     */
    protected abstract boolean enableRefresh();

    /**
     * 是否允许上拉加载
     */
    protected abstract boolean enableLoadMore();

    /**
     * 刷新数据
     */
    protected abstract void onRefresh();

    /**
     * Public, so it can be called from outside the fragment, which bypasses the gate in
     * prepareFetchData.
     */
    public abstract void fetchData();

    /**
     * 加载更多
     */
    protected abstract void onLoadMore();


    /**
     * Overrides must call super. Otherwise the refresh layout gets no listeners and none of the
     * subclass's enable flags.
     */
    protected void initView() {
        mDataBinding.smartRefreshLayout.setEnableRefresh(enableRefresh());
        mDataBinding.smartRefreshLayout.setEnableLoadMore(enableLoadMore());
        mDataBinding.smartRefreshLayout.setOnRefreshListener(this);
        mDataBinding.smartRefreshLayout.setOnLoadMoreListener(this);

        //内容不满一页时禁止上拉加载
        mDataBinding.smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //当所有数据全部加载完成的时候，是否显示 HeaderView FooterView
        mDataBinding.smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the no-more-data state lets load-more work again after a refresh.
        refreshLayout.resetNoMoreData();
        onRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore();
    }

    private void initBinding() {
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_list_layout, null, false);
        mBaseBinding.frameLayout.addView(mDataBinding.getRoot());
        //列表布局中 viewModel 变量的 BR id
        mViewModelId = 20;
        //先从子类获取 viewModel ，如果为空， 则使用范型。 如果是mvvm 模式，viewModel不能为空。两者选其一。。。
        mViewModel = initViewModel();
        if (mViewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            // Index 0 is VM, the only type argument. It is found only when the runtime class
            // directly extends LazyListFragment with a concrete type.
            if (type instanceof ParameterizedType) {
                //获得type 中包含的泛型参数
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                //如果没有定义泛型 使用BaseListViewModel
                modelClass = BaseListViewModel.class;
            }
            mViewModel = (VM) createViewModel(modelClass);
        }
        // The variable is set only after the view model is resolved. Its id is fixed because every
        // subclass shares the same list layout.
        mDataBinding.setVariable(mViewModelId, mViewModel);
        mDataBinding.setLifecycleOwner(this);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(mViewModel);
    }

    private void initStatusView() {
        // Same status mapping as the other bases: 1 shows loading, 2 hides loading, 3 shows empty,
        // 5 shows content, and other values show the error overlay.
        mViewModel.getPageStatusLiveData().observe(getViewLifecycleOwner(), integer -> {
            if (1 == integer) {
                showLoadingView();
            } else if (2 == integer) {
                hideLoadingView();
            } else if (3 == integer) {
                showEmptyView();
            } else if (5 == integer) {
                showContentView();
            } else {
                showErrorView();
            }
        });
        mViewModel.getLoginStatusLiveData().observe(getViewLifecycleOwner(), integer -> {
            if (5 == integer) {
                // Calls the no-argument hook directly. This skips the no-more-data reset that the
                // pull gesture performs and leaves the gate flags unchanged.
                onRefresh();
            }
        });
    }

    /**
     * 不用考虑ViewModel 的存活问题，交给ViewModelProviders 处理即可。
     * 如果 BaseViewModel 定义了带参数的 构造函数，就要自定义一个 Factory 继承自 ViewModelProvider.NewInstanceFactory()
     *
     * @param cls .
     * @param <M> .
     * @return 继承自BaseViewModel.
     */
    private <M extends ViewModel> M createViewModel(Class<M> cls) {
        // Fragment-scoped, so the instance survives configuration changes.
        return ViewModelProviders.of(this).get(cls);
    }

    /**
     * @return 初始化viewmodel
     */
    public VM initViewModel() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDataBinding != null)
            mDataBinding.unbind();
    }
}
