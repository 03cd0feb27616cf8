/*
 * Connects a MainActivity to the views of its inflated layout, and tears that link down again. The
 * constructor looks up each required view under source and stores it in the matching activity
 * field. The ten clickable views (seven ImageViews and three LinearLayouts) also get a debouncing
 * listener that forwards every click to target.onBindClick. The RecyclerView and DrawerLayout are
 * bound without listeners. unbind later nulls those fields, detaches the listeners, and may run
 * only once per instance.
 */
package com.jason.coolwallpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hgif.bviujm.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null and uses that null to reject a
   * second call.
   */
  public MainActivity target;

  /**
   * Each viewXxx field keeps the clickable view itself, so unbind can remove its listener after
   * the activity fields are already null.
   */
  public View viewIvSide;

  public View viewIvHistory;

  public View viewIvSpiritual;

  public View viewIvTravel;

  public View viewIvPeople;

  public View viewIvTexture;

  public View viewIvFilm;

  public View viewLlPrivacy;

  public View viewLlTerms;

  public View viewLlShare;

  /**
   * source must contain every listed id. findRequiredView and findRequiredViewAsType throw when an
   * id is absent, naming the field from the description string. castView throws when the view has
   * another type. So a layout that drops or retypes one of these views fails at bind time rather
   * than later.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field, kept in
    // its own viewXxx field, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ivSide, "field 'ivSide' and method 'onBindClick'");
    target.ivSide = Utils.castView(view, R.id.ivSide, "field 'ivSide'", ImageView.class);
    viewIvSide = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been let
    // through, so a double tap calls onBindClick once. The handler receives the tapped view and
    // must tell the ten sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // Fetched and cast in one step because no click handler is attached to the list.
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivHistory, "field 'ivHistory' and method 'onBindClick'");
    target.ivHistory = Utils.castView(view, R.id.ivHistory, "field 'ivHistory'", ImageView.class);
    viewIvHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSpiritual, "field 'ivSpiritual' and method 'onBindClick'");
    target.ivSpiritual = Utils.castView(view, R.id.ivSpiritual, "field 'ivSpiritual'", ImageView.class);
    viewIvSpiritual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTravel, "field 'ivTravel' and method 'onBindClick'");
    target.ivTravel = Utils.castView(view, R.id.ivTravel, "field 'ivTravel'", ImageView.class);
    viewIvTravel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPeople, "field 'ivPeople' and method 'onBindClick'");
    target.ivPeople = Utils.castView(view, R.id.ivPeople, "field 'ivPeople'", ImageView.class);
    viewIvPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTexture, "field 'ivTexture' and method 'onBindClick'");
    target.ivTexture = Utils.castView(view, R.id.ivTexture, "field 'ivTexture'", ImageView.class);
    viewIvTexture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilm, "field 'ivFilm' and method 'onBindClick'");
    target.ivFilm = Utils.castView(view, R.id.ivFilm, "field 'ivFilm'", ImageView.class);
    viewIvFilm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivacy, "field 'llPrivacy' and method 'onBindClick'");
    target.llPrivacy = Utils.castView(view, R.id.llPrivacy, "field 'llPrivacy'", LinearLayout.class);
    viewLlPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTerms, "field 'llTerms' and method 'onBindClick'");
    target.llTerms = Utils.castView(view, R.id.llTerms, "field 'llTerms'", LinearLayout.class);
    viewLlTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onBindClick'");
    target.llShare = Utils.castView(view, R.id.llShare, "field 'llShare'", LinearLayout.class);
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // The drawer container is fetched last and, like rv_recommend, gets no listener.
    target.dlSlide = Utils.findRequiredViewAsType(source, R.id.dlSlide, "field 'dlSlide'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the method null the activity fields
    // while this binding already reads as cleared.
    MainActivity target = this.target;
    // A repeated unbind fails fast here, instead of calling methods on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSide = null;
    target.rv_recommend = null;
    target.ivHistory = null;
    target.ivSpiritual = null;
    target.ivTravel = null;
    target.ivPeople = null;
    target.ivTexture = null;
    target.ivFilm = null;
    target.llPrivacy = null;
    target.llTerms = null;
    target.llShare = null;
    target.dlSlide = null;

    // Listeners are removed through the saved views because the activity fields were nulled above.
    // This releases the anonymous listeners, which hold target.
    viewIvSide.setOnClickListener(null);
    viewIvSide = null;
    viewIvHistory.setOnClickListener(null);
    viewIvHistory = null;
    viewIvSpiritual.setOnClickListener(null);
    viewIvSpiritual = null;
    viewIvTravel.setOnClickListener(null);
    viewIvTravel = null;
    viewIvPeople.setOnClickListener(null);
    viewIvPeople = null;
    viewIvTexture.setOnClickListener(null);
    viewIvTexture = null;
    viewIvFilm.setOnClickListener(null);
    viewIvFilm = null;
    viewLlPrivacy.setOnClickListener(null);
    viewLlPrivacy = null;
    viewLlTerms.setOnClickListener(null);
    viewLlTerms = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
  }
}
