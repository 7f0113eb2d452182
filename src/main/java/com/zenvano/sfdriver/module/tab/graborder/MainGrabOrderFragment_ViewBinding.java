/*
 * Binds MainGrabOrderFragment's views in the ButterKnife style. The constructor looks up each
 * required view in the source layout by ID, assigns it to the fragment's fields, and attaches
 * listeners. Those listeners send clicks to onViewClicked and check changes of radiotime and
 * radiodistance to onRadioCheck. Views carrying a listener are also kept in this binder's own
 * fields so unbind can detach them. unbind, called once after construction, nulls the fragment's
 * fields, removes every listener and drops every reference; a second call throws.
 */
package com.zenvano.sfdriver.module.tab.graborder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfdriver.util.calendarview.weiget.CalendarView;
import com.zenvano.sfdriver.util.flowlayout.Flowlayout;

public class MainGrabOrderFragment_ViewBinding implements Unbinder {
    /**
     * Set to null at the start of unbind and doubles as the guard against unbinding twice.
     */
    private MainGrabOrderFragment target;

    /**
     * Kept only so unbind can remove their click listeners; the fragment's fields that hold the
     * same views are nulled separately.
     */
    private View vResetView;
    private View tvResetView;
    private View lastMonthView;
    private View nextMonthView;
    private View ivTopView;
    private View tvCloseDrawerView;


