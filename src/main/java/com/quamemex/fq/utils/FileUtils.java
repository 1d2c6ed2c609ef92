package com.quamemex.fq.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's own folders (no storage permission needed).
 */
public class FileUtils {

    /**
     * The app's external files folder, or its internal files folder when there is no external
     * storage.
     */
    public static File getExternalFileDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * Path of the app's external cache folder, or of its internal cache folder.
     */
    public static String getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }
}
