/*
 * Runs the home screen: a four-page pager tied to a bottom tab bar, plus three floating
 * small-window players (audio, video, live) whose visibility follows the flags in
 * SmallWindowState. initView sets everything up in order: pages and tabs, then the player
 * fragments, then the starting window state taken from whichever player is already playing, then
 * listeners, the encrypted config file, services, and the permission, time and privacy checks.
 * Whenever a window flag is switched on, closeNoUsePlayer runs next and destroys every player
 * whose flag is off. After that, showSmallWindowByState redraws the windows. EventBus handlers
 * switch tabs, retry checks on network changes and open or close the video and live windows.
 * onDestroy removes the listeners and stops the services that initView registered and started.
 */
package com.quamemex.fq.ui.index

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import com.aliyun.player.AliPlayerGlobalSettings
import com.aliyun.private_service.PrivateService
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.quamemex.fq.MainService
import com.quamemex.fq.MainServiceHold
import com.quamemex.fq.R
import com.quamemex.fq.databinding.ActivityIndexBinding
import com.quamemex.fq.dialog.PrivacyDialog
import com.quamemex.fq.ui.learn.fragment.LearnFragment
import com.quamemex.fq.ui.download.activity.DownloadManagerActivity
import com.quamemex.fq.app.AppUtils
import com.quamemex.fq.bean.GeTuiBean
import com.quamemex.fq.evenBus.EvenLiveData
import com.quamemex.fq.http.ChatWebSocketClient
import com.quamemex.fq.http.SingleHttp
import com.quamemex.fq.listener.SmallAudioListener
import com.quamemex.fq.service.LockService
import com.quamemex.fq.ui.user.fragment.MineFragment
import com.quamemex.fq.utils.ARouterUtils
import com.quamemex.fq.utils.AnimatorUtils
import com.quamemex.fq.utils.AudioPlayerUtils
import com.quamemex.fq.utils.LoginUtils
import com.quamemex.fq.utils.ShareUtils
import com.quamemex.fq.video.fragment.SmallAudioFragment
import com.quamemex.fq.video.fragment.SmallVideoFragment
import com.quamemex.fq.video.fragment.live.SmallLiveFragment
import com.quamemex.fq.video.utils.LivePlayerUtils
import com.quamemex.fq.video.utils.SmallVideoPlayerUtil
import com.quamemex.fq.ui.home.fragment.HomeFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.adapter.TabReplacePagerAdapter
import com.welvoria.ll.git.base_logic.bean.event.DeleteUserEvent
import com.welvoria.ll.git.base_logic.bean.event.SwitchTab
import com.welvoria.ll.git.base_logic.event.NetworkChange
import com.welvoria.ll.git.base_logic.ext.isLogin
import com.welvoria.ll.git.base_logic.ext.postEvent
import com.welvoria.ll.git.base_logic.ext.removeStickyEvent
import com.welvoria.ll.git.base_logic.ext.setVisible
import com.welvoria.ll.git.base_logic.ext.sp
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.ext.arouter.open
import com.welvoria.ll.git.base_logic.ext.router
import com.welvoria.ll.git.base_logic.feature.ft_question.QuestionApi
import com.welvoria.ll.git.base_logic.listener.LoginGetUserListener
import com.welvoria.ll.git.base_logic.pop.TipPop
import com.welvoria.ll.git.base_logic.utils.DisplayUtil
import com.welvoria.ll.git.base_logic.utils.FileUtils
import com.welvoria.ll.git.base_logic.utils.LogUtils
import com.welvoria.ll.git.base_logic.utils.OutTimeChecker
import com.welvoria.ll.git.base_logic.widget.SpecialTab
import com.welvoria.ll.git.core.App
import com.welvoria.ll.git.core.actTry
import com.welvoria.ll.git.mvvm.NetUtils
import com.welvoria.ll.git.mvvm.extras.getRColor
import com.welvoria.ll.git.mvvm.extras.observeUnPeek
import com.tencent.tauth.Tencent
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.LazyDI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import androidx.fragment.app.Fragment

/**
 * @desc 首页
 */
class IndexActivity : MActivity<ActivityIndexBinding>() {

    /**
     * DI container of the nearest enclosing context; di below is built on top of it.
     */
    private val parentDi by closestDI()

