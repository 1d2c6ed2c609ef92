package com.welvoria.ll.git.base_logic.vm

import androidx.lifecycle.ViewModel
import com.welvoria.ll.git.mvvm.livedata.UnPeekLiveData

/**
 * The app-wide events shared between modules, held by MApp.vm for the whole process.
 */
class AppViewModel : ViewModel() {

    /** true: a module logged the user in; false: it logged the user out. */
    @JvmField
    val LOGIN = ShareEvent<Boolean>()

    /** true: open the course categories (level 1) page. */
    @JvmField
    val JUMP_Classify2Activity = ShareEvent<Boolean>()
}

/** One shared event; observers subscribe to [getData], senders set or post on it. */
class ShareEvent<T> {
    private val liveData = UnPeekLiveData<T>()

    fun getData(): UnPeekLiveData<T> = liveData
}
