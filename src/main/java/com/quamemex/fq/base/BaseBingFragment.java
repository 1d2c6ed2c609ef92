/*
 * Inflates getLayoutId() with data binding and then runs the setup steps in a fixed order:
 * getBundle when arguments exist, initView, initData, fetchNewData unless isLazy() is true,
 * initListener, and obserData. It then returns the binding root. Because of this order, a non-lazy
 * fetch starts before obserData attaches observers, and a lazy subclass must call fetchNewData
 * itself.
 */
package com.quamemex.fq.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * 功能描述：dataBing封装的Fragment
 * 固定布局;<br/>
 * _db binding
 */
public abstract class BaseBingFragment<_db extends ViewDataBinding> extends Fragment {

    /**
     * 绑定
     */
    protected _db binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        Bundle bundle = getArguments();
        if (null != bundle) {
            getBundle(bundle);
        }
        initView();
        initData();
        if (!isLazy()) {//不是懒加载在这里请求接口
            fetchNewData();
        }
        initListener();
        obserData();
        return binding.getRoot();
    }


    /**
     * 不是懒加载在这里请求接口
     * 如果是懒加载在使用的模块\Fragment中重写 onResume 方法进行调用
     */
    public void fetchNewData() {
    }

    /**
     * 初始化数据（网络请求数据）
     */
    protected void initData() {
    }

    /**
     * 初始化监听和点击事件
     */
    protected void initListener() {
    }


    protected void initView() {
    }

    /**
     * 观察数据
     */
    protected void obserData() {

    }

    //bundle
    protected void getBundle(Bundle bundle) {

    }

    //布局ID
    protected abstract int getLayoutId();


    //是否懒加载 默认false 不是
    protected boolean isLazy() {
        return false;
    }
}
