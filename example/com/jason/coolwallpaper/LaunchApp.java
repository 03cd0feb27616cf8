/*
 * Walks the app's start-up chain the way a launcher would and reports where it ends. Each loop
 * round builds the activity named by the current intent, runs the main looper through both
 * simulated and real time, then takes the next intent the app started. The loop stops when nothing
 * new was started, so `top` holds the last activity built. The final decor view is then walked for
 * text and drawn into a bitmap.
 */
package com.jason.coolwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jason.coolwallpaper.utils.WallpaperUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app with Robolectric as its host, the way Android's launcher does: the manifest's
 * MAIN/LAUNCHER activity, then each activity the app starts in turn. After the splash's timer it
 * prints the activity on top and the texts of its visible views, and writes that screen to
 * target/launch.png. Run it with `mvn -q test -Dtest=LaunchApp`; `-DisFirst=1` stores the
 * consent given at an earlier launch.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Stored before the launch intent is resolved, so the first activity already sees the
        // value; without the property the preferences are left as they are.
        if (System.getProperty("isFirst") != null) {
            WallpaperUtils.saveString(app, "isFirst", System.getProperty("isFirst"));
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top = null;
        while (intent != null) {
            // The class is loaded by the name in the intent's component, and asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            top = Robolectric.buildActivity(activity, intent).setup().get();
            // The splash's timer runs 3 s; the real wait lets the images arrive from the image server.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // Twenty rounds of a 100 ms real sleep followed by an idle give background threads
            // about 2 s to finish, and let the looper run whatever they posted.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Each call removes one intent from the shadow application's record, or returns null
            // when none is left, which ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("On top: " + top.getClass().getSimpleName());
        View root = top.getWindow().getDecorView();
        printTexts(root);
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // try-with-resources closes the stream even if compress fails; the target directory has to
        // exist already.
        try (OutputStream out = new FileOutputStream("target/launch.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/launch.png");
    }

    /**
     * Visits the views depth first, parents before children; isShown also requires every ancestor
     * to be visible, and TextView subclasses such as buttons are printed too.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
