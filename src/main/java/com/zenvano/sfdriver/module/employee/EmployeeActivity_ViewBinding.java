/*
 * Binds EmployeeActivity's layout to its fields and click handling, in the style of ButterKnife's
 * Unbinder. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it straight into the activity's package-visible fields. Seven clickable views get a
 * debouncing listener that forwards to onViewClicked, and those views are kept here so unbind can
 * detach them later. unbind can run once, and it clears both the activity's fields and the
 * listeners.
 */
package com.zenvano.sfdriver.module.employee;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;

public class EmployeeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null state to detect a second call.
   */
  private EmployeeActivity target;

  /**
   * These seven fields hold the clickable views only so unbind can remove their listeners.
   * submitView has no matching field on the activity because the submit button is bound for clicks
   * alone.
   */
  private View showBackView;

  private View chooseTypeView;

  private View chooseZsView;

  private View chooseCarfjView;

  private View chooseEjView;

  private View btSkipView;

  private View submitView;

  @UiThread
  public EmployeeActivity_ViewBinding(final EmployeeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what Utils reports if the id is missing from the inflated layout.
    // findRequiredView and the castView that follows make binding fail at once instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // Every clickable view forwards to the single onViewClicked, which tells them apart by
    // view.getId(). DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // start two loads or two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need a field, not a click handler, are fetched and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.radiod4 = Utils.findRequiredViewAsType(source, R.id.radiod4, "field 'radiod4'", RadioButton.class);
    target.radiod3 = Utils.findRequiredViewAsType(source, R.id.radiod3, "field 'radiod3'", RadioButton.class);
    target.radiod5 = Utils.findRequiredViewAsType(source, R.id.radiod5, "field 'radiod5'", RadioButton.class);
    target.radiod1 = Utils.findRequiredViewAsType(source, R.id.radiod1, "field 'radiod1'", RadioButton.class);
    target.radiod2 = Utils.findRequiredViewAsType(source, R.id.radiod2, "field 'radiod2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.choose_Type, "field 'choose_Type' and method 'onViewClicked'");
    target.choose_Type = Utils.castView(view, R.id.choose_Type, "field 'choose_Type'", TextView.class);
    chooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_zs, "field 'choose_zs' and method 'onViewClicked'");
    target.choose_zs = Utils.castView(view, R.id.choose_zs, "field 'choose_zs'", TextView.class);
    chooseZsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_carfj, "field 'choose_carfj' and method 'onViewClicked'");
    target.choose_carfj = Utils.castView(view, R.id.choose_carfj, "field 'choose_carfj'", TextView.class);
    chooseCarfjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_ej, "field 'choose_ej' and method 'onViewClicked'");
    target.choose_ej = Utils.castView(view, R.id.choose_ej, "field 'choose_ej'", TextView.class);
    chooseEjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_skip, "field 'bt_skip' and method 'onViewClicked'");
    target.bt_skip = Utils.castView(view, R.id.bt_skip, "field 'bt_skip'", TextView.class);
    btSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_car = Utils.findRequiredViewAsType(source, R.id.et_car, "field 'et_car'", EditText.class);
    target.EtHigh = Utils.findRequiredViewAsType(source, R.id.EtHigh, "field 'EtHigh'", EditText.class);
    target.rb_20 = Utils.findRequiredViewAsType(source, R.id.rb_20, "field 'rb_20'", RadioButton.class);
    target.rb_30 = Utils.findRequiredViewAsType(source, R.id.rb_30, "field 'rb_30'", RadioButton.class);
    target.rb_21 = Utils.findRequiredViewAsType(source, R.id.rb_21, "field 'rb_21'", RadioButton.class);
    target.rb_31 = Utils.findRequiredViewAsType(source, R.id.rb_31, "field 'rb_31'", RadioButton.class);
    // Submit is looked up with a method-only description because the activity keeps no field for
    // it, but it still gets the same forwarding listener.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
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
    EmployeeActivity target = this.target;
    // A second unbind fails here, before any field is touched, because the first call nulls
    // this.target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any of the activity's view fields read later is null, so onViewClicked or the
    // show*List callbacks must not run after unbind.
    target.ShowBack = null;
    target.tvTitle = null;
    target.radiod4 = null;
    target.radiod3 = null;
    target.radiod5 = null;
    target.radiod1 = null;
    target.radiod2 = null;
    target.choose_Type = null;
    target.choose_zs = null;
    target.choose_carfj = null;
    target.choose_ej = null;
    target.bt_skip = null;
    target.et_car = null;
    target.EtHigh = null;
    target.rb_20 = null;
    target.rb_30 = null;
    target.rb_21 = null;
    target.rb_31 = null;

    // Removing each listener breaks the view's link back to the activity before the stored
    // references are dropped.
    showBackView.setOnClickListener(null);
    showBackView = null;
    chooseTypeView.setOnClickListener(null);
    chooseTypeView = null;
    chooseZsView.setOnClickListener(null);
    chooseZsView = null;
    chooseCarfjView.setOnClickListener(null);
    chooseCarfjView = null;
    chooseEjView.setOnClickListener(null);
    chooseEjView = null;
    btSkipView.setOnClickListener(null);
    btSkipView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
