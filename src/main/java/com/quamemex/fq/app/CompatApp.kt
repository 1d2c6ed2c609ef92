package com.quamemex.fq.app

import com.welvoria.ll.git.base_logic.app_task.InitMMKV
import com.welvoria.ll.git.core.taskdispatch.task.Task

/**
 * What the Application hands to the base library at start: the launcher icon (for notifications)
 * and the start-up tasks, run by startInitTasks.
 */
object CompatApp {

    @JvmStatic
    var ic_launcher: Int = 0

    /**
     * The start-up tasks: MMKV first, because the stored settings are read through it.
     */
    @JvmStatic
    fun getTasks(): MutableList<Task> {
        val tasks = ArrayList<Task>()
        tasks.add(InitMMKV())
        return tasks
    }
}
