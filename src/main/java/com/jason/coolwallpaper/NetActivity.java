package com.jason.coolwallpaper;

import helper.StatusBarHelper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hgif.bviujm.R;
import com.jason.coolwallpaper.utils.NetStatusReceiver;
import com.jason.coolwallpaper.utils.WallpaperUtils;

public class NetActivity extends AppCompatActivity {
    public NetStatusReceiver netStatusReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net);
        // Light status-bar mode goes with a white bar, the same setup used in ResultActivity.
        StatusBarHelper.setStatusBarLightMode(this, true);
        WallpaperUtils.setTransparentStatusBar(NetActivity.this, R.color.white);
        // The receiver is kept so that onDestroy can unregister it.
        netStatusReceiver = new NetStatusReceiver();
        WallpaperUtils.registerNetReceiver(NetActivity.this,netStatusReceiver);
    }

    /**
     * Unregisters the receiver that onCreate registered, so a closed screen is not kept alive.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(netStatusReceiver);
    }

}
