package com.jason.coolwallpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hgif.bviujm.R;

import bindutils.ClickListener;
import bindutils.ViewBindingUtils;

/**
 * Copies views from the inflated layout into DetailsActivity's public fields by id. All three
 * lookups use the required variants.
 */
public class DetailsActivity_ViewBinding implements Unbinder {
  public DetailsActivity target;

  public View ivBackView;

  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = ViewBindingUtils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Back-button clicks are forwarded to onBindClick, which dispatches on the view id.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
    target.tvTitle = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvContent = ViewBindingUtils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }
}
