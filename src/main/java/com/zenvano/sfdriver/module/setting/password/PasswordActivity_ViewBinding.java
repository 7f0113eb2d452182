/*
 * Binds PasswordActivity's title text and back layout, and routes clicks on the back layout and
 * the two menu rows to its onViewClicked. The constructor looks up each required view, stores the
 * fields, attaches debouncing listeners, and keeps the three clicked views so that unbind can
 * detach them. unbind throws if it is called a second time.
 */
package com.zenvano.sfdriver.module.setting.password;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvano.sfdriver.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  /**
   * These three fields keep the clicked views so that unbind can remove their listeners. The two
   * menu rows have no field on the activity.
   */
  private View view2131231863;

  private View view2131231517;

  private View view2131231455;

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    // The title view is bound only and gets no listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.toolbar_left, "field 'rl_left'", RelativeLayout.class);
    view2131231863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row is looked up for its click alone. The stored View is its only reference.
    view = Utils.findRequiredView(source, R.id.ll_update_password, "method 'onViewClicked'");
    view2131231517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forget_password, "method 'onViewClicked'");
    view2131231455 = view;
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
    PasswordActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_left = null;

    // Removing the listeners stops the views from holding the activity through the captured
    // target.
    view2131231863.setOnClickListener(null);
    view2131231863 = null;
    view2131231517.setOnClickListener(null);
    view2131231517 = null;
    view2131231455.setOnClickListener(null);
    view2131231455 = null;
  }
}
