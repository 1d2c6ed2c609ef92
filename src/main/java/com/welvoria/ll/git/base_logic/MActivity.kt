package com.welvoria.ll.git.base_logic

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.diContext

/**
 * Base activity of the MVVM pages: its own Kodein container ([di], usually a child of the
 * application's), a data-binding layout ([layoutId] -> [binding]), a view model whose load state
 * drives the blocking loading view ([delegateImp]), optional EventBus registration and a
 * transparent status bar.
 */
abstract class MActivity<VB : ViewDataBinding> : AppCompatActivity(), DIAware {

    /** Scoped bindings (scoped<AppCompatActivity>) are looked up with this activity. */
    override val diContext: DIContext<*>
        get() = diContext<AppCompatActivity>(this)

    abstract val viewModel: MViewModel

    abstract val layoutId: Int

    lateinit var binding: VB

    val delegateImp = MActivityDelegate()

    abstract fun initView()

    /** true: the content is drawn under a transparent status bar. */
    open fun isTransStatusBar(): Boolean = false

    /** true: the activity is registered on EventBus while it exists. */
    open fun useEventBus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Autowired fields from the intent before the page is built.
        try {
            ARouter.getInstance().inject(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isTransStatusBar()) transparentStatusBar()
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        delegateImp.attach(this)
        viewModel.loadState.observe(this) { delegateImp.render(it) }
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initView()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** Adds [fragment] into the container [containerId] (unless it is already added). */
    fun addFragment(containerId: Int, fragment: Fragment) {
        if (fragment.isAdded) return
        supportFragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()
    }

    /** Shows [fragment] in the container [containerId] in place of what was there. */
    fun replaceFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    private fun transparentStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) window.statusBarColor = Color.TRANSPARENT
    }
}

/**
 * What an MActivity shows for its view model's load state: the blocking loading view
 * ([stateLoadingView]) while a request that asked for it runs.
 */
class MActivityDelegate {

    var stateLoadingView: StateLoadingView? = null
        private set

    internal fun attach(activity: AppCompatActivity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val view = StateLoadingView(activity)
        view.visibility = View.GONE
        content.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        stateLoadingView = view
    }

    internal fun render(state: MViewModel.LoadState) {
        val view = stateLoadingView ?: return
        if (state.state == MViewModel.STATE_LOADING && state.isShowLoading) {
            view.visibility = View.VISIBLE
            view.bringToFront()
        } else if (state.state != MViewModel.STATE_LOADING) {
            view.visibility = View.GONE
            view.setTip(null)
        }
    }
}

/** A blocking loading view: a spinner and a tip over the page, swallowing touches. */
class StateLoadingView(context: Context) : FrameLayout(context) {

    private val tipView: TextView

    init {
        setBackgroundColor(0x66000000)
        isClickable = true
        isFocusable = true
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        val pad = dp(20)
        box.setPadding(pad, pad, pad, pad)
        box.setBackgroundColor(0xCC000000.toInt())
        box.addView(ProgressBar(context))
        tipView = TextView(context)
        tipView.setTextColor(Color.WHITE)
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tipView.gravity = Gravity.CENTER
        tipView.setPadding(0, dp(10), 0, 0)
        box.addView(tipView)
        addView(box, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setTip(null)
    }

    /** The text under the spinner; null restores the default. */
    fun setTip(tip: String?) {
        tipView.text = tip ?: DEFAULT_TIP
    }

    private fun dp(v: Int) = (v * resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        private const val DEFAULT_TIP = "加载中..."
    }
}
