/*
 * Wraps a subclass content layout in a shared shell with loading, empty and error panels driven by
 * the view model's loadStatus. onCreate builds the view model from createViewModel(). The parent's
 * onCreateView then calls initView, which inflates getContentLayoutId() into mbinding inside the
 * shell's content area, and later obserData, which maps status codes to panels. fetchNewData and
 * the retry clicks on the empty and error panels all ask the view model to fetch again.
 */
package com.quamemex.fq.base;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.quamemex.fq.R;
import com.quamemex.fq.databinding.FragmentBaseBindingBinding;

/**
 * The inherited binding is fixed to the shell layout; db types the content layout's binding held
 * in mbinding.
 */
public abstract class BaseBindingLoadingViewModelFragment<vm extends BaseViewModel, db extends ViewDataBinding> extends BaseBingFragment<FragmentBaseBindingBinding> {

    /**
     * vm
     */
    public vm viewModel;

    /**
     * 内容区域的binding
     */
    public db mbinding;
    /**
     * 加载动画
     */
    private AnimationDrawable loadingAnimal;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onCreateView, so initView and obserData can use it.
        viewModel = createViewModel();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_binding;
    }

    @Override
    protected void initView() {
        super.initView();
        // Inflated with no parent and then added to the shell's content area, so its root takes
        // that container's layout params.
        mbinding = DataBindingUtil.inflate(getLayoutInflater(), getContentLayoutId(), null, false);
        binding.contentLayout.addView(mbinding.getRoot());
    }

    @Override
    protected void obserData() {
        super.obserData();
        // Tied to the view lifecycle owner, so observation stops when the view is destroyed.
        viewModel.loadStatus.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer loadStatus) {
                // Codes other than 1 to 4 change nothing; each panel shown first hides the other
                // two.
                switch (loadStatus) {
                    case 2://请求结束
                        hideLoadingView();
                        break;
                    case 3://数据为空
                        showEmpty();
                        break;
                    case 4://错误
                        showErrorView();
                        break;
                    case 1://加载中
                        showFullScreenLoadingView();
                        break;
                }
            }
        });
    }


    @Override
    public void fetchNewData() {
        super.fetchNewData();
        viewModel.fetchNewData();
    }

    private void showFullScreenLoadingView() {
        hideError();
        hideEmpty();
        //展示加载动画
        binding.loading.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.loadingAnimation.getBackground();
        // Kept so hideLoadingView can stop this animation later.
        loadingAnimal = animationDrawable;
        animationDrawable.start();

    }

    private void showErrorView() {
        hideLoadingView();
        hideEmpty();
        binding.error.setVisibility(View.VISIBLE);
        //错误页面重试
        binding.error.setOnClickListener(view -> {
            viewModel.fetchNewData();
        });
    }

    private void showEmpty() {
        hideLoadingView();
        hideError();
        binding.empty.setVisibility(View.VISIBLE);
        //空页面重试
        binding.empty.setOnClickListener(view -> {
            viewModel.fetchNewData();
        });
    }

    private void hideError() {
        binding.error.setVisibility(View.GONE);
    }

    private void hideEmpty() {
        binding.empty.setVisibility(View.GONE);
    }

    /**
     * Null-checked because hiding can happen before any loading was ever shown.
     */
    private void hideLoadingView() {
        binding.loading.setVisibility(View.GONE);
        if (loadingAnimal != null) {
            loadingAnimal.stop();
        }
    }

    //内容区域的布局ID，绑定到 mbinding
    protected abstract int getContentLayoutId();

    protected abstract vm createViewModel();

}
