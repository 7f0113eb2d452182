/*
 * Connects a MineFragment to the views of its inflated layout. The constructor finds each required
 * view by id, stores it in the matching fragment field after a type check and, for clickable
 * views, attaches a debouncing listener that passes the clicked view to the fragment's single
 * onViewClicked handler. Views that carry a listener are also kept in this object's own fields,
 * because unbind needs them to detach those listeners after the fragment's fields are cleared. The
 * constructor runs on the UI thread against an already inflated view tree, and unbind may be
 * called once; a second call throws.
 */
package com.zenvano.sfdriver.module.tab.mine;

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
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already released.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of these fields keeps one view that received a click listener, so that unbind can remove
   * it; views bound without a listener get no field here.
   */
  private View gologinView;

  private View readBannerView;

  private View nicknameView;

  private View phoneView;

  private View headView;

  private View qrCodeView;

  private View jmzytView;

  private View shareView;

  private View signIn1View;

  private View recommend1View;

  private View hideView;

  /**
   * Views that are clickable but never stored on the fragment are kept under these numbered names,
   * and the fragment sees them only as the argument passed to onViewClicked.
   */
  private View clickView2131231478;

  private View clickView2131231279;

  private View clickView2131231280;

  private View clickView2131231333;

  private View clickView2131231477;

  private View clickView2131231422;

  private View clickView2131231435;

  private View clickView2131231219;

  private View clickView2131231209;

  private View clickView2131231438;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes the description string if the
    // id is absent from the layout, so a missing view fails at bind time rather than as a later
    // null dereference.
    view = Utils.findRequiredView(source, R.id.tv_unlogin, "field 'Gologin' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws with the field description if the
    // layout declares a different widget type.
    target.Gologin = Utils.castView(view, R.id.tv_unlogin, "field 'Gologin'", TextView.class);
    gologinView = view;
    // Every listener in this constructor calls the same onViewClicked and passes the clicked view,
    // so one handler receives all twenty-one click sources. DebouncingOnClickListener ignores a
    // further click on any debounced view until the main thread has run its next queued task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, remember and listen sequence repeats for each clickable field below;
    // only the id, the widget type and the remembered field change.
    view = Utils.findRequiredView(source, R.id.iv_readbanner, "field 'iv_readbanner' and method 'onViewClicked'");
    target.iv_readbanner = Utils.castView(view, R.id.iv_readbanner, "field 'iv_readbanner'", ImageView.class);
    readBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'onViewClicked'");
    target.tv_nickname = Utils.castView(view, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linLogin is bound to the view with id tv_login and must be a LinearLayout, or
    // findRequiredViewAsType throws; it gets no listener, so no view field is kept for it.
    target.linLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'linLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'll_qr_code' and method 'onViewClicked'");
    target.ll_qr_code = Utils.castView(view, R.id.ll_qr_code, "field 'll_qr_code'", LinearLayout.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jmzyt, "field 'll_jmzyt' and method 'onViewClicked'");
    target.ll_jmzyt = Utils.castView(view, R.id.ll_jmzyt, "field 'll_jmzyt'", LinearLayout.class);
    jmzytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_activities = Utils.findRequiredViewAsType(source, R.id.ll_activities, "field 'll_activities'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClicked'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_money gets no listener; the ll_money view bound further down is the one wired to
    // onViewClicked.
    target.rl_money = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rl_money'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_in1, "field 'iv_sign_in1' and method 'onViewClicked'");
    target.iv_sign_in1 = Utils.castView(view, R.id.iv_sign_in1, "field 'iv_sign_in1'", ImageView.class);
    signIn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recommend1, "field 'iv_recommend1' and method 'onViewClicked'");
    target.iv_recommend1 = Utils.castView(view, R.id.iv_recommend1, "field 'iv_recommend1'", ImageView.class);
    recommend1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This run of fields is only looked up with a type check; none of them gets a click listener,
    // so unbind only has to null them on the fragment.
    target.ll_activitiesother = Utils.findRequiredViewAsType(source, R.id.ll_activitiesother, "field 'll_activitiesother'", LinearLayout.class);
    target.tv_carinfo_type = Utils.findRequiredViewAsType(source, R.id.tv_carinfo_type, "field 'tv_carinfo_type'", TextView.class);
    target.tv_sign_no_pay = Utils.findRequiredViewAsType(source, R.id.tv_sign_no_pay, "field 'tv_sign_no_pay'", TextView.class);
    target.tv_sign_frozen = Utils.findRequiredViewAsType(source, R.id.tv_sign_frozen, "field 'tv_sign_frozen'", TextView.class);
    target.tv_sign_use = Utils.findRequiredViewAsType(source, R.id.tv_sign_use, "field 'tv_sign_use'", TextView.class);
    target.tv_no_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_money, "field 'tv_no_pay_money'", TextView.class);
    target.tv_use_money = Utils.findRequiredViewAsType(source, R.id.tv_use_money, "field 'tv_use_money'", TextView.class);
    target.tv_frozen_money = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money, "field 'tv_frozen_money'", TextView.class);
    // iv_isHide and the lin_isHide view bound later both forward to onViewClicked, so a tap on
    // either reaches the same handler with a different view argument.
    view = Utils.findRequiredView(source, R.id.iv_isHide, "field 'iv_isHide' and method 'onViewClicked'");
    target.iv_isHide = Utils.castView(view, R.id.iv_isHide, "field 'iv_isHide'", ImageView.class);
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_certificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tv_certificate'", TextView.class);
    target.tv_is_real_name = Utils.findRequiredViewAsType(source, R.id.tv_is_real_name, "field 'tv_is_real_name'", TextView.class);
    // From here on each view is bound for its click only, as the description "method
    // 'onViewClicked'" says, so nothing is written to the fragment and the view lives solely in a
    // numbered field.
    view = Utils.findRequiredView(source, R.id.ll_myinfo, "method 'onViewClicked'");
    clickView2131231478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_PrivacyPolicy, "method 'onViewClicked'");
    clickView2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_actAbout, "method 'onViewClicked'");
    clickView2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_isHide, "method 'onViewClicked'");
    clickView2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
    clickView2131231477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_info, "method 'onViewClicked'");
    clickView2131231422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_info, "method 'onViewClicked'");
    clickView2131231435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_sign_in and iv_recommend are different ids from iv_sign_in1 and iv_recommend1 bound
    // above; each of the four views gets its own listener.
    view = Utils.findRequiredView(source, R.id.iv_sign_in, "method 'onViewClicked'");
    clickView2131231219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recommend, "method 'onViewClicked'");
    clickView2131231209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certificate, "method 'onViewClicked'");
    clickView2131231438 = view;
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
    // Copies the target to a local so the fragment's fields can still be cleared after this.target
    // is set to null.
    MineFragment target = this.target;
    // The null check makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree, so a fragment
    // that outlives its view does not keep that tree alive; code that reads these fields after
    // unbind sees null.
    target.Gologin = null;
    target.iv_readbanner = null;
    target.tv_nickname = null;
    target.tv_phone = null;
    target.iv_head = null;
    target.linLogin = null;
    target.ll_qr_code = null;
    target.ll_jmzyt = null;
    target.ll_activities = null;
    target.ll_share = null;
    target.rl_money = null;
    target.iv_sign_in1 = null;
    target.iv_recommend1 = null;
    target.ll_activitiesother = null;
    target.tv_carinfo_type = null;
    target.tv_sign_no_pay = null;
    target.tv_sign_frozen = null;
    target.tv_sign_use = null;
    target.tv_no_pay_money = null;
    target.tv_use_money = null;
    target.tv_frozen_money = null;
    target.iv_isHide = null;
    target.tv_certificate = null;
    target.tv_is_real_name = null;

    // Each anonymous listener captures the fragment, so removing it stops a view still held
    // elsewhere from keeping the fragment reachable or calling onViewClicked after unbind.
    gologinView.setOnClickListener(null);
    gologinView = null;
    readBannerView.setOnClickListener(null);
    readBannerView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    headView.setOnClickListener(null);
    headView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    jmzytView.setOnClickListener(null);
    jmzytView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    signIn1View.setOnClickListener(null);
    signIn1View = null;
    recommend1View.setOnClickListener(null);
    recommend1View = null;
    hideView.setOnClickListener(null);
    hideView = null;
    clickView2131231478.setOnClickListener(null);
    clickView2131231478 = null;
    clickView2131231279.setOnClickListener(null);
    clickView2131231279 = null;
    clickView2131231280.setOnClickListener(null);
    clickView2131231280 = null;
    clickView2131231333.setOnClickListener(null);
    clickView2131231333 = null;
    clickView2131231477.setOnClickListener(null);
    clickView2131231477 = null;
    clickView2131231422.setOnClickListener(null);
    clickView2131231422 = null;
    clickView2131231435.setOnClickListener(null);
    clickView2131231435 = null;
    clickView2131231219.setOnClickListener(null);
    clickView2131231219 = null;
    clickView2131231209.setOnClickListener(null);
    clickView2131231209 = null;
    clickView2131231438.setOnClickListener(null);
    clickView2131231438 = null;
  }
}
