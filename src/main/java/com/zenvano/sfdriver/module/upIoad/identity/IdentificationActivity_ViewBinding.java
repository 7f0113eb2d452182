/*
 * Binds the views of an IdentificationActivity layout onto that activity's fields and routes
 * clicks from fourteen of them into the activity's single onViewClicked method, using
 * ButterKnife's Utils lookups and DebouncingOnClickListener. The constructor does all the work in
 * one pass over the source view: each id is looked up, cast to the field's declared type and
 * assigned, and clickable views are also kept in this binding's own fields. unbind() reverses
 * that: it nulls every activity field, then detaches each stored listener, so it must run at most
 * once and only after the constructor completed.
 */
package com.zenvano.sfdriver.module.upIoad.identity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.util.StepView2;
import com.zenvano.sfdriver.util.UploadImageView;
import com.zenvano.sfdriver.util.view.CilckableLinearLayout;

/**
 * Holds the activity and the fourteen clickable views between binding and unbinding; one instance
 * serves one activity and cannot be reused after unbind().
 */
public class IdentificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here as the marker that bindings
   * were already cleared.
   */
  private IdentificationActivity activity;

  /**
   * Each of these view fields keeps a clickable view reachable after unbind() nulls the matching
   * activity field, because the listener on it can only be removed through this reference.
   */
  private View showBackView;

  private View idNumDateView;

  private View skipView;

  private View chooseEjView;

  private View chooseCarFjView;

  private View chooseTypeView;

  private View chooseZsView;

  private View carNumDateView;

  private View headCarNumDateView;

  private View zgeNumDateView;

  private View carHangNumDateView;

  private View hangCarNumDateView;

  private View jszNumDateView;

  private View nextView;

  /**
   * Lookups run in the fixed order below and stop at the first failure: if an id is missing or has
   * the wrong type, Utils throws, and the activity keeps whatever fields were assigned before that
   * point while later fields stay unset.
   */
  @UiThread
  public IdentificationActivity_ViewBinding(final IdentificationActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws an IllegalStateException when the id is absent from source, and the
    // description string is put into that message; for example, a layout without ShowBack fails
    // with text naming "field 'ShowBack' and method 'onViewClicked'".
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws with the short description
    // if it is some other class, so the activity field is never given a view of the wrong type.
    activity.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances and clears it
    // on a click until a posted runnable sets it again; tapping bt_next and then ShowBack within
    // the same frame runs only the first doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures the final activity parameter rather than this.activity,
        // so it keeps calling into the activity even after unbind() nulls the field, until the
        // listener itself is removed.
        activity.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check of the two-step pattern above;
    // it is used for views that only need a field and no click handler.
    activity.lin_step2other = Utils.findRequiredViewAsType(source, R.id.lin_step2other, "field 'lin_step2other'", LinearLayout.class);
    activity.lin_step1 = Utils.findRequiredViewAsType(source, R.id.lin_step1, "field 'lin_step1'", LinearLayout.class);
    activity.lin_step2 = Utils.findRequiredViewAsType(source, R.id.lin_step2, "field 'lin_step2'", LinearLayout.class);
    activity.lin_step3 = Utils.findRequiredViewAsType(source, R.id.lin_step3, "field 'lin_step3'", LinearLayout.class);
    activity.lin_step4 = Utils.findRequiredViewAsType(source, R.id.lin_step4, "field 'lin_step4'", LinearLayout.class);
    activity.lin_step5 = Utils.findRequiredViewAsType(source, R.id.lin_step5, "field 'lin_step5'", LinearLayout.class);
    activity.Et_idName = Utils.findRequiredViewAsType(source, R.id.Et_idName, "field 'Et_idName'", EditText.class);
    activity.Et_idNum = Utils.findRequiredViewAsType(source, R.id.Et_idNum, "field 'Et_idNum'", EditText.class);
    // Every view that takes a click handler follows the same four steps: find, cast into the
    // activity field, remember in this binding's field, attach a debounced listener that forwards
    // to onViewClicked. The handler has to tell the views apart by the clicked view it receives.
    view = Utils.findRequiredView(source, R.id.Tv_idNumdate, "field 'Tv_idNumdate' and method 'onViewClicked'");
    activity.Tv_idNumdate = Utils.castView(view, R.id.Tv_idNumdate, "field 'Tv_idNumdate'", TextView.class);
    idNumDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // bt_skip is bound as a TextView, so the layout entry for this id may be any TextView
    // subclass, a Button included, but not a plain View.
    view = Utils.findRequiredView(source, R.id.bt_skip, "field 'bt_skip' and method 'onViewClicked'");
    activity.bt_skip = Utils.castView(view, R.id.bt_skip, "field 'bt_skip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // CilckableLinearLayout is a type from this program; the name is spelled as the class is
    // declared and must match it exactly here.
    activity.scl_view = Utils.findRequiredViewAsType(source, R.id.scl_view, "field 'scl_view'", CilckableLinearLayout.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    activity.tv_congye_title = Utils.findRequiredViewAsType(source, R.id.tv_congye_title, "field 'tv_congye_title'", TextView.class);
    activity.tv_rb20 = Utils.findRequiredViewAsType(source, R.id.tv_rb20, "field 'tv_rb20'", TextView.class);
    // The four RadioButtons are bound only as fields; no listener is set on them in this binding,
    // so any change handling has to be attached by the activity itself.
    activity.rb_20 = Utils.findRequiredViewAsType(source, R.id.rb_20, "field 'rb_20'", RadioButton.class);
    activity.rb_21 = Utils.findRequiredViewAsType(source, R.id.rb_21, "field 'rb_21'", RadioButton.class);
    activity.rb_31 = Utils.findRequiredViewAsType(source, R.id.rb_31, "field 'rb_31'", RadioButton.class);
    activity.rb_30 = Utils.findRequiredViewAsType(source, R.id.rb_30, "field 'rb_30'", RadioButton.class);
    // The chooser text views from here through Tv_choose_zs all feed the same onViewClicked, like
    // every other clickable view in this binding.
    view = Utils.findRequiredView(source, R.id.Tv_choose_ej, "field 'Tv_choose_ej' and method 'onViewClicked'");
    activity.Tv_choose_ej = Utils.castView(view, R.id.Tv_choose_ej, "field 'Tv_choose_ej'", TextView.class);
    chooseEjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.Tv_choose_carfj, "field 'Tv_choose_carfj' and method 'onViewClicked'");
    activity.Tv_choose_carfj = Utils.castView(view, R.id.Tv_choose_carfj, "field 'Tv_choose_carfj'", TextView.class);
    chooseCarFjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.EtHigh = Utils.findRequiredViewAsType(source, R.id.EtHigh, "field 'EtHigh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Tv_choose_Type, "field 'Tv_choose_Type' and method 'onViewClicked'");
    activity.Tv_choose_Type = Utils.castView(view, R.id.Tv_choose_Type, "field 'Tv_choose_Type'", TextView.class);
    chooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.Tv_choose_zs, "field 'Tv_choose_zs' and method 'onViewClicked'");
    activity.Tv_choose_zs = Utils.castView(view, R.id.Tv_choose_zs, "field 'Tv_choose_zs'", TextView.class);
    chooseZsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // ed_high1 is bound as a TextView even though EtHigh just above is bound as an EditText; the
    // layout only needs to supply a TextView or subclass for this id.
    activity.ed_high1 = Utils.findRequiredViewAsType(source, R.id.ed_high1, "field 'ed_high1'", TextView.class);
    activity.tv_rb30 = Utils.findRequiredViewAsType(source, R.id.tv_rb30, "field 'tv_rb30'", TextView.class);
    activity.tv_bodycar_title = Utils.findRequiredViewAsType(source, R.id.tv_bodycar_title, "field 'tv_bodycar_title'", TextView.class);
    activity.tv_car_title = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tv_car_title'", TextView.class);
    activity.tv_car_title1 = Utils.findRequiredViewAsType(source, R.id.tv_car_title1, "field 'tv_car_title1'", TextView.class);
    activity.tv_car_hint = Utils.findRequiredViewAsType(source, R.id.tv_car_hint, "field 'tv_car_hint'", TextView.class);
    // toolbar is the androidx appcompat Toolbar, so the layout must use that class or a subclass
    // for this id, or castView fails.
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.mStepView = Utils.findRequiredViewAsType(source, R.id.mStepView, "field 'mStepView'", StepView2.class);
    // The UploadImageView fields from here on are plain field bindings; any click or upload
    // behaviour they have comes from the UploadImageView class or from the activity, not from this
    // binding.
    activity.addIdFront = Utils.findRequiredViewAsType(source, R.id.addIdFront, "field 'addIdFront'", UploadImageView.class);
    activity.addBodyCar = Utils.findRequiredViewAsType(source, R.id.addBodyCar, "field 'addBodyCar'", UploadImageView.class);
    activity.addIdBack = Utils.findRequiredViewAsType(source, R.id.addIdBack, "field 'addIdBack'", UploadImageView.class);
    activity.lin_idcard_hiht = Utils.findRequiredViewAsType(source, R.id.lin_idcard_hiht, "field 'lin_idcard_hiht'", LinearLayout.class);
    activity.lin_idcard_view = Utils.findRequiredViewAsType(source, R.id.lin_idcard_view, "field 'lin_idcard_view'", LinearLayout.class);
    activity.addHeadCarFront = Utils.findRequiredViewAsType(source, R.id.addHeadCarFront, "field 'addHeadCarFront'", UploadImageView.class);
    activity.addHeadCarBack = Utils.findRequiredViewAsType(source, R.id.addHeadCarBack, "field 'addHeadCarBack'", UploadImageView.class);
    activity.addHeadCarSub = Utils.findRequiredViewAsType(source, R.id.addHeadCarSub, "field 'addHeadCarSub'", UploadImageView.class);
    activity.addHeadCarDL = Utils.findRequiredViewAsType(source, R.id.addHeadCarDL, "field 'addHeadCarDL'", UploadImageView.class);
    activity.lin_headcar_hiht = Utils.findRequiredViewAsType(source, R.id.lin_headcar_hiht, "field 'lin_headcar_hiht'", LinearLayout.class);
    activity.lin_headcar_view = Utils.findRequiredViewAsType(source, R.id.lin_headcar_view, "field 'lin_headcar_view'", LinearLayout.class);
    activity.lin_edithight = Utils.findRequiredViewAsType(source, R.id.lin_edithight, "field 'lin_edithight'", LinearLayout.class);
    activity.lin_edithightshow = Utils.findRequiredViewAsType(source, R.id.lin_edithightshow, "field 'lin_edithightshow'", LinearLayout.class);
    activity.Et_carnum = Utils.findRequiredViewAsType(source, R.id.Et_carnum, "field 'Et_carnum'", EditText.class);
    activity.Et_headcarnum = Utils.findRequiredViewAsType(source, R.id.Et_headcarnum, "field 'Et_headcarnum'", EditText.class);
    activity.Et_hangcarnum = Utils.findRequiredViewAsType(source, R.id.Et_hangcarnum, "field 'Et_hangcarnum'", EditText.class);
    // The date text views from Tv_CarNumdate through tv_zgenumdate are clickable, unlike the
    // EditTexts bound just before them, which only receive fields.
    view = Utils.findRequiredView(source, R.id.Tv_CarNumdate, "field 'Tv_CarNumdate' and method 'onViewClicked'");
    activity.Tv_CarNumdate = Utils.castView(view, R.id.Tv_CarNumdate, "field 'Tv_CarNumdate'", TextView.class);
    carNumDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_headcarnumdate, "field 'tv_headcarnumdate' and method 'onViewClicked'");
    activity.tv_headcarnumdate = Utils.castView(view, R.id.tv_headcarnumdate, "field 'tv_headcarnumdate'", TextView.class);
    headCarNumDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zgenumdate, "field 'tv_zgenumdate' and method 'onViewClicked'");
    activity.tv_zgenumdate = Utils.castView(view, R.id.tv_zgenumdate, "field 'tv_zgenumdate'", TextView.class);
    zgeNumDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // This block mirrors the head-car block above: four UploadImageViews, a pair of LinearLayouts,
    // then an EditText and two clickable date views bound further down.
    activity.addCarHangFront = Utils.findRequiredViewAsType(source, R.id.addCarHangFront, "field 'addCarHangFront'", UploadImageView.class);
    activity.addCarHangBack = Utils.findRequiredViewAsType(source, R.id.addCarHangBack, "field 'addCarHangBack'", UploadImageView.class);
    activity.addHangCarSub = Utils.findRequiredViewAsType(source, R.id.addHangCarSub, "field 'addHangCarSub'", UploadImageView.class);
    activity.addHangCarDL = Utils.findRequiredViewAsType(source, R.id.addHangCarDL, "field 'addHangCarDL'", UploadImageView.class);
    activity.lin_hangcar_hiht = Utils.findRequiredViewAsType(source, R.id.lin_hangcar_hiht, "field 'lin_hangcar_hiht'", LinearLayout.class);
    activity.lin_hangcar_view = Utils.findRequiredViewAsType(source, R.id.lin_hangcar_view, "field 'lin_hangcar_view'", LinearLayout.class);
    activity.Et_carnumback = Utils.findRequiredViewAsType(source, R.id.Et_carnumback, "field 'Et_carnumback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Tv_CarHangNumdate, "field 'Tv_CarHangNumdate' and method 'onViewClicked'");
    activity.Tv_CarHangNumdate = Utils.castView(view, R.id.Tv_CarHangNumdate, "field 'Tv_CarHangNumdate'", TextView.class);
    carHangNumDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hangcarnumdate, "field 'tv_hangcarnumdate' and method 'onViewClicked'");
    activity.tv_hangcarnumdate = Utils.castView(view, R.id.tv_hangcarnumdate, "field 'tv_hangcarnumdate'", TextView.class);
    hangCarNumDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.addDrivingFront = Utils.findRequiredViewAsType(source, R.id.addDrivingFront, "field 'addDrivingFront'", UploadImageView.class);
    activity.addDrivingBack = Utils.findRequiredViewAsType(source, R.id.addDrivingBack, "field 'addDrivingBack'", UploadImageView.class);
    activity.lin_driver_hiht = Utils.findRequiredViewAsType(source, R.id.lin_driver_hiht, "field 'lin_driver_hiht'", LinearLayout.class);
    activity.lin_driver_view = Utils.findRequiredViewAsType(source, R.id.lin_driver_view, "field 'lin_driver_view'", LinearLayout.class);
    activity.Et_jszNum = Utils.findRequiredViewAsType(source, R.id.Et_jszNum, "field 'Et_jszNum'", EditText.class);
    activity.Et_jszName = Utils.findRequiredViewAsType(source, R.id.Et_jszName, "field 'Et_jszName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Tv_JszNumdate, "field 'Tv_JszNumdate' and method 'onViewClicked'");
    activity.Tv_JszNumdate = Utils.castView(view, R.id.Tv_JszNumdate, "field 'Tv_JszNumdate'", TextView.class);
    jszNumDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.addIdPractice = Utils.findRequiredViewAsType(source, R.id.addIdPractice, "field 'addIdPractice'", UploadImageView.class);
    activity.lin_congye_hiht = Utils.findRequiredViewAsType(source, R.id.lin_congye_hiht, "field 'lin_congye_hiht'", LinearLayout.class);
    activity.lin_congye_view = Utils.findRequiredViewAsType(source, R.id.lin_congye_view, "field 'lin_congye_view'", LinearLayout.class);
    activity.Et_zgenum_cyzg = Utils.findRequiredViewAsType(source, R.id.Et_zgenum_cyzg, "field 'Et_zgenum_cyzg'", EditText.class);
    activity.tv_idcard_title = Utils.findRequiredViewAsType(source, R.id.tv_idcard_title, "field 'tv_idcard_title'", TextView.class);
    activity.tv_driver_title = Utils.findRequiredViewAsType(source, R.id.tv_driver_title, "field 'tv_driver_title'", TextView.class);
    activity.tv_driver_hint = Utils.findRequiredViewAsType(source, R.id.tv_driver_hint, "field 'tv_driver_hint'", TextView.class);
    // bt_next is the last lookup, so a layout missing any earlier id fails before this button ever
    // gets its listener.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onViewClicked'");
    activity.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local before clearing the field lets the method keep working on the activity
    // after this.activity becomes null.
    IdentificationActivity activity = this.activity;
    // A second call, or a call on a binding whose field is already null, throws here before
    // touching any view, so the listener fields below are never dereferenced twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is nulled before any other cleanup so that a repeated unbind() trips the check
    // above even if the steps below throw midway.
    this.activity = null;

    // Every field the constructor assigned is reset to null here, in the same order, so the
    // activity no longer holds views from this layout after unbinding.
    activity.ShowBack = null;
    activity.lin_step2other = null;
    activity.lin_step1 = null;
    activity.lin_step2 = null;
    activity.lin_step3 = null;
    activity.lin_step4 = null;
    activity.lin_step5 = null;
    activity.Et_idName = null;
    activity.Et_idNum = null;
    activity.Tv_idNumdate = null;
    activity.bt_skip = null;
    activity.scl_view = null;
    activity.tvTitle = null;
    activity.tv_congye_title = null;
    activity.tv_rb20 = null;
    activity.rb_20 = null;
    activity.rb_21 = null;
    activity.rb_31 = null;
    activity.rb_30 = null;
    activity.Tv_choose_ej = null;
    activity.Tv_choose_carfj = null;
    activity.EtHigh = null;
    activity.Tv_choose_Type = null;
    activity.Tv_choose_zs = null;
    activity.ed_high1 = null;
    activity.tv_rb30 = null;
    activity.tv_bodycar_title = null;
    activity.tv_car_title = null;
    activity.tv_car_title1 = null;
    activity.tv_car_hint = null;
    activity.toolbar = null;
    activity.mStepView = null;
    activity.addIdFront = null;
    activity.addBodyCar = null;
    activity.addIdBack = null;
    activity.lin_idcard_hiht = null;
    activity.lin_idcard_view = null;
    activity.addHeadCarFront = null;
    activity.addHeadCarBack = null;
    activity.addHeadCarSub = null;
    activity.addHeadCarDL = null;
    activity.lin_headcar_hiht = null;
    activity.lin_headcar_view = null;
    activity.lin_edithight = null;
    activity.lin_edithightshow = null;
    activity.Et_carnum = null;
    activity.Et_headcarnum = null;
    activity.Et_hangcarnum = null;
    activity.Tv_CarNumdate = null;
    activity.tv_headcarnumdate = null;
    activity.tv_zgenumdate = null;
    activity.addCarHangFront = null;
    activity.addCarHangBack = null;
    activity.addHangCarSub = null;
    activity.addHangCarDL = null;
    activity.lin_hangcar_hiht = null;
    activity.lin_hangcar_view = null;
    activity.Et_carnumback = null;
    activity.Tv_CarHangNumdate = null;
    activity.tv_hangcarnumdate = null;
    activity.addDrivingFront = null;
    activity.addDrivingBack = null;
    activity.lin_driver_hiht = null;
    activity.lin_driver_view = null;
    activity.Et_jszNum = null;
    activity.Et_jszName = null;
    activity.Tv_JszNumdate = null;
    activity.addIdPractice = null;
    activity.lin_congye_hiht = null;
    activity.lin_congye_view = null;
    activity.Et_zgenum_cyzg = null;
    activity.tv_idcard_title = null;
    activity.tv_driver_title = null;
    activity.tv_driver_hint = null;
    activity.bt_next = null;

    // Removing the listener is what breaks the chain from the view to the anonymous listener to
    // the activity; nulling the activity fields alone would leave each clickable view still
    // calling onViewClicked.
    showBackView.setOnClickListener(null);
    showBackView = null;
    idNumDateView.setOnClickListener(null);
    idNumDateView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    chooseEjView.setOnClickListener(null);
    chooseEjView = null;
    chooseCarFjView.setOnClickListener(null);
    chooseCarFjView = null;
    chooseTypeView.setOnClickListener(null);
    chooseTypeView = null;
    chooseZsView.setOnClickListener(null);
    chooseZsView = null;
    carNumDateView.setOnClickListener(null);
    carNumDateView = null;
    headCarNumDateView.setOnClickListener(null);
    headCarNumDateView = null;
    zgeNumDateView.setOnClickListener(null);
    zgeNumDateView = null;
    carHangNumDateView.setOnClickListener(null);
    carHangNumDateView = null;
    hangCarNumDateView.setOnClickListener(null);
    hangCarNumDateView = null;
    jszNumDateView.setOnClickListener(null);
    jszNumDateView = null;
    // Each of the fourteen stored views is detached and then forgotten, leaving this binding
    // holding no views and no activity.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
