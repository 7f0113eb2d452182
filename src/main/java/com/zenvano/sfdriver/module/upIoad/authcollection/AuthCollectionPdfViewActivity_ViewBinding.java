/*
 * ButterKnife binder for AuthCollectionPdfViewActivity. It assigns six view fields from the source
 * view and wires three click sources to onViewClicked through debouncing listeners: ShowBack,
 * mButton and the field-less lin_choose row. The activity can only be used after this constructor
 * has filled those fields. unbind nulls the fields and detaches the three listeners; it works
 * once, and a repeat call throws IllegalStateException.
 */
package com.zenvano.sfdriver.module.upIoad.authcollection;

import android.view.View;
import android.widget.Button;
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
import com.zenvano.sfdriver.util.PDFView;

public class AuthCollectionPdfViewActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value there marks the bindings as already released.
     */
    private AuthCollectionPdfViewActivity target;

    @UiThread
    public AuthCollectionPdfViewActivity_ViewBinding(AuthCollectionPdfViewActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout; the string describes
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        viewbinding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // View-only fields, with no click handling, are bound by id and type in one step.
        target.lin_sign = Utils.findRequiredViewAsType(source, R.id.lin_sign, "field 'lin_sign'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.action_webkit = Utils.findRequiredViewAsType(source, R.id.action_webkit, "field 'action_webkit'", PDFView.class);
        target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);

        // mButton is both a field and a click source, so it is cast from the same looked-up view
        // whose listener is attached.
        view = Utils.findRequiredView(source, R.id.mButton, "field 'mButton' and method 'onViewClicked'");
        target.mButton = Utils.castView(view, R.id.mButton, "field 'mButton'", Button.class);
        viewbinding1 = view;
        // Debounced so a quick double tap cannot submit or finish twice before onViewClicked's own
        // fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lin_choose has no activity field; only its click, which toggles agreement, is bound.
        view = Utils.findRequiredView(source, R.id.lin_choose, "method 'onViewClicked'");
        viewbinding2 = view;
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
        AuthCollectionPdfViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a concurrent or repeated unbind hits the exception above.
        this.target = null;

        target.ShowBack = null;
        target.lin_sign = null;
        target.tvTitle = null;
        target.action_webkit = null;
        target.ivChoose = null;
        target.mButton = null;

        // Listeners are removed so the views stop pointing at the activity once it is unbound.
        viewbinding.setOnClickListener(null);
        viewbinding = null;
        viewbinding1.setOnClickListener(null);
        viewbinding1 = null;
        viewbinding2.setOnClickListener(null);
        viewbinding2 = null;
    }

    /**
     * ShowBack's view, held only for detaching its listener.
     */
    private View viewbinding;
    /**
     * mButton's view, held for the same purpose.
     */
    private View viewbinding1;
    /**
     * lin_choose's view, held for the same purpose.
     */
    private View viewbinding2;
}