    /**
     * Must run on the UI thread. Any required ID missing from the layout makes the lookup throw
     * with the quoted field description, so the layout and these IDs must change together.
     */
    @UiThread
    public MainGrabOrderFragment_ViewBinding(final MainGrabOrderFragment target, View source) {
        this.target = target;

        // Lookup and type check happen in one call; a view of another class fails with the same
        // descriptive message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'mHomeRecyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        // Views that need a listener are fetched untyped first. The same reference can then be
        // cast for the fragment, stored for unbind and given its listener; the local view is
        // reused for each such block.
        View view = Utils.findRequiredView(source, R.id.bt_ok, "field 'tvCloseDrawer' and method 'onViewClicked'");
        target.tvCloseDrawer = Utils.castView(view, R.id.bt_ok, "field 'tvCloseDrawer'", TextView.class);
        tvCloseDrawerView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread has run, so rapid taps give one call. Every clickable view here reaches the same
        // onViewClicked, which must tell them apart by v's ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Listener-free views are only assigned to the fragment; the binder keeps nothing of them,
        // so unbind just nulls the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vReset, "field 'vReset' and method 'onViewClicked'");
        target.vReset = Utils.castView(view, R.id.vReset, "field 'vReset'", ImageView.class);
        vResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lastMonth, "field 'lastMonth' and method 'onViewClicked'");
        target.lastMonth = Utils.castView(view, R.id.lastMonth, "field 'lastMonth'", ImageView.class);
        lastMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Field names here differ from the fl_hopeOrderCity_item and fl_unloadCity_item IDs, so
        // renaming either side means editing the matching description string too.
        target.hopeOrderCitylayout = Utils.findRequiredViewAsType(source, R.id.fl_hopeOrderCity_item, "field 'hopeOrderCitylayout'", Flowlayout.class);
        target.unloadCitylayout = Utils.findRequiredViewAsType(source, R.id.fl_unloadCity_item, "field 'unloadCitylayout'", Flowlayout.class);
        target.tvHopeCity = Utils.findRequiredViewAsType(source, R.id.tv_hopecity, "field 'tvHopeCity'", TextView.class);
        target.tvUnloadcity = Utils.findRequiredViewAsType(source, R.id.tv_unloadcity, "field 'tvUnloadcity'", TextView.class);
        target.tv_filter_info = Utils.findRequiredViewAsType(source, R.id.tv_filter_info, "field 'tv_filter_info'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nextMonth, "field 'nextMonth' and method 'onViewClicked'");
        target.nextMonth = Utils.castView(view, R.id.nextMonth, "field 'nextMonth'", ImageView.class);
        nextMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", CalendarView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        target.tv_screen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tv_screen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivTop, "field 'ivTop' and method 'onViewClicked'");
        target.ivTop = Utils.castView(view, R.id.ivTop, "field 'ivTop'", LinearLayout.class);
        ivTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", ScrollView.class);
        // These check boxes, radio groups and radio buttons are bound without listeners; this
        // binder attaches no handler to any of them.
        target.cb_time_one = Utils.findRequiredViewAsType(source, R.id.cb_time_one, "field 'cb_time_one'", CheckBox.class);
        target.cb_time_two = Utils.findRequiredViewAsType(source, R.id.cb_time_two, "field 'cb_time_two'", CheckBox.class);
        target.cb_time_three = Utils.findRequiredViewAsType(source, R.id.cb_time_three, "field 'cb_time_three'", CheckBox.class);
        target.cb_time_four = Utils.findRequiredViewAsType(source, R.id.cb_time_four, "field 'cb_time_four'", CheckBox.class);
        target.rg_hopecity_scope = Utils.findRequiredViewAsType(source, R.id.rg_hopecity_scope, "field 'rg_hopecity_scope'", RadioGroup.class);
        target.rg_hopecity_scope2 = Utils.findRequiredViewAsType(source, R.id.rg_hopecity_scope2, "field 'rg_hopecity_scope2'", RadioGroup.class);
        target.rb_hopecity_one = Utils.findRequiredViewAsType(source, R.id.rb_hopecity_one, "field 'rb_hopecity_one'", RadioButton.class);
        target.rb_hopecity_two = Utils.findRequiredViewAsType(source, R.id.rb_hopecity_two, "field 'rb_hopecity_two'", RadioButton.class);
        target.rb_hopecity_three = Utils.findRequiredViewAsType(source, R.id.rb_hopecity_three, "field 'rb_hopecity_three'", RadioButton.class);
        target.rb_hopecity_four = Utils.findRequiredViewAsType(source, R.id.rb_hopecity_four, "field 'rb_hopecity_four'", RadioButton.class);
        target.rg_unloadCity_scope = Utils.findRequiredViewAsType(source, R.id.rg_unloadCity_scope, "field 'rg_unloadCity_scope'", RadioGroup.class);
        target.rg_unloadCity_scope2 = Utils.findRequiredViewAsType(source, R.id.rg_unloadCity_scope2, "field 'rg_unloadCity_scope2'", RadioGroup.class);
        target.rb_unloadCity_one = Utils.findRequiredViewAsType(source, R.id.rb_unloadCity_one, "field 'rb_unloadCity_one'", RadioButton.class);
        target.rb_unloadCity_two = Utils.findRequiredViewAsType(source, R.id.rb_unloadCity_two, "field 'rb_unloadCity_two'", RadioButton.class);
        target.rb_unloadCity_three = Utils.findRequiredViewAsType(source, R.id.rb_unloadCity_three, "field 'rb_unloadCity_three'", RadioButton.class);
        target.rb_unloadCity_four = Utils.findRequiredViewAsType(source, R.id.rb_unloadCity_four, "field 'rb_unloadCity_four'", RadioButton.class);

        // radiotime has no fragment field, only a handler. The cast requires a CompoundButton for
        // this ID, or it throws. onRadioCheck receives unchecks as well as checks, since the
        // checked flag is passed straight through.
        view = Utils.findRequiredView(source, R.id.radiotime, "method 'onRadioCheck'");
        checkedViewOne = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onRadioCheck(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.radiodistance, "method 'onRadioCheck'");
        checkedViewTwo = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onRadioCheck(button, checked);
            }
        });
        // ll_screen, view_close and bt_reset, like the radio views, exist here only to carry
        // handlers, so they live in binder fields rather than fragment fields.
        view = Utils.findRequiredView(source, R.id.ll_screen, "method 'onViewClicked'");
        clickViewOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_close, "method 'onViewClicked'");
        clickViewTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_reset, "method 'onViewClicked'");
        clickViewThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainGrabOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so even if a later step throws, the binder
        // already counts as unbound.
        this.target = null;

        // After this, fragment code that touches any bound field sees null rather than a stale
        // view.
        target.refreshLayout = null;
        target.mHomeRecyclerView = null;
        target.tvTitle = null;
        target.drawerLayout = null;
        target.tvCloseDrawer = null;
        target.title = null;
        target.vReset = null;
        target.tvReset = null;
        target.lastMonth = null;
        target.hopeOrderCitylayout = null;
        target.unloadCitylayout = null;
        target.tvHopeCity = null;
        target.tvUnloadcity = null;
        target.tv_filter_info = null;
        target.nextMonth = null;
        target.calendarView = null;
        target.toolbar = null;
        target.tv_screen = null;
        target.ivTop = null;
        target.iv_screen = null;
        target.drawer = null;
        target.cb_time_one = null;
        target.cb_time_two = null;
        target.cb_time_three = null;
        target.cb_time_four = null;
        target.rg_hopecity_scope = null;
        target.rg_hopecity_scope2 = null;
        target.rb_hopecity_one = null;
        target.rb_hopecity_two = null;
        target.rb_hopecity_three = null;
        target.rb_hopecity_four = null;
        target.rg_unloadCity_scope = null;
        target.rg_unloadCity_scope2 = null;
        target.rb_unloadCity_one = null;
        target.rb_unloadCity_two = null;
        target.rb_unloadCity_three = null;
        target.rb_unloadCity_four = null;

        // Listeners are removed before their references are dropped. Each anonymous listener
        // captures target, so a view left holding one would keep the fragment reachable.
        tvCloseDrawerView.setOnClickListener(null);
        tvCloseDrawerView = null;
        vResetView.setOnClickListener(null);
        vResetView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
        lastMonthView.setOnClickListener(null);
        lastMonthView = null;
        nextMonthView.setOnClickListener(null);
        nextMonthView = null;
        ivTopView.setOnClickListener(null);
        ivTopView = null;
        ((CompoundButton) checkedViewOne).setOnCheckedChangeListener(null);
        checkedViewOne = null;
        ((CompoundButton) checkedViewTwo).setOnCheckedChangeListener(null);
        checkedViewTwo = null;
        clickViewOne.setOnClickListener(null);
        clickViewOne = null;
        clickViewTwo.setOnClickListener(null);
        clickViewTwo = null;
        clickViewThree.setOnClickListener(null);
        clickViewThree = null;
    }

    /**
     * Ordinary instance fields despite sitting after the methods. In order they hold radiotime,
     * radiodistance, ll_screen, view_close and bt_reset, each bound only for its handler.
     */
    private View checkedViewOne;
    private View checkedViewTwo;
    private View clickViewOne;
    private View clickViewTwo;
    private View clickViewThree;
}
