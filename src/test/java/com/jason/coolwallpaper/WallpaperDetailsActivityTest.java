/*
 * Robolectric tests that drive WallpaperDetailsActivity through intents, pager moves and clicks,
 * with its images fetched from a local server on localhost:8765. The helpers open an activity on a
 * category's list, seed a stored unlock so the operation button opens its popup, and wait for the
 * ResultActivity that each action starts. State carries across calls through WallpaperUtils'
 * static caches, the saved "localImage" list and the shadow WallpaperManager. Each test checks
 * what the activity did: the loading view, the lock colour, stored unlocks, wallpapers set, files
 * saved and the result intent's "flag".
 */
package com.jason.coolwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.jason.coolwallpaper.utils.WallpaperUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.List;

import bean.LocalImage;

public class WallpaperDetailsActivityTest extends AppTestBase {
    /**
     * ARGB colours of the operation icon, compared through colour(): LOCKED before a page is
     * unlocked and UNLOCKED after.
     */
    static final int LOCKED = 0xFFE65100;
    static final int UNLOCKED = 0xFF2E7D32;
    /**
     * Passed both to grantPermissions and to onRequestPermissionsResult, so the grant and the
     * callback name the same permission.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Puts the index-th URL of the category's list in the intent with the category and index;
     * index must be inside the list or get throws. setup() runs the lifecycle through resume, so
     * the views exist on return.
     */
    static WallpaperDetailsActivity open(String category, int index) {
        List<String> urls = WallpaperUtils.getUrlsByCategory(category);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailsActivity.class)
                .putExtra("url", urls.get(index)).putExtra("category", category).putExtra("index", index);
        return Robolectric.buildActivity(WallpaperDetailsActivity.class, intent).setup().get();
    }

    /** Opens an unlocked page, as after an earlier unlock, with its operation popup shown. */
    static WallpaperDetailsActivity openPopup(String category) {
        // The saved list marks the category's first big image as unlocked, for example "Film"
        // gives .../film/1_big.webp, which is the big URL of index 0 opened below.
        WallpaperUtils.saveString(RuntimeEnvironment.getApplication(), "localImage",
                "[{\"url\":\"http://localhost:8765/" + category.toLowerCase() + "/1_big.webp\",\"flag\":true}]");
        WallpaperDetailsActivity activity = open(category, 0);
        // On an unlocked page the click opens the popup; the assert stops a test early if the
        // unlock was not seen.
        activity.ivOperation.performClick();
        assertTrue(activity.operationPopup.isShowing());
        return activity;
    }

    static Intent awaitResult() throws InterruptedException {
        // Peeking leaves the intent in place; nextStartedActivity then takes it, so a later call
        // sees only newer starts.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent result = nextStartedActivity();
        assertStarted(ResultActivity.class, result);
        return result;
    }

    /**
     * Null when no wallpaper has been set for that flag, which the lock-only and failure tests
     * rely on.
     */
    static Bitmap wallpaper(int which) {
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(which);
    }

    @Test
    public void pagerShowsTheCategorysBigImagesFromTheIndex() throws Exception {
        WallpaperDetailsActivity activity = open("Travel", 2);
        // Travel has four URLs and the pager starts on the one at index 2.
        assertEquals(4, activity.isBackground.getAdapter().getCount());
        assertEquals(2, activity.isBackground.getCurrentItem());
        waitFor(() -> activity.currentDrawable != null);
        // Index 2 maps to file 3, since the file names count from 1.
        assertEquals("http://localhost:8765/travel/3_big.webp", activity.bigImageUrl);
        // 1920 is the server's height for a "_big" path, so the big image was shown, not the
        // 480-high thumbnail.
        assertEquals(1920, activity.currentDrawable.getIntrinsicHeight());
        assertEquals(View.GONE, activity.llLoading.getVisibility());
        assertEquals(LOCKED, colour(activity.ivOperation.getDrawable()));

        // A page that is not cached loads behind the loading view.
        WallpaperUtils.cachedUrls.clear();
        WallpaperUtils.cachedDrawables.clear();
        activity.isBackground.setCurrentItem(3);
        assertEquals(View.VISIBLE, activity.llLoading.getVisibility());
        waitFor(() -> activity.currentDrawable != null);
        assertEquals(View.GONE, activity.llLoading.getVisibility());

        // A cached page shows at once.
        activity.isBackground.setCurrentItem(2);
        activity.isBackground.setCurrentItem(3);
        assertEquals(View.GONE, activity.llLoading.getVisibility());
        // The cache is keyed by the thumbnail URL (4.webp), and assertSame proves the cached
        // object itself is shown.
        assertSame(WallpaperUtils.getCachedDrawable("http://localhost:8765/travel/4.webp"), activity.currentDrawable);
    }

    @Test
    public void unlockIsStoredAndKeptPerPage() throws Exception {
        // The list already holds index 0's image, so unlocking index 1 should append a second
        // entry.
        WallpaperUtils.saveString(RuntimeEnvironment.getApplication(), "localImage",
                "[{\"url\":\"http://localhost:8765/people/1_big.webp\",\"flag\":true}]");
        WallpaperDetailsActivity activity = open("People", 1);
        waitFor(() -> activity.currentDrawable != null);
        // Page 1's big URL is not in the stored list.
        assertFalse(activity.authorized);
        activity.ivOperation.performClick();
        List<LocalImage> stored = WallpaperUtils.getLocalImages(activity);
        assertEquals(2, stored.size());
        assertEquals("http://localhost:8765/people/2_big.webp", stored.get(1).getUrl());
        // The URL is stored at once, while the dialog stays up until the delayed step ends.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Three seconds of main-looper time lets the pending step run, which sets authorized and
        // dismisses the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.authorized);
        assertEquals(UNLOCKED, colour(activity.ivOperation.getDrawable()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Another page keeps its own lock; the unlocked ones stay unlocked on a later visit.
        activity.isBackground.setCurrentItem(2);
        waitFor(() -> activity.currentDrawable != null);
        assertFalse(activity.authorized);
        assertEquals(LOCKED, colour(activity.ivOperation.getDrawable()));
        // A new activity reads the stored list, so page 1 opens already unlocked.
        WallpaperDetailsActivity later = open("People", 1);
        assertTrue(later.authorized);
        assertEquals(UNLOCKED, colour(later.ivOperation.getDrawable()));
    }

    @Test
    public void unlockBeforeThePageHasLoadedOnlyToasts() {
        WallpaperDetailsActivity activity = open("People", 0);
        // Clicking right after the move, without waitFor, hits the page before its drawable has
        // loaded.
        activity.isBackground.setCurrentItem(3);
        activity.ivOperation.performClick();
        assertEquals("Failed to get wallpaper", ShadowToast.getTextOfLatestToast());
        assertFalse(WallpaperUtils.isUrlInLocalImages(activity, activity.bigImageUrl));
    }

    @Test
    public void setHomeScreen() throws Exception {
        // The home-screen action; the 1920 height shows the big image became the system wallpaper.
        openPopup("Film").desktopLayout.performClick();
        assertTrue(awaitResult().getBooleanExtra("flag", false));
        assertEquals(1920, wallpaper(WallpaperManager.FLAG_SYSTEM).getHeight());
    }

    @Test
    public void setLockScreenOnly() throws Exception {
        openPopup("Film").screenLayout.performClick();
        assertTrue(awaitResult().getBooleanExtra("flag", false));
        assertEquals(1920, wallpaper(WallpaperManager.FLAG_LOCK).getHeight());
        // Null proves the lock-only action leaves the home screen alone.
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void setBoth() throws Exception {
        openPopup("Texture").allLayout.performClick();
        assertTrue(awaitResult().getBooleanExtra("flag", false));
        assertEquals(1920, wallpaper(WallpaperManager.FLAG_SYSTEM).getHeight());
        assertEquals(1920, wallpaper(WallpaperManager.FLAG_LOCK).getHeight());
    }

    @Test
    public void setBothStopsWhenTheFirstStepFails() throws Exception {
        WallpaperDetailsActivity activity = openPopup("Texture");
        // The server answers 404 for a path not ending in ".webp", so the first step fails.
        activity.bigImageUrl = "http://localhost:8765/missing.png";
        activity.allLayout.performClick();
        // The default is true, so passing needs an explicit false in the result.
        assertFalse(awaitResult().getBooleanExtra("flag", true));
        // No lock wallpaper shows the second step never ran after the failure.
        assertNull(wallpaper(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void saveWithPermissionWritesTheJpeg() throws Exception {
        // Granted beforehand, the save needs no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        openPopup("History").saveLayout.performClick();
        assertTrue(awaitResult().getBooleanExtra("flag", false));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // One file, named by digits only, in the public Pictures folder.
        assertTrue(saved[0].getName().matches("\\d+\\.jpg"));
        BitmapFactory.Options image = new BitmapFactory.Options();
        // Decoding fills the options' outMimeType and outWidth, which check the format and that
        // the 1080-wide big image was saved.
        BitmapFactory.decodeStream(new FileInputStream(saved[0]), null, image);
        assertEquals("image/jpeg", image.outMimeType);
        assertEquals(1080, image.outWidth);
    }

    @Test
    public void saveAsksForPermissionThenSavesOrFails() throws Exception {
        WallpaperDetailsActivity activity = openPopup("History");
        activity.saveLayout.performClick();
        // Without the permission the click requests it with code 5 and does not save.
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Drops any start recorded so far, so the assertNull below sees only what follows the
        // denial.
        nextStartedActivity();

        // A denial only toasts and starts nothing.
        activity.onRequestPermissionsResult(5, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Failure", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedActivity());
        // A grant then saves and starts the result with flag true.
        activity.onRequestPermissionsResult(5, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(awaitResult().getBooleanExtra("flag", false));
    }
}
