/*
 * Runs the launch screen: it plays a Lottie animation and starts a three-second countdown whose
 * end calls enterApp. enterApp moves straight to MainActivity when the "isFirst" preference holds
 * "1". Otherwise it stops the animation and reveals the bottom panel. From that panel, btUse
 * stores "1" and opens MainActivity, btNo closes the splash, and the privacy and terms links open
 * WebActivity with "title" and "url" extras. The back key is ignored throughout.
 */
package com.jason.coolwallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.hgif.bviujm.R;
import com.jason.coolwallpaper.utils.WallpaperUtils;

import helper.StatusBarHelper;
import androidx.core.content.ContextCompat;

/**
 * 启动界面
 */
public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.tvInitializing)
    public TextView tvInitializing;

    @BindView(R.id.ivIcon)
    public ImageView ivIcon;

    @BindView(R.id.laView)
    public LottieAnimationView laView;

    @BindView(R.id.btUse)
    public Button btUse;

    @BindView(R.id.btNo)
    public TextView btNo;

    @BindView(R.id.tvPrivacy)
    public TextView tvPrivacy;

    @BindView(R.id.tvTerms)
    public TextView tvTerms;

    @BindView(R.id.llBottom)
    public LinearLayout llBottom;

    /**
     * Counts down 3000 ms with a tick every 1000 ms. Ticks only log the remaining milliseconds,
     * and onFinish hands control to enterApp. The countdown does nothing until start() is called
     * in onCreate.
     */
    public CountDownTimer timer = new CountDownTimer(3000, 1000) {

        @Override
        public void onTick(long l) {
            Log.e("TAG", "onTick: l=====" + l);
        }

        @Override
        public void onFinish() {
            enterApp();
        }
    };

    public long startTime = 0;
    /**
     * Reused by the privacy and terms branches of onClick; each of those clicks replaces it with a
     * fresh Intent.
     */
    public Intent intent;

    @Override
    public void onBackPressed() {
        // 禁止back键
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setTheme(R.style.AppTheme_Launcher);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        StatusBarHelper.setStatusBarLightMode(this, true);
        ButterKnife.bind(this);

        // The path is resolved inside the app's assets. The animation plays while the countdown
        // runs.
        laView.setAnimation("splash/data.json");
        laView.playAnimation();

        timer.start();

    }

    /**
     * Cancels the timer, so a closed or recreated splash never runs enterApp.
     */
    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.btNo, R.id.btUse, R.id.tvPrivacy, R.id.tvTerms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btUse:
                // This is the value enterApp looks for, so after one acceptance, later launches go
                // straight to MainActivity when the countdown ends.
                WallpaperUtils.saveString(this, "isFirst", "1");
                WallpaperUtils.startActivityAndFinish(this, MainActivity.class);
                break;

            case R.id.btNo:
                finish();
                break;

            case R.id.tvPrivacy:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", getString(R.string.PrivacyPolicy));
                intent.putExtra("url", "https://h.company.example/policy/appPolicy.html?company="
                        + Uri.encode("Example Company"));
                startActivity(intent);
                break;

            case R.id.tvTerms:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", getString(R.string.terms));
                intent.putExtra("url", "http://wz.company.example/full/protocol/serviceProtocolNavLess.html?name="
                        + Uri.encode("Example Company") + "&company=" + Uri.encode("Example Company"));
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * 进入APP
     */
    public final void enterApp() {
        // Writing the check as "1".equals(record) keeps a null record on the panel branch, without
        // a NullPointerException.
        String record = WallpaperUtils.getStringPref(this, "isFirst");
        if("1".equals(record)){
            WallpaperUtils.startActivityAndFinish(this,MainActivity.class);
        }else{
            // Stopping and hiding the animation before showing llBottom leaves the panel's buttons
            // as the only way forward, since back presses are ignored.
            laView.cancelAnimation();
            laView.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }

    }

}
