/*
 * Builds the headline screen: a tab strip over a ViewPager of per-category news lists. The view
 * model's categorys LiveData drives setup. Each emission creates one HeadLinelistFragment per
 * category, then a CommonNavigator whose title views and underline indicator come from the same
 * list. ViewPagerHelper then ties tab and page positions together. The back icon closes the
 * hosting activity, and the search icon opens search through ARouterUtils.
 */
package com.quamemex.fq.ui.headline.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quamemex.fq.R
import com.quamemex.fq.adapter.ViewPagerFragmentAdapter
import com.quamemex.fq.base.BaseBindingLoadingViewModelFragment
import com.quamemex.fq.bean.NewsCategory
import com.quamemex.fq.databinding.FragmentHeadlineBinding
import com.quamemex.fq.ui.headline.viewmodel.HeadLineViewModle
import com.quamemex.fq.utils.ARouterUtils
import com.quamemex.fq.widget.SizeTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class HeadlineFragment :
    BaseBindingLoadingViewModelFragment<HeadLineViewModle, FragmentHeadlineBinding>() {

    companion object {
        fun newInstance(): HeadlineFragment {
            var instant = HeadlineFragment()
            var bundle = Bundle()
            instant.arguments = bundle
            return instant
        }
    }

    override fun getContentLayoutId(): Int = R.layout.fragment_headline

    override fun createViewModel(): HeadLineViewModle =
        ViewModelProvider(this).get(HeadLineViewModle::class.java)

    override fun obserData() {
        super.obserData()
        // Each new category list rebuilds both the pager and the tabs, replacing the earlier
        // adapter and navigator.
        viewModel.categorys.observe(this, Observer { initParentTab(it) })

    }

    override fun initListener() {
        super.initListener()
        mbinding.leftIconClick.setOnClickListener { requireActivity().finish() }

        mbinding.search.setOnClickListener { ARouterUtils.gotoSearchActivity() }
    }

    private fun initParentTab(titles: List<NewsCategory>) {
        // The pager is built from the same list before the navigator, so tab index i always maps
        // to page i.
        initViewPager(titles)
        var navigator = CommonNavigator(activity)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Normal and selected title colours come from resources, and text size is 16.
                var v: SimplePagerTitleView = SizeTitleView(context, false)
                v.normalColor = resources.getColor(R.color.text_color_666666)
                v.selectedColor = resources.getColor(R.color.text_color_333333)
                v.textSize = 16f
                v.text = titles[index].title
                // Tapping a title moves the pager to that tab's page. index is captured separately
                // for each tab.
                v.setOnClickListener { mbinding.viewpager.currentItem = index }
                return v
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                var indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws a fixed line of lineWidth, 14dp, instead of matching the
                // title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 14.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
                // An accelerating start and a decelerating end make the line's two edges move at
                // different speeds during a swipe.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(Color.parseColor("#EA425A"))
                return indicator
            }

        }
        mbinding.categoryLevel1.navigator = navigator
        // bind forwards pager scroll and selection events to the indicator, so swiping the pager
        // also moves the tabs.
        ViewPagerHelper.bind(mbinding.categoryLevel1, mbinding.viewpager)
    }

    private fun initViewPager(titles: List<NewsCategory>) {

        var fragments = ArrayList<Fragment>()
        // Fragments are created in category order, so page i shows titles[i].
        titles.forEach {
            fragments.add(HeadLinelistFragment.newInstance(it))
        }

        var adapter = ViewPagerFragmentAdapter(childFragmentManager, fragments)
        // Retains up to three pages on either side of the current one, so switching to nearby tabs
        // does not rebuild them.
        mbinding.viewpager.offscreenPageLimit = 3
        mbinding.viewpager.adapter = adapter
    }


}
