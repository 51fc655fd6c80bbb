/*
 * Application object that builds the app-wide helpers once in onCreate and hands them out through
 * static getters, so any class can reach preferences, image loaders, screen scaling and the shared
 * handler without a Context. The static fields are filled only in onCreate, so every getter except
 * getPhoneUtils returns null before it runs. Toasts and the offline dialog go through one static
 * Handler: showToast and showUnLineDialog post a message, and handleMessage shows the toast or
 * calls showReLoginDialog. It also supplies the process-data provider URIs and the OrmLite
 * connection source that the base class asks for.
 */
package com.evvalio.unlock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.evvalio.constants.Config;
import com.evvalio.unlock.model.ormLite.DailyLockerOrmLiteHelper;
import com.evvalio.unlock.model.processData.ProcessDataContentProvider;
import com.evvalio.unlock.utils.AppThemeUtil;
import com.evvalio.unlock.utils.DialogManager;
import com.evvalio.unlock.utils.FileSpUtils;
import com.evvalio.unlock.utils.LogUtils;
import com.evvalio.unlock.utils.ShowShare;
import com.evvalio.unlock.utils.UniversalImageLoader;
import com.evvalio.unlock.utils.UserUtil;
import com.evvalio.unlock.utils.Utils;
import com.evvalio.unlock.youmeng.UmengPushUtils;
import com.j256.ormlite.support.ConnectionSource;
import com.tpad.common.application.CommonWithProcessDataApp;
import com.tpad.common.model.processData.entities.ProcessDataConfig;
import com.tpad.common.utils.PhoneUtils;
import com.tpad.common.utils.TextUtils;
import com.tpad.common.utils.logPrint.CrashHandler;
import com.umeng.fb.push.FeedbackPush;

import java.io.File;

import net.tsz.afinal.FinalBitmap;

public class TTApplication extends CommonWithProcessDataApp {

    /**
     * Set in onCreate; the handler and dialog code use it for string resources and as the Toast
     * context.
     */
    private static TTApplication ttApplication;
    private static PhoneUtils phoneUtils;
    private static TextUtils textUtil;
    private static SharedPreferences sharedPreferences;
    private static FileSpUtils mFileSpUtils;
    private static FinalBitmap mFinalBitmap;
    private static UniversalImageLoader imageLoader;
    private static AppThemeUtil appThemeUtil;
    private static String mainloadUrlPath;


    @Override
    public void onCreate() {
        super.onCreate();
        ttApplication = this;
        // Registered before the other helpers are created, so it is in place while they are built.
        CrashHandler crashHandler = CrashHandler.getInstance();// 注册crashHandler
        crashHandler.initLocalFiles(Constant.FILE_UXLOCK_CRASH_LOG);
        crashHandler.init(this);
        FeedbackPush.getInstance(this).init(true);
        phoneUtils = PhoneUtils.getInstance(this);
        textUtil = new TextUtils();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mFileSpUtils = new FileSpUtils(this);
        mFinalBitmap = FinalBitmap.create(ttApplication);
        imageLoader = UniversalImageLoader.getInstance().init(getApplicationContext());
        appThemeUtil = AppThemeUtil.getInstance().init(PhoneUtils.getInstance(this));
        if (Config.__DEBUG_3_5_8__) {
            Log.e(TTApplication.class.getSimpleName(), Utils.getCurrentProcessName(ttApplication));
        }
        // Switched off after the debug process-name log above, so LogUtils output is silenced from
        // here on whatever the build type.
        LogUtils.setLogSwitch(false);
        UmengPushUtils.getInstance().init(this);
    }

    public static TTApplication getTTApplication() {
        return ttApplication;
    }

    public static PhoneUtils getPhoneUtils() {
        // Falls back to building the instance from ttApplication if the field is still empty.
        if (phoneUtils == null) {
            phoneUtils = PhoneUtils.getInstance(ttApplication);
        }
        return phoneUtils;
    }

    public static TextUtils getTextUtil() {
        return textUtil;
    }


