/*
 * Connects a PayPasswordActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the activity's fields. It also attaches debounced click
 * listeners to the toolbar back area and the time text, and both listeners forward to the
 * activity's single onViewClicked. unbind reverses this, clearing the fields and detaching the
 * listeners, and it can run only once after construction.
 */
package com.zenvano.sfdriver.module.setting.password;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfdriver.R;

public class PayPasswordActivity_ViewBinding implements Unbinder {
  private PayPasswordActivity target;

  /**
   * The raw clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View viewRlLeft;

  private View viewTvTime;

  @UiThread
  public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view with id toolbar_left is stored in the field rl_left. If the view is missing, the
    // lookup throws, and the quoted description names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.toolbar_left, "field 'rl_left'", RelativeLayout.class);
    viewRlLeft = view;
    // Both click listeners call the same onViewClicked, so the activity must tell the two views
    // apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    target.ll_password_info = Utils.findRequiredViewAsType(source, R.id.ll_password_info, "field 'll_password_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tv_phoneNum'", TextView.class);
    target.tv_hint_info = Utils.findRequiredViewAsType(source, R.id.tv_hint_info, "field 'tv_hint_info'", TextView.class);
    target.tv_hint_info2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_info2, "field 'tv_hint_info2'", TextView.class);
    target.tv_check_info = Utils.findRequiredViewAsType(source, R.id.tv_check_info, "field 'tv_check_info'", TextView.class);
    target.vcv_codemsg = Utils.findRequiredViewAsType(source, R.id.vcv_codemsg, "field 'vcv_codemsg'", VerificationCodeView.class);
    target.vcv_passwords = Utils.findRequiredViewAsType(source, R.id.vcv_passwords, "field 'vcv_passwords'", VerificationCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordActivity target = this.target;
    // Clearing target marks the binding as used up, so a second unbind hits this check and throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_left = null;
    target.ll_setting = null;
    target.ll_password_info = null;
    target.tv_time = null;
    target.tv_phoneNum = null;
    target.tv_hint_info = null;
    target.tv_hint_info2 = null;
    target.tv_check_info = null;
    target.vcv_codemsg = null;
    target.vcv_passwords = null;

    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
  }
}
