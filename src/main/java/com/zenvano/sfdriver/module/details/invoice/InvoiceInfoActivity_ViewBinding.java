/*
 * Connects InvoiceInfoActivity's annotated fields and click handler to the views of an inflated
 * layout. The constructor looks up each id in source, casts the view to the field's type and
 * stores it on the activity. It also keeps the four clickable views here and gives them listeners
 * that forward to onViewClicked. unbind must run at most once after construction: it nulls every
 * field on the activity, detaches the listeners, and throws if the bindings were already cleared.
 */
package com.zenvano.sfdriver.module.details.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;

public class InvoiceInfoActivity_ViewBinding implements Unbinder {
  private InvoiceInfoActivity target;

  private View showBackView;

  private View addCompanyFrontView;

  private View addIdFrontView;

  private View addIdBackView;

  @UiThread
  public InvoiceInfoActivity_ViewBinding(InvoiceInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so that view can be cast into the activity field and also
    // kept for unbind.
    View view;
    // Throws with a message naming the field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // Every clickable view routes to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bg1 = Utils.findRequiredViewAsType(source, R.id.bg1, "field 'bg1'", RelativeLayout.class);
    target.bg2 = Utils.findRequiredViewAsType(source, R.id.bg2, "field 'bg2'", RelativeLayout.class);
    target.bg3 = Utils.findRequiredViewAsType(source, R.id.bg3, "field 'bg3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_company_front, "field 'addCompanyFront' and method 'onViewClicked'");
    target.addCompanyFront = Utils.castView(view, R.id.add_company_front, "field 'addCompanyFront'", ImageView.class);
    addCompanyFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_id_front, "field 'addIdFront' and method 'onViewClicked'");
    target.addIdFront = Utils.castView(view, R.id.add_id_front, "field 'addIdFront'", ImageView.class);
    addIdFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_id_back, "field 'addIdBack' and method 'onViewClicked'");
    target.addIdBack = Utils.castView(view, R.id.add_id_back, "field 'addIdBack'", ImageView.class);
    addIdBackView = view;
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
    InvoiceInfoActivity target = this.target;
    // target is nulled right after this check, so a second call reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.bg1 = null;
    target.bg2 = null;
    target.bg3 = null;
    target.addCompanyFront = null;
    target.addIdFront = null;
    target.addIdBack = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    showBackView.setOnClickListener(null);
    showBackView = null;
    addCompanyFrontView.setOnClickListener(null);
    addCompanyFrontView = null;
    addIdFrontView.setOnClickListener(null);
    addIdFrontView = null;
    addIdBackView.setOnClickListener(null);
    addIdBackView = null;
  }
}
