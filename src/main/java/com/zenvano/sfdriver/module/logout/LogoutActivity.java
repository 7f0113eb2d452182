/*
 * Drives a five-step account-cancellation flow inside one screen: agreement, condition check,
 * reason choice, SMS code verification and a result page. showStep switches which of five layouts
 * is visible and records currentStep, which the toolbar arrow, the back key and onResume all read.
 * Server data arrives through showLogoutInfo, which fills the two HTML hints, the reason radio
 * buttons, the condition list and any open unfinished-order dialog; user actions go out through
 * the presenter. The chosen reason and its id are stored only when the confirm dialog is accepted,
 * and the step 4 code check sends those stored values. On step 5 a three-second timer clears local
 * state and returns to the splash screen.
 */
package com.zenvano.sfdriver.module.logout;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jalderix.socket.client.ClientSocketManager;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.LogoutLimitAdapter;
import com.zenvano.sfdriver.adapter.logoutOrderDialogAdapter;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.beans.model.Condition;
import com.zenvano.sfdriver.beans.model.DriverLogoutReason;
import com.zenvano.sfdriver.beans.model.LogoutInfoResponse;
import com.zenvano.sfdriver.beans.model.Unfinished;
import com.zenvano.sfdriver.module.deposit.UsersWalletActivity;
import com.zenvano.sfdriver.module.login.SplashActivity;
import com.zenvano.sfdriver.module.webview.WebviewActivity;
import com.zenvano.sfdriver.service.zytMqttService;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.BottomDialogUtils;
import com.zenvano.sfdriver.util.DensityUtils;
import com.zenvano.sfdriver.util.DeplayInputCharacterLenghtEditText;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.DriverUtils;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;
import com.zenvano.sfdriver.util.view.MyRadioGroup;
import com.zenvano.sfdriver.util.view.SmsCodeView;

import contract.LogoutView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for LogoutPresenter, which calls back into showLogoutInfo, showLogoutConfirm
 * and showLogoutSuccess.
 */
public class LogoutActivity extends XBaseActivity<LogoutPresenter> implements LogoutView {

    /**
     * 管理返回箭头布局
     */
    @BindView(R.id.toolbar_left)
    RelativeLayout ShowBack;

    /**
     * 第一步布局
     */
    @BindView(R.id.lin_logouy1)
    LinearLayout lin_logouy1;
    /**
     * 注销条件校验
     */
    @BindView(R.id.lin_logouy2)
    LinearLayout lin_logouy2;
  /**
   * 注销原因
   */
    @BindView(R.id.lin_logouy3)
    LinearLayout lin_logouy3;
    /**
     * 验证码校验
     */
    @BindView(R.id.lin_logouy4)
    LinearLayout lin_logouy4;
    /**
     * 注销结果
     */
    @BindView(R.id.lin_logouy5)
    LinearLayout lin_logouy5;

    /**
     * 标题
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * 顶部
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * 刷新
     */
    @BindView(R.id.iv_refurbish)
    ImageView iv_refurbish;
    /**
     * 同意协议后进入下一步
     */
    @BindView(R.id.tv_save)
    Button tv_save;
    /**
     * 点击下一步
     */
     @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * 原因下一步
     */
    @BindView(R.id.tv_nextyy)
    Button tv_nextyy;
    /**
     * 三秒倒计时
     */
    @BindView(R.id.tv_over)
    TextView tv_over;

    /**
     * Free-text reason box, shown only while the reason named "其他" is checked and cleared when
     * another reason is picked.
     */
    @BindView(R.id.et_other_reason)
    DeplayInputCharacterLenghtEditText etOtherReason;

    /**
     * 手机号
     */
    @BindView(R.id.tv_phonecode)
    TextView tv_phonecode;
    /**
     * 手机号
     */
    @BindView(R.id.tv_phonetitle)
    TextView tv_phonetitle;
    /**
     * 协议地址
     */
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    /**
     * 点击显示对号
     */
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    /**
     * 重新获取
     */

    @BindView(R.id.tv_send)
    TextView tvGetCode;
    /**
     * 验证码输入
     */
    @BindView(R.id.ed_code)
    EditText mEtCode;
    /**
     * 确认验证码
     */
    @BindView(R.id.tv_yanzheng)
    Button tv_yanzheng;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;

