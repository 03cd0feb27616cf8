/*
 * Opens DetailsActivity with a category key in the title extra. The first test checks the title,
 * the three-column grid, the background preload into WallpaperUtils' caches, the extras a tap
 * sends and the back button. The second test checks how each key maps to its Chinese title, and
 * that an unknown key gets a blank title and an empty grid.
 */
package com.jason.coolwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jason.coolwallpaper.utils.WallpaperUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DetailsActivityTest extends AppTestBase {

    static DetailsActivity open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("title", title);
        // setup runs the activity up to visible, so the grid is laid out and its children exist
        // for clicks.
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    @Test
    public void gridPreloadsTheCategoryAndOpensThePager() throws Exception {
        DetailsActivity details = open("Spiritual");
        assertEquals("舒心", details.tvTitle.getText().toString());
        assertEquals(3, ((GridLayoutManager) details.rvContent.getLayoutManager()).getSpanCount());
        assertEquals(4, details.rvContent.getAdapter().getItemCount());
        // The preload runs in the background, so the test polls until every URL of the category is
        // in cachedUrls.
        waitFor(() -> WallpaperUtils.cachedUrls.containsAll(details.wallpapers));
        // The cached drawable keeps the full image's intrinsic height of 1920, not a thumbnail
        // size.
        assertEquals(1920, WallpaperUtils.getCachedDrawable(details.wallpapers.get(0)).getIntrinsicHeight());

        // Child 2 is the third item, so the extras carry index 2 and the category's third URL.
        details.rvContent.getChildAt(2).performClick();
        Intent intent = nextStartedActivity();
        assertStarted(WallpaperDetailsActivity.class, intent);
        assertEquals("http://localhost:8765/spiritual/3.webp", intent.getStringExtra("url"));
        assertEquals("Spiritual", intent.getStringExtra("category"));
        assertEquals(2, intent.getIntExtra("index", -1));

        // Drains the main-looper work left by the tap before back is clicked.
        idle();
        details.ivBack.performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void titleFollowsTheKeyAndIsBlankForAnUnknownOne() {
        String[] keys = {"History", "Travel", "People", "Texture", "Film", "Nature"};
        String[] titles = {"历史", "旅行", "人", "纹理", "电影", ""};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(titles[i], open(keys[i]).tvTitle.getText().toString());
        }
        // An unknown key yields an empty URL list, so the grid has no items.
        assertEquals(0, open("Nature").rvContent.getAdapter().getItemCount());
    }
}
