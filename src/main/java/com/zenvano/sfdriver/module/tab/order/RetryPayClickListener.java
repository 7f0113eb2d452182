/*
 * Dialog OK handler that retries the grab-and-pay step by calling checkOrderAndPay on the
 * observer's presenter, using the observer's orderNo, orderItemId and priceSettlementId unchanged.
 */
package com.zenvano.sfdriver.module.tab.order;

import android.app.Dialog;
import android.view.View;

import com.zenvano.sfdriver.util.DialogUtils;

class RetryPayClickListener extends DialogUtils.OnDialogClickListener {
    RetryPayClickListener(PriceChangeObserver observer) {
        this.observer = observer;
    }

    final PriceChangeObserver observer;

    @Override
    public void onOk(Dialog dialog, View v) {
        observer.presenter.checkOrderAndPay(observer.orderNo, observer.orderItemId, observer.priceSettlementId);
    }
}