    /**
     * Built in initView rather than bound from the layout; its callback passes the entered code
     * and captcha ticket to requestSmsCode.
     */
    SmsCodeView smsCodeView;
    /**
     * 注销条件最高处展示
     */
    @BindView(R.id.iv_zxzh_1)
    ImageView iv_zxzh_1;
    /**
     * Holds one inflated row per server reason; the checked ids are generated at runtime, so they
     * are looked up in reasonIds instead of being compared with resource ids.
     */
    @BindView(R.id.rg_dynamic_options)
    MyRadioGroup rgDynamicOptions;

    /**
     * 注销限制列表
     */
    @BindView(R.id.rv_logout_limit)
    RecyclerView rvLogoutLimit;
     /**
      * Read from SpUtil in initView and used for the masked prompts, the SMS request and the final
      * code check.
      */
     String phone;
     /**
      * Set by checkConditions on every showLogoutInfo and read when leaving step 2.
      */
     boolean canLogout;
     /**
      * Filled only when the confirm dialog is accepted, then sent with the code in step 4.
      */
     String otherReason;
     /**
      * Server reason id kept as text once the confirm dialog is accepted; null until then.
      */
     String reasonId;
    /**
     * Sixty-second cooldown for the resend link, created in initData and cancelled in onDestroy.
     */
    private ResendCodeTimer resendTimer;
    /**
     * Set by LogoutOrderDialogListener.onadapter once the order dialog builds its list, so
     * showLogoutInfo can refresh that list.
     */
    logoutOrderDialogAdapter orderDialogAdapter; //条件限制中进行中订单
    /**
     * 富文本 用来显示注销提示是否可以注销
     */
    String stopWarn;

    /**
     * Last order dialog opened from the condition list; showLogoutInfo checks it to refresh or
     * dismiss the dialog.
     */
    Dialog orderDialog;

    /**
     * Replaced on every showLogoutInfo and passed to the order dialog when it opens.
     */
    List<Unfinished> unfinishedOrders;

    @BindView(R.id.web_viewtip)
     WebView webViewTip;//重要提示

    @BindView(R.id.web_viewhint)
     WebView webViewHint;//注销条件提示

    @BindView(R.id.scl3)
    ScrollView scl3;
    @BindView(R.id.scl4)
    ScrollView scl4;


    /**
     * Row button taps are routed to handleLimitAction with the row position.
     */
    LogoutLimitAdapter limitAdapter;//注销限制列表


    /**
     * 注销成功后的三秒倒计时
     */

    private CountDownTimer logoutTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    protected LogoutPresenter createPresenter() {
        return new LogoutPresenter(this);
    }

    @Override
    protected void initData() {
        // 60000 ms counted in 1000 ms ticks, so the resend link shows whole seconds from 59
        // downward before it becomes clickable again.
        resendTimer = new ResendCodeTimer(60000, 1000);
    }

    private void disableScrollTouch(ScrollView scrollView) {
        // closeKeyboardOnTouch returns false, so the ScrollView still scrolls; only the keyboard
        // is hidden on each press.
        scrollView.setOnTouchListener((v, event) -> {
            return closeKeyboardOnTouch(v, event);
        });
    }

    private void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on for the server-supplied HTML that
        // loadHtmlContent loads.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true); // 如果需要启用 DOM storage

        // 禁用WebView自身的滚动
        webView.setScrollContainer(false);
        // consumeTouch returns true for every event, so the WebView never scrolls or handles taps
        // itself and the surrounding scroll view moves the content.
        webView.setOnTouchListener((v, event) -> {
            return consumeTouch(v, event);
        });
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void initView() {

        // 1. 状态栏和标题设置
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.logout_bar_bg).statusBarDarkFont(true).init();
        tvTitle.setTextColor(getResources().getColor(R.color.title_text_color));

        // 2. 默认显示第一步
        showStep(1);

        // 3. 显示手机号
        phone = SpUtil.getString("phone");
        tv_phonecode.setText("请输入" + StringUtils.phoneNumProtect(phone) + "收到的短信验证码");
        tv_phonetitle.setText("将" + StringUtils.phoneNumProtect(phone) + "所绑定的账号注销");

        // 4. WebView设置
        setupWebView(webViewHint);
        setupWebView(webViewTip);

        // 5. 触摸ScrollView时关闭软键盘
        disableScrollTouch(scl3);
        disableScrollTouch(scl4);

        // 6. 适配屏幕 浮层位置和大小

