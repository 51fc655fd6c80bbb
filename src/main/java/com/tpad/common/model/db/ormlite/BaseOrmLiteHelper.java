/*
 * Base ORMLite open helper that passes name, cursor factory and version to
 * OrmLiteSqliteOpenHelper. On its own it creates no tables on creation and changes nothing on
 * upgrade.
 */
package com.tpad.common.model.db.ormlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

public abstract class BaseOrmLiteHelper extends OrmLiteSqliteOpenHelper {

    public BaseOrmLiteHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
    }

    /**
     * SQLiteOpenHelper records the new version after this returns, so the stored version advances
     * even though the schema stays as it was.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int source, int target) {
    }
}
