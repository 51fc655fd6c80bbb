/*
 * Republishes the generated build's debug flag as a constant in the constants package.
 */
package com.evvalio.constants;

import com.evvalio.unlock.BuildConfig;

public class Config {
    public static final boolean __DEBUG_3_5_8__ = BuildConfig.DEBUG;
}
