/*
 * Binds ChangeUrlEnvActivity's views and its back-button click, and later releases them. The
 * constructor looks up each view by id under the given root, casts it to the field's type and
 * assigns it to the activity; clicks on the back view go to onViewClicked. unbind clears those
 * fields and that listener, and works only once per binding.
 */
package com.zenvano.sfdriver.util.config;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;

public class ChangeUrlEnvActivity_ViewBinding implements Unbinder {
  private ChangeUrlEnvActivity target;

  private View showBackView;

  @UiThread
  public ChangeUrlEnvActivity_ViewBinding(ChangeUrlEnvActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUrlEnvActivity_ViewBinding(final ChangeUrlEnvActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // The debouncing listener filters out rapid repeated clicks before handing one to
    // onViewClicked, so a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_env = Utils.findRequiredViewAsType(source, R.id.tv_env, "field 'tv_env'", TextView.class);
    target.tv_Env_Show = Utils.findRequiredViewAsType(source, R.id.tv_Env_Show, "field 'tv_Env_Show'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_first, "field 'mRadioGroup'", RadioGroup.class);
    target.rb_test = Utils.findRequiredViewAsType(source, R.id.rb_test, "field 'rb_test'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUrlEnvActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.tv_env = null;
    target.tv_Env_Show = null;
    target.mRadioGroup = null;
    target.rb_test = null;

    // The listener is removed so the view no longer refers back to the activity after unbinding.
    showBackView.setOnClickListener(null);
    showBackView = null;
  }
}
