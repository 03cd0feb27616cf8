/*
 * Neither method waits for the user. Callers check hasPermission first and, if it returns false,
 * call requestPermission; the answer arrives later through the activity.
 */
package helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The storage permission that saving a wallpaper needs. The answer to the request arrives in
 * onRequestPermissionsResult with request code 5.
 */
public class PermissionHelper {

    public static boolean hasPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
    }
}
