/*
 * Lets ViewModelProvider build MoreLiveCourseViewModel with the repository handed in at
 * construction.
 */
package com.quamemex.fq.ui.home.activity.morelivecourse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 路径：com.quamemex.fq.ui.home.activity.morelivecourse
 * <p>类描述：ViewModel 工厂，把仓库交给 MoreLiveCourseViewModel
 */
@Suppress("UNCHECKED_CAST")
class MoreLiveCourseViewModelFactory(private val repo: MoreLiveCourseRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; the unchecked cast to T is why the class suppresses that warning.
        return MoreLiveCourseViewModel(repo) as T
    }
}
