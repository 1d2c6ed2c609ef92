package com.welvoria.ll.git.base_logic.utils

import android.os.Handler
import android.os.Looper

/**
 * A watchdog for one step that must finish in time (e.g. reaching the home page after the
 * start): start() arms it, cancel() disarms it once the step is done; if it fires first, the
 * given action runs on the main thread.
 */
object OutTimeChecker {

    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    /** Arms the watchdog: [onTimeout] runs after [timeoutMs] unless cancel() comes first. */
    @JvmStatic
    fun start(timeoutMs: Long, onTimeout: () -> Unit) {
        cancel()
        val r = Runnable {
            pending = null
            onTimeout()
        }
        pending = r
        handler.postDelayed(r, timeoutMs)
    }

    /** Disarms the watchdog; nothing happens when it is not armed. */
    @JvmStatic
    fun cancel() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }
}
