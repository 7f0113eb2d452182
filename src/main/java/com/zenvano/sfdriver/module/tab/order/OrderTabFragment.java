/*
 * Shows one tab of a driver's order list, chosen by the label passed to newInstance, and drives
 * each per-order action from the row buttons through presenter calls and dialogs. getData maps the
 * label to a status code and asks OrderPresenter for a page. The presenter answers through the
 * DriverOrderView callbacks, which replace or append rows in the shared list, show the empty view,
 * or reload page 1 after an operation. A row tap stores the order in tabBean and pos and an action
 * key in status, and four of the buttons then call presenter.checkXingMengAuth. onItem, reached
 * from showAuthData or a face-ID result, reads status back to run the action, and every status
 * change sends the location fields read from SpUtil.
 */
package com.zenvano.sfdriver.module.tab.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.OrderTabAdapter;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseFragment;
import com.zenvano.sfdriver.beans.model.AuthData;
import com.zenvano.sfdriver.beans.model.BankCardResp;
import com.zenvano.sfdriver.beans.model.OrderResp;
import com.zenvano.sfdriver.beans.model.OrderStatus;
import com.zenvano.sfdriver.beans.model.TabOrder;
import com.zenvano.sfdriver.beans.request.AuthCollctionFileImg;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.module.bankcard.BankCardInfoActivity;
import com.zenvano.sfdriver.module.details.OrderDetailsActivity;
import com.zenvano.sfdriver.module.details.grab.GrabOrderDetailsActivity;
import com.zenvano.sfdriver.module.faceid.FaceIDActivity;
import com.zenvano.sfdriver.module.pay.PayOtherActivity;
import com.zenvano.sfdriver.module.upIoad.UpLoadGoodsInfoActivity;
import com.zenvano.sfdriver.module.upIoad.UpLoadReceiptActivity;
import com.zenvano.sfdriver.module.upIoad.authcollection.AuthCollectionPdfViewActivity;
import com.zenvano.sfdriver.module.upIoad.certificate.CarrierActivity;
import com.zenvano.sfdriver.module.upIoad.certificate.histCarrierActivity;
import com.zenvano.sfdriver.module.upIoad.identity.IdentificationActivity;
import com.zenvano.sfdriver.module.webview.SignFlowsActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.BottomDialogUtils;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.DriverUtils;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import order.DriverOrderView;

/**
 * Registered as the adapter's child-click listener in onStart, so every row button lands in
 * onItemChildClick.
 */
