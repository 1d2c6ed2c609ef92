package com.quamemex.fq.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.AppConfigBean;
import com.quamemex.fq.bean.GeTuiBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.common.Config;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.ui.user.activity.LoginActivity;
import com.quamemex.fq.ui.user.activity.MessageLoginActivity;
import com.quamemex.fq.ui.user.activity.ModificationPassWordActivity;
import com.quamemex.fq.ui.user.activity.VerificationCodeActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.DarkSetManager;
import com.welvoria.ll.git.base_logic.bean.login.LoginBean;
import com.welvoria.ll.git.base_logic.utils.ActivityMangers;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;
import com.welvoria.ll.git.base_logic.utils.SPUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import com.welvoria.ll.git.core.App;

/**
 * The app's own state kept on the device: login state and the signed-in user, app config from
 * the server, first-start and guide flags, gesture lock, privacy consent and theme. Values live in
 * SPUtils, so they survive a restart.
 */
public class AppUtils {

    private static final String KEY_IS_LOGIN = "isLogin";
    private static final String KEY_USER_INFO = "userInfoBean";
    private static final String KEY_GE_TUI = "geTuiBean";
    private static final String KEY_APP_CONFIG = "appConfig_";
    private static final String KEY_PRIVACY = "isShowPrivacyDialog";
    private static final String KEY_GESTURE_LOCK = "gestureLock";
    private static final String KEY_THEME = "themeModel";
    private static final String KEY_APP_UPDATE = "appUpdate";
    private static final String KEY_FIRST_START = "isFirstStart";
    private static final String KEY_FIRST_PRACTICE = "isFirstPractice";
    private static final String KEY_FIRST_PRACTICE_CASE = "isFirstPracticeCase";

    /**
     * Mirror of the stored login flag, kept in step by setIsLogin and clearLogin.
     */
    public static boolean isAppLogin = false;

    private static volatile AppUtils mInstance;

    private Context context;

    private AppUtils() {
    }

