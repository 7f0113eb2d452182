/*
 * Binds LoginActivity's views and clicks by finding each required view by id in the source view
 * and assigning it straight into the activity's fields. Each clickable view forwards to
 * onViewClicked through a DebouncingOnClickListener, and is also held in a field here so unbind
 * can detach its listener later. unbind nulls the target first, then every bound field, then each
 * listener, and a second call throws.
 */
package com.zenvano.sfdriver.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, which is how a repeated call is detected.
   */
  private LoginActivity target;

  private View agreementView;

  private View getCodeView;

  private View loginButtonView;

  private View chooseView;

  /**
   * ll_agreement_login has no field in the activity, so this reference exists only to remove its
   * listener.
   */
  private View agreementLayoutView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing from the
    // layout or has another type.
    target.mEt_Invite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'mEt_Invite'", EditText.class);
    target.Lin_Invite = Utils.findRequiredViewAsType(source, R.id.Lin_Invite, "field 'Lin_Invite'", LinearLayout.class);
    target.mEtUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'mEtUserPhone'", EditText.class);
    // Found once and then cast, because the same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onViewClicked'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    agreementView = view;
    // Repeated clicks are filtered here first; onViewClicked then applies its own
    // XUtil.isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin_tip = Utils.findRequiredViewAsType(source, R.id.lin_tip, "field 'lin_tip'", LinearLayout.class);
    target.tv_login_tiptitle = Utils.findRequiredViewAsType(source, R.id.tv_login_tiptitle, "field 'tv_login_tiptitle'", TextView.class);
    target.tv_login_tipbody = Utils.findRequiredViewAsType(source, R.id.tv_login_tipbody, "field 'tv_login_tipbody'", TextView.class);
    // Only a listener is attached, and onViewClicked treats this id the same as tv_agreement and
    // iv_choose.
    view = Utils.findRequiredView(source, R.id.ll_agreement_login, "method 'onViewClicked'");
    agreementLayoutView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEt_Invite = null;
    target.Lin_Invite = null;
    target.mEtUserPhone = null;
    target.tv_agreement = null;
    target.mEtCode = null;
    target.tvGetCode = null;
    target.tv_login = null;
    target.ivChoose = null;
    target.lin_tip = null;
    target.tv_login_tiptitle = null;
    target.tv_login_tipbody = null;

    // Removing the listeners stops views that outlive the binding from calling back into the
    // activity.
    agreementView.setOnClickListener(null);
    agreementView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
    agreementLayoutView.setOnClickListener(null);
    agreementLayoutView = null;
  }
}
