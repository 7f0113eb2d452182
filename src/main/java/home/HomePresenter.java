/*
 * Sends the home screen's background requests to the driver API: push registration, the unread
 * count, location, order status checks, assigned-order messages and the app update check. Each
 * call goes through addDisposable with an observer. Most ignore success, and several show the
 * server's error message as a toast. Assigned-order results reach the screen through
 * HomeView.onAssignConfirmed, or through a dialog and a details activity, and the update check
 * hands off to UpdateObserver.
 */
package home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.bean.AmapLocation;
import com.zenvano.sfdriver.beans.bean.ZytPushBean;
import com.zenvano.sfdriver.beans.model.AssignDriverResp;
import com.zenvano.sfdriver.beans.model.CloseAssignDriverMsgResp;
import com.zenvano.sfdriver.beans.model.OrderAssignResp;
import com.zenvano.sfdriver.beans.request.IsAcceptOrder;
import com.zenvano.sfdriver.module.details.grab.GrabOrderDetailsActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.DriverUtils;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import api.DriverApi;

import java.io.File;

public class HomePresenter extends XBasePresenter<HomeView> {

  public HomePresenter(HomeView baseView) {
    super(baseView);
  }

  /**
   * Registers this device for push by sending the push client id, the saved login token and the
   * device identifier from XUtil.getOnly together; the outcome is ignored either way.
   */
  public void uploadPushInfo() {
    ZytPushBean zytPushBean = new ZytPushBean();
    zytPushBean.platId = "0";
    zytPushBean.regId = PushManager.getInstance().getClientid(ActivityUtil.getCurrentActivity());
    zytPushBean.token = SpUtil.getString("token");
    zytPushBean.imei = XUtil.getOnly(ActivityUtil.getCurrentActivity());
    addDisposable(retrofitService.createRs(DriverApi.class).savePlatUser(zytPushBean), new XBaseObserver<XBaseBean>(baseView, false) {
      @Override
      public void onError(int code, String message) {

      }

      @Override
      public void onSuccess(XBaseBean bean) {

      }
    });
  }

  /**
   * Fetches the unread count for the saved token and renders it on badgeMsg. If badgeMsg is null,
   * the response is discarded.
   */
  public void updateMessageBadge(TextView badgeMsg) {
    ZytPushBean zytPushBean = new ZytPushBean();
    zytPushBean.token = SpUtil.getString("token");
    addDisposable(retrofitService.createRs(DriverApi.class).getUnreadPushTotal(zytPushBean), new XBaseObserver<XBaseBean<Integer>>(baseView, false) {
      @Override
      public void onError(int code, String message) {

      }

      @Override
      public void onSuccess(XBaseBean<Integer> response) {
        if (badgeMsg != null) {
          // A count of 0 hides the badge, 150 shows "99+", and 42 shows "42".
          if (response.result == 0) {
            badgeMsg.setVisibility(View.GONE);
          } else if (response.result > 99) {
            badgeMsg.setVisibility(View.VISIBLE);
            badgeMsg.setText("99+");
          } else if (response.result < 100) {
            badgeMsg.setVisibility(View.VISIBLE);
            badgeMsg.setText(String.valueOf(response.result));
          }
        }
      }
    });
  }

  /**
   * Fire-and-forget upload of the given location; failures are dropped silently.
   */
  public void uploadLocation(AmapLocation location) {
    addDisposable(retrofitService.createRs(DriverApi.class).savePhoneLocation(location), new XBaseObserver<XBaseBean>(baseView, false) {
      @Override
      public void onError(int code, String message) {

      }

      @Override
      public void onSuccess(XBaseBean bean) {

      }
    });
  }

  /**
   * Requests the cancel result for orderNo; only a failure is visible, as a toast with the server
   * message.
   */
  public void queryOrderDetail(String orderNo) {
    addDisposable(retrofitService.createRs(DriverApi.class).getCancelResult(orderNo), new XBaseObserver<XBaseBean>(baseView, false) {
      @Override
      public void onError(int code, String message) {
        ToastUtil.showToast(message);
      }

      @Override
      public void onSuccess(XBaseBean bean) {

      }
    });
  }

