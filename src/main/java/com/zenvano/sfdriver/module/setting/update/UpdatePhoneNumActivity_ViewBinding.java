/*
 * Binds an UpdatePhoneNumActivity to its layout. The constructor fills the activity's view fields
 * by id and routes clicks on the back area, the get-code button and the submit button through
 * debounced listeners to the one onViewClicked. unbind, allowed once, nulls those fields and
 * removes the three listeners.
 */
package com.zenvano.sfdriver.module.setting.update;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.util.sortedcontact.sortlist.ClearEditText;

public class UpdatePhoneNumActivity_ViewBinding implements Unbinder {
  private UpdatePhoneNumActivity target;

  private View viewToolbarLeft;

  private View viewBtnGetCode;

  private View viewBtnSubmit;

  @UiThread
  public UpdatePhoneNumActivity_ViewBinding(final UpdatePhoneNumActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back area has id rl_left but is stored in the field toolbar_left. If the view is absent,
    // the lookup throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'toolbar_left' and method 'onViewClicked'");
    target.toolbar_left = Utils.castView(view, R.id.rl_left, "field 'toolbar_left'", RelativeLayout.class);
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_phonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'et_phonenum'", ClearEditText.class);
    target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onViewClicked'");
    target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button has no field in the activity and only its click is bound. The view is kept
    // in viewBtnSubmit so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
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
    UpdatePhoneNumActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, and any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.toolbar_left = null;
    target.et_phonenum = null;
    target.et_verification_code = null;
    target.btn_get_code = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // at this point, and the submit button never had a field.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
