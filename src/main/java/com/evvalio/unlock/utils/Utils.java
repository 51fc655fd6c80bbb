/*
 * Finds the calling process's name by matching its pid against the running app processes. It gives
 * null when no entry matches.
 */
package com.evvalio.unlock.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class Utils {
    public static String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
