package com.welvoria.ll.git.common.utils

import android.app.Activity
import com.welvoria.ll.git.core.ActStack

/**
 * Operations on the stack of open activities.
 */
object LifecycleUtils {

    /**
     * Finishes every activity opened after the newest one of class [cls], which stays on top.
     * When none of that class is open, nothing is finished.
     */
    @JvmStatic
    fun popUntil(cls: Class<out Activity>) {
        val list = ActStack.activities.toList()
        val index = list.indexOfLast { it.javaClass == cls }
        if (index < 0) return
        for (i in list.size - 1 downTo index + 1) {
            val activity = list[i]
            if (!activity.isFinishing) activity.finish()
        }
    }
}
