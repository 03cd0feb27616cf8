package com.jason.coolwallpaper.views;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hgif.bviujm.R;

import e1.b_2;
import e1.c_2;

/**
 * Fills OperationDialog's fields from the inflated source view and wires the buttons' clicks.
 */
public class OperationDialog_ViewBinding implements Unbinder {
  public OperationDialog target;

  public View btYesView;
  public View btNoView;
  public View btContinueView;

  public OperationDialog_ViewBinding(final OperationDialog target, View source) {
    this.target = target;

    target.tvMessage = c_2.c(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    View view;
    // Each button is kept in its own field as well as assigned to the dialog.
    view = c_2.b(source, R.id.btYes, "field 'btYes' and method 'onClick'");
    target.btYes = c_2.a(view, R.id.btYes, "field 'btYes'", Button.class);
    btYesView = view;
    // All three buttons route to the single onClick, which tells them apart by view id.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    view = c_2.b(source, R.id.btNo, "field 'btNo' and method 'onClick'");
    target.btNo = c_2.a(view, R.id.btNo, "field 'btNo'", Button.class);
    btNoView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    target.llOperation = c_2.c(source, R.id.llOperation, "field 'llOperation'", LinearLayout.class);
    view = c_2.b(source, R.id.btContinue, "field 'btContinue' and method 'onClick'");
    target.btContinue = c_2.a(view, R.id.btContinue, "field 'btContinue'", Button.class);
    btContinueView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    target.llAd = c_2.c(source, R.id.llAd, "field 'llAd'", LinearLayout.class);
  }
}
