/*
 * Shows a swipeable pager of wallpapers from one category, opening at the index passed in the
 * intent. Each selected page loads its large image from the shared cache in WallpaperUtils or
 * through Glide. Selecting a page sets the fields bigImageUrl, currentDrawable and authorized; the
 * operation button reads them later. While a wallpaper is locked, the button records it in a JSON
 * list in preferences and unlocks it after a three-second loading dialog. Once unlocked, the
 * button opens a popup whose options set the wallpaper or save it, and each outcome opens
 * ResultActivity with a boolean "flag" extra.
 */
package com.jason.coolwallpaper;

import helper.ImageSaver;
import helper.PermissionHelper;
import helper.SaveCallback;
import helper.StatusBarHelper;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hgif.bviujm.R;
import com.jason.coolwallpaper.utils.NetStatusReceiver;
import com.jason.coolwallpaper.utils.WallpaperUtils;
import com.jason.coolwallpaper.views.BubblePopup;

import java.util.ArrayList;
import java.util.List;

import adapter.ImagePagerAdapter;
import bean.ImageItem;
import bean.LocalImage;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class WallpaperDetailsActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivOperation)
    public ImageView ivOperation;
    @BindView(R.id.isBackground)
    public ViewPager isBackground;
    @BindView(R.id.llLoading)
    public LinearLayout llLoading;
    @BindView(R.id.rlBg)
    public RelativeLayout rlBg;
    @BindView(R.id.llBack)
    public LinearLayout llBack;
    /**
     * Small-image URL taken from the intent's "url" extra; onCreate derives the first bigImageUrl
     * from it.
     */
    public String url = "";
    public Dialog loadingDialog;
    public LayoutInflater inflater;
    public BubblePopup operationPopup;
    public LinearLayout desktopLayout, screenLayout, allLayout, saveLayout;
    public Intent resultIntent;
    /**
     * Drawable shown on the selected page, or null until its image has loaded; a null value blocks
     * unlocking.
     */
    public Drawable currentDrawable;
    /**
     * Large-image URL of the selected page, made by replacing ".webp" with "_big.webp"; it is the
     * key for the unlock list and the source for every set or save action.
     */
    public String bigImageUrl;
    /**
     * True when bigImageUrl is in the stored unlock list or the unlock timer has finished; it
     * decides whether the operation button unlocks or opens the popup.
     */
    public boolean authorized = false;
    /**
     * Starting page from the intent's "index" extra, 0 when absent.
     */
    public int index = 0;
    public float touchStartX = 0.0F;
    public float touchStartY = 0.0F;

    /**
     * Small-image URLs of the category, one per pager page, in page order.
     */
    public List<String> imageUrls = new ArrayList<>();


    public String category;

    // Unlocks the current wallpaper once the loading dialog has been shown for a while
    public CountDownTimer hideLoadingTimer=new CountDownTimer(3000L,1000L) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // Sets only the in-memory flag; the persistent record was written before the timer
            // started.
            authorized = true;
            ivOperation.setImageResource(R.mipmap.get_operation);

            loadingDialog.dismiss();
        }
    };


    @OnClick({R.id.ivBack, R.id.ivOperation})
    public void onBindClick(View view) {
        // ivBack closes the activity; ivOperation either opens the popup or, for a locked
        // wallpaper, runs the unlock sequence.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                return;
            case R.id.ivOperation:
                if (authorized) {
                    showOperationPopup();
                } else {
                    // A page whose image has not finished loading cannot be unlocked.
                    if (currentDrawable == null) {
                        Toast.makeText(this, "Failed to get wallpaper", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reads the stored list, appends one LocalImage for bigImageUrl, and writes
                    // the whole list back as JSON. An empty or missing preference starts a new
                    // list.
                    List<LocalImage> localImages = new ArrayList<>();
                    String localImageJson = WallpaperUtils.getStringPref(this, "localImage");
                    if (!TextUtils.isEmpty(localImageJson)) {
                        localImages.addAll(new Gson().fromJson(localImageJson, new TypeToken<List<LocalImage>>() {
                        }.getType()));
                    }
                    localImages.add(new LocalImage(bigImageUrl, true));
                    WallpaperUtils.saveString(this, "localImage", new Gson().toJson(localImages));
                    // The dialog cannot be cancelled, so it stays up until the timer's onFinish
                    // dismisses it after 3 s, or until onPause runs.
                    showLoadingDialog(getResources().getString(R.string.wallpaperLoading));
                    hideLoadingTimer.start();

                }
                break;
        }
    }

    /**
     * Builds a new non-cancellable dialog with a spinning icon and the given text on each call and
     * stores it in loadingDialog. The back key cannot close it; onFinish of the timer or onPause
     * must dismiss it.
     */
    public final void showLoadingDialog(String text) {
        Animation mRotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
        loadingDialog = new Dialog(this, R.style.Dialog_style);
        View loadingView = LayoutInflater.from(this).inflate(R.layout.detail_loading, null);
        ImageView ivLoading = loadingView.findViewById(R.id.iv_loading);
        TextView tvContent = loadingView.findViewById(R.id.tvContent);
        tvContent.setText(text);
        ivLoading.startAnimation(mRotateAnim);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(loadingView);
        loadingDialog.show();
    }

    /**
     * Each call inflates a new popup with four options and anchors it above ivOperation. Every
     * option shows a loading dialog, then opens ResultActivity with "flag" true or false.
     */
    public final void showOperationPopup() {
        inflater = LayoutInflater.from(this);
        operationPopup = new BubblePopup(this);
        operationPopup.setOutsideTouchable(false);
        operationPopup.setAnimationStyle(R.style.DialogFromBottom);
        View contentView = inflater.inflate(R.layout.detail_pop_window, null);
        contentView.setBackgroundColor(getResources().getColor(R.color.color_00000000));
        operationPopup.attachContent(contentView);
        operationPopup.showAtSideWithWidth(ivOperation, Gravity.TOP);
        // The option views are looked up after the popup is shown. All four must exist in the
        // layout, or setting their listeners throws.
        desktopLayout = contentView.findViewById(R.id.llDesktop);
        screenLayout = contentView.findViewById(R.id.llScreen);
        allLayout = contentView.findViewById(R.id.llAll);
        saveLayout = contentView.findViewById(R.id.llSave);
        desktopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Downloads the large image on a new thread and passes it to
                // WallpaperUtils.setWallpaper; the callback turns the result into the
                // ResultActivity flag.
                showLoadingDialog(getResources().getString(R.string.loading));
                (new Thread(new Runnable() {
                    private void handleResult(boolean success) {
                        if (success) {
                            resultIntent = new Intent(WallpaperDetailsActivity.this, ResultActivity.class);
                            resultIntent.putExtra("flag", true);
                            startActivity(resultIntent);
                        } else {
                            resultIntent = new Intent(WallpaperDetailsActivity.this, ResultActivity.class);
                            resultIntent.putExtra("flag", false);
                            startActivity(resultIntent);
                        }
                    }

                    @Override
                    public void run() {
                        Bitmap bitmap = WallpaperUtils.downloadBitmap(bigImageUrl);
                        WallpaperUtils.setWallpaper(WallpaperDetailsActivity.this, bitmap, this::handleResult);
                    }
                })).start();
                return;
            }
        });
        screenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the first option, but the bitmap goes to
                // WallpaperUtils.applyWallpaper.
                showLoadingDialog(getResources().getString(R.string.loading));
                (new Thread(new Runnable() {
                    private void handleResult(boolean success) {
                        if (success) {
                            resultIntent = new Intent(WallpaperDetailsActivity.this, ResultActivity.class);
                            resultIntent.putExtra("flag", true);
                            startActivity(resultIntent);
                        } else {
                            resultIntent = new Intent(WallpaperDetailsActivity.this, ResultActivity.class);
                            resultIntent.putExtra("flag", false);
                            startActivity(resultIntent);
                        }
                    }

                    @Override
                    public void run() {
                        Bitmap bitmap = WallpaperUtils.downloadBitmap(bigImageUrl);
                        WallpaperUtils.applyWallpaper(WallpaperDetailsActivity.this, bitmap, this::handleResult);
                    }
                })).start();
            }
        });
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chains both calls on one downloaded bitmap: setWallpaper runs first, and only
                // when it succeeds does applyWallpaper run. A failure at either step gives "flag"
                // false.
                showLoadingDialog(getResources().getString(R.string.loading));
                (new Thread(new Runnable() {
                    // Keeps the bitmap from run() so the second call uses the same image without
                    // downloading it again.
                    private void handleResultWithBitmap(Bitmap bitmap, boolean success) {
                        if (success) {
                            WallpaperUtils.applyWallpaper(WallpaperDetailsActivity.this, bitmap, this::handleResult);
                        } else {
                            resultIntent = new Intent(WallpaperDetailsActivity.this, ResultActivity.class);
                            resultIntent.putExtra("flag", false);
                            startActivity(resultIntent);
                        }
                    }

                    private void handleResult(boolean success) {
                        if (success) {
                            resultIntent = new Intent(WallpaperDetailsActivity.this, ResultActivity.class);
                            resultIntent.putExtra("flag", true);
                            startActivity(resultIntent);
                        } else {
                            resultIntent = new Intent(WallpaperDetailsActivity.this, ResultActivity.class);
                            resultIntent.putExtra("flag", false);
                            startActivity(resultIntent);
                        }
                    }

                    @Override
                    public void run() {
                        final Bitmap bitmap = WallpaperUtils.downloadBitmap(bigImageUrl);
                        WallpaperUtils.setWallpaper(WallpaperDetailsActivity.this, bitmap,
                                success -> handleResultWithBitmap(bitmap, success));
                    }
                })).start();

            }
        });
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With permission, saves bigImageUrl under a file name from the current time in
                // milliseconds, such as 1700000000000.jpg. Without it, requests permission;
                // onRequestPermissionsResult then repeats the save.
                showLoadingDialog(getResources().getString(R.string.loading));
                if (PermissionHelper.hasPermission(WallpaperDetailsActivity.this)) {
                    ImageSaver imageSaver = new ImageSaver();
                    imageSaver.save(bigImageUrl, WallpaperDetailsActivity.this, 1001, System.currentTimeMillis() + ".jpg");
                    imageSaver.setCallback(new SaveCallback() {
                        @Override
                        public void onResult(boolean saved) {
                            if (saved) {
                                resultIntent = new Intent(WallpaperDetailsActivity.this, ResultActivity.class);
                                resultIntent.putExtra("flag", true);
                                startActivity(resultIntent);
                            } else {
                                resultIntent = new Intent(WallpaperDetailsActivity.this, ResultActivity.class);
                                resultIntent.putExtra("flag", false);
                                startActivity(resultIntent);
                            }
                        }
                    });
                } else {
                    // The loading dialog shown above stays up while the permission prompt is open.
                    PermissionHelper.requestPermission(WallpaperDetailsActivity.this);
                }
            }
        });
    }

    /**
     * Binds views, gathers the category's URLs, builds one page per URL, and selects the starting
     * page so its image loads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_details);
        ButterKnife.bind(this);
        StatusBarHelper.setStatusBarLightMode(this, false);
        WallpaperUtils.setStatusBarColor(this, R.color.color_00000000);
        // Without a network, opens NetActivity and finishes this one; the rest of onCreate still
        // runs.
        if (!WallpaperUtils.isNetworkConnected(this)) {
            WallpaperUtils.startActivityAndFinish(this, NetActivity.class);
        }
        WallpaperUtils.registerNetReceiver(this, new NetStatusReceiver());
        url = getIntent().getStringExtra("url");
        category = getIntent().getStringExtra("category");
        index = getIntent().getIntExtra("index", 0);
        imageUrls = WallpaperUtils.getUrlsByCategory(category);
        // For example, ".../12.webp" becomes ".../12_big.webp"; every occurrence of ".webp" in the
        // URL is replaced.
        bigImageUrl = url.replace(".webp", "_big.webp");
        // A wallpaper unlocked in an earlier session opens already unlocked.
        if (WallpaperUtils.isUrlInLocalImages(this, bigImageUrl)) {
            ivOperation.setImageResource(R.mipmap.get_operation);
            authorized = true;
        }

        (new Thread(new Runnable() {
            @Override
            public void run() {
                // Preloading runs on its own thread so the pager can be built without waiting for
                // it.
                WallpaperUtils.preloadImages(WallpaperDetailsActivity.this, imageUrls);
            }
        })).start();

        // One FIT_XY ImageView per URL. Each starts empty and gets its drawable only when its page
        // is selected.
        List<ImageView> images = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            images.add(imageView);
        }
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(images, this);
        isBackground.setAdapter(mAdapter);
        // Keeps up to 40 pages on each side of the current page attached, so images already set
        // are not torn down by normal swiping.
        isBackground.setOffscreenPageLimit(40);
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {

                Log.e("ContentValues", "onPageScrolled: arg0========" + arg0);

                Log.e("ContentValues", "onPageScrolled: ========================");
                // Cleared first so the unlock button refuses this page until its own image is
                // ready.
                currentDrawable = null;
                bigImageUrl = imageUrls.get(arg0).replace(".webp", "_big.webp");


                // The cache is keyed by the small URL, but the image loaded is the large one.
                if (WallpaperUtils.cachedUrls.indexOf(imageUrls.get(arg0)) == -1) {
                    llLoading.setVisibility(View.VISIBLE);
                    // Loads the large image with full disk caching; the target stores it in the
                    // page's view and in the shared cache lists, whichever page is current.
                    Glide.with(WallpaperDetailsActivity.this)
                            .load(bigImageUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    images.get(arg0).setImageDrawable(resource);
                                    Log.e("ContentValues", "onResourceReady: images.get(arg0)===" + imageUrls.get(arg0));
                                    WallpaperUtils.cachedUrls.add(imageUrls.get(arg0));
                                    WallpaperUtils.cachedDrawables.add(new ImageItem(resource, imageUrls.get(arg0)));
                                    // A load that finishes after the user has moved to another
                                    // page leaves that page's drawable, loading view and lock.
                                    if (arg0 != isBackground.getCurrentItem()) {
                                        return;
                                    }
                                    currentDrawable = resource;
                                    llLoading.setVisibility(View.GONE);
                                    // Lock state is recomputed for the page that finished loading,
                                    // from the persistent list.
                                    if (WallpaperUtils.isUrlInLocalImages(WallpaperDetailsActivity.this, bigImageUrl)) {
                                        ivOperation.setImageResource(R.mipmap.get_operation);
                                        authorized = true;
                                    } else {
                                        ivOperation.setImageResource(R.mipmap.get_authority);
                                        authorized = false;
                                    }
                                }

                                @Override
                                public void onLoadCleared(Drawable drawable) {

                                }

                            });
                } else {
                    // A cached image needs no loading view; the drawable and lock state are
                    // applied at once.
                    llLoading.setVisibility(View.GONE);
                    currentDrawable = WallpaperUtils.getCachedDrawable(imageUrls.get(arg0));
                    images.get(arg0).setImageDrawable(WallpaperUtils.getCachedDrawable(imageUrls.get(arg0)));
                    if (WallpaperUtils.isUrlInLocalImages(WallpaperDetailsActivity.this, bigImageUrl)) {
                        ivOperation.setImageResource(R.mipmap.get_operation);
                        authorized = true;
                    } else {
                        ivOperation.setImageResource(R.mipmap.get_authority);
                        authorized = false;
                    }
                }

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        };
        isBackground.addOnPageChangeListener(listener);
        // ViewPager does not report a selection when the current item is set to the page it
        // already shows, so page 0 is selected by calling the listener directly. Any other index
        // goes through setCurrentItem, which does report it.
        if (index == 0) {
            listener.onPageSelected(index);
        } else {
            isBackground.setCurrentItem(index);
        }
        Log.e("ContentValues", "onCreate: index==========" + index);

    }


    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog and popup when the activity leaves the foreground, for example when
        // ResultActivity opens. The unlock timer keeps running and dismisses the dialog again when
        // it finishes.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (operationPopup != null && operationPopup.isShowing()) {
            operationPopup.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 5 is the one this activity handles; other codes are left to the superclass.
        if (requestCode == 5) {
            // Any result other than PERMISSION_GRANTED aborts the save. An empty array skips the
            // loop and goes straight to saving.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "授权失败！");
                    Toast.makeText(this, "Failure", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Repeats the popup's save path once every requested permission is granted.
            ImageSaver imageSaver = new ImageSaver();
            imageSaver.save(bigImageUrl, this, 1001, System.currentTimeMillis() + ".jpg");
            imageSaver.setCallback(new SaveCallback() {
                @Override
                public void onResult(boolean saved) {
                    if (saved) {
                        resultIntent = new Intent(WallpaperDetailsActivity.this, ResultActivity.class);
                        resultIntent.putExtra("flag", true);
                        startActivity(resultIntent);
                    } else {
                        resultIntent = new Intent(WallpaperDetailsActivity.this, ResultActivity.class);
                        resultIntent.putExtra("flag", false);
                        startActivity(resultIntent);
                    }
                }
            });
            return;
        }
    }
}
