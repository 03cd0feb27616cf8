/*
 * Glide target that records each loaded image in WallpaperUtils' shared cache. It stores the
 * drawable under the URL found at position index in its PreloadTask's list.
 */
package com.jason.coolwallpaper.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import bean.ImageItem;

public class CacheImageTarget extends CustomTarget<Drawable> {
    public final int index;
    public final PreloadTask task;

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // The key is the list's plain URL, not the "_big" address that was loaded, so
        // getCachedDrawable finds the image by the plain URL. A URL that is already cached is
        // skipped.
        if (WallpaperUtils.cachedUrls.indexOf(this.task.urls.get(this.index)) == -1) {
            WallpaperUtils.cachedUrls.add(this.task.urls.get(this.index));
            WallpaperUtils.cachedDrawables.add(new ImageItem(drawable, this.task.urls.get(this.index)));
        }
    }

    public CacheImageTarget(PreloadTask preloadTask, int index) {
        this.task = preloadTask;
        this.index = index;
    }
}
