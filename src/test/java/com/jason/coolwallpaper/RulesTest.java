/*
 * Checks the rules that the screens rely on. This covers resource loading through
 * ContextTintResources, category lookup when the key is unknown or the catalogue is missing,
 * lookups in the local-image preference and the drawable cache, the answers OperationDialog
 * reports, and how BubblePopup places its arrow and toggles.
 */
package com.jason.coolwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.hgif.bviujm.R;
import com.jason.coolwallpaper.utils.WallpaperUtils;
import com.jason.coolwallpaper.views.BubblePopup;
import com.jason.coolwallpaper.views.BubbleRelativeLayout.ArrowSide;
import com.jason.coolwallpaper.views.OperationDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.tint.ContextTintResources;
import bean.ImageItem;

/** The tinted resources job and the rules of WallpaperUtils and the views that the jobs rest on. */
public class RulesTest extends AppTestBase {

    @Test
    public void tintedResourcesLoadThisAppsColoursAndDrawables() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(Color.WHITE, ContextTintResources.loadColorStateList(app, R.color.white).getDefaultColor());
        // The drawable comes back as a BitmapDrawable, so its first pixel identifies the image.
        assertEquals(0xFF2E7D32, colour(ContextTintResources.loadDrawable(app, R.mipmap.get_operation)));
    }

    @Test
    public void categoryLookupIsEmptyForAnUnknownKeyOrBeforeLoading() {
        assertEquals("http://localhost:8765/film/1.webp", WallpaperUtils.getUrlsByCategory("Film").get(0));
        // An unknown key returns an empty list, not null.
        assertTrue(WallpaperUtils.getUrlsByCategory("Nature").isEmpty());
        // With the catalogue cleared, every key returns an empty list.
        WallpaperUtils.imageBeans = null;
        assertTrue(WallpaperUtils.getUrlsByCategory("Film").isEmpty());
    }

    @Test
    public void localImagesAndCacheLookups() {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh app has no localImage preference, so the list is empty and no URL is found in
        // it.
        assertTrue(WallpaperUtils.getLocalImages(app).isEmpty());
        assertFalse(WallpaperUtils.isUrlInLocalImages(app, "http://localhost:8765/film/1_big.webp"));

        ColorDrawable drawable = new ColorDrawable(Color.RED);
        WallpaperUtils.cachedDrawables.add(new ImageItem(drawable, "http://localhost:8765/film/1.webp"));
        // Lookup matches by URL and returns the very instance stored, and an unknown URL returns
        // null.
        assertSame(drawable, WallpaperUtils.getCachedDrawable("http://localhost:8765/film/1.webp"));
        assertNull(WallpaperUtils.getCachedDrawable("http://localhost:8765/film/2.webp"));
    }

    @Test
    public void operationDialogYesKeepsItOpenNoAndContinueClose() {
        List<Boolean> answers = new ArrayList<>();
        OperationDialog dialog = new OperationDialog(Robolectric.buildActivity(ResultActivity.class).setup().get(), "main", answers::add);
        dialog.show();
        // Yes reports true but keeps the dialog open.
        dialog.btYes.performClick();
        assertTrue(dialog.isShowing());
        // The idles between taps run what each tap left on the main looper.
        idle();
        dialog.btNo.performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        idle();
        dialog.btContinue.performClick();
        assertFalse(dialog.isShowing());
        // The answers are recorded in order: yes gives true, no gives false, and continue gives
        // true and closes the dialog.
        assertEquals(List.of(true, false, true), answers);
    }

    @Test
    public void bubbleArrowPointsBackAtTheAnchorAndASecondShowDismisses() {
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        BubblePopup popup = new BubblePopup(activity);
        popup.attachContent(new TextView(activity));
        int[] gravities = {Gravity.TOP, Gravity.BOTTOM, Gravity.LEFT, Gravity.RIGHT};
        ArrowSide[] sides = {ArrowSide.BOTTOM, ArrowSide.TOP, ArrowSide.RIGHT, ArrowSide.LEFT};
        for (int i = 0; i < gravities.length; i++) {
            // The arrow sits on the side facing the anchor: a popup shown above the anchor points
            // its arrow down, one shown to the left points right, and so on.
            popup.showAtSide(activity.ivStatus, gravities[i], 0.5f);
            assertEquals(sides[i], popup.bubbleLayout.arrowSide);
            assertTrue(popup.isShowing());
            // Calling again while the popup is showing dismisses it instead of showing it a second
            // time.
            popup.showAtSide(activity.ivStatus, gravities[i], 0.5f);
            assertFalse(popup.isShowing());
        }
        // With a gravity that is none of the four sides, the arrow side becomes LEFT and the popup
        // stays hidden.
        popup.showAtSide(activity.ivStatus, Gravity.CENTER, 0.5f);
        assertEquals(ArrowSide.LEFT, popup.bubbleLayout.arrowSide);
        assertFalse(popup.isShowing());
    }
}
