/*
 * Fragment that supplies fragment_course_list as its layout and has its rv_course list injected by
 * CourseListFragment_ViewBinding. It is built on the presenter base fragment, tells that base
 * class false for lazy loading, and its view, data and listener hooks have empty bodies.
 */
package com.quamemex.fq.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quamemex.fq.Contract.CourseListContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.presenter.CourseListPresenter;

public class CourseListFragment extends BasePresenterFragment<CourseListPresenter, CourseListContract.ICourseListView>
        implements CourseListContract.ICourseListView
{
    /**
     * Assigned by the generated binding after inflation and set back to null by its unbind. It is
     * only usable between those two calls.
     */
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;

    /**
     * Takes no arguments, so no Bundle is attached to the new fragment.
     */
    public static CourseListFragment newInstance()
    {
        CourseListFragment fragment = new CourseListFragment();
        return fragment;
    }


    @Override
    protected boolean isLazyLoading()
    {
        return false;
    }


    @Override
    protected void findView(View view)
    {

    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected void initListener()
    {

    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_course_list;
    }

    @Override
    protected CourseListPresenter createPresenter()
    {
        return null;
    }

}
