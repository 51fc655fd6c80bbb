/*
 * Paths under external storage, resolved once at class load, for crash logs and a relogin flag
 * file.
 */
package com.evvalio.unlock;

import android.os.Environment;

public class Constant {
    public static final String FILE_APP_ROOT = Environment.getExternalStorageDirectory() + "/uxlock/";
    public static final String FILE_UXLOCK_CRASH_LOG = FILE_APP_ROOT + "crash/";
    public static final String FILE_FOR_RELOGIN_FLAG_PATH = FILE_APP_ROOT + "relogin.flag";
}
