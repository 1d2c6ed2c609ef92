package com.welvoria.ll.git.base_logic

import android.app.Application
import com.quamemex.fq.http.BaseUrlInterceptor
import com.quamemex.fq.http.DevCookiesInterceptor
import com.quamemex.fq.http.HttpCommonInterceptor
import com.quamemex.fq.http.HttpLogger
import com.welvoria.ll.git.base_logic.api.ApiHome
import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.api.FastJsonConverterFactory
import com.welvoria.ll.git.base_logic.api.Url
import com.welvoria.ll.git.base_logic.listener.LoginGetUserListener
import com.welvoria.ll.git.base_logic.vm.AppViewModel
import com.welvoria.ll.git.core.App
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The application container: one OkHttpClient (the app's interceptors, the session cookies),
 * one Retrofit on [Url.BASE_URL] (fastjson bodies, RxJava 2 call adapter) and the Retrofit
 * interfaces, bound in a Kodein DI together with the Application's own [DIFace.mdi] bindings.
 * The static side holds what every module shares: the container [di], the shared view model
 * [vm], the server time offset [timeDiff], the session cookies [cookie] and the
 * [loginGetUserListeners].
 */
class MApp private constructor(val app: Application) {

    val kodein: DI = DI.lazy {
        bind<OkHttpClient>() with singleton { buildClient() }
        bind<Retrofit>() with singleton { buildRetrofit(instance()) }
        bind<ApiHome>() with singleton { getCompatApi(ApiHome::class.java) }
        bind<ApiQuestion>() with singleton { getCompatApi(ApiQuestion::class.java) }
        (app as? DIFace)?.mdi?.invoke(this)
    }

    val okHttpClient: OkHttpClient by kodein.instance()

    val retrofit: Retrofit by kodein.instance()

    private val apis = ConcurrentHashMap<Class<*>, Any>()

    /** The Retrofit interface [cls] on the default server, created once. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getCompatApi(cls: Class<T>): T =
        apis.getOrPut(cls) { retrofit.create(cls) as Any } as T

    /** The Retrofit interface [cls] on another server ([baseUrl] must end with '/'). */
    fun <T> getApi(baseUrl: String, cls: Class<T>): T =
        retrofit.newBuilder().baseUrl(baseUrl).build().create(cls)

    private fun buildClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor(HttpLogger())
        logging.level = if (App.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            // The host switch goes first, so the common parameters land on the final URL.
            .addInterceptor(BaseUrlInterceptor())
            .addInterceptor(HttpCommonInterceptor.Builder().build())
            .addInterceptor(DevCookiesInterceptor())
            .addInterceptor(logging)
            .cookieJar(SessionCookieJar)
            .build()
    }

    private fun buildRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(Url.BASE_URL)
        .client(client)
        .addConverterFactory(FastJsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Keeps the server's cookies per host for this process and sends them back; the session
     * cookie (MDSESSION) is also put into [cookie] by host, for the web views.
     */
    private object SessionCookieJar : CookieJar {
        private val store = ConcurrentHashMap<String, MutableList<Cookie>>()

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            val list = store.getOrPut(url.host()) { CopyOnWriteArrayList() }
            for (c in cookies) {
                list.removeAll { it.name() == c.name() && it.path() == c.path() }
                if (c.expiresAt() > System.currentTimeMillis()) list.add(c)
                if (c.name() == SESSION_COOKIE) cookie[url.host()] = c.value()
            }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val now = System.currentTimeMillis()
            val list = store[url.host()] ?: return emptyList()
            list.removeAll { it.expiresAt() <= now }
            return list.filter { it.matches(url) }
        }
    }

    companion object {
        private const val SESSION_COOKIE = "MDSESSION"

        /** The application container; set by init(). */
        @JvmField
        var di: MApp? = null

        /** The shared events of the app (login state, jumps asked by other modules). */
        @JvmField
        var vm: AppViewModel? = null

        /** Local clock minus server clock, in ms (0 until the server time is known). */
        @JvmField
        var timeDiff = 0L

        /** Session cookie value by host, for pages shown in a web view. */
        @JvmField
        val cookie = HashMap<String, String>()

        /** Told each time the user's profile has been fetched after a login. */
        @JvmField
        val loginGetUserListeners: MutableList<LoginGetUserListener> = CopyOnWriteArrayList()

        /** The container of [app], made on first use (a new Application gets a new one). */
        @JvmStatic
        @Synchronized
        fun obtain(app: Application): MApp =
            di?.takeIf { it.app === app } ?: MApp(app).also { di = it }
    }
}
