/*
 * Binds the views of LogoutActivity's layout to the activity's fields and routes their clicks to
 * it. The constructor looks up each id under source, casts it to the field's widget type and
 * stores it on target. Views that take clicks also get a DebouncingOnClickListener that calls
 * target.onViewClicked(v), and the raw view is kept here. unbind must run once, after the
 * constructor. It clears every target field and then detaches the listeners through the kept
 * views.
 */
package com.zenvano.sfdriver.module.logout;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.util.DeplayInputCharacterLenghtEditText;
import com.zenvano.sfdriver.util.view.MyRadioGroup;

public class LogoutActivity_ViewBinding implements Unbinder {


    /**
     * Set by the constructor and cleared by unbind. A null here means the bindings are gone, so a
     * second unbind throws.
     */
    private LogoutActivity target;
    /**
     * Each of these View fields holds a view that got a click listener. unbind uses them to detach
     * that listener after the typed field on target has been nulled.
     */
    private View showBackView;
    private View nextView;
    private View xieyiView;
    private View refurbishView;
    private View chooseView;
    private View saveView;
    private View nextyyView;
    private View yanzhengView;
    private View getCodeView;
    // views bound only for their click listener
    private View firstClickOnlyView;
    private View secondClickOnlyView;
    private View thirdClickOnlyView;

