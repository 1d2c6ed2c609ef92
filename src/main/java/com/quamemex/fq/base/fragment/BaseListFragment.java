/*
 * Base page for lists. It uses a fixed layout holding a SmartRefreshLayout and forwards the
 * pull-to-refresh and load-more gestures to abstract hooks. initPage binds the list layout and the
 * view model, configures the refresh layout from enableRefresh and enableLoadMore, maps
 * page-status values to overlays, and calls fetchData once. The view model comes from
 * initViewModel or from the only type argument, and its variable id is fixed rather than requested
 * from the subclass. A login-status value of 5 calls fetchData again.
 */
package com.quamemex.fq.base.fragment;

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
 * 描述:  控制请求列表数据 的基类
 */
public abstract class BaseListFragment<VM extends BaseListViewModel> extends BaseBindFragment implements OnRefreshListener, OnLoadMoreListener {
    protected FragmentListLayoutBinding mDataBinding;
    protected VM mViewModel;
    private int mViewModelId;

    @Override
    protected void initPage() {
        initBinding();
        initView();
        initStatusView();
        fetchData();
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

    protected abstract void fetchData();

    /**
     * 加载更多
     */
    protected abstract void onLoadMore();


    /**
     * Subclasses that override this must call super. Otherwise the refresh layout keeps its
     * defaults and no gesture reaches onRefresh or onLoadMore.
     */
    protected void initView() {
        mDataBinding.smartRefreshLayout.setEnableRefresh(enableRefresh());
        mDataBinding.smartRefreshLayout.setEnableLoadMore(enableLoadMore());
        // This fragment acts as both listeners; the RefreshLayout callbacks below delegate to the
        // no-argument hooks.
        mDataBinding.smartRefreshLayout.setOnRefreshListener(this);
        mDataBinding.smartRefreshLayout.setOnLoadMoreListener(this);
        //内容不满一页时禁止上拉加载
        mDataBinding.smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //当所有数据全部加载完成的时候，是否显示 HeaderView FooterView
        mDataBinding.smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state left from the last page, so load-more works again on the
        // refreshed list.
        refreshLayout.resetNoMoreData();
        onRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore();
    }

    private void initBinding() {
        // The binding is inflated before the view model exists. The view model variable is set
        // only after the view model is resolved below.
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
            // directly extends BaseListFragment with a concrete type.
            if (type instanceof ParameterizedType) {
                //获得type 中包含的泛型参数
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                //如果没有定义泛型 使用BaseListViewModel
                modelClass = BaseListViewModel.class;
            }
            mViewModel = (VM) createViewModel(modelClass);
        }
        mDataBinding.setVariable(mViewModelId, mViewModel);
        mDataBinding.setLifecycleOwner(this);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(mViewModel);
    }

    private void initStatusView() {
        // Same mapping as the other bases: 1 shows loading, 2 hides loading, 3 shows empty, 5
        // shows content, and any other value shows the error overlay. The observers end with the
        // view.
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
                fetchData();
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
        // The fragment-scoped provider keeps the same instance across configuration changes.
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
