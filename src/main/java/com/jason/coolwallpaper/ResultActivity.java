/*
 * Shows the outcome chosen by the boolean "flag" extra: a success image and string when it is
 * true, and a failure image and string otherwise. Tapping the back icon closes the screen.
 */
package com.jason.coolwallpaper;

import helper.StatusBarHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hgif.bviujm.R;
import com.jason.coolwallpaper.utils.WallpaperUtils;

/**
 * @descr: 结果界面
 */
public class ResultActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivStatus)
    public ImageView ivStatus;
    @BindView(R.id.tvStatus)
    public TextView tvStatus;

    public boolean succeeded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        StatusBarHelper.setStatusBarLightMode(this, true);
        WallpaperUtils.setStatusBarColor(ResultActivity.this, R.color.white);
        // Binding must follow setContentView, since it looks up the fields in the inflated
        // content.
        ButterKnife.bind(this);

        // succeeded is still false here, so a missing "flag" extra shows the failure state.
        succeeded = this.getIntent().getBooleanExtra("flag", succeeded);
        if(succeeded){
            ivStatus.setImageResource(R.mipmap.result_succeeded);
            tvStatus.setText(this.getResources().getString(R.string.succeeded));
        }else{
            ivStatus.setImageResource(R.mipmap.result_failure);
            tvStatus.setText(this.getResources().getString(R.string.failure));
        }
    }

    @OnClick({R.id.ivBack})
    public void onBindClick(View view) {
        // ivBack is the only id registered for this handler, so any other id falls through the
        // switch with no effect.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