        float screenWidth = DensityUtils.getScreenWidth(LogoutActivity.this);

        // 按屏幕宽度比例计算宽高
        int newWidth = (int) (0.29333332f * screenWidth);
        // Both sides scale with screen width so the badge keeps its shape: on a 1080 px wide
        // screen, width is (int)(0.29333332 × 1080) = 316 and height is (int)(1080 × 0.28266665) =
        // 305.
        int newHeight = (int) (screenWidth * 0.28266665f);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(newWidth, newHeight);
        params.gravity = Gravity.RIGHT | Gravity.TOP;

        // 上边距 -12dp
        params.topMargin = DensityUtils.dp2px(LogoutActivity.this,  - 12);

        // 右边距 -10dp
        params.rightMargin = DensityUtils.dp2px(LogoutActivity.this, - 10);

        // The negative top and right margins push the badge past the frame's top-right corner, and
        // bringToFront keeps it drawn above the sibling content.
        iv_zxzh_1.setLayoutParams(params);
        iv_zxzh_1.bringToFront();

        // 7. 协议链接
        String mContent = "我已阅读并同意《用户注销协议》";
        // The span starts at index 7, after the seven characters of "我已阅读并同意", so only "《用户注销协议》"
        // through the end of mContent is clickable and opens the agreement in WebviewActivity.
        SpannableStringBuilder ssb = new SpannableStringBuilder(mContent);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityUtil.startActivity(WebviewActivity.class, false, "webPath", "https://files.example/static/%E8%BD%A6%E4%B8%BB%E6%B3%A8%E9%94%80%E5%8D%8F%E8%AE%AE.html", "title", "用户注销协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline and applies the link color.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.link_text_blue));
            }
        }, 7, mContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets the ClickableSpan receive taps; the fully transparent highlight
        // color hides the press highlight.
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tv_xieyi.setText(ssb);
        tv_xieyi.setHighlightColor(Color.parseColor("#00000000"));

        // 8. 列表设置
        nested_scroll_view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvLogoutLimit.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvLogoutLimit.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; showLogoutInfo later replaces the data with the server condition list.
        List<Condition> mLogoutLimitList = new ArrayList<>();
        limitAdapter = new LogoutLimitAdapter(this, R.layout.item_logout_limit, mLogoutLimitList);
        rvLogoutLimit.setAdapter(limitAdapter);
        limitAdapter.setOnRightBtnClickListener(this::handleLimitAction);

        // 9. 验证码控件
        smsCodeView = new SmsCodeView(this, (finalCode, captchaTicket) -> requestSmsCode(finalCode, captchaTicket));
    }



    /**
     * 更新“下一步”按钮状态
     */
    private void updateNextButton(int checkedId, String otherReasonText) {
        // Enabled when any reason is checked, and for "其他" only when its text is non-empty:
        // checkedId -1 gives disabled, a preset reason gives enabled, "其他" with "" gives disabled.
        // Only the background changes; the tv_nextyy branch of onViewClicked repeats these checks
        // on tap.
        boolean enabled = false;
        if (checkedId != -1) {
            if (checkedId == otherReasonId) { // 选中了"其他"
                enabled = !TextUtils.isEmpty(otherReasonText);
            } else {
                enabled = true;
            }
        }
        tv_nextyy.setBackgroundResource(enabled ? R.drawable.btn_next_enabled : R.drawable.btn_next_disabled_light);
    }


    /**
     * 动态渲染.注销原因
     */
    private void renderReasons(List<DriverLogoutReason> reasons) {
        // Clearing the map and the views first lets a refreshed list replace the old one without
        // leftover id mappings.
        reasonIds.clear();
        rgDynamicOptions.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);

        int size = reasons.size();
        for (int i = 0; i < size; i++) {
            DriverLogoutReason reasonBean = reasons.get(i);
            String reason = reasonBean.getName();
            View itemView = inflater.inflate(R.layout.item_logout_option, rgDynamicOptions, false);
            RadioButton rb = itemView.findViewById(R.id.rb_item_option);
            View divider = itemView.findViewById(R.id.v_divider);

            // 生成唯一ID 并记录映射
            int generatedId = View.generateViewId();
            rb.setId(generatedId);
            rb.setText(reason);
            reasonIds.put(generatedId, reasonBean.getId());

            // 处理"其他"选项
            if ("其他".equals(reason.trim())) {
                otherReasonId = generatedId;
            }

            // 移除最后一项的分割线
            if (i == size - 1) {
                divider.setVisibility(View.GONE);
            }
            rgDynamicOptions.addView(itemView);
        }

        // 监听列表选择事件
        rgDynamicOptions.setOnCheckedChangeListener((group, checkedId) -> onReasonChecked(group, checkedId));

        //监听验证码输入
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {      //根据验证码输入的长度处理颜色变化
                // The verify button takes the enabled look once the code has more than three
                // characters; the tap handler itself rejects only an empty code.
                boolean isL6=mEtCode.getText().length()>3;
                tv_yanzheng.setBackgroundResource(isL6?R.drawable.btn_next_enabled:R.drawable.btn_next_disabled_light);
            }
        });

        //监听其他原因输入框
        etOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Re-evaluates the button only while "其他" is checked; for preset reasons the box
                // is hidden and cleared.
                if (rgDynamicOptions.getCheckedRadioButtonId() == otherReasonId){
                    String reason=s.toString().trim();
                    updateNextButton(getOtherReasonId(),reason);
                }
            }
        });
    }
    /**
     * 原因选择后显示/隐藏“其他”输入框
     */
    private void onReasonChecked(MyRadioGroup group, int checkedId) {
        // For "其他" the box is shown and focused and keeps any text already typed; any other choice
        // hides and clears it, so an old explanation is not sent with a preset reason.
        if (checkedId == otherReasonId) { // 选中了"其他"
            etOtherReason.setVisibility(View.VISIBLE);
            etOtherReason.requestFocus();
         String otherReasonText = etOtherReason.getText().toString().trim();
            updateNextButton(checkedId, otherReasonText);
        } else {
            etOtherReason.setVisibility(View.GONE);
            etOtherReason.setText("");
            updateNextButton(checkedId, "");
        }
    }


    /**
     * 条件限制动作
     */
    private void handleLimitAction(int position) {
        // Ignored when XUtil.isFastClick() returns false.
        if(XUtil.isFastClick() == false) return;
        // Positions are fixed to the condition rows: 0 opens the wallet, 1 opens the
        // unfinished-order bottom dialog, 2 dials the service number; any other position does
        // nothing.
        switch (position) {
            case 0: // 钱包款项
                ActivityUtil.startActivity(UsersWalletActivity.class);
                break;
            case 1: // 进行中订单
                // The listener gets this activity so the dialog can hand its adapter back into
                // orderDialogAdapter.
                orderDialog = BottomDialogUtils.LogoutOrders(this, unfinishedOrders, new LogoutOrderDialogListener(this));
                break;
            case 2: // 拨打电话
                DriverUtils.callPhone(this, getResources().getString(R.string.logout_service_phone));
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void requestSmsCode(String finalCode, String captchaTicket) {
        // Reached from the SmsCodeView callback once the captcha step yields a code and a ticket.
        presenter.sendVerificationCode(phone, finalCode, captchaTicket);
    }


    /**
     * 按下时关闭软键盘
     */
    private static boolean closeKeyboardOnTouch(View v, MotionEvent event) {
        // Acts only on the initial press; returning false leaves the event to the view's own
        // handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            XUtil.closeSoftKeyboard();
        }
        return false;
    }

    // 在Activity中创建一个空的触摸监听器来消费事件
    private static boolean consumeTouch(View v, MotionEvent event) {
        // 消费事件，WebView 不再处理触摸
        return true;
    }
    /**
     * html格式
     */
    private void loadHtmlContent(String html, WebView webView) {
        // 构建完整的HTML文档
        String styledHtml = "<!DOCTYPE html>\n" + "<html>\n" + "<head>\n" + "    <meta charset=\"UTF-8\">\n" + "    <meta name=\"viewport\" content=\"width=device-width, " + "initial-scale=1.1, user-scalable=no\">\n" + "</head>\n" + "<body " + "style=\"margin: 0 !important; padding: 0 !important;\">\n" + "    <div " + "class=\"content\" style=\"margin: 0 !important; padding: 0 !important;\">\n" + html + "\n" + "    </div>\n" + "</body>\n" + "</html>";
        // The wrapper zeroes the body margins and fixes the viewport scale so the fragment fits
        // the page width; the data is loaded with a null base URL as UTF-8 text.
        webView.loadDataWithBaseURL(null, styledHtml, "text/html", "UTF-8", null);
    }

    @Override
    public void showLogoutSuccess() {
        // Step 5 also starts the three-second timer that signs the user out.
        showStep(5);
    }

    @Override
    public void showLogoutConfirm(String reason, Integer reasonId) {
        // Shows stopWarn from the last showLogoutInfo as the warning text; the reason and its id
        // are stored only in onOk, so a dismissed dialog leaves the earlier values in place.
        DialogUtils.LogouttoConfirm(LogoutActivity.this, stopWarn, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onOk(Dialog dialog, View view) {
                otherReason = reason;
                // Concatenating with an empty string turns the Integer into its decimal text, for
                // example 3 becomes "3".
                LogoutActivity.this.reasonId = reasonId + "";
                showStep(4);
            }
        });
    }

    @Override
    public void showLogoutInfo(LogoutInfoResponse logoutInfoResponse) {
        // Each refresh replaces every section, and renderReasons rebuilds the radio buttons, so an
        // earlier reason selection is lost.
        stopWarn = logoutInfoResponse.getStopWarn();
        unfinishedOrders = logoutInfoResponse.getUnfinished();

        // 渲染富文本
        loadHtmlContent(logoutInfoResponse.getImportWarn(),webViewTip);
        loadHtmlContent(logoutInfoResponse.getConditionsWarn(),webViewHint);

        // 渲染动态选项
        renderReasons(logoutInfoResponse.getDriverLogoutReason());

        // 更新条件限制列表
        limitAdapter.setNewData(logoutInfoResponse.getConditionList());

        // 更新注销按钮状态
        canLogout = checkConditions(logoutInfoResponse.getConditionList());
        // A single condition with status "1" makes canLogout false and shows the disabled look
        // here.
        tv_next.setBackgroundResource(canLogout ? R.drawable.btn_next_enabled : R.drawable.btn_next_disabled_light);


        // 如果弹窗正在显示，则用最新的数据进行更新或关闭
        if (orderDialog != null && orderDialogAdapter != null && orderDialog.isShowing()) {
            if (unfinishedOrders.isEmpty()) {
                orderDialog.dismiss();
                // 列表为空，自动关闭弹窗
            } else {
                // 列表不为空，用最新的数据更新弹窗列表
                orderDialogAdapter.setNewData(unfinishedOrders);
            }
        }


    }

    /**
     * 验证码倒计时
     */
    class ResendCodeTimer extends CountDownTimer {
        public ResendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the clickable resend link when the countdown ends.
            tvGetCode.setText("重新获取");
            tvGetCode.setClickable(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.code_resend_enabled));

        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.code_resend_disabled));
            // Integer division shows whole seconds, for example 42500 ms left shows "42秒后重试".
            tvGetCode.setText(millisUntilFinished / 1000 + "秒后重试");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling both timers stops callbacks that would touch this activity's views after it
        // is destroyed.
        super.onDestroy();
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        //关闭三秒倒计时
        if(logoutTimer != null){
            logoutTimer.cancel();
            logoutTimer = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On step 5 back closes the page; on other steps it goes back one step, and from step 1
        // showStep(0) finishes the activity. Returning true consumes the key so the default back
        // handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (currentStep == 5) {
                // 第五步返回直接关闭页面
                finish();
            } else {
                // 其他步骤返回上一步
                showStep(currentStep - 1);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Written only by showStep; read by back navigation and onResume.
     */
    int currentStep = 1;

    @Override
    public void onResume() {
        super.onResume();
        // 如果在第一步或第二步都刷新页面
        if (currentStep == 1 || currentStep == 2) {
            // Also supplies the first load, since showStep(1) in initView sets step 1 before
            // onResume; it reloads again whenever the user returns to steps 1 or 2, such as after
            // the wallet or order details screens, while later steps keep their reason and code
            // state.
            presenter.loadLogoutInfo();
        }
    }

    // 用于存储动态生成的RadioButton ID与后端原因ID的映射
    private SparseArray<Integer> reasonIds = new SparseArray<>();
    // 存储"其他"选项的ID
    private int otherReasonId = -1;


    /**
     * Every listed view shares this handler, which first hides the keyboard and drops the tap when
     * XUtil.isFastClick() returns false.
     */
    @OnClick({R.id.toolbar_left, R.id.tv_cancelyy, R.id.tv_send, R.id.tv_exit_logout, R.id.iv_refurbish, R.id.tv_save, R.id.tv_next, R.id.tv_nextyy, R.id.tv_yanzheng, R.id.tv_xieyi, R.id.iv_choose, R.id.lin_choose})
    public void onViewClicked(View view) {
        XUtil.closeSoftKeyboard();
        if(XUtil.isFastClick() == false)return;
        switch (view.getId()) {
            case R.id.iv_refurbish: // 刷新
                // 启动旋转动画
                ObjectAnimator animator = ObjectAnimator.ofFloat(iv_refurbish, "rotation", 0f, 360f);
                // One 300 ms full turn of the refresh icon as feedback; the reload starts at the
                // same time and does not wait for the animation.
                animator.setDuration(300); // 动画持续时间
                animator.setInterpolator(new LinearInterpolator()); // 线性插值器
                animator.start();
                //请求接口
                presenter.loadLogoutInfo();

                break;
            case R.id.tv_next: // 注销条件 下一步 （可以注销）

                // Decided only by canLogout from the last loaded conditions, so any condition with
                // status "1" keeps the user on step 2 with a toast.
                if (canLogout) {
                    showStep(3); // 进入第三步注销原因
                } else {
                    ToastUtil.showToast("暂不满足注销条件");
                }
                break;
            case R.id.tv_xieyi:
            case R.id.iv_choose:
            case R.id.lin_choose:
                //勾选协议
                if (agreementChecked == 0) {
                    // agreementChecked toggles between 0 and 1; the icon, the agreement text and
                    // the row all flip it and swap the check icon and the button background.
                    agreementChecked = 1;
                    ivChoose.setBackgroundResource(R.drawable.ic_check_on);
                    tv_save.setBackgroundResource(R.drawable.btn_next_enabled);
                } else {
                    agreementChecked = 0;
                    tv_save.setBackgroundResource(R.drawable.btn_next_disabled_light);
                    ivChoose.setBackgroundResource(R.drawable.ic_agree_off);
                }
                break;
            // Leaves step 1 only when agreementChecked is 1; otherwise the tap does nothing.
            case R.id.tv_save: // 同意协议 下一步
                //未勾选不能继续下一步
                if (agreementChecked == 1) {
                    // 进入第二步 注销条件信息确认
                    showStep(2);
                }
                break;
            case R.id.tv_send: // 获取验证码
                // The cooldown starts before the captcha step, so the link locks even if the code
                // request does not go through; a stored phone that fails the checks ends the flow.
                if (!StringUtils.isNull(phone) && StringUtils.isMobileNum(phone)) {
                    resendTimer.start();
                    smsCodeView.send();
                } else {
                    ToastUtil.showToast("手机号获取失败,请重试");
                    finish();
                }
                break;
            case R.id.tv_cancelyy:
            case R.id.tv_exit_logout:
                // 关闭当前页面
                finish();
                break;
            case R.id.toolbar_left: // 返回上一步
                // On step 1 this becomes showStep(0), which finishes the activity.
                showStep(currentStep - 1);
                break;
            case R.id.tv_nextyy: { // 下一步 (原因验证 ) 确定 并请求验证原因是否可以注销
                int checkedId = rgDynamicOptions.getCheckedRadioButtonId(); // 推荐方法
                if (checkedId == -1) {
                    ToastUtil.showToast("请选择注销原因");
                    return;
                }
                // 从映射中获取原因ID
                Integer reasonId = reasonIds.get(checkedId);
                // A missing mapping means the checked id does not come from the current render, so
                // the info is reloaded to rebuild the options.
                if (reasonId == null) {
                    presenter.loadLogoutInfo();
                    ToastUtil.showToast("未知错误,请重新选择注销原因");
                    return;
                }
                // This local shadows the otherReason field; for preset reasons the box was cleared
                // in onReasonChecked, so it is normally empty here.
                String otherReason = etOtherReason.getText().toString().trim();
                // 检查是否选择了"其他"且输入框为空
                if (checkedId == otherReasonId) {
                    if (TextUtils.isEmpty(otherReason)) {
                        ToastUtil.showToast("请输入注销原因说明");
                        etOtherReason.requestFocus();
                        return;
                    }

                    // Free-text reasons go to the presenter's checkLogoutReason, while preset
                    // reasons go straight to the confirm dialog.
                    presenter.checkLogoutReason(otherReason, reasonId);
                } else {
                    // 选择了预设的原因，直接弹出确认对话框进行注销
                    showLogoutConfirm(otherReason, reasonId);
                }
                break;
            }
            case R.id.tv_yanzheng:

                String code=mEtCode.getText().toString().trim();
                if (StringUtils.isNull(code)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                // Sends the reason fields saved by the confirm dialog rather than the current
                // selection, so a reason must have been confirmed before step 4.
                presenter.verifyCodeAndProceed(phone, code,otherReason,reasonId);
                break;
        }
    }

    /**
     * 0 means unchecked and 1 checked; starts unchecked each time the activity is created.
     */
    private int agreementChecked = 0; // 协议是否勾选

    /**
     * 控制页面显示哪个步骤的方法
     *
     * @param step 步骤数字
     */
    void showStep(int step) {
        // Step 0 is what back navigation produces from step 1; it closes the page before the
        // arrays are indexed.
        if (step == 0) {
            finish();
            return;
        }

        // The result step hides the back arrow, whitens the toolbar and status bar, and starts the
        // sign-out countdown.
        if (step == 5) {
            ShowBack.setVisibility(View.GONE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            ImmersionBar.with(this).fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true).init();
            //3秒关闭返回到启动页
            logoutTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    runOnUiThread(()->{
                        updateCountdownText(millisUntilFinished);
                    });

                }

                @Override
                public void onFinish() {
                    //清除登录信息并返回启动页
                    try {
                        // Stops the MQTT service, closes the socket connection and removes all
                        // SpUtil values before launching SplashActivity and closing the activities
                        // ActivityUtil tracks, so the app restarts signed out.
                        zytMqttService.stopService(ActivityUtil.getCurrentActivity());
                        ClientSocketManager.getInstance().close();
                        SpUtil.removeAll();
                        ActivityUtil.startActivity(SplashActivity.class);
                        ActivityUtil.closeAllActivity();
                    } catch (Exception e) {

                    }
                }

                // 实时更新按钮文字
                private void updateCountdownText(long millisUntilFinished) {
                    int seconds = (int) (millisUntilFinished / 1000);
                    // Adding one shows 3, 2, 1: for example 2999 ms left gives 2 + 1, shown as
                    // "(3s)".
                    tv_over.setText("(" + (seconds + 1) + "s)");
                }
            }.start();

        } else {
            ShowBack.setVisibility(View.VISIBLE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.logout_bar_bg));
        }

        // From here step must be 1 to 5, because both arrays are indexed by step - 1.
        currentStep = step;
        LinearLayout[] steps = {lin_logouy1,lin_logouy2,lin_logouy3,lin_logouy4, lin_logouy5};
        String[] titles = {"注销账号", "注销条件校验","注销原因","注销账号验证", "账号注销结果"};
        // 更新标题
        tvTitle.setText(titles[step - 1]);
        // After the loop exactly one step layout is visible.
        for (int i = 0; i < steps.length; i++) {
            // 如果当前循环的布局是我们要显示的那个，就设为可见，否则全部隐藏
            steps[i].setVisibility(i == (step - 1) ? View.VISIBLE : View.GONE);
        }

    }


    /**
     * 注销条件
     */
    public boolean checkConditions(List<Condition> conditionList) {
        // 增加空值判断
        if (conditionList == null || conditionList.isEmpty()) {
            // No conditions at all counts as allowed.
            return true;
        }

        for (Condition condition : conditionList) {
            // 增加空值判断
            if (condition == null) {
                // Null entries are skipped rather than blocking.
                continue;
            }

            // 使用 "1".equals() 避免 status 为 null 时出现空指针异常
            // "1" 代表不满足条件
            if ("1".equals(condition.getStatus())) {
                // The first status "1" ends the scan: [status "0", status "1"] returns false,
                // while [status "0", null] returns true; a null status also passes.
                return false; // 发现一个不满足的条件，立即返回 false
            }
        }

        // 如果循环没有被中断，说明所有条件都满足
        return true;
    }



    /**
     * 获取“其他”原因对应的 RadioButton ID
     *
     * @return 其他原因对应的 RadioButton ID，未设置时为 -1
     */
    private int getOtherReasonId() {
        // Stays -1 until renderReasons finds a reason named "其他".
        return otherReasonId;
    }
}
