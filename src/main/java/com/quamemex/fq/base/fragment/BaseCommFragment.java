/*
 * Generic page base whose content layout and view model are supplied by the subclass. initPage
 * builds the binding, lets the subclass set up its views, maps the view model's page-status
 * LiveData to the overlays of BaseBindFragment, and finally calls fetchData. The view model comes
 * from initViewModel or, when that returns null, from ViewModelProviders using the second type
 * argument. A login-status value of 5 calls fetchData again.
 */
package com.quamemex.fq.base.fragment;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.quamemex.fq.base.model.BaseCommViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 描述:  基类
 */
public abstract class BaseCommFragment<B extends ViewDataBinding, VM extends BaseCommViewModel> extends BaseBindFragment {
    protected B mDataBinding;
    protected VM mViewModel;
    private int mViewModelId;

    @Override
    protected void initPage() {
        initBinding();
        initView();
        initStatusView();
        fetchData();
    }

    protected abstract void fetchData();

    private void initBinding() {
        mViewModel = initViewModel();
        if (mViewModel == null) {
            Class modelClass;
            // Index 1 is VM because B comes first. The type is found only when the direct
            // superclass of the runtime class is BaseCommFragment with concrete type arguments.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                //获得type 中包含的泛型参数
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有定义泛型 使用BaseCommViewModel
                modelClass = BaseCommViewModel.class;
            }
            mViewModel = (VM) createViewModel(modelClass);
        }
        // The content is inflated without a parent and then added to the shared frame layout by
        // hand.
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), initLayout(), null, false);
        mBaseBinding.frameLayout.addView(mDataBinding.getRoot());
        // initViewModelId must return the BR id of the view model variable in the initLayout
        // layout; otherwise setVariable binds nothing.
        mViewModelId = initViewModelId();
        mDataBinding.setVariable(mViewModelId, mViewModel);
        mDataBinding.setLifecycleOwner(this);
        getLifecycle().addObserver(mViewModel);
    }

    private void initStatusView() {
        // Observers follow the view lifecycle, so they stop when the view is destroyed and are
        // registered again on the next onCreateView. Values 1, 2, 3 and 5 select show loading,
        // hide loading, empty and content in that order; any other value shows the error overlay.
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
        // Scoped to this fragment, so the same instance is returned across configuration changes
        // for as long as the fragment lives.
        return ViewModelProviders.of(this).get(cls);
    }

    /**
     * @return 返回数据bean的id.
     * @see com.quamemex.fq.BR
     */
    public abstract int initViewModelId();

    /**
     * @return 初始化viewmodel
     */
    public VM initViewModel() {
        return null;
    }

    /**
     * 布局
     */
    protected abstract int initLayout();

    protected abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDataBinding != null)
            mDataBinding.unbind();
    }
}
