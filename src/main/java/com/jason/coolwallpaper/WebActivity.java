/*
 * Shows a web page in a WebView, with the title and address taken from the launching intent's
 * "title" and "url" extras. On creation it binds its views through ButterKnife, styles the status
 * bar, and starts NetActivity when offline. It then registers a connectivity receiver, which
 * WallpaperUtils unregisters when this activity is destroyed. The back icon closes the activity.
 */
package com.jason.coolwallpaper;

import helper.StatusBarHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hgif.bviujm.R;
import com.jason.coolwallpaper.utils.NetStatusReceiver;
import com.jason.coolwallpaper.utils.WallpaperUtils;

public class WebActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.wbWeb)
    public WebView webView;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @Override
    @SuppressLint({"JavascriptInterface"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        StatusBarHelper.setStatusBarLightMode(this, true);
        WallpaperUtils.setStatusBarColor(this, R.color.white);
        // finish() does not return from onCreate, so every step below still runs for this instance
        // after NetActivity is started.
        if (!WallpaperUtils.isNetworkConnected(this)) {
            WallpaperUtils.startActivityAndFinish(this, NetActivity.class);
        }
        WallpaperUtils.registerNetReceiver(this, new NetStatusReceiver());
        this.tvTitle.setText(getIntent().getStringExtra("title"));
        this.webView.loadUrl(getIntent().getStringExtra("url"));
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Every load goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
    }

    @OnClick({R.id.ivBack})
    public void onClick() {
        finish();
    }

}
