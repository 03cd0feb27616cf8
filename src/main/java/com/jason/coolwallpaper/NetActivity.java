/*
 * Shows the network layout on a white status bar, then registers a new NetStatusReceiver through
 * WallpaperUtils each time onCreate runs.
 */
package com.jason.coolwallpaper;

import helper.StatusBarHelper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hgif.bviujm.R;
import com.jason.coolwallpaper.utils.NetStatusReceiver;
import com.jason.coolwallpaper.utils.WallpaperUtils;

public class NetActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net);
        // Light mode makes the status-bar icons dark, so they stay visible against the white color
        // set next.
        StatusBarHelper.setStatusBarLightMode(this, true);
        WallpaperUtils.setStatusBarColor(NetActivity.this, R.color.white);
        NetStatusReceiver netStatusReceiver = new NetStatusReceiver();
        WallpaperUtils.registerNetReceiver(NetActivity.this,netStatusReceiver);
    }

}
