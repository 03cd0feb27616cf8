/*
 * Stand-in for android.app.wallpaper.WallpaperDescription, an Android SDK 36 class. Robolectric
 * 4.18.1's WallpaperManager shadow names it even at SDK 35, whose android-all lacks it. It is on
 * the test class path only and holds the one member that shadow calls.
 */
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public class WallpaperDescription {
    public final SparseArray<Rect> cropHints = new SparseArray<>();

    /**
     * Stays empty unless a caller fills the public field; the SDK class takes its crop hints from
     * how the description was built.
     */
    public SparseArray<Rect> getCropHints() {
        return cropHints;
    }
}
