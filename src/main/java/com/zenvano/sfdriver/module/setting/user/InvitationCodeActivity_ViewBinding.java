/*
 * Binds an InvitationCodeActivity to its layout. The constructor stores the back area, title, QR
 * image and code text in the activity's fields. It also attaches debounced click listeners to the
 * back area, code text, copy icon and save button, all calling onViewClicked. unbind, allowed
 * once, clears the fields and detaches all four listeners.
 */
package com.zenvano.sfdriver.module.setting.user;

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

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  private InvitationCodeActivity target;

  /**
   * The four clickable views are held here so unbind can remove their listeners; the copy icon and
   * save button have no activity field at all.
   */
  private View viewShowBack;

  private View viewTvInvitationCode;

  private View viewIvCopy;

  private View viewBtnSave;

  @UiThread
  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    // The rl_left view is stored in the field ShowBack. If the view is missing, the lookup throws,
    // naming this field and method in the message.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.rl_left, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_invitation_code, "field 'tv_invitation_code' and method 'onViewClicked'");
    target.tv_invitation_code = Utils.castView(view, R.id.tv_invitation_code, "field 'tv_invitation_code'", TextView.class);
    viewTvInvitationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click is bound for the copy icon, so the activity sees this view only through its
    // id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
    viewIvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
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
    InvitationCodeActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.iv_qr_code = null;
    target.tv_invitation_code = null;

    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewTvInvitationCode.setOnClickListener(null);
    viewTvInvitationCode = null;
    viewIvCopy.setOnClickListener(null);
    viewIvCopy = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
