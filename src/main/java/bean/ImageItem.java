/*
 * Pairs a drawable with its URL. WallpaperUtils.getCachedDrawable finds an item by that URL and
 * returns null when no item matches.
 */
package bean;

import android.graphics.drawable.Drawable;

/**
 * A loaded wallpaper kept in WallpaperUtils.cachedDrawables under its thumbnail URL.
 */
public class ImageItem {
    public Drawable drawable;
    public String url;

    public ImageItem(Drawable drawable, String url) {
        this.drawable = drawable;
        this.url = url;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getUrl() {
        return url;
    }
}
