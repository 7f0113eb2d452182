/*
 * Connects MyInfoActivity's view fields to the inflated layout and routes its two clickable views
 * to onViewClicked. The constructor looks up each required id in source, casts the view to the
 * field's type and assigns it on target, and attaches a DebouncingOnClickListener to ShowBack and
 * bt_next. unbind reverses this: it nulls every field and both listeners and drops its own target,
 * so a second call throws.
 */
package com.zenvano.sfdriver.module.setting;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null marks the binding as already
     * released.
     */
    private MyInfoActivity target;

    /**
     * Kept so that unbind can remove the listener from the same view it was set on.
     */
    private View viewShowBack;

    private View viewBtNext;

    @UiThread
    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming this field and method when the id is
        // missing from the layout, so every bound id must stay in activity_my_info.
        view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        viewShowBack = view;
        // Both listeners call the same onViewClicked, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onViewClicked'");
        target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
        viewBtNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.radiod4 = Utils.findRequiredViewAsType(source, R.id.radiod4, "field 'radiod4'", RadioButton.class);
        target.radiod3 = Utils.findRequiredViewAsType(source, R.id.radiod3, "field 'radiod3'", RadioButton.class);
        target.radiod5 = Utils.findRequiredViewAsType(source, R.id.radiod5, "field 'radiod5'", RadioButton.class);
        target.radiod1 = Utils.findRequiredViewAsType(source, R.id.radiod1, "field 'radiod1'", RadioButton.class);
        // rgRole gets no listener here; its checked-change listener is attached in
        // MyInfoActivity.initView.
        target.rgRole = Utils.findRequiredViewAsType(source, R.id.rg_role, "field 'rgRole'", RadioGroup.class);
        target.radiod2 = Utils.findRequiredViewAsType(source, R.id.radiod2, "field 'radiod2'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInfoActivity target = this.target;
        // A second unbind throws IllegalStateException instead of touching an activity that is no
        // longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ShowBack = null;
        target.tvTitle = null;
        target.bt_next = null;
        target.radiod4 = null;
        target.radiod3 = null;
        target.radiod5 = null;
        target.radiod1 = null;
        target.rgRole = null;
        target.radiod2 = null;

        // Clearing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        viewShowBack.setOnClickListener(null);
        viewShowBack = null;
        viewBtNext.setOnClickListener(null);
        viewBtNext = null;
    }
}
