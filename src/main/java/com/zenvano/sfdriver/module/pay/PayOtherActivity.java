/*
 * Shows the payment details of one order so that another person can pay for it, and lets the user
 * share a WeChat mini program card for that payment. initView reads orderNo and actingId from the
 * intent and asks the presenter for the details. The presenter answers through showPayDetails,
 * which fills the views, stores payDetails for later sharing, and starts a countdown that closes
 * the screen at zero. While resumed with an actingId, a background timer asks the presenter for
 * the pay status every ten seconds. onDestroy cancels both timers.
 */
package com.zenvano.sfdriver.module.pay;

import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.beans.model.PayDetailsResp;
import com.zenvano.sfdriver.beans.response.OrderPay;
import com.zenvano.sfdriver.util.ShareBitmapUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.view.GlideRoundImage;
import com.zenvano.sfdriver.util.view.RatingBar;
import com.zenvano.sfdriver.wxapi.WXEntry;

import contract.PayView;

import java.util.Timer;
import java.util.TimerTask;

public class PayOtherActivity extends XBaseActivity<PayPresenter> implements PayView {

    @BindView(R.id.iv_isJ)
    TextView iv_isJ;//急件
    @BindView(R.id.iv_isU)
    TextView iv_isU;//专属
    @BindView(R.id.ll_Loading_info)
    LinearLayout ll_Loading_info;
    @BindView(R.id.tv_str1)
    TextView tv_str1;
    @BindView(R.id.tv_str2)
    TextView tv_str2;
    @BindView(R.id.tv_delivery_address)
    TextView tv_delivery_address;
    @BindView(R.id.tv_shipments_address)
    TextView tv_shipments_address;
    @BindView(R.id.tv_goods_info)
    TextView tv_goods_info;//货物
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_money1)
    TextView tv_money;
    @BindView(R.id.tv_time_h)
    TextView tv_time_h;
    @BindView(R.id.tv_time_m)
    TextView tv_time_m;
    @BindView(R.id.tv_createtime)
    TextView tv_createtime;
    @BindView(R.id.tv_createname)
    TextView tv_createname;
    @BindView(R.id.tv_loading_unloading_times)
    TextView tv_loading_unloading_times;//几次装卸
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_is_real_name)
    TextView tv_is_real_name;//是否实名认证
    @BindView(R.id.rb_rating_star)
    RatingBar rb_rating_star;
    @BindView(R.id.ll_rating_star)
    LinearLayout ll_rating_star;
    @BindView(R.id.tv_distance)
    TextView tv_distance;//距离

    @BindView(R.id.iv_tx)
    ImageView iv_tx;//头像
    /**
     * Null until showPayDetails runs. The share handler depends on it and does nothing while it is
     * null.
     */
    PayDetailsResp payDetails;

    String orderNo;

    /**
     * Needed both for the first details request and for status polling. Polling only starts when
     * it is non-empty.
     */
    String actingId;

    /**
     * Created in showPayDetails. Its ticks write minutes and seconds into tv_time_h and tv_time_m.
     */
    private PayCountDownTimer countDownTimer;

    int countdownSeconds;


    @Override
    protected PayPresenter createPresenter() {
        PayPresenter presenter = new PayPresenter(this);
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_other;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .titleBar(toolbar)
                .statusBarColor(R.color.title_bar_bg)
                .init();
        tv_str1.setVisibility(View.VISIBLE);
        tv_str2.setVisibility(View.VISIBLE);
        ll_Loading_info.setVisibility(View.VISIBLE);
        // Without extras no request is made, so showPayDetails never runs and the screen stays
        // unfilled with no countdown.
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            orderNo = extras.getString("orderNo");
            actingId = extras.getString("actingId");
            presenter.loadPayDetailsByOrder(orderNo, actingId);

        }


    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (refreshTimer != null)
            refreshTimer.cancel();
    }

    /**
     * Recreated on each onResume. Its daemon thread does not keep the process alive.
     */
    private Timer refreshTimer;

    @Override
    protected void onResume() {
        super.onResume();
        // actingId is only set in initView, so this assumes onResume follows initView, which holds
        // if the base activity calls initView during creation.
        if (!StringUtils.isNull(actingId)){
            // Cancelled first so that returning to the screen never leaves two timers polling at
            // once.
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
            refreshTimer = new Timer(true);
            TimerTask refreshTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, not the UI thread.
                    presenter.checkPayStatus(actingId);
                }
            };
            if (refreshTimer!=null){
                // The first check comes after 10 seconds, then one every 10 seconds, until the
                // timer is cancelled.
                refreshTimer.schedule(refreshTask, 10000,10000);
            }

        }

    }

    @Override
    public void onOrderPayResult(XBaseBean<OrderPay> response) {

    }

    /**
     * Callback from the presenter with the loaded details. Each badge is shown or hidden by an
     * integer flag.
     */
    @Override
    public void showPayDetails(final PayDetailsResp payDetails) {
        this.payDetails = payDetails;
        tv_delivery_address.setText(payDetails.getReceiverAddress());
        tv_shipments_address.setText(payDetails.getSenderAddress());
        tv_goods_info.setText(payDetails.getGoodsInfo());
        tv_time.setText(payDetails.getPlanLoad());
        // The amount goes through changeF2Y, the same conversion the share poster uses, so the
        // screen and the poster show the same figure.
        tv_money.setText(StringUtils.changeF2Y(payDetails.getAmount()));
        tv_createtime.setText(payDetails.getSendTime());
        tv_createname.setText(payDetails.getSendName());

        // The real-name badge shows only when certification is 1. The urgent badge (iv_isJ) shows
        // only when expedited is 2.
        tv_is_real_name.setVisibility(payDetails.isCertification() == 1 ? View.VISIBLE : View.GONE);
        iv_isJ.setVisibility(payDetails.getExpedited() == 2 ? View.VISIBLE : View.GONE);
        tv_distance.setText("全程约" + payDetails.getDistance());
        tv_loading_unloading_times.setText(payDetails.getLoadTimes());
        // Only value 1 shows the exclusive badge. Values 0, 2 and 3 hide it, and any other value
        // leaves its visibility as the layout set it.
        switch (payDetails.isProprietary()) {
            case 0:
                iv_isU.setVisibility(View.GONE);
                break;
            case 1:
                iv_isU.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_isU.setVisibility(View.GONE);
                break;
            case 3:
                iv_isU.setVisibility(View.GONE);
                break;
        }

        // outTime is a string of seconds. A non-numeric value makes parseInt throw
        // NumberFormatException. For example, "90" gives a timer of 90000 ms that ticks every 1000
        // ms.
        countdownSeconds = Integer.parseInt(payDetails.getOutTime());
        countDownTimer = new PayCountDownTimer(countdownSeconds * 1000, 1000);
        countDownTimer.start();
        // A star score of 0 hides the whole rating row. Any other value shows it and passes the
        // score to the bar.
        ll_rating_star.setVisibility(payDetails.getComprehensiveStar() == 0 ? View.GONE : View.VISIBLE);
        rb_rating_star.setStar(payDetails.getComprehensiveStar());

        // The signature keyed on the current time gives every load a fresh cache key, so a cached
        // avatar is never reused. The fallback image is used when the avatar URL is null.
        RequestOptions options = new RequestOptions().centerCrop()
                .priority(Priority.IMMEDIATE)
                .fallback(R.drawable.ic_default_avatar)
                .signature(new ObjectKey(System.currentTimeMillis()))
                .transform(new GlideRoundImage());
        Glide.with(this) //context
                .load(payDetails.getHeadPortraitIcon()) //图片资源
                .apply(options)
                .into(iv_tx); //显示图片的imageView
    }

    @Override
    public void submitPayCode(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void openPayOther(String msg) {

    }

    /**
     * Also the click target for toolbar_left and tv_share in the view binding, which wraps each
     * click in a debouncing listener.
     */
    @OnClick({R.id.toolbar_left, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_share://小程序
                // Sharing needs the loaded details for the mini program id, path, title and
                // amount.
                if (payDetails == null) return;

                WXMiniProgramObject mini = new WXMiniProgramObject();
                // The webpage URL is fixed rather than taken from the details.
                mini.webpageUrl = "http://www.qq.com";
                mini.miniprogramType = payDetails.getMiniptogramType();
                //原始微信id
                mini.userName = payDetails.getSmallRoutineId();
                //小程序页面路径
                mini.path = payDetails.getPath();

                WXMediaMessage msg = new WXMediaMessage(mini);
                msg.title = payDetails.getTitle();
                msg.description = payDetails.getContent();

                //创建一个小程序分享海报
                Bitmap bitmap = ShareBitmapUtil.getPic(this, tv_time_h.getText().toString(), tv_time_m.getText().toString(), StringUtils.changeF2Y(payDetails.getAmount()));

                msg.thumbData = ShareBitmapUtil.bmpToByteArray(bitmap, true);  // 设置缩略图
                // The thumbnail bytes are already taken, so the bitmap's native memory is freed
                // here.
                bitmap.recycle();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = ShareBitmapUtil.buildTransaction("miniProgram");
                req.message = msg;
                // WXSceneSession sends the card to a chat chosen by the user, not to Moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;

                WXEntry.getInstance().share(this, req, null);
                break;

            case R.id.toolbar_left:
                // Leaving the screen runs onDestroy, which cancels the countdown and polling
                // timers.
                finish();
                break;


        }
    }

    /**
     * Inner class, so onFinish and onTick can reach the activity's finish method and its time
     * views. Callbacks arrive on the thread that called start, here the UI thread.
     */
    class PayCountDownTimer extends CountDownTimer {
        /**
         * CountDownTimer 的构造方法需要传入两个参数:
         *
         * @param millisInFuture    表示从开始调用start()到倒计时完成并onFinish()方法被调用的毫秒数
         * @param countDownInterval 表示间隔 countDownInterval 毫秒调用一次 onTick()
         */
        public PayCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //调用 CountDownTimer 对象的 start() 方法开始倒计时
        @Override
        public void onFinish() {//计时完毕时触发
            // When the payment window runs out, the screen closes itself.
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Worked example: 125000 ms left gives second = 125, min = 2 and second = 5, shown as
            // "02" and "05". Minutes wrap at 60, so 3725 seconds also shows "02" and "05".
            long second = millisUntilFinished / 1000;
            long min = (second / 60) % 60;
            second = second % 60;
            // Pads a single digit with a leading zero so that both fields always show two digits.
            if (min < 10) {
                tv_time_h.setText("0" + min);
            } else {
                tv_time_h.setText("" + min);
            }

            if (second < 10) {
                tv_time_m.setText("0" + second);
            } else {
                tv_time_m.setText("" + second);
            }

        }
    }


}
