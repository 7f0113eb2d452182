/*
 * Connects TransferDetailActivity's annotated fields to the views in the inflated layout by id. It
 * also sends clicks on the back area and the finish button to the activity's onViewClicked through
 * Butter Knife's DebouncingOnClickListener, so a fast double tap is not handled twice. The two
 * clicked views are kept in fields so that unbind can detach their listeners. unbind sets every
 * bound field on the activity back to null and can run only once: after the first call, target is
 * null and a second call throws IllegalStateException.
 */
package com.zenvano.sfdriver.module.deposit.transfer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;

public class TransferDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null value is what marks the bindings as already cleared.
   */
  private TransferDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back area.
   */
  private View showBackView;

  /**
   * Kept only so unbind can remove the click listener from the finish button.
   */
  private View finishButtonView;

  @UiThread
  public TransferDetailActivity_ViewBinding(final TransferDetailActivity target, View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_carnumber = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'tv_carnumber'", TextView.class);
    target.ed_remark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'ed_remark'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_trabsferid = Utils.findRequiredViewAsType(source, R.id.tv_trabsferid, "field 'tv_trabsferid'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.lin_remark = Utils.findRequiredViewAsType(source, R.id.lin_remark, "field 'lin_remark'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    View view;
    // The back area is looked up once and used both as the ShowBack field and as the click source,
    // which is why its description names the field and the method.
    view = Utils.findRequiredView(source, R.id.show_back, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.show_back, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Same pattern for the finish button: it is cast to Button for the field and given the
    // debouncing listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onViewClicked'");
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", Button.class);
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_tx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'iv_tx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable after this.target is cleared, so the activity's
    // fields can still be nulled.
    TransferDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_money = null;
    target.tv_carnumber = null;
    target.ed_remark = null;
    target.tv_name = null;
    target.tv_role = null;
    target.tv_trabsferid = null;
    target.tv_time = null;
    target.lin_remark = null;
    target.tv_status = null;
    target.ShowBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.btn_finish = null;
    target.iv_tx = null;

    // Detaching the listeners drops the anonymous classes, and with them the views' references to
    // the activity.
    showBackView.setOnClickListener(null);
    showBackView = null;
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
  }
}
