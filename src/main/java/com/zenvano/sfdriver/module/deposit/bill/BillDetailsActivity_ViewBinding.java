/*
 * Connects the views in BillDetailsActivity's layout to its fields and click handler. The
 * constructor looks up each required view by id, assigns it to the matching field, and attaches
 * listeners for the back container and the phone view that forward to onViewClicked. unbind
 * reverses this: it clears the fields, detaches both listeners and drops the activity reference,
 * so it may run only once.
 */
package com.zenvano.sfdriver.module.deposit.bill;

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

/**
 * Keeps the activity and the two clickable views between construction and unbind.
 */
public class BillDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private BillDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back container.
   */
  private View viewShowBack;

  /**
   * The phone view has no field on the activity, so this reference is the only way to detach its
   * listener later.
   */
  private View viewCallPhone;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout or has
   * the wrong type, so a layout change that drops one of these ids fails at bind time rather than
   * later with a null field.
   */
  @UiThread
  public BillDetailsActivity_ViewBinding(final BillDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The back container is looked up once and then used twice: it is cast into the ShowBack
    // field, and it gets the click listener.
    view = Utils.findRequiredView(source, R.id.showBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.showBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // DebouncingOnClickListener ignores rapid repeated taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_progress1 = Utils.findRequiredViewAsType(source, R.id.iv_progress1, "field 'iv_progress1'", ImageView.class);
    target.iv_progress2 = Utils.findRequiredViewAsType(source, R.id.iv_progress2, "field 'iv_progress2'", ImageView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", TextView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", TextView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", TextView.class);
    target.tv_progress1 = Utils.findRequiredViewAsType(source, R.id.tv_progress1, "field 'tv_progress1'", TextView.class);
    target.tv_progress2 = Utils.findRequiredViewAsType(source, R.id.tv_progress2, "field 'tv_progress2'", TextView.class);
    target.tv_progress3 = Utils.findRequiredViewAsType(source, R.id.tv_progress3, "field 'tv_progress3'", TextView.class);
    target.icon_type = Utils.findRequiredViewAsType(source, R.id.icon_type, "field 'icon_type'", ImageView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_goal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'tv_goal'", TextView.class);
    target.tv_time_create = Utils.findRequiredViewAsType(source, R.id.tv_time_create, "field 'tv_time_create'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // Only a listener is attached here; the phone view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    viewCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run on the UI thread after the views are no longer needed; clearing the fields lets the
   * views be released with the layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    BillDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ShowBack = null;
    target.iv_progress1 = null;
    target.iv_progress2 = null;
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.tv_time3 = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.tv_progress1 = null;
    target.tv_progress2 = null;
    target.tv_progress3 = null;
    target.icon_type = null;
    target.tv_source = null;
    target.tv_money = null;
    target.tv_info = null;
    target.tv_goal = null;
    target.tv_time_create = null;
    target.tv_num = null;

    // Listeners are removed so the views no longer reach the activity through the forwarding
    // lambdas.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
  }
}
