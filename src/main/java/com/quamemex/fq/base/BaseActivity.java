/*
 * Serves as the common parent for screens: onCreate sets a shared shell layout, fills router
 * extras, styles the status bar and lets the subclass read its intent. It then inflates the
 * subclass layout from getLayoutId() into the shell's frame, binds views with ButterKnife and
 * calls initView(). While alive, each screen registers two broadcast receivers, a float-window
 * listener and itself as the re-login listener, and onDestroy undoes each of these. All screens
 * share two static values: the fast-click timestamp and the screen holding the re-login listener,
 * which onResume and onDestroy keep pointing at an open screen. The empty, error and loading
 * panels come from view stubs in the shell and are inflated on first use.
 */
package com.quamemex.fq.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.GeTuiBean;
import com.quamemex.fq.common.Config;
import com.quamemex.fq.dialog.NewLoadingDialog;
import com.quamemex.fq.http.ChatWebSocketClient;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.receiver.NetworkConnectChangedReceiver;
import com.quamemex.fq.receiver.WifiTypeReceiver;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.quamemex.fq.utils.DarkSetManager;
import com.quamemex.fq.utils.FloatWindowUtils;
import com.quamemex.fq.utils.LoginUtils;
import com.quamemex.fq.utils.NetUtils;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.video.utils.SmallVideoPlayerUtil;
import com.imuxuan.floatingview.FloatingView;
import com.welvoria.ll.git.base_logic.utils.ActivityMangers;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

/**
 * Implements three callbacks: LoginUtils calls onReLogin when the account is signed in elsewhere,
 * the network receiver calls OnNetworkConnectChanged, and FloatWindowUtils calls floatWindow to
 * show or hide the status label.
 */
