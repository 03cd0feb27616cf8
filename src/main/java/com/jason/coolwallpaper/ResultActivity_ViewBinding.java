/*
 * Fills ResultActivity's three view fields from source and routes taps on the back icon to
 * onBindClick through a debouncing listener. unbind reverses this once, nulling the fields and
 * removing that listener.
 */
package com.jason.coolwallpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hgif.bviujm.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResultActivity_ViewBinding implements Unbinder {
  public ResultActivity target;

  public View viewIvBack;

  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // Only ivBack is both cast and kept in viewIvBack, since it is the one view with a listener
    // that unbind must later remove.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // unbind may run once. The cleared target marks a finished unbind, and a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivStatus = null;
    target.tvStatus = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
