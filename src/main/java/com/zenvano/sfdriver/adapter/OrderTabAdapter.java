/*
 * Binds TabOrder cards for one order tab. The layout is chosen by the tab's label string and, for
 * the all-orders tab, by the order's numeric status. One of four builders toggles the bottom bar,
 * status badge, countdown, cancel button and action button, then convert fills the shared route,
 * driver and goods text. Taps on the registered child ids reach the host through the adapter's
 * child-click listener. In the grab-order tab a countdown subtracts the time since setTimeTag from
 * each timeToLive, and RvCountDownTimeHelper keeps those rows ticking.
 */
package com.zenvano.sfdriver.adapter;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.TabOrder;
import com.zenvano.sfdriver.util.DateTimeUtils;
import com.zenvano.sfdriver.util.DriverUtils;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.view.RvCountDownTimeHelper;

import java.util.List;

public class OrderTabAdapter extends BaseQuickAdapter<TabOrder, BaseViewHolder> {
    private List<TabOrder> orderList;
    private Activity activity;
    private String label;
    private RecyclerView mRecyclerView;
    /**
     * Only the constructor that takes a RecyclerView creates this helper. With the other
     * constructor it stays null, so destroy, startCountDown, stopCountDown and the grab-order
     * countdown cannot be used.
     */
    private RvCountDownTimeHelper timeHelper;
    /**
     * Scratch field that holds the formatted countdown text of the row currently being bound.
     */
    private String timeCountDown;
    /**
     * Elapsed-realtime milliseconds recorded by setTimeTag. It is 0 until setTimeTag is called.
     */
    private long timeTag;
    /**
     * The local ImageView named orderStatus in convert shadows this array.
     */
    private String[] orderStatus = new String[]{"待运输", "取货中", "装货中", "装货完成", "运输中", "", "卸货中", "已完成", "已取消"};
    /**
     * Only entry 0 ("go to load") is read here, as the default action text for orders awaiting
     * transport. Helper parameters named btnStatus shadow this array.
     */
    private String[] btnStatus = new String[]{"去装货", "已到达装货地", "装货完成", "开始运输", "已到达卸货地", "", "卸货完成"};

    public OrderTabAdapter(Activity activity, int layoutResId, List<TabOrder> orderList, String label) {
        super(layoutResId, orderList);
        this.label = label;
        this.activity = activity;
        this.orderList = orderList;
    }

    /**
     * Creates the countdown helper tied to this adapter and list, which the grab-order tab needs.
     */
    public OrderTabAdapter(Activity activity, int layoutResId, RecyclerView recyclerView, List<TabOrder> orderList, String label) {
        super(layoutResId, orderList);
        this.label = label;
        this.activity = activity;
        this.orderList = orderList;
        this.mRecyclerView = recyclerView;
        timeHelper = new RvCountDownTimeHelper(this, mRecyclerView);
    }

    public void destroy() {
        timeHelper.destroy();
    }

    /**
     * Updates the field and the adapter's data together, so both refer to the same list.
     */
    public void setBooks(List<TabOrder> orders) {
        this.orderList = orders;
        setNewData(orders);
    }

    /**
     * Sets the reference instant that setNoPayListView subtracts from the current time, so each
     * timeToLive counts down from this moment.
     */
    public void setTimeTag() {
        timeTag = SystemClock.elapsedRealtime();
    }

    public void startCountDown() {
        timeHelper.startCountDown();
    }

    public void stopCountDown() {
        timeHelper.stopCountDown();
    }

