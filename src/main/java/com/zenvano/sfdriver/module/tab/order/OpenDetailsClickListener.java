/*
 * Dialog OK handler built by PriceChangeObserver. On confirm it opens GrabOrderDetailsActivity for
 * the observer's orderNo, reading that value only when the button is pressed.
 */
package com.zenvano.sfdriver.module.tab.order;

import android.app.Dialog;
import android.view.View;

import com.zenvano.sfdriver.module.details.grab.GrabOrderDetailsActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;

class OpenDetailsClickListener extends DialogUtils.OnDialogClickListener {
    OpenDetailsClickListener(PriceChangeObserver observer) {
        this.observer = observer;
    }

    final PriceChangeObserver observer;

    @Override
    public void onOk(Dialog dialog, View v) {
        ActivityUtil.startActivity(GrabOrderDetailsActivity.class, false, "orderNo", observer.orderNo);
    }
}
