/*
 * Binds JoinInfoActivity's fields to views under the given layout root and connects the back and
 * save views to onViewClicked. The constructor looks up each required view by ID, casts it to the
 * field's type and keeps the two clickable views in their own fields. unbind reverses this: it
 * nulls every bound field and detaches both click listeners, and it may be called only once.
 */
package com.zenvano.sfdriver.module.join;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;

public class JoinInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as released.
   */
  private JoinInfoActivity target;

  /**
   * Keeps the back view so unbind can detach its listener after the activity's fields are cleared.
   */
  private View view2131231863;

  /**
   * Keeps the save button for the same reason.
   */
  private View view2131230925;

  @UiThread
  public JoinInfoActivity_ViewBinding(final JoinInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.join_info_back, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.join_info_back, "field 'ShowBack'", RelativeLayout.class);
    view2131231863 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onViewClicked,
    // separately from the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining inputs need no listener, so each is looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.join_info_tvTitle, "field 'tvTitle'", TextView.class);
    target.ed_yfname = Utils.findRequiredViewAsType(source, R.id.join_info_ed_yfname, "field 'ed_yfname'", EditText.class);
    target.ed_yfidcard = Utils.findRequiredViewAsType(source, R.id.join_info_ed_yfidcard, "field 'ed_yfidcard'", EditText.class);
    target.ed_yfphone = Utils.findRequiredViewAsType(source, R.id.join_info_ed_yfphone, "field 'ed_yfphone'", EditText.class);
    target.ed_carheadnum = Utils.findRequiredViewAsType(source, R.id.join_info_ed_carheadnum, "field 'ed_carheadnum'", EditText.class);
    target.ed_carfooternum = Utils.findRequiredViewAsType(source, R.id.join_info_ed_carfooternum, "field 'ed_carfooternum'", EditText.class);
    target.ed_carfootertype = Utils.findRequiredViewAsType(source, R.id.join_info_ed_carfootertype, "field 'ed_carfootertype'", EditText.class);
    target.ed_carcompany = Utils.findRequiredViewAsType(source, R.id.join_info_ed_carcompany, "field 'ed_carcompany'", EditText.class);
    target.ed_driveridcard = Utils.findRequiredViewAsType(source, R.id.join_info_ed_driveridcard, "field 'ed_driveridcard'", EditText.class);
    target.ed_driverphone = Utils.findRequiredViewAsType(source, R.id.join_info_ed_driverphone, "field 'ed_driverphone'", EditText.class);
    target.ed_bankid = Utils.findRequiredViewAsType(source, R.id.join_info_ed_bankid, "field 'ed_bankid'", EditText.class);
    target.ed_bankyfname = Utils.findRequiredViewAsType(source, R.id.join_info_ed_bankyfname, "field 'ed_bankyfname'", EditText.class);
    target.ed_banknum = Utils.findRequiredViewAsType(source, R.id.join_info_ed_banknum, "field 'ed_banknum'", EditText.class);
    target.ed_shareid = Utils.findRequiredViewAsType(source, R.id.join_info_ed_shareid, "field 'ed_shareid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.join_info_btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.join_info_btn_save, "field 'btn_save'", Button.class);
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinInfoActivity target = this.target;
    // A second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.ed_yfname = null;
    target.ed_yfidcard = null;
    target.ed_yfphone = null;
    target.ed_carheadnum = null;
    target.ed_carfooternum = null;
    target.ed_carfootertype = null;
    target.ed_carcompany = null;
    target.ed_driveridcard = null;
    target.ed_driverphone = null;
    target.ed_bankid = null;
    target.ed_bankyfname = null;
    target.ed_banknum = null;
    target.ed_shareid = null;
    target.btn_save = null;

    // Listeners are cleared through the saved references because the activity's own view fields
    // are already null at this point.
    view2131231863.setOnClickListener(null);
    view2131231863 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
  }
}
