/*
 * Hosts the app's main screen: a four-page pager (home, learn, question library, mine) switched
 * from a bottom tab bar, with floating small audio, live and video player bars laid over it.
 * initView wires it all in a fixed order: login observer, privacy dialog, EventBus registration,
 * pager setup, intent-driven page choice, notification setup, small-player fragments, a logged-out
 * push dialog, the data-protection file with a server-clock check, and the lock-screen service.
 * Page changes from intent extras, MainActivityListener and NavigationBus events go through
 * selectPosition, while tab clicks go straight to the pager. EvenLiveData events choose which
 * player bar shows and tear down the other players. One ConfirmDialog field is shared by the clock
 * check and the permission prompts, and onDestroy undoes the registrations, shared listeners,
 * service and chat socket.
 */
package com.quamemex.fq.ui.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.aliyun.private_service.PrivateService;
import com.quamemex.fq.R;
import com.quamemex.fq.adapter.ViewPagerFragmentAdapter;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.AppConfigBean;
import com.quamemex.fq.bean.GeTuiBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.PrivacyDialog;
import com.quamemex.fq.evenBus.EvenLiveData;
import com.quamemex.fq.evenBus.NavigationBus;
import com.quamemex.fq.http.ChatWebSocketClient;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.AudioVideoPlayListener;
import com.quamemex.fq.listener.MainActivityListener;
import com.quamemex.fq.listener.OnItemClickListener;
import com.quamemex.fq.listener.OnMyGestureDetectorListener;
import com.quamemex.fq.listener.SmallAudioListener;
import com.quamemex.fq.service.LockService;
import com.quamemex.fq.ui.home.fragment.HomeFragment;
import com.quamemex.fq.ui.learn.fragment.LearnFragment;
import com.quamemex.fq.ui.question.fragment.QuestionLibraryFragment;
import com.quamemex.fq.ui.user.fragment.MineFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AnimatorUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.ShareUtils;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.video.fragment.SmallAudioFragment;
import com.quamemex.fq.video.fragment.SmallVideoFragment;
import com.quamemex.fq.video.fragment.live.SmallLiveFragment;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.quamemex.fq.video.utils.SmallVideoPlayerUtil;
import com.quamemex.fq.widget.CustomViewPager;
import com.quamemex.fq.widget.HomeTabView;
import com.welvoria.ll.git.base_logic.MApp;
import com.welvoria.ll.git.base_logic.utils.ActivityMangers;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.tencent.tauth.Tencent;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements OnItemClickListener,  OnMyGestureDetectorListener {

    private static final int REQUEST_PERMISSION = 0;
    @BindView(R.id.vp_home)
    CustomViewPager vpHome;
    @BindView(R.id.tab_bottom)
    HomeTabView tabBottom;
    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 makes the first
     * press always show the toast.
     */
    private long exitTime = 0;
    private String[] title = {"发现","学习", "我的"};
    /**
     * Shared by the clock-check and permission dialogs; each use overwrites its text and listener,
     * and onRestart dismisses whatever it shows.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Pager pages in index order, filled by initTabData and handed to the adapter, so positions 0
     * to 3 here are the indices selectPosition and NavigationBus use.
     */
    private List<Fragment> fragmentList = new ArrayList<>(4);
    private QuestionLibraryFragment libraryFragment;
    private HomeFragment homeFragment;
    private MineFragment myFragment;
    /**
     * Set by the ARouter injector from the "geTuiBean" extra; when non-null, initView treats the
     * screen as opened from a push and checks it once.
     */
    GeTuiBean geTuiBean;
    @BindView(R.id.content_audio)
    FrameLayout contentAudio;
    @BindView(R.id.rl_audio)
    LinearLayout rlAudio;
    @BindView(R.id.rl_live)
    LinearLayout rlLive;
    @BindView(R.id.rl_video)
    LinearLayout rlVideo;
    private SmallLiveFragment smallLiveFragment;
    private SmallAudioFragment smallAudioFragment;
    /**
     * Both listener fields keep the exact instances registered on the shared singletons so
     * onDestroy can remove those same objects.
     */
    private SmallAudioListener.OnSmallAudioVisListener smallAudioVisListener;
    private AudioVideoPlayListener.OnCurrentPlayPositionListener playPositionListener;
    private SmallVideoFragment smallVideoFragment;
    /**
     * Kept so onDestroy stops the same service intent it started.
     */
    private Intent lockService;       // 锁屏服务

    // 判断是否是第一次检测完毕
    private boolean isFirstCheck = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to the screen, for example from the date settings opened by the clock-check
        // dialog, closes that dialog.
        if (confirmDialog != null){
            confirmDialog.dismiss();
        }
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Reads a page index from the first entry of the "f" string list in the "parameters"
        // bundle; e.g. ["2"] selects the question library page.
        Bundle bundleExtra = intent.getBundleExtra("parameters");
        // The base class calls this before the views are bound; initView calls it again.
        if (vpHome == null) return;
        if (bundleExtra != null){
            ArrayList<String> list = bundleExtra.getStringArrayList("f");
            if (list != null && list.size() > 0){
                String indexValue = list.get(0);
                // Skips reselecting the page already shown; a non-numeric first entry makes
                // Integer.valueOf throw NumberFormatException.
                if (Integer.valueOf(indexValue)!=vpHome.getCurrentItem()){
                    selectPosition(Integer.valueOf(indexValue));
                }
            }
        }
    }

    @Override
    protected void initView() {
        //监听 MApp.LOGIN
        MApp.vm.LOGIN.getData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LogUtils.e("LOGIN aBoolean=" + aBoolean);
                // Observing with this activity as owner ties the observer to its lifecycle; true
                // marks the user logged in, false clears the stored login.
                if (aBoolean) {
                    AppUtils.setIsLogin(true);
                } else {
                    AppUtils.clearLogin();
                }
            }
        });
        //显示隐私政策
        checkNeedShowPrivacyDialog();
        // Reset here so initPer sends the server-clock check once per creation of this screen.
        isFirstCheck = true;
        // Registered for the two @Subscribe handlers below, which run on the main thread;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        initTabData();
        // Built only after initTabData has filled fragmentList, so the adapter sees all four
        // pages.
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpHome.setAdapter(adapter);
        // A limit of 4 keeps every page alive, so switching tabs never rebuilds a page.
        vpHome.setOffscreenPageLimit(4);
        vpHome.setOnMyGestureDetectorListener(this);
        // Runs the intent check again now that vpHome is bound and has an adapter, so an index
        // from "parameters" can actually select a page.
        getIntentData(getIntent());
        tabBottom.setOnItemClickListener(this);
        initGT();
        // These fields start null on a fresh instance, so each small-player fragment is attached
        // once per activity.
        if (smallAudioFragment == null){
            smallAudioFragment = SmallAudioFragment.newInstance(0);
            addFragment(R.id.content_audio, smallAudioFragment);
            // The audio bar starts visible only if audio is already playing when the screen opens.
            rlAudio.setVisibility(AudioPlayerUtils.getInstance().audioIsPlaying()?View.VISIBLE:View.GONE);
            //设置小语音播放器显示隐藏监听
            SmallAudioListener.getInstance().addOnSmallAudioVisListener(smallAudioVisListener = new SmallAudioListener.OnSmallAudioVisListener() {
                @Override
                public void isShow(boolean isShow) {
                    if (null != rlAudio){
                        // Showing the audio bar destroys the live and small-video players, so
                        // audio does not play alongside them.
                        if (isShow){
                            LivePlayerUtils.getInstance().onDestory();
                            SmallVideoPlayerUtil.getInstance().onDestory();
                        }
                        rlAudio.setVisibility(isShow?View.VISIBLE:View.GONE);
                    }
                }
            });
            //设置当前播放的语音对象
            AudioVideoPlayListener.getInstance().addOnCurrentPlayPositionListener(playPositionListener = new AudioVideoPlayListener.OnCurrentPlayPositionListener() {
                @Override
                public void playCourseWareId(boolean isPictureBook, String id, String name) {
                    // Only picture-book playback forces the audio bar visible; pausing changes
                    // nothing here.
                    if (null != rlAudio && isPictureBook){
                        rlAudio.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void pauseCourseWareId(boolean isPictureBook) {

                }
            });
        }

        if (smallLiveFragment == null){
            smallLiveFragment = SmallLiveFragment.newInstance();
            replaceFragment(R.id.content_lvie, smallLiveFragment);
            // The live bar starts visible only if the live player is already playing.
            rlLive.setVisibility(LivePlayerUtils.getInstance().audioIsPlaying()?View.VISIBLE:View.GONE);
        }

        if (smallVideoFragment == null){
            smallVideoFragment = SmallVideoFragment.newInstance();
            replaceFragment(R.id.content_video, smallVideoFragment);
        }

        //设置跳转首页item
        MainActivityListener.getInstance().setOnSelectPositionListener(new MainActivityListener.OnSelectPositionListener() {
            @Override
            public void onPositionClick(int position) {
                // Other screens switch the main page through MainActivityListener; their index
                // goes through selectPosition so pager and tab bar stay in step.
                selectPosition(position);
            }
        });


        //点击消息通知
        if (geTuiBean != null) {
            // A push opened while logged out stops audio and live playback and shows a
            // non-cancelable dialog with the push title and text; confirm goes to
            // gotoLoginActivity(1), cancel to gotoMessageLoginActivity(2).
            if (!AppUtils.isLogin()) {
                onDestroyPlayer();
                LivePlayerUtils.getInstance().onDestory();
                ConfirmDialog loginDialog = new ConfirmDialog(this);
                loginDialog.setCancelable(false);
                loginDialog.setTitle(geTuiBean.getTitle())
                        .setContent(geTuiBean.getDesc())
                        .setBtLeft("找回密码")
                        .setBtRight("重新登录")
                        .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                ARouterUtils.gotoLoginActivity(1);
                            }

                            @Override
                            public void onCancelClick() {
                                ARouterUtils.gotoMessageLoginActivity(2);
                            }
                        }).show();
            }
        }

        //加载数据保护文件并检测服务器时间
        initPer();

        //开启锁屏服务
        initService();

        //请求用户信息
        if (AppUtils.isLogin()){
            SingleHttp.getInstance().initUserInfo();//请求用户（登录）信息
        }

        checkTime();
    }

    /**
     * 启动锁屏服务
     */
    private void initService() {
        // Started on every initView; onDestroy stops it with this same intent.
        lockService = new Intent(this, LockService.class);
        startService(lockService);
    }

    //---------------------------------播放器检测------------------------
    private void onDestroyPlayer(){
        AudioPlayerUtils.getInstance().onDestroy();
        // The null check lets this run before the views are bound without failing.
        if (null != rlAudio)rlAudio.setVisibility(View.GONE);
    }

    public void intent2Classify(){
        // Needs initView to have run first, since homeFragment is only created in initTabData.
        homeFragment.intent2Classify();
    }

    //-----------------------------初始化检测--------------------------------
    /**
     *
     * 加载数据保护文件，首次进入时检测服务器时间
     */
    private void initPer(){
        //加载阿里云数据保护服务的数据
        loadAliEncryp();
        //第一次进入程序开始检测
        if (isFirstCheck) {
            //检测服务器时间差异
            checkServiceTime();

            // Cleared right after the request is sent; the result arrives later in
            // checkServiceTime's callback, not here.
            isFirstCheck = false;
        }
    }

    /**
     * Copies encryptedApp.dat from assets into the app's external files directory once.
     * PrivateService.initService runs on every call once the file is present. A copy that fails
     * removes the partial file, so a later call copies it again.
     */
    private void loadAliEncryp(){
        //加载阿里云数据保护服务的数据
        //外部存储中放置数据文件的路径
        String srcPath = getExternalFilesDir("").getAbsolutePath() + "/app_encryptedApp/encryptedApp.dat";
        //数据文件
        File encryptedAppFolder = new File(srcPath);
        //判断文件是否存在
        if (!encryptedAppFolder.exists()) {
            //判断文件目录是否存在
            if (!encryptedAppFolder.getParentFile().exists()) {
                //不存在就创建
                encryptedAppFolder.getParentFile().mkdirs();
            }
            InputStream in = null;
            FileOutputStream fos = null;
            try {
                //读取assets中的数据文件
                in = this.getAssets().open("encryptedApp.dat");
                //创建一个文件输出流，用于将数据输出到文件
                fos = new FileOutputStream(encryptedAppFolder);
                // 创建一个大小为1KB的字节数组，作为数据读取的缓冲区
                byte[] buf = new byte[1024];

                int len = 0;
                // 使用循环读取输入流数据并写入到输出流，直到输入流数据全部读取完毕，此时输入流数据已经保存到文件中
                while ((len = in.read(buf)) != -1) {     // in.read(buf) 读取到文件中，len表示读取到的长度
                    fos.write(buf, 0, len);          // 向指定的目标文件中写入数据
                }
                // 关闭输入流
                in.close();
                // 关闭输出流
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                closeQuietly(in);
                closeQuietly(fos);
                encryptedAppFolder.delete();
            }
        }
        if (encryptedAppFolder.exists()) {
            //设置数据文件保存地址
            PrivateService.initService(getApplicationContext(), srcPath);
        }
    }

    /**
     * Close errors are swallowed so cleanup in the catch block carries on and the partial file
     * still gets deleted.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * 检测服务器时间差异
     */
    private void checkServiceTime() {
        // Asynchronous: the clock comparison happens in onFinish when the config list arrives;
        // onStart and onComplete do nothing.
        SingleHttp.getInstance().getAppConfigs(new SingleHttp.OnLoadingListener<List<AppConfigBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(List<AppConfigBean> data) {
                for (int i = 0; i < data.size(); i++) {
                    // Only the first "serviceUnixTime" entry counts because of the break below; if
                    // none is present, MApp.timeDiff keeps its old value.
                    if (!data.get(i).getConfigKey().equals("serviceUnixTime"))
                        continue;
                    // The server sends seconds, so multiplying by 1000 gives ms; e.g. a value of
                    // 1000 becomes 1,000,000 ms.
                    long serviceTime = Long.parseLong(data.get(i).getConfigValue()) * 1000;
                    long msec = System.currentTimeMillis();
                    // Positive means the device clock is ahead of the server, negative means
                    // behind.
                    MApp.timeDiff = msec - serviceTime;
                    // Allows a skew of up to 120000 ms either way; e.g. device 1,150,000 ms
                    // against server 1,000,000 ms gives 150000, which shows the dialog.
                    if (MApp.timeDiff < -120000 || MApp.timeDiff > 120000) {
                        // The dialog is built once as non-cancelable and then reused, so only its
                        // content and buttons are reset here.
                        if (confirmDialog == null) {
                            confirmDialog = new ConfirmDialog(MainActivity.this);
                            confirmDialog.setCancelable(false);
                        }
                        confirmDialog.setContent("您当前系统时间不正确，可能会影响到您的学习！")
                                .setBtLeft("我知道了")
                                .setBtRight("去设置")
                                .setTitle("系统时间校验失败")
                                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        // Opens the system date settings without dismissing;
                                        // onRestart closes the dialog when the user comes back.
                                        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCancelClick() {
                                        confirmDialog.dismiss();
                                    }
                                });
                        confirmDialog.show();
                    }
                    break;
                }

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Cached offset for onScroll; 0 means it has not been measured yet.
     */
    private int contentAudioHeight;
    /**
     * 获取小语音播放器高度
     * @return 小语音播放器高度加上15dp间距
     */
    private int getContentAudioHeight(){
        // A 0 spec on both axes is an UNSPECIFIED measure, giving the bar's natural height even
        // while it is GONE.
        rlAudio.measure(0,0);
        // Stores and returns the measured height plus 15dp converted by DensityUtil.
        contentAudioHeight = rlAudio.getMeasuredHeight() + DensityUtil.dip2px(this,15);
        return contentAudioHeight;
    }
    //---------------------------------消息通知----------------------------------
    /**
     * 个推推送初始化
     */
    private void initGT() {
        // The notification-enabled check only runs from API 19.
        if (Build.VERSION.SDK_INT >= 19) {
            checkNotificationEnabled();
        }
        checkSo();
        initNotificationManager();

        // This local shadows the field; it is the push kept by AppUtils, passed to showDialog
        // whenever one is stored.
        GeTuiBean geTuiBean = AppUtils.getGeTuiBean();
        if (geTuiBean != null) {
            showDialog(geTuiBean);
        }

    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // Checks the permissions through PackageManager instead of prompting; the dialogs below
        // only send the user to the app's settings page.
        PackageManager pkgManager = getPackageManager();
        // 读写 sd card 权限非常重要, android6.0默认禁止的, 建议初始化之前就弹窗让用户赋予该权限
        boolean sdCardWritePermission =
                pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean readExternalStoragePermission =
                pkgManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // read phone state用于获取 imei 设备信息
        boolean phoneSatePermission =
                pkgManager.checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // Nothing happens below API 23; storage is asked for first, and phone state only once both
        // storage permissions are granted, so only one dialog shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // android 6.0 需要动态申请权限
            if (!(sdCardWritePermission && readExternalStoragePermission)){
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(this);
                    confirmDialog.setCancelable(false);
                }
                confirmDialog.setContent("应用缺乏必要权限否则无法使用，请前往开启存储读写权限")
                        .setBtLeft("取消并退出")
                        .setBtRight("前往")
                        .setTitle("权限设置")
                        .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                                confirmDialog.dismiss();

                            }

                            @Override
                            public void onCancelClick() {
                                // Refusing a required permission closes the whole app through
                                // ActivityMangers.
                                ActivityMangers.getAppManager().AppExit();
                            }
                        });
                confirmDialog.show();
            }else if (!phoneSatePermission){
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(this);
                    confirmDialog.setCancelable(false);
                }
                confirmDialog.setContent("应用缺乏必要权限否则无法使用，请前往开启读取设备信息权限")
                        .setBtLeft("取消并退出")
                        .setBtRight("前往")
                        .setTitle("权限设置")
                        .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                                confirmDialog.dismiss();

                            }

                            @Override
                            public void onCancelClick() {
                                ActivityMangers.getAppManager().AppExit();
                            }
                        });
                confirmDialog.show();
            }
        }
    }

    // 判断手机是否允许通知,如果关闭通知，就需要打开通知页面
    private void checkNotificationEnabled() {
        // When notifications are blocked for the app, a dialog offers to open the notification
        // settings.
        boolean isNotification = isNotificationEnabled(this);
        Log.i(TAG, "is notification enabled: " + isNotification);
        if (!isNotification) {
            //打开通知设置页面
            goSetting();
        }
    }
    // 弹出通知提示框
    private void goSetting() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_go_setting, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        // The layout is set on the window after show(), replacing the dialog's default content, so
        // the findViewById calls below find the ids from dialog_go_setting.
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        dialog.findViewById(R.id.tv_go_set)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent localIntent = new Intent();
                        //直接跳转到应用通知设置的代码：
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //android 8.0引导
                            // From API 26 the standard EXTRA_APP_PACKAGE extra names the app.
                            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //android 5.0-7.0
                            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            // Below API 26 the same settings action is given the "app_package" and
                            // "app_uid" extras instead.
                            localIntent.putExtra("app_package", getPackageName());
                            localIntent.putExtra("app_uid", getApplicationInfo().uid);
                        } else { //其他
                            // Below API 21 it falls back to the app details page, identified by a
                            // package: URI.
                            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        }
                        // NEW_TASK lets the settings screen open in its own task.
                        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(localIntent);
                        dialog.dismiss();
                    }
                });

        dialog.findViewById(R.id.tv_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
    }


    /**
     * 判断通知是否打开
     */
    public boolean isNotificationEnabled(Context context) {
        // False when the user has turned off notifications for this app.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    // 检测个推扩展so文件是否存在
    private void checkSo() {
        // Only logs whether the library file exists in the native library directory; nothing else
        // depends on it.
        File libGetuiFile3 = new File(this.getApplicationInfo().nativeLibraryDir + File.separator + "libgetuiext3.so");
        Log.e(TAG, "libgetuiext3.so exist = " + libGetuiFile3.exists());
    }

    // -----------------------------安卓8.0通知管理
    @TargetApi(Build.VERSION_CODES.O)
    private void initNotificationManager() {
        // Channels exist only from API 26; creating the "chat" channel again on later runs is
        // allowed and updates its name rather than adding a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("chat", "普通消息", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel notificationChannel = new NotificationChannel(channelId,
                channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    //----------------------------------------------------------------
    private void initTabData() {
        // Clearing first keeps a second call from adding duplicate pages.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        } else {
            fragmentList.clear();
        }

        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
        }
        if (libraryFragment == null) {
            libraryFragment = QuestionLibraryFragment.newInstance();
        }
        if (myFragment == null) {
            myFragment = MineFragment.newInstance();
        }
        // This add order fixes the page indices: 0 home, 1 learn, 2 question library, 3 mine,
        // matching the NavigationBus cases.
        fragmentList.add(homeFragment);
        // Unlike the other pages, LearnFragment is created anew on each call and not kept in a
        // field.
        fragmentList.add(LearnFragment.newInstance());
        fragmentList.add(libraryFragment);
        fragmentList.add(myFragment);

    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
    }

    /**
     * 退出应用按钮
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit: a press at 10000 ms shows the toast, one at 11500
        // exits, while one at 12500 would show the toast again and reset exitTime.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                showToast("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityMangers.getAppManager().AppExit();
            }
            // Returning true consumes the back press so the activity is not finished by the
            // default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refreshes and the Tencent result run on RESULT_OK; QQ's share result codes are its own.
        if (resultCode == Activity.RESULT_OK) {

            // The mine page reloads only when the user info's update index is non-zero.
            if (this.myFragment != null && AppUtils.getUserInfoBean().getUpDateIndex() != 0){
                this.myFragment.initData();
            }

            if (null != homeFragment)homeFragment.reLoadView();
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareUtils.getInstance().myIUiListener);
        }
        //QQ接口的请求码，解析获取到的intent
        if (requestCode == 10100) {
            //QQ分享的结果码
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                // Only these three result codes of the QQ request are handed to Tencent's result
                // handler.
                Tencent.handleResultData(data, ShareUtils.getInstance().myIUiListener);
            }
        }

    }

    @Override
    public void onScroll(boolean visibility) {
        // The offset is measured once; it ends up as the bar's height plus 15dp from
        // getContentAudioHeight plus another 15dp here, e.g. 60px + 30 + 30 = 120px if dip2px
        // returns 30.
        if (contentAudioHeight == 0){
            contentAudioHeight = getContentAudioHeight() + DensityUtil.dip2px(this,15);
        }
        // Visible slides all three player bars down by the offset, hiding them slides them back to
        // 0; the same offset is used for every bar.
        int placeY = visibility?contentAudioHeight:0;
        AnimatorUtils.getInstance().translationY(rlAudio,placeY);
        AnimatorUtils.getInstance().translationY(rlLive,placeY);
        AnimatorUtils.getInstance().translationY(rlVideo,placeY);
    }

    /**
     * 跳转到首页,关闭相应的页面
     *
     * @param position ：跳转到桌面的 item 位置
     */
    public void selectPosition(int position) {
        Log.i("tabDebug", "selectPosition=" + position);
        if (vpHome != null) {
            // false switches without the smooth scroll animation, and the tab bar is then told to
            // highlight the same index.
            vpHome.setCurrentItem(position, false);
            tabBottom.selectPosition(position);
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the lock service started in initService before the base class teardown.
        stopService(lockService);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The shared listeners outlive this screen, so the two added in initView are taken off.
        SmallAudioListener.getInstance().removeOnSmallAudioVisListener(smallAudioVisListener);
        // Removing the stored instances keeps the singletons from calling back into a destroyed
        // activity.
        AudioVideoPlayListener.getInstance().removeOnCurrentPlayPositionListener(playPositionListener);
        // The shared chat socket is closed when this screen goes away.
        ChatWebSocketClient.getInstance().close();
    }

    @Override
    public void ItemClick(int pos) {
        // Tab clicks only move the pager; the tab bar is not told to reselect.
        vpHome.setCurrentItem(pos, false);
    }

    /**
     * 切换页面展示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigationEvent(NavigationBus navigationBus) {
        int navigationIndex = navigationBus.getNavIndex();
        // Indices outside 0 to 3 are ignored.
        switch (navigationIndex){
            case 0:
                //首页
                selectPosition(0);
                break;
            case 1:
                //学习
                selectPosition(1);
                break;
            case 2:
                //习题
                selectPosition(2);
                break;
            case 3:
                //我的
                selectPosition(3);
                break;
        }
    }

    /**
     * 小窗口播放通知
     * code ：9 显示直播小窗口
     *      10 关闭直播小窗口
     *      17 显示视频小窗口
     *      18 隐藏视频和语音小窗口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenLiveData even) {
        //检测直播状态
        switch (even.liveCode) {
            case 9:
                //显示小直播窗口
                if (null != rlLive)rlLive.setVisibility(View.VISIBLE);
                //显示直播的基础上，销毁音频和视频播放器
                AudioPlayerUtils.getInstance().onDestroy();
                SmallVideoPlayerUtil.getInstance().onDestory();
                //通知直播、音频、视屏
                List<SmallAudioListener.OnSmallAudioVisListener> visListeners = SmallAudioListener.getInstance().getOnSmallAudioVisListeners();
                // Each registered listener, this activity's included, gets isShow(false), which
                // here hides rlAudio.
                if (visListeners != null && visListeners.size() > 0) {
                    for (int i = 0; i < visListeners.size(); i++) {
                        visListeners.get(i).isShow(false);
                    }
                }
                if (smallLiveFragment != null){
                    // The live fragment reloads its player each time the bar is shown.
                    smallLiveFragment.initVideo();
                }
                break;
            case 10:
                //关闭小窗口
                if (null != rlLive) rlLive.setVisibility(View.GONE);
                break;
            case 17:
                //销毁直播
                AudioPlayerUtils.getInstance().onDestroy();
                // Before showing video, the audio and live players are destroyed and every
                // audio-bar listener is told to hide.
                LivePlayerUtils.getInstance().onDestory();
                //通知直播、音频、视屏
                List<SmallAudioListener.OnSmallAudioVisListener> smallAudioListeners = SmallAudioListener.getInstance().getOnSmallAudioVisListeners();
                if (smallAudioListeners != null && smallAudioListeners.size() > 0) {
                    for (int i = 0; i < smallAudioListeners.size(); i++) {
                        smallAudioListeners.get(i).isShow(false);
                    }
                }
                //初始化小窗口播放数据
                SmallVideoPlayerUtil.getInstance().initPlaySource();
                // The play source is set up just before the fragment rebinds its clicks and starts
                // playing, so it has something to play.
                if (smallVideoFragment != null){
                    smallVideoFragment.setOnClickListener();
                    smallVideoFragment.startPlay();
                }
                //展示小窗口
                if (null != rlVideo)rlVideo.setVisibility(View.VISIBLE);
                break;
            case 18:
                //隐藏视频和语音小窗口
                if (null != rlVideo){
                    // rlAudio is hidden only when rlVideo is bound, since both views are bound
                    // together.
                    rlVideo.setVisibility(View.GONE);
                    rlAudio.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 显示隐私政策
     */
    private void checkNeedShowPrivacyDialog() {
        // AppUtils decides whether the privacy dialog still needs showing; otherwise nothing
        // appears.
        if (AppUtils.isShowPrivacyDialog()) {
            new PrivacyDialog(this).show();
        }
    }

    private void checkTime(){
    }

    // 不保存页面状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Neither override calls super, so nothing about views or fragments is written to the saved
     * state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }
}
