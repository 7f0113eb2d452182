/*
 * Binds UpLoadOrderOtherActivity's fields to views found by id in a source view. It attaches
 * debounced click forwarding to onViewClicked on only two of them: the toolbar_left view and next.
 * Only those two are also kept here, because unbind has to remove their listeners from the views.
 * Every other view is referenced only through the activity. unbind nulls the activity's fields,
 * then detaches the two listeners, and throws if it is called a second time.
 */
package com.zenvano.sfdriver.module.upIoad;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class UpLoadOrderOtherActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind, which treats null as already unbound.
     */
    private UpLoadOrderOtherActivity activity;
    private View show;
    private View next;

    @UiThread
    public UpLoadOrderOtherActivity_ViewBinding(UpLoadOrderOtherActivity target, View source) {
        this.activity = target;
        // A missing id or a wrong view type makes ButterKnife's Utils throw here, during binding,
        // with the field named in the message.
        View view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.toolbar_left, "field 'ShowBack'", RelativeLayout.class);
        this.show = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tv_locaddresstime = Utils.findRequiredViewAsType(source, R.id.tv_locaddresstime, "field 'tv_locaddresstime'", TextView.class);
        View next = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(next, R.id.next, "field 'next'", Button.class);
        this.next = next;
        next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lin_next = Utils.findRequiredViewAsType(source, R.id.lin_next, "field 'lin_next'", LinearLayout.class);
        target.tv_strhdnum = Utils.findRequiredViewAsType(source, R.id.tv_strhdnum, "field 'tv_strhdnum'", TextView.class);
        // Looked up by id tv_strsbnum even though the field is named tv_strhdnumSb. Renaming
        // either the id or the field requires updating this line to match.
        target.tv_strhdnumSb = Utils.findRequiredViewAsType(source, R.id.tv_strsbnum, "field 'tv_strhdnumSb'", TextView.class);
        target.tv_locaddress = Utils.findRequiredViewAsType(source, R.id.tv_locaddress, "field 'tv_locaddress'", TextView.class);
        target.lin_imgother = Utils.findRequiredViewAsType(source, R.id.lin_imgother, "field 'lin_imgother'", LinearLayout.class);
        target.lin_upshebei = Utils.findRequiredViewAsType(source, R.id.lin_upshebei, "field 'lin_upshebei'", LinearLayout.class);
        target.lin_upother = Utils.findRequiredViewAsType(source, R.id.lin_upother, "field 'lin_upother'", LinearLayout.class);
        target.lin_upaddress = Utils.findRequiredViewAsType(source, R.id.lin_upaddress, "field 'lin_upaddress'", LinearLayout.class);
        // The three RecyclerViews are only stored here; this class sets no adapter or layout
        // manager on them.
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.rvImagesb = Utils.findRequiredViewAsType(source, R.id.rv_imagesb, "field 'rvImagesb'", RecyclerView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpLoadOrderOtherActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this first makes any later unbind fail on the check above, rather than on a show
        // or next field that is already null.
        this.activity = null;
        target.ShowBack = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.tv_locaddresstime = null;
        target.next = null;
        target.lin_next = null;
        target.tv_strhdnum = null;
        target.tv_strhdnumSb = null;
        target.tv_locaddress = null;
        target.lin_imgother = null;
        target.lin_upshebei = null;
        target.lin_upother = null;
        target.lin_upaddress = null;
        target.rvImage = null;
        target.rvImagesb = null;
        target.recycler_view = null;
        // Removing the listener drops the view's reference to the listener, which holds the
        // activity.
        this.show.setOnClickListener(null);
        this.show = null;
        this.next.setOnClickListener(null);
        this.next = null;
    }
}
