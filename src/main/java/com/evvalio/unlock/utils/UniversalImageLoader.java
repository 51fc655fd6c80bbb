/*
 * Lazily created wrapper whose init sets up Universal Image Loader's global ImageLoader with the
 * library's default configuration for the given context.
 */
package com.evvalio.unlock.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class UniversalImageLoader {
    private static UniversalImageLoader instance;

    public static UniversalImageLoader getInstance() {
        if (instance == null) {
            instance = new UniversalImageLoader();
        }
        return instance;
    }

    public UniversalImageLoader init(Context context) {
        // The library keeps one ImageLoader, so a second init after setup is ignored with a logged
        // warning.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        return this;
    }
}
