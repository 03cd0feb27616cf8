/*
 * Launches SplashActivity with and without a stored isFirst value. On a first launch the test
 * checks the animation, the consent bar that replaces it after the timer, and that back is
 * blocked. Later tests check a later launch going straight to MainActivity, the two consent links,
 * the use button storing consent and opening MainActivity, and the no button closing the splash.
 */
package com.jason.coolwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jason.coolwallpaper.utils.WallpaperUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class SplashActivityTest extends AppTestBase {

    static SplashActivity launchPastTimer() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of simulated time is enough to get past the splash timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    @Test
    public void firstLaunchPlaysTheAnimationThenAsksForConsent() throws Exception {
        // The catalogue is already loaded when the app starts, before any activity exists.
        assertEquals(4, WallpaperUtils.getUrlsByCategory("History").size());
        // Stopping before visible holds back the animation frames and the timer, so the state
        // before the timer can be checked.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create().start().resume();
        SplashActivity splash = controller.get();
        // The animation's composition loads asynchronously, so the test polls until it is set.
        waitFor(() -> splash.laView.getComposition() != null);
        // Allows 50 ms of tolerance around a 3000 ms animation.
        assertEquals(3000, splash.laView.getComposition().getDuration(), 50);
        assertEquals(View.GONE, splash.llBottom.getVisibility());

        // Once shown, the host runs the animation's frames and the 3 s timer with them.
        controller.visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.laView.getProgress() > 0);
        assertEquals(View.VISIBLE, splash.llBottom.getVisibility());
        assertEquals(View.GONE, splash.laView.getVisibility());
        // Without stored consent the timer starts nothing and waits for the user.
        assertNull(nextStartedActivity());
        splash.onBackPressed();
        // Back is ignored while consent is pending.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void laterLaunchOpensMain() {
        // The value "1" marks consent from an earlier launch, so the timer goes straight to
        // MainActivity.
        WallpaperUtils.saveString(RuntimeEnvironment.getApplication(), "isFirst", "1");
        SplashActivity splash = launchPastTimer();
        assertStarted(MainActivity.class, nextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentLinksOpenTheWebPagesAndUseOpensMain() {
        SplashActivity splash = launchPastTimer();
        splash.tvPrivacy.performClick();
        Intent privacy = nextStartedActivity();
        assertStarted(WebActivity.class, privacy);
        assertEquals("Privacy Policy", privacy.getStringExtra("title"));
        assertEquals("https://h.company.example/policy/appPolicy.html?company=Example%20Company", privacy.getStringExtra("url"));
        idle();
        splash.tvTerms.performClick();
        Intent terms = nextStartedActivity();
        assertEquals("Terms of Service", terms.getStringExtra("title"));
        // Only the start of the terms URL is checked, so whatever follows it is free to change.
        assertTrue(terms.getStringExtra("url").startsWith("http://wz.company.example/full/protocol/"));
        idle();

        // The use button stores "1" under isFirst before it opens MainActivity and finishes the
        // splash.
        splash.btUse.performClick();
        assertEquals("1", WallpaperUtils.getStringPref(splash, "isFirst"));
        assertStarted(MainActivity.class, nextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noClosesWithoutConsent() {
        SplashActivity splash = launchPastTimer();
        splash.btNo.performClick();
        assertTrue(splash.isFinishing());
        // Declining finishes the splash without storing anything, and an unset isFirst reads back
        // as an empty string.
        assertEquals("", WallpaperUtils.getStringPref(splash, "isFirst"));
    }
}
