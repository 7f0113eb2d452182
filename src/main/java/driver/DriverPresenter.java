/*
 * Drives the driver-side order screens. Each public method builds one DriverApi call through
 * retrofitService and registers it with addDisposable, paired with an XBaseObserver whose
 * onSuccess usually passes the unwrapped result to a DriverView callback. Most failures are shown
 * as a toast through ToastUtil, with some exceptions: submitStringResult forwards codes 9004 and
 * 9005 to the view, confirmAction shows a dialog, and acceptOrder also finishes the activity it
 * was given. requestCall and loadShareInfo ignore errors, and loadUserInfo writes the fetched user
 * into SpUtil preferences instead of calling the view. The class keeps no fields of its own, so
 * calls do not depend on one another.
 */
package driver;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonElement;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.bean.User;
import com.zenvano.sfdriver.beans.model.DepositInfoResp;
import com.zenvano.sfdriver.beans.model.OrderAssignDetailsResp;
import com.zenvano.sfdriver.beans.model.PriceChangeResp;
import com.zenvano.sfdriver.beans.request.IsAcceptOrder;
import com.zenvano.sfdriver.beans.request.TelBean;
import com.zenvano.sfdriver.beans.response.ShareBean;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;

import api.DriverApi;

public class DriverPresenter extends XBasePresenter<DriverView> {
    public DriverPresenter(DriverView baseView) {
        super(baseView);
    }

