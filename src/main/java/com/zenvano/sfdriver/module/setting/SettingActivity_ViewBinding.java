/*
 * Binds the settings screen's views to the fields of a SettingActivity and routes clicks on nine
 * of those views to its single onViewClicked method. The constructor looks up each required view
 * in the source view, stores it on the activity, and for clickable views attaches a debouncing
 * listener. It also keeps each clickable view in its own field so that unbind can later detach the
 * listeners. The constructor must run on the UI thread, and unbind may be called only once per
 * binding.
 */
package com.zenvano.sfdriver.module.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvano.sfdriver.R;

/**
 * Holds the activity being bound and every view that got a listener, so that unbind can reverse
 * exactly what the constructor did.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value is how unbind tells that the bindings
   * were already cleared.
   */
  private SettingActivity target;

  /**
   * This field and the eight View fields below each keep one view that got a click listener. They
   * are the only way unbind can reach views that have no field on the activity, such as tv_logout.
   */
  private View view2131231863;

  private View view2131232039;

  private View view2131231469;

  private View view2131231466;

  private View view2131231492;

  private View view2131232068;

  private View view2131232245;

  private View view2131231484;

  private View view2131231406;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is absent from the source. The quoted
    // description names the field and method in that error, and the same view serves both the
    // field and the click handler.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.toolbar_left, "field 'ShowBack'", RelativeLayout.class);
    view2131231863 = view;
    // The debouncing listener drops clicks that arrive while an earlier debounced click is still
    // pending. Otherwise it passes the clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up and cast, with no listener. A view of the wrong class fails
    // in the cast rather than later in the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tv_phoneNum'", TextView.class);
    target.tv_is_password = Utils.findRequiredViewAsType(source, R.id.tv_is_password, "field 'tv_is_password'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invitation_code, "field 'tv_invitation_code' and method 'onViewClicked'");
    target.tv_invitation_code = Utils.castView(view, R.id.tv_invitation_code, "field 'tv_invitation_code'", TextView.class);
    view2131232039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_is_Car_hitch = Utils.findRequiredViewAsType(source, R.id.tv_is_Car_hitch, "field 'tv_is_Car_hitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invitation_code_right, "field 'll_invitation_code_right' and method 'onViewClicked'");
    target.ll_invitation_code_right = Utils.castView(view, R.id.ll_invitation_code_right, "field 'll_invitation_code_right'", LinearLayout.class);
    view2131231469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_identity_info = Utils.findRequiredViewAsType(source, R.id.tv_identity_info, "field 'tv_identity_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_identity_info, "field 'll_identity_info' and method 'onViewClicked'");
    target.ll_identity_info = Utils.castView(view, R.id.ll_identity_info, "field 'll_identity_info'", LinearLayout.class);
    view2131231466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_identity_right is bound as a field only, unlike ll_identity_info above, so clicks on it
    // go nowhere.
    target.ll_identity_right = Utils.findRequiredViewAsType(source, R.id.ll_identity_right, "field 'll_identity_right'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_phoneNum_set, "field 'll_phoneNum_set' and method 'onViewClicked'");
    target.ll_phoneNum_set = Utils.castView(view, R.id.ll_phoneNum_set, "field 'll_phoneNum_set'", LinearLayout.class);
    view2131231492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_logout and the three views after it have no field on the activity. The View field here is
    // their only stored reference.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view2131232068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unlogin, "method 'onViewClicked'");
    view2131232245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "method 'onViewClicked'");
    view2131231484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Car_hitch, "method 'onViewClicked'");
    view2131231406 = view;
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
    SettingActivity target = this.target;
    // A second unbind call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    // Drops the activity's references to every bound view so the view tree is not held through
    // these fields after unbind.
    target.ShowBack = null;
    target.tvTitle = null;
    target.tv_username = null;
    target.tv_phoneNum = null;
    target.tv_is_password = null;
    target.tv_invitation_code = null;
    target.tv_is_Car_hitch = null;
    target.ll_invitation_code_right = null;
    target.tv_identity_info = null;
    target.ll_identity_info = null;
    target.ll_identity_right = null;
    target.ll_phoneNum_set = null;

    // Each listener captures target. Detaching it keeps the views from holding the activity, and
    // nulling the field releases the view.
    view2131231863.setOnClickListener(null);
    view2131231863 = null;
    view2131232039.setOnClickListener(null);
    view2131232039 = null;
    view2131231469.setOnClickListener(null);
    view2131231469 = null;
    view2131231466.setOnClickListener(null);
    view2131231466 = null;
    view2131231492.setOnClickListener(null);
    view2131231492 = null;
    view2131232068.setOnClickListener(null);
    view2131232068 = null;
    view2131232245.setOnClickListener(null);
    view2131232245 = null;
    view2131231484.setOnClickListener(null);
    view2131231484 = null;
    view2131231406.setOnClickListener(null);
    view2131231406 = null;
  }
}