    @Override
    protected void convert(BaseViewHolder helper, TabOrder item) {
        // Click listeners are registered on every bind, whichever buttons end up visible.
        helper.addOnClickListener(R.id.receipt);
        helper.addOnClickListener(R.id.cancel);
        helper.addOnClickListener(R.id.off);
        helper.addOnClickListener(R.id.effect);
        helper.addOnClickListener(R.id.btnPhone);
        helper.addOnClickListener(R.id.tipTv);

        LinearLayout bottomLayout = helper.getView(R.id.orderBottom);
        ImageView orderStatus = helper.getView(R.id.orderStatus);
        TextView othrLabel = helper.getView(R.id.label);
        TextView btnAction = helper.getView(R.id.receipt);
        TextView btnTime = helper.getView(R.id.countDown);
        TextView btnCancel = helper.getView(R.id.cancel);
        TextView riskTv = helper.getView(R.id.tipTv);
        TextView offPayLabel = helper.getView(R.id.off);
        LinearLayout orderLabelView = helper.getView(R.id.from_separator);

        // Tab labels: all orders, awaiting grab, awaiting transport, in transport, and completed.
        // An unknown label matches no case and leaves the visibility from a previous binding.
        switch (label) {
            case "全部订单":
                // A status outside 1 to 9 matches no case, so the row keeps whatever state a
                // recycled view had.
                switch (item.getStatus()) {
                    case 1: //待运输
                        setVehicleDispatchingView(helper, item, bottomLayout, othrLabel, btnAction, btnTime, btnCancel, orderStatus);
                        break;
                    case 2://取货中
                    case 3://装货中
                    case 4://装货完成
                    case 5://运输中
                    case 6:
                    case 7:
                        // riskTv (tipTv) is passed last, where setTransportView names it
                        // btnAction. The receipt button becomes its btnStatus.
                        setTransportView(helper, item, bottomLayout, orderStatus, othrLabel, btnAction, btnTime, btnCancel, riskTv);
                        break;
                    case 8://运输完成
                    case 9://已取消
                        setFinishView(helper, item, bottomLayout, orderStatus, btnTime, btnAction);
                        break;
                }
                break;
            case "待抢单":
                setNoPayListView(helper, item, bottomLayout, btnAction, btnTime, btnCancel, offPayLabel);
                break;
            case "待运输"://待运输
                setVehicleDispatchingView(helper, item, bottomLayout, othrLabel, btnAction, btnTime, btnCancel, orderStatus);
                break;
            case "运输中":
                setTransportView(helper, item, bottomLayout, orderStatus, othrLabel, btnAction, btnTime, btnCancel, riskTv);
                break;
            case "已完成"://运输完成
                setFinishView(helper, item, bottomLayout, orderStatus, btnTime, btnAction);
                break;
        }

        if (item.isProprietary() == 1) {
            helper.setGone(R.id.gugLabel, true);
        } else {
            helper.setGone(R.id.gugLabel, false);
        }

        helper.setText(R.id.time, item.getPlanLoadDate() + " " + item.getPlanLoadTime());
        helper.setText(R.id.send_area, item.getSendArea());
        helper.setText(R.id.send_city, item.getSendCity());
        helper.setText(R.id.money, item.getGoodsName());
        helper.setText(R.id.kilometer, StringUtils.distanceSize(item.getDistance()));
        helper.setText(R.id.receive_area, item.getReceiveArea());
        helper.setText(R.id.receive_city, item.getReceiveCity());
        // The driver line is hidden only when both the name and the plate are empty.
        if (StringUtils.isNullString(item.getDriverName()) && StringUtils.isNullString(item.getPlateNumber())) {
            helper.setGone(R.id.driverLayout, false);
        } else {
            helper.setGone(R.id.driverLayout, true);
            helper.setText(R.id.driver, item.getDriverName() + " (" + item.getPlateNumber() + ") ");
        }

        // getGoodsInfoVo must be non-null, because its size fields are read directly.
        String goodsInfo = DriverUtils
                .getGoodsInfo(item.getGoodsWeight(), item.getGoodsInfoVo().getLength(), item.getGoodsInfoVo().getWidth(), item.getGoodsInfoVo().getHigh());
        if (StringUtils.isNullString(goodsInfo)) {
            helper.setGone(R.id.goodsLayout, false);
        } else {
            helper.setGone(R.id.goodsLayout, true);
            helper.setText(R.id.goodsDetails, goodsInfo);
        }

        // Runs after the builders and hides the risk tip whenever loading-photo control is on.
        // getRiskControl must be non-null here.
        if (item.getRiskControl().isZhZp() == 1) {
            helper.setGone(R.id.tipTv, false);
        }

    }

