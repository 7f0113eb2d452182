/*
 * Binds views from the driver info layout into fields of a DriverInfoActivity and wires seventeen
 * clickable views to its onViewClicked method. The constructor looks up each view under `source`
 * by resource id and casts it where the target field is typed. It keeps each clickable view in a
 * private field of its own so that unbind can detach those listeners later. Construction and
 * unbind share the `activity` reference: unbind clears it first, so bindings can be released only
 * once.
 */
package com.zenvano.sfdriver.module.upIoad;

import android.view.View;
import android.widget.ImageView;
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
 * Each instance serves one target activity for one bind/unbind cycle, and it does not reconnect
 * after unbind.
 */
public class DriverInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; unbind treats null here as proof that
   * the bindings were already released.
   */
  private DriverInfoActivity activity;

  /**
   * This field and the sixteen below it hold only views that got a click listener, so unbind can
   * set those listeners back to null.
   */
  private View showBackView;

  private View tvMsgView;

  private View tvUSfzView;

  private View tvCSfzView;

  private View tvUJszView;

  private View tvCJszView;

  private View tvUXszView;

  private View tvCXszView;

  private View linAddZgzView;

  private View linAddXkzView;

  private View linAddRchzView;

  private View tvUAfterXszView;

  private View tvUAfterJszView;

  private View tvCAfterJszView;

  private View tvCAfterXszView;

  private View tvUAfterSfzView;

  private View tvCAfterSfzView;

  /**
   * Must run on the UI thread because it reads the view tree and sets listeners. Each lookup fails
   * with an exception naming the field or method if the id is absent from `source`, so the layout
   * must contain every id used below.
   */
  @UiThread
  public DriverInfoActivity_ViewBinding(final DriverInfoActivity target, View source) {
    this.activity = target;

    View view;
    // The description string only shapes the error message. It says the view backs both a field
    // and a click method, which is why the view is also kept in showBackView.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.toolbar_left, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // Every click on the seventeen views goes to the same onViewClicked(View), so the activity
    // must tell them apart by the clicked view's id. DebouncingOnClickListener drops a click that
    // arrives while an earlier debounced click is still pending, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_drivercarnum = Utils.findRequiredViewAsType(source, R.id.tv_drivercarnum, "field 'tv_drivercarnum'", TextView.class);
    target.tv_drivername = Utils.findRequiredViewAsType(source, R.id.tv_drivername, "field 'tv_drivername'", TextView.class);
    // The tv_hint view fills the tvmsg field and is clickable as well, unlike the plain text
    // fields around it.
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvmsg' and method 'onViewClicked'");
    target.tvmsg = Utils.castView(view, R.id.tv_hint, "field 'tvmsg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_sfzid = Utils.findRequiredViewAsType(source, R.id.tv_sfzid, "field 'tv_sfzid'", TextView.class);
    target.tv_sfzname = Utils.findRequiredViewAsType(source, R.id.tv_sfzname, "field 'tv_sfzname'", TextView.class);
    target.tv_jszid = Utils.findRequiredViewAsType(source, R.id.tv_jszid, "field 'tv_jszid'", TextView.class);
    target.tv_jszname = Utils.findRequiredViewAsType(source, R.id.tv_jszname, "field 'tv_jszname'", TextView.class);
    // bg_Sfz, bg_Jsz and bg_Xsz come back as plain View with no cast, so the target fields may
    // point at any view type the layout uses.
    target.bg_Sfz = Utils.findRequiredView(source, R.id.bg_Sfz, "field 'bg_Sfz'");
    target.hint_Sfz = Utils.findRequiredViewAsType(source, R.id.hint_Sfz, "field 'hint_Sfz'", ImageView.class);
    target.bg_Jsz = Utils.findRequiredView(source, R.id.bg_Jsz, "field 'bg_Jsz'");
    target.hint_Jsz = Utils.findRequiredViewAsType(source, R.id.hint_Jsz, "field 'hint_Jsz'", ImageView.class);
    target.bg_Xsz = Utils.findRequiredView(source, R.id.bg_Xsz, "field 'bg_Xsz'");
    target.hint_Xsz = Utils.findRequiredViewAsType(source, R.id.hint_Xsz, "field 'hint_Xsz'", ImageView.class);
    target.lin_ucSfz = Utils.findRequiredViewAsType(source, R.id.lin_ucSfz, "field 'lin_ucSfz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_uSfz, "field 'tv_uSfz' and method 'onViewClicked'");
    target.tv_uSfz = Utils.castView(view, R.id.tv_uSfz, "field 'tv_uSfz'", TextView.class);
    tvUSfzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cSfz, "field 'tv_cSfz' and method 'onViewClicked'");
    target.tv_cSfz = Utils.castView(view, R.id.tv_cSfz, "field 'tv_cSfz'", TextView.class);
    tvCSfzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The order of lookups has no effect on the result. Each one stands alone, and any failure
    // aborts the constructor before later listeners are attached.
    target.lin_ucJsz = Utils.findRequiredViewAsType(source, R.id.lin_ucJsz, "field 'lin_ucJsz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_uJsz, "field 'tv_uJsz' and method 'onViewClicked'");
    target.tv_uJsz = Utils.castView(view, R.id.tv_uJsz, "field 'tv_uJsz'", TextView.class);
    tvUJszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cJsz, "field 'tv_cJsz' and method 'onViewClicked'");
    target.tv_cJsz = Utils.castView(view, R.id.tv_cJsz, "field 'tv_cJsz'", TextView.class);
    tvCJszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uXsz, "field 'tv_uXsz' and method 'onViewClicked'");
    target.tv_uXsz = Utils.castView(view, R.id.tv_uXsz, "field 'tv_uXsz'", TextView.class);
    tvUXszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cXsz, "field 'tv_cXsz' and method 'onViewClicked'");
    target.tv_cXsz = Utils.castView(view, R.id.tv_cXsz, "field 'tv_cXsz'", TextView.class);
    tvCXszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These layouts and texts are bound as fields only and get no listener here, so taps on them
    // reach onViewClicked only through a clickable child or parent.
    target.lin_addSfz = Utils.findRequiredViewAsType(source, R.id.lin_addSfz, "field 'lin_addSfz'", LinearLayout.class);
    target.tv_addSfz = Utils.findRequiredViewAsType(source, R.id.tv_addSfz, "field 'tv_addSfz'", TextView.class);
    target.lin_ucXsz = Utils.findRequiredViewAsType(source, R.id.lin_ucXsz, "field 'lin_ucXsz'", LinearLayout.class);
    target.lin_ucZgz = Utils.findRequiredViewAsType(source, R.id.lin_ucZgz, "field 'lin_ucZgz'", LinearLayout.class);
    // lin_addZgz, lin_addXkz and lin_addRchz get both a field and a listener, whereas lin_addJsz
    // and lin_addXsz further down get a field only.
    view = Utils.findRequiredView(source, R.id.lin_addZgz, "field 'lin_addZgz' and method 'onViewClicked'");
    target.lin_addZgz = Utils.castView(view, R.id.lin_addZgz, "field 'lin_addZgz'", LinearLayout.class);
    linAddZgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin_ucXkz = Utils.findRequiredViewAsType(source, R.id.lin_ucXkz, "field 'lin_ucXkz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_addXkz, "field 'lin_addXkz' and method 'onViewClicked'");
    target.lin_addXkz = Utils.castView(view, R.id.lin_addXkz, "field 'lin_addXkz'", LinearLayout.class);
    linAddXkzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin_ucRchz = Utils.findRequiredViewAsType(source, R.id.lin_ucRchz, "field 'lin_ucRchz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_addRchz, "field 'lin_addRchz' and method 'onViewClicked'");
    target.lin_addRchz = Utils.castView(view, R.id.lin_addRchz, "field 'lin_addRchz'", LinearLayout.class);
    linAddRchzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These fields only give the activity access to the views to read or change them; none of them
    // has a click listener.
    target.lin_addJsz = Utils.findRequiredViewAsType(source, R.id.lin_addJsz, "field 'lin_addJsz'", LinearLayout.class);
    target.lin_addXsz = Utils.findRequiredViewAsType(source, R.id.lin_addXsz, "field 'lin_addXsz'", LinearLayout.class);
    target.tv_addJsz = Utils.findRequiredViewAsType(source, R.id.tv_addJsz, "field 'tv_addJsz'", TextView.class);
    target.tv_rchzid = Utils.findRequiredViewAsType(source, R.id.tv_rchzid, "field 'tv_rchzid'", TextView.class);
    target.tv_xkzid = Utils.findRequiredViewAsType(source, R.id.tv_xkzid, "field 'tv_xkzid'", TextView.class);
    target.tv_zgzid = Utils.findRequiredViewAsType(source, R.id.tv_zgzid, "field 'tv_zgzid'", TextView.class);
    target.tv_xszid = Utils.findRequiredViewAsType(source, R.id.tv_xszid, "field 'tv_xszid'", TextView.class);
    // From here on, six views get only a click listener and no activity field. The activity can
    // reach them only through the View handed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_uZgz, "method 'onViewClicked'");
    // The holding field's name does not match the bound id: it keeps the tv_uZgz view. The pairs
    // below likewise keep tv_uRchz, tv_cRchz, tv_cZgz, tv_uXkz and tv_cXkz.
    tvUAfterXszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uRchz, "method 'onViewClicked'");
    tvUAfterJszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cRchz, "method 'onViewClicked'");
    tvCAfterJszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cZgz, "method 'onViewClicked'");
    tvCAfterXszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uXkz, "method 'onViewClicked'");
    tvUAfterSfzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cXkz, "method 'onViewClicked'");
    tvCAfterSfzView = view;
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
    DriverInfoActivity target = this.activity;
    // A second call finds `activity` already null and throws, so the caller must not call it
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any other cleanup, so a later call hits the check above even
    // if a step below throws.
    this.activity = null;

    // Sets every activity field bound in the constructor back to null. That is thirty-nine fields,
    // and the six listener-only views are not among them because the activity has no field for
    // them.
    target.ShowBack = null;
    target.tvTitle = null;
    target.tv_drivercarnum = null;
    target.tv_drivername = null;
    target.tvmsg = null;
    target.tv_sfzid = null;
    target.tv_sfzname = null;
    target.tv_jszid = null;
    target.tv_jszname = null;
    target.bg_Sfz = null;
    target.hint_Sfz = null;
    target.bg_Jsz = null;
    target.hint_Jsz = null;
    target.bg_Xsz = null;
    target.hint_Xsz = null;
    target.lin_ucSfz = null;
    target.tv_uSfz = null;
    target.tv_cSfz = null;
    target.lin_ucJsz = null;
    target.tv_uJsz = null;
    target.tv_cJsz = null;
    target.tv_uXsz = null;
    target.tv_cXsz = null;
    target.lin_addSfz = null;
    target.tv_addSfz = null;
    target.lin_ucXsz = null;
    target.lin_ucZgz = null;
    target.lin_addZgz = null;
    target.lin_ucXkz = null;
    target.lin_addXkz = null;
    target.lin_ucRchz = null;
    target.lin_addRchz = null;
    target.lin_addJsz = null;
    target.lin_addXsz = null;
    target.tv_addJsz = null;
    target.tv_rchzid = null;
    target.tv_xkzid = null;
    target.tv_zgzid = null;
    target.tv_xszid = null;

    // Each anonymous listener captured `target`, so leaving a listener on its view would keep the
    // activity reachable for as long as the view lives. Each listener is cleared before its field
    // is set to null, because the field is the only path to that view.
    showBackView.setOnClickListener(null);
    showBackView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    tvUSfzView.setOnClickListener(null);
    tvUSfzView = null;
    tvCSfzView.setOnClickListener(null);
    tvCSfzView = null;
    tvUJszView.setOnClickListener(null);
    tvUJszView = null;
    tvCJszView.setOnClickListener(null);
    tvCJszView = null;
    tvUXszView.setOnClickListener(null);
    tvUXszView = null;
    tvCXszView.setOnClickListener(null);
    tvCXszView = null;
    linAddZgzView.setOnClickListener(null);
    linAddZgzView = null;
    linAddXkzView.setOnClickListener(null);
    linAddXkzView = null;
    linAddRchzView.setOnClickListener(null);
    linAddRchzView = null;
    // These six views have no activity field, so these holders are the only way to detach their
    // listeners. They are cleared the same way as the rest.
    tvUAfterXszView.setOnClickListener(null);
    tvUAfterXszView = null;
    tvUAfterJszView.setOnClickListener(null);
    tvUAfterJszView = null;
    tvCAfterJszView.setOnClickListener(null);
    tvCAfterJszView = null;
    tvCAfterXszView.setOnClickListener(null);
    tvCAfterXszView = null;
    tvUAfterSfzView.setOnClickListener(null);
    tvUAfterSfzView = null;
    // This is the last of the seventeen listener views. After this point the binding holds no
    // views and no activity, and the instance cannot be used again.
    tvCAfterSfzView.setOnClickListener(null);
    tvCAfterSfzView = null;
  }
}
