/*
 * Binds WebActivity's title text, close button, progress bar and WebView, and sends clicks from
 * both the close button and the back layout to onViewClicked, which must distinguish them by id.
 * Unbind nulls the four fields and removes both listeners, and a second call throws.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.dalveno.nethosp.doctor.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View backLayoutView;

  private View closeBtnView;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTopTitle'", TextView.class);
    // The close button is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onViewClicked'");
    target.mCloseBtn = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", TextView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    // This is the com.tencent.smtt.sdk WebView, not android.webkit.WebView, so the activity's
    // field and the layout's view must both be that type for the cast to succeed.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The back layout has no field on the activity; only its click is bound, so this holder is the
    // only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mCloseBtn = null;
    target.myProgressBar = null;
    target.webView = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