    /**
     * Reports a phone call to the server through consultTel and gives the caller no feedback,
     * since both callbacks are empty. The int type is sent as its decimal text, so 1 becomes "1".
     */
    public void requestCall(String resourceId, int type, String toPhone, String toDetailSource, String traceId) {
        TelBean telBean = new TelBean();
        // identity and sourceInterface are fixed codes. OrderPresenter.requestOrderAction sends
        // the same two values.
        telBean.identity = "3";
        telBean.type = type + "";
        telBean.resourceId = resourceId;
        telBean.sourceInterface = "2";
        telBean.toPhone = toPhone;
        // Only one of toDetailSource and traceId is filled. When toDetailSource is the literal
        // "=2", it is left off and traceId is sent instead. Any other value, null included, goes
        // out as toDetailSource and traceId is not set.
        if (!"=2".equals(toDetailSource)) {
            telBean.toDetailSource = toDetailSource;
        } else {
            telBean.traceId = traceId;
        }

        addDisposable(retrofitService.createRs(DriverApi.class).consultTel(telBean), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean xBaseBean) {

            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    /**
     * 加载司机端改价明细
     */
    public void loadPriceChange(String driverId, String noticeNo, String messageId) {
        // The three ids go to checkPrice unchanged. The PriceChangeResp is handed to the view
        // without a null check.
        addDisposable(retrofitService.createRs(DriverApi.class).checkPrice(driverId, noticeNo, messageId), new XBaseObserver<XBaseBean<PriceChangeResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<PriceChangeResp> priceChangeRespXBaseBean) {
                baseView.showPriceChange(priceChangeRespXBaseBean.result);
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * 加载指派任务详情
     *
     * @param messageId     消息id
     * @param orderNo       订单编号
     * @param taskCode      整车/零担任务编号
     */
    public void loadAssignDetails(String messageId, String orderNo, String taskCode) {
        // Pairs with queryAssignDetails, which sends an extra safetyNetworkCode and reports to
        // showAssignDetailsResult instead of showAssignDetails, so the view can tell the two
        // answers apart.
        addDisposable(retrofitService.createRs(DriverApi.class).getAssignDetails(messageId, orderNo, taskCode), new XBaseObserver<XBaseBean<OrderAssignDetailsResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<OrderAssignDetailsResp> assignDetailsRespXBaseBean) {
                baseView.showAssignDetails(assignDetailsRespXBaseBean.result);
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * 加载用户的保证金信息
     *
     * @param from 原样传回给视图
     */
    @SuppressWarnings("all")
    public void loadDepositInfo(int from) {
        addDisposable(retrofitService.createRs(DriverApi.class).getDepositInfo(), new XBaseObserver<XBaseBean<DepositInfoResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<DepositInfoResp> depositInfoRespXBaseBean) {
                // from is captured by the anonymous observer and returned unchanged, so the view
                // knows which request this answer belongs to.
                baseView.showDepositInfo(depositInfoRespXBaseBean.result, from);
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * 提交操作
     *
     * @param messageId     messageId
     * @param operationCode 操作码
     */
    public void submitOperation(String messageId, int operationCode) {
        addDisposable(retrofitService.createRs(DriverApi.class).focusOrder(messageId, operationCode), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean xBaseBean) {
                // The whole wrapper, not just result, reaches the view, which can then read its
                // code and message itself.
                baseView.showOperationResult(xBaseBean);
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * 查询指派任务详情
     *
     * @param messageId         消息id
     * @param orderNo           订单编号
     * @param taskCode          整车/零担任务编号
     * @param safetyNetworkCode 安全网编号
     */
    public void queryAssignDetails(String messageId, String orderNo, String taskCode, String safetyNetworkCode) {
        addDisposable(retrofitService.createRs(DriverApi.class).queryAssignDetails(messageId, orderNo, taskCode, safetyNetworkCode), new XBaseObserver<XBaseBean<OrderAssignDetailsResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<OrderAssignDetailsResp> assignDetailsRespXBaseBean) {
                // Same response type as loadAssignDetails, but delivered to a separate callback.
                baseView.showAssignDetailsResult(assignDetailsRespXBaseBean.result);
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * 提交操作并返回String结果
     *
     * @param messageId     messageId
     * @param orderNo       订单编号
     * @param taskCode      整车/零担任务编号
     * @param operationCode 操作码
     */
    @SuppressWarnings("all")
    public void submitStringResult(String messageId, String orderNo, String taskCode, String operationCode) {
        // Reading result as a raw JsonElement lets any JSON shape parse; the success path then
        // keeps only a JSON string.
        addDisposable(retrofitService.createRs(DriverApi.class).grabOrder(messageId, orderNo, taskCode, operationCode), new XBaseObserver<XBaseBean<JsonElement>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<JsonElement> jsonElementXBaseBean) {
                JsonElement result = jsonElementXBaseBean.result;
                String res = null;
                // res stays null unless result is a JSON string. For example, "ok" yields "ok",
                // while 5, true, an array, an object such as {"a":1}, or a missing result all
                // yield null.
                if (null != result) {
                    if (result.isJsonPrimitive() && result.getAsJsonPrimitive().isString()) {
                        res = result.getAsString();
                    } else if (result.isJsonObject()) {

                    }
                }
                // Rewraps the extracted string together with the original server code, so the view
                // always receives an XBaseBean<String>.
                XBaseBean<String> baseBean = new XBaseBean<>(jsonElementXBaseBean.code, res);
                baseView.showStringResult(baseBean);
            }

            @Override
            public void onError(int code, String error) {
                // Codes 9004 and 9005 go to the view's onCodedError so it can react to them
                // specifically. Every other failure is only toasted.
                if (code == 9004 || code == 9005) {
                    baseView.onCodedError(code, error);
                } else {
                    ToastUtil.showToast(error);
                }
            }
        });
    }

    @SuppressWarnings("all")
    public void confirmAction(String messageId) {
        // Both outcomes end in onActionDone. Success calls it at once, while failure first shows
        // the error in a dialog on the current activity and calls it only when the dialog's onOk
        // fires.
        addDisposable(retrofitService.createRs(DriverApi.class).validateCarAvailable(messageId, "", ""), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean xBaseBean) {
                baseView.onActionDone();
            }

            @Override
            public void onError(int code, String error) {
                DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), "温馨提示", error, "我知道了", false, true, false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View view) {
                        baseView.onActionDone();
                    }
                });
            }
        });
    }

    /**
     * 加载驾驶员信息
     */
    public void loadUserInfo() {
        // Nothing reaches the view on success. The user's role, names, audit and certificate state
        // are cached in SpUtil under fixed keys, so renaming a key changes what later readers of
        // that preference find.
        addDisposable(retrofitService.createRs(DriverApi.class).getUserInfo(), new XBaseObserver<XBaseBean<User>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<User> userXBaseBean) {
                // The result must be non-null, because its fields are read without a check.
                SpUtil.setString("role", userXBaseBean.result.userRole);
                String submitAuditStatus = userXBaseBean.result.submitAuditStatus;
                String auditResult = userXBaseBean.result.auditResult;
                String isFaceStatus = userXBaseBean.result.isFaceStatus;
                // An isFaceStatus that is empty according to StringUtils.isEmpty is stored as "1".
                // For example, "" becomes "1", while "0" is kept.
                String isFaceState = StringUtils.isEmpty(isFaceStatus) ? "1" : isFaceStatus;
                String isChooseRole = userXBaseBean.result.isChooseRole;
                SpUtil.setString("isFaceStatus", isFaceState);
                SpUtil.setString("username", userXBaseBean.result.name);
                SpUtil.setString("phone", userXBaseBean.result.phone);
                // auditResult is stored twice. Under "auditResult" it becomes a flag that is 1
                // only for "3" and 0 otherwise, and under "auditResu" it becomes its parsed
                // number. For example, "3" gives 1 and 3, and "2" gives 0 and 2. It must be
                // non-null numeric text, because equals is called on it and Integer.parseInt
                // throws on anything else.
                if (auditResult.equals("3")) {
                    SpUtil.setInt("auditResult", 1);
                } else {
                    SpUtil.setInt("auditResult", 0);
                }
                SpUtil.setInt("auditResu", Integer.parseInt(auditResult));
                SpUtil.setString("rejectContent", userXBaseBean.result.rejectContent);
                SpUtil.setString("overdueOfMonth", userXBaseBean.result.overdueOfMonth);
                // missingStatus and missingMessage are written only when auditResult is "2".
                // Otherwise this call leaves any earlier stored values in place.
                if (auditResult.equals("2")) {
                    SpUtil.setInt("missingStatus", userXBaseBean.result.missingStatus);
                    SpUtil.setString("missingMessage", userXBaseBean.result.missingMessage);
                }
                SpUtil.setInt("certificateState", userXBaseBean.result.certificateState);
                // overdue is likewise written only when overdueContent is non-null according to
                // StringUtils.isNull, whereas rejectContent and overdueOfMonth above are written
                // every time.
                if (!StringUtils.isNull(userXBaseBean.result.overdueContent)) {
                    SpUtil.setString("overdue", userXBaseBean.result.overdueContent);
                }
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * 接单
     */
    public void acceptOrder(Activity activity, String messageId, int status) {
        // status travels as operationResult of an IsAcceptOrder body sent to operateAssign. The
        // Integer-typed wrapper is passed whole to onAcceptOrderResult.
        IsAcceptOrder isAcceptOrder = new IsAcceptOrder();
        isAcceptOrder.messageId = messageId;
        isAcceptOrder.operationResult = status;
        addDisposable(retrofitService.createRs(DriverApi.class).operateAssign(isAcceptOrder), new XBaseObserver<XBaseBean<Integer>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<Integer> integerXBaseBean) {
                baseView.onAcceptOrderResult(integerXBaseBean);
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.showToast(error);
                // The activity argument is used only here: a failed request closes it after the
                // toast.
                ActivityUtil.finishActivity(activity);
            }
        });
    }

    /**
     * 加载分享信息
     */
    public void loadShareInfo(String orderNo, int duoDuanStatus) {
        // The third argument is the fixed value "3". Failures are dropped silently, so the view
        // hears from this call only through showShare on success.
        addDisposable(retrofitService.createRs(DriverApi.class).getShareInfo(orderNo, duoDuanStatus, "3"), new XBaseObserver<XBaseBean<ShareBean>>(this.baseView, false) {
            public void onSuccess(XBaseBean<ShareBean> shareBeanXBaseBean) {
                DriverPresenter.this.baseView.showShare(shareBeanXBaseBean.result);
            }

            public void onError(int code, String error) {
            }
        });
    }

}
