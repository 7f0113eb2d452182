/*
 * Connects the fragment's four bound view fields to views in the inflated layout, and releases
 * them again. The constructor looks up each view by id in source and casts it to the field's type.
 * ButterKnife's findRequiredViewAsType throws when a required view is absent, naming the field in
 * its message. unbind clears the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.zenvano.sfdriver.module.tab.follow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfdriver.R;

public class MainFollowOrderFragment_ViewBinding implements Unbinder {
  private MainFollowOrderFragment target;

  @UiThread
  public MainFollowOrderFragment_ViewBinding(MainFollowOrderFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mHomeRecyclerView, "field 'mHomeRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFollowOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mHomeRecyclerView = null;
    target.tvTitle = null;
    target.toolbar = null;
  }
}
