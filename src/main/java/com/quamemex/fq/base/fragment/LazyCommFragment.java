/*
 * Lazy-loading variant of the generic page base. initPage builds the binding, the views and the
 * status observers but does not fetch. Data loads once through prepareFetchData, when the view has
 * been created and the fragment is visible to the user; the load happens in whichever of
 * onActivityCreated and setUserVisibleHint runs last. A login-status value of 5 reloads with
 * fetchData(true) regardless of those flags.
 */
package com.quamemex.fq.base.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.quamemex.fq.base.model.BaseCommViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 描述:  懒加载加载界面。
 */
public abstract class LazyCommFragment<B extends ViewDataBinding, VM extends BaseCommViewModel> extends BaseBindFragment {
    protected B mDataBinding;
    protected VM mViewModel;
    private int mViewModelId;

    /**
     * Three gate flags: isViewInitiated comes from onActivityCreated, isVisibleToUser from
     * setUserVisibleHint, and isDataInitiated is set after the first load. prepareFetchData loads
     * only when the first two are true and the third is false.
     */
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        Log.i("LazyCommFragment", this.getClass().getName() + "=>onActivityCreated");
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager can deliver the hint before the view exists. In that case prepareFetchData does
        // nothing here, and onActivityCreated performs the load later.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        Log.i("LazyCommFragment", this.getClass().getName() + "=>setUserVisibleHint=" + isVisibleToUser);
        prepareFetchData();
    }

    protected abstract void fetchData(boolean isRefresh);

    /**
     * Example: a true hint arrives first while isViewInitiated is still false, so nothing loads.
     * onActivityCreated then calls fetchData(false) and sets isDataInitiated, so later hint
     * changes skip loading.
     */
    public void prepareFetchData() {
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            fetchData(false);
            // The flag is set after fetchData returns. If fetchData throws, the flag stays false
            // and the next trigger tries again.
            isDataInitiated = true;
        }
    }

    @Override
    protected void initPage() {
        Log.i("LazyCommFragment", this.getClass().getName() + "=>initPage");
        initBinding();
        initView();
        initStatusView();
    }

    private void initBinding() {
        mViewModel = initViewModel();
        if (mViewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            // Index 1 is VM, which matches the B, VM order of this class's type parameters.
            if (type instanceof ParameterizedType) {
                //获得type 中包含的泛型参数
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有定义泛型 使用BaseCommViewModel
                modelClass = BaseCommViewModel.class;
            }
            mViewModel = (VM) createViewModel(modelClass);
        }
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), initLayout(), null, false);
        mBaseBinding.frameLayout.addView(mDataBinding.getRoot());
        mViewModelId = initViewModelId();
        mDataBinding.setVariable(mViewModelId, mViewModel);
        mDataBinding.setLifecycleOwner(this);
        getLifecycle().addObserver(mViewModel);
    }

    private void initStatusView() {
        // Status values map as in BaseCommFragment, and the observer lives with the view
        // lifecycle.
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
                Log.i("LazyCommFragment", "LOGIN_AGAIN_SUCCESS");
                // Passes true, unlike the first lazy load, and neither checks nor changes the gate
                // flags.
                fetchData(true);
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
