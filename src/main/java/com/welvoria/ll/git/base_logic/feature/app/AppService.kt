package com.welvoria.ll.git.base_logic.feature.app

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * What the host app offers the other modules (an ARouter provider): its main activity and a way
 * back to it.
 */
interface AppService : IProvider {

    /** The app's main (home) activity. */
    val mainActivity: Class<out Activity>

    /** Closes every activity above the main activity. */
    fun popUntilMainAct()
}
