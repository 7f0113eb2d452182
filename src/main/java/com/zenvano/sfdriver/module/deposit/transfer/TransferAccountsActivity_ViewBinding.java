/*
 * Binds each annotated field of TransferAccountsActivity to its view in the given root. For
 * ShowBack, iv_showdelmoney and btn_finish it also installs a click listener that forwards to
 * onViewClicked. Those three views are kept in their own fields so unbind can detach the listeners
 * after it nulls the activity's fields. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.zenvano.sfdriver.module.deposit.transfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.util.DeplayInputCharacterLenghtEditText;

public class TransferAccountsActivity_ViewBinding implements Unbinder {
  private TransferAccountsActivity target;

  /**
   * Kept so unbind can remove the listener even after target.ShowBack has been nulled.
   */
  private View viewShowBack;

  private View viewShowDelMoney;

  private View viewFinish;

  @UiThread
  public TransferAccountsActivity_ViewBinding(final TransferAccountsActivity target,
      View source) {
    this.target = target;

    // Reused for each of the three clickable views: the view is found once, cast into the
    // activity's field, stored here, and then given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_tips_money = Utils.findRequiredViewAsType(source, R.id.tv_tips_money, "field 'tv_tips_money'", TextView.class);
    target.tv_showmoney = Utils.findRequiredViewAsType(source, R.id.tv_showmoney, "field 'tv_showmoney'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_carnumber = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'tv_carnumber'", TextView.class);
    target.ed_remark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'ed_remark'", DeplayInputCharacterLenghtEditText.class);
    // The description names both the field and the click method, so a missing view is reported for
    // both uses.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ed_money = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'ed_money'", EditText.class);
    target.iv_tx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'iv_tx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_showdelmoney, "field 'iv_showdelmoney' and method 'onViewClicked'");
    target.iv_showdelmoney = Utils.castView(view, R.id.iv_showdelmoney, "field 'iv_showdelmoney'", ImageView.class);
    viewShowDelMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onViewClicked'");
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", Button.class);
    viewFinish = view;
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
    TransferAccountsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tv_tips_money = null;
    target.tv_showmoney = null;
    target.tv_name = null;
    target.tv_role = null;
    target.tv_carnumber = null;
    target.ed_remark = null;
    target.ShowBack = null;
    target.ed_money = null;
    target.iv_tx = null;
    target.iv_showdelmoney = null;
    target.btn_finish = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reach it.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewShowDelMoney.setOnClickListener(null);
    viewShowDelMoney = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
