/*
 * Drives the login screen's network work. Each method sends one DriverApi request through
 * addDisposable, with an XBaseObserver that reports to the LoginView or writes to widgets passed
 * in. The usual flow is sendSmsCode, then loginByCode, which stores the token and phone in SpUtil
 * and calls routeAfterLogin. That call fetches the profile, caches audit and face state in SpUtil
 * and starts the next screen. checkAppVersion runs on its own, and its nested observer and dialog
 * listeners can call it again to retry. showAgreement only builds the agreement text and sends no
 * request.
 */
package com.zenvano.sfdriver.module.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.DriverApi;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.bean.UpDate;
import com.zenvano.sfdriver.beans.bean.User;
import com.zenvano.sfdriver.beans.response.LoginTip;
import com.zenvano.sfdriver.module.details.grab.GrabOrderDetailsActivity;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.module.upIoad.identity.IdentificationActivity;
import com.zenvano.sfdriver.module.webview.WebviewActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DensityUtils;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.MD5Util;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;
import com.zenvano.sfdriver.module.login.LoginContract.LoginView;

class LoginPresenter extends XBasePresenter<LoginView> {
    LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    public void checkAppVersion(Activity activity) {
        // Each call builds a new CheckUpdateObserver bound to the given activity, so a retry
        // starts from a clean observer.
        addDisposable(retrofitService.createRs(DriverApi.class).checkAppUpdate(),
                new CheckUpdateObserver(this, baseView, false, activity));
    }

