/*
 * Shows one wallpaper category as a three-column grid, chosen by the "title" extra that the caller
 * puts on the intent. onCreate binds the views, styles the status bar, opens the network screen
 * when offline and registers a network receiver, then maps the category key to a display label.
 * The same key loads the category's URLs into the wallpapers list. A background thread preloads
 * that list while the grid adapter shows it, and onResume asks the adapter to redraw.
 */
package com.jason.coolwallpaper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hgif.bviujm.R;
import com.jason.coolwallpaper.utils.NetStatusReceiver;
import com.jason.coolwallpaper.utils.WallpaperUtils;

import java.util.ArrayList;
import java.util.List;

import helper.StatusBarHelper;
import adapters.WallpaperGridAdapter;

/**
 * 详情页
 */
public class DetailsActivity extends AppCompatActivity
{

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvContent)
    public RecyclerView rvContent;

    /**
     * Filled once in onCreate, then read both by the preload thread and by the grid adapter.
     */
    public List<String> wallpapers = new ArrayList<>();
    public WallpaperGridAdapter adapter;

    /**
     * Only the back arrow is handled; it closes this screen and returns to the caller.
     */
    @OnClick
    public void onBindClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ivBack:
                finish();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);

        StatusBarHelper.setStatusBarLightMode(this, true);
        WallpaperUtils.setStatusBarColor(this, R.color.white);
        // Opening the network screen does not stop setup, so the grid below is still built while
        // offline.
        if (!WallpaperUtils.isNetworkConnected(this))
        {
            WallpaperUtils.openActivity(this, NetActivity.class);
        }
        WallpaperUtils.registerNetReceiver(this, new NetStatusReceiver());

        String title = getIntent().getStringExtra("title");

        // Keys match those sent by the main screen. equals is called on the literal, so a missing
        // extra (null) or an unknown key falls through to an empty label.
        if ("History".equals(title))
        {
            tvTitle.setText("历史");
        } else if ("Spiritual".equals(title))
        {
            tvTitle.setText("舒心");
        } else if ("Travel".equals(title))
        {
            tvTitle.setText("旅行");
        } else if ("People".equals(title))
        {
            tvTitle.setText("人");
        } else if ("Texture".equals(title))
        {
            tvTitle.setText("纹理");
        } else if ("Film".equals(title))
        {
            tvTitle.setText("电影");
        } else
        {
            tvTitle.setText("");
        }

        // Filled before the adapter is created, so the grid has the category's URLs on its first
        // layout.
        wallpapers.addAll(WallpaperUtils.getUrlsByCategory(title));

        // Process the category's wallpapers off the main thread
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                WallpaperUtils.preloadImages(DetailsActivity.this, wallpapers);
            }
        }).start();

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvContent.setLayoutManager(manager);
        rvContent.setItemAnimator(null);
        // The adapter gets the raw category key, not the display label set above.
        adapter = new WallpaperGridAdapter(wallpapers, title);
        rvContent.setAdapter(adapter);

    }

    @Override
    public void onResume()
    {
        super.onResume();

        // onResume always follows onCreate, so the adapter is set here; each return to the
        // foreground rebinds the whole grid.
        adapter.notifyDataSetChanged();

    }

}
