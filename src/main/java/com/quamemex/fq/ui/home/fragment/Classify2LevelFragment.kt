/*
 * Builds the second-level category screen from the tab list held by the host
 * Classify2LevelActivity. initView creates one Classify2LevelListFragment page per entry, in list
 * order. It puts the pages in a ViewPager and binds that pager and the same list to the custom tab
 * layout, so tab i and page i share an entry. The class takes the home view contract and a
 * HomePresenter. initData requests nothing, and every contract callback has an empty body, so all
 * content shown comes from the pages.
 */
package com.quamemex.fq.ui.home.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.quamemex.fq.Contract.HomeContract
import com.quamemex.fq.R
import com.quamemex.fq.adapter.ViewPagerFragmentAdapter
import com.quamemex.fq.base.BasePresenterFragment
import com.quamemex.fq.bean.ActivityBean
import com.quamemex.fq.bean.CourseInfoBean
import com.quamemex.fq.bean.HomeBannerBean
import com.quamemex.fq.bean.HomeCourseBean
import com.quamemex.fq.bean.HomeNewCouseData
import com.quamemex.fq.bean.InformationBean
import com.quamemex.fq.bean.IntentClassify2LevelActivity
import com.quamemex.fq.bean.SystemBean
import com.quamemex.fq.bean.TeacherIntroduceBean
import com.quamemex.fq.bean.VisitorBean
import com.quamemex.fq.presenter.HomePresenter
import com.quamemex.fq.ui.home.activity.Classify2LevelActivity
import com.quamemex.fq.widget.Classify2LevelTabLayout
import com.quamemex.fq.widget.TitleView

class Classify2LevelFragment : BasePresenterFragment<HomePresenter,HomeContract.IHomeView>(), HomeContract.IHomeView {

    private lateinit var list :ArrayList<IntentClassify2LevelActivity>
    private lateinit var tabLayout : Classify2LevelTabLayout

    override fun getLayoutId(): Int {
        return R.layout.fragment_classify2level_group
    }

    override fun initView(view: View) {
         // The cast assumes this fragment sits inside Classify2LevelActivity; any other host
         // throws ClassCastException here.
         list =(activity as Classify2LevelActivity).list
        tabLayout = view.findViewById(R.id.classify2TabLayout)
        val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
        val fragments = ArrayList<Fragment>()
        list.forEach {
            // A null or empty categoryId is passed as "" so that every entry still gets a page and
            // the page count always equals the tab count.
            if (!it.categoryId.isNullOrEmpty())
                fragments.add(Classify2LevelListFragment.crateInstance(it.categoryId,false))
            else
                fragments.add(Classify2LevelListFragment.crateInstance("",false))
        }
        // childFragmentManager is used because the pages are nested inside this fragment.
        val adapter = ViewPagerFragmentAdapter(childFragmentManager, fragments)
        // A limit equal to the page count keeps every page alive once it is created, so switching
        // tabs does not rebuild the pages.
        viewPager.offscreenPageLimit =list.size
        viewPager.adapter = adapter
        // This is called after the adapter is set, so the tab layout can bind to a pager that
        // already has its pages.
        tabLayout.setViewPager(viewPager,list)
    }

    override fun findView(view: View?) {
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun initData() {
    }

    override fun getTitle(): TitleView? {
        return null
    }

    override fun getHomeActivitySuccess(activityBean: ActivityBean?) {
    }

    override fun getOpenCoursesSuccess(data: List<HomeCourseBean?>?) {
    }

    override fun getHomRecommedNewCourseSuccess(data: HomeNewCouseData?) {
    }

    override fun getHomeBannerSuccess(data: List<HomeBannerBean>?) {
    }

    override fun getHomeNewCourseSuccess(data: HomeNewCouseData?) {
    }

    override fun getDataFailAndFinishRefresh() {
    }

    override fun loadComplete() {
    }

    override fun isLazyLoading(): Boolean {
        return false
    }

    override fun initListener() {
    }

    override fun showTeacherInfoSuccess(data: MutableList<TeacherIntroduceBean>?) {
    }

    override fun getMessageSuccess(data: InformationBean?) {
    }

    override fun getBundle(bundle: Bundle?) {
    }

    override fun showCourseInfoSuccess(data: CourseInfoBean?) {
    }

    override fun showHomeSystemMessageSuccess(data: SystemBean?) {
    }

    override fun openOpenCourseSuccess(data: String?) {
    }

    override fun saveVisiorSuccess(visitorBean: VisitorBean?) {
    }

    override fun saveVisiorFailed(failedMessage: String?) {
    }
}
