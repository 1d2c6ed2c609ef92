/*
 * Application entry point that sets up process-wide state. The companion holds singletons reached
 * through MyApp: the ViewModelStore this class returns as ViewModelStoreOwner, thread pools,
 * running downloads and three typefaces. mdi supplies the DI module. onCreate does its setup only
 * in the main process, in this order: App fields from BuildConfig, the image loader, base init,
 * route registration, app context setup, then the init tasks.
 */
package com.quamemex.fq

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.ProcessUtils
import com.quamemex.fq.glide.GlideAppLoader
import com.quamemex.fq.video.view.AliVodDownloader
import com.welvoria.ll.git.base_logic.utils.AppExecutors
import com.quamemex.fq.app.AppUtils
import com.quamemex.fq.app.CompatApp
import com.quamemex.fq.app.RouteRegistry
import com.welvoria.git.imgload.glide.ImgUtils
import com.welvoria.ll.git.base_logic.DIFace
import com.welvoria.ll.git.base_logic.init
import com.welvoria.ll.git.base_logic.onBaseTerminate
import com.welvoria.ll.git.base_logic.startInitTasks
import com.welvoria.ll.git.base_logic.R as DR
import com.welvoria.ll.git.core.App
import org.kodein.di.DI
import org.kodein.di.android.x.androidXModule
import org.kodein.di.bind
import org.kodein.di.singleton
import java.util.concurrent.ConcurrentHashMap

class MyApp : Application(), DIFace, ViewModelStoreOwner {

    companion object {
        /**
         * Created on first access and returned by getViewModelStore, so ViewModels kept here live
         * until the process ends rather than with any screen.
         */
        val appViewModelStore: ViewModelStore by lazy {
            ViewModelStore()
        }

        /**
         * Thread pools of the database and network work.
         */
        val appExecutors: AppExecutors by lazy { AppExecutors() }

        /**
         * The running course downloads, by vod id.
         */
        val downloaderMap: MutableMap<String, AliVodDownloader> = ConcurrentHashMap()

        // The three weights of TypefaceTextView, from the system fonts.
        val light: Typeface by lazy { Typeface.create("sans-serif-light", Typeface.NORMAL) }
        val medium: Typeface by lazy { Typeface.create("sans-serif-medium", Typeface.NORMAL) }
        val regular: Typeface by lazy { Typeface.create("sans-serif", Typeface.NORMAL) }
    }

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    /**
     * Each read returns a new builder lambda, which binds Context to this app instance as a
     * singleton and imports the AndroidX module built from it.
     */
    override val mdi: DI.MainBuilder.() -> Unit
        get() = {
            bind<Context>() with singleton {
                this@MyApp
            }
            import(
                /**
                 * 我们可以使用Android x模块向Android SDK提供系统服务
                 */
                androidXModule(this@MyApp)
            )
        }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext so that classes in secondary dex files can be loaded
        // before onCreate needs them.
        MultiDex.install(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        onBaseTerminate()
    }

    override fun onCreate() {
        super.onCreate()

        // onCreate runs in every process of the app; any process whose name differs from the
        // application id stops here and skips all setup below.
        if (ProcessUtils.getCurrentProcessName() != BuildConfig.APPLICATION_ID) {
            return
        }

        BuildConfig.apply {
            App.isDebug = false
            App.APPLICATION_ID = APPLICATION_ID
            App.VERSION_NAME = VERSION_NAME
            App.VERSION_CODE = VERSION_CODE
            // Inside apply, the BuildConfig constants resolve to BuildConfig, while resources
            // resolves to this Application; isDebug is set to false whatever the build type.
            App.APP_NAME = resources.getString(R.string.app_name)
        }

        ImgUtils.getInstance()
            .initLoader(GlideAppLoader(), DR.mipmap.ic_default_avatar)

        // 基础BASE
        init()
        // What ARouter's scan of the APK's dex files would find (none under Robolectric).
        RouteRegistry.registerAll()

        // Exceptions from these two steps are dropped, so startInitTasks below still runs.
        try {
            CompatApp.ic_launcher = R.mipmap.ic_launcher

            AppUtils.initAppContext()

        } catch (e: Exception) {
        }


        startInitTasks(
            "HJAppTask",
            CompatApp.getTasks()
        )

    }


}
