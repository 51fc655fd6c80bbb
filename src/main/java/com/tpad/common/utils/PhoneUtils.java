/*
 * Singleton tied to the application context that scales sizes by the ratio of screen width in
 * pixels to a reference width.
 */
package com.tpad.common.utils;

import android.content.Context;

public class PhoneUtils {
    private static PhoneUtils instance;
    private final Context context;

    private PhoneUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PhoneUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PhoneUtils(context);
        }
        return instance;
    }

    public float getWScale(int w) {
        return context.getResources().getDisplayMetrics().widthPixels / (float) w;
    }

    /**
     * On a 720-pixel-wide screen, 100 becomes 100 × 720/480 = 150. Fractions are cut off, not
     * rounded.
     */
    public int get480WScale(int size) {
        return (int) (size * getWScale(480));
    }
}
