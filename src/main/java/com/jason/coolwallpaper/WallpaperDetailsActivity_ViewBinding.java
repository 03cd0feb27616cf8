/*
 * Connects WallpaperDetailsActivity's @BindView fields and its onBindClick handler to the inflated
 * layout. The constructor looks up each required view by id, casts it and stores it in the
 * activity. ivBack and ivOperation also get debounced click listeners that forward to onBindClick.
 * unbind reverses this, and a second call throws.
 */
package com.jason.coolwallpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.hgif.bviujm.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WallpaperDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null to mark the binding as cleared.
     */
    public WallpaperDetailsActivity target;

    /**
     * ivBack and ivOperation are kept here so their listeners can be removed after the activity's
     * fields are nulled.
     */
    public View ivBack;

    public View ivOperation;

    public WallpaperDetailsActivity_ViewBinding(final WallpaperDetailsActivity target, View paramView) {
        this.target = target;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        View view = Utils.findRequiredView(paramView, R.id.ivBack, "field 'ivBack' and method 'onBindClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBack = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onBindClick(param1View);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(paramView, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view1 = Utils.findRequiredView(paramView, R.id.ivOperation, "field 'ivOperation' and method 'onBindClick'");
        target.ivOperation = Utils.castView(view1, R.id.ivOperation, "field 'ivOperation'", ImageView.class);
        ivOperation = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onBindClick(param1View);
            }
        });
        target.isBackground = Utils.findRequiredViewAsType(paramView, R.id.isBackground, "field 'isBackground'", ViewPager.class);
        target.llLoading = Utils.findRequiredViewAsType(paramView, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
        target.rlBg = Utils.findRequiredViewAsType(paramView, R.id.rlBg, "field 'rlBg'", RelativeLayout.class);
        target.llBack = Utils.findRequiredViewAsType(paramView, R.id.llBack, "field 'llBack'", LinearLayout.class);
    }

    /**
     * Nulls every bound field and removes both click listeners. A second call finds target null
     * and throws IllegalStateException.
     */
    public void unbind() {
        WallpaperDetailsActivity wallpaperDetailsActivity = this.target;
        if (wallpaperDetailsActivity != null) {
            this.target = null;
            wallpaperDetailsActivity.ivBack = null;
            wallpaperDetailsActivity.tvTitle = null;
            wallpaperDetailsActivity.ivOperation = null;
            wallpaperDetailsActivity.isBackground = null;
            wallpaperDetailsActivity.llLoading = null;
            wallpaperDetailsActivity.rlBg = null;
            wallpaperDetailsActivity.llBack = null;
            ivBack.setOnClickListener(null);
            ivBack = null;
            ivOperation.setOnClickListener(null);
            ivOperation = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
