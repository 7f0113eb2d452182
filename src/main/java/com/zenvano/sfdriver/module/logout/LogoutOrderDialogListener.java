/*
 * Handles taps inside the unfinished-order bottom dialog for LogoutActivity. onPositive opens the
 * detail screen for the tapped order, and onadapter hands the dialog's adapter back to the
 * activity so later refreshes can update or close the dialog.
 */
package com.zenvano.sfdriver.module.logout;

import android.content.Intent;

import com.zenvano.sfdriver.adapter.logoutOrderDialogAdapter;
import com.zenvano.sfdriver.module.details.OrderDetailsActivity;
import com.zenvano.sfdriver.module.details.grab.GrabOrderDetailsActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.BottomDialogUtils;

class LogoutOrderDialogListener extends BottomDialogUtils.OnDialogClickListener {
    final LogoutActivity activity;

    LogoutOrderDialogListener(LogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(String type, String orderNo, String messageId) {
        //点击订单跳转到相应信息
        if (type.equals("4")) {
            // Type "4" orders open GrabOrderDetailsActivity with the assigned-order flag and
            // message id; every other type opens OrderDetailsActivity with only the order number.
            Intent intent = new Intent(activity, GrabOrderDetailsActivity.class);
            intent.putExtra("isAssignOrder", "ORDER_SPECIFIED_DRIVER"); // 指定订单标志
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("messageId", messageId);
            intent.putExtra("toDetail", "4");
            activity.startActivity(intent);
        } else {
            ActivityUtil.startActivity(OrderDetailsActivity.class, false, "orderNo", orderNo);
        }
    }

    @Override
    public void onadapter(logoutOrderDialogAdapter adapter) {
        activity.orderDialogAdapter = adapter;
    }

}
