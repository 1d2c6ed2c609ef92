/*
 * Startup task that initializes MMKV with the application instance and asks to be waited on.
 */
package com.welvoria.ll.git.base_logic.app_task

import com.welvoria.ll.git.core.App
import com.welvoria.ll.git.core.taskdispatch.task.Task
import com.tencent.mmkv.MMKV

/**
 * @content: 初始化MMKV
 */
class InitMMKV: Task() {
    override fun run() {
        MMKV.initialize(App.instance)
    }

    override fun needWait(): Boolean {
        return true
    }
}
