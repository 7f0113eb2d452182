/*
 * Connects HintDialogActivity's annotated fields to the views under a given root view and routes
 * eight clickable views to its onViewClicked. The constructor looks up each view by id and casts
 * it to the field's declared type. It keeps the clickable views in private fields so unbind can
 * later remove their listeners. unbind may be called only once; it clears the activity's view
 * fields, detaches the listeners and drops every reference.
 */
package com.zenvano.sfdriver.module.boxhint;

import android.view.View;
import android.widget.Button;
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

public class HintDialogActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null target is how a second unbind call is detected.
     */
    private HintDialogActivity target;

    /**
     * These are kept only so unbind can detach the click listeners. Each holds one of the eight
     * clickable views.
     */
    private View view2131231863;
    private View view2131232100;
    private View view2131231997;
    private View view2131232249;
    private View view2131232251;
    private View view2131232087;
    private View view2131232014;
    private View view2131232013;

    @UiThread
    public HintDialogActivity_ViewBinding(final HintDialogActivity target, View source) {
        this.target = target;

        View view;
        // ShowBack is both a field and a click target, so it is found once, then cast, stored and
        // wired.
        view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method " +
                "'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout
                .class);
        view2131231863 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields with no click handler are found and cast in a single call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",
                TextView.class);
        target.tv_paytitle = Utils.findRequiredViewAsType(source, R.id.tv_paytitle, "field " +
                "'tv_paytitle'", TextView.class);
        target.tv_updateold = Utils.findRequiredViewAsType(source, R.id.tv_updateold, "field " +
                "'tv_updateold'", Button.class);
        target.radioall = Utils.findRequiredViewAsType(source, R.id.radioall, "field 'radioall'",
                RadioButton.class);
        target.radiofen = Utils.findRequiredViewAsType(source, R.id.radiofen, "field 'radiofen'",
                RadioButton.class);
        target.chooserole = Utils.findRequiredViewAsType(source, R.id.chooserole, "field " +
                "'chooserole'", LinearLayout.class);
        target.roleok = Utils.findRequiredViewAsType(source, R.id.roleok, "field 'roleok'",
                LinearLayout.class);
        target.payok = Utils.findRequiredViewAsType(source, R.id.payok, "field 'payok'",
                LinearLayout.class);
        target.orderok = Utils.findRequiredViewAsType(source, R.id.orderok, "field 'orderok'",
                LinearLayout.class);
        target.iv_hihtpic = Utils.findRequiredViewAsType(source, R.id.iv_hihtpic, "field " +
                "'iv_hihtpic'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'",
                TextView.class);
        target.tv_hintbody = Utils.findRequiredViewAsType(source, R.id.tv_hintbody, "field " +
                "'tv_hintbody'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method " +
                "'onViewClicked'");
        target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView
                .class);
        view2131231997 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_payok_title = Utils.findRequiredViewAsType(source, R.id.tv_payok_title,
                "field 'tv_payok_title'", TextView.class);
        target.tv_payok_body = Utils.findRequiredViewAsType(source, R.id.tv_payok_body, "field " +
                "'tv_payok_body'", TextView.class);
        target.orderhiht = Utils.findRequiredViewAsType(source, R.id.orderhiht, "field " +
                "'orderhiht'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_passwordfinish, "field " +
                "'tv_passwordfinish' and method 'onViewClicked'");
        target.tv_passwordfinish = Utils.castView(view, R.id.tv_passwordfinish, "field " +
                "'tv_passwordfinish'", Button.class);
        view2131232100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_updatenew, "field 'tv_updatenew' and " +
                "method 'onViewClicked'");
        target.tv_updatenew = Utils.castView(view, R.id.tv_updatenew, "field 'tv_updatenew'",
                TextView.class);
        view2131232249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_updateother, "field 'tv_updateother' and " +
                "method 'onViewClicked'");
        target.tv_updateother = Utils.castView(view, R.id.tv_updateother, "field " +
                "'tv_updateother'", TextView.class);
        view2131232251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.passwordok = Utils.findRequiredViewAsType(source, R.id.passwordok, "field " +
                "'passwordok'", LinearLayout.class);
        // confirm, mainTab and orderDetails have no field on the activity. Only their listener is
        // attached, and the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        view2131232087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainTab, "method 'onViewClicked'");
        view2131232014 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderDetails, "method 'onViewClicked'");
        view2131232013 = view;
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
        HintDialogActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds references into the view tree.
        target.ShowBack = null;
        target.tvTitle = null;
        target.tv_paytitle = null;
        target.tv_updateold = null;
        target.radioall = null;
        target.radiofen = null;
        target.chooserole = null;
        target.roleok = null;
        target.payok = null;
        target.orderok = null;
        target.iv_hihtpic = null;
        target.tv_title = null;
        target.tv_hintbody = null;
        target.tv_finish = null;
        target.tv_payok_title = null;
        target.tv_payok_body = null;
        target.orderhiht = null;
        target.tv_passwordfinish = null;
        target.tv_updatenew = null;
        target.tv_updateother = null;
        target.passwordok = null;

        // Each anonymous listener captures target, so detaching it stops the views from keeping
        // the activity reachable.
        view2131231863.setOnClickListener(null);
        view2131231863 = null;
        view2131232100.setOnClickListener(null);
        view2131232100 = null;
        view2131231997.setOnClickListener(null);
        view2131231997 = null;
        view2131232249.setOnClickListener(null);
        view2131232249 = null;
        view2131232251.setOnClickListener(null);
        view2131232251 = null;
        view2131232087.setOnClickListener(null);
        view2131232087 = null;
        view2131232014.setOnClickListener(null);
        view2131232014 = null;
        view2131232013.setOnClickListener(null);
        view2131232013 = null;
    }
}
