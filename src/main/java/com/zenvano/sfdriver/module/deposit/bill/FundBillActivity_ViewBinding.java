/*
 * Connects the views in FundBillActivity's layout to its fields and click handler. The constructor
 * looks up each required view by id, wires the back and filter-bar views to onViewClicked through
 * debouncing listeners, and assigns the rest directly. unbind clears all eight fields and both
 * listeners and may run only once.
 */
package com.zenvano.sfdriver.module.deposit.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvano.sfdriver.R;

/**
 * The two clickable views are kept separately from the activity fields so their listeners can be
 * removed in unbind.
 */
public class FundBillActivity_ViewBinding implements Unbinder {
  private FundBillActivity target;

  private View viewShowBack;

  private View viewFilterStatus;

  /**
   * Any id missing from the layout, or bound with the wrong view type, makes these lookups throw
   * at bind time.
   */
  @UiThread
  public FundBillActivity_ViewBinding(final FundBillActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.showBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.showBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_strstatusid = Utils.findRequiredViewAsType(source, R.id.tv_strstatusid, "field 'tv_strstatusid'", TextView.class);
    // The filter bar is both a field and a click target, so it is looked up once, cast into the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_filter_status, "field 'll_filter_status' and method 'onViewClicked'");
    target.ll_filter_status = Utils.castView(view, R.id.ll_filter_status, "field 'll_filter_status'", LinearLayout.class);
    viewFilterStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lin_bg is declared as a plain View, so no cast is needed.
    target.lin_bg = Utils.findRequiredView(source, R.id.lin_bg, "field 'lin_bg'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundBillActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tv_status = null;
    target.tv_strstatusid = null;
    target.ll_filter_status = null;
    target.lin_bg = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.iv_name = null;

    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewFilterStatus.setOnClickListener(null);
    viewFilterStatus = null;
  }
}