  // 关闭指定运单消息
  public void closeAssignMessage(String orderNo, String messageId) {
    // Both dialog buttons in checkAssignDriver call this, so the server message is closed
    // whichever way the driver answers; the outcome is ignored.
    CloseAssignDriverMsgResp assignOrder = new CloseAssignDriverMsgResp(orderNo, messageId);
    addDisposable(retrofitService.createRs(DriverApi.class).closeAppointMessage(assignOrder), new XBaseObserver<XBaseBean>(baseView, false) {
      @Override
      public void onError(int code, String message) {
      }

      @Override
      public void onSuccess(XBaseBean bean) {
      }
    });

  }

  // 检查是否有运单指派消息
  public void checkAssignDriver(Activity activity) {
    addDisposable(retrofitService.createRs(DriverApi.class).getAppointMessage(), new XBaseObserver<XBaseBean<AssignDriverResp>>(baseView, false) {
      @Override
      public void onError(int code, String message) {
      }

      @Override
      public void onSuccess(XBaseBean<AssignDriverResp> response) {
        // A dialog appears only when the flag is 1. Its text is built from the message and the
        // user name, and the confirm button is labelled "go view".
        if (response.result.isSpeclifiedDriver() == 1) {
          DialogUtils.showDialog(activity, DriverUtils.setAssignBlueStr(response.result.getMssage(), response.result.getUserName())
            , "去查看", true, true, false
            , new DialogUtils.OnDialogClickListener() {
              @Override
              public void onOk(Dialog dialog, View view) {
                // Closes the message before leaving, then opens GrabOrderDetailsActivity with the
                // order number, the message id and fixed isAssignOrder and toDetail extras.
                closeAssignMessage(response.result.getOrderNo(), response.result.getMessageId());
                Intent intent = new Intent(activity, GrabOrderDetailsActivity.class);
                intent.putExtra("isAssignOrder", "ORDER_SPECIFIED_DRIVER");
                intent.putExtra("orderNo", response.result.getOrderNo());
                intent.putExtra("messageId", response.result.getMessageId());
                intent.putExtra("toDetail", "4");
                activity.startActivity(intent);
              }

              @Override
              public void onCancel(Dialog dialog, View view) {
                closeAssignMessage(response.result.getOrderNo(), response.result.getMessageId());
              }
            });
        }
      }
    });
  }

  /**
   * Sends the driver's answer for messageId as operationResult; success is ignored and a failure
   * shows the server message.
   */
  public void respondAssignment(String messageId, int active) {
    IsAcceptOrder isAcceptOrder = new IsAcceptOrder();
    isAcceptOrder.messageId = messageId;
    isAcceptOrder.operationResult = active;
    addDisposable(retrofitService.createRs(DriverApi.class).operateAssign(isAcceptOrder), new XBaseObserver<XBaseBean<Integer>>(baseView, false) {
      @Override
      public void onError(int code, String message) {
        ToastUtil.showToast(message);
      }

      @Override
      public void onSuccess(XBaseBean<Integer> response) {
      }
    });
  }

  /**
   * Checks the order's status before confirming, using the order number taken from msg's extra.
   */
  public void confirmAssignOrder(OrderAssignResp msg) {
    addDisposable(retrofitService.createRs(DriverApi.class).getOrderCancelStatus(msg.getExtra().getOrderNo()), new XBaseObserver<XBaseBean<Integer>>(baseView, false) {

      @Override
      public void onError(int code, String message) {
        ToastUtil.showToast(message);
      }

      @Override
      public void onSuccess(XBaseBean<Integer> response) {
        // Only a result of 1 passes msg to the view; any other value, such as 0, shows a toast
        // saying the shipper cancelled the order.
        if (response.result == 1) {
          HomePresenter.this.baseView.onAssignConfirmed(msg);
        } else {
          ToastUtil.showToast("货主已取消此订单");
        }
      }
    });
  }

  public void checkAppUpdate(Activity activity) {
    // This one-slot array lets UpdateObserver, UpdateDialogListener and ApkDownloadListener share
    // the downloaded APK. It starts empty, so the first confirm downloads and a later one installs
    // the stored file.
    File[] files = {null};
    addDisposable(retrofitService.createRs(DriverApi.class).checkAppUpdate(), new UpdateObserver(this, baseView, false, activity, files));
  }
}
