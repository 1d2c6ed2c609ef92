package com.welvoria.ll.git.base_logic.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's own file folders.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The app's folder on external storage, or its internal files folder when there is none. */
    public static File getExternalFileDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
