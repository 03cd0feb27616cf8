/*
 * Shared setup for the app's tests. WallpaperUtils' static caches are emptied before each test,
 * because static fields outlive a single test. After each test the main looper is drained before
 * Glide is torn down, so no queued work reaches a Glide that no longer exists. The helpers poll
 * for asynchronous results, take the intents activities started, and compare placeholder images by
 * their first pixel.
 */
package com.jason.coolwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.jason.coolwallpaper.utils.WallpaperUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Runs each test in a fresh app (MyApplication from the manifest) with empty image caches; images
 * come from the stand-in image server that the build starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void clearCaches() {
        WallpaperUtils.cachedUrls.clear();
        WallpaperUtils.cachedDrawables.clear();
    }

    @After
    public void idleAndTearDownGlide() {
        // ButterKnife re-enables clicks through a task on the main looper.
        idle();
        Glide.tearDown();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most 15 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        // The condition is checked before the deadline, so one that already holds returns at once
        // without sleeping.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep gives background threads time to finish, and the idle then runs what
            // they posted to the main looper.
            Thread.sleep(20);
            idle();
        }
    }

    public static void assertStarted(Class<?> activity, Intent intent) {
        // Compares class names, because the intent's component holds only the class name.
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    public static Intent nextStartedActivity() {
        // Each call removes one recorded intent, so a second call in a row shows whether anything
        // else was started; it returns null when nothing is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The colour of a placeholder image, which tells the placeholders apart. */
    public static int colour(Drawable drawable) {
        // Reads pixel (0, 0), which works only for a BitmapDrawable; any other drawable throws
        // ClassCastException.
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }
}