    /**
     * Every id below must exist in source's view tree, or the lookup throws and binding stops
     * partway through. Call this on the UI thread once the layout is inflated.
     */
    @UiThread
    public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description only names the field and method in the exception thrown when the
        // id is missing from source.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'ShowBack' and method 'onViewClicked'");
        // castView checks that the found view is a RelativeLayout. Any other widget type under
        // this id throws instead of being assigned.
        target.ShowBack = Utils.castView(view, R.id.toolbar_left, "field 'ShowBack'", RelativeLayout.class);
        showBackView = view;
        // All listeners call the single target.onViewClicked(v), so that method must branch on
        // v.getId(). The debouncing base ignores a rapid repeat tap, and it does so across all of
        // these listeners, not only this one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one step and keeps no raw reference here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
        target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onViewClicked'");
        target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
        xieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.webViewTip = Utils.findRequiredViewAsType(source, R.id.web_viewtip, "field 'webViewTip'", WebView.class);
        target.webViewHint = Utils.findRequiredViewAsType(source, R.id.web_viewhint, "field 'webViewHint'", WebView.class);
        target.iv_zxzh_1 = Utils.findRequiredViewAsType(source, R.id.iv_zxzh_1, "field 'iv_zxzh_1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_refurbish, "field 'iv_refurbish' and method 'onViewClicked'");
        target.iv_refurbish = Utils.castView(view, R.id.iv_refurbish, "field 'iv_refurbish'", ImageView.class);
        refurbishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both iv_choose here and lin_choose further down go to onViewClicked. The handler sees
        // them as two separate ids.
        view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
        target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
        chooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lin_logouy5 = Utils.findRequiredViewAsType(source, R.id.lin_logouy5, "field 'lin_logouy5'", LinearLayout.class);
        target.lin_logouy4 = Utils.findRequiredViewAsType(source, R.id.lin_logouy4, "field 'lin_logouy4'", LinearLayout.class);
        target.lin_logouy3 = Utils.findRequiredViewAsType(source, R.id.lin_logouy3, "field 'lin_logouy3'", LinearLayout.class);
        target.lin_logouy2 = Utils.findRequiredViewAsType(source, R.id.lin_logouy2, "field 'lin_logouy2'", LinearLayout.class);
        target.lin_logouy1 = Utils.findRequiredViewAsType(source, R.id.lin_logouy1, "field 'lin_logouy1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
        target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", Button.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.scl4 = Utils.findRequiredViewAsType(source, R.id.scl4, "field 'scl4'", ScrollView.class);
        target.scl3 = Utils.findRequiredViewAsType(source, R.id.scl3, "field 'scl3'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_nextyy, "field 'tv_nextyy' and method 'onViewClicked'");
        target.tv_nextyy = Utils.castView(view, R.id.tv_nextyy, "field 'tv_nextyy'", Button.class);
        nextyyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yanzheng, "field 'tv_yanzheng' and method 'onViewClicked'");
        target.tv_yanzheng = Utils.castView(view, R.id.tv_yanzheng, "field 'tv_yanzheng'", Button.class);
        yanzhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEtCode'", EditText.class);
        // NestedScrollView comes from androidx, while scl3 and scl4 above are platform
        // ScrollViews. Each cast must match the widget declared in the layout.
        target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
        // The type here is the app's own EditText subclass. A plain EditText under et_other_reason
        // would fail the cast.
        target.etOtherReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'etOtherReason'", DeplayInputCharacterLenghtEditText.class);
        target.rvLogoutLimit = Utils.findRequiredViewAsType(source, R.id.rv_logout_limit, "field 'rvLogoutLimit'", RecyclerView.class);
        target.rgDynamicOptions = Utils.findRequiredViewAsType(source, R.id.rg_dynamic_options, "field 'rgDynamicOptions'", MyRadioGroup.class);
        // The id tv_send fills the field tvGetCode. Because the id and the field are named
        // differently, a rename in the layout has to be matched on this line.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_send, "field 'tvGetCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_phonecode = Utils.findRequiredViewAsType(source, R.id.tv_phonecode, "field 'tv_phonecode'", TextView.class);
        target.tv_phonetitle = Utils.findRequiredViewAsType(source, R.id.tv_phonetitle, "field 'tv_phonetitle'", TextView.class);
        target.tv_over = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tv_over'", TextView.class);
        // These three ids get a click listener but have no field on target. The ...ClickOnlyView
        // fields are the only reference to them kept anywhere here.
        view = Utils.findRequiredView(source, R.id.tv_cancelyy, "method 'onViewClicked'");
        firstClickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit_logout, "method 'onViewClicked'");
        secondClickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_choose, "method 'onViewClicked'");
        thirdClickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Call this once, when the activity is done with its views. It drops the activity's references
     * to them and removes listeners whose anonymous classes capture target.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing this.target first makes a repeat call fail at once with
        // IllegalStateException. Without that check, it would go on to call setOnClickListener on
        // view fields that are already null.
        LogoutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields that exist on target are cleared here. The three click-only ids have no
        // field, so nothing is nulled for them.
        target.ShowBack = null;
        target.tvTitle = null;
        target.tv_next = null;
        target.tv_xieyi = null;
        target.webViewTip = null;
        target.webViewHint = null;
        target.iv_zxzh_1 = null;
        target.iv_refurbish = null;
        target.ivChoose = null;
        target.toolbar = null;
        target.lin_logouy5 = null;
        target.lin_logouy4 = null;
        target.lin_logouy3 = null;
        target.lin_logouy2 = null;
        target.lin_logouy1 = null;
        target.tv_save = null;
        target.scl4 = null;
        target.scl3 = null;
        target.tv_nextyy = null;
        target.tv_yanzheng = null;
        target.mEtCode = null;
        target.nested_scroll_view = null;
        target.etOtherReason = null;
        target.rvLogoutLimit = null;
        target.rgDynamicOptions = null;
        target.tvGetCode = null;
        target.tv_phonecode = null;
        target.tv_phonetitle = null;
        target.tv_over = null;

        // Listeners are removed through the saved raw views, because target's fields were just
        // nulled. Each anonymous listener holds target, so detaching it also releases that
        // reference.
        showBackView.setOnClickListener(null);
        showBackView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        xieyiView.setOnClickListener(null);
        xieyiView = null;
        refurbishView.setOnClickListener(null);
        refurbishView = null;
        chooseView.setOnClickListener(null);
        chooseView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        nextyyView.setOnClickListener(null);
        nextyyView = null;
        yanzhengView.setOnClickListener(null);
        yanzhengView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        firstClickOnlyView.setOnClickListener(null);
        firstClickOnlyView = null;
        secondClickOnlyView.setOnClickListener(null);
        secondClickOnlyView = null;
        thirdClickOnlyView.setOnClickListener(null);
        thirdClickOnlyView = null;
    }
}
