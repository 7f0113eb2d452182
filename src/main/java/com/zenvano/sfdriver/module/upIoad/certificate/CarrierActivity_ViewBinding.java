/*
 * Connects a CarrierActivity to the views of its inflated layout. The constructor looks up each
 * required view by resource id under the given root and casts it to the declared widget type. It
 * stores each view in a field of the activity. For clickable views it also installs a debouncing
 * listener that forwards to the activity's single onViewClicked(View) handler. Views that carry a
 * listener are also kept in private fields here, so unbind() can detach them after the activity's
 * fields are cleared. unbind() may run once per binding; a second call throws.
 */
package com.zenvano.sfdriver.module.upIoad.certificate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.util.UploadImageView;

/**
 * Binds one activity instance at a time. The lifecycle is construct, then use, then unbind() once,
 * and the target field records which of these states the binding is in.
 */
public class CarrierActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled at the start of unbind(). A null value is the only signal
     * that the binding was already cleared, and unbind() checks it to reject a second call.
     */
    private CarrierActivity target;

    /**
     * Each of these keeps the exact view that received a click listener. unbind() nulls the
     * activity's fields before it removes listeners, so these private copies are the only
     * references left for that step.
     */
    private View showBackView;
    private View nextView;
    private View hisfinishView;
    private View hisnextView;
    private View headcarnumdateView;
    private View hangcarnumdateView;
    private View idcardnumdateView;
    private View carNumdateView;
    private View carHangNumdateView;
    private View jszNumdateView;
    private View chooseView;
    private View choose1View;
    private View bottomHintView;
    private View bottomHint1View;
    private View zgenumdateView;
    // views bound only to the click handler, without a field in the activity
    private View clickLayout1View;
    private View clickLayout2View;

    /**
     * Must run on the main thread because it attaches listeners to views. findRequiredView throws
     * IllegalStateException, whose message quotes the description string, when the id is not under
     * source. castView throws when the view is another class. A layout missing any of these ids,
     * or using a different widget type, therefore fails here rather than later with a
     * NullPointerException in the activity.
     */
    @UiThread
    public CarrierActivity_ViewBinding(CarrierActivity target, View source) {
        this.target = target;

        // Scratch variable reused for every lookup that also needs a listener. It is reassigned
        // before each use, so the order of the blocks below does not affect the result.
        View view;
        // The description string is used only in the failure message. It names both the field and
        // the method, so the error points to what needed the view.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.toolbar_left, "field 'ShowBack'", RelativeLayout.class);
        showBackView = view;
        // DebouncingOnClickListener lets one click through and then ignores further clicks until
        // the main thread runs a posted re-enable. The flag is shared by all such listeners, so a
        // fast double tap, or taps on two bound views before the queue is drained, reach
        // onViewClicked only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        // The anonymous listener captures the constructor's target parameter, not
                        // this.target. It therefore keeps the activity reachable until unbind()
                        // removes the listener. Every listener in this class calls the same
                        // method, so onViewClicked has to branch on the clicked view's id.
                        target.onViewClicked(clicked);
                    }
                });
        // Views without a click handler are fetched and cast in one call and not remembered here.
        // unbind() only needs to null the activity field for them.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
        nextView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        // These are required like every lookup here. A layout without hisfinish or hisnext makes
        // construction throw, even if the activity never shows one of them.
        view = Utils.findRequiredView(source, R.id.hisfinish, "field 'hisfinish' and method 'onViewClicked'");
        target.hisfinish = Utils.castView(view, R.id.hisfinish, "field 'hisfinish'", Button.class);
        hisfinishView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        view = Utils.findRequiredView(source, R.id.hisnext, "field 'hisnext' and method 'onViewClicked'");
        target.hisnext = Utils.castView(view, R.id.hisnext, "field 'hisnext'", Button.class);
        hisnextView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        target.scl_view = Utils.findRequiredViewAsType(source, R.id.scl_view, "field 'scl_view'", ScrollView.class);
        // Ten UploadImageView fields are bound from here through addDrivingBack, each as a plain
        // field. This class attaches no listener to any of them.
        target.addHeadCarFront =
                Utils.findRequiredViewAsType(source, R.id.addHeadCarFront, "field 'addHeadCarFront'", UploadImageView.class);
        target.addHeadCarSub = Utils.findRequiredViewAsType(source, R.id.addHeadCarSub, "field 'addHeadCarSub'",
                UploadImageView.class);
        target.addHeadCarBack =
                Utils.findRequiredViewAsType(source, R.id.addHeadCarBack, "field 'addHeadCarBack'", UploadImageView.class);
        target.addHeadCarDL =
                Utils.findRequiredViewAsType(source, R.id.addHeadCarDL, "field 'addHeadCarDL'", UploadImageView.class);
        target.addCarHangFront =
                Utils.findRequiredViewAsType(source, R.id.addCarHangFront, "field 'addCarHangFront'", UploadImageView.class);
        target.addCarHangBack =
                Utils.findRequiredViewAsType(source, R.id.addCarHangBack, "field 'addCarHangBack'", UploadImageView.class);
        target.addHangCarSub =
                Utils.findRequiredViewAsType(source, R.id.addHangCarSub, "field 'addHangCarSub'", UploadImageView.class);
        target.addHangCarDL =
                Utils.findRequiredViewAsType(source, R.id.addHangCarDL, "field 'addHangCarDL'", UploadImageView.class);
        target.addDrivingFront =
                Utils.findRequiredViewAsType(source, R.id.addDrivingFront, "field 'addDrivingFront'",
                        UploadImageView.class);
        target.addDrivingBack =
                Utils.findRequiredViewAsType(source, R.id.addDrivingBack, "field 'addDrivingBack'", UploadImageView.class);
        target.tv_car_title = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tv_car_title'", TextView.class);
        target.tv_driver_title =
                Utils.findRequiredViewAsType(source, R.id.tv_driver_title, "field 'tv_driver_title'", TextView.class);
        target.tv_car_hint1 = Utils.findRequiredViewAsType(source, R.id.tv_car_hint1, "field 'tv_car_hint1'", TextView.class);
        // The lin_*_hiht and lin_*_view LinearLayouts are bound only as fields. Nothing in this
        // class changes their visibility or content.
        target.lin_congye_hiht =
                Utils.findRequiredViewAsType(source, R.id.lin_congye_hiht, "field 'lin_congye_hiht'", LinearLayout.class);
        target.lin_congye_view =
                Utils.findRequiredViewAsType(source, R.id.lin_congye_view, "field 'lin_congye_view'", LinearLayout.class);
        target.lin_headcar_hiht =
                Utils.findRequiredViewAsType(source, R.id.lin_headcar_hiht, "field 'lin_headcar_hiht'", LinearLayout.class);
        target.lin_headcar_view =
                Utils.findRequiredViewAsType(source, R.id.lin_headcar_view, "field 'lin_headcar_view'", LinearLayout.class);
        target.lin_driver_hiht =
                Utils.findRequiredViewAsType(source, R.id.lin_driver_hiht, "field 'lin_driver_hiht'", LinearLayout.class);
        target.lin_driver_view =
                Utils.findRequiredViewAsType(source, R.id.lin_driver_view, "field 'lin_driver_view'", LinearLayout.class);
        target.lin_hangcar_hiht =
                Utils.findRequiredViewAsType(source, R.id.lin_hangcar_hiht, "field 'lin_hangcar_hiht'", LinearLayout.class);
        target.lin_hangcar_view =
                Utils.findRequiredViewAsType(source, R.id.lin_hangcar_view, "field 'lin_hangcar_view'", LinearLayout.class);
        target.tv_car_title1 = Utils.findRequiredViewAsType(source, R.id.tv_car_title1, "field 'tv_car_title1'", TextView.class);
        target.tv_hinttitle = Utils.findRequiredViewAsType(source, R.id.tv_hinttitle, "field 'tv_hinttitle'", TextView.class);
        target.tv_idcard_title =
                Utils.findRequiredViewAsType(source, R.id.tv_idcard_title, "field 'tv_idcard_title'", TextView.class);
        // The field names differ in case from the resource ids: Et_jszNum comes from
        // R.id.Et_jsznum and Et_jszName from R.id.Et_jszname. Lookup goes by id, so renaming a
        // field means changing this line and its unbind() counterpart. Renaming an id also means
        // changing the layout.
        target.Et_jszNum = Utils.findRequiredViewAsType(source, R.id.Et_jsznum, "field 'Et_jszNum'", EditText.class);
        target.Et_jszName = Utils.findRequiredViewAsType(source, R.id.Et_jszname, "field 'Et_jszName'", EditText.class);
        target.edplateNumber = Utils.findRequiredViewAsType(source, R.id.edplateNumber, "field 'edplateNumber'", EditText.class);
        target.Et_headcarnum = Utils.findRequiredViewAsType(source, R.id.Et_headcarnum, "field 'Et_headcarnum'", EditText.class);
        // This date field is a TextView with a click listener, not an EditText. It is kept in
        // headcarnumdateView so unbind() can later detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_headcarnumdate, "field 'tv_headcarnumdate' and method 'onViewClicked'");
        target.tv_headcarnumdate = Utils.castView(view, R.id.tv_headcarnumdate, "field 'tv_headcarnumdate'",
                TextView.class);
        headcarnumdateView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        // Same pattern as the head-car date above. The view goes into its own private field
        // because each listener must be removed from its own view.
        view = Utils.findRequiredView(source, R.id.tv_hangcarnumdate, "field 'tv_hangcarnumdate' and method 'onViewClicked'");
        target.tv_hangcarnumdate = Utils.castView(view, R.id.tv_hangcarnumdate, "field 'tv_hangcarnumdate'",
                TextView.class);
        hangcarnumdateView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        target.Et_hangcarnum = Utils.findRequiredViewAsType(source, R.id.Et_hangcarnum, "field 'Et_hangcarnum'", EditText.class);
        target.Et_idcardname = Utils.findRequiredViewAsType(source, R.id.Et_idcardname, "field 'Et_idcardname'", EditText.class);
        target.Et_idcardnum = Utils.findRequiredViewAsType(source, R.id.Et_idcardnum, "field 'Et_idcardnum'", EditText.class);
        // The id-card date follows the same click pattern. The name and number fields just above
        // are plain EditTexts with no listener.
        view = Utils.findRequiredView(source, R.id.tv_idcardnumdate, "field 'tv_idcardnumdate' and method 'onViewClicked'");
        target.tv_idcardnumdate = Utils.castView(view, R.id.tv_idcardnumdate, "field 'tv_idcardnumdate'", TextView.class);
        idcardnumdateView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        target.edplateNumberBack = Utils.findRequiredViewAsType(source, R.id.edplateNumberBack, "field 'edplateNumberBack'", EditText.class);
        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
        // The field Tv_CarNumdate comes from id tv_carnumdate. The case mismatch is harmless,
        // because only the id drives the lookup and the description string is only used as error
        // text.
        view = Utils.findRequiredView(source, R.id.tv_carnumdate, "field 'Tv_CarNumdate' and method 'onViewClicked'");
        target.Tv_CarNumdate = Utils.castView(view, R.id.tv_carnumdate, "field 'Tv_CarNumdate'", TextView.class);
        carNumdateView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        // This binding and the next one repeat the date-view pattern. Each stores its view in a
        // dedicated field (carHangNumdateView, jszNumdateView) for removal in unbind().
        view = Utils.findRequiredView(source, R.id.tv_carhangnumdate, "field 'Tv_CarHangNumdate' and method 'onViewClicked'");
        target.Tv_CarHangNumdate = Utils.castView(view, R.id.tv_carhangnumdate, "field 'Tv_CarHangNumdate'",
                TextView.class);
        carHangNumdateView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        view = Utils.findRequiredView(source, R.id.tv_jsznumdate, "field 'Tv_JszNumdate' and method 'onViewClicked'");
        target.Tv_JszNumdate = Utils.castView(view, R.id.tv_jsznumdate, "field 'Tv_JszNumdate'", TextView.class);
        jszNumdateView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        // lin_stance and lin_additional are bound as plain containers with no listener.
        target.lin_stance = Utils.findRequiredViewAsType(source, R.id.lin_stance, "field 'lin_stance'", LinearLayout.class);
        target.lin_additional =
                Utils.findRequiredViewAsType(source, R.id.lin_additional, "field 'lin_additional'", LinearLayout.class);
        target.addIdPractice =
                Utils.findRequiredViewAsType(source, R.id.addIdPractice, "field 'addIdPractice'", UploadImageView.class);
        target.addIdGroup =
                Utils.findRequiredViewAsType(source, R.id.addIdGroup, "field 'addIdGroup'", UploadImageView.class);
        // ivChoose and ivChoose1 use the same handler as the lin_choose and lin_choose1 layouts
        // bound at the end. onViewClicked therefore sees four distinct ids around these choices
        // and must match each one it responds to.
        view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
        target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
        chooseView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        view = Utils.findRequiredView(source, R.id.iv_choose1, "field 'ivChoose1' and method 'onViewClicked'");
        target.ivChoose1 = Utils.castView(view, R.id.iv_choose1, "field 'ivChoose1'", ImageView.class);
        choose1View = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        // The bottom hint TextViews are clickable too. A tap on either goes through the shared
        // debouncing flag like every other listener here.
        view = Utils.findRequiredView(source, R.id.tv_bottom_hint, "field 'tv_bottom_hint' and method 'onViewClicked'");
        target.tv_bottom_hint = Utils.castView(view, R.id.tv_bottom_hint, "field 'tv_bottom_hint'", TextView.class);
        bottomHintView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        view = Utils.findRequiredView(source, R.id.tv_bottom_hint1, "field 'tv_bottom_hint1' and method 'onViewClicked'");
        target.tv_bottom_hint1 = Utils.castView(view, R.id.tv_bottom_hint1, "field 'tv_bottom_hint1'", TextView.class);
        bottomHint1View = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        target.tv_congye_title =
                Utils.findRequiredViewAsType(source, R.id.tv_congye_title, "field 'tv_congye_title'", TextView.class);
        target.tv_bodycar_title =
                Utils.findRequiredViewAsType(source, R.id.tv_bodycar_title, "field 'tv_bodycar_title'", TextView.class);
        // The matching date view tv_zgenumdate is bound much later, after addIdFront. Binding
        // order has no effect because every lookup is independent.
        target.Et_zgenum = Utils.findRequiredViewAsType(source, R.id.Et_zgenum, "field 'Et_zgenum'", EditText.class);
        target.lin_bottom =
                Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
        target.lin_bottom1 =
                Utils.findRequiredViewAsType(source, R.id.lin_bottom1, "field 'lin_bottom1'", LinearLayout.class);
        target.ll_idcard_name =
                Utils.findRequiredViewAsType(source, R.id.ll_idcard_name, "field 'll_idcard_name'", LinearLayout.class);
        target.ll_idcard_num =
                Utils.findRequiredViewAsType(source, R.id.ll_idcard_num, "field 'll_idcard_num'", LinearLayout.class);
        target.ll_congye_num =
                Utils.findRequiredViewAsType(source, R.id.ll_congye_num, "field 'll_congye_num'", LinearLayout.class);
        target.ll_congye_date =
                Utils.findRequiredViewAsType(source, R.id.ll_congye_date, "field 'll_congye_date'", LinearLayout.class);
        target.ll_idcard_date =
                Utils.findRequiredViewAsType(source, R.id.ll_idcard_date, "field 'll_idcard_date'", LinearLayout.class);
        // The ll_ containers from here down are bound as fields only, with no listeners. Each is
        // nulled in unbind() and needs no listener removal.
        target.ll_HeadCar_carnum =
                Utils.findRequiredViewAsType(source, R.id.ll_HeadCar_carnum, "field 'll_HeadCar_carnum'",
                        LinearLayout.class);
        target.ll_HangCar_carnum =
                Utils.findRequiredViewAsType(source, R.id.ll_HangCar_carnum, "field 'll_HangCar_carnum'",
                        LinearLayout.class);
        target.ll_HeadCar_cardate =
                Utils.findRequiredViewAsType(source, R.id.ll_HeadCar_cardate, "field 'll_HeadCar_cardate'",
                        LinearLayout.class);
        target.ll_HangCar_cardate =
                Utils.findRequiredViewAsType(source, R.id.ll_HangCar_cardate, "field 'll_HangCar_cardate'",
                        LinearLayout.class);
        target.ll_HeadCar_roadnum =
                Utils.findRequiredViewAsType(source, R.id.ll_HeadCar_roadnum, "field 'll_HeadCar_roadnum'",
                        LinearLayout.class);
        target.ll_HangCar_roadnum =
                Utils.findRequiredViewAsType(source, R.id.ll_HangCar_roadnum, "field 'll_HangCar_roadnum'",
                        LinearLayout.class);
        target.ll_HeadCar_roaddate =
                Utils.findRequiredViewAsType(source, R.id.ll_HeadCar_roaddate, "field 'll_HeadCar_roaddate'",
                        LinearLayout.class);
        target.ll_HangCar_roaddate =
                Utils.findRequiredViewAsType(source, R.id.ll_HangCar_roaddate, "field 'll_HangCar_roaddate'",
                        LinearLayout.class);
        target.ll_driver_name =
                Utils.findRequiredViewAsType(source, R.id.ll_driver_name, "field 'll_driver_name'", LinearLayout.class);
        target.ll_driver_num =
                Utils.findRequiredViewAsType(source, R.id.ll_driver_num, "field 'll_driver_num'", LinearLayout.class);
        target.ll_driver_phone =
                Utils.findRequiredViewAsType(source, R.id.ll_driver_phone, "field 'll_driver_phone'", LinearLayout.class);
        target.ll_driver_date =
                Utils.findRequiredViewAsType(source, R.id.ll_driver_date, "field 'll_driver_date'", LinearLayout.class);
        target.lin_isidcard =
                Utils.findRequiredViewAsType(source, R.id.lin_isidcard, "field 'lin_isidcard'", LinearLayout.class);
        target.addIdFront =
                Utils.findRequiredViewAsType(source, R.id.addIdFront, "field 'addIdFront'", UploadImageView.class);
        // tv_zgenumdate is the last clickable date view. Its view is kept in zgenumdateView so
        // that unbind() can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_zgenumdate, "field 'tv_zgenumdate' and method 'onViewClicked'");
        target.tv_zgenumdate = Utils.castView(view, R.id.tv_zgenumdate, "field 'tv_zgenumdate'", TextView.class);
        zgenumdateView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        target.addIdBack =
                Utils.findRequiredViewAsType(source, R.id.addIdBack, "field 'addIdBack'", UploadImageView.class);
        // lin_choose has no activity field. Its description names only the method, and the view is
        // kept only in clickLayout1View so the listener can be removed.
        view = Utils.findRequiredView(source, R.id.lin_choose, "method 'onViewClicked'");
        clickLayout1View = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        // Same as lin_choose: bound only for its click, with the view held in clickLayout2View.
        view = Utils.findRequiredView(source, R.id.lin_choose1, "method 'onViewClicked'");
        clickLayout2View = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarrierActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Every activity field set in the constructor is nulled here, so the activity no longer
        // holds these views. Code in the activity that reads them after unbinding sees null.
        target.ShowBack = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.next = null;
        target.hisfinish = null;
        target.hisnext = null;
        target.scl_view = null;
        target.addHeadCarFront = null;
        target.addHeadCarSub = null;
        target.addHeadCarBack = null;
        target.addHeadCarDL = null;
        target.addCarHangFront = null;
        target.addCarHangBack = null;
        target.addHangCarSub = null;
        target.addHangCarDL = null;
        target.addDrivingFront = null;
        target.addDrivingBack = null;
        target.tv_car_title = null;
        target.tv_driver_title = null;
        target.tv_car_hint1 = null;
        target.lin_congye_hiht = null;
        target.lin_congye_view = null;
        target.lin_headcar_hiht = null;
        target.lin_headcar_view = null;
        target.lin_driver_hiht = null;
        target.lin_driver_view = null;
        target.lin_hangcar_hiht = null;
        target.lin_hangcar_view = null;
        target.tv_car_title1 = null;
        target.tv_hinttitle = null;
        target.tv_idcard_title = null;
        target.Et_jszNum = null;
        target.Et_jszName = null;
        target.edplateNumber = null;
        target.Et_headcarnum = null;
        target.tv_headcarnumdate = null;
        target.tv_hangcarnumdate = null;
        target.Et_hangcarnum = null;
        target.Et_idcardname = null;
        target.Et_idcardnum = null;
        target.tv_idcardnumdate = null;
        target.edplateNumberBack = null;
        target.ed_phone = null;
        target.Tv_CarNumdate = null;
        target.Tv_CarHangNumdate = null;
        target.Tv_JszNumdate = null;
        target.lin_stance = null;
        target.lin_additional = null;
        target.addIdPractice = null;
        target.addIdGroup = null;
        target.ivChoose = null;
        target.ivChoose1 = null;
        target.tv_bottom_hint = null;
        target.tv_bottom_hint1 = null;
        target.tv_congye_title = null;
        target.tv_bodycar_title = null;
        target.Et_zgenum = null;
        target.lin_bottom = null;
        target.lin_bottom1 = null;
        target.ll_idcard_name = null;
        target.ll_idcard_num = null;
        target.ll_congye_num = null;
        target.ll_congye_date = null;
        target.ll_idcard_date = null;
        target.ll_HeadCar_carnum = null;
        target.ll_HangCar_carnum = null;
        target.ll_HeadCar_cardate = null;
        target.ll_HangCar_cardate = null;
        target.ll_HeadCar_roadnum = null;
        target.ll_HangCar_roadnum = null;
        target.ll_HeadCar_roaddate = null;
        target.ll_HangCar_roaddate = null;
        target.ll_driver_name = null;
        target.ll_driver_num = null;
        target.ll_driver_phone = null;
        target.ll_driver_date = null;
        target.lin_isidcard = null;
        target.addIdFront = null;
        target.tv_zgenumdate = null;
        target.addIdBack = null;

        // Listeners are removed through the private copies because the activity fields were just
        // nulled. Removing them drops the anonymous listeners, which captured the activity, so the
        // views no longer keep it reachable. Each call needs its field to be set. That holds
        // because the constructor assigns all seventeen, and the null check above stops a second
        // pass.
        showBackView.setOnClickListener(null);
        showBackView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        hisfinishView.setOnClickListener(null);
        hisfinishView = null;
        hisnextView.setOnClickListener(null);
        hisnextView = null;
        headcarnumdateView.setOnClickListener(null);
        headcarnumdateView = null;
        hangcarnumdateView.setOnClickListener(null);
        hangcarnumdateView = null;
        idcardnumdateView.setOnClickListener(null);
        idcardnumdateView = null;
        carNumdateView.setOnClickListener(null);
        carNumdateView = null;
        carHangNumdateView.setOnClickListener(null);
        carHangNumdateView = null;
        jszNumdateView.setOnClickListener(null);
        jszNumdateView = null;
        chooseView.setOnClickListener(null);
        chooseView = null;
        choose1View.setOnClickListener(null);
        choose1View = null;
        bottomHintView.setOnClickListener(null);
        bottomHintView = null;
        bottomHint1View.setOnClickListener(null);
        bottomHint1View = null;
        zgenumdateView.setOnClickListener(null);
        zgenumdateView = null;
        // The two layouts bound only for clicks are detached here as well. They had no activity
        // field to clear above.
        clickLayout1View.setOnClickListener(null);
        clickLayout1View = null;
        clickLayout2View.setOnClickListener(null);
        clickLayout2View = null;
    }
}
