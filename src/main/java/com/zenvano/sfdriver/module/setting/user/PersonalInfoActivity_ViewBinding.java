/*
 * Binds the views of PersonalInfoActivity's layout to its fields and wires click handling, then
 * undoes both on unbind. The constructor looks up each required view in source by id, casts it to
 * the field's type and assigns it to the target. Three of those views (ShowBack, addIdFront,
 * addIdBack) also get a debouncing click listener that forwards to target.onViewClicked. The
 * binding can be used once: a second unbind throws.
 */
package com.zenvano.sfdriver.module.setting.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private PersonalInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the two fields below play
   * the same role.
   */
  private View viewShowBack;

  private View viewAddIdFront;

  private View viewAddIdBack;

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string if the layout has no
    // view with this id, so a renamed id shows up at bind time rather than as a null field.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap runs onViewClicked once.
    // All three clickable views call the same target method, which must tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are looked up and cast in one call and are not kept here, since
    // unbind has no listener to remove from them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_hint_info = Utils.findRequiredViewAsType(source, R.id.tv_hint_info, "field 'tv_hint_info'", TextView.class);
    target.Et_Name = Utils.findRequiredViewAsType(source, R.id.Et_Name, "field 'Et_Name'", EditText.class);
    target.Et_CardNum = Utils.findRequiredViewAsType(source, R.id.Et_CardNum, "field 'Et_CardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addIdFront, "field 'addIdFront' and method 'onViewClicked'");
    target.addIdFront = Utils.castView(view, R.id.addIdFront, "field 'addIdFront'", ImageView.class);
    viewAddIdFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdBack, "field 'addIdBack' and method 'onViewClicked'");
    target.addIdBack = Utils.castView(view, R.id.addIdBack, "field 'addIdBack'", ImageView.class);
    viewAddIdBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bg1 = Utils.findRequiredViewAsType(source, R.id.bg1, "field 'bg1'", RelativeLayout.class);
    target.bg2 = Utils.findRequiredViewAsType(source, R.id.bg2, "field 'bg2'", RelativeLayout.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", Button.class);
    target.iv_change1 = Utils.findRequiredViewAsType(source, R.id.iv_change1, "field 'iv_change1'", TextView.class);
    target.iv_change2 = Utils.findRequiredViewAsType(source, R.id.iv_change2, "field 'iv_change2'", TextView.class);
    target.tv_upload_title2 = Utils.findRequiredViewAsType(source, R.id.tv_upload_title2, "field 'tv_upload_title2'", TextView.class);
    target.tv_upload_title1 = Utils.findRequiredViewAsType(source, R.id.tv_upload_title1, "field 'tv_upload_title1'", TextView.class);
    target.iv_tip1 = Utils.findRequiredViewAsType(source, R.id.iv_tip1, "field 'iv_tip1'", TextView.class);
    target.iv_tip2 = Utils.findRequiredViewAsType(source, R.id.iv_tip2, "field 'iv_tip2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A null target means unbind already ran; failing here stops the listeners below from being
    // cleared a second time on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_hint_info = null;
    target.Et_Name = null;
    target.Et_CardNum = null;
    target.addIdFront = null;
    target.addIdBack = null;
    target.bg1 = null;
    target.bg2 = null;
    target.bt_next = null;
    target.iv_change1 = null;
    target.iv_change2 = null;
    target.tv_upload_title2 = null;
    target.tv_upload_title1 = null;
    target.iv_tip1 = null;
    target.iv_tip2 = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewAddIdFront.setOnClickListener(null);
    viewAddIdFront = null;
    viewAddIdBack.setOnClickListener(null);
    viewAddIdBack = null;
  }
}
