/*
 * Connects UpLoadGoodsInfoActivity to the views in its layout. The constructor looks up each view
 * by resource id, casts it to the type of the matching activity field and stores it there. For
 * fourteen of those views it also installs a click listener that forwards to the activity's
 * onViewClicked. Views that carry a listener are kept in this object's own fields as well, because
 * unbind must later remove those listeners from the views themselves. The constructor runs once on
 * the UI thread with a source view that contains every id used here. unbind may follow at most
 * once, and a second call throws.
 */
package com.zenvano.sfdriver.module.upIoad;

import android.view.View;
import android.widget.Button;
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

public class UpLoadGoodsInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    private UpLoadGoodsInfoActivity activity;
    /**
     * The toolbar_left view, which the activity sees as ShowBack, kept only so unbind can detach
     * its listener. The other View fields below play the same role for the other clickable views.
     */
    private View show;
    private View next;
    private View ivChange2;
    private View ivChange1;
    private View ivChange3;
    private View ivChange4;
    private View ivChange5;
    private View ivChange6;
    private View addCarHead;
    private View addCarHang;
    private View addCar1;
    private View addCar2;
    private View addCar3;
    private View addCar4;

    /**
     * Fills the activity's fields in a fixed order. If any lookup throws, fields bound earlier
     * stay set and listeners already installed stay attached, because no binding object is
     * returned that could unbind them.
     */
    @UiThread
    public UpLoadGoodsInfoActivity_ViewBinding(UpLoadGoodsInfoActivity target, View source) {
        this.activity = target;
        // The description string is used only in the exception that ButterKnife's Utils throws
        // when the id is missing or the view has the wrong type. It names the field and method
        // that needed the view.
        View view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.toolbar_left, "field 'ShowBack'", RelativeLayout.class);
        this.show = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before an earlier
        // accepted click from any debounced view has finished posting, so a quick double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor passes the clicked view itself to the same
                // onViewClicked, so that view is the only thing that tells the fourteen sources
                // apart.
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tv_locaddresstime = Utils.findRequiredViewAsType(source, R.id.tv_locaddresstime, "field 'tv_locaddresstime'", TextView.class);
        // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the
        // uncast View so that the listener and this object's field can both use it.
        View next = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(next, R.id.next, "field 'next'", Button.class);
        this.next = next;
        next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivChange2 = Utils.findRequiredView(source, R.id.iv_change2, "field 'iv_change2' and method 'onViewClicked'");
        // The activity field is typed TextView. Binding throws if the layout's iv_change2 is not a
        // TextView or a subclass of it, and the same holds for iv_change1 through iv_change6.
        target.iv_change2 = Utils.castView(ivChange2, R.id.iv_change2, "field 'iv_change2'", TextView.class);
        this.ivChange2 = ivChange2;
        ivChange2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivChange1 = Utils.findRequiredView(source, R.id.iv_change1, "field 'iv_change1' and method 'onViewClicked'");
        target.iv_change1 = Utils.castView(ivChange1, R.id.iv_change1, "field 'iv_change1'", TextView.class);
        this.ivChange1 = ivChange1;
        ivChange1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivChange3 = Utils.findRequiredView(source, R.id.iv_change3, "field 'iv_change3' and method 'onViewClicked'");
        target.iv_change3 = Utils.castView(ivChange3, R.id.iv_change3, "field 'iv_change3'", TextView.class);
        this.ivChange3 = ivChange3;
        ivChange3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivChange4 = Utils.findRequiredView(source, R.id.iv_change4, "field 'iv_change4' and method 'onViewClicked'");
        target.iv_change4 = Utils.castView(ivChange4, R.id.iv_change4, "field 'iv_change4'", TextView.class);
        this.ivChange4 = ivChange4;
        ivChange4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivChange5 = Utils.findRequiredView(source, R.id.iv_change5, "field 'iv_change5' and method 'onViewClicked'");
        target.iv_change5 = Utils.castView(ivChange5, R.id.iv_change5, "field 'iv_change5'", TextView.class);
        this.ivChange5 = ivChange5;
        ivChange5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivChange6 = Utils.findRequiredView(source, R.id.iv_change6, "field 'iv_change6' and method 'onViewClicked'");
        target.iv_change6 = Utils.castView(ivChange6, R.id.iv_change6, "field 'iv_change6'", TextView.class);
        this.ivChange6 = ivChange6;
        ivChange6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The add-car views are cast to ImageView, so changing their widget type in the layout
        // also requires changing the activity's field types.
        View addCarHead = Utils.findRequiredView(source, R.id.addCarHead, "field 'addCarHead' and method 'onViewClicked'");
        target.addCarHead = Utils.castView(addCarHead, R.id.addCarHead, "field 'addCarHead'", ImageView.class);
        this.addCarHead = addCarHead;
        addCarHead.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View addCarHang = Utils.findRequiredView(source, R.id.addCarHang, "field 'addCarHang' and method 'onViewClicked'");
        target.addCarHang = Utils.castView(addCarHang, R.id.addCarHang, "field 'addCarHang'", ImageView.class);
        this.addCarHang = addCarHang;
        addCarHang.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View addCar1 = Utils.findRequiredView(source, R.id.addCar1, "field 'addCar1' and method 'onViewClicked'");
        target.addCar1 = Utils.castView(addCar1, R.id.addCar1, "field 'addCar1'", ImageView.class);
        this.addCar1 = addCar1;
        addCar1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View addCar2 = Utils.findRequiredView(source, R.id.addCar2, "field 'addCar2' and method 'onViewClicked'");
        target.addCar2 = Utils.castView(addCar2, R.id.addCar2, "field 'addCar2'", ImageView.class);
        this.addCar2 = addCar2;
        addCar2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View addCar3 = Utils.findRequiredView(source, R.id.addCar3, "field 'addCar3' and method 'onViewClicked'");
        target.addCar3 = Utils.castView(addCar3, R.id.addCar3, "field 'addCar3'", ImageView.class);
        this.addCar3 = addCar3;
        addCar3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View addCar4 = Utils.findRequiredView(source, R.id.addCar4, "field 'addCar4' and method 'onViewClicked'");
        target.addCar4 = Utils.castView(addCar4, R.id.addCar4, "field 'addCar4'", ImageView.class);
        this.addCar4 = addCar4;
        addCar4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // None of the views bound from here on gets a listener, so they are stored only in the
        // activity and need no field in this object.
        target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
        target.rel3 = Utils.findRequiredViewAsType(source, R.id.rel3, "field 'rel3'", RelativeLayout.class);
        target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
        target.rel4 = Utils.findRequiredViewAsType(source, R.id.rel4, "field 'rel4'", RelativeLayout.class);
        target.rel5 = Utils.findRequiredViewAsType(source, R.id.rel5, "field 'rel5'", RelativeLayout.class);
        target.rel6 = Utils.findRequiredViewAsType(source, R.id.rel6, "field 'rel6'", RelativeLayout.class);
        target.tv_locaddress = Utils.findRequiredViewAsType(source, R.id.tv_locaddress, "field 'tv_locaddress'", TextView.class);
        target.lin_imgother = Utils.findRequiredViewAsType(source, R.id.lin_imgother, "field 'lin_imgother'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpLoadGoodsInfoActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so that a second call fails at the check above, instead of
        // dereferencing view fields that the first call already set to null.
        this.activity = null;
        target.ShowBack = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.tv_locaddresstime = null;
        target.next = null;
        target.iv_change2 = null;
        target.iv_change1 = null;
        target.iv_change3 = null;
        target.iv_change4 = null;
        target.iv_change5 = null;
        target.iv_change6 = null;
        target.addCarHead = null;
        target.addCarHang = null;
        target.addCar1 = null;
        target.addCar2 = null;
        target.addCar3 = null;
        target.addCar4 = null;
        target.rel1 = null;
        target.rel3 = null;
        target.rel2 = null;
        target.rel4 = null;
        target.rel5 = null;
        target.rel6 = null;
        target.tv_locaddress = null;
        target.lin_imgother = null;
        // Detaching each listener removes the view's reference to the anonymous listener, which
        // holds target. Nulling the field alone would leave that chain from the view to the
        // activity in place.
        this.show.setOnClickListener(null);
        this.show = null;
        this.next.setOnClickListener(null);
        this.next = null;
        this.ivChange2.setOnClickListener(null);
        this.ivChange2 = null;
        this.ivChange1.setOnClickListener(null);
        this.ivChange1 = null;
        this.ivChange3.setOnClickListener(null);
        this.ivChange3 = null;
        this.ivChange4.setOnClickListener(null);
        this.ivChange4 = null;
        this.ivChange5.setOnClickListener(null);
        this.ivChange5 = null;
        this.ivChange6.setOnClickListener(null);
        this.ivChange6 = null;
        this.addCarHead.setOnClickListener(null);
        this.addCarHead = null;
        this.addCarHang.setOnClickListener(null);
        this.addCarHang = null;
        this.addCar1.setOnClickListener(null);
        this.addCar1 = null;
        this.addCar2.setOnClickListener(null);
        this.addCar2 = null;
        this.addCar3.setOnClickListener(null);
        this.addCar3 = null;
        this.addCar4.setOnClickListener(null);
        this.addCar4 = null;
    }
}
