/*
 * Connects a FrozenBillActivity to its layout. The constructor looks up the title, amount, back
 * button, refresh layout and list by id and fails fast if one is missing, and it sends back-button
 * clicks to onViewClicked. unbind clears those fields and the listener, and it throws if called
 * twice.
 */
package com.zenvano.sfdriver.module.deposit.withdraw;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvano.sfdriver.R;

public class FrozenBillActivity_ViewBinding implements Unbinder {
  private FrozenBillActivity target;

  /**
   * Only the back button gets a listener, so it is the only view kept here for unbind to detach.
   */
  private View viewShowBack;

  @UiThread
  public FrozenBillActivity_ViewBinding(final FrozenBillActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_frozenAmount = Utils.findRequiredViewAsType(source, R.id.tv_frozenAmount, "field 'tv_frozenAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_back, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.show_back, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // Debouncing ignores repeat clicks until the main thread turns clicks back on, so a double tap
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrozenBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.tvTitle = null;
    target.tv_frozenAmount = null;
    target.ShowBack = null;
    target.refreshLayout = null;
    target.recycler_view = null;

    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
  }
}
