/*
 * OrmLite helper for the app database, kept as one shared instance, plus a one-time import of an
 * older key/value database into the cross-process preferences store. onCreate and onUpgrade add
 * nothing beyond the base class. The import reads every row of the old attribute table, turns
 * "true"/"false" text into booleans and writes all pairs in one batch. It then deletes the old
 * file, so a later call finds no file and only logs.
 */
package com.evvalio.unlock.model.ormLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.evvalio.unlock.TTApplication;
import com.j256.ormlite.support.ConnectionSource;
import com.tpad.common.model.db.ormlite.BaseOrmLiteHelper;

import java.io.File;

public class DailyLockerOrmLiteHelper extends BaseOrmLiteHelper {
    private static final String TAG = DailyLockerOrmLiteHelper.class.getSimpleName();
    private static final String DATABASE_NAME = "db_jone";
    private static final int DATABASE_VERSION = 5;
    private static DailyLockerOrmLiteHelper instance = null;

    private DailyLockerOrmLiteHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    public static DailyLockerOrmLiteHelper getInstance(Context context) {
        // Created on the first call with the context passed then; contexts passed on later calls
        // are ignored.
        if (instance == null) {
            instance = new DailyLockerOrmLiteHelper(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        super.onCreate(sqLiteDatabase, connectionSource);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int source, int target) {
        super.onUpgrade(sqLiteDatabase, connectionSource, source, target);
    }

    /**
     * 导入文乐不锁屏数据库中内容
     */
    public void importTpad_funlockerDb() {
        final String dbPath = "/data/data/com.tpad.change.unlock.content.tai4zi3fei1zhang1tian1ai4/databases/tpad_funlocker.db";
        File dbFile = new File(dbPath);
        // Without the old file the method has no effect beyond a log line, so calling it again
        // after a successful import changes nothing.
        if (dbFile.exists()) {
            SQLiteDatabase tpad_funlockerDb = null;
            Cursor cursor = null;
            try {
                ContentValues cv = new ContentValues();
                tpad_funlockerDb = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
                cursor = tpad_funlockerDb.rawQuery("SELECT * FROM tpad_funlocker_attrinfo", null);
                // Keys become ContentValues keys, so a key that appears in two rows keeps only the
                // value from the later row.
                while (cursor.moveToNext()) {
                    String Key, Value;
                    Key = cursor.getString(cursor.getColumnIndex("Key"));
                    Value = cursor.getString(cursor.getColumnIndex("Value"));
                    Log.e(TAG, "tpad_funlocker_attrinfo>>Key: " + Key + ", Value: " + Value);
                    if (!TextUtils.isEmpty(Value)) {
                        // Only the exact strings "true" and "false" become booleans; "TRUE", "1"
                        // or "12" stay strings, and null or empty values are stored unchanged.
                        if (Value.equals("true")) {
                            cv.put(Key, true);
                        } else if (Value.equals("false")) {
                            cv.put(Key, false);
                        } else {
                            cv.put(Key, Value);
                        }
                    } else {
                        cv.put(Key, Value);
                    }
                }
                /**
                 * 此处兼容多进程 --
                 */
                if (cv.size() > 0) {
                    TTApplication.getProcessDataSPOperator().batchPutValue(cv);
                }
                cursor.close();
                tpad_funlockerDb.close();
                // The file is deleted only after the batch write returns, so an exception before
                // this point keeps the old database for another attempt.
                dbFile.delete();
            } catch (Exception e) {
                Log.e(TAG, "importTpad_funlockerDb", e);
                // Closes whatever was opened before the failure; either may still be null if
                // opening the database or running the query threw.
                if (cursor != null) {
                    cursor.close();
                }
                if (tpad_funlockerDb != null) {
                    tpad_funlockerDb.close();
                }
            }
        } else {
            Log.e(TAG, "Tpad_funlockerDb不存在");
        }
    }

}