    /**
     * Extends the parent container with Copy.NonCached and adds indexDIModule; viewModel and any
     * other instance() lookups in this activity resolve from this combined container.
     */
    override val di: LazyDI = DI.lazy(false) {
        extend(parentDi, copy = Copy.NonCached)
        import(indexDIModule)
    }

    /**
     * Resolved lazily from di on first access.
     */
    override val viewModel: IndexViewModel by instance()

    override val layoutId = R.layout.activity_index

    /**
     * 底部导航
     */
    private var navController: NavigationController? = null

    /**
     * 从推送取出去登录
     */
    @JvmField
    var geTuiBean: GeTuiBean? = null

    /**
     * 显示时间异常提示pop
     */
    private var timeTipPop: BasePopupView? = null

    /**
     * Kept as a field so onActivityResult can call initData on the same instance that is shown as
     * page 3.
     */
    private val mineFragment: MineFragment by lazy { MineFragment.newInstance() }

    /**
     * Page order must match the tab items added in initView: 0 发现, 1 学习, 2 题库, 3 我的.
     * onSwitchTabEvent checks indexes against this size, which is 4.
     */
    private val fragmentList: MutableList<Fragment> by lazy {
        val list = ArrayList<Fragment>()
        list.add(HomeFragment.newInstance())
        list.add(LearnFragment.newInstance())
        list.add(QuestionApi.api.getQuestionLibFragment())
        list.add(mineFragment)
        list
    }

    /**
     * Created on first access, which happens when initView adds them to their containers.
     */
    private val smallAudioFragment by lazy { SmallAudioFragment.newInstance(0) }
    private val smallVideoFragment by lazy { SmallVideoFragment.newInstance() }
    private val smallLiveFragment by lazy { SmallLiveFragment.newInstance() }

    /**
     * 小窗口内容的高度
     */
    private var contentAudioHeight = 0

    /**
     * 是否首次进入检测时间
     */
    private var isFirstCheckTime = true

    /**
     * 锁屏后台
     */
    private var lockService: Intent? = null

    /**
     * Held so onDestroy can remove the exact instance that was registered.
     */
    private var smallAudioVisListener: SmallAudioListener.OnSmallAudioVisListener? = null

    /**
     * Registered in MApp.loginGetUserListeners by initView and removed in onDestroy; each
     * successful user-info fetch triggers a settings and cache sync.
     */
    private val loginGetUserListener = object : LoginGetUserListener() {
        override fun getUserInfoSuc() {
            tempSendCache()
        }
    }

    override fun isTransStatusBar() = true

    override fun useEventBus() = true


