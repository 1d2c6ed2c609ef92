/*
 * Kodein module that binds the question-setting view model and its repository, each as a singleton
 * scoped to an AppCompatActivity's lifecycle. The view model's factory receives the repository
 * bound below, and ApiQuestion must be resolvable from the container.
 */
package com.quamemex.fq.ui.user.activity.questionsetting

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.scoped
import org.kodein.di.singleton
import org.kodein.di.android.x.AndroidLifecycleScope

const val QUESTIONSETTING_MODULE_TAG = "QUESTIONSETTING_MODULE_TAG"

val questionSettingDIModule = DI.Module(QUESTIONSETTING_MODULE_TAG) {

    // ViewModelProvider on the activity returns its existing view model on later lookups, so the
    // factory only runs on first creation.
    bind<QuestionSettingViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        ViewModelProvider(
            context,
            QuestionSettingViewModelFactory(
                repository = instance()
            )
        ).get(QuestionSettingViewModel::class.java)
    }

    bind<QuestionSettingRepository>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        QuestionSettingRepository(api = instance())
    }
}
