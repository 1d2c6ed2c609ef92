/*
 * Registers Kodein bindings for the index screen. IndexRepository is built from the injected
 * ApiHome, and IndexViewModel is built with a factory wrapping that repository. Each
 * AppCompatActivity lifecycle scope holds one instance of each.
 */
package com.quamemex.fq.ui.index

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.welvoria.ll.git.base_logic.api.ApiHome
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.scoped
import org.kodein.di.singleton
import org.kodein.di.android.x.AndroidLifecycleScope

const val INDEX_MODULE_TAG = "INDEX_MODULE_TAG"
val indexDIModule = DI.Module(INDEX_MODULE_TAG) {
    bind<IndexViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope.multiItem).singleton {
        val factory = IndexViewModelFactory(instance<IndexRepository>())
        // Going through ViewModelProvider with the activity ties the ViewModel to that activity's
        // ViewModelStore.
        ViewModelProvider(
            context,
            factory
        ).get(IndexViewModel::class.java)
    }

    bind<IndexRepository>() with scoped<AppCompatActivity>(AndroidLifecycleScope.multiItem).singleton {
        IndexRepository(instance<ApiHome>())
    }
}
