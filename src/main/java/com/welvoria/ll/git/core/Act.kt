package com.welvoria.ll.git.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every created and not yet destroyed activity, oldest first, kept by the lifecycle callbacks
 * that the base init() registers.
 */
object ActStack : Application.ActivityLifecycleCallbacks {

    @JvmField
    val activities = CopyOnWriteArrayList<Activity>()

    private var registeredApp: Application? = null

    /** Starts tracking [app]'s activities (once per Application). */
    @JvmStatic
    @Synchronized
    fun register(app: Application) {
        if (registeredApp === app) return
        registeredApp?.unregisterActivityLifecycleCallbacks(this)
        activities.clear()
        registeredApp = app
        app.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    @Synchronized
    fun unregister(app: Application) {
        if (registeredApp !== app) return
        app.unregisterActivityLifecycleCallbacks(this)
        registeredApp = null
        activities.clear()
    }

    /** The newest activity that is not finishing, or null when none is open. */
    @JvmStatic
    fun top(): Activity? = activities.lastOrNull { !it.isFinishing } ?: activities.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // A resumed activity is the one on top.
        if (activities.lastOrNull() !== activity && activities.remove(activity)) activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/**
 * The current (top) activity. Throws IllegalStateException when no activity is open; use
 * [actTry] where that can happen.
 */
fun Any?.act(): Activity = ActStack.top() ?: throw IllegalStateException("no activity is open")

/** The current (top) activity, or null when none is open. */
fun Any?.actTry(): Activity? = ActStack.top()
