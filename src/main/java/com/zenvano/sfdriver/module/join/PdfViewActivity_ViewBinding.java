/*
 * Connects PdfViewActivity's annotated fields to views found under a source view and sends
 * ShowBack and tv_ignore clicks to onViewClicked through DebouncingOnClickListener. tv_save gets
 * only a field reference here; its click listener comes from initView and depends on the flag.
 * unbind nulls the activity's fields and detaches the two listeners set here, and a second call
 * throws.
 */
package com.zenvano.sfdriver.module.join;

import android.view.View;
import android.widget.Button;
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

public class PdfViewActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is what makes a repeated unbind throw.
     */
    private PdfViewActivity activity;
    private View showBackView;
    /**
     * Kept so unbind can remove the ignore button's listener after target.tv_ignore is cleared.
     */
    private View tvIgnoreView;

    @UiThread
    public PdfViewActivity_ViewBinding(PdfViewActivity target, View source) {
        this.activity = target;
        View view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        this.showBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views need no click binding, so each is looked up and cast in one step. A missing
        // id or wrong type throws with the quoted field name.
        target.lin_sign = Utils.findRequiredViewAsType(source, R.id.lin_sign, "field 'lin_sign'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_ignore, "field 'tv_ignore' and method 'onViewClicked'");
        target.tv_ignore = Utils.castView(view1, R.id.tv_ignore, "field 'tv_ignore'", TextView.class);
        this.tvIgnoreView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the field is bound. The listener that initView sets on this button is not removed
        // by unbind.
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", Button.class);
        // The view under this id must be a PDFView for the cast to succeed.
        target.action_webkit = Utils.findRequiredViewAsType(source, R.id.action_webkit, "field 'action_webkit'", PDFView.class);
    }

    /**
     * Overriding subclasses must call this so the fields and listeners here are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        PdfViewActivity target = this.activity;
        if (target == null) {
            // Thrown when unbind has already run and cleared the activity.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.ShowBack = null;
            target.lin_sign = null;
            target.tvTitle = null;
            target.tv_ignore = null;
            target.tv_save = null;
            target.action_webkit = null;
            // Detaching the listeners drops their captured reference to target, so the activity is
            // not kept alive through the views.
            this.showBackView.setOnClickListener((View.OnClickListener) null);
            this.showBackView = null;
            this.tvIgnoreView.setOnClickListener((View.OnClickListener) null);
            this.tvIgnoreView = null;
        }
    }
}
