package com.welvoria.ll.git.base_logic

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.welvoria.ll.git.base_logic.api.Url
import com.welvoria.ll.git.base_logic.event.NetworkChange
import com.welvoria.ll.git.base_logic.utils.LogUtils
import com.welvoria.ll.git.base_logic.vm.AppViewModel
import com.welvoria.ll.git.core.ActStack
import com.welvoria.ll.git.core.App
import com.welvoria.ll.git.core.AppBackgroundListener
import com.welvoria.ll.git.core.taskdispatch.task.Task
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** How long the start waits at most for the tasks that ask to be waited for. */
private const val WAIT_TASKS_SECONDS = 10L

private var networkCallback: ConnectivityManager.NetworkCallback? = null

/**
 * The base start of the app (from Application.onCreate, after the app facts are set in App):
 * keeps the Application, tracks the activities and the foreground state, reads the server
 * setting, makes the container (MApp) and the shared events, starts the router and reports
 * network changes (NetworkChange on EventBus).
 */
fun Application.init() {
    App.instance = this
    App.launchTime = System.currentTimeMillis()
    ActStack.register(this)
    AppBackgroundListener.getInstance().register(this)
    Url.reload()
    MApp.obtain(this)
    MApp.vm = if (this is ViewModelStoreOwner) {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(AppViewModel::class.java)
    } else {
        AppViewModel()
    }
    try {
        if (App.isDebug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
    } catch (e: Exception) {
        LogUtils.e("BaseInit", "ARouter init failed: " + e.message)
    }
    registerNetworkCallback(this)
}

/**
 * Runs the start-up [tasks] in their order on one background thread named [name]; returns once
 * every task whose needWait() is true has finished (at most WAIT_TASKS_SECONDS). A failing task is
 * logged and the others still run.
 */
fun Application.startInitTasks(name: String, tasks: List<Task>) {
    if (tasks.isEmpty()) return
    val waits = tasks.map { it.needWait() }
    val latch = CountDownLatch(waits.count { it })
    val executor = Executors.newSingleThreadExecutor { r -> Thread(r, name) }
    tasks.forEachIndexed { i, task ->
        executor.execute {
            try {
                task.run()
            } catch (e: Throwable) {
                LogUtils.e(name, task.javaClass.simpleName + " failed: " + e)
            } finally {
                if (waits[i]) latch.countDown()
            }
        }
    }
    executor.shutdown()
    try {
        if (!latch.await(WAIT_TASKS_SECONDS, TimeUnit.SECONDS)) {
            LogUtils.e(name, "start tasks still running after ${WAIT_TASKS_SECONDS}s")
        }
    } catch (e: InterruptedException) {
        Thread.currentThread().interrupt()
    }
}

/** Undoes what init() registered on the Application. */
fun Application.onBaseTerminate() {
    networkCallback?.let {
        try {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    networkCallback = null
    ActStack.unregister(this)
    AppBackgroundListener.getInstance().unregister(this)
}

private fun registerNetworkCallback(app: Application) {
    val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
    networkCallback?.let {
        try {
            cm.unregisterNetworkCallback(it)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            EventBus.getDefault().post(NetworkChange(true))
        }

        override fun onLost(network: Network) {
            EventBus.getDefault().post(NetworkChange(false))
        }
    }
    try {
        cm.registerDefaultNetworkCallback(callback)
        networkCallback = callback
    } catch (e: Exception) {
        LogUtils.e("BaseInit", "network callback not registered: " + e.message)
    }
}
