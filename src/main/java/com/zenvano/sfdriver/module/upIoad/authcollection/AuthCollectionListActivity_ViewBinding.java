/*
 * ButterKnife binder for AuthCollectionListActivity. It looks up the activity's view fields in the
 * given source view and attaches click handlers to ShowBack and tvRight. Both handlers forward to
 * onViewClicked through a DebouncingOnClickListener. The constructor must run before the activity
 * touches those fields. unbind detaches everything once, and a second call throws
 * IllegalStateException.
 */
package com.zenvano.sfdriver.module.upIoad.authcollection;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;

public class AuthCollectionListActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which then acts as the marker that bindings were already cleared.
     */
    private AuthCollectionListActivity target;

    @UiThread
    public AuthCollectionListActivity_ViewBinding(AuthCollectionListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        // Kept so unbind can detach the listener later.
        viewbinding = view;
        // Suppresses rapid repeat clicks before they reach onViewClicked, in addition to the
        // activity's own XUtil.isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);

        // tvRight has no field in the activity; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
        viewbinding1 = view;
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
        // Read into a local before clearing the field, so the null check and the field resets use
        // the same instance.
        AuthCollectionListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ShowBack = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.rv = null;

        // Detaching listeners stops the views from keeping a reference to the activity after
        // unbind.
        viewbinding.setOnClickListener(null);
        viewbinding = null;
        viewbinding1.setOnClickListener(null);
        viewbinding1 = null;
    }

    /**
     * View carrying the ShowBack click listener, held until unbind.
     */
    private View viewbinding;
    /**
     * View carrying the tvRight click listener.
     */
    private View viewbinding1;
}