    /**
     * Status 9 shows the cancelled badge and hides the bottom bar. Status 8 shows the completed
     * badge and shows the bar with the payment-code button only for the exact flag combination
     * below. Any other status gets only the common hiding at the top.
     */
    private void setFinishView(BaseViewHolder helper, TabOrder item, LinearLayout bottomLayout, ImageView orderStatus, TextView btnTime, TextView btnAction) {
        helper.setGone(R.id.from_separator, false);
        orderStatus.setVisibility(View.VISIBLE);
        btnTime.setVisibility(View.GONE);
        helper.setGone(R.id.cancel, false);
        helper.setGone(R.id.tipTv, false);
        switch (item.getStatus()) {
            case 9:  //已经取消
                bottomLayout.setVisibility(View.GONE);
                helper.setGone(R.id.bottomLine, false);
                orderStatus.setBackgroundResource(R.drawable.cancelled);
                break;
            case 8: //运输完成
                orderStatus.setBackgroundResource(R.drawable.complete);
                if (item.isPayFreight() == 0 && item.getPayerType() == 2 && item.getPayerWay() == 1 && item.getHaveInvoice() == 0) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.bottomLine, true);
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText("查看收款码");
                } else {
                    bottomLayout.setVisibility(View.GONE);
                    helper.setGone(R.id.bottomLine, false);
                }
                break;
        }
    }

    /**
     * The action defaults to "go to load". For role "5" from SpUtil, the cancel button is hidden
     * and the default text stays. Otherwise cancel is shown, and a zero certificateId switches the
     * action to "confirm carrier driver" when face-auth state is 0, or "sign agreement" when it is
     * not. SpUtil.getString("role") must be non-null.
     */
    private void setVehicleDispatchingView(BaseViewHolder helper, TabOrder item, LinearLayout bottomLayout, TextView othrLabel, TextView btnAction, TextView btnTime, TextView btnCancel, ImageView orderStatus) {
        helper.setGone(R.id.from_separator, false);
        helper.setGone(R.id.bottomLine, true);
        othrLabel.setVisibility(View.GONE);
        orderStatus.setVisibility(View.GONE);
        btnTime.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        helper.setGone(R.id.tipTv, false);
        btnAction.setText(btnStatus[0]);
        if (SpUtil.getString("role").equals("5")) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText("取消订单");
            if (item.getCertificateId() == 0) {
                if (item.getNewFaceAuthState() == 0) {
                    btnAction.setText("确认承运司机");
                } else {
                    btnAction.setText("签署协议");
                }
                setButtonStatus(btnAction, true, R.drawable.ripple_round);
            } else {
                setButtonStatus(btnAction, true, R.drawable.ripple_round);
            }

        }
    }

    private void setButtonStatus(TextView btnStatus, boolean isClick, int drawable) {
        setIsClick(btnStatus, isClick);
        btnStatus.setBackgroundResource(drawable);
    }

    private void setBtnStatus(TextView btnStatus, String content, int color, boolean isClick) {
        btnStatus.setText(content);
        btnStatus.setTextColor(mContext.getResources().getColor(color));
        setIsClick(btnStatus, isClick);
    }

    /**
     * Enabled and clickable are set together, so a disabled button also ignores taps.
     */
    private void setIsClick(TextView view, boolean isClick) {
        view.setEnabled(isClick);
        view.setClickable(isClick);
    }

    //运输中
    private void setTransportView(BaseViewHolder helper, TabOrder item, LinearLayout bottomLayout, ImageView orderStatus, TextView othrLabel, TextView btnStatus, TextView btnTime, TextView btnCancel, TextView
            btnAction) {
        // Here btnStatus is the main action (receipt) button and btnAction is the risk tip view.
        helper.setGone(R.id.from_separator, false);
        helper.setGone(R.id.bottomLine, true);
        bottomLayout.setVisibility(View.VISIBLE);
        orderStatus.setVisibility(View.GONE);
        othrLabel.setVisibility(View.GONE);
        btnTime.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setText("取消订单");
        setButtonStatus(btnStatus, true, R.drawable.ripple_round);
        // With no risk control the method returns early, leaving the action text from the previous
        // binding.
        if (item == null || item.getRiskControl() == null) {
            return;
        }
        // While loading (status up to 4) and loading-photo control is on, the action reads "upload
        // loading photo" until isNoPhoto is nonzero, then "start transport". Without that control
        // the tip is shown while no photo is uploaded.
        if (item.getStatus() <= 4) {
            //4：装货完成
            if (item.getRiskControl().isZhZp() == 1) {
                if (item.isNoPhoto() == 0) {//是否上传装货照片 0-未上传 1-已上传
                    btnStatus.setText("上传装货照片");
                    return;
                }
                btnStatus.setText("开始运输");
            } else {//无风控
                if (item.isNoPhoto() == 0) {//是否上传装货照片 0-未上传 1-已上传
                    btnAction.setVisibility(View.VISIBLE);
                } else {
                    btnAction.setVisibility(View.GONE);
                }
                btnStatus.setText("开始运输");
            }
        } else {
            //先上传卸货照片(如果有风控)
            btnAction.setVisibility(View.GONE);
            // Example: status 5, isXhZp 0, hasReceipt 1 and uploadReceipt 0 give "upload receipt".
            if (checkCommonConditions(item, btnStatus)) return;
            btnStatus.setText("卸货完成");
        }
    }

    //公共条件
    private boolean checkCommonConditions(TabOrder item, TextView btnStatus) {
        if (item.getRiskControl().isXhZp() == 1 && item.isUnloadingPhoto() == 0) {
            btnStatus.setText("上传卸货照片");
            return true;
        }
        if (item.isHasReceipt() == 1 && item.isUploadReceipt() == 0) {
            btnStatus.setText("上传回单");
            return true;
        }
        if (item.getHaveBank() == 1 && item.isBindBank() == 0) {
            btnStatus.setText("确认收款账户");
            return true;
        }
        return false;
    }

    /**
     * The layout position is used directly as a data index for the previous row. A separator
     * appears on row 0 if it is overdue, and wherever overdue differs from the row above: overdue
     * values [0,0,1,1] show it only on row 2. Position -1 skips the separator update.
     */
    private void setNoPayListView(BaseViewHolder helper, TabOrder item, LinearLayout bottomLayout, TextView btnAction, TextView btnTime, TextView btnCancel, TextView btnItem) {
        int position = helper.getLayoutPosition();
        if (position != -1) {
            if (position == 0) {
                if (item.getOverdue() == 1) {
                    helper.setGone(R.id.from_separator, true);
                } else {
                    helper.setGone(R.id.from_separator, false);
                }
            } else {
                if (getData().get(position - 1).getOverdue() == item.getOverdue()) {
                    helper.setGone(R.id.from_separator, false);
                } else {
                    helper.setGone(R.id.from_separator, true);
                }
            }
        }
        helper.setGone(R.id.bottomLine, true);
        bottomLayout.setVisibility(View.VISIBLE);
        setButtonStatus(btnAction, true, R.drawable.ripple_round);
        // Overdue orders hide the countdown and cancel button and show the off label. The grab
        // button disappears once isGrab is 1.
        if (item.getOverdue() == 1) {
            btnTime.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnItem.setVisibility(View.VISIBLE);
            if (item.isGrab() == 1) {
                btnAction.setVisibility(View.GONE);
            } else {
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText("抢    单");
            }
        } else {
            btnAction.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
            btnItem.setVisibility(View.GONE);
            // A specified driver gets reject and accept buttons. Otherwise the buttons are cancel
            // payment and pay deposit.
            if (item.isSpeclifiedDriver() == 1) {
                btnCancel.setText("拒   绝");
                btnAction.setText("接   单");
            } else {
                btnCancel.setText("取消支付");
                btnAction.setText("缴纳定金");
            }
            if (item.getTimeToLive() != 0) {
                btnTime.setVisibility(View.VISIBLE);
                // Example: timeTag 100000 ms and now 130000 ms give nowTime 30 s. A timeToLive of
                // 120 leaves 90 s, so the position is added to the ticker. A timeToLive of 20
                // gives -10, so the row shows "00:00" and is removed. If setTimeTag was never
                // called, nowTime is the whole elapsed realtime in seconds.
                long nowTime = (SystemClock.elapsedRealtime() - timeTag) / 1000;
                long countDownTime = item.getTimeToLive() - nowTime;
                if (countDownTime > 0) {
                    timeCountDown = DateTimeUtils.getDateToString(countDownTime);
                    timeHelper.addPosition2CountDown(position);
                } else {
                    timeCountDown = "00:00";
                    timeHelper.removeCountDownPosition(position);
                }
                helper.setText(R.id.countDown, timeCountDown);
                btnTime.setTextColor(mContext.getResources().getColor(R.color.cancel_order));
                LogUtil.e("更改=======" + timeCountDown + "  接口倒计时===" + item.getTimeToLive() + " countDownTime===" + countDownTime + "  nowTime===" + nowTime + " timeTag===" + timeTag + " 时间===" + SystemClock.elapsedRealtime());
            } else {
                btnTime.setVisibility(View.GONE);
            }
        }
    }
}
