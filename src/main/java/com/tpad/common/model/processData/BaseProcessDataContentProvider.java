/*
 * Content provider that writes key-value pairs into one named SharedPreferences file, so other
 * processes store data through the provider's process instead of opening the file themselves. Only
 * insert changes anything; the other operations return null or 0.
 */
package com.tpad.common.model.processData;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

public abstract class BaseProcessDataContentProvider extends ContentProvider {
    private final UriMatcher uriMatcher;
    private final String spName;

    public BaseProcessDataContentProvider(UriMatcher uriMatcher, String authority, String spName) {
        this.uriMatcher = uriMatcher;
        this.spName = spName;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only URIs the subclass's matcher maps to code 1 are written. Anything else returns null
        // and leaves the file untouched.
        if (uriMatcher.match(uri) != 1) {
            return null;
        }
        SharedPreferences.Editor editor = getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        // Null values remove the key, Booleans stay booleans, and every other type is stored as
        // its string form. For example, {flag=true, n=3} puts boolean true and the string "3".
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else {
                editor.putString(key, value.toString());
            }
        }
        // commit is synchronous, so every key lands in one write that is readable once insert
        // returns.
        editor.commit();
        return uri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
