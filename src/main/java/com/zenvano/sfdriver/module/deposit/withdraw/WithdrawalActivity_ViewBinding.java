/*
 * Binds the withdrawal screen's views to the fields of a WithdrawalActivity, routes clicks on six
 * views to its single onViewClicked handler, and undoes all of this in unbind. The constructor
 * finds each view in the given source by id, casts it and stores it on the target. Each clickable
 * view is also kept in a field of this class, so unbind can still reach it to remove its listener
 * after the activity's fields are cleared. unbind can succeed only once per binding.
 */
package com.zenvano.sfdriver.module.deposit.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zenvano.sfdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View viewShowBack;

  private View viewShowPaystate;

  private View viewShowtip;

  private View viewAllopen;

  private View viewShowdelmoney;

  /**
   * Holds the finish button, which has no field on the activity; this reference is the only way
   * unbind can reach that view to detach its listener.
   */
  private View viewAction;

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so removing or retyping any of these views in the layout fails here, at bind time, rather
    // than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // clicking, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same handler with the clicked view as its argument, so the
        // activity must branch on which view it received.
        target.onViewClicked(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_paystate, "field 'tv_show_paystate' and method 'onViewClicked'");
    target.tv_show_paystate = Utils.castView(view, R.id.tv_show_paystate, "field 'tv_show_paystate'", TextView.class);
    viewShowPaystate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_showtip, "field 'tv_showtip' and method 'onViewClicked'");
    target.tv_showtip = Utils.castView(view, R.id.tv_showtip, "field 'tv_showtip'", TextView.class);
    viewShowtip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allopen, "field 'tv_allopen' and method 'onViewClicked'");
    target.tv_allopen = Utils.castView(view, R.id.tv_allopen, "field 'tv_allopen'", TextView.class);
    viewAllopen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tips_time = Utils.findRequiredViewAsType(source, R.id.tv_tips_time, "field 'tv_tips_time'", TextView.class);
    target.ed_money = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'ed_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showdelmoney, "field 'iv_showdelmoney' and method 'onViewClicked'");
    target.iv_showdelmoney = Utils.castView(view, R.id.iv_showdelmoney, "field 'iv_showdelmoney'", ImageView.class);
    viewShowdelmoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tips_money = Utils.findRequiredViewAsType(source, R.id.tv_tips_money, "field 'tv_tips_money'", TextView.class);
    // Only a click handler is bound for this id, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    viewAction = view;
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
    WithdrawalActivity target = this.target;
    // Nulling target before anything else makes a second unbind call throw here instead of running
    // the listener removal again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ShowBack = null;
    target.tv_tip = null;
    target.tv_show_paystate = null;
    target.tv_showtip = null;
    target.tv_allopen = null;
    target.tv_tips_time = null;
    target.ed_money = null;
    target.iv_showdelmoney = null;
    target.tv_tips_money = null;

    // Listeners are removed through the retained views, not through the activity's fields, which
    // are null by this point.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewShowPaystate.setOnClickListener(null);
    viewShowPaystate = null;
    viewShowtip.setOnClickListener(null);
    viewShowtip = null;
    viewAllopen.setOnClickListener(null);
    viewAllopen = null;
    viewShowdelmoney.setOnClickListener(null);
    viewShowdelmoney = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}
