/*
 * Registers a Kodein DI module that provides this screen's view model and repository, each scoped
 * to an AppCompatActivity's lifecycle, so one instance of each is shared per activity.
 */
package com.quamemex.fq.ui.home.activity.morelivecourse

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DI
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.scoped
import org.kodein.di.singleton

/**
 * 路径：com.quamemex.fq.ui.home.activity.morelivecourse
 * <p>类描述：模块注入
 */
const val MORELIVECOURSE_MODULE_TAG = "MORELIVECOURSE_MODULE_TAG"

val MoreLiveCourseDIModule = DI.Module(MORELIVECOURSE_MODULE_TAG) {
    bind<MoreLiveCourseViewModel>() with scoped<AppCompatActivity>(
        AndroidLifecycleScope
    )
    .singleton {
        // The activity is the ViewModelProvider owner, and the factory gets the repository bound
        // below through instance().
        ViewModelProvider(context, MoreLiveCourseViewModelFactory(instance())).get(
            MoreLiveCourseViewModel::class.java
        )
    }

    bind<MoreLiveCourseRepository>() with scoped<AppCompatActivity>(
        AndroidLifecycleScope
    ).singleton { MoreLiveCourseRepository(instance()) }
}