    public static FileSpUtils getFileSpUtils() {
        return mFileSpUtils;
    }

    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public static void showReLoginDialog(final Activity activity) {
        // Runs before the flag-file check, so it happens on every call, even when no dialog is
        // shown.
        UserUtil.HandleHandyRegister(activity);
        // The flag file marks that a re-login dialog is already open: while it exists further
        // calls show nothing, so repeated offline signals do not stack dialogs.
        final File file = new File(Constant.FILE_FOR_RELOGIN_FLAG_PATH);
        if (!file.exists()) {
            try {
                file.createNewFile();
                new DialogManager(activity, true, new DialogManager.setOnButtonClick() {
                    @Override
                    public void onButtonClick(AlertDialog dialog, int whitchOne, ShowShare mAdSDK) {
                        // Only button index 2 opens the login screen; every click deletes the flag
                        // file and dismisses, so the next offline signal can show the dialog
                        // again.
                        if (whitchOne == 2) {
                            UserUtil.startUserLoginActivity(activity);
                        }
                        file.delete();
                        dialog.dismiss();
                    }
                }).setToastRes(ttApplication.getString(R.string.offline_noti),
                        ttApplication.getString(R.string.reload))
                        .setButtonRes(ttApplication.getString(R.string.menu_exit),
                                ttApplication.getString(R.string.reloading))
                        .showDialog();
            } catch (Exception e) {
                // Removes the flag on failure so that a file left behind with no dialog on screen
                // does not block later calls.
                file.delete();
                e.printStackTrace();
            }
        }
    }

    public static FinalBitmap getFinalBitmap() {
        return mFinalBitmap;
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that first loads this
     * class, so both message kinds are shown on that thread whichever thread posted them.
     */
    private static Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_SHOW_TOAST:
                    if (msg.obj != null) {
                        String mes = msg.obj.toString();
                        // arg1 carries the duration from showToast: only LENGTH_SHORT (0) gives a
                        // short toast, and any other value, for example 1 or 5, gives a long one.
                        if (msg.arg1 == Toast.LENGTH_SHORT) {
                            Toast.makeText(ttApplication, mes, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ttApplication, mes, Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                case WHAT_SHOW_UNLINE_DIALOG:
                    // A null object shows nothing; an Activity gets the re-login dialog, and any
                    // other object falls back to a short reload toast.
                    if (msg.obj != null) {
                        if (msg.obj instanceof Activity) {
                            showReLoginDialog((Activity) msg.obj);
                        } else {
                            String mes = ttApplication.getString(R.string.reload);
                            Toast.makeText(ttApplication, mes, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public static Handler getHandler() {
        return handler;
    }

    public static String getMainloadUrlPath() {
        return mainloadUrlPath;
    }

    public static void setMainloadUrlPath(String mainloadUrlPath) {
        TTApplication.mainloadUrlPath = mainloadUrlPath;
    }

    public static void showToast(String mes) {
        showToast(mes, Toast.LENGTH_SHORT);
    }

    /**
     * @param mes
     * @param time Toast#LENGTH_LONG = 1 or #LENGTH_SHORT = 0
     */
    public static void showToast(String mes, int time) {
        // Posts instead of calling Toast directly, so callers on any thread can use it; a null mes
        // is dropped in handleMessage.
        handler.sendMessage(handler.obtainMessage(WHAT_SHOW_TOAST, time, 0, mes));
    }

    public static void showUnLineDialog(Object activity) {
        // A non-Activity object is accepted and leads to a toast instead of the dialog.
        handler.sendMessage(handler.obtainMessage(WHAT_SHOW_UNLINE_DIALOG, activity));
    }

    /**
     * Message codes for the shared handler; they only need to differ from each other.
     */
    public static final int WHAT_SHOW_TOAST = 1010101;
    public static final int WHAT_SHOW_UNLINE_DIALOG = 1010102;

    /**
     * 求出大小
     *
     * @param size
     * @return
     */
    public static int getScale(int size) {
        // Multiplies by the width scale for a 720-wide layout and truncates toward zero: with a
        // scale of 0.75, size 10 gives 7.5 and returns 7.
        return (int) (size * getPhoneUtils().getWScale(720));
    }

    /**
     * 根据480宽度，得到与之适应的尺寸
     *
     * @param size ：w=480下的宽度
     * @return
     */
    public static int get480Scale(int size) {
        // Leaves the whole conversion, rounding included, to PhoneUtils.
        return getPhoneUtils().get480WScale(size);
    }

    @Override
    public ProcessDataConfig getProcessDataConfig() {
        // Gives the base class the sp and db content URIs of this app's provider.
        return new ProcessDataConfig(ProcessDataContentProvider.STRING_SP_URI, ProcessDataContentProvider.STRING_DB_URI);
    }

    @Override
    public ConnectionSource getConnectionSource() {
        // Uses the shared helper singleton, so every caller gets the connection source of the same
        // database.
        return DailyLockerOrmLiteHelper.getInstance(this).getConnectionSource();
    }

    /**
     * 得到图片加载器
     *
     * @return
     */
    public static UniversalImageLoader getImageLoader() {
        return imageLoader;
    }

    public static AppThemeUtil getAppThemeUtil() {
        return appThemeUtil;
    }
}
