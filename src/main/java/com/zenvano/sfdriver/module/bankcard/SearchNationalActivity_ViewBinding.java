/*
 * Connects SearchNationalActivity's @BindView fields and its back-button click to views found
 * under a layout root, and undoes that on unbind. The constructor looks up each required view by
 * id, casts it to the field type, and routes ShowBack clicks through a DebouncingOnClickListener
 * to onViewClicked. unbind may run only once, because a second call throws IllegalStateException.
 */
package com.zenvano.sfdriver.module.bankcard;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.util.sortedcontact.sortlist.ClearEditText;
import com.zenvano.sfdriver.util.sortedcontact.sortlist.SideBar;

public class SearchNationalActivity_ViewBinding implements Unbinder {
  private SearchNationalActivity target;

  /**
   * Kept so that unbind can remove the click listener from this same view after the target's
   * fields are cleared.
   */
  private View viewShowBack;

  @UiThread
  public SearchNationalActivity_ViewBinding(final SearchNationalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // a layout that drops any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // Repeated rapid clicks are filtered out before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.cet_text, "field 'mClearEditText'", ClearEditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", ListView.class);
    target.tvNofriends = Utils.findRequiredViewAsType(source, R.id.tv_nofriends, "field 'tvNofriends'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNationalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call hits the exception above.
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.mClearEditText = null;
    target.recycler_view = null;
    target.tvNofriends = null;
    target.sideBar = null;
    target.dialog = null;

    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
  }
}
