/*
 * Binds the bank card list screen's views into the activity's fields and sends clicks on the back
 * and add-bank views to onViewClicked. unbind clears those fields and listeners and may run only
 * once per binding.
 */
package com.zenvano.sfdriver.module.bankcard;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvano.sfdriver.R;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners. Add-bank has no field on
   * the activity, so this is the only reference to it.
   */
  private View viewShowBack;

  private View viewAddBank;

  @UiThread
  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession before it
    // forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_add_bank, "method 'onViewClicked'");
    viewAddBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListActivity target = this.target;
    // A second unbind throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewAddBank.setOnClickListener(null);
    viewAddBank = null;
  }
}
