/*
 * Binds OrderTabFragment's refresh layout and the recycler view with id tab_recycler_view,
 * checking the type of each, and clears both fields in unbind; a second unbind throws because the
 * target is already null.
 */
package com.zenvano.sfdriver.module.tab.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfdriver.R;

public class OrderTabFragment_ViewBinding implements Unbinder {
  private OrderTabFragment target;

  @UiThread
  public OrderTabFragment_ViewBinding(OrderTabFragment target, View source) {
    this.target = target;

    // The check is against the RefreshLayout interface, so any layout view that implements it
    // passes.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerview_tab = Utils.findRequiredViewAsType(source, R.id.tab_recycler_view, "field 'recyclerview_tab'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview_tab = null;
  }
}
