/*
 * Connects BankCardDetailActivity's fields and click handler to views found under a layout root,
 * and undoes this in unbind. The constructor looks each id up in source, stores the view in the
 * activity and routes the three clickable views to onViewClicked. It also keeps those three views,
 * so unbind can detach their listeners.
 */
package com.zenvano.sfdriver.module.bankcard;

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

public class BankCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the bindings as already released.
   */
  private BankCardDetailActivity target;

  /**
   * These views are held only so unbind can remove their click listeners.
   */
  private View showBackView;

  private View linShowPdfView;

  private View btnSaveView;

  @UiThread
  public BankCardDetailActivity_ViewBinding(final BankCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling onViewClicked, which then
    // applies XUtil.isFastClick as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click binding are looked up and type-checked in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_idcardid = Utils.findRequiredViewAsType(source, R.id.tv_idcardid, "field 'tv_idcardid'", TextView.class);
    target.tv_idcardname = Utils.findRequiredViewAsType(source, R.id.tv_idcardname, "field 'tv_idcardname'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_bankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tv_bankname'", TextView.class);
    target.tv_banknum = Utils.findRequiredViewAsType(source, R.id.tv_banknum, "field 'tv_banknum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_showpdf, "field 'lin_showpdf' and method 'onViewClicked'");
    target.lin_showpdf = Utils.castView(view, R.id.lin_showpdf, "field 'lin_showpdf'", LinearLayout.class);
    linShowPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity has no btn_save field, so this view is kept only here for its listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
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
    BankCardDetailActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.tv_idcardid = null;
    target.tv_idcardname = null;
    target.tv_phone = null;
    target.tv_bankname = null;
    target.tv_banknum = null;
    target.lin_showpdf = null;

    // Each listener captures the activity, so detaching them stops the views from referencing it.
    showBackView.setOnClickListener(null);
    showBackView = null;
    linShowPdfView.setOnClickListener(null);
    linShowPdfView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
