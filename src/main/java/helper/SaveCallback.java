/*
 * A single-method interface, so a lambda can implement it; false covers both a failed download and
 * a failed write.
 */
package helper;

/**
 * Told on the main thread whether ImageSaver saved the image.
 */
public interface SaveCallback {
    void onResult(boolean saved);
}
