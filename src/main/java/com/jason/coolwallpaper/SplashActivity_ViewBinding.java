/*
 * Wires SplashActivity to its layout. Eight required views are looked up in source and stored in
 * the activity's fields. Four of them (btUse, btNo, tvPrivacy and tvTerms) also get debouncing
 * listeners that forward every tap to target.onClick. unbind undoes both steps exactly once,
 * nulling the activity fields and detaching the four listeners through the view references kept
 * here.
 */
package com.jason.coolwallpaper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.hgif.bviujm.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a second call.
   */
  public SplashActivity target;

  public View viewBtUse;

  public View viewBtNo;

  public View viewTvPrivacy;

  public View viewTvTerms;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // tvInitializing and ivIcon are plain fields with no listener, so findRequiredViewAsType
    // fetches and casts each in one step. It throws if the id is missing or the view has another
    // type.
    target.tvInitializing = Utils.findRequiredViewAsType(source, R.id.tvInitializing, "field 'tvInitializing'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btUse, "field 'btUse' and method 'onClick'");
    target.btUse = Utils.castView(view, R.id.btUse, "field 'btUse'", Button.class);
    viewBtUse = view;
    // All four listeners call the same onClick, which tells the sources apart by view id. A tap
    // that arrives before the debounce is re-enabled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btNo, "field 'btNo' and method 'onClick'");
    target.btNo = Utils.castView(view, R.id.btNo, "field 'btNo'", TextView.class);
    viewBtNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTerms, "field 'tvTerms' and method 'onClick'");
    target.tvTerms = Utils.castView(view, R.id.tvTerms, "field 'tvTerms'", TextView.class);
    viewTvTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // laView is bound after the listeners. Binding still finishes before onCreate sets its
    // animation, because ButterKnife.bind runs earlier in onCreate.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.laView = Utils.findRequiredViewAsType(source, R.id.laView, "field 'laView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInitializing = null;
    target.ivIcon = null;
    target.btUse = null;
    target.btNo = null;
    target.tvPrivacy = null;
    target.tvTerms = null;
    target.llBottom = null;
    target.laView = null;

    // The saved viewXxx references are used because the matching activity fields were already
    // nulled above. Clearing the listeners drops their hold on target.
    viewBtUse.setOnClickListener(null);
    viewBtUse = null;
    viewBtNo.setOnClickListener(null);
    viewBtNo = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewTvTerms.setOnClickListener(null);
    viewTvTerms = null;
  }
}
