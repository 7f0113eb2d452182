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

/**
 * Same contract as the goods-info binding: required lookups in the constructor and a single
 * unbind(). Only ShowBack and next receive click listeners, which is why only show and next are
 * kept.
 */
public class UpLoadOrderOtherActivity_ViewBinding implements Unbinder {
    private UpLoadOrderOtherActivity activity;
    private View show;
    private View next;

    @UiThread
    public UpLoadOrderOtherActivity_ViewBinding(UpLoadOrderOtherActivity target, View source) {
        this.activity = target;
        View view = Utils.findRequiredView(source, 2131231863, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, 2131231863, "field 'ShowBack'", RelativeLayout.class);
        this.show = view;
        // Both listeners call the same onViewClicked(v), so the activity dispatches on v's id.
        // Debouncing drops a click that arrives while the previous one is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, 2131231862, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131231885, "field 'tvTitle'", TextView.class);
        target.tv_locaddresstime = Utils.findRequiredViewAsType(source, 2131232064, "field 'tv_locaddresstime'", TextView.class);
        View next = Utils.findRequiredView(source, 2131231582, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(next, 2131231582, "field 'next'", Button.class);
        this.next = next;
        next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // lin_next, the layouts and the three RecyclerViews are only looked up and cast. No
        // listener or adapter is attached here, so unbind() just nulls them.
        target.lin_next = Utils.findRequiredViewAsType(source, 2131231347, "field 'lin_next'", LinearLayout.class);
        target.tv_strhdnum = Utils.findRequiredViewAsType(source, 2131232193, "field 'tv_strhdnum'", TextView.class);
        target.tv_strhdnumSb = Utils.findRequiredViewAsType(source, 2131232196, "field 'tv_strhdnumSb'", TextView.class);
        target.tv_locaddress = Utils.findRequiredViewAsType(source, 2131232063, "field 'tv_locaddress'", TextView.class);
        target.lin_imgother = Utils.findRequiredViewAsType(source, 2131231329, "field 'lin_imgother'", LinearLayout.class);
        target.lin_upshebei = Utils.findRequiredViewAsType(source, 2131231384, "field 'lin_upshebei'", LinearLayout.class);
        target.lin_upother = Utils.findRequiredViewAsType(source, 2131231383, "field 'lin_upother'", LinearLayout.class);
        target.lin_upaddress = Utils.findRequiredViewAsType(source, 2131231382, "field 'lin_upaddress'", LinearLayout.class);
        target.rvImage = Utils.findRequiredViewAsType(source, 2131231727, "field 'rvImage'", RecyclerView.class);
        target.rvImagesb = Utils.findRequiredViewAsType(source, 2131231729, "field 'rvImagesb'", RecyclerView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, 2131231684, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpLoadOrderOtherActivity target = this.activity;
        // Throws on a second call. activity is nulled right below, so this check keeps holding
        // after the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
        // Only these two views were given listeners in the constructor. Both are non-null because
        // a failed lookup would have aborted construction.
        this.show.setOnClickListener(null);
        this.show = null;
        this.next.setOnClickListener(null);
        this.next = null;
    }
}
