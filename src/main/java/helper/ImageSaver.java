/*
 * save starts a new thread that downloads the bitmap through WallpaperUtils.downloadBitmap and
 * writes it as a quality-100 JPEG. On success it also asks the media scanner to index the file.
 * The result goes back as a Message whose what is the caller's code and whose obj is the boxed
 * Boolean. The handler runs on the main looper and passes the result to whichever callback is set
 * when the message arrives. Each call gets its own thread, so several saves can run at once.
 */
package helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.jason.coolwallpaper.utils.WallpaperUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Downloads an image off the main thread and saves it as a JPEG in the public Pictures folder.
 * The outcome reaches the callback on the main thread, as a message with the caller's code.
 */
public class ImageSaver {
    public SaveCallback callback;
    /**
     * The handler is bound to the main looper, so an ImageSaver can be built on any thread and the
     * callback still runs on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (callback != null) {
                callback.onResult((Boolean) msg.obj);
            }
        }
    };

    public void setCallback(SaveCallback callback) {
        this.callback = callback;
    }

    public void save(final String url, final Context context, final int what, final String fileName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
                boolean saved = write(WallpaperUtils.downloadBitmap(url), file);
                if (saved) {
                    // Lets the gallery find the new picture.
                    MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
                }
                // what does not choose the receiver: every message goes to the same callback, and
                // handleMessage casts obj back to Boolean.
                handler.obtainMessage(what, saved).sendToTarget();
            }
        }).start();
    }

    public boolean write(Bitmap bitmap, File file) {
        // A failed download arrives here as null and returns false before anything touches the
        // disk.
        if (bitmap == null) {
            return false;
        }
        // The result of mkdirs is ignored. If the folder can't be made, the FileOutputStream
        // constructor throws FileNotFoundException, an IOException, so the catch returns false.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false if encoding fails. A failure while closing the stream also
            // ends up in the catch.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e("ImageSaver", "save failed: " + file, e);
            return false;
        }
    }
}
