/*
 * Binds the card list fragment's RecyclerView and RefreshLayout fields from the inflated view and
 * nulls them again on unbind.
 */
package com.zenvano.sfdriver.module.bankcard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfdriver.R;

public class BankCardListFragment_ViewBinding implements Unbinder {
  private BankCardListFragment target;

  @UiThread
  public BankCardListFragment_ViewBinding(BankCardListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type.
    target.recyclerview_tab = Utils.findRequiredViewAsType(source, R.id.recyclerview_tab, "field 'recyclerview_tab'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListFragment target = this.target;
    // Unbinding twice throws. There are no click listeners to remove because item clicks go
    // through the adapter.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_tab = null;
    target.refreshLayout = null;
  }
}
