/*
 * Hands one IndexRepository to every IndexViewModel this factory builds.
 */
package com.quamemex.fq.ui.index

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel 工厂，把仓库交给 IndexViewModel
 */
@Suppress("UNCHECKED_CAST")
class IndexViewModelFactory(private val repo: IndexRepository) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, so asking for any other ViewModel type fails at the caller's
     * cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return IndexViewModel(repo) as T
    }
}