public class OrderTabFragment extends XBaseFragment<OrderPresenter> implements DriverOrderView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerview_tab)
    RecyclerView recyclerview_tab;
    /**
     * Tab title read from the arguments in onStart; getData, the countdown hooks and many branches
     * switch on its exact text, so it must match the strings used there.
     */
    private String label;
    private OrderTabAdapter adapter;
    /**
     * Rows shown by the adapter; each fresh adapter built in onStart wraps this same object, and
     * click handlers index into it by adapter position.
     */
    private List<TabOrder> list = new ArrayList<>();
    /**
     * Position of the last tapped row, kept for handleDepartToLoad, which reads list by index
     * rather than through tabBean.
     */
    private int pos = 0;
    /**
     * Action key naming what onItem should run when it is next triggered; set before the presenter
     * request whose answer leads there.
     */
    String status;
    /**
     * Order of the last tapped row; every dialog callback and follow-up request reads it, so a
     * later tap changes the target of any dialog still open.
     */
    private TabOrder tabBean;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Total from the last non-empty response; load-more stops once list reaches it, and onResume
     * only scrolls to positions below it.
     */
    private int total;
    private String[] stateStr = new String[]{"去装货", "已到达装货地", "装货完成", "开始运输", "已到达卸货地", "", "卸货完成"};
    /**
     * Location values cached from SpUtil and sent with every order status change; re-read in
     * initView, initData and onHiddenChanged.
     */
    private String longitude;
    private String latitude;
    private String adcode;
    private String address;
    /**
     * Page most recently requested; showOrderResp replaces the rows for page 1 and appends for any
     * later page.
     */
    private int page = 1;
    /**
     * Row opened from the 全部订单 tab; a non-zero value makes onResume scroll back instead of
     * reloading, and 0 means nothing to restore.
     */
    private int pos2 = 0;
    /**
     * Set by getData from label and reused by grabOrder in the bank card chooser.
     */
    private int statusCode;
    /**
     * Built once in initView and reattached whenever the list ends up empty.
     */
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_tab;
    }

    @Override
    protected void initData() {
        // Reloads page 1 and refreshes the cached location; onResume calls this, so coming back to
        // the tab reloads unless a scroll restore is pending.
        page = 1;
        getData(page);
        longitude = SpUtil.getString("applon");
        latitude = SpUtil.getString("applat");
        adcode = SpUtil.getString("appadcode");
        address = SpUtil.getString("appaddress");
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * The presenter gets this fragment as its view, so its results come back through the show
     * callbacks below.
     */
    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }


    @Override
    protected void initView() {
        longitude = SpUtil.getString("applon");
        latitude = SpUtil.getString("applat");
        adcode = SpUtil.getString("appadcode");
        address = SpUtil.getString("appaddress");
        // The empty view is built here so it exists before any response or error needs it.
        emptyView = createEmptyView();
        initRefresh();
    }

    @Override
    public void showOrderResp(XBaseBean<OrderResp> orderRespXBaseBean) {
        // A total of zero always shows the empty view; otherwise page decides between replace and
        // append, e.g. page 1 with ten items replaces the rows and page 2 with ten more adds them.
        if (orderRespXBaseBean.result.getTotal() != 0) {
            total = orderRespXBaseBean.result.getTotal();
            if (page == 1) {
                setData(orderRespXBaseBean.result.getList());
            } else {
                addData(orderRespXBaseBean.result.getList());
            }
            // Only the 待抢单 adapter was built with the recycler view and gets the countdown calls,
            // so only it is told setTimeTag.
            if (label.equals("待抢单")) {
                adapter.setTimeTag();
            }
        }else{
            // A view can have only one parent, and adding one that still has a parent throws
            // IllegalStateException, so the empty view is detached from where it was last shown
            // before setEmptyView.
            if (emptyView.getParent()!=null){
                ViewGroup parent = (ViewGroup) emptyView.getParent();
                parent.removeView(emptyView);
            }
            // Clears the shared list and passes it to replaceData so the field and the adapter end
            // up empty together and no stale rows remain for clicks or load-more.
            list.clear();
            adapter.setEmptyView(emptyView);
            adapter.replaceData(list);
        }

    }

    @Override
    public void showOperateResult(XBaseBean bean) {
        // Any finished operation reloads from page 1 and re-enables load-more, which may have been
        // turned off at the end of the previous list.
        page = 1;
        getData(page);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void showOrderStatus(XBaseBean<OrderStatus> orderStatusXBaseBean) {
        // Null or a non-zero code does nothing. Status 2 shows a notice and reloads on OK; status
        // 8 with checkOver 0 asks for SMS verification with the refund message; status 7 with
        // checkOver 1 opens verification with no message and only logs on OK; any other status
        // reloads page 1 at once.
        if (orderStatusXBaseBean != null && orderStatusXBaseBean.code == 0) {
            if (orderStatusXBaseBean.result.getStatus() == 2) {
                DialogUtils.showDialog(getActivity(), getString(R.string.buy_insurance_check), getString(R.string.buy_insurance_title), false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View v) {
                        page = 1;
                        getData(page);
                    }
                });
            } else if (orderStatusXBaseBean.result.getStatus() == 8 && orderStatusXBaseBean.result.getCheckOver() == 0) {
                DialogUtils.VerificationSms(getActivity(), orderStatusXBaseBean.result.getRefundDepositMsg(), true, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View v) {
                        page = 1;
                        getData(page);
                    }
                });
            } else if (orderStatusXBaseBean.result.getStatus() == 7 && orderStatusXBaseBean.result.getCheckOver() == 1) {

                DialogUtils.VerificationSms(getActivity(), "", false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View v) {
                        LogUtil.e("验证失败");
                    }
                });
            } else {
                LogUtil.e("ttttttttttt!!!!!!!!!!!!!!");
                page = 1;
                getData(1);
            }
        }
    }

    @Override
    public void showAuthData(AuthData authParamsXBaseBean) {
        // authStatus 0 lets onItem run the pending action at once; 1 sends the user to face-ID
        // with the auth name, ID number and business number under request code 6002; any other
        // value does nothing.
        if (authParamsXBaseBean.getAuthStatus() == 0) {
            onItem();
        } else if (authParamsXBaseBean.getAuthStatus() == 1) {
            DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), "尊敬的用户，本次操作需要进行人脸实名认证",
                    "去认证", true, false, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View v) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), FaceIDActivity.class);
                            intent.putExtra("IdName", authParamsXBaseBean.getAuthName());
                            intent.putExtra("IdNum", authParamsXBaseBean.getAuthIdCardNumber());
                            intent.putExtra("BusinessNo", authParamsXBaseBean.getBusinessNo());
                            intent.putExtra("authType", "1");
                            // onActivityResult resumes onItem when the face-ID screen returns
                            // result code 6002 with a true result extra.
                            startActivityForResult(intent, 6002);
                        }
                    });
        }
    }

    @Override
    public void showMessage(String message) {
        // After the toast the list is emptied and the empty view shown, whatever rows were present
        // before.
        ToastUtil.showToast(message);
        //执行显示 占位图
        if (emptyView.getParent() != null) {
            ViewGroup parent = (ViewGroup) emptyView.getParent();
            parent.removeView(emptyView);
        }

        list.clear();
        adapter.setEmptyView(emptyView);
        adapter.replaceData(list);
    }


    @Override
    public void showToast(String message) {
        // Unlike showMessage, this toast is followed by a page-1 reload rather than clearing the
        // list.
        ToastUtil.showToast(message);
        page = 1;
        getData(page);
        refreshLayout.setEnableLoadMore(true);
    }

    public View createEmptyView() {
        // Inflated with a null parent so the adapter can attach it later; its refresh button
        // reloads page 1 through refreshOrderList.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.include_empty_common, null, false);
        ImageView iv_empty = inflate.findViewById(R.id.iv_empty);
        TextView tv_empty = inflate.findViewById(R.id.tv_empty);
        TextView btn_refresh_empty = inflate.findViewById(R.id.btn_refresh_empty);
        iv_empty.setImageResource(R.mipmap.empty_list);
        tv_empty.setText("暂时没有订单");
        btn_refresh_empty.setVisibility(View.VISIBLE);
        btn_refresh_empty.setText(" 刷 新 ");
        //设置空视图 刷新按钮监听
        btn_refresh_empty.setOnClickListener(v -> {
            refreshOrderList();
            ToastUtil.showToast("正在刷新数据");
        });
        return inflate;
    }


    @Override
    public void showCodeMessage(int code, String message) {
        // The unload phone is captured once, so the call dialog, call record and dialer all use
        // this order's number.
        String unloadPhone = tabBean.getUnloadPhone();
        // The code and message pick the dialog variant; callers in this class pass 2, 4 or 5 with
        // an empty message.
        DialogUtils.QrOrMsgVerification(getActivity(), code, message,
                tabBean.getMessageContent(),tabBean.getMessageContent1(),tabBean.getMessageContent2(),
                tabBean.getMessageContent3(),unloadPhone,new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void loading(Dialog dialog) {
                        // 轮询接口
                        Timer timer = new Timer(true);
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (dialog != null && dialog.isShowing()) {
                                    presenter.confirmReceipt(tabBean.getOrderNo(),dialog);
                                } else {
                                    timer.cancel();
                                }
                            }
                        },10000,10000);
                    }

                    @Override
                    public void onOk(Dialog dialog, View v){
                    }
                    @Override
                    public void onCallPhone1(Dialog dialog, View v, String phone) {
                        DialogUtils.showCallPhoneDialog(getActivity(), unloadPhone, new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onOk(Dialog dialog, View v) {
                                //埋点打电话记录
                                presenter.submitCallRecord(tabBean.getOrderId(),unloadPhone,tabBean.getStatus());

                                DriverUtils.callPhone(getActivity(), unloadPhone);
                            }
                        });
                    }

                    @Override
                    public void onSms(Dialog dialog, View v, String code) {
                        // The code typed in the dialog is sent as status change 8 for the current
                        // order item, with the cached location.
                        presenter.loadOrderStatus(8, code,
                                tabBean.getOrderItemNo(), longitude, latitude, adcode, address);

                    }
                });
    }


    private void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pull-to-refresh queues the page-1 request and closes the header immediately, without
        // waiting for the response.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getData(page);
            refreshlayout.finishRefresh();
            refreshLayout.setEnableLoadMore(true);
        });

        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // When list has caught up with total, e.g. 25 rows loaded of 25, load-more is turned
            // off until a refresh or reload re-enables it. Otherwise page advances before the
            // request, so showOrderResp sees a page above 1 and appends.
            if (list.size() >= total) {
                ToastUtil.showToast("没有更多数据了");
                refreshLayout.setEnableLoadMore(false);
                refreshlayout.finishLoadMore();
            } else {
                refreshLayout.setEnableLoadMore(true);
                page += 1;
                getData(page);
                refreshlayout.finishLoadMore();
            }
        });
    }

    // 从第一页重新加载列表
    private void refreshOrderList() {
        // Same effect as a pull-to-refresh; used by the empty view's button and the certificate
        // hint's OK.
        page = 1;
        getData(1);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(true);
    }

    //获取展示的数据
    private void getData(int page2) {

        // Maps the tab label to the list status sent to the presenter, e.g. 运输中 gives 2; an
        // unknown label falls back to 1. The page sent is the argument, not the field, and label
        // must already be set by onStart.
        switch (label) {
            case "待抢单":
                statusCode = 5;
                break;
            case "待运输":
                statusCode = 1;
                break;
            case "运输中":
                statusCode = 2;
                break;
            case "已完成":
                statusCode = 3;
                break;
            case "全部订单":
                statusCode = 4;
                break;
            default:
                statusCode = 1;
                break;
        }
        //传入获得的订单状态值
        presenter.loadOrderList(statusCode, page2);
    }

    /**
     * The title is stored under label and read back in onStart, so each tab's behaviour is fixed
     * by the string passed here.
     */
    public static OrderTabFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("label", title);
        OrderTabFragment fragment = new OrderTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        //获取标签
        label = getArguments().getString("label");
        //解决局部刷新闪烁的问题
        ((SimpleItemAnimator) recyclerview_tab.getItemAnimator())
                .setSupportsChangeAnimations(false);
        // A new adapter over the same list is built on each onStart, which runs before onResume
        // calls initData; only the 待抢单 adapter receives the recycler view, and only it gets the
        // countdown and destroy calls.
        recyclerview_tab.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (label.equalsIgnoreCase("待抢单")) {
            LogUtil.e("待抢单列表数据=======" + label + "===" + list.size());
            adapter = new OrderTabAdapter(getActivity(), R.layout.item_order_tab, recyclerview_tab, list, label);
        } else {
            adapter = new OrderTabAdapter(getActivity(), R.layout.item_order_tab, list, label);
        }
        recyclerview_tab.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    private void setData(List<TabOrder> data) {
        // setNewData gives the adapter the response list object itself, so after a page-1 load
        // list and the adapter's data are separate lists with the same items, which addData checks
        // for. Null data leaves the current rows as they are.
        if (data != null) {
            list.clear();
            list.addAll(data);
            adapter.setNewData(data);

        }
    }

    private void payFreight(TabOrder tabBean) {
        // Acts only on an unpaid order with payer type 2 and payer way 1: isPrice 0 opens code
        // dialog 5, any other value asks for a QR code for the real freight with flag 1. Other
        // orders are left as they are.
        if (tabBean.isPayFreight() == 0 && tabBean.getPayerType() == 2 && tabBean.getPayerWay() == 1) {
            if (tabBean.isPrice()==0){
                showCodeMessage(5,"");
            }else{
                presenter.loadQrCode(tabBean.getRealityFreight(), tabBean.getOrderNo(), 1);
            }
        }
    }

    private void addData(List<TabOrder> data) {
        if (data != null) {
            // A fresh adapter from onStart shares list, so its addData already appends to it.
            if (adapter.getData() != list) {
                list.addAll(data);
            }
            adapter.addData(data);
        }
    }

    private void handleStartShipping(TabOrder tabBean) {
        // Statuses up to 4: when load-photo risk control is on (isZhZp 1) and no load photo
        // exists, the load upload flow is requested, otherwise the driver confirms status change
        // 5. Above 4 the checklist in handleNextStep runs.
        if (tabBean.getStatus() <= 4) {
            if (tabBean.getRiskControl().isZhZp() == 1 && tabBean.isNoPhoto() == 0) {
                if (tabBean.isNoPhoto() == 0) {
                    requestUploadCar();
                } else {
                    handleNextStep();
                }
            } else {
                confirmOrderAction(tabBean.getOrderItemNo(), "是否开始运输？", 5);
            }
        } else {
            handleNextStep();
        }
    }

    private void handleDepartToLoad(int pos) {
        // With no certificate id the paperwork is checked first: face-auth state 1 or 2 loads the
        // file image, a specified-driver order checks audit status for this position, and anything
        // else fetches auth state. With a certificate the driver only confirms status change 2.
        if (list.get(pos).getCertificateId() == 0) {
            if (list.get(pos).getNewFaceAuthState() == 1 || list.get(pos).getNewFaceAuthState() == 2) {
                presenter.loadFileImage(list.get(pos).getOrderNo(), list.get(pos).getNewFaceAuthState());
            } else if (list.get(pos).isSpeclifiedDriver() == 1) {
                presenter.checkAuditStatus(pos);
            } else {
                presenter.fetchAuthState(pos, false);
            }
        } else {
            confirmOrderAction(list.get(pos).getOrderItemNo(), "是否出发去装货？", 2);
        }
    }

    /**
     * 确认弹窗，确认后提交订单状态
     *
     * @param orderItemNo
     * @param text        msg
     * @param orderType
     */
    private void confirmOrderAction(String orderItemNo, String text, int orderType) {
        // Only OK sends the status change, with an empty verification code and the cached
        // location.
        DialogUtils.showDialogTwoButton(getActivity(), text, false, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onOk(Dialog dialog, View v) {
                presenter.loadOrderStatus(orderType, "", orderItemNo, longitude, latitude, adcode, address);
            }
        });
    }


    private void requestUnloadCar() {
        // status is set to the onItem key that opens the unload upload screen, ready for when
        // onItem next runs.
        status = "go_unload_car";
        presenter.loadUploadAuth(tabBean.getOrderNo(), status);
    }

    private void requestUploadCar() {
        // status is set to the onItem key that opens the load upload screen.
        status = "go_upload_car";
        presenter.loadUploadAuth(tabBean.getOrderNo(), status);
    }

    private void handleNextStep() {
        // Runs one step per tap, in this order: unload photo when required and missing, receipt
        // upload when required and missing, bank card binding when needed, then payment. e.g. an
        // order with no receipt and no bound card opens the receipt screen first, and the chooser
        // appears on a later tap once the receipt is in.
        if (tabBean.isUnloadingPhoto() == 0 && tabBean.getRiskControl().isXhZp() == 1) {
            requestUnloadCar();
            return;
        }
        if (tabBean.isHasReceipt() == 1 && tabBean.isUploadReceipt() == 0) {
            ActivityUtil.startActivity(UpLoadReceiptActivity.class, false,
                    "orderNo", tabBean.getOrderNo(),
                    "picState", "1",
                    "picIsUp", "1");
            return;
        }
        if (tabBean.getHaveBank() == 1 && tabBean.isBindBank() == 0) {
            showBankCardChooser(0);
            return;
        }

        // Unpaid freight with payer type 2, way 1 and no invoice leads to payment (code dialog 4
        // when isPrice is 0, otherwise QR flag 3); every other case shows code dialog 2.
        if (tabBean.isPayFreight() == 0 && tabBean.getPayerType() == 2 && tabBean.getPayerWay() == 1 && tabBean.getHaveInvoice() == 0) {
            if (tabBean.isPrice()==0){
                showCodeMessage(4,"");
            }else{
                presenter.loadQrCode(tabBean.getRealityFreight(), tabBean.getOrderNo(), 3);
            }
        } else {
            showCodeMessage(2, "");
        }
    }

    /**
     * Kept so onActivityResult can update the same chooser after the agreement screen returns.
     */
    AlertDialog bankDialog;

    // 银行卡选择弹窗
    private void showBankCardChooser(int index) {
        // index selects the card shown first: 0 on first open, or the value returned by the
        // add-card screen after request 1066.
        bankDialog = BottomDialogUtils.ChooseBankCard(getActivity(), tabBean.isSpeclifiedDriver() == 1,
                index, tabBean.getOrderNo(), true, true, new BottomDialogUtils.OnDialogClickListener() {
                    @Override
                    public void GoSign(Dialog dialog, BankCardResp result) {
                        super.GoSign(dialog, result);
                        // Builds the agreement data from the chosen card's holder name, ID number
                        // and phone and opens the PDF view with flag 3; its return under request
                        // 106 updates bankDialog.
                        AuthCollctionFileImg bean = new AuthCollctionFileImg();
                        bean.idCardName = result.getBankCardName();
                        bean.idCardNumber = result.getIdCardNumber();
                        bean.phone = result.getBankCardPhone();
                        Intent intent = new Intent(getActivity(), AuthCollectionPdfViewActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable("bean", bean);
                        b.putString("flag", "3");
                        b.putBoolean("isChoose", BottomDialogUtils.chooseID);
                        intent.putExtra("bundle", b);
                        startActivityForResult(intent, 106);
                    }

                    @Override
                    public void onPositive(Dialog dialog, BankCardResp result, boolean isOwner) {
                        super.onPositive(dialog, result, isOwner);
                        dialog.dismiss();
                        String bankCardId = result.getId();
                        // For an isOwner value of 2 with no agreement URL the flag is queried, and
                        // the grab request is sent in either case with the current tab's status
                        // code.
                        if (result.isOwner().equals("2") && StringUtils.isNull(result.getCollectionAgreementUrl())) {
                            presenter.queryFlag(result.getId());
                        }
                        presenter.grabOrder(tabBean.getOrderNo(), bankCardId, statusCode);
                    }

                    @Override
                    public void onPositive(Dialog dialog, View v) {
                        super.onPositive(dialog, v);
                        // Opens the add-card screen; its returned index reopens the chooser
                        // through onActivityResult.
                        Intent intent = new Intent(getActivity(), BankCardInfoActivity.class);
                        intent.putExtra("flag", "2");
                        startActivityForResult(intent, 1066);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored entirely, so the chooser, bank dialog and face-ID
        // follow-ups only react when an intent comes back.
        if (data == null) return;
        if (requestCode == 1066)//从添加银行卡页面返回
            showBankCardChooser(data.getIntExtra("result", 0));
        if (requestCode == 106) {
            BottomDialogUtils.upBankCardChooseID(bankDialog, true);
        }
        if (resultCode == 6002) {
            // On a true result onItem runs whatever action status still holds, such as quick_order
            // set in showStatusDialog.
            if (Boolean.valueOf(data.getBooleanExtra("result", false))) {
                onItem();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the 待抢单 adapter is destroyed, matching the countdown started for it in onResume.
        if (label.equalsIgnoreCase("待抢单")) {
            adapter.destroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Becoming visible again reloads page 1; the location is re-read after the request,
            // which only matters for later status changes.
            page = 1;
            getData(page);
            longitude = SpUtil.getString("applon");
            latitude = SpUtil.getString("applat");
            adcode = SpUtil.getString("appadcode");
            address = SpUtil.getString("appaddress");
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps for which XUtil.isUpFast1() returns false are dropped before tabBean, pos or status
        // change.
        if (!XUtil.isUpFast1())
            return;

        // The row is taken from list by adapter position, so list must hold the rows the adapter
        // displays.
        tabBean = list.get(position);
        pos = position;

        switch (view.getId()) {
            case R.id.btnPhone:
                DialogUtils.showDialogTwoButton(getActivity(), getString(R.string.call_phone), false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View v) {
                        presenter.loadDetail("");

                    }
                });
                break;
            //取消订单
            case R.id.cancel:

                // These four buttons only record the action key and call checkXingMengAuth; the
                // action itself runs in onItem.
                status = "tv_cancle_order";
                presenter.checkXingMengAuth(tabBean.getOrderNo());
                break;
            case R.id.receipt:
                status = "tv_order_status";
                presenter.checkXingMengAuth(tabBean.getOrderNo());
                break;
            case R.id.tipTv:
                status = "tv_upload_car";
                presenter.checkXingMengAuth(tabBean.getOrderNo());
                break;
            //订单删除
            case R.id.off:
                status = "tv_delete_order";
                presenter.checkXingMengAuth(tabBean.getOrderNo());
                break;
            case R.id.effect:
                // On 待抢单: an overdue order already grabbed does nothing, an overdue order not
                // grabbed opens grab details with toDetail 10, a specified-driver order opens
                // assigned details with toDetail 4, and any other goes to PayOtherActivity with
                // its acting id.
                if (label.equalsIgnoreCase("待抢单")) {
                    if (tabBean.getOverdue() == 1) {
                        if (tabBean.isGrab() == 1) {
                            return;
                        } else {
                            ActivityUtil.startActivity(GrabOrderDetailsActivity.class,
                                    false, "orderNo", tabBean.getOrderNo(), "toDetail", "10");
                        }
                    } else {
                        //指派单进入指派订单详情
                        if (tabBean.isSpeclifiedDriver() == 1) {
                            Intent intent = new Intent(getActivity(), GrabOrderDetailsActivity.class);
                            intent.putExtra("isAssignOrder", "ORDER_SPECIFIED_DRIVER");
                            intent.putExtra("orderNo", tabBean.getOrderNo());
                            intent.putExtra("messageId", tabBean.getMessageId());
                            intent.putExtra("toDetail", "4");
                            startActivity(intent);
                        } else {
                            ActivityUtil.startActivity(PayOtherActivity.class, false, "actingId", tabBean.getActingId(), "orderNo", tabBean.getOrderNo());
                        }
                    }
                } else {
                    // Other tabs open order details; 全部订单 also remembers the row so onResume
                    // scrolls back to it.
                    if (label.equalsIgnoreCase("全部订单")) {
                        pos2 = position;
                    }
                    ActivityUtil.startActivity(OrderDetailsActivity.class, false,
                            "orderNo", tabBean.getOrderNo(),
                            "orderItemNo", tabBean.getOrderItemNo());
                }
                break;
        }
    }

    // 认证通过后，按点击的操作继续执行
    private void onItem() {
        // Dispatches on the key stored by the last tap, by requestUploadCar or requestUnloadCar,
        // or by showStatusDialog; an unmatched key does nothing. Every case reads tabBean, so it
        // acts on the most recently tapped order.
        switch (status) {
            case "tv_upload_car":
                // Stores the order item in SpUtil under initOrderItem before asking for upload
                // auth.
                SpUtil.setString("initOrderItem", tabBean.getOrderItemNo());
                requestUploadCar();
                break;
            //取消订单
            case "tv_cancle_order":
                // On 待抢单 a specified-driver order answers the assignment through acceptOrder with
                // 2, any other cancels by acting id; other tabs cancel by order number.
                if (label.equalsIgnoreCase("待抢单")) {
                    if (tabBean.isSpeclifiedDriver() == 1) {
                        DialogUtils.showDialogTwoButton(getActivity(), getString(R.string.cancle_order_assign), false, new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onOk(Dialog dialog, View v) {
                                presenter.acceptOrder(getActivity(), tabBean.getMessageId(), tabBean.getOrderNo(), 2);
                            }
                        });
                    } else {
                        DialogUtils.showDialogTwoButton(getActivity(), getString(R.string.cancle_order), false, new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onOk(Dialog dialog, View v) {
                                presenter.cancelOrder(getActivity(), tabBean.getActingId(), "待抢单");
                            }
                        });
                    }
                } else {
                    String msg = "";
                    //消保押金是否退回
                    if (tabBean.isRefundDeposit() == 1 && tabBean.getStatus() >= 5) {
                        msg = getString(R.string.delete_order_deposit);
                    }
                    DialogUtils.showDialogTwoButton(getActivity(), "是否取消订单", getString(R.string.cancle_order_tip), msg, false, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View v) {
                            presenter.cancelOrder(getActivity(), tabBean.getOrderNo(), "");
                        }
                    });
                }

                break;
            //订单删除
            case "tv_delete_order":
                DialogUtils.showDialogTwoButton(getActivity(), getString(R.string.delete_order), false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOk(Dialog dialog, View v) {
                        presenter.loadDetail(tabBean.getActingId());
                    }
                });
                break;
            case "tv_order_status":
                new StringBuilder().append(label).append("  !!!!!");
                // Main action per tab: 已完成 settles freight, 待运输 and unknown labels depart to load,
                // 运输中 handles shipping, and 全部订单 picks by order status.
                switch (label) {
                    case "已完成":
                        payFreight(tabBean);
                        break;
                    case "待抢单":
                        // Overdue orders open grab details unless already grabbed; a grabbed order
                        // does nothing; a specified-driver order opens assigned details with
                        // toDetail 10; a deposit above 0 checks for a price change with deposit
                        // and total price as strings; otherwise the order is accepted with 1.
                        if (tabBean.getOverdue() == 1) {
                            if (tabBean.isGrab() == 1) {
                                break;
                            }
                            ActivityUtil.startActivity(GrabOrderDetailsActivity.class, false, "orderNo",
                                    tabBean.getOrderNo());
                            break;
                        }
                        if (tabBean.isGrab() == 1) {
                            break;
                        }
                        if (tabBean.isSpeclifiedDriver() == 1) {
                            Intent intent = new Intent(getActivity(), GrabOrderDetailsActivity.class);
                            intent.putExtra("isAssignOrder", "ORDER_SPECIFIED_DRIVER");
                            intent.putExtra("orderNo", tabBean.getOrderNo());
                            intent.putExtra("messageId", tabBean.getMessageId());
                            intent.putExtra("toDetail", "10");
                            startActivity(intent);
                            break;
                        }
                        if (tabBean.getDeposit() > 0L) {
                            presenter.checkPriceChange(tabBean.getOrderNo(), "" + tabBean.getDeposit(), "" + tabBean.getTotalPrice());
                            break;
                        }
                        presenter.acceptOrder(getActivity(), tabBean.getMessageId(), tabBean.getOrderNo(), 1);
                        break;
                    case "待运输":
                        handleDepartToLoad(pos);
                        break;
                    case "运输中":
                        handleStartShipping(tabBean);
                        break;
                    case "全部订单":
                        // Status 1 departs to load, 2 to 7 go through handleStartShipping, 8
                        // settles freight, and any other status does nothing. e.g. status 6
                        // reaches handleStartShipping, which, being above 4, goes on to
                        // handleNextStep.
                        switch (tabBean.getStatus()) {
                            case 1:
                                //去装货
                                handleDepartToLoad(pos);
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                handleStartShipping(tabBean);
                                break;
                            case 8:
                                payFreight(tabBean);
                                break;
                        }
                        break;
                    default:
                        handleDepartToLoad(pos);
                        break;
                }
                break;
            case "go_upload_car":
                //跳转到 上传装货凭证界面
                SpUtil.setString("initOrderItem", tabBean.getOrderItemNo());
                ActivityUtil.startActivity(UpLoadGoodsInfoActivity.class, false, "orderItemNo", tabBean.getOrderItemNo(),
                        "orderNo", tabBean.getOrderNo(), "type", "loading");
                break;
            // Reached after the face-ID flow started by showStatusDialog type 1; opens the carrier
            // screen with flag 1.
            case "quick_order":
                ActivityUtil.startActivity(CarrierActivity.class, false, "flag", "1", "orderNo",
                        tabBean.getOrderNo(), "orderItemNo", tabBean.getOrderItemNo());

                break;
            case "go_unload_car":
                SpUtil.setString("initOrderItem", tabBean.getOrderItemNo());
                //跳转到 上传卸货凭证界面
                ActivityUtil.startActivity(UpLoadGoodsInfoActivity.class, false, "orderItemNo", tabBean.getOrderItemNo(),
                        "orderNo", tabBean.getOrderNo(), "type", "unload");
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only 待抢单 runs a countdown; it is paused here and restarted in onResume.
        if (label.equalsIgnoreCase("待抢单")) {
            adapter.stopCountDown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning from details opened in 全部订单 scrolls back instead of reloading, only if the row
        // is below total, and pos2 is reset so the next resume reloads; e.g. pos2 12 with total 30
        // scrolls to row 12. Any other resume reloads page 1 and restarts the 待抢单 countdown.
        if (pos2 != 0 && label.equalsIgnoreCase("全部订单")) {
            if (total > pos2) {
                recyclerview_tab.scrollToPosition(pos2);
            }
            pos2 = 0;
        } else {
            initData();
            if (label.equalsIgnoreCase("待抢单")) {
                adapter.startCountDown();
            }
        }
    }

    @Override
    public void showImageUploaded(DriverFileImg img, int flag) {
        // Flag 1 shows the certificate hint, whose OK reloads the list and whose cancel signs the
        // contract for the image's order; flag 2 opens the sign flow with the image and tag 2;
        // other flags do nothing.
        if (flag == 1) {
            DialogUtils.showCertificateHint(getActivity(), 2, img.title, img.driverName,
                    new DialogUtils.OnDialogClickListener() {

                        @Override
                        public void onOk(Dialog dialog, View v) {
                            refreshOrderList();
                        }

                        @Override
                        public void onCancel(Dialog dialog, View v) {
                            presenter.signContract(img.orderNo);
                        }

                    });
        } else if (flag == 2) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", img);
            bundle.putString("tag", "2");
            ActivityUtil.startActivity(SignFlowsActivity.class, false, bundle);
        }
    }


    @Override
    public void showError(int pos, String message) {
        // All three buttons read list at the position given to this call when tapped: OK opens the
        // carrier screen with flag 2, cancel with flag 1, and positive opens the history screen.
        DialogUtils.showCertificate(getActivity(), message, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onOk(Dialog dialog, View v) {
                ActivityUtil.startActivity(CarrierActivity.class, false, "flag", "2",
                        "orderNo", list.get(pos).getOrderNo(), "orderItemNo",
                        list.get(pos).getOrderItemNo());
            }

            @Override
            public void onCancel(Dialog dialog, View v) {
                ActivityUtil.startActivity(CarrierActivity.class, false, "flag", "1",
                        "orderNo", list.get(pos).getOrderNo(), "orderItemNo",
                        list.get(pos).getOrderItemNo());
            }

            @Override
            public void onPositive(Dialog dialog, View v) {
                ActivityUtil.startActivity(histCarrierActivity.class, false,
                        "orderNo", list.get(pos).getOrderNo(), "orderItemNo",
                        list.get(pos).getOrderItemNo());
            }
        });
    }

    @Override
    public void showStatusDialog(int type, String idName, String idNum) {
        // Type 0 opens the carrier screen directly, type 1 goes through face-ID first, type 2 asks
        // for missing documents; other types do nothing.
        if (type == 0) {
            ActivityUtil.startActivity(CarrierActivity.class, false, "flag", "1", "orderNo",
                    tabBean.getOrderNo(), "orderItemNo", tabBean.getOrderItemNo());
        } else if (type == 1) {
            DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), "尊敬的用户，本次操作需要进行人脸实名认证",
                    "去认证", true, false, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View v) {
                            // Setting status to quick_order makes onItem open the carrier screen
                            // once face-ID returns successfully.
                            status = "quick_order";
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), FaceIDActivity.class);
                            intent.putExtra("IdName", idName);
                            intent.putExtra("IdNum", idNum);
                            intent.putExtra("authType", "0");
                            startActivityForResult(intent, 6002);
                        }
                    });
        } else if (type == 2) {
            // The message is read now and the missing status only when OK is tapped, both from
            // SpUtil.
            String missingMessage = SpUtil.getString("missingMessage");
            DialogUtils.showDialog(getActivity(), missingMessage, "去上传", true, true, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onOk(Dialog dialog, View v) {
                    int missingStatus = SpUtil.getInt("missingStatus");
                    // missingStatus picks the IdentificationActivity flag: 1 gives 2, 2 gives 3, 3
                    // gives 1, 4 gives 14, 5 gives 17, 6 gives 15, 7 gives 16; other values open
                    // nothing.
                    if (missingStatus == 1) {
                        ActivityUtil.startActivity(IdentificationActivity.class, false,
                                "flag", "2", "orderNO", tabBean.getOrderNo());
                    } else if (missingStatus == 2) {
                        ActivityUtil.startActivity(IdentificationActivity.class, false,
                                "flag", "3", "orderNO", tabBean.getOrderNo());
                    } else if (missingStatus == 3) {
                        ActivityUtil.startActivity(IdentificationActivity.class, false,
                                "flag", "1", "orderNO", tabBean.getOrderNo());
                    } else if (missingStatus == 4) {
                        ActivityUtil.startActivity(IdentificationActivity.class, false,
                                "flag", "14", "orderNO", tabBean.getOrderNo());
                    } else if (missingStatus == 5) {
                        ActivityUtil.startActivity(IdentificationActivity.class, false,
                                "flag", "17", "orderNO", tabBean.getOrderNo());
                    } else if (missingStatus == 6) {
                        ActivityUtil.startActivity(IdentificationActivity.class, false,
                                "flag", "15", "orderNO", tabBean.getOrderNo());
                    } else if (missingStatus == 7) {
                        ActivityUtil.startActivity(IdentificationActivity.class, false,
                                "flag", "16", "orderNO", tabBean.getOrderNo());
                    }
                }
            });
        }
    }
}
