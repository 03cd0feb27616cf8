/*
 * Covers ResultActivity and WebActivity. The result screen is checked with the flag true, false
 * and missing, through its status image, its text, the light status bar and back. The web screen
 * is checked for its title extra, the URL it loaded and its WebView settings.
 */
package com.jason.coolwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;

import androidx.core.view.WindowCompat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ResultAndWebActivityTest extends AppTestBase {

    static ResultActivity result(Intent intent) {
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @Test
    public void resultShowsSuccessOrFailure() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class);
        ResultActivity succeeded = result(new Intent(intent).putExtra("flag", true));
        // The success and failure placeholders differ in their first pixel, which tells them
        // apart.
        assertEquals(0xFF43A047, colour(succeeded.ivStatus.getDrawable()));
        assertEquals("Succeeded", succeeded.tvStatus.getText().toString());
        // A light status bar means dark icons, as set through StatusBarHelper.
        assertTrue(WindowCompat.getInsetsController(succeeded.getWindow(), succeeded.getWindow().getDecorView()).isAppearanceLightStatusBars());
        ResultActivity failed = result(new Intent(intent).putExtra("flag", false));
        assertEquals(0xFFC62828, colour(failed.ivStatus.getDrawable()));
        assertEquals("Failure", failed.tvStatus.getText().toString());

        // With no flag extra the screen behaves as if the flag were false and shows "Failure".
        ResultActivity withoutFlag = result(intent);
        assertEquals("Failure", withoutFlag.tvStatus.getText().toString());
        withoutFlag.ivBack.performClick();
        assertTrue(withoutFlag.isFinishing());
    }

    @Test
    public void webPageShowsTheTitleAndLoadsTheUrlUncached() {
        String url = "https://h.company.example/policy/appPolicy.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "Privacy Policy").putExtra("url", url);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("Privacy Policy", web.tvTitle.getText().toString());
        // ShadowWebView records the last URL passed to loadUrl.
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        WebSettings settings = web.webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        // LOAD_NO_CACHE means each visit fetches the page again instead of showing a stored copy.
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());
        assertTrue(settings.supportZoom() && settings.getBuiltInZoomControls());
        web.ivBack.performClick();
        assertTrue(web.isFinishing());
    }
}
