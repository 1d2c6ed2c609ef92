/*
 * Shows the full list of live courses. A child DI container provides the view model, and initView
 * wires the toolbar and the RecyclerView, then subscribes to viewModel.liveResult and requests
 * data. Every list the view model emits replaces the adapter's contents.
 */
package com.quamemex.fq.ui.home.activity.morelivecourse

import androidx.recyclerview.widget.LinearLayoutManager
import com.quamemex.fq.R
import com.quamemex.fq.databinding.ActivityMoreLiveCourseBinding
import com.quamemex.fq.ui.home.adapter.HomeLiveCourseAdapter
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.bean.app.LiveCouse
import com.welvoria.ll.git.mvvm.extras.observe
import org.kodein.di.LazyDI
import org.kodein.di.android.closestDI
import org.kodein.di.android.subDI
import org.kodein.di.instance

/**
 * 路径：com.quamemex.fq.ui.home.activity.morelivecourse
 * <p>类描述：更多直播课（首页直播区的“更多”）
 */
class MoreLiveCourseActivity : MActivity<ActivityMoreLiveCourseBinding>() {

    /**
     * Child container importing MoreLiveCourseDIModule, which supplies the activity-scoped view
     * model and repository.
     */
    override val di: LazyDI by subDI(closestDI()) {
        import(MoreLiveCourseDIModule)
    }
    override val viewModel: MoreLiveCourseViewModel by instance()
    override val layoutId: Int = R.layout.activity_more_live_course

    /**
     * Assigned in initView before the observer is registered, so setLiveCourses never reads it
     * uninitialized.
     */
    private lateinit var adapter: HomeLiveCourseAdapter

    override fun initView() {
        binding.tool.setNavigationOnClickListener { finish() }
        // The adapter's callback (a countdown reaching its start) reloads the list.
        adapter = HomeLiveCourseAdapter(ArrayList()) { viewModel.loadData(true) }
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        observe(viewModel.liveResult, ::setLiveCourses)
        viewModel.loadData(true)
    }

    private fun setLiveCourses(list: List<LiveCouse>) {
        // Copies the list into a new ArrayList, so the adapter gets its own mutable list, separate
        // from the one the view model emitted.
        adapter.setNewData(ArrayList(list))
    }
}
