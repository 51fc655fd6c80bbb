/*
 * Helpers for the signed-in user: dropping the stored "user" entry and opening the login screen.
 */
package com.evvalio.unlock.utils;

import android.app.Activity;
import android.content.Intent;

import com.evvalio.unlock.TTApplication;
import com.evvalio.unlock.user.UserLoginActivity;

public class UserUtil {
    private static final String KEY_USER = "user";

    public static void HandleHandyRegister(Activity activity) {
        // commit writes synchronously, so the entry is gone by the time this returns.
        TTApplication.getSharedPreferences().edit().remove(KEY_USER).commit();
    }

    public static void startUserLoginActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UserLoginActivity.class));
    }
}
