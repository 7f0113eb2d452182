/*
 * Attaches AboutActivity's view fields and its click handler to an inflated layout, and releases
 * them in unbind. The constructor looks up each id and stores ShowBack, tvTitle and tv_versionName
 * on the activity. It gives ShowBack plus seven other views a debouncing listener that forwards to
 * onViewClicked. Each clickable view is also kept in a field of its own, so unbind can detach its
 * listener.
 */
package com.zenvano.sfdriver.module.tab.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
     */
    private AboutActivity target;

    /**
     * The same view as target.ShowBack, kept here because unbind nulls the activity's field before
     * it detaches the listeners.
     */
    private View viewShowBack;

    /**
     * This and the fields below hold click-only views that have no field on the activity, and each
     * exists only for unbind.
     */
    private View viewUserProtocol;

    private View viewCallPhone;

    private View viewPrivacyPolicy;

    private View viewUserRules;

    private View viewExtraLink;

    private View viewAboutLink;

    private View viewThirdPartyList;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        View view;
        // ShowBack is both a field and a click target, so it is found once as a plain View and
        // then cast. castView throws an IllegalStateException naming the field if the view is not
        // a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        viewShowBack = view;
        // Every listener forwards the tapped view to the same onViewClicked. The debouncing base
        // ignores a repeat tap that arrives before the previous one was handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Does the lookup and the cast in one step, for views that are fields but not click
        // targets.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tv_versionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tv_versionName'", TextView.class);
        // For click-only views the description names just the method, and it appears in the
        // exception if the id is missing from the layout.
        viewUserProtocol = Utils.findRequiredView(source, R.id.tv_UserProtocol, "method 'onViewClicked'");
        viewUserProtocol.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewCallPhone = Utils.findRequiredView(source, R.id.layout_call_phone, "method 'onViewClicked'");
        viewCallPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewPrivacyPolicy = Utils.findRequiredView(source, R.id.layout_privacy_policy, "method 'onViewClicked'");
        viewPrivacyPolicy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewUserRules = Utils.findRequiredView(source, R.id.tv_user_rules, "method 'onViewClicked'");
        viewUserRules.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewExtraLink = Utils.findRequiredView(source, R.id.tv_extra_link, "method 'onViewClicked'");
        viewExtraLink.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewAboutLink = Utils.findRequiredView(source, R.id.tv_about_link, "method 'onViewClicked'");
        viewAboutLink.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewThirdPartyList = Utils.findRequiredView(source, R.id.tv_third_party_list, "method 'onViewClicked'");
        viewThirdPartyList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // target is read into a local and nulled before anything else, so a repeated unbind throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ShowBack = null;
        target.tvTitle = null;
        target.tv_versionName = null;

        // Removing the listeners matters because each anonymous listener captured the activity.
        // Any view that outlives this binding would otherwise keep it reachable.
        viewShowBack.setOnClickListener(null);
        viewShowBack = null;
        viewUserProtocol.setOnClickListener(null);
        viewUserProtocol = null;
        viewCallPhone.setOnClickListener(null);
        viewCallPhone = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewUserRules.setOnClickListener(null);
        viewUserRules = null;
        viewExtraLink.setOnClickListener(null);
        viewExtraLink = null;
        viewAboutLink.setOnClickListener(null);
        viewAboutLink = null;
        viewThirdPartyList.setOnClickListener(null);
        viewThirdPartyList = null;
    }
}
