/*
 * Client side of the process-data provider: it sends a batch of values as one insert through the
 * ContentResolver.
 */
package com.tpad.common.model.processData;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

public class ProcessDataSPOperator {
    private final Context context;
    private final Uri spUri;

    public ProcessDataSPOperator(Context context, String spUri) {
        this.context = context;
        // The base URI with "0" appended is the form the provider writes; an insert on the bare
        // base URI is not matched.
        this.spUri = Uri.parse(spUri + "0");
    }

    public void batchPutValue(ContentValues values) {
        context.getContentResolver().insert(spUri, values);
    }
}
