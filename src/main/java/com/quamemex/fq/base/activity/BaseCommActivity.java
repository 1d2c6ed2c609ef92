package com.quamemex.fq.base.activity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.quamemex.fq.base.model.BaseCommViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @Description 实现基本的loading、error等状态, 已经MVVM的基本用法
 */
public abstract class BaseCommActivity<B extends ViewDataBinding, VM extends BaseCommViewModel> extends BaseBindActivity {

    protected B mDataBinding;
    private int mViewModelId;
    protected VM mViewModel;

    @Override
    protected void initPage() {
        initBinding();
        initView();
        initObserve();
        initStatusView();
        initData();
    }

    private void initBinding() {
        //获取 ViewModel
        mViewModel = initViewModel();
        if (mViewModel == null) {
            //获得超类的泛型参数的实际类型，取不到时使用BaseCommViewModel
            Type type = getClass().getGenericSuperclass();
            // The second type argument of the direct superclass is the ViewModel type: for class X
            // extends BaseCommActivity<XBinding, XViewModel> this yields XViewModel. A raw
            // superclass falls back to BaseCommViewModel.
            Class<VM> modelClass = type instanceof ParameterizedType
                    ? (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1]
                    : (Class<VM>) (Class) BaseCommViewModel.class;
            // The provider is scoped to this activity, so the same instance is returned across
            // configuration changes.
            mViewModel = createViewModel(modelClass);
        }
        // In fragment mode mDataBinding stays null and the ViewModel is not added as a lifecycle
        // observer, so subclasses must not touch mDataBinding there.
        if (isReplaceFragment()) return;// 是替换Fragment形式，无需重新初始化
        // 创建一个布局的DataBinding
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), initLayout(), null, false);
        // 将子类的view添加到FrameLayout
        mBaseBinding.frameLayout.addView(mDataBinding.getRoot());
        //变量Id
        mViewModelId = initViewModelId();
        // The id from initViewModelId must name a variable in the initLayout layout for the
        // ViewModel to reach it.
        mDataBinding.setVariable(mViewModelId, mViewModel);
        // This lets LiveData used in layout expressions update the views.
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
                // Any status code not listed above, such as 4, also shows the empty view.
                showEmptyView();
            }
        });
        // 自动登录成功后，重新加载界面
        mViewModel.getLoginStatusLiveData().observe(this, integer -> {
            if (5 == integer) {
                // A login status of 5 reloads the page through initData.
                initData();
            }
        });
    }

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化观察者
     */
    protected void initObserve() {
    }

    /**
     * 加载页面数据
     */
    protected abstract void initData();

    /**
     * 注入 ViewModel Id
     */
    public abstract int initViewModelId();

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseCommViewModel的ViewModel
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

    /**
     * 设置layoutId
     */
    public abstract int initLayout();

    @Override
    protected void onDestroy() {
        // super unbinds the base layout, then the subclass binding is released.
        super.onDestroy();
        if (null != mDataBinding) mDataBinding.unbind();
    }
}