    override fun initView() {
        // Clears any fullscreen flag so the transparent status bar layout shows normally.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (App.isDebug)
            // Only logs in debug builds; measures the time from App.launchTime to this point.
            LogUtils.d("进入首页耗时：" + (System.currentTimeMillis() - App.launchTime) + "ms")
        if (AppUtils.getGestureLock()) {
            //是否打开了解锁
            ARouterUtils.gotoGestureLockActivity(this, 3, 0)
        }

        // On first start the splash route opens on top of this screen, which is still built
        // underneath.
        if (AppUtils.isFirstStart()) {
            router().build("/ft_app/SplashActivity").open()
        }

        // Setting offscreenPageLimit to the page count (4) keeps all pages alive, so switching
        // tabs never recreates a fragment.
        binding.vpHome.adapter = TabReplacePagerAdapter(supportFragmentManager, fragmentList)
        binding.vpHome.offscreenPageLimit = fragmentList.size
        // The height is measured on the first gesture and then cached. The measured value plus
        // 15dp is always above 0, so it is measured only once.
        binding.vpHome.setOnMyGestureDetectorListener { isUp ->
            if (contentAudioHeight == 0) resetContentAudioHeight()
            showSmallWindowByState(isUp)
        }

        // Tab order must stay in step with fragmentList, since tabs and pages are matched by
        // index.
        navController = binding.tabBottom.custom()
            .addItem(newItem(R.mipmap.menu_find, R.mipmap.menu_find_selected, "发现"))
            .addItem(newItem(R.mipmap.menu_study, R.mipmap.menu_study_selected, "学习"))
            .addItem(newItem(R.mipmap.menu_test, R.mipmap.menu_test_selected, "题库"))
            .addItem(newItem(R.mipmap.menu_my, R.mipmap.menu_my_selected, "我的"))
            .build()
        // Links tab selection and pager position in both directions.
        navController?.setupWithViewPager(binding.vpHome)

        // Any exception from the player setting is printed and ignored, so setup continues.
        try {
            AliPlayerGlobalSettings.setUseHttp2(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The !! throws if MApp.vm is null. When the event delivers true, the level-1 classify
        // page opens.
        MApp.vm!!.let { vm ->
            observeUnPeek(vm.JUMP_Classify2Activity.getData()) {
                if (it) {
                    ARouterUtils.gotoClassify1LevelActivity()
                }
            }
        }

        //添加普通消息渠道
        initNotificationChannel()
        //加载小窗口播放页
        addFragment(R.id.flAudio, smallAudioFragment)
        replaceFragment(R.id.flVideo, smallVideoFragment)
        replaceFragment(R.id.flLive, smallLiveFragment)
        // The starting state must be set before showSmallWindowByState, so a player that is
        // already playing keeps its window visible.
        initSmallWindowPlayState()
        showSmallWindowByState()
        // Opening the audio window destroys the video and live players; closing it only updates
        // visibility.
        smallAudioVisListener = SmallAudioListener.OnSmallAudioVisListener { open ->
            SmallWindowState.switchAudio(open)
            if (open) closeNoUsePlayer()
            showSmallWindowByState()
        }
        SmallAudioListener.getInstance().addOnSmallAudioVisListener(smallAudioVisListener)

        // 账号异地登陆
        LoginUtils.getInstance().setOnReLoginListener { bean ->
            outLineRestart(bean)
        }

        //显示异地登录的提示
        showOutLineTipPop()
        //阿里加密
        configAliEncrypted()
        // 初始化服务
        initService()
        // Paired with the removal in onDestroy; without it the listener would keep this activity
        // reachable.
        MApp.loginGetUserListeners.add(loginGetUserListener)

        // User info is only fetched when logged in; on success it calls back through
        // loginGetUserListener.
        if (isLogin()) {
            SingleHttp.getInstance().initUserInfo()
        }
        checkNotifyOpen()
        //检测是否需要使用新的提示权限弹框,和时间弹框
        checkNeedShowPrivacyDialog()
        //成功显示页面,防闪白
        binding.rlRootIndex.alpha = 1f
    }

    /**
     * Builds one bottom tab: grey text normally and the theme colour when checked.
     */
    private fun newItem(
        drawable: Int,
        checkedDrawable: Int,
        text: String
    ): BaseTabItem {
        val tab = SpecialTab(this)
        tab.initialize(drawable, checkedDrawable, text)
        tab.setTextDefaultColor(getRColor(com.welvoria.ll.git.base_logic.R.color.color_999999, this))
        tab.setTextCheckedColor(getRColor(com.welvoria.ll.git.mvvm.R.color.theme, this))
        return tab

    }


    // 联网时同步配置并发送缓存
    private fun tempSendCache() {
        // Does nothing offline. Each ?. call is skipped while getMs() returns null, so
        // onMainServiceEvent and the network handler run this again later.
        if (NetUtils.isConn(this)) {
            MainServiceHold.getMs()?.getSettingConfig(null)
            MainServiceHold.getMs()?.sendCache()
            MainServiceHold.getMs()?.getProvinceJson(false)

        }
    }

    /**
     * BIND_AUTO_CREATE creates MainService if it isn't running. The lock service is started
     * separately, and both are undone in onDestroy.
     */
    private fun initService() {
        val intent = Intent(this, MainService::class.java)
        bindService(intent, MainServiceHold.getServiceConnection(), Context.BIND_AUTO_CREATE)
        //开启锁屏服务
        lockService = Intent(this, LockService::class.java)
        startService(lockService)
    }

    /**
     * Copies the asset encryptedApp.dat to external storage once. Later launches skip the copy
     * because the file already exists.
     */
    private fun configAliEncrypted() {
        val path =
            FileUtils.getExternalFileDir(this).toString() + "/quamemex_encryptedApp/encryptedApp.dat"

        val file = File(path)
        if (!file.exists()) {
            file.parentFile?.apply {
                if (!exists()) {
                    mkdirs()
                }
            }
            var ins: InputStream? = null
            var out: FileOutputStream? = null
            try {
                ins = assets.open("encryptedApp.dat")
                out = FileOutputStream(file)
                // Copies in 1024-byte chunks; read returns -1 at end of stream, and only byteCount
                // bytes of each chunk are written.
                val buffer = ByteArray(1024)
                var byteCount: Int
                while (ins.read(buffer).also { byteCount = it } != -1) {
                    out.write(buffer, 0, byteCount)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Removes a partly written file, so the copy is tried again on the next launch and
                // no broken file is passed on.
                file.delete()
            } finally {
                ins?.close()
                out?.close()
            }
        }
        // Runs whether or not the copy happened; initAliEncrypted checks the file again.
        initAliEncrypted(path)

    }

    /**
     * Initializes PrivateService only when the file exists, that is, when it was already there or
     * the copy succeeded.
     */
    private fun initAliEncrypted(path: String) {
        val file = File(path)
        if (file.exists()) {
            PrivateService.initService(applicationContext, path)
        }
    }

    /**
     * 要显示新界面了,则重启首页
     */
    private fun outLineRestart(geTuiBean: GeTuiBean) {
        // Resets the window flags before closeNoUsePlayer, which then destroys each player whose
        // flag is off. After that the user is logged out and the main screen opens with the push
        // data.
        SmallWindowState.resetState()
        closeNoUsePlayer()
        SingleHttp.getInstance().singLoginOut()
        ARouterUtils.gotoMainActivity(geTuiBean)
    }

    /**
     * 显示异地登录的提示
     */
    private fun showOutLineTipPop() {
        // Shown only when logged out and geTuiBean was filled from the launching intent.
        if (isLogin() || geTuiBean == null) return
        // A true result opens gotoLoginActivity(1); false opens gotoMessageLoginActivity(2).
        val tipPop = TipPop(this, geTuiBean!!.title, geTuiBean!!.desc, "找回密码", "重新登录") {
            if (it)
                ARouterUtils.gotoLoginActivity(1)
            else
                ARouterUtils.gotoMessageLoginActivity(2)
        }

        // Touching outside does not close the popup.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(tipPop)
            .show()

    }

    /**
     * 添加一个普通消息的渠道，重要度为高
     */
    private fun initNotificationChannel() {
        // Notification channels exist only on API 26 and later. Creating the "chat" channel again
        // on later launches does not reset the importance the user has chosen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val notificationChannel = NotificationChannel(
            "chat", "普通消息", NotificationManager.IMPORTANCE_HIGH
        )
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * 通知权限未开启时提示用户去开启
     */
    private fun checkNotifyOpen() {
        // Checked on every creation of this screen; the popup appears only while the permission is
        // missing.
        if (!XXPermissions.isGranted(this, Permission.POST_NOTIFICATIONS)) {
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(
                    TipPop(
                        this,
                        "温馨提示",
                        "检测到您的通知权限已关闭，暂无法接收通知消息，请前往开启",
                        "取消",
                        "去设置"
                    ) {
                        if (it) {
                            XXPermissions.with(this)
                                .permission(Permission.POST_NOTIFICATIONS)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(
                                        permissions: MutableList<String>,
                                        allGranted: Boolean
                                    ) {

                                    }

                                    override fun onDenied(
                                        permissions: MutableList<String>,
                                        doNotAskAgain: Boolean
                                    ) {
                                        // The first permanent denial is only recorded in sp. Every
                                        // later permanent denial opens the system permission page
                                        // instead.
                                        if (doNotAskAgain) {
                                            if (sp().getBoolean("isFirstDeniedNotifyPerm", true)) {
                                                sp().putBoolean("isFirstDeniedNotifyPerm", false)
                                                return
                                            }
                                            XXPermissions.startPermissionActivity(
                                                this@IndexActivity,
                                                permissions
                                            )
                                        }
                                    }
                                })
                        }
                    }
                ).show()
        }

    }

    /**
     * measure(0, 0) measures with unspecified size to get the natural height. For example, 180px
     * measured plus 15dp at density 3 (45px) gives 225.
     */
    private fun resetContentAudioHeight() {
        binding.llAudioWrapper.measure(0, 0)
        contentAudioHeight =
            binding.llAudioWrapper.measuredHeight + DisplayUtil.dp2px(15f)
    }

    /**
     * isUp is non-null only when called from a pager gesture. isNotify is true only when a window
     * was just opened by an event.
     */
    private fun showSmallWindowByState(isUp: Boolean? = null, isNotify: Boolean = false) {

        //音频小窗口未显示时,通知各监听者隐藏
        if (isNotify && !SmallWindowState.isShowAudio()) {
            // Tells every audio listener to hide when a newly opened window is not the audio one.
            val smallAudioListener =
                SmallAudioListener.getInstance().getOnSmallAudioVisListeners()
            if (smallAudioListener != null) {
                for (listener in smallAudioListener) {
                    listener.isShow(false)
                }
            }
        }
        showHideSmallWindow()
        // Keeps the video player's own flag in step with whether its window is shown.
        SmallVideoPlayerUtil.getInstance().smallWindowShow = SmallWindowState.isShowVideo()
        //根据滑动方向平移当前显示的小窗口
        if (isUp != null && SmallWindowState.isShow()) {
            // Only one wrapper moves, chosen in the order video, live, audio.
            val target =
                if (SmallWindowState.isShowVideo()) binding.llVideoWrapper
                else if (SmallWindowState.isShowLive()) binding.llLiveWrapper
                else binding.llAudioWrapper

            // Moving up shifts the window down by contentAudioHeight (for example 225px); moving
            // down returns it to 0.
            AnimatorUtils.getInstance().translationY(
                target,
                if (isUp) contentAudioHeight.toFloat() else 0f
            )

        }

    }

    private fun showHideSmallWindow() {
        binding.llVideoWrapper.setVisible(SmallWindowState.isShowVideo())
        binding.llLiveWrapper.setVisible(SmallWindowState.isShowLive())
        binding.llAudioWrapper.setVisible(SmallWindowState.isShowAudio())
    }

    /**
     * 视频、直播、音频三选一
     */
    private fun initSmallWindowPlayState() {
        // Checks video, then live, then audio, and switches on at most one of them; if none is
        // playing, no flag is set here.
        if (SmallVideoPlayerUtil.getInstance().isPlayIng) {
            SmallWindowState.switchVideo(true)
        } else {
            if (LivePlayerUtils.getInstance().audioIsPlaying()) {
                SmallWindowState.switchLive(true)
            } else if (AudioPlayerUtils.getInstance().audioIsPlaying()) {
                SmallWindowState.switchAudio(true)
            }
        }
        // Destroys every player that did not get a window, so no hidden player keeps running.
        closeNoUsePlayer()
    }

    /**
     * 销毁播放内存
     */
    private fun closeNoUsePlayer() {
        if (!SmallWindowState.isShowAudio()) AudioPlayerUtils.getInstance().onDestroy()
        if (!SmallWindowState.isShowVideo()) SmallVideoPlayerUtil.getInstance().onlyDestroy()
        if (!SmallWindowState.isShowLive()) LivePlayerUtils.getInstance().onlyDestroy()
    }


    /**
     * 检测系统时间是否正确,以及是否需要显示隐私弹框
     */
    private fun checkNeedShowPrivacyDialog() {
        // When the callback reports true, the wrong-time popup is shown at most once per activity
        // instance.
        viewModel.initAppConfig {
            if (it && isFirstCheckTime) {
                // Cleared before showing, so later calls from onNetworkChangeEvent skip the popup.
                isFirstCheckTime = false
                timeTipPop = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        TipPop(
                            this,
                            null,
                            "您当前系统时间不正确，可能会影响到您的学习！",
                            "我知道了",
                            "去设置"
                        ) { go ->
                            if (go) startActivity(
                                Intent(
                                    Settings.ACTION_DATE_SETTINGS
                                )
                            )
                        }
                    ).show()
            }
            // Runs on every callback, so a pending privacy dialog is retried until AppUtils stops
            // asking for it.
            if (AppUtils.isShowPrivacyDialog()) PrivacyDialog(this).show()
        }
    }

