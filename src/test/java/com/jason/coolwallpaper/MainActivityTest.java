/*
 * Each test builds MainActivity fully after resetting the static click time. The tests cover the
 * horizontal recommend strip opening the pager with the right extras, the category tiles opening
 * DetailsActivity with their keys, the drawer's throttled share and its web links, the one-second
 * double-click rule called directly, and the exit dialog that back opens.
 */
package com.jason.coolwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class MainActivityTest extends AppTestBase {
    MainActivity main;

    @Before
    public void launch() {
        // lastClickTime is static, so a click from an earlier test less than a second ago would
        // make the first click here count as a double click.
        MainActivity.lastClickTime = 0;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void recommendStripOpensThePagerAtTheTappedWallpaper() throws Exception {
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) main.rv_recommend.getLayoutManager()).getOrientation());
        assertEquals(4, main.rv_recommend.getAdapter().getItemCount());
        ImageView second = (ImageView) main.rv_recommend.getChildAt(1);
        // Waits until Glide has set the image, so the item is bound before it is clicked.
        waitFor(() -> second.getDrawable() != null);
        second.performClick();
        Intent intent = nextStartedActivity();
        assertStarted(WallpaperDetailsActivity.class, intent);
        assertEquals("http://localhost:8765/recommend/2.webp", intent.getStringExtra("url"));
        assertEquals("Recommend", intent.getStringExtra("category"));
        // The second item is position 1, so it sends index 1 and the second URL.
        assertEquals(1, intent.getIntExtra("index", -1));
    }

    @Test
    public void categoriesOpenTheirGrid() {
        ImageView[] tiles = {main.ivHistory, main.ivSpiritual, main.ivTravel, main.ivPeople, main.ivTexture, main.ivFilm};
        String[] keys = {"History", "Spiritual", "Travel", "People", "Texture", "Film"};
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            // The tiles are tapped within a second of each other and each one still starts
            // DetailsActivity, so the one-second rule doesn't block them.
            idle();
            Intent intent = nextStartedActivity();
            assertStarted(DetailsActivity.class, intent);
            assertEquals(keys[i], intent.getStringExtra("title"));
        }
    }

    @Test
    public void drawerSharesOnceASecondAndOpensTheWebPages() {
        main.ivSide.performClick();
        // The drawer opens by animation. Each round steps the scroller and advances the looper 16
        // ms, for up to 100 frames (1.6 s), and stops once the drawer is open.
        for (int i = 0; i < 100 && !main.dlSlide.isDrawerOpen(Gravity.START); i++) {
            main.dlSlide.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(main.dlSlide.isDrawerOpen(Gravity.START));

        main.llShare.performClick();
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        idle();
        // This second share tap comes less than a second after the first, so nothing is started.
        main.llShare.performClick();
        assertNull(nextStartedActivity());

        idle();
        // The privacy link also comes within a second of the share taps and still opens, so only
        // share is throttled.
        main.llPrivacy.performClick();
        Intent privacy = nextStartedActivity();
        assertStarted(WebActivity.class, privacy);
        assertEquals("Privacy Policy", privacy.getStringExtra("title"));
        idle();
        main.llTerms.performClick();
        assertEquals("Terms of Service", nextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void fastDoubleClickWindowIsOneSecondFromTheLastAcceptedClick() {
        long now = System.currentTimeMillis();
        // 500 ms since the last accepted click is inside the window, so the call returns true and
        // leaves lastClickTime unchanged.
        MainActivity.lastClickTime = now - 500;
        assertTrue(MainActivity.isFastDoubleClick());
        assertEquals(now - 500, MainActivity.lastClickTime);
        // At exactly 1000 ms the click is accepted: the call returns false and moves lastClickTime
        // to the current time, which is at least now.
        MainActivity.lastClickTime = now - 1000;
        assertFalse(MainActivity.isFastDoubleClick());
        assertTrue(MainActivity.lastClickTime >= now);
    }

    @Test
    public void backAsksBeforeExiting() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.exitDialog.isShowing());
        assertEquals("Do you want to exit?", main.exitDialog.tvMessage.getText().toString());
        // No closes the dialog and the activity keeps running.
        main.exitDialog.btNo.performClick();
        assertFalse(main.exitDialog.isShowing());
        assertFalse(main.isFinishing());

        idle();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Yes finishes the activity.
        main.exitDialog.btYes.performClick();
        assertTrue(main.isFinishing());
    }
}