    /**
     * Shows one_ll only when the server returns true for this phone under role "3". resendCode
     * fires for both answers, but not on error.
     */
    public void checkFaceVerify(String phone, LinearLayout one_ll) {
        addDisposable(retrofitService.createRs(DriverApi.class).checkPhoneForRole(phone, "3"), new XBaseObserver<XBaseBean<Boolean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<Boolean> bean) {
                if (bean.result){
                    one_ll.setVisibility(View.VISIBLE);
                }else {
                    one_ll.setVisibility(View.GONE);
                }
                // Called after the visibility is set, so the view can rely on one_ll already being
                // in its final state.
                LoginPresenter.this.baseView.resendCode();

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }

        });
    }


    /**
     * Keeps the presenter and activity so the nested dialog listeners can reach them through the
     * observer chain and rerun the check.
     */
    class CheckUpdateObserver extends XBaseObserver<XBaseBean<UpDate>> {
        final LoginPresenter presenter;
        final Activity activity;

        CheckUpdateObserver(LoginPresenter presenter, XBaseView baseView, boolean b, Activity _context) {
            super(baseView, b);
            this.presenter = presenter;
            this.activity = _context;
        }

        @Override
        public void onSuccess(XBaseBean<UpDate> bean) {
            // Compares the installed version code with the server's. For example, installed 12
            // against server 13 shows the update. Equal or higher codes go to hideLoading2
            // instead.
            if (UpdateUtils.getVersionCode(activity) < bean.result.getNewVersionCode()) {
                presenter.baseView.showUpdate(bean.result);
            } else {
                presenter.baseView.hideLoading2();
            }
        }

        /**
         * Left empty. In this observer, failures are handled by the three-argument overload below.
         */
        @Override
        public void onError(int code, String msg) {
        }

        // Logs the full error and offers "help" / "retry"; retry checks for updates again
        @Override
        public void onError(int code, String msg, String all) {
            super.dispatchUiError(code, msg);
            LogUtil.e("完整网络详情", all);
            LogUtil.e("code", code + "");
            LogUtil.e("msg", msg);
            DialogUtils.showDialogTwoButton(activity, "", msg, "帮助",
                    "重试", false, new UpdateErrorDialogListener(this, all));
        }

        /**
         * onCancel shows the full network detail text in a one-button dialog whose button retries.
         * onOk reruns checkAppVersion with the same activity.
         */
        class UpdateErrorDialogListener extends DialogUtils.OnDialogClickListener {
            final CheckUpdateObserver observer;
            final String message;

            UpdateErrorDialogListener(CheckUpdateObserver checkUpdateObserver, String all) {
                this.observer = checkUpdateObserver;
                this.message = all;
            }

            @Override
            public void onCancel(Dialog dialog, View v) {
                DialogUtils.showDialog(observer.activity, message,
                        "重试", false, new RetryUpdateListener(this));
            }

            @Override
            public void onOk(Dialog dialog, View v) {
                // 重试，再次检查更新
                observer.presenter.checkAppVersion(observer.activity);
            }

            /**
             * Reaches the presenter and activity through listener.observer, so a retry from the
             * detail dialog goes through the same checkAppVersion path.
             */
            class RetryUpdateListener extends DialogUtils.OnDialogClickListener {
                final UpdateErrorDialogListener listener;

                RetryUpdateListener(UpdateErrorDialogListener updateErrorDialogListener) {
                    this.listener = updateErrorDialogListener;
                }

                @Override
                public void onOk(Dialog dialog, View v) {
                    // 重试，再次检查更新
                    listener.observer.presenter.checkAppVersion(listener.observer.activity);
                }
            }
        }
    }

    /**
     * Called from loginByCode only after the user confirms the logout-in-progress dialog. A
     * successful response is ignored, and only failures show a toast.
     */
    void reportLogout() {
        addDisposable(retrofitService.createRs(DriverApi.class).cancelLogout(), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean b) {
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    void loadLoginTip() {
        addDisposable(retrofitService.createRs(DriverApi.class).getLoginBottomTip(), new XBaseObserver<XBaseBean<LoginTip>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<LoginTip> bean) {
                // The LoginTip result is passed as-is, so the view decides what to show from it.
                LoginPresenter.this.baseView.showLoginTip(bean.result);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    void loadDriverTip(TextView driver_tv) {
        addDisposable(retrofitService.createRs(DriverApi.class).getCopywritingTip(), new XBaseObserver<XBaseBean<LoginTip>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<LoginTip> bean) {
                // Writes driverTip straight into the passed TextView. It does this even if the
                // view has been left, since nothing here checks the screen state.
                driver_tv.setText(bean.result.driverTip);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Caches the profile first and then picks the first matching route. For example, userSrc "2",
     * role "3", status "1", auditResult "3", isFaceStatus empty (so "1"), chooseRole "1" and an
     * empty orderNo lead to MainTabActivity.
     */
    void routeAfterLogin(String orderNo, String traceId) {
        addDisposable(retrofitService.createRs(DriverApi.class).getUserInfo(), new XBaseObserver<XBaseBean<User>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<User> a) {
                SpUtil.removeByKey("AppDay");
                SpUtil.removeByKey("AppTime");
                String role = a.result.userRole;
                SpUtil.setString("role", role);
                String status = a.result.submitAuditStatus;
                String auditResult = a.result.auditResult;
                // An empty isFaceStatus counts as "1", so only an explicit "0" can trigger the
                // face check below.
                String isFaceStatus = StringUtils.isEmpty(a.result.isFaceStatus) ? "1" : a.result.isFaceStatus;
                String chooseRole = a.result.isChooseRole;
                SpUtil.setString("username", a.result.name);
                SpUtil.setString("phone", a.result.phone);
                //记录审核结果
                if (auditResult.equals("3")) {
                    //审核成功
                    SpUtil.setInt("auditResult", 1);
                } else {
                    //未审核/审核失败/
                    SpUtil.setInt("auditResult", 0);
                }
                // The missing-data fields are written only for result "2". For other results, any
                // earlier values remain in SpUtil.
                if (auditResult.equals("2")) {
                    //审核失败中的缺失资料
                    SpUtil.setInt("missingStatus", a.result.missingStatus);
                    SpUtil.setString("missingMessage", a.result.missingMessage);
                }
                SpUtil.setString("rejectContent", a.result.rejectContent);
                SpUtil.setString("isFaceStatus", isFaceStatus);
                SpUtil.setString("overdueOfMonth", a.result.overdueOfMonth);
                // Integer.parseInt throws NumberFormatException if auditResult is not numeric, and
                // the routing below is then skipped.
                SpUtil.setInt("auditResu", Integer.parseInt(auditResult));
                SpUtil.setInt("certificateState", a.result.certificateState);
                // overdue is written only when overdueContent is present. Otherwise any earlier
                // stored value is kept.
                if (!StringUtils.isNull(a.result.overdueContent)) {
                    SpUtil.setString("overdue",a.result.overdueContent);
                }
                // The order of these checks decides the screen: source "14", then role "5", then
                // unsubmitted status "0", then audit result "1", and only then the role-choice
                // branch.
                if (a.result.userSrc.equals("14")) {
                    ActivityUtil.startActivity(MainTabActivity.class, true);
                    return;
                }
                if (role.equals("5")) {
                    ActivityUtil.startActivity(MainTabActivity.class, true);
                    return;
                }
                if (status.equals("0")) {
                    ActivityUtil.startActivity(IdentificationActivity.class, false, "flag", "0");
                    return;
                }
                if (auditResult.equals("1")) {
                    ActivityUtil.startActivity(MainTabActivity.class, true);
                    return;
                }
                if (chooseRole.equals("1")) {
                    // Only an approved audit (result "3") with face state "0" asks for face
                    // verification. startFaceId receives the user name and ID card number when the
                    // dialog's button is pressed.
                    if (auditResult.equals("3") && isFaceStatus.equals("0")) {
                        //审核成功并且未人脸认证
                        DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), "尊敬的用户，本次登录需要进行人脸实名认证", "去认证", false, new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onOk(Dialog dialog, View view) {
                                LoginPresenter.this.baseView.startFaceId(a.result.userName, a.result.idCardNumber);
                            }
                        });
                    } else {
                        // With no order number the user lands on the main tab. Otherwise the order
                        // details screen opens with traceId and toDetail "-2".
                        if (StringUtils.isNull(orderNo)) {
                            ActivityUtil.startActivity(MainTabActivity.class, true);
                        } else {
                            ActivityUtil.startActivity(GrabOrderDetailsActivity.class, true, "orderNo", orderNo, "traceId", traceId, "toDetail", "-2");
                        }
                    }
                } else {
                    // Users whose chooseRole is not "1" go to EmployeeActivity.
                    ActivityUtil.startActivity(com.zenvano.sfdriver.module.employee.EmployeeActivity.class, true);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }

        });
    }

    /**
     * Only the first failing check shows a toast: phone, then code, then agreement. No request is
     * sent until all three pass.
     */
    void loginByCode(String phoneStr, String codeStr, int agreeChecked, String invitingcode, EditText codeInput) {
        if (StringUtils.isNull(phoneStr)) {
            ToastUtil.showToast(XUtil.getApplication().getString(R.string.phone_number_cannot_be_empty));
        } else if (StringUtils.isNull(codeStr)) {
            ToastUtil.showToast(XUtil.getApplication().getString(R.string.verification_code_cannot_empty));
        } else if (agreeChecked == 0) {
            ToastUtil.showToast(XUtil.getApplication().getString(R.string.agree_to_the_user_agreement_privacy_policy));
        } else {
            // Sends "2" as the third argument, together with the optional inviting code.
            addDisposable(retrofitService.createRs(DriverApi.class).loginByCode(phoneStr, codeStr, "2", invitingcode), new XBaseObserver<XBaseBean<User>>(baseView, false) {
                @Override
                public void onSuccess(XBaseBean<User> a) {
                    // A success response with no user is treated as a wrong verification code.
                    if (a.result == null) {
                        ToastUtil.showToast("请输入正确验证码");
                    } else {
                        // For an account with logouting "1", the session is stored only if the
                        // user presses OK on the warning dialog. reportLogout then follows the
                        // routing call.
                        if (a.result.logouting != null && a.result.logouting.equals("1")) {
                            DialogUtils.LogintoLogout(ActivityUtil.getCurrentActivity(), a.result.accountStatusWarn, new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onOk(Dialog dialog, View view) {
                                    SpUtil.setBoolean("isLogin", true);
                                    SpUtil.setString("token", a.result.token);
                                    SpUtil.setString("phone", phoneStr);
                                    routeAfterLogin("", "");
                                    reportLogout();
                                }
                            });
                        } else {
                            // Marks the user logged in and saves the token and the typed phone
                            // before routing. routeAfterLogin gets empty order data, so a
                            // successful route lands on a screen without an order.
                            SpUtil.setBoolean("isLogin", true);
                            SpUtil.setString("token", a.result.token);
                            SpUtil.setString("phone", phoneStr);
                            routeAfterLogin("", "");
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.showToast(msg);
                    // For error code 300019 the code field is also cleared so a new code must be
                    // typed.
                    if (code == 300019) {
                        codeInput.setText("");
                    }
                }
            });
        }
    }

    void sendSmsCode(String phoneStr, String sign, String ticket) {
        // Closes the keyboard before the request.
        XUtil.closeSoftKeyboard();
        // The sign input joins phone, ticket, sign and a fixed suffix in that order. sign2 is its
        // MD5 digest, sent alongside ticket, sign and the phone.
        String sign1 = phoneStr + ticket + sign + "YOUR_SMS_SIGN_SALT";
        String sign2 = MD5Util.makeMD5(sign1);
        addDisposable(retrofitService.createRs(DriverApi.class).requestVerificationCode(ticket, sign, sign2, phoneStr, "0"), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean bean) {
                ToastUtil.showToast("发送成功");
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    void showAgreement(Context context, TextView text) {
        String value = new String(context.getString(R.string.user_agreement));
        SpannableStringBuilder style = new SpannableStringBuilder(value);
        // Sizes the whole text at 13dp before the clickable ranges are added on top.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(DensityUtils.dp2px(context, 13f));
        style.setSpan(span, 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Characters 7 to 16 (end 17 exclusive) open the user agreement page. These fixed offsets
        // assume the layout of R.string.user_agreement, and setSpan throws if the string is
        // shorter.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityUtil.startActivity(WebviewActivity.class, false, "webPath", "https://www.driver-portal.example/static/UserServerProtocol.html", "title", "顺风大运用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the underline and uses color_0091FF so the link reads as coloured text
                // only.
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.color_0091FF));
            }
        }, 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Characters from 18 to the end open the privacy policy page. Character 17 belongs to
        // neither link.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityUtil.startActivity(WebviewActivity.class, false, "webPath", "https://www.driver-portal.example/static/PrivacyPolicy.html", "title", "顺风大运隐私协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.color_0091FF));
            }
        }, 18, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView does not deliver taps to the ClickableSpans.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(style);
        // A fully transparent highlight stops a tapped link from showing a selection background.
        text.setHighlightColor(Color.parseColor("#00000000"));
    }
}
