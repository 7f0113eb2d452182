/*
 * Connects a DrawbackActivity to its layout. The constructor looks up each required view in
 * source, stores it in the matching activity field and routes clicks on the back bar to
 * onViewClicked. unbind releases those references and the listener again. Binding must happen
 * before the activity touches its view fields, and unbind may run only once per binding.
 */
package com.zenvano.sfdriver.module.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;

public class DrawbackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private DrawbackActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the activity's ShowBack
   * field has been cleared.
   */
  private View showBackView;

  @UiThread
  public DrawbackActivity_ViewBinding(final DrawbackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Fetched as a plain View first because the same view serves as both the field and the click
    // source; castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // The debouncing listener drops clicks that come right after an accepted one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_backline = Utils.findRequiredViewAsType(source, R.id.iv_backline, "field 'iv_backline'", ImageView.class);
    target.iv_backimg = Utils.findRequiredViewAsType(source, R.id.iv_backimg, "field 'iv_backimg'", ImageView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.tv_isshow = Utils.findRequiredViewAsType(source, R.id.tv_isshow, "field 'tv_isshow'", TextView.class);
    target.tv_drwatitle = Utils.findRequiredViewAsType(source, R.id.tv_drwatitle, "field 'tv_drwatitle'", TextView.class);
    target.tv_drawmoney = Utils.findRequiredViewAsType(source, R.id.tv_drawmoney, "field 'tv_drawmoney'", TextView.class);
    target.tv_drawhint = Utils.findRequiredViewAsType(source, R.id.tv_drawhint, "field 'tv_drawhint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawbackActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ShowBack = null;
    target.iv_backline = null;
    target.iv_backimg = null;
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.tv_time3 = null;
    target.tv_isshow = null;
    target.tv_drwatitle = null;
    target.tv_drawmoney = null;
    target.tv_drawhint = null;

    // Removing the listener stops the view from holding the anonymous listener, and through it the
    // activity, after unbinding.
    showBackView.setOnClickListener(null);
    showBackView = null;
  }
}
