package com.welvoria.ll.git.base_logic.utils;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.welvoria.ll.git.base_logic.bean.login.LoginBean;
import com.welvoria.ll.git.core.App;

import java.util.UUID;

/**
 * What the base modules keep about this installation, across starts: the login certificate
 * (LoginBean) and the device id (the push client id once known, a generated id before).
 */
public final class AppBaseUtils {

    private static final String KEY_LOGIN_BEAN = "base_login_bean";
    private static final String KEY_DEVICE_ID = "base_device_id";

    private AppBaseUtils() {
    }

    /** The stored login certificate; an empty one (no token) when nobody has logged in. */
    public static synchronized LoginBean getLoginBean() {
        LoginBean bean = SPUtils.getData(KEY_LOGIN_BEAN, LoginBean.class);
        return bean != null ? bean : new LoginBean();
    }

    /** Keeps {@code bean} as the login certificate (null forgets it). */
    public static synchronized void setLoginBean(LoginBean bean) {
        SPUtils.putData(KEY_LOGIN_BEAN, bean);
    }

    /** This installation's device id, made once and then kept. */
    public static synchronized String getDeviceId() {
        String id = SPUtils.getString(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SPUtils.putString(KEY_DEVICE_ID, id);
        }
        return id;
    }

    /** Replaces the device id (e.g. with the push client id); empty ids are ignored. */
    public static synchronized void setDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) return;
        SPUtils.putString(KEY_DEVICE_ID, deviceId);
    }

    /** The app's version name (as set in App, else from the package). */
    public static String getVersionName() {
        if (!TextUtils.isEmpty(App.VERSION_NAME)) return App.VERSION_NAME;
        try {
            PackageInfo info = App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
