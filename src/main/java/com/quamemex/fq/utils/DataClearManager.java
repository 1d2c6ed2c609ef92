package com.quamemex.fq.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache (internal and external cache folders): its size as text, and clearing it.
 * Downloads and settings are not touched.
 */
public class DataClearManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * true when everything could be deleted.
     */
    public static boolean clearAllCache(Context context) {
        boolean ok = deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ok &= deleteContents(context.getExternalCacheDir());
        }
        return ok;
    }

    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.exists()) return true;
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children == null) return true;
        for (File child : children) {
            if (child.isDirectory()) {
                ok &= deleteContents(child);
            }
            ok &= child.delete();
        }
        return ok;
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * e.g. 0 -> "0K", 1536 -> "1.50KB", 5 * 1024 * 1024 -> "5.00MB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
