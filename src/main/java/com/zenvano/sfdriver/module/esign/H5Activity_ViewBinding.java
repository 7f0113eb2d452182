/*
 * Butter Knife binding for H5Activity. The constructor sets six view fields, among them the error
 * layout, restart text and empty-state text, and sends toolbar_back clicks through a debouncing
 * listener to onViewClicked. unbind nulls each field and detaches that listener, and a second
 * unbind throws.
 */
package com.zenvano.sfdriver.module.esign;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View clickView;

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    target.action_webkit = Utils.findRequiredViewAsType(source, R.id.action_webkit, "field 'action_webkit'", WebView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Like the other lookups, this throws at bind time if lin_error is absent from the layout or
    // is not a LinearLayout.
    target.lin_error = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'lin_error'", LinearLayout.class);
    target.tv_restart = Utils.findRequiredViewAsType(source, R.id.tv_restart, "field 'tv_restart'", TextView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // findRequiredView throws if toolbar_back is missing, so the click wiring cannot silently
    // fail.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action_webkit = null;
    target.ivLeft = null;
    target.toolbar = null;
    target.lin_error = null;
    target.tv_restart = null;
    target.tv_empty = null;

    // The click listener is removed so the back view no longer holds a reference to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
