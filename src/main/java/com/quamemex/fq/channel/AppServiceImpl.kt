/*
 * Provides AppService with IndexActivity as the main screen; popUntilMainAct has LifecycleUtils
 * pop activities down to it, and init does nothing.
 */
package com.quamemex.fq.channel

import android.app.Activity
import android.content.Context
import com.quamemex.fq.ui.index.IndexActivity
import com.welvoria.ll.git.base_logic.feature.app.AppService
import com.welvoria.ll.git.common.utils.LifecycleUtils

class AppServiceImpl : AppService {
    override fun init(context: Context) {

    }

    override val mainActivity: Class<out Activity>
        get() = IndexActivity::class.java

    // 清除到首页
    override fun popUntilMainAct() {
        LifecycleUtils.popUntil(IndexActivity::class.java)
    }
}
