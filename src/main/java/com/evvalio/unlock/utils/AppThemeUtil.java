/*
 * Lazily created singleton that keeps a PhoneUtils handed over by init, which stays null until
 * init runs. init returns the same instance, so setup can chain getInstance().init(...).
 */
package com.evvalio.unlock.utils;

import com.tpad.common.utils.PhoneUtils;

public class AppThemeUtil {
    private static AppThemeUtil instance;
    private PhoneUtils phoneUtils;

    public static AppThemeUtil getInstance() {
        if (instance == null) {
            instance = new AppThemeUtil();
        }
        return instance;
    }

    public AppThemeUtil init(PhoneUtils phoneUtils) {
        this.phoneUtils = phoneUtils;
        return this;
    }
}
