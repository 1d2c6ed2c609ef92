package com.welvoria.ll.git.core

import android.app.Application

/**
 * The app facts shared by every module: the Application (set by the base init()) and what the
 * host app fills in from its BuildConfig before that.
 */
object App {
    /** The running Application; set by com.welvoria.ll.git.base_logic.init(). */
    lateinit var instance: Application

    @JvmField
    var isDebug = false

    @JvmField
    var APPLICATION_ID = ""

    @JvmField
    var VERSION_NAME = ""

    @JvmField
    var VERSION_CODE = 0

    @JvmField
    var APP_NAME = ""

    /** When the base init ran (ms since epoch), for start-up timing. */
    @JvmField
    var launchTime = 0L
}