    public static AppUtils getmInstance() {
        if (mInstance == null) {
            synchronized (AppUtils.class) {
                if (mInstance == null) {
                    mInstance = new AppUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Called once from the Application: keeps the application context for the code that has
     * none of its own.
     */
    public static void initAppContext() {
        getmInstance().context = App.instance.getApplicationContext();
        isAppLogin = isLogin();
    }

    public Context getContext() {
        if (context == null && App.instance != null) {
            context = App.instance.getApplicationContext();
        }
        return context;
    }

    /**
     * Background of the letter placeholder shown instead of a missing avatar: one of seven, fixed
     * for a given phone number.
     */
    public int getHeadDefaultDrawableHash(String phone) {
        int index = phone == null ? 0 : Math.abs(phone.hashCode() % 7);
        switch (index) {
            case 1:
                return R.drawable.shape_head_default2;
            case 2:
                return R.drawable.shape_head_default3;
            case 3:
                return R.drawable.shape_head_default4;
            case 4:
                return R.drawable.shap_head_default5;
            case 5:
                return R.drawable.shap_head_default6;
            case 6:
                return R.drawable.shap_head_default7;
            default:
                return R.drawable.shape_head_default1;
        }
    }

    /**
     * Whether the system itself is in night mode, whatever the app's own setting.
     */
    public boolean isDarkConfiguration() {
        Context ctx = getContext();
        if (ctx == null) return false;
        int mode = ctx.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    //------------------------------------ login ------------------------------------

    public static boolean isLogin() {
        return SPUtils.getBoolean(KEY_IS_LOGIN, false);
    }

    public static void setIsLogin(boolean isLogin) {
        SPUtils.putBoolean(KEY_IS_LOGIN, isLogin);
        isAppLogin = isLogin;
    }

    /**
     * The login gate. Logged out: opens the login screen and returns true, so the caller stops.
     * Logged in: returns false and the caller goes on.
     */
    public static boolean checkLogin() {
        if (isLogin()) {
            return false;
        }
        ARouterUtils.gotoLoginActivity(0);
        return true;
    }

    /**
     * Forgets the session: the login flag, the stored user and the certificate token (the mobile
     * number stays for the login form).
     */
    public static void clearLogin() {
        setIsLogin(false);
        SPUtils.putString(KEY_USER_INFO, null);
        LoginBean loginBean = AppBaseUtils.getLoginBean();
        if (loginBean != null) {
            loginBean.setToken("");
            AppBaseUtils.setLoginBean(loginBean);
        }
    }

    /**
     * The user logs out: the session and the gesture lock go, the pages reload their data and the
     * home screen shows in its logged-out state.
     */
    public static void loginOut() {
        clearLogin();
        setGestureLock(false);
        Config.isLoadDataAgainLearn = true;
        Config.isLoadDataAgainMy = true;
        Config.isLoadDataAgainCourseDetail = true;
        ARouterUtils.gotoMainActivity();
    }

    /**
     * After a login (password, SMS code or WeChat): the pages reload, the user's profile is
     * fetched and the device is registered for pushes to this account.
     */
    public static void loginSuccessTodo() {
        isAppLogin = true;
        setGeTuiBean(null);
        Config.isLoadDataAgainLearn = true;
        Config.isLoadDataAgainMy = true;
        Config.isLoadDataAgainCourseDetail = true;
        SingleHttp.getInstance().initUserInfo();
        SingleHttp.getInstance().singLogin();
        finishAboutLogin();
    }

    /**
     * Closes every screen of the login flow that is still open.
     */
    public static void finishAboutLogin() {
        ActivityMangers.getAppManager().finishActivity(VerificationCodeActivity.class);
        ActivityMangers.getAppManager().finishActivity(ModificationPassWordActivity.class);
        ActivityMangers.getAppManager().finishActivity(MessageLoginActivity.class);
        ActivityMangers.getAppManager().finishActivity(LoginActivity.class);
    }

    /**
     * The cached user; logged out, an empty bean (callers read its fields without a null check).
     */
    public static UserInfoBean getUserInfoBean() {
        UserInfoBean userInfoBean = SPUtils.getData(KEY_USER_INFO, UserInfoBean.class);
        return userInfoBean != null ? userInfoBean : new UserInfoBean();
    }

    public static void setUserInfoBean(UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            SPUtils.putString(KEY_USER_INFO, null);
        } else {
            SPUtils.putData(KEY_USER_INFO, userInfoBean);
        }
    }

    /**
     * Real-name verification done (needed for bank cards and the pay password).
     */
    public static boolean isApprove() {
        UserInfoBean userInfoBean = getUserInfoBean();
        return userInfoBean != null && Boolean.TRUE.equals(userInfoBean.getRealNameAuthc());
    }

    //------------------------------------ push ------------------------------------

    /**
     * The "logged in elsewhere" push, kept until the user logs in again.
     */
    public static GeTuiBean getGeTuiBean() {
        return SPUtils.getData(KEY_GE_TUI, GeTuiBean.class);
    }

    public static void setGeTuiBean(GeTuiBean geTuiBean) {
        if (geTuiBean == null) {
            SPUtils.putString(KEY_GE_TUI, null);
        } else {
            SPUtils.putData(KEY_GE_TUI, geTuiBean);
        }
    }

    /**
     * The login a push ended (logged in elsewhere): the pending push and the local session go.
     */
    public static void clearGTLogin() {
        setGeTuiBean(null);
        clearLogin();
    }

    //------------------------------------ app config ------------------------------------

    public static AppConfigBean getAppConfig(String configKey) {
        return SPUtils.getData(KEY_APP_CONFIG + configKey, AppConfigBean.class);
    }

    public static void setAppConfig(String configKey, AppConfigBean appConfigBean) {
        if (TextUtils.isEmpty(configKey)) return;
        SPUtils.putData(KEY_APP_CONFIG + configKey, appConfigBean);
    }

    public static void setAppUpdate(boolean hasUpdate) {
        SPUtils.putBoolean(KEY_APP_UPDATE, hasUpdate);
    }

    //------------------------------------ flags ------------------------------------

    /**
     * True until the user has answered the privacy dialog with "agree".
     */
    public static boolean isShowPrivacyDialog() {
        return SPUtils.getBoolean(KEY_PRIVACY, true);
    }

    /**
     * True on the first start only: the first call records that the app has started.
     */
    public static boolean isFirstStart() {
        boolean first = SPUtils.getBoolean(KEY_FIRST_START, true);
        if (first) {
            SPUtils.putBoolean(KEY_FIRST_START, false);
        }
        return first;
    }

    public static boolean isFirstPractice() {
        return SPUtils.getBoolean(KEY_FIRST_PRACTICE, true);
    }

    /**
     * The practice guide has been seen.
     */
    public static void setIsFirstPractice() {
        SPUtils.putBoolean(KEY_FIRST_PRACTICE, false);
    }

    public static boolean isFirstPracticeCase() {
        return SPUtils.getBoolean(KEY_FIRST_PRACTICE_CASE, true);
    }

    /**
     * The case-question guide has been seen.
     */
    public static void setIsFirstPracticeCase() {
        SPUtils.putBoolean(KEY_FIRST_PRACTICE_CASE, false);
    }

    public static boolean getGestureLock() {
        return SPUtils.getBoolean(KEY_GESTURE_LOCK, false);
    }

    public static void setGestureLock(boolean open) {
        SPUtils.putBoolean(KEY_GESTURE_LOCK, open);
    }

    /**
     * One of DarkSetManager's models; light until the user chooses.
     */
    public static String getThemeModel() {
        String model = SPUtils.getString(KEY_THEME);
        return TextUtils.isEmpty(model) ? DarkSetManager.LIGHT_MODEL : model;
    }

    public static void setThemeModel(String model) {
        SPUtils.putString(KEY_THEME, model);
    }

    //------------------------------------ device ------------------------------------

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Tall screens (height at least 1.97 times the width, 18:9 and up) have the navigation bar
     * inside the screen.
     */
    public static boolean isAllScreenDevice(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return false;
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        float width = Math.min(metrics.widthPixels, metrics.heightPixels);
        float height = Math.max(metrics.widthPixels, metrics.heightPixels);
        return width > 0 && height / width >= 1.97f;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static void copyText(Context context, String text) {
        copyText(context, text, true);
    }

    public static void copyText(Context context, String text, boolean showToast) {
        if (context == null) return;
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) return;
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        if (showToast) {
            ToastUtils.show("复制成功");
        }
    }
}
