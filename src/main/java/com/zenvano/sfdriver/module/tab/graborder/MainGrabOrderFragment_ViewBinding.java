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

/**
 * Binds the fragment's views by numeric id into its fields and routes every click to
 * target.onViewClicked and every check change to target.onRadioCheck. unbind reverses all of it.
 */
public class MainGrabOrderFragment_ViewBinding implements Unbinder {
    private MainGrabOrderFragment target;

    /**
     * These views carry listeners, so they are kept here so that unbind can detach those listeners
     * after the target's fields are nulled.
     */
    private View vResetView;
    private View tvResetView;
    private View lastMonthView;
    private View nextMonthView;
    private View ivTopView;
    private View tvCloseDrawerView;


    /**
     * Each lookup throws if the id is absent from source or the view has the wrong type. A layout
     * change that drops or retypes any of these views will therefore fail at bind time, not later.
     */
    @UiThread
    public MainGrabOrderFragment_ViewBinding(final MainGrabOrderFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, 2131231686, "field 'refreshLayout'", RefreshLayout.class);
        target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, 2131231108, "field 'mHomeRecyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131231885, "field 'tvTitle'", TextView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, 2131231017, "field 'drawerLayout'", DrawerLayout.class);
        // The same local view is reused for each listener-bearing view: it is found once, cast
        // into the field, remembered for unbind, then given its listener.
        View view = Utils.findRequiredView(source, 2131230899, "field 'tvCloseDrawer' and method 'onViewClicked'");
        target.tvCloseDrawer = Utils.castView(view, 2131230899, "field 'tvCloseDrawer'", TextView.class);
        tvCloseDrawerView = view;
        // The debouncing listener drops rapid repeat clicks. All of these views share one handler,
        // so onViewClicked must tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, 2131232285, "field 'vReset' and method 'onViewClicked'");
        target.vReset = Utils.castView(view, 2131232285, "field 'vReset'", ImageView.class);
        vResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231884, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, 2131231884, "field 'tvReset'", TextView.class);
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231275, "field 'lastMonth' and method 'onViewClicked'");
        target.lastMonth = Utils.castView(view, 2131231275, "field 'lastMonth'", ImageView.class);
        lastMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.hopeOrderCitylayout = Utils.findRequiredViewAsType(source, 2131231077, "field 'hopeOrderCitylayout'", Flowlayout.class);
        target.unloadCitylayout = Utils.findRequiredViewAsType(source, 2131231078, "field 'unloadCitylayout'", Flowlayout.class);
        target.tvHopeCity = Utils.findRequiredViewAsType(source, 2131232024, "field 'tvHopeCity'", TextView.class);
        target.tvUnloadcity = Utils.findRequiredViewAsType(source, 2131232243, "field 'tvUnloadcity'", TextView.class);
        target.tv_filter_info = Utils.findRequiredViewAsType(source, 2131231996, "field 'tv_filter_info'", TextView.class);
        view = Utils.findRequiredView(source, 2131231583, "field 'nextMonth' and method 'onViewClicked'");
        target.nextMonth = Utils.castView(view, 2131231583, "field 'nextMonth'", ImageView.class);
        nextMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.calendarView = Utils.findRequiredViewAsType(source, 2131230932, "field 'calendarView'", CalendarView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, 2131231862, "field 'toolbar'", LinearLayout.class);
        target.tv_screen = Utils.findRequiredViewAsType(source, 2131232149, "field 'tv_screen'", TextView.class);
        view = Utils.findRequiredView(source, 2131231133, "field 'ivTop' and method 'onViewClicked'");
        target.ivTop = Utils.castView(view, 2131231133, "field 'ivTop'", LinearLayout.class);
        ivTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_screen = Utils.findRequiredViewAsType(source, 2131231215, "field 'iv_screen'", ImageView.class);
        target.drawer = Utils.findRequiredViewAsType(source, 2131231016, "field 'drawer'", ScrollView.class);
        target.cb_time_one = Utils.findRequiredViewAsType(source, 2131230947, "field 'cb_time_one'", CheckBox.class);
        target.cb_time_two = Utils.findRequiredViewAsType(source, 2131230949, "field 'cb_time_two'", CheckBox.class);
        target.cb_time_three = Utils.findRequiredViewAsType(source, 2131230948, "field 'cb_time_three'", CheckBox.class);
        target.cb_time_four = Utils.findRequiredViewAsType(source, 2131230946, "field 'cb_time_four'", CheckBox.class);
        target.rg_hopecity_scope = Utils.findRequiredViewAsType(source, 2131231700, "field 'rg_hopecity_scope'", RadioGroup.class);
        target.rg_hopecity_scope2 = Utils.findRequiredViewAsType(source, 2131231701, "field 'rg_hopecity_scope2'", RadioGroup.class);
        target.rb_hopecity_one = Utils.findRequiredViewAsType(source, 2131231663, "field 'rb_hopecity_one'", RadioButton.class);
        target.rb_hopecity_two = Utils.findRequiredViewAsType(source, 2131231665, "field 'rb_hopecity_two'", RadioButton.class);
        target.rb_hopecity_three = Utils.findRequiredViewAsType(source, 2131231664, "field 'rb_hopecity_three'", RadioButton.class);
        target.rb_hopecity_four = Utils.findRequiredViewAsType(source, 2131231662, "field 'rb_hopecity_four'", RadioButton.class);
        target.rg_unloadCity_scope = Utils.findRequiredViewAsType(source, 2131231702, "field 'rg_unloadCity_scope'", RadioGroup.class);
        target.rg_unloadCity_scope2 = Utils.findRequiredViewAsType(source, 2131231703, "field 'rg_unloadCity_scope2'", RadioGroup.class);
        target.rb_unloadCity_one = Utils.findRequiredViewAsType(source, 2131231677, "field 'rb_unloadCity_one'", RadioButton.class);
        target.rb_unloadCity_two = Utils.findRequiredViewAsType(source, 2131231679, "field 'rb_unloadCity_two'", RadioButton.class);
        target.rb_unloadCity_three = Utils.findRequiredViewAsType(source, 2131231678, "field 'rb_unloadCity_three'", RadioButton.class);
        target.rb_unloadCity_four = Utils.findRequiredViewAsType(source, 2131231676, "field 'rb_unloadCity_four'", RadioButton.class);

        // The views from here on have no field on the target. They are bound only for their
        // handlers and are reachable only through the private fields below.
        view = Utils.findRequiredView(source, 2131231650, "method 'onRadioCheck'");
        checkedViewOne = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onRadioCheck(button, checked);
            }
        });
        view = Utils.findRequiredView(source, 2131231648, "method 'onRadioCheck'");
        checkedViewTwo = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onRadioCheck(button, checked);
            }
        });
        // These are click-only views with no target field. They go to the same onViewClicked as
        // the field-backed views above.
        view = Utils.findRequiredView(source, 2131231505, "method 'onViewClicked'");
        clickViewOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131232321, "method 'onViewClicked'");
        clickViewTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131230903, "method 'onViewClicked'");
        clickViewThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * This may run only once per binding. A second call finds target null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainGrabOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent. The local copy is still used to null
        // the fields below.
        this.target = null;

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

        // The anonymous listeners capture the fragment. Detaching them stops these views from
        // holding it after unbind. Each view must still be non-null here, which holds only if the
        // constructor completed.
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
     * These are declared after the methods but are used the same way as the fields at the top: set
     * once in the constructor and cleared in unbind.
     */
    private View checkedViewOne;
    private View checkedViewTwo;
    private View clickViewOne;
    private View clickViewTwo;
    private View clickViewThree;
}
