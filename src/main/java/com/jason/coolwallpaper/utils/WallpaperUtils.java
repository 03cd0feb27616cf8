/*
 * Static helpers shared across the app's screens: network checks, a connectivity receiver tied to
 * an activity's lifecycle, string storage in the private "data" preferences file, image lists
 * parsed from a bundled JSON asset, image download, wallpaper setting, and an in-memory image
 * cache. cachedUrls and cachedDrawables are filled together by CacheImageTarget after
 * preloadImages runs, and getCachedDrawable reads them; no method here removes entries. imageBeans
 * stays null until loadImageBeans runs, so getUrlsByCategory returns an empty list before that.
 */
package com.jason.coolwallpaper.utils;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jason.coolwallpaper.NetActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import bean.ImageBean;
import bean.ImageItem;
import bean.LocalImage;

public class WallpaperUtils {

    /**
     * The ARGB alpha is 0x20, which is 32 of 255, giving black at about 12.5% opacity.
     */
    public static final int overlayColor = Color.parseColor("#20000000");

    /**
     * Prevents duplicate entries in cachedDrawables. CacheImageTarget adds a URL here and its item
     * there in the same step, so the two lists stay in the same order.
     */
    public static List<String> cachedUrls = new ArrayList<>();

    /**
     * getCachedDrawable scans this list in order, and the first item with a matching URL wins.
     */
    public static List<ImageItem> cachedDrawables = new ArrayList<>();

    /**
     * Set by loadImageBeans, and stays null if the asset text is null.
     */
    public static List<ImageBean> imageBeans;


    /**
     * A network that is only connecting counts as offline here, whereas NetStatusReceiver counts
     * it as connected.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo =
                ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Each call opens a new editor on the private "data" file, which is the same file
     * getStringPref reads.
     */
    public static SharedPreferences.Editor getPreferencesEditor(Context context) {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
    }

    /**
     * Returns a new list with the URLs of the first bean whose classify equals category. It is
     * empty if nothing matches or the beans are not loaded. A bean with a null classify throws.
     */
    public static List<String> getUrlsByCategory(String category) {
        if (imageBeans == null) {
            return new ArrayList();
        }
        List<String> arrayList = new ArrayList<>();
        Iterator<ImageBean> it = imageBeans.iterator();
        while (it.hasNext()) {
            ImageBean imageBean = it.next();
            Log.e("ContentValues", "getImageListBean: bean1.getClassify()=======" + imageBean.getClassify());
            Log.e("ContentValues", "getImageListBean: category=======" + category);
            Log.e("ContentValues", "getImageListBean: ==============================");
            if (imageBean.getClassify().equals(category)) {
                arrayList.addAll(imageBean.getUrlarray());
                break;
            }
        }
        Log.e("ContentValues", "getImageListBean: imageList.size()============" + arrayList.size());
        return arrayList;
    }

    /**
     * Decodes the JSON list saved under "localImage". When nothing is stored, Gson yields null,
     * and a new empty list is returned instead.
     */
    public static List<LocalImage> getLocalImages(Context context) {
        List<LocalImage> localImages =
                new Gson().fromJson(WallpaperUtils.getStringPref(context, "localImage"), new TypeToken<List<LocalImage>>() {
                }.getType());
        return localImages == null ? new ArrayList() : localImages;
    }

    /**
     * Returns null when the URL has not been cached yet.
     */
    public static Drawable getCachedDrawable(String url) {
        for (ImageItem imageItem : cachedDrawables) {
            if (imageItem.getUrl().equals(url)) {
                return imageItem.getDrawable();
            }
        }
        return null;
    }

