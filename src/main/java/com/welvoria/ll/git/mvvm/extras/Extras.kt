package com.welvoria.ll.git.mvvm.extras

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.welvoria.ll.git.core.App
import com.welvoria.ll.git.mvvm.livedata.UnPeekLiveData

/** Hands each non-null value of [liveData] to [block] while this owner is active. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(this, Observer { value -> if (value != null) block(value) })
}

/**
 * Like [observe], but only values set after this call reach [block]: an UnPeekLiveData does not
 * replay the value it already holds (other LiveData behave as with [observe]).
 */
fun <T> LifecycleOwner.observeUnPeek(liveData: LiveData<T>, block: (T) -> Unit) {
    if (liveData !is UnPeekLiveData<T>) {
        observe(liveData, block)
        return
    }
    val startVersion = liveData.valueVersion
    liveData.observe(this, Observer { value ->
        if (liveData.valueVersion > startVersion && value != null) block(value)
    })
}

/** The colour [resId] (with [context]'s theme). */
fun Any.getRColor(resId: Int, context: Context = App.instance): Int = ContextCompat.getColor(context, resId)

/** The dimension [resId] in whole pixels. */
fun Any.getRDimenPx(resId: Int): Int = App.instance.resources.getDimensionPixelSize(resId)
