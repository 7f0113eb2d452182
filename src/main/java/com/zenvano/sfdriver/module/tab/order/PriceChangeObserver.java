/*
 * Handles the checkPrice reply started by OrderPresenter.checkPriceChange and decides the next
 * grab step. It keeps the presenter and the three identifiers so that the dialog listeners it
 * creates can reuse them later. A checkPriceCode of 1 takes priority and shows a dialog whose
 * button opens the order details. Otherwise an isReceipt of 1 shows a dialog that retries
 * checkOrderAndPay on confirm. Any other combination calls checkOrderAndPay immediately.
 */
package com.zenvano.sfdriver.module.tab.order;

import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.PriceChangeResp;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.ToastUtil;

class PriceChangeObserver extends XBaseObserver<XBaseBean<PriceChangeResp>> {
    PriceChangeObserver(OrderPresenter presenter, XBaseView baseView, boolean isLoading, String orderNo, String orderItemId, String priceSettlementId) {
        super(baseView, isLoading);
        this.presenter = presenter;
        this.orderNo = orderNo;
        this.orderItemId = orderItemId;
        this.priceSettlementId = priceSettlementId;
    }

    /**
     * These fields are package-visible so OpenDetailsClickListener and RetryPayClickListener can
     * read them.
     */
    final OrderPresenter presenter;
    final String orderNo;
    final String orderItemId;
    final String priceSettlementId;

    @Override
    public void onSuccess(XBaseBean<PriceChangeResp> priceChangeRespXBaseBean) {
        PriceChangeResp resp = priceChangeRespXBaseBean.result;
        if (resp.getCheckPriceCode() == 1)
            DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), resp.getMsg(), "去查看", false, new OpenDetailsClickListener(this));
        else  if (resp.isReceipt() == 1) {
            DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), resp.getMsg(), ActivityUtil.getCurrentActivity().getString(R.string.determine), false, new RetryPayClickListener(this));
        } else {
            presenter.checkOrderAndPay(orderNo, orderItemId, priceSettlementId);
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        ToastUtil.showToast(message);
    }
}
