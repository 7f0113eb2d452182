/*
 * Binds TransferResultActivity's six view fields by id and sends clicks on R.id.button to
 * onViewClicked through a debouncing listener. The button is not stored on the activity; it is
 * kept only in clickView so that unbind can detach its listener. unbind works once and throws
 * IllegalStateException on any later call.
 */
package com.zenvano.sfdriver.module.deposit.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;

public class TransferResultActivity_ViewBinding implements Unbinder {
  private TransferResultActivity target;

  private View clickView;

  @UiThread
  public TransferResultActivity_ViewBinding(final TransferResultActivity target, View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_carnumber = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'tv_carnumber'", TextView.class);
    target.ed_remark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'ed_remark'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.lin_note = Utils.findRequiredViewAsType(source, R.id.lin_note, "field 'lin_note'", LinearLayout.class);
    View view;
    // The button has no field on the activity, so only the method is named, and the view is looked
    // up without a cast.
    view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    clickView = view;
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
    TransferResultActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before anything else, so a repeated unbind fails at the null check
    // above.
    this.target = null;

    target.tv_money = null;
    target.tv_carnumber = null;
    target.ed_remark = null;
    target.tv_name = null;
    target.tv_role = null;
    target.lin_note = null;

    // Removing the listener stops the view from holding the activity through the anonymous click
    // handler.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