public abstract class BaseActivity extends AppCompatActivity implements LoginUtils.OnReLoginListener, NetworkConnectChangedReceiver.OnNetworkConnectChangedListener,
        FloatWindowUtils.OnFloatWindowListener {
    /**
     * 上次点击时间
     */
    private static long lastClickTime;

    /**
     * The activity last set as the re-login listener.
     */
    private static BaseActivity reLoginOwner;

    /**
     * Container in activity_base into which initContent inflates the subclass layout; ButterKnife
     * binds against it.
     */
    private FrameLayout frameLayout;

    private FragmentTransaction fragmentTransaction;

    /**
     * Set by initContent during onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * Created lazily on the first showLoadingDialog and reused afterwards, so each screen has at
     * most one dialog.
     */
    private NewLoadingDialog mNewDialogLoading;

    /**
     * Built from the runtime class, so each subclass logs under its own name; for example, a
     * subclass named LoginActivity logs as "LoginActivity=====>".
     */
    public String TAG = getClass().getSimpleName() + "=====>";//日志TAG
    /*
     * 空界面
     * */
    private View emptyView;
    /*
     * 错误界面
     * */
    private View errorView;
    /*
     * 加载界面
     * */
    private View loadingView;
    /*
     * 加载界面动画
     * */
    private ImageView loadingImageView;
    /*
     * 加载界面-提示文字
     * */
    private TextView loadContent;
    /**
     * 防止快速点击 间隔时长
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    /**
     * Created once by registerBroadcastReceiver; onDestroy unregisters it only when it is
     * non-null.
     */
    private NetworkConnectChangedReceiver netBroadcastReceiver;

    /**
     * Last connectivity state reported. It starts as true, so a first report of a live connection
     * is dropped and shows no toast. showErrorView also reads it to pick which error panel to
     * draw.
     */
    private Boolean isHaveNet = true;
    /**
     * Top bar of the loading panel; only showLoadingViewQuestion shows or hides it.
     */
    private View viewTop;

    /**
     * Label in the shell whose visibility follows Config.isShowFloatWindow and the floatWindow
     * callbacks.
     */
    private TextView tvDesc;


    private WifiTypeReceiver wifiTypeReceiver;// 定义接收wifi 4G 状态的广播类
    /**
     * Filter holding the single custom action that the wifi receiver listens to.
     */
    private IntentFilter intentFilter;

    /**
     * Passes through unchanged; onCreate uses it to set the shell layout.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.d(TAG, "onCreate");
        // Removes the "fragment_tag" entry before super.onCreate sees the saved state, so that
        // entry is not restored.
        if (savedInstanceState != null) {
            savedInstanceState.remove("fragment_tag");
        }
        super.onCreate(savedInstanceState);
        // The shell must be set before the findViewById calls below and before initContent, which
        // needs frameLayout.
        setContentView(R.layout.activity_base);
        // Fills @Autowired fields from the intent extras, so they are ready before getIntentData
        // and initView run.
        ARouter.getInstance().inject(this);
        initTitleBar();

        frameLayout = findViewById(R.id.frameLayout);
        tvDesc = findViewById(R.id.tv_desc);

        // Registered on every create and unregistered in onDestroy.
        wifiTypeReceiver = new WifiTypeReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.hj.jinkao.fx_project.wifi_type");
        this.registerReceiver(wifiTypeReceiver, intentFilter);

        if (Config.isShowFloatWindow) {//是否显示悬浮窗 true代表显示false代表不显示
            tvDesc.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        TextView tvStatus = findViewById(R.id.tv_status);
        Intent intent = getIntent();
        if (intent != null) {
            getIntentData(intent);
        }
        // Runs after getIntentData, so the subclass layout and initView can use values read from
        // the intent.
        initContent(getLayoutId());
        // Pushes this screen onto the shared activity stack; onDestroy removes it, and the
        // re-login hand-off walks that stack.
        ActivityMangers.getAppManager().addActivity(this);

        LoginUtils.getInstance().setOnReLoginListener(this);//设置有账号其他设备登陆被挤下线
        // Recorded so onDestroy can tell whether this screen still holds the listener and must
        // pass it on.
        reLoginOwner = this;
        registerBroadcastReceiver();// 注册网络监听广播
        FloatWindowUtils.getInstance().addOnFloatWindowListener(this);//注册悬浮窗监听

    }

    /**
     * Hook called from onCreate only when getIntent() is non-null; by default it reads nothing.
     */
    protected void getIntentData(Intent intent) {

    }

    /**
     * Defaults to true; subclasses may override it.
     */
    public boolean canLandScape() {
        return true;
    }


    /**
     * Must return a non-zero layout id, because initContent throws IllegalStateException on 0.
     */
    protected abstract int getLayoutId();

    /**
     * Called once at the end of initContent, after the layout is inflated and bound.
     */
    protected abstract void initView();

    /**
     * Makes the status bar translucent, then tries to set dark or light status-bar icons from the
     * dark-mode setting. If that call returns false, the bar gets the main background color
     * instead. It runs in onCreate before the content is inflated.
     */
    public void initTitleBar() {
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, DarkSetManager.getGetInstance().isDarkModel())) {
            StatusBarUtil.setStatusBarColor(this, R.color.color_bg_main);
        }
        setStatusBar();
    }

    /**
     * Empty hook that initTitleBar calls last, so subclasses can adjust the status bar.
     */
    public void setStatusBar() {

    }

    protected void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Inflates with attachToRoot false and then adds the view, so the layout's own params resolve
     * against frameLayout. ButterKnife binds on frameLayout, so it finds views under that frame.
     */
    private void initContent(final int layoutId) {
        if (layoutId == 0) {
            throw new IllegalStateException("请初始化布局");
        }
        View view = LayoutInflater.from(this).inflate(layoutId, frameLayout, false);
        frameLayout.addView(view);
        unbinder = ButterKnife.bind(this, frameLayout);
        initView();
    }

    /**
     * Adds the fragment to the container if it is not yet added; otherwise it replaces the
     * container's content with it.
     */
    protected void addFragment(int containerId, Fragment fragment) {

        // 一个事务只能提交一次，每次都新建
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            fragmentTransaction.add(containerId, fragment).commit();
        } else {
            fragmentTransaction.replace(containerId, fragment).commit();
        }

    }

    /**
     * Always replaces whatever fragments sit in the container.
     */
    protected void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * Repeated calls reuse the same dialog instance.
     */
    public void showLoadingDialog() {
        if (null == mNewDialogLoading) {
            mNewDialogLoading = new NewLoadingDialog(this);
        }
        mNewDialogLoading.show();
    }

    /**
     * Does nothing if the dialog was never created.
     */
    public void hideLoadingDialog() {
        if (mNewDialogLoading != null) {
            mNewDialogLoading.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.d(TAG, "onStart");
        // Attached on each start and detached in onStop, so the floating view sits on the visible
        // screen.
        FloatingView.get().attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume");
        // Reclaims the listener each time this screen comes to the front, so after returning from
        // another screen the visible one handles forced logout.
        LoginUtils.getInstance().setOnReLoginListener(this);
        reLoginOwner = this;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.d(TAG, "onRestart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d(TAG, "onPause");
        //只要此Activity 消失就隐藏输入框
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.d(TAG, "onStop");
        FloatingView.get().detach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must come before the hand-off loop below, which picks from the screens that remain in
        // the stack.
        ActivityMangers.getAppManager().finishActivity(this);
        // unbinder is set in initContent, which always runs in onCreate.
        unbinder.unbind();
        FloatWindowUtils.getInstance().removeOnFloatWindowListener(this);//移除悬浮窗监听
        if (reLoginOwner == this) {
            // The listener goes to the newest screen still open (this one has left the stack
            // above), or to none.
            reLoginOwner = null;
            // Keeps the last BaseActivity met in iteration order. For example, if the stack holds
            // [Main, List] after Detail closes, List becomes the owner; an empty stack leaves
            // null.
            for (Object activity : ActivityMangers.getAppManager().getActivityStack()) {
                if (activity instanceof BaseActivity) reLoginOwner = (BaseActivity) activity;
            }
            LoginUtils.getInstance().setOnReLoginListener(reLoginOwner);
        }
        LogUtils.d(TAG, "onDestroy");
        // Both receivers were registered in onCreate, so each is unregistered here.
        if (netBroadcastReceiver != null) {//移除网络监听广播
            unregisterReceiver(netBroadcastReceiver);
        }
        if (wifiTypeReceiver != null) {//移除wifi 4G 状态的广播
            unregisterReceiver(wifiTypeReceiver);
        }
    }

    @Override
    public void floatWindow(boolean isShow, String text) {
        // The interceptor reports on OkHttp's thread; the label is changed on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(() -> floatWindow(isShow, text));
            return;
        }
        // Showing changes the label only when Config.isShowFloatWindow is on; hiding always
        // applies.
        if (isShow) {
            if (Config.isShowFloatWindow) {
                LogUtils.e("floatWindow2222222false" + text);
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(text);
            }
        } else {
            tvDesc.setVisibility(View.GONE);
        }
    }


    /**
     * 判断是否快速点击
     */
    public boolean isFastClick() {
        // Example with the 1000 ms delay: clicks at t=0 and t=600 return false and then true, and
        // a third at t=1700 returns false. Each call stores its own time, even a call that
        // returned true.
        long curClickTime = System.currentTimeMillis();
        boolean isFastClick = (curClickTime - lastClickTime) < FAST_CLICK_DELAY_TIME;
        lastClickTime = curClickTime;
        return isFastClick;
    }

    @Override
    public void onReLogin(GeTuiBean geTuiBean) {//有账号其他设备登陆被挤下线
        // Runs showDialog on the UI thread, whichever thread delivered the notice.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog(geTuiBean);
            }
        });
    }

    /**
     * Shows no dialog. It signs out, closes all screens, releases the audio and small-video
     * players, then routes to the main screen with the push payload.
     */
    public void showDialog(GeTuiBean geTuiBean) {
        //出现问题直接退出登录
        SingleHttp.getInstance().singLoginOut();
        ActivityMangers.getAppManager().finishAllActivity();
        AudioPlayerUtils.getInstance().onDestroy();
        SmallVideoPlayerUtil.getInstance().onDestory();
        ARouterUtils.gotoMainActivity(geTuiBean);
    }

    //************************网络监听
    private void registerBroadcastReceiver() {
        // Guarded so a second call does not register a duplicate receiver.
        if (netBroadcastReceiver == null) {
            netBroadcastReceiver = new NetworkConnectChangedReceiver();//创建监听广播

            IntentFilter intentFilter = new IntentFilter();
            // Listens for the platform connectivity-change broadcast.
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(netBroadcastReceiver, intentFilter);

            netBroadcastReceiver.setOnNetworkConnectChangedListener(this);//设置网络变化监听
        }
    }

    @Override
    public void OnNetworkConnectChanged(boolean connected, NetUtils.NetState netState) {
        //当网络变化回收后调用接口 connected 是目前是否连接网络 netState 是连接的方式
        if (isHaveNet == connected) {
            // Repeated reports of the same state are dropped, so two "connected" broadcasts in a
            // row produce at most one toast.
            return;
        }
        if (connected) {//有网时操作
            ToastUtils.show(true, "网络已恢复");
            // The chat socket is reopened after reconnecting only for a logged-in user.
            if (AppUtils.isLogin()) {
                ChatWebSocketClient.getInstance().initChatWebSocket();
            }
        } else {
            ToastUtils.show(true, "网络无连接");
        }
        // Updated only on a change, after the toast, so the next report is compared against this
        // state.
        isHaveNet = connected;
    }

    /**
     * Reflects the last change the receiver reported, not a live query.
     */
    public boolean isNetConnect() {
        return isHaveNet;
    }


    /**
     * 屏蔽字体对于app的影响
     */
    @Override
    public Resources getResources() {
        // Forces fontScale to 1.0 on every call and applies it with updateConfiguration before
        // returning, so the system font-size setting does not scale text in these screens.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1.0f;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 显示空界面
     * <br>emptyView.findViewById(R.id.empty_content).setOnClickListener(listener);
     */
    protected void showEmptyView(int... flag) {
        // Stops the loading animation before the empty panel appears.
        hideLoadingView();
        Log.i("fzg", "showEmptyView");
        if (emptyView == null) {
            // A stub is replaced on its first inflate, so the inflated view is cached here and
            // later calls reuse it.
            emptyView = ((ViewStub) findViewById(R.id.empty_view_stub)).inflate();
        }
        View empty_content = emptyView.findViewById(R.id.empty_content);
        // Passing 1 as the first flag makes the content fill its parent; with no flag or any other
        // value, the layout keeps its own size.
        if (flag.length > 0) {
            if (flag[0] == 1) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                empty_content.setLayoutParams(layoutParams);
            }
        }
        // Clears any click listener a caller attached earlier.
        empty_content.setOnClickListener(null);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏空界面
     */
    protected void hideEmptyView() {
        Log.i("fzg", "hideEmptyView");
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示网络请求失败，或者请求数据处理失败的界面
     */
    protected void showErrorView(int... is) {
        Log.i("fzg", "showErrorView");
        // Stops the loading panel but leaves the empty panel as it is.
        hideLoadingView();
        if (errorView == null) {
            errorView = ((ViewStub) findViewById(R.id.error_view_sub)).inflate();
        }
        errorView.setVisibility(View.VISIBLE);
        View tvErrorViewClick = errorView.findViewById(R.id.tvErrorViewClick);
        ImageView ivErrorImage = errorView.findViewById(R.id.ivErrorImageView);
        TextView tvErrorInfo = errorView.findViewById(R.id.tvErrorInfo);
        TextView tvError = errorView.findViewById(R.id.tvErrorViewClick);
        View error_content = errorView.findViewById(R.id.error_content);
        // Same flag rule as showEmptyView: 1 stretches the content to fill.
        if (is.length > 0 && is[0] == 1) {
            error_content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Picks the message from isHaveNet: the generic error image and text while connected, the
        // network error ones otherwise.
        if (isHaveNet) {
            ivErrorImage.setImageResource(R.drawable.error_top);
            tvErrorInfo.setText("哎呀！出错了！");
            tvError.setText("找不到请求的页面，请点击屏幕刷新");
        } else {
            ivErrorImage.setImageResource(R.drawable.view_net_error);
            tvErrorInfo.setText("无法连接到网络");
            tvError.setText("请检查网络设置后重试，或者直接反馈给我们");
        }

    }

    /**
     * 隐藏错误界面
     */
    protected void hideErrorView() {
        Log.i("fzg", "hideErrorView");
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载界面
     * <br>loadingView.findViewById(R.id.content).setOnClickListener(listener);
     */
    protected void showLoadingView(int... flag) {
        Log.i("fzg", "showLoadingView");
        // Inflated once and kept; all three show methods share this panel.
        if (loadingView == null) {
            loadingView = ((ViewStub) findViewById(R.id.loading_view_stub)).inflate();
        }
        loadingView.setVisibility(View.VISIBLE);
        RelativeLayout loading_content = loadingView.findViewById(R.id.content);
        loading_content.setOnClickListener(null);
        // Looked up on each call and stored in the field that hideLoadingView uses to stop the
        // animation.
        loadingImageView = loadingView.findViewById(R.id.loading_animation);
        if (flag.length > 0) {
            if (flag[0] == 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                loading_content.setLayoutParams(layoutParams);
            }
        }
        // The image's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImageView.getBackground();
        animationDrawable.start();

    }

    /*
     * 带有文案的加载
     * */
    protected void showLoadingView(String content, int... flag) {
        Log.i("fzg", "showLoadingView");
        if (loadingView == null) {
            loadingView = ((ViewStub) findViewById(R.id.loading_view_stub)).inflate();
        }
        loadingView.setVisibility(View.VISIBLE);
        RelativeLayout loading_content = loadingView.findViewById(R.id.content);
        loading_content.setOnClickListener(null);
        loadingImageView = loadingView.findViewById(R.id.loading_animation);
        loadContent = loadingView.findViewById(R.id.tvLoadingInfo);
        // Set on every call, unlike showLoadingViewQuestion, which keeps the old text when content
        // is empty.
        loadContent.setText(content);
        if (flag.length > 0) {
            if (flag[0] == 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                loading_content.setLayoutParams(layoutParams);
            }
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImageView.getBackground();
        animationDrawable.start();
    }

    /*
     * 问答使用的全局加载动画
     * */
    protected void showLoadingViewQuestion(String content, int... flag) {
        Log.i("fzg", "showLoadingView");
        if (loadingView == null) {
            loadingView = ((ViewStub) findViewById(R.id.loading_view_stub)).inflate();
        }
        loadingView.setVisibility(View.VISIBLE);
        RelativeLayout loading_content = loadingView.findViewById(R.id.content);
        loading_content.setOnClickListener(null);

        loadingImageView = loadingView.findViewById(R.id.loading_animation);
        viewTop = loadingView.findViewById(R.id.view_top);
        loadContent = loadingView.findViewById(R.id.tvLoadingInfo);
        if (!TextUtils.isEmpty(content)) {
            loadContent.setText(content);
        }
        // Shown by default and hidden only with flag 1, which also stretches the content to fill.
        viewTop.setVisibility(View.VISIBLE);
        if (flag.length > 0) {
            if (flag[0] == 1) {//隐藏顶部view
                viewTop.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                loading_content.setLayoutParams(layoutParams);
            }
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImageView.getBackground();
        animationDrawable.start();
    }

    /**
     * 隐藏加载界面
     */
    protected void hideLoadingView() {
        Log.i("fzg", "hideLoadingView");
        // Acts only while the panel is showing; loadingImageView is then non-null because each
        // show method sets it before making the panel visible.
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImageView.getBackground();
            animationDrawable.stop();
            loadingView.setVisibility(View.GONE);
        }
    }

}
