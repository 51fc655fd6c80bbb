/*
 * Content provider for data shared between the app's processes: it defines the authority and the
 * sp and db base URIs, and hands the base class a matcher where a numeric segment after sp/
 * matches code 1 and one after db/ matches code 2.
 */
package com.evvalio.unlock.model.processData;

import android.content.UriMatcher;

import com.tpad.common.model.processData.BaseProcessDataContentProvider;

public class ProcessDataContentProvider extends BaseProcessDataContentProvider {

    public static final String AUTHORITY = "com.tpad.change.unlock.content.tai4zi3fei1zhang1tian1ai4.ProcessDataContentProvider";
    public static final String STRING_SP_URI = "content://" + AUTHORITY + "/sp/";
    public static final String STRING_DB_URI = "content://" + AUTHORITY + "/db/";

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(AUTHORITY, "sp/#", 1);
        URI_MATCHER.addURI(AUTHORITY, "db/#", 2);
    }

    public ProcessDataContentProvider() {
        super(URI_MATCHER, AUTHORITY, "sp_content_provider");
    }
}
