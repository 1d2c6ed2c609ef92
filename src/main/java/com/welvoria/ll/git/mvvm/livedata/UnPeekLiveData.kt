package com.welvoria.ll.git.mvvm.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that counts its values, so observeUnPeek can hand an observer only the
 * values set after it subscribed (an event is not replayed to a late observer). Plain observe
 * still behaves as LiveData does.
 */
class UnPeekLiveData<T> : MutableLiveData<T>() {

    /** Number of values set so far. */
    @Volatile
    var valueVersion = 0
        private set

    override fun setValue(value: T) {
        valueVersion++
        super.setValue(value)
    }
}
