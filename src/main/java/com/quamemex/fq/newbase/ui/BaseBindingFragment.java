/*
 * Provides a fragment shell that shows one of four states (loading, success, error or empty) for
 * data from a view model. onCreateView inflates the shell layout, and initView places the
 * subclass's data-bound layout in the success container. initData creates the view model, observes
 * its main data and UI bean with this fragment as the observer, and starts the load. onChanged
 * sends a UI bean to the empty or error view and any other value to the success view, which then
 * passes the data to the subclass.
 */
package com.quamemex.fq.newbase.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.quamemex.fq.R;
import com.quamemex.fq.newbase.bean.RefreshFragmentUIbean;
import com.quamemex.fq.newbase.modle.BaseViewModle;

public abstract class BaseBindingFragment<T extends ViewDataBinding,DATA> extends NewBaseFragmnet implements Observer<Object> {


    protected View rootView;
    protected FrameLayout loadingView,successView;
    protected ConstraintLayout errorView,emptyView;
    protected BaseViewModle<DATA> viewModle;
    protected T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView= LayoutInflater.from(getContext()).inflate(R.layout.new_basebinding_fragment,container,false);
        initView();
        return rootView;
    }

    protected void initView(){
        loadingView=rootView.findViewById(R.id.flLoadingView);
        successView=rootView.findViewById(R.id.flSuccessView);
        View view=View.inflate(getContext(),getShowSuccessViewId(),null);
        // DataBindingUtil.bind works only on a layout declared for data binding. The bound root is
        // then added under the success container.
        binding= DataBindingUtil.bind(view);
        successView.addView(view);
    } 

    protected void initData(){
        initViewModle();
    }

    protected void initViewModle(){
        // The factory's create builds a new instance on each call instead of taking one from a
        // ViewModelStore, so the view model does not outlive this fragment instance.
        viewModle= ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())
                .create(getViewModleType());
        // The fragment is both lifecycle owner and observer of both LiveData objects, and
        // onChanged tells their values apart by type.
        viewModle.getMainLiveData().observe(this,this);
        viewModle.getUiBean().observe(this,this);
        viewModle.loadMainData();
    }

    @Override
    public void onChanged(Object o) {
        // A RefreshFragmentUIbean marks a failure or an empty result. Any other value is cast to
        // DATA without a check.
        if (o instanceof RefreshFragmentUIbean){
            RefreshFragmentUIbean bean= (RefreshFragmentUIbean) o;
            if (bean.isEmpty()){
                showEmptyView();
            }else {
                showErrorView(bean.getErrorCode(),bean.getErrorMessage());
            }
        }else {
            showSuccessVeiw((DATA) o);
        }
    }

    private void showErrorView(int code,String message){
        if (errorView==null){
            // A ViewStub can be inflated only once, so the inflated layout is cached and later
            // calls only toggle its visibility.
            errorView=(ConstraintLayout) ((ViewStub)rootView.findViewById(R.id.vsErrorView)).inflate();
        }
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        successView.setVisibility(View.GONE);
        if (emptyView!=null)emptyView.setVisibility(View.GONE);
    }

    private void showEmptyView(){
        if (emptyView==null){
            emptyView=(ConstraintLayout) ((ViewStub)rootView.findViewById(R.id.vsEmptyView)).inflate();
        }
        emptyView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        successView.setVisibility(View.GONE);
        if (errorView!=null)errorView.setVisibility(View.GONE);
    }

    /**
     * Stub views that were never inflated are still null, hence the null checks before hiding
     * them.
     */
    private void showSuccessVeiw(DATA data){
        successView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        if (errorView!=null)errorView.setVisibility(View.GONE);
        if (emptyView!=null)emptyView.setVisibility(View.GONE);
        onSuccessViewLoadFinish(data);
    }


    protected abstract int getShowSuccessViewId();

    protected abstract  Class<BaseViewModle<DATA>> getViewModleType();


    protected abstract void onSuccessViewLoadFinish(DATA data);
}
