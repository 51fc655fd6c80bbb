/*
 * Lazily created singleton whose init turns on Umeng push through the PushAgent tied to the given
 * context.
 */
package com.evvalio.unlock.youmeng;

import android.content.Context;

import com.umeng.message.PushAgent;

public class UmengPushUtils {
    private static UmengPushUtils instance;

    public static UmengPushUtils getInstance() {
        if (instance == null) {
            instance = new UmengPushUtils();
        }
        return instance;
    }

    public void init(Context context) {
        PushAgent.getInstance(context).enable();
    }
}
