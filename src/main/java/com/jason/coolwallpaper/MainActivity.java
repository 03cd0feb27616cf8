/*
 * Home screen with a side drawer, six category images, a horizontal row of recommended wallpapers
 * and an exit confirmation. onBindClick routes each click. A category image starts DetailsActivity
 * with a fixed English key, privacy and terms open WebActivity with a title and URL, and share
 * opens the system chooser behind a one-second click guard. onCreate must run first because it
 * builds the recommend list and the exit dialog that onKeyDown shows on back. The dialog reports
 * the user's choice to finishOnConfirm.
 */
package com.jason.coolwallpaper;

import helper.StatusBarHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hgif.bviujm.R;
import com.jason.coolwallpaper.utils.NetStatusReceiver;
import com.jason.coolwallpaper.utils.WallpaperUtils;
import com.jason.coolwallpaper.views.OperationDialog;

import java.util.ArrayList;
import java.util.List;

import adapters.RecommendAdapter;

public class MainActivity extends AppCompatActivity
{

    @BindView(R.id.dlSlide)
    public DrawerLayout dlSlide;
    @BindView(R.id.ivSide)
    public ImageView ivSide;
    @BindView(R.id.llShare)
    public LinearLayout llShare;
    @BindView(R.id.llPrivacy)
    public LinearLayout llPrivacy;
    @BindView(R.id.llTerms)
    public LinearLayout llTerms;
    @BindView(R.id.ivHistory)
    public ImageView ivHistory;
    @BindView(R.id.ivTravel)
    public ImageView ivTravel;
    @BindView(R.id.ivSpiritual)
    public ImageView ivSpiritual;
    @BindView(R.id.ivPeople)
    public ImageView ivPeople;
    @BindView(R.id.ivTexture)
    public ImageView ivTexture;
    @BindView(R.id.ivFilm)
    public ImageView ivFilm;
    @BindView(R.id.rv_recommend)
    public RecyclerView rv_recommend;

    public OperationDialog exitDialog;
    /**
     * Reused by each navigation click, so it holds the last intent built here.
     */
    public Intent intent;
    public List<String> recommendList = new ArrayList<>();

    @OnClick
    public void onBindClick(View view)
    {
        // Category keys sent here must match the ones DetailsActivity maps to labels, or that
        // screen shows an empty title.
        switch (view.getId())
        {
            case R.id.ivSide:
                dlSlide.openDrawer(Gravity.START);
                break;
            case R.id.ivHistory:
                intent = new Intent(MainActivity.this, DetailsActivity.class);
                intent.putExtra("title", "History");
                startActivity(intent);
                break;
            case R.id.ivSpiritual:
                intent = new Intent(MainActivity.this, DetailsActivity.class);
                intent.putExtra("title", "Spiritual");
                startActivity(intent);
                break;
            case R.id.ivTravel:
                intent = new Intent(MainActivity.this, DetailsActivity.class);
                intent.putExtra("title", "Travel");
                startActivity(intent);
                break;
            case R.id.ivPeople:
                intent = new Intent(MainActivity.this, DetailsActivity.class);
                intent.putExtra("title", "People");
                startActivity(intent);
                break;
            case R.id.ivTexture:
                intent = new Intent(MainActivity.this, DetailsActivity.class);
                intent.putExtra("title", "Texture");
                startActivity(intent);
                break;
            case R.id.ivFilm:
                intent = new Intent(MainActivity.this, DetailsActivity.class);
                intent.putExtra("title", "Film");
                startActivity(intent);
                break;
            case R.id.llPrivacy:
                intent = new Intent(MainActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.PrivacyPolicy));
                intent.putExtra("url", "https://h.company.example/policy/appPolicy.html?company=ExampleCo");
                startActivity(intent);
                break;
            case R.id.llTerms:
                intent = new Intent(MainActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.terms));
                intent.putExtra("url", "http://wz.company.example/full/protocol/serviceProtocolNavLess.html?name=ExampleCo&company=ExampleCo");
                startActivity(intent);
                break;
            case R.id.llShare:
                // Skips the share when the previous accepted share click was less than a second
                // ago.
                if (isFastDoubleClick())
                {
                    return;
                }
                // This local intent shadows the field, so the field keeps whatever an earlier
                // click stored.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
                intent.putExtra(Intent.EXTRA_TEXT, "I have successfully share my message through my app");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent, getTitle()));
        }

    }

    /**
     * Static, so the click window is shared by every instance of this activity; it starts at 0, so
     * the first click is never blocked.
     */
    public static long lastClickTime;

    /**
     * Returns true for a click under 1000 ms after the last accepted one and leaves the timestamp
     * as it is, so the window counts from the accepted click. Example: accepted at 5000, then 5400
     * gives a gap of 400 and is blocked, while 6100 gives 1100, is accepted and is recorded. A gap
     * of zero or less, as with two clicks in the same millisecond or a clock set back, counts as
     * not fast.
     */
    public static boolean isFastDoubleClick()
    {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000)
        {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        StatusBarHelper.setStatusBarLightMode(this, true);
        WallpaperUtils.setStatusBarColor(this, R.color.white);
        WallpaperUtils.registerNetReceiver(this, new NetStatusReceiver());

        // Loaded once, and this same list is handed to the adapter for the horizontal row.
        recommendList.addAll(WallpaperUtils.getUrlsByCategory("Recommend"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_recommend.setLayoutManager(layoutManager);
        RecommendAdapter adapter = new RecommendAdapter(recommendList);
        rv_recommend.setAdapter(adapter);

        // Built here so onKeyDown can show it; the callback forwards the dialog's choice.
        exitDialog = new OperationDialog(this, "main", confirm -> finishOnConfirm(confirm));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back shows the exit dialog unless it is already showing. false is returned for every
        // key, back included.
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            if (!exitDialog.isShowing())
            {
                exitDialog.show();
            }
        }
        return false;
    }

    /**
     * Called by the exit dialog; a false choice leaves the activity open.
     */
    private void finishOnConfirm(boolean confirm)
    {
        if (confirm)
        {
            finish();
        }
    }


}
