/*
 * Created from a Context, but keeps no state and offers no operations.
 */
package com.evvalio.unlock.utils;

import android.content.Context;

public class FileSpUtils {
    public FileSpUtils(Context context) {
    }
}
