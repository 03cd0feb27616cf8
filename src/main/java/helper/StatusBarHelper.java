/*
 * Sets the icon appearance through WindowInsetsControllerCompat on the activity's window and decor
 * view, so the window has to exist already, as it does in onCreate.
 */
package helper;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Light status bar mode: dark status bar icons for a light bar when true, light icons when false.
 */
public class StatusBarHelper {

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        Window window = activity.getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
