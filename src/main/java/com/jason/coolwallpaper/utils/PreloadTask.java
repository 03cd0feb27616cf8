/*
 * Runnable, started on its own thread by WallpaperUtils.preloadImages, that asks Glide to load
 * each URL in its list. Each result goes to a CacheImageTarget together with the URL's position in
 * the list.
 */
package com.jason.coolwallpaper.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.util.List;

public class PreloadTask implements Runnable {
    public final Context context;
    public final List<String> urls;

    public PreloadTask(List<String> list, Context context) {
        this.urls = list;
        this.context = context;
    }

    @Override
    public void run() {
        for (int i = 0; i < this.urls.size(); i++) {
            // Loads the "_big" variant of each image into the in-memory cache
            Glide.with(this.context).load(this.urls.get(i).replace(".webp", "_big.webp")).into(new CacheImageTarget(this, i));

        }
    }
}
