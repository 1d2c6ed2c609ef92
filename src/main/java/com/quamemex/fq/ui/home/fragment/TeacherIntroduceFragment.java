/*
 * Presenter-based fragment that inflates adapter_details_lecturer and otherwise does no work: its
 * listener, data and view-finding hooks are all empty.
 */
package com.quamemex.fq.ui.home.fragment;

import android.view.View;

import com.quamemex.fq.Contract.TeacherIntroduceContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.presenter.TeacherIntroducePresenter;

public class TeacherIntroduceFragment extends BasePresenterFragment<TeacherIntroducePresenter, TeacherIntroduceContract.ITeacherIntroduceView> implements TeacherIntroduceContract.ITeacherIntroduceView {

    /**
     * No arguments Bundle is attached, so nothing is passed into this fragment.
     */
    public static TeacherIntroduceFragment newInstance() {
        TeacherIntroduceFragment f = new TeacherIntroduceFragment();
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_details_lecturer;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected TeacherIntroducePresenter createPresenter() {
        return null;
    }

    @Override
    protected void findView(View view) {


    }


}
