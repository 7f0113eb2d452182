/*
 * Binds the upload activity's views and routes clicks for the activity. The constructor looks up
 * each view by id, casts it and writes it into the activity's package-private fields, and hooks
 * eight clickable views to onViewClicked. unbind reverses this: it nulls those fields and removes
 * the listeners. unbind works once only, after the constructor has completed.
 */
package com.zenvano.sfdriver.module.upIoad.authcollection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;

public class UpLoadAuthCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is also how a second unbind call is detected.
     */
    private UpLoadAuthCollectionActivity target;
    private View showBackView;
    private View tvRightView;
    private View tvIdBackView;
    private View tvIdFrontView;
    private View idNumDateView;
    private View addIdFrontView;
    private View addIdBackView;
    private View submitView;

    @UiThread
    public UpLoadAuthCollectionActivity_ViewBinding(UpLoadAuthCollectionActivity target, View view) {
        this.target = target;

        // The description text is used only in the error message when the lookup fails.
        View showBack = Utils.findRequiredView(view, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(showBack, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        showBackView = showBack;
        // DebouncingOnClickListener filters rapid repeat taps before the activity's own
        // isFastClick check runs.
        showBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that take no clicks are only found and cast; no listener is kept for them.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);

        View tvRight = Utils.findRequiredView(view, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
        target.tv_right = Utils.castView(tvRight, R.id.tv_right, "field 'tv_right'", TextView.class);
        tvRightView = tvRight;
        tvRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tvIdBack = Utils.findRequiredView(view, R.id.tv_IdBack, "field 'tv_IdBack' and method 'onViewClicked'");
        target.tv_IdBack = Utils.castView(tvIdBack, R.id.tv_IdBack, "field 'tv_IdBack'", TextView.class);
        tvIdBackView = tvIdBack;
        tvIdBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tvIdFront = Utils.findRequiredView(view, R.id.tv_IdFront, "field 'tv_IdFront' and method 'onViewClicked'");
        target.tv_IdFront = Utils.castView(tvIdFront, R.id.tv_IdFront, "field 'tv_IdFront'", TextView.class);
        tvIdFrontView = tvIdFront;
        tvIdFront.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.lin_step1 = Utils.findRequiredViewAsType(view, R.id.lin_step1, "field 'lin_step1'", LinearLayout.class);
        target.bg1 = Utils.findRequiredViewAsType(view, R.id.bg1, "field 'bg1'", RelativeLayout.class);
        target.bg2 = Utils.findRequiredViewAsType(view, R.id.bg2, "field 'bg2'", RelativeLayout.class);
        target.Et_idName = Utils.findRequiredViewAsType(view, R.id.Et_idName, "field 'Et_idName'", EditText.class);
        target.Et_idNum = Utils.findRequiredViewAsType(view, R.id.Et_idNum, "field 'Et_idNum'", EditText.class);

        View idNumDate = Utils.findRequiredView(view, R.id.Tv_idNumdate, "field 'Tv_idNumdate' and method 'onViewClicked'");
        target.Tv_idNumdate = Utils.castView(idNumDate, R.id.Tv_idNumdate, "field 'Tv_idNumdate'", TextView.class);
        idNumDateView = idNumDate;
        idNumDate.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View addIdFront = Utils.findRequiredView(view, R.id.addIdFront, "field 'addIdFront' and method 'onViewClicked'");
        target.addIdFront = Utils.castView(addIdFront, R.id.addIdFront, "field 'addIdFront'", ImageView.class);
        addIdFrontView = addIdFront;
        addIdFront.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View addIdBack = Utils.findRequiredView(view, R.id.addIdBack, "field 'addIdBack' and method 'onViewClicked'");
        target.addIdBack = Utils.castView(addIdBack, R.id.addIdBack, "field 'addIdBack'", ImageView.class);
        addIdBackView = addIdBack;
        addIdBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.ed_authphone = Utils.findRequiredViewAsType(view, R.id.ed_authphone, "field 'ed_authphone'", EditText.class);
        target.lin_otherauthphone = Utils.findRequiredViewAsType(view, R.id.lin_otherauthphone, "field 'lin_otherauthphone'", LinearLayout.class);
        // The field is declared as a plain View, so no cast is needed.
        target.line_otherauthphone = Utils.findRequiredView(view, R.id.line_otherauthphone, "field 'line_otherauthphone'");

        // The next button has no field in the activity; its view is kept here only so unbind can
        // remove its listener.
        View submit = Utils.findRequiredView(view, R.id.btn_next, "method 'onViewClicked'");
        submitView = submit;
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UpLoadAuthCollectionActivity target = this.target;
        // A second call finds target already null and throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity holding on to views once the layout is gone.
        target.ShowBack = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.tv_right = null;
        target.tv_IdBack = null;
        target.tv_IdFront = null;
        target.lin_step1 = null;
        target.bg1 = null;
        target.bg2 = null;
        target.Et_idName = null;
        target.Et_idNum = null;
        target.Tv_idNumdate = null;
        target.addIdFront = null;
        target.addIdBack = null;
        target.ed_authphone = null;
        target.lin_otherauthphone = null;
        target.line_otherauthphone = null;

        // Each stored clickable view was set by the constructor, so this runs only after a
        // completed binding; detaching the listener drops its reference back to the activity.
        showBackView.setOnClickListener(null);
        showBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvIdBackView.setOnClickListener(null);
        tvIdBackView = null;
        tvIdFrontView.setOnClickListener(null);
        tvIdFrontView = null;
        idNumDateView.setOnClickListener(null);
        idNumDateView = null;
        addIdFrontView.setOnClickListener(null);
        addIdFrontView = null;
        addIdBackView.setOnClickListener(null);
        addIdBackView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
