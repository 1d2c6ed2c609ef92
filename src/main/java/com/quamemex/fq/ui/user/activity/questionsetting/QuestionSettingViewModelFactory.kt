/*
 * Passes one QuestionSettingRepository to each QuestionSettingViewModel this factory creates.
 */
package com.quamemex.fq.ui.user.activity.questionsetting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel 工厂，把仓库交给 QuestionSettingViewModel
 */
@Suppress("UNCHECKED_CAST")
class QuestionSettingViewModelFactory(private val repository: QuestionSettingRepository) : ViewModelProvider.Factory {
    /**
     * Every request gets a QuestionSettingViewModel, so asking for another type fails at the
     * caller's cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return QuestionSettingViewModel(repository) as T
    }
}
