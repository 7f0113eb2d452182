/*
 * Binds the wallet layout's views into UsersWalletActivity's fields through ButterKnife's Utils.
 * Clicks from seven views are sent to the activity's onViewClicked. Four of them (firstClick,
 * billClickView, setPasswordView and withdrawView) are looked up only to receive a listener and
 * are never stored on the activity. Every lookup is required, so a missing id or a mismatched type
 * throws in the constructor. unbind clears the activity's fields, detaches all seven listeners and
 * may run only once.
 */
package com.zenvano.sfdriver.module.deposit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvano.sfdriver.R;

public class UsersWalletActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind, and a null value makes any second call throw.
   */
  private UsersWalletActivity target;
  private View showBackView;
  private View tvRightView;
  private View tvFinishView;
  private View firstClickView;
  private View billClickView;
  /**
   * Both views are kept only so unbind can detach their listeners.
   */
  private View setPasswordView, withdrawView;

  @UiThread
  public UsersWalletActivity_ViewBinding(final UsersWalletActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, so a lookup failure identifies which
    // binding needed the id.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_money, tv_frozenAmount and the other display views get no listener and are only cast and
    // stored.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onViewClicked'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_frozenAmount = Utils.findRequiredViewAsType(source, R.id.tv_frozenAmount, "field 'tv_frozenAmount'", TextView.class);
    target.tv_wallet_hint = Utils.findRequiredViewAsType(source, R.id.tv_wallet_hint, "field 'tv_wallet_hint'", TextView.class);
    target.tv_unpay_money = Utils.findRequiredViewAsType(source, R.id.tv_unpay_money, "field 'tv_unpay_money'", TextView.class);
    target.rv_frozen_list = Utils.findRequiredViewAsType(source, R.id.rv_frozen_list, "field 'rv_frozen_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_frozen_list = Utils.findRequiredViewAsType(source, R.id.ll_frozen_list, "field 'll_frozen_list'", LinearLayout.class);
    // Only a listener is attached here, and no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.firstClick, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.billClickView, "method 'onViewClicked'");
    billClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setPasswordView, "method 'onViewClicked'");
    setPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // withdrawView is assigned directly without the shared view variable, but it behaves the same
    // as the three lookups before it.
    withdrawView = Utils.findRequiredView(source, R.id.withdrawView, "method 'onViewClicked'");
    withdrawView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersWalletActivity target = this.target;
    // Calling unbind twice throws here, before any listener field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound view fields are null, and any code still using them must
    // check for that.
    target.toolbar = null;
    target.tvTitle = null;
    target.ShowBack = null;
    target.tv_right = null;
    target.tv_money = null;
    target.tv_finish = null;
    target.tv_frozenAmount = null;
    target.tv_wallet_hint = null;
    target.tv_unpay_money = null;
    target.rv_frozen_list = null;
    target.refreshLayout = null;
    target.ll_frozen_list = null;

    // Each of the seven listeners is removed so the views no longer hold the activity through
    // target.
    showBackView.setOnClickListener(null);
    showBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    billClickView.setOnClickListener(null);
    billClickView = null;
    setPasswordView.setOnClickListener(null);
    setPasswordView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