    /**
     * A missing key reads as the empty string, never null.
     */
    public static String getStringPref(Context context, String key) {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Decodes the stored list afresh on every call, then compares URLs exactly and returns true on
     * the first match.
     */
    public static boolean isUrlInLocalImages(Context context, String url) {
        List<LocalImage> localImages = getLocalImages(context);
        Iterator<LocalImage> it = localImages.iterator();
        while (it.hasNext()) {
            LocalImage localImage = it.next();
            Log.e("ContentValues", "havePermissions: bean.getUrl()=====" + localImage.getUrl());
            Log.e("ContentValues", "havePermissions: url=====" + url);
            Log.e("ContentValues", "havePermissions: ==============");
            if (localImage.getUrl().equals(url)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Each call replaces the whole list, and getUrlsByCategory returns nothing until this method
     * has run.
     */
    public static void loadImageBeans(Context context) {
        imageBeans = new Gson().
                fromJson(readAssetText(context, "coolwallpaper_urls_local.json")
                        , new TypeToken<List<ImageBean>>() {
                }.getType());
    }

    /**
     * Decodes the asset's bytes as UTF-8. On an IO error it returns null, which leaves imageBeans
     * null when called from loadImageBeans.
     */
    public static String readAssetText(Context context, String fileName) {
        try {
            InputStream input = context.getAssets().open(fileName);
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            input.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs a blocking HTTP request on the calling thread, so Android requires it to run off the
     * main thread. It returns null when the request fails or BitmapFactory cannot decode the
     * stream.
     */
    public static Bitmap downloadBitmap(String imageUrl) {
        Bitmap bitmap = null;
        URL url;
        try {
            url = new URL(imageUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            url = null;
        }
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            InputStream inputStream = httpURLConnection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Each call starts a new thread. Results arrive later through CacheImageTarget, so the cache
     * can still be empty right after this returns.
     */
    public static void preloadImages(Context context, List<String> list) {
        new Thread(new PreloadTask(list, context)).start();
    }

    public static void saveString(Context context, String key, String value) {
        SharedPreferences.Editor preferencesEditor = getPreferencesEditor(context);
        preferencesEditor.putString(key, value);
        // commit() writes to disk synchronously before it returns.
        preferencesEditor.commit();
    }

    public interface WallpaperApplyCallback {
        void onApplied(boolean success);
    }

    public interface WallpaperSetCallback {
        void onSet(boolean success);
    }

    /**
     * Sets only the lock-screen wallpaper, which needs API 24 (N). Below that, without a bitmap
     * (a failed download) or if setBitmap throws, it reports false.
     */
    public static void applyWallpaper(Activity activity, Bitmap src, WallpaperUtils.WallpaperApplyCallback callback) {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
            if (src != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.setBitmap(src, null, true, WallpaperManager.FLAG_LOCK);
                callback.onApplied(true);
            } else callback.onApplied(false);
        } catch (Throwable th) {
            th.printStackTrace();
            callback.onApplied(false);
        }
    }


    /**
     * The listener is attached after registration, so a broadcast delivered in between reaches no
     * listener. The receiver is unregistered when the activity is destroyed.
     */
    public static void registerNetReceiver(Activity activity, NetStatusReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The lifecycle cast that follows requires activity to be a LifecycleOwner, which an
        // AppCompatActivity is.
        activity.registerReceiver(receiver, intentFilter);
        ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                activity.unregisterReceiver(receiver);
            }
        });
        // Attaches the listener that moves between NetActivity and the calling activity.
        watchNetworkState(activity, receiver);
    }

    /**
     * The callback always fires, with false without a bitmap (a failed download), or when setBitmap
     * fails with an IO or security error.
     */
    public static void setWallpaper(Context context, Bitmap bitmap, WallpaperUtils.WallpaperSetCallback wallpaperSetCallback) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (bitmap == null) {
            wallpaperSetCallback.onSet(false);
            return;
        }
        try {
            wallpaperManager.setBitmap(bitmap);
            wallpaperSetCallback.onSet(true);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            wallpaperSetCallback.onSet(false);
        }
    }

    /**
     * colorRes is a color resource id, not a color value. Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
     * setStatusBarColor has no effect.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Starts cls and keeps the caller open, so Back returns to it.
     */
    public static void openActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * Because the caller is finished, Back from the new activity does not return to it.
     */
    public static void startActivityAndFinish(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
    }

    /**
     * Each activity that registered a receiver gets its own listener. When state is 0, every such
     * activity other than NetActivity starts a NetActivity. When a network is connected or
     * connecting, a NetActivity finishes itself.
     */
    public static void watchNetworkState(final Activity activity, final NetStatusReceiver receiver) {
        receiver.setListener(new NetStatusReceiver.NetStatusListener() {
            @Override
            public void onNetStateChanged(int state) {
                // For example, if Wi-Fi drops with no mobile data, the state is 0 and WebActivity
                // starts NetActivity on top of itself without finishing. When a network returns, a
                // NetActivity registered here sees 1 or 2 and finishes, which brings WebActivity
                // back to the front.
                if (state == 0) {
                    if (!(activity instanceof NetActivity)) {
                        Intent intent = new Intent(activity, NetActivity.class);
                        activity.startActivity(intent);
                    }
                } else {
                    Log.e("ContentValues", "getNetState: activity=============" + activity);
                    if (activity instanceof NetActivity) {
                        activity.finish();
                    }
                }
            }
        });
    }
}
