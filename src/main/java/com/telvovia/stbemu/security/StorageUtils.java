/*
 * Reports whether shared external storage is in the MEDIA_MOUNTED state, so read-only mounts give
 * false.
 */
package com.telvovia.stbemu.security;

import android.os.Environment;

public class StorageUtils {

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
