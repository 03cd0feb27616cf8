/*
 * Keeps the running Application in a static field and preloads image data through WallpaperUtils
 * when the process starts.
 */
package com.jason.coolwallpaper;

import android.app.Application;

import com.jason.coolwallpaper.utils.WallpaperUtils;

public class MyApplication extends Application {

    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        WallpaperUtils.loadImageBeans(this);
    }

}
