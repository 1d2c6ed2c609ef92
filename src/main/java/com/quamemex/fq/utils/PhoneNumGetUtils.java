/*
 * Returns the device's own line-one phone number from TelephonyManager, but only once
 * READ_PHONE_STATE has been granted to the application. Without that permission it prints a
 * console notice and returns null, so callers must handle null. Otherwise the number read is
 * printed before being returned.
 */
package com.quamemex.fq.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

public class PhoneNumGetUtils {
    public static String getLocalPhoneNm(Application application){
        if (ActivityCompat.checkSelfPermission(application, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            System.out.println("没有权限+++++++++++++++++++++++++++++++++++++++");
            return null;
        }
        TelephonyManager tm = (TelephonyManager) application.getSystemService(Activity.TELEPHONY_SERVICE);
        tm.getSimSerialNumber();
        String tel = tm.getLine1Number();
        System.out.println("获取到了++++++++++++++++++++++++++++++++++++++"+tel);
        return  tel;
    }

}
