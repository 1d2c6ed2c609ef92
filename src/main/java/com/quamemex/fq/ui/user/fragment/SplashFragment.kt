/*
 * A splash screen that requests app configs when its view is set up, then, two seconds after each
 * resume, either reveals a three-page guide pager on first start or opens the gesture lock or main
 * screen and finishes the host activity. onResume hides the pager and stores the job returned by
 * delay; onPause cancels that job, so leaving within two seconds skips navigation until the next
 * resume. The inner adapter builds one guide page per entry of splashImages, with its own
 * indicator dots, and the last page's background tap leads to the main screen.
 */
package com.quamemex.fq.ui.user.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.quamemex.fq.R
import com.quamemex.fq.app.AppUtils
import com.quamemex.fq.base.BaseFragment
import com.quamemex.fq.http.SingleHttp
import com.quamemex.fq.utils.ARouterUtils
import com.quamemex.fq.widget.TitleView
import com.welvoria.ll.git.base_logic.ext.delay
import com.welvoria.ll.git.base_logic.utils.DisplayUtil
import kotlinx.coroutines.Job
import kotlin.jvm.JvmStatic

/**
 * desc   : 欢迎页
 */
class SplashFragment : BaseFragment() {
    @BindView(R.id.rl_splash)
    @JvmField
    var rlSplash: RelativeLayout? = null

    @BindView(R.id.vp_home)
    @JvmField
    var vpHome: ViewPager? = null
    /**
     * The page count and the number of dots follow this array's size, while the content set in
     * instantiateItem is chosen only for positions 0 to 2.
     */
    private val splashImages: IntArray = intArrayOf(
        R.drawable.yingdao1, R.drawable.yingdao2,
        R.drawable.yingdao3
    )


    override fun initView(view: View) {
        SingleHttp.getInstance().getAppConfigs()

        val splashViewPageAdapter = SplashViewPageAdapter()
        vpHome!!.adapter = splashViewPageAdapter
        vpHome!!.currentItem = 0
        // With three images the limit is 2, so once created, every guide page stays attached
        // rather than being destroyed while swiping.
        vpHome!!.offscreenPageLimit = splashImages.size - 1

    }


    override fun getBundle(bundle: Bundle) {


    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_splash
    }

    override fun getTitle(): TitleView? {
        return null
    }

    override fun onResume() {
        super.onResume()
        // The pager is hidden again on every resume, and only the first-start branch of gotoNext
        // makes it visible.
        vpHome!!.visibility = View.GONE
        // The activity check keeps the callback from navigating after the fragment is detached
        // during the wait.
        job = delay(2000) {
            if (activity != null) {
                gotoNext()

            }
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            job?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds the pending delayed navigation from onResume so onPause can cancel it.
     */
    private var job: Job? = null
    private fun gotoNext() {


        // On first start the activity is not finished, because the user stays here to swipe
        // through the guide. Otherwise both routes finish it, so back does not return to the
        // splash.
        if (AppUtils.isFirstStart()) {
            vpHome!!.visibility = View.VISIBLE

        } else {
            if (AppUtils.getGestureLock())
            {
                ARouterUtils.gotoGestureLockActivity(activity, 3, 0)
                finishActivity()
            } else {
                ARouterUtils.gotoMainActivity()
                finishActivity()

            }
        }
        // Runs in every branch, so on first start the pager becomes the only visible content.
        rlSplash?.visibility = View.GONE

    }

    /**
     * Checking activity first avoids the exception requireActivity throws once the fragment is
     * detached.
     */
    fun finishActivity() {
        if (activity != null) {
            requireActivity().finish()
        }
    }


    inner class SplashViewPageAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return splashImages.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the inflated view itself as the page key, so an identity
            // check is enough here.
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = View.inflate(context, R.layout.view_splash, null)
            val ivTitle = view.findViewById<ImageView>(R.id.iv_title)
            val ivBg = view.findViewById<ImageView>(R.id.all_bg)
            val tvOne = view.findViewById<TextView>(R.id.tv_one)
            val tvTwo = view.findViewById<TextView>(R.id.tv_two)
            val ivBottom = view.findViewById<LinearLayout>(R.id.iv_bottom)
            val tvStartLearn = view.findViewById<TextView>(R.id.tv_start_learn)
            tvStartLearn.setOnClickListener {
                ARouterUtils.gotoMainActivity()
                finishActivity()
            }
            // Clears the dot row before adding one dot per image. For position 1 with three images
            // the row is gray, red, gray.
            ivBottom.removeAllViews()
            // one indicator dot per page, the current page's dot highlighted
            for (i in 0 until splashImages.size) {
                val dot = ImageView(context)
                val mLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                mLayoutParams.setMargins(DisplayUtil.dip2px(10F), 0, DisplayUtil.dip2px(10F), 0)
                dot.layoutParams = mLayoutParams
                if (i == position) {
                    dot.background = resources.getDrawable(R.drawable.shape_splash_dot_red)
                } else {
                    dot.background = resources.getDrawable(R.drawable.shape_splash_dot_gay)

                }
                ivBottom.addView(dot)
            }
            // Pages 0 and 1 show the dot row. Page 2 hides it and makes the background tap open
            // the main screen and finish.
            when (position) {
                0 -> {
                    ivTitle.setImageResource(R.drawable.splash_title_1)
                    tvOne.text = "学习财商"
                    tvTwo.text = "提供最全面的财商课程体系"
                    ivBottom.visibility = View.VISIBLE
                    tvStartLearn.visibility = View.GONE
                    ivBg.setImageDrawable(resources.getDrawable(R.mipmap.yingdao1))
                    ivBg.setOnClickListener {

                    }
                }
                1 -> {
                    ivTitle.setImageResource(R.drawable.splash_title_2)
                    tvOne.text = "金赛道"
                    tvTwo.text = "专为中国人量身定制的财商游戏"
                    ivBottom.visibility = View.VISIBLE
                    tvStartLearn.visibility = View.GONE
                    ivBg.setImageDrawable(resources.getDrawable(R.mipmap.yingdao2))
                    ivBg.setOnClickListener {

                    }

                }
                2 -> {
                    ivTitle.setImageResource(R.drawable.splash_title_3)
                    tvOne.text = "云帆学堂"
                    tvTwo.text = "为你打开财富之门"
                    ivBottom.visibility = View.GONE
                    tvStartLearn.visibility = View.GONE
                    ivBg.setImageDrawable(resources.getDrawable(R.mipmap.yingdao3))
                    ivBg.setOnClickListener {
                        ARouterUtils.gotoMainActivity()
                        finishActivity()
                    }
                }
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The object is the view returned by instantiateItem, so the cast holds.
            container.removeView(`object` as View)
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(): SplashFragment {
            return SplashFragment()

        }
    }
}
