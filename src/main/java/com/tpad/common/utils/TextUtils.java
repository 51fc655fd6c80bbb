/*
 * Empty type whose name matches android.text.TextUtils, so the import decides which one code sees.
 */
package com.tpad.common.utils;

public class TextUtils {
}