    override fun onResume() {
        super.onResume()
        OutTimeChecker.cancel()
    }


    override fun onRestart() {
        super.onRestart()
        // Closes the time popup when the user comes back, for example from the date settings
        // screen.
        timeTipPop?.dismiss()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reads the first entry of "f" in the "parameters" bundle as a tab index; for example "2"
        // selects 题库. Non-numeric values are caught and printed, and out-of-range indexes are
        // ignored by onSwitchTabEvent.
        val parameters = intent?.getBundleExtra("parameters")
        val pushList = parameters?.getStringArrayList("f")
        if (pushList != null && pushList.size > 0) {
            try {
                val index = Integer.parseInt(pushList[0])
                SwitchTab(index).postEvent()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 修改返回键的功能为后台运行
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Sends the task to the background instead of finishing, so this activity and its players
        // stay alive.
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        MApp.loginGetUserListeners.remove(loginGetUserListener)
        SmallAudioListener.getInstance().removeOnSmallAudioVisListener(smallAudioVisListener)
        // Exceptions are printed so that super.onDestroy still runs.
        try {
            SmallWindowState.resetState()
            closeNoUsePlayer()
            ChatWebSocketClient.getInstance().close()
            lockService?.let {
                stopService(it)
            }
            unbindService(MainServiceHold.getServiceConnection())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the mine page only when upDateIndex is non-zero, then passes the result to the
        // QQ share listener.
        if (resultCode == RESULT_OK) {
            if (AppUtils.getUserInfoBean().upDateIndex != 0) mineFragment.initData()


            //腾讯分享回调处理
            Tencent.onActivityResultData(
                requestCode,
                resultCode,
                data,
                ShareUtils.getInstance().myIUiListener
            )
        }
        // For request 10100, only the three listed result codes are handed to the share listener.
        if (requestCode == 10100) {
            if (resultCode == 10103
                || resultCode == 10104
                || resultCode == 11103
            ) {
                Tencent.handleResultData(
                    data,
                    ShareUtils.getInstance().myIUiListener
                )
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onSwitchTabEvent(switchTab: SwitchTab) {
        // Indexes outside 0..3 are ignored.
        val size = fragmentList.size
        if (switchTab.index in 0 until size) {
            navController?.setSelect(switchTab.index)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDeleteUserEvent(deleteUserEvent: DeleteUserEvent) {
        // The sticky event is removed after the toast, so registering again later does not deliver
        // it a second time.
        toast("账户注销成功")
        deleteUserEvent.removeStickyEvent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(networkChange: NetworkChange) {
        // Retries the config check once connected, but only while the time check hasn't run or the
        // privacy dialog is still pending.
        if (isFirstCheckTime || AppUtils.isShowPrivacyDialog()) {
            if (NetUtils.isConn(applicationContext))
                checkNeedShowPrivacyDialog()

        }
        // 离线缓存页面不主动发送
        actTry()?.run {
            // Skips the sync when the object from actTry() is a DownloadManagerActivity; a null
            // result skips it too.
            if (javaClass.name != DownloadManagerActivity::class.java.name)
                tempSendCache()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainServiceEvent(mainService: MainService) {
        // A posted MainService triggers the same sync as a login or a reconnect.
        tempSendCache()
    }

    // 小窗口显示/关闭事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: EvenLiveData) {
        // 9 and 17 open the live and video windows, and 10 and 18 close them. Opening switches the
        // flag on, destroys the other players, tells audio listeners to hide and then starts
        // playback. Closing only updates visibility. Other codes are ignored.
        when (messageEvent.liveCode) {
            // 关闭直播小窗口
            10 -> {
                SmallWindowState.switchLive(false)
                showSmallWindowByState()
            }
            // 显示直播小窗口
            9 -> {
                SmallWindowState.switchLive(true)
                closeNoUsePlayer()
                showSmallWindowByState(isNotify = true)
                smallLiveFragment.initVideo()
            }
            // 关闭视频小窗口
            18 -> {
                SmallWindowState.switchVideo(false)
                showSmallWindowByState()
            }
            // 显示视频小窗口
            17 -> {
                SmallWindowState.switchVideo(true)
                closeNoUsePlayer()
                showSmallWindowByState(isNotify = true)
                SmallVideoPlayerUtil.getInstance().initPlaySource()
                smallVideoFragment.setOnClickListener()
                smallVideoFragment.startPlay()
            }
        }
    }
}
