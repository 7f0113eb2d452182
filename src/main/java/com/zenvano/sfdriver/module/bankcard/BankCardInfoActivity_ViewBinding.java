/*
 * Connects BankCardInfoActivity's fields to views found under a layout root, routes thirteen
 * clickable views to its single onViewClicked handler, and reverses all of it in unbind. A view
 * that takes a click is found with findRequiredView, cast separately when the activity also has a
 * field for it, and kept in a private field here so unbind can detach the listener. A view with a
 * field but no click goes through findRequiredViewAsType. A missing id or a view of the wrong type
 * throws during construction, so the layout must hold every id used here with a matching type.
 */
package com.zenvano.sfdriver.module.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;

public class BankCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and treats a null as a second call.
   */
  private BankCardInfoActivity target;

  /**
   * Each of these fields holds one click-bound view, kept only so unbind can remove its listener.
   */
  private View showBackView;

  private View btnAddView;

  private View tvBkTypeView;

  private View tvTouxiangView;

  private View tvMingzuView;

  private View tvIdcardnumdateView;

  private View btnSaveView;

  private View addidfrontView;

  private View ivChange1View;

  private View ivChange2View;

  private View bankcardIdFrontView;

  private View bankcardIdBackView;

  private View imgscView;

  @UiThread
  public BankCardInfoActivity_ViewBinding(final BankCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing or of
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // Every listener in this constructor calls the same onViewClicked, which must tell views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Field names differ from their ids in places, such as mAddCardNumEdt on add_num_edt; renaming
    // either side means changing this line.
    target.mAddCardNumEdt = Utils.findRequiredViewAsType(source, R.id.add_num_edt, "field 'mAddCardNumEdt'", EditText.class);
    target.mbankcard_Wd = Utils.findRequiredViewAsType(source, R.id.bankcard_Wd, "field 'mbankcard_Wd'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // btn_add needs both a field and a click, so the view is found once, cast to Button, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onViewClicked'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bk_type, "field 'tv_bk_type' and method 'onViewClicked'");
    target.tv_bk_type = Utils.castView(view, R.id.tv_bk_type, "field 'tv_bk_type'", TextView.class);
    tvBkTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, each field without a click is bound with one typed lookup, so its type must
    // match the layout view.
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.ed_bk_name = Utils.findRequiredViewAsType(source, R.id.ed_bk_name, "field 'ed_bk_name'", EditText.class);
    target.ed_bk_phone = Utils.findRequiredViewAsType(source, R.id.ed_bk_phone, "field 'ed_bk_phone'", EditText.class);
    target.lin_info = Utils.findRequiredViewAsType(source, R.id.lin_info, "field 'lin_info'", LinearLayout.class);
    target.rb_boy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rb_boy'", RadioButton.class);
    target.rb_girl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rb_girl'", RadioButton.class);
    // Layout ids rl_bg1 and rl_bg2 map to fields bg1 and bg2, so a search by field name won't find
    // the ids.
    target.bg1 = Utils.findRequiredViewAsType(source, R.id.rl_bg1, "field 'bg1'", RelativeLayout.class);
    target.bg2 = Utils.findRequiredViewAsType(source, R.id.rl_bg2, "field 'bg2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_change1, "field 'iv_change1' and method 'onViewClicked'");
    // iv_change1 is cast to TextView, as is iv_change2, so the layout views must be TextViews or
    // this throws.
    target.iv_change1 = Utils.castView(view, R.id.iv_change1, "field 'iv_change1'", TextView.class);
    ivChange1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change2, "field 'iv_change2' and method 'onViewClicked'");
    target.iv_change2 = Utils.castView(view, R.id.iv_change2, "field 'iv_change2'", TextView.class);
    ivChange2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The addIdFront field is bound to bankcard_id_front, not to addidfront, which is a separate
    // click-only view further down.
    view = Utils.findRequiredView(source, R.id.bankcard_id_front, "field 'addIdFront' and method 'onViewClicked'");
    target.addIdFront = Utils.castView(view, R.id.bankcard_id_front, "field 'addIdFront'", ImageView.class);
    bankcardIdFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Likewise, addIdBack maps to bankcard_id_back.
    view = Utils.findRequiredView(source, R.id.bankcard_id_back, "field 'addIdBack' and method 'onViewClicked'");
    target.addIdBack = Utils.castView(view, R.id.bankcard_id_back, "field 'addIdBack'", ImageView.class);
    bankcardIdBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin_add = Utils.findRequiredViewAsType(source, R.id.lin_add, "field 'lin_add'", LinearLayout.class);
    target.lin_index1 = Utils.findRequiredViewAsType(source, R.id.lin_index1, "field 'lin_index1'", LinearLayout.class);
    target.lin_index0 = Utils.findRequiredViewAsType(source, R.id.lin_index0, "field 'lin_index0'", LinearLayout.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mingzu, "field 'tv_mingzu' and method 'onViewClicked'");
    target.tv_mingzu = Utils.castView(view, R.id.tv_mingzu, "field 'tv_mingzu'", TextView.class);
    tvMingzuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivChoose gets no listener here, so its taps never reach onViewClicked through this binding.
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.ivChoose, "field 'ivChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_idcardnumdate, "field 'tv_idcardnumdate' and method 'onViewClicked'");
    target.tv_idcardnumdate = Utils.castView(view, R.id.tv_idcardnumdate, "field 'tv_idcardnumdate'", TextView.class);
    tvIdcardnumdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ed_idaddress = Utils.findRequiredViewAsType(source, R.id.ed_idaddress, "field 'ed_idaddress'", EditText.class);
    target.ed_idcardnum = Utils.findRequiredViewAsType(source, R.id.ed_idcardnum, "field 'ed_idcardnum'", EditText.class);
    // Unlike on the detail screen, btn_save is a field here, so it is cast to Button as well.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_bankcard_idcardqfjg = Utils.findRequiredViewAsType(source, R.id.et_bankcard_idcardqfjg, "field 'et_bankcard_idcardqfjg'", EditText.class);
    target.lin_actxieyi = Utils.findRequiredViewAsType(source, R.id.lin_actxieyi, "field 'lin_actxieyi'", LinearLayout.class);
    // The last three views have no field in the activity; they exist here only as click sources
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.addidfront, "method 'onViewClicked'");
    addidfrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Because the lookup is required, dropping tv_touxiang from the layout breaks construction,
    // not just the click.
    view = Utils.findRequiredView(source, R.id.tv_touxiang, "method 'onViewClicked'");
    tvTouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgsc, "method 'onViewClicked'");
    imgscView = view;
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
    BankCardInfoActivity target = this.target;
    // Throws on a repeat call instead of clearing twice, since target is nulled just after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no views after unbind.
    target.ShowBack = null;
    target.tvTitle = null;
    target.mAddCardNumEdt = null;
    target.mbankcard_Wd = null;
    target.tv_title = null;
    target.btn_add = null;
    target.tv_bk_type = null;
    target.iv_photo = null;
    target.iv_clear = null;
    target.ed_bk_name = null;
    target.ed_bk_phone = null;
    target.lin_info = null;
    target.rb_boy = null;
    target.rb_girl = null;
    target.bg1 = null;
    target.bg2 = null;
    target.iv_change1 = null;
    target.iv_change2 = null;
    target.addIdFront = null;
    target.addIdBack = null;
    target.lin_add = null;
    target.lin_index1 = null;
    target.lin_index0 = null;
    target.tv_hint = null;
    target.tv_mingzu = null;
    target.ivChoose = null;
    target.tv_idcardnumdate = null;
    target.ed_idaddress = null;
    target.ed_idcardnum = null;
    target.btn_save = null;
    target.et_bankcard_idcardqfjg = null;
    target.lin_actxieyi = null;

    // Listeners are removed in a different order from their setup, which does not matter, but all
    // thirteen are cleared; any new click binding needs a matching pair of lines here.
    showBackView.setOnClickListener(null);
    showBackView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvBkTypeView.setOnClickListener(null);
    tvBkTypeView = null;
    tvMingzuView.setOnClickListener(null);
    tvMingzuView = null;
    tvIdcardnumdateView.setOnClickListener(null);
    tvIdcardnumdateView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    addidfrontView.setOnClickListener(null);
    addidfrontView = null;
    tvTouxiangView.setOnClickListener(null);
    tvTouxiangView = null;
    ivChange1View.setOnClickListener(null);
    ivChange1View = null;
    ivChange2View.setOnClickListener(null);
    ivChange2View = null;
    bankcardIdFrontView.setOnClickListener(null);
    bankcardIdFrontView = null;
    bankcardIdBackView.setOnClickListener(null);
    bankcardIdBackView = null;
    imgscView.setOnClickListener(null);
    imgscView = null;
  }
}
