/*
 * Binds UpLoadCarInfoActivity's views for ButterKnife. The constructor looks up each view in
 * source, assigns it to the activity's matching field, and routes clicks on six of them to the
 * single onViewClicked handler. Those six clickable views are also kept in private fields so
 * unbind can detach their listeners. unbind may run only once: it clears the activity's fields and
 * these references, and a second call throws.
 */
package com.zenvano.sfdriver.module.upIoad;

import android.view.View;
import android.widget.Button;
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

public class UpLoadCarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UpLoadCarInfoActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View showBackView;

  private View nextView;

  private View addCarHeadView;

  private View addCarHangView;

  private View addCar1View;

  private View chooseZsView;

  @UiThread
  public UpLoadCarInfoActivity_ViewBinding(final UpLoadCarInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_home, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ib_home, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before onViewClicked sees them, in
    // addition to the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar, tvTitle and the four iv_xing labels are bound without click listeners.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCarHead, "field 'addCarHead' and method 'onViewClicked'");
    target.addCarHead = Utils.castView(view, R.id.addCarHead, "field 'addCarHead'", ImageView.class);
    addCarHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCarHang, "field 'addCarHang' and method 'onViewClicked'");
    target.addCarHang = Utils.castView(view, R.id.addCarHang, "field 'addCarHang'", ImageView.class);
    addCarHangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCar1, "field 'addCar1' and method 'onViewClicked'");
    target.addCar1 = Utils.castView(view, R.id.addCar1, "field 'addCar1'", ImageView.class);
    addCar1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_zs, "field 'choose_zs' and method 'onViewClicked'");
    target.choose_zs = Utils.castView(view, R.id.choose_zs, "field 'choose_zs'", TextView.class);
    chooseZsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_xing1 = Utils.findRequiredViewAsType(source, R.id.iv_xing1, "field 'iv_xing1'", TextView.class);
    target.iv_xing2 = Utils.findRequiredViewAsType(source, R.id.iv_xing2, "field 'iv_xing2'", TextView.class);
    target.iv_xing3 = Utils.findRequiredViewAsType(source, R.id.iv_xing3, "field 'iv_xing3'", TextView.class);
    target.iv_xing4 = Utils.findRequiredViewAsType(source, R.id.iv_xing4, "field 'iv_xing4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoadCarInfoActivity target = this.target;
    // Throwing makes a second unbind an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer refers to the layout after unbind.
    target.ShowBack = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.next = null;
    target.addCarHead = null;
    target.addCarHang = null;
    target.addCar1 = null;
    target.choose_zs = null;
    target.iv_xing1 = null;
    target.iv_xing2 = null;
    target.iv_xing3 = null;
    target.iv_xing4 = null;

    // Each listener is removed before its view reference is dropped. Every anonymous listener
    // holds the activity, so this breaks the link from the views back to it.
    showBackView.setOnClickListener(null);
    showBackView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    addCarHeadView.setOnClickListener(null);
    addCarHeadView = null;
    addCarHangView.setOnClickListener(null);
    addCarHangView = null;
    addCar1View.setOnClickListener(null);
    addCar1View = null;
    chooseZsView.setOnClickListener(null);
    chooseZsView = null;
  }
}
