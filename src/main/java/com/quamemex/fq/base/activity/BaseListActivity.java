package com.quamemex.fq.base.activity;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.base.model.BaseListViewModel;
import com.quamemex.fq.databinding.ActivityListLayoutBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @Description 支持下拉刷新、加载更多的RecyclerView的基类
 */
public abstract class BaseListActivity<VM extends BaseListViewModel> extends BaseBindActivity implements OnRefreshListener, OnLoadMoreListener {

    protected ActivityListLayoutBinding mDataBinding;
    private int mViewModelId;
    protected VM mViewModel;
    protected BaseQuickAdapter mAdapter;

    @Override
    protected void initPage() {
        initBinding();
        initView();
        initStatusView();
        fetchData();
    }

    protected void initView() {
        // Both flags are read once here. A subclass that overrides initView should call super to
        // keep the refresh wiring.
        mDataBinding.smartRefreshLayout.setEnableRefresh(enableRefresh());
        mDataBinding.smartRefreshLayout.setEnableLoadMore(enableLoadMore());
        mDataBinding.smartRefreshLayout.setOnRefreshListener(this);
        mDataBinding.smartRefreshLayout.setOnLoadMoreListener(this);
        //true：内容不足一屏时禁止上拉，false：内容不足一屏时允许上拉
        mDataBinding.smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //全部加载结束之后Footer跟随内容
        mDataBinding.smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 重置没有更多数据的状态
        refreshLayout.resetNoMoreData();
        // The no-more-data state is reset before reloading, so load-more works again after an
        // earlier page reported the end.
        refreshDatas();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreDatas();
    }

    private void initBinding() {
        // 创建一个布局的DataBinding
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_list_layout, null, false);
        // 将子类的view添加到FrameLayout
        mBaseBinding.frameLayout.addView(mDataBinding.getRoot());
        //变量Id
        mViewModelId = 20;
        //获取 ViewModel
        mViewModel = initViewModel();
        if (mViewModel == null) {
            //获得超类的泛型参数的实际类型，取不到时使用BaseListViewModel
            Type type = getClass().getGenericSuperclass();
            Class<VM> modelClass = type instanceof ParameterizedType
                    ? (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[0]
                    : (Class<VM>) (Class) BaseListViewModel.class;
            mViewModel = createViewModel(modelClass);
        }
        mDataBinding.setVariable(mViewModelId, mViewModel);
        mDataBinding.setLifecycleOwner(this);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(mViewModel);
    }

    private void initStatusView() {
        //监听加载状态：1加载中，2隐藏加载，3空数据，5加载成功
        mViewModel.getPageStatusLiveData().observe(this, integer -> {
            if (1 == integer) {
                showLoadingView();
            } else if (2 == integer) {
                hideLoadingView();
            } else if (3 == integer) {
                showEmptyView();
            } else if (5 == integer) {
                showContentView();
            } else {
                // Unlike BaseCommActivity, an unlisted status code shows the error view, with an
                // empty message.
                showErrorView("");
            }
        });
        // 自动登录成功后，重新加载界面
        mViewModel.getLoginStatusLiveData().observe(this, integer -> {
            if (5 == integer) {
                // A login status of 5 restarts the first load rather than a refresh.
                fetchData();
            }
        });
    }

    /**
     * @return 是否允许上拉加载更多
     */
    protected abstract boolean enableLoadMore();

    /**
     * @return 是否允许下拉刷新
     */
    protected abstract boolean enableRefresh();

    /**
     * 初始获取数据
     */
    protected abstract void fetchData();

    /**
     * 刷新列表
     */
    protected abstract void refreshDatas();

    /**
     * 加载更多
     */
    protected abstract void loadMoreDatas();

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseListViewModel的ViewModel
     */
    public VM initViewModel() {
        return null;
    }

    /**
     * 创建ViewModel
     */
    private <T extends ViewModel> T createViewModel(Class<T> cls) {
        return ViewModelProviders.of(this).get(cls);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super first unbinds the base layout, then the list binding is released.
        if (null != mDataBinding) mDataBinding.unbind();
    }
}
