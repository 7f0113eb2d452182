/*
 * Finds the fragment's RecyclerView and RefreshLayout by id inside the given root view and stores
 * them in its fields; unbind sets both back to null.
 */
package com.zenvano.sfdriver.module.deposit.bill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfdriver.R;

public class FundBillFragment_ViewBinding implements Unbinder {
  private FundBillFragment target;

  @UiThread
  public FundBillFragment_ViewBinding(FundBillFragment target, View source) {
    this.target = target;

    // Required lookups fail at bind time if the layout lacks the id or the view has another type.
    target.recyclerview_tab = Utils.findRequiredViewAsType(source, R.id.recyclerview_tab, "field 'recyclerview_tab'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundBillFragment target = this.target;
    // A second unbind fails here, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_tab = null;
    target.refreshLayout = null;
  }
}
