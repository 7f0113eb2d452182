/*
 * Binds the bank search screen's views into the activity's fields and sends back-view clicks to
 * onViewClicked. unbind nulls every bound field, removes the listener, and may run only once.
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

public class SearchBankActivity_ViewBinding implements Unbinder {
  private SearchBankActivity target;

  /**
   * Only ShowBack has a click binding, so it is the only view kept for unbind.
   */
  private View viewShowBack;

  @UiThread
  public SearchBankActivity_ViewBinding(final SearchBankActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and findRequiredView uses it in its
    // error when the id is missing.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so the back
    // action runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The search box is bound from the id country_lvcountry as a ClearEditText. A different view
    // type at that id makes this lookup throw.
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'mClearEditText'", ClearEditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", ListView.class);
    target.tvNofriends = Utils.findRequiredViewAsType(source, R.id.tvNofriends, "field 'tvNofriends'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBankActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.mClearEditText = null;
    target.recycler_view = null;
    target.tvNofriends = null;
    target.sideBar = null;
    target.dialog = null;

    // Removing the listener drops the reference it holds to the activity.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
  }
}
