/*
 * Binds WebActivity's back icon, title and WebView fields to views found in the given root, and
 * routes back-icon clicks to onClick. The constructor fails if a required view is absent or of the
 * wrong type. It keeps the back view so that unbind can detach its listener, and unbind clears
 * every field.
 */
package com.jason.coolwallpaper;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hgif.bviujm.R;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity target;
    public View ivBackView;

    public WebActivity_ViewBinding(final WebActivity webActivity, View view) {
        this.target = webActivity;
        View backView = Utils.findRequiredView(view, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        webActivity.ivBack = Utils.castView(backView, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.ivBackView = backView;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so
        // a quick double tap calls onClick only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                webActivity.onClick();
            }
        });
        webActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        webActivity.webView = Utils.findRequiredViewAsType(view, R.id.wbWeb, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebActivity webActivity = this.target;
        if (webActivity != null) {
            this.target = null;
            webActivity.ivBack = null;
            webActivity.tvTitle = null;
            webActivity.webView = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            return;
        }
        // Reached on a second unbind, because the first call set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
