package com.welvoria.ll.git.base_logic.ext

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.view.View
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import com.welvoria.ll.git.base_logic.utils.SPUtils
import com.welvoria.ll.git.base_logic.utils.ToastUtils
import com.welvoria.ll.git.core.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.delay as coDelay

/** Shows [msg] in a short toast. */
fun Any.toast(msg: String?) {
    ToastUtils.show(msg)
}

/** Whether the user is logged in (a login certificate is kept). */
fun Any.isLogin(): Boolean = !AppBaseUtils.getLoginBean().token.isNullOrEmpty()

/**
 * True for null, an empty (or blank) text, an empty collection, map or array.
 */
fun isEmpty(any: Any?): Boolean = when (any) {
    null -> true
    is CharSequence -> any.isBlank()
    is Collection<*> -> any.isEmpty()
    is Map<*, *> -> any.isEmpty()
    is Array<*> -> any.isEmpty()
    else -> false
}

private const val CLICK_INTERVAL = 500L

/** Click listener that ignores a second click on the same view within 500 ms. */
fun View.onClick(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= CLICK_INTERVAL) {
            last = now
            block(it)
        }
    }
}

/** VISIBLE for true, GONE for false. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Posts this object on EventBus. */
fun Any.postEvent() {
    EventBus.getDefault().post(this)
}

/** Removes this sticky event from EventBus. */
fun Any.removeStickyEvent() {
    EventBus.getDefault().removeStickyEvent(this)
}

/** Runs [block] on the main thread after [time] ms; cancel the returned job to drop it. */
fun Any.delay(time: Long, block: () -> Unit): Job = GlobalScope.launch(Dispatchers.Main) {
    coDelay(time)
    block()
}

/** The app's key-value store (the same preferences as SPUtils). */
fun Any.sp(): SpStore = SpStore(App.instance.getSharedPreferences(SPUtils.PREFS_NAME, Context.MODE_PRIVATE))

/** Key-value access returned by [sp]. */
class SpStore internal constructor(private val prefs: SharedPreferences) {

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
