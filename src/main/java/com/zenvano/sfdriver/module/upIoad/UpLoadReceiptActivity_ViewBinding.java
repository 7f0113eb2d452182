/*
 * Binds UpLoadReceiptActivity's fields to views looked up by id in a source view, among them two
 * RecyclerViews and several text and layout views. Only toolbar_left and next receive a debounced
 * listener that forwards the clicked view to onViewClicked. Only those two are kept in this
 * object, so that unbind can detach them. unbind runs once: it clears the activity's fields and
 * the two listeners, and a second call throws.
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

public class UpLoadReceiptActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the start of unbind depends on this.
     */
    private UpLoadReceiptActivity activity;
    private View show;
    private View next;

    @UiThread
    public UpLoadReceiptActivity_ViewBinding(UpLoadReceiptActivity target, View source) {
        this.activity = target;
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
        target.tv_strhd = Utils.findRequiredViewAsType(source, R.id.tv_strhd, "field 'tv_strhd'", TextView.class);
        target.tv_strqt = Utils.findRequiredViewAsType(source, R.id.tv_strqt, "field 'tv_strqt'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.lin_showhd = Utils.findRequiredViewAsType(source, R.id.lin_showhd, "field 'lin_showhd'", LinearLayout.class);
        target.lin_showqt = Utils.findRequiredViewAsType(source, R.id.lin_showqt, "field 'lin_showqt'", LinearLayout.class);
        // Kept as a plain View so that the listener and the later unbind can use it without the
        // Button cast.
        View next = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(next, R.id.next, "field 'next'", Button.class);
        this.next = next;
        next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rvImage and rvImage1 are only located here; nothing in this class configures them.
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.rvImage1 = Utils.findRequiredViewAsType(source, R.id.rv_image1, "field 'rvImage1'", RecyclerView.class);
        target.tv_locaddress = Utils.findRequiredViewAsType(source, R.id.tv_locaddress, "field 'tv_locaddress'", TextView.class);
        target.tv_strqtnum = Utils.findRequiredViewAsType(source, R.id.tv_strqtnum, "field 'tv_strqtnum'", TextView.class);
        target.tv_strhdnum = Utils.findRequiredViewAsType(source, R.id.tv_strhdnum, "field 'tv_strhdnum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpLoadReceiptActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated unbind throws at the check above, instead of calling
        // setOnClickListener on a null show.
        this.activity = null;
        target.ShowBack = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.tv_strhd = null;
        target.tv_strqt = null;
        target.tv_hint = null;
        target.lin_showhd = null;
        target.lin_showqt = null;
        target.next = null;
        target.rvImage = null;
        target.rvImage1 = null;
        target.tv_locaddress = null;
        target.tv_strqtnum = null;
        target.tv_strhdnum = null;
        // Detaching the listener removes the view's reference to the anonymous listener, which
        // holds the activity.
        this.show.setOnClickListener(null);
        this.show = null;
        this.next.setOnClickListener(null);
        this.next = null;
    }
}
