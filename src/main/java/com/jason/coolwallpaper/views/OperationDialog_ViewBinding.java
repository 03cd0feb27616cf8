/*
 * Connects OperationDialog's annotated fields and its click handler to views found in a source
 * view. The constructor looks up each required view by id, casts it, stores it on the target, and
 * routes clicks on the three buttons to target.onClick through debouncing listeners. It keeps the
 * button views so that unbind can detach the listeners and null every bound field. unbind can run
 * only once.
 */
package com.jason.coolwallpaper.views;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hgif.bviujm.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OperationDialog_ViewBinding implements Unbinder {
  public OperationDialog target;

  public View btYesView;
  public View btNoView;
  public View btContinueView;

  public OperationDialog_ViewBinding(final OperationDialog target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException, using the given description, when the id is
    // absent or has the wrong type.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btYes, "field 'btYes' and method 'onClick'");
    target.btYes = Utils.castView(view, R.id.btYes, "field 'btYes'", Button.class);
    btYesView = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so onClick runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btNo, "field 'btNo' and method 'onClick'");
    target.btNo = Utils.castView(view, R.id.btNo, "field 'btNo'", Button.class);
    btNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.llOperation, "field 'llOperation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btContinue, "field 'btContinue' and method 'onClick'");
    target.btContinue = Utils.castView(view, R.id.btContinue, "field 'btContinue'", Button.class);
    btContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAd = Utils.findRequiredViewAsType(source, R.id.llAd, "field 'llAd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OperationDialog target = this.target;
    // A second call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.btYes = null;
    target.btNo = null;
    target.llOperation = null;
    target.btContinue = null;
    target.llAd = null;

    // Removing the listeners stops the anonymous classes, which hold target, from keeping the
    // dialog reachable through its views.
    btYesView.setOnClickListener(null);
    btYesView = null;
    btNoView.setOnClickListener(null);
    btNoView = null;
    btContinueView.setOnClickListener(null);
    btContinueView = null;
  }
}
