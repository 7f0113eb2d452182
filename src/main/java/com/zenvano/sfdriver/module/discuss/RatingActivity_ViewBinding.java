/*
 * Binds the views of RatingActivity: it finds each id in the source view, checks and casts it to
 * the field's type, and assigns it to the activity. It also connects clicks on toolbar_left to
 * onViewClicked. toolbar_left is the only view with a listener, so it alone is kept in
 * toolbarLeftView for unbind. unbind nulls every bound field and removes that listener. It works
 * once; a later call throws IllegalStateException because target is already null.
 */
package com.zenvano.sfdriver.module.discuss;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.util.view.RatingBar;

public class RatingActivity_ViewBinding implements Unbinder {
    private RatingActivity target;

    private View toolbarLeftView;

    @UiThread
    public RatingActivity_ViewBinding(RatingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds the view and checks its class, throwing if the id is
        // absent or the view has another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        // toolbar_left serves as both a field and a click target, so it is found once and then
        // cast separately, keeping the same view for the listener.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbar_left' and method 'onViewClicked'");
        target.toolbar_left = Utils.castView(view, R.id.toolbar_left, "field 'toolbar_left'", RelativeLayout.class);
        toolbarLeftView = view;
        // The debouncing listener drops quick repeat taps, so a double tap can't call
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // These five status text views are bound as plain fields with no listeners. RatingActivity
        // only needs them looked up and typed.
        target.tv_rating_status_one = Utils.findRequiredViewAsType(source, R.id.tv_rating_status_one, "field 'tv_rating_status_one'", TextView.class);
        target.tv_rating_status_two = Utils.findRequiredViewAsType(source, R.id.tv_rating_status_two, "field 'tv_rating_status_two'", TextView.class);
        target.tv_rating_status_three = Utils.findRequiredViewAsType(source, R.id.tv_rating_status_three, "field 'tv_rating_status_three'", TextView.class);
        target.tv_rating_status_four = Utils.findRequiredViewAsType(source, R.id.tv_rating_status_four, "field 'tv_rating_status_four'", TextView.class);
        target.tv_rating_status_five = Utils.findRequiredViewAsType(source, R.id.tv_rating_status_five, "field 'tv_rating_status_five'", TextView.class);

        // The star bars are the module's own RatingBar class, and they are checked against that
        // type, not the platform widget.
        target.rb_rating_one = Utils.findRequiredViewAsType(source, R.id.rb_rating_one, "field 'rb_rating_one'", RatingBar.class);
        target.rb_rating_two = Utils.findRequiredViewAsType(source, R.id.rb_rating_two, "field 'rb_rating_two'", RatingBar.class);
        target.rb_rating_three = Utils.findRequiredViewAsType(source, R.id.rb_rating_three, "field 'rb_rating_three'", RatingBar.class);
        target.rb_rating_four = Utils.findRequiredViewAsType(source, R.id.rb_rating_four, "field 'rb_rating_four'", RatingBar.class);
        target.rb_rating_five = Utils.findRequiredViewAsType(source, R.id.rb_rating_five, "field 'rb_rating_five'", RatingBar.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.tv_is_real_name = Utils.findRequiredViewAsType(source, R.id.tv_is_real_name, "field 'tv_is_real_name'", TextView.class);
        // iv_tx is bound last. showRating later loads the avatar into it.
        target.iv_tx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'iv_tx'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        RatingActivity target = this.target;
        // A second unbind lands here, because target was cleared by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so the guard above catches any repeat call, even one
        // that comes after a failure further down.
        this.target = null;

        target.tv_title = null;
        target.toolbar_left = null;

        target.tv_rating_status_one = null;
        target.tv_rating_status_two = null;
        target.tv_rating_status_three = null;
        target.tv_rating_status_four = null;
        target.tv_rating_status_five = null;

        target.rb_rating_one = null;
        target.rb_rating_two = null;
        target.rb_rating_three = null;
        target.rb_rating_four = null;
        target.rb_rating_five = null;
        target.tv_username = null;
        target.tv_is_real_name = null;
        target.iv_tx = null;

        // Removing the listener drops the reference held by the anonymous class to the activity
        // through target.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
    }
}
