/*
 * Connects SignFlowsActivity's annotated fields and its onViewClicked handler to the views of a
 * source layout. The constructor finds each required view by id and casts it into the activity
 * field. For the three clickable views it installs a debouncing listener that forwards to
 * onViewClicked and keeps the view, so unbind can remove the listener later. unbind clears the
 * fields and listeners and may run once; a second call throws.
 */
package com.zenvano.sfdriver.module.webview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.util.PDFView;

public class SignFlowsActivity_ViewBinding implements Unbinder {


    private SignFlowsActivity target;
    /**
     * Views that carry click listeners, held only so unbind can detach them; agree_choose gets a
     * listener but no activity field.
     */
    private View view2131231863;
    private View view2131232148;
    private View view2131231283;



    /**
     * Runs on the main thread; if a required id is missing from source, the lookup throws and
     * quotes the field description.
     */
    @UiThread
    public SignFlowsActivity_ViewBinding(final SignFlowsActivity target, View source) {
        this.target = target;

        target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'",
                ImageView.class);
        View view = Utils.findRequiredView(source, R.id.show_back, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.show_back, "field 'ShowBack'", RelativeLayout.class);
        view2131231863 = view;
        // The debouncing listener drops clicks that come in quick succession before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.action_webkit = Utils.findRequiredViewAsType(source, R.id.action_webkit, "field 'action_webkit'",
                PDFView.class);
        View view3 = Utils.findRequiredView(source, R.id.e_sign_btn, "field 'mButton' and method 'onViewClicked'");
        target.mButton = Utils.castView(view3, R.id.e_sign_btn, "field 'mButton'", Button.class);
        view2131232148 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.agree_choose, "method 'onViewClicked'");
        view2131231283 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        SignFlowsActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails fast instead of
        // touching cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivChoose = null;
        target.ShowBack = null;
        target.tvTitle = null;
        target.action_webkit = null;
        target.mButton = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        view2131231863.setOnClickListener(null);
        view2131231863 = null;
        view2131232148.setOnClickListener(null);
        view2131232148 = null;
        view2131231283.setOnClickListener(null);
        view2131231283 = null;

    }
}
