/*
 * Builds bottom-anchored AlertDialogs for three flows: a list of unfinished orders, a phone-number
 * user search that opens a transfer screen, and a bank-card picker with an optional agreement
 * checkbox. Each builder inflates a layout, configures the window to fill the width at the bottom
 * with a slide animation, and reports clicks through an OnDialogClickListener whose methods all
 * default to no-ops. The bank-card picker fetches its cards first and only shows the dialog once
 * they arrive. Its selected card and checkbox state live in two static fields, so only one
 * picker's state is tracked at a time.
 */
package com.zenvano.sfdriver.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import api.DriverApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.BankCardDialogAdapter;
import com.zenvano.sfdriver.adapter.UesrPhoneListAdapter;
import com.zenvano.sfdriver.adapter.logoutOrderDialogAdapter;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.beans.model.BankCardResp;
import com.zenvano.sfdriver.beans.model.ListUserDetail;
import com.zenvano.sfdriver.beans.model.Unfinished;
import com.zenvano.sfdriver.beans.request.AuthCollctionFileImg;
import com.zenvano.sfdriver.module.bankcard.BankCardInfoActivity;
import com.zenvano.sfdriver.module.deposit.transfer.TransferAccountsActivity;
import com.zenvano.sfdriver.module.upIoad.authcollection.AuthCollectionPdfViewActivity;
import com.zenvano.sfdriver.util.http.RetrofitService;
import com.zenvano.sfdriver.util.sortedcontact.sortlist.ClearEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BottomDialogUtils {
    /**
     * Agreement checkbox state for the bank-card picker: reset to false when a picker is
     * requested, toggled by the name row, forced true by upBankCardChooseID, and read by the
     * submit and notice handlers.
     */
    public static boolean chooseID = false;
    /**
     * Card currently selected in the bank-card picker, or null until the user taps one or CardId
     * matches; submit and notice clicks refuse to proceed while it is null.
     */
    static BankCardResp bankCardResp;

    /**
     * Forwards with isIntent false, so the picker itself launches the add-card and agreement
     * screens.
     */
    public static AlertDialog ChooseBankCard(@NonNull Activity activity, Boolean isSpeclifiedDriver, int cardId, String orderNo, boolean closeImg, OnDialogClickListener callback) {
        return ChooseBankCard(activity, isSpeclifiedDriver, cardId, orderNo, closeImg, false, callback);
    }

    /**
     * Shows the unfinished-order list only if the activity is still alive; otherwise the dialog is
     * returned without being shown. The caller receives the adapter through onadapter, and
     * item-child taps report that row's state, order number and message id through onPositive.
     */
    public static AlertDialog LogoutOrders(@NonNull Activity activity, List<Unfinished> logoutOrderList, OnDialogClickListener callback) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        View view = View.inflate(activity, R.layout.layout_dialog_logout_order, null);
        if (!activity.isFinishing()) {
            // The dialog is shown before its window content is set, so the custom view replaces
            // the layout the AlertDialog installs when first shown.
            alertDialog.show();
            XUtil.dismissLoading();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setCancelable(true);
            alertDialog.getWindow().setContentView(view);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.getWindow().setWindowAnimations(R.style.AnimBottomToTop);
            alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            view.findViewById(R.id.iv_close1).setOnClickListener(view1 -> {
                alertDialog.dismiss();
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setItemAnimator(null);
            logoutOrderDialogAdapter adapter = new logoutOrderDialogAdapter(R.layout.layout_dialog_logout_order_item, logoutOrderList);
            recyclerView.setAdapter(adapter);
            // Handed over before the click listener is set, so the caller can update the list
            // while the dialog is open.
            callback.onadapter(adapter);
            adapter.setOnItemChildClickListener((baseQuickAdapter, view1, i) -> {
                // Reads from adapter.getData() rather than the original list, so taps reflect any
                // data the caller swapped in through the adapter.
                callback.onPositive(adapter.getData().get(i).getState(), adapter.getData().get(i).getOrderNo(), adapter.getData().get(i).getMessageId());
            });
            // Past five orders the list gets a fixed height of 55% of the screen and scrolls; on a
            // 2000 px tall screen that is 1100 px.
            if (logoutOrderList.size() > 5) {
                int dp = (int) (DensityUtils.getScreenHeight(activity) * 0.55);
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                layoutParams.height = dp; // 指定具体的高度
                recyclerView.setLayoutParams(layoutParams);
            }
        }
        return alertDialog;
    }

    /**
     * Phone lookup dialog that cannot be dismissed by tapping outside; only the close icon or
     * choosing a result closes it.
     */
    public static AlertDialog QueryName(@NonNull Activity activity, OnDialogClickListener callback) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        View view = View.inflate(activity, R.layout.layout_dialog_phone_username, null);
        if (!activity.isFinishing()) {
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Clearing this flag lets the soft keyboard attach to the phone field inside the
            // dialog.
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            alertDialog.getWindow().setContentView(view);
            alertDialog.getWindow().setWindowAnimations(R.style.AnimBottomToTop);
            ImageView closeIv = view.findViewById(R.id.iv_close);
            TextView queryTv = view.findViewById(R.id.tv_query);
            TextView hintTv = view.findViewById(R.id.tv_hint);
            ClearEditText et = view.findViewById(R.id.met_phone);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            XUtil.openSoftKeyboard(et);
            queryTv.setOnClickListener(v -> {
                // Each press sends the current text, runs the request on the io scheduler and
                // handles the result on the main thread; every success installs a fresh adapter,
                // replacing the previous results.
                RetrofitService.getInstance().createRs(DriverApi.class).listPhoneUsers(et.getText().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new XBaseObserver<XBaseBean<List<ListUserDetail>>>(null, false) {
                            @Override
                            public void onError(int code, String error) {
                                ToastUtil.showToast(error);
                                // On failure the error is toasted and the "no results" hint is
                                // hidden; the old results, if any, stay in the list.
                                hintTv.setVisibility(View.GONE);
                            }

                            @Override
                            public void onSuccess(XBaseBean<List<ListUserDetail>> result) {
                                // An empty result shows the hint line but still installs an empty
                                // adapter, clearing earlier rows.
                                if (result.result.size() == 0) {
                                    hintTv.setVisibility(View.VISIBLE);
                                } else {
                                    hintTv.setVisibility(View.GONE);
                                }
                                UesrPhoneListAdapter adapter = new UesrPhoneListAdapter(R.layout.layout_dialog_phone_username_item, result.result);
                                recyclerView.setAdapter(adapter);
                                adapter.setOnItemChildClickListener((baseQuickAdapter, view1, position) -> {
                                    // Opens the transfer screen with the tapped user's id under
                                    // the "userId" key, then closes the lookup.
                                    ActivityUtil.startActivity(TransferAccountsActivity.class, false, "userId", result.result.get(position).getUserId());
                                    alertDialog.dismiss();
                                });
                            }
                        });
            });
            closeIv.setOnClickListener((View v) -> {
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }


    /**
     * Marks the agreement box as checked on a showing bank-card picker, using the same static flag
     * the submit handler tests; it does nothing when the dialog is null or not showing.
     */
    public static void upBankCardChooseID(AlertDialog dialog, Boolean ischoose) {
        if (dialog != null && dialog.isShowing()) {
            BottomDialogUtils.chooseID = true;
            ((ImageView) dialog.findViewById(R.id.iv_agree)).setBackgroundResource(R.drawable.ic_check_on);
        }
    }

    /**
     * No specified-driver filter and CardId 0, so no card is preselected; isJG selects the
     * close-button layout.
     */
    public static AlertDialog ChooseBankCard(@NonNull Activity activity, String orderNo, boolean isJG, OnDialogClickListener callback) {
        return ChooseBankCard(activity, false, 0, orderNo, isJG, callback);
    }

    /**
     * Returns the dialog at once, but it is only shown after the card list loads; on a request
     * error just a toast appears and the dialog never shows. isIntent true leaves launching the
     * add-card and agreement screens to the listener callbacks.
     */
    @SuppressLint("CheckResult")
    public static AlertDialog ChooseBankCard(@NonNull Activity activity, Boolean isSpeclifiedDriver, int CardId, String orderNo, boolean closeImg, boolean isIntent, OnDialogClickListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        // Resets the shared static selection so a previous picker's card or checkbox state cannot
        // carry over.
        chooseID = false;
        bankCardResp = null;
        // The first query argument is "true" for a specified driver and an empty string otherwise.
        RetrofitService.getInstance().createRs(DriverApi.class)
                .listBankCards((isSpeclifiedDriver ? "true" : ""), "", orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XBaseObserver<XBaseBean<List<BankCardResp>>>(null, false) {
                    @Override
                    public void onError(int code, String error) {
                        ToastUtil.showToast(error);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<BankCardResp>> result) {
                        View view = View.inflate(activity, R.layout.layout_dialog_bank_card, null);
                        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        recyclerView.setItemAnimator(null);
                        // With more than three cards the list is capped at 222 dp and scrolls; at
                        // density 3 that is about 666 px.
                        if (result.result.size() > 3) {
                            int dp = DensityUtil.dip2px(activity, 222);
                            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                            layoutParams.height = dp; // 指定具体的高度
                            recyclerView.setLayoutParams(layoutParams);
                        }
                        // The agreement row starts hidden and only appears when the selected card
                        // meets the condition checked below.
                        LinearLayout checkLayout = view.findViewById(R.id.layout_zh);//勾选加载
                        checkLayout.setVisibility(View.GONE);
                        ImageView chooseIdiv = view.findViewById(R.id.iv_agree);


                        // This close icon also calls onCancel, unlike iv_close1, which only
                        // dismisses.
                        view.findViewById(R.id.iv_close3).setOnClickListener(view13 -> {
                            alertDialog.dismiss();
                            listener.onCancel(alertDialog, view13);
                        });
                        view.findViewById(R.id.layout_name).setOnClickListener(view1 -> {
                            if (!BottomDialogUtils.chooseID) {
                                BottomDialogUtils.chooseID = true;
                                chooseIdiv.setBackgroundResource(R.drawable.ic_check_on);
                            } else {
                                BottomDialogUtils.chooseID = false;
                                chooseIdiv.setBackgroundResource(R.drawable.ic_check_off);
                            }
                        });


                        // The adapter starts empty and is filled by setNewData after its click
                        // listener is attached.
                        ArrayList<BankCardResp> logoutOrderList = new ArrayList<>();
                        BankCardDialogAdapter adapter = new BankCardDialogAdapter(R.layout.layout_dialog_bank_card_item, logoutOrderList);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemChildClickListener((baseQuickAdapter, v, position) -> {
                            adapter.setPost(position);
                            bankCardResp = adapter.getData().get(position);
                            // A card whose isOwner value is "2" and whose collection-agreement URL
                            // is empty needs the agreement row; any other card hides it again.
                            if (bankCardResp.isOwner().equals("2") && StringUtils.isNull(bankCardResp.getCollectionAgreementUrl())) {
                                checkLayout.setVisibility(View.VISIBLE);
                            } else {
                                checkLayout.setVisibility(View.GONE);
                            }
                        });
                        adapter.setNewData(result.result);
                        // Preselects the card whose string id equals CardId; for example, CardId
                        // 15 matches id "15". If no id matches, nothing is selected and submit
                        // asks for a card. The row was already hidden above, so only the showing
                        // branch is needed.
                        if (CardId != 0) {
                            List<BankCardResp> data = adapter.getData();
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getId().equals(String.valueOf(CardId))) {
                                    adapter.setPost(i);
                                    bankCardResp = data.get(i);
                                    if (bankCardResp.isOwner().equals("2") && StringUtils.isNull(bankCardResp.getCollectionAgreementUrl())) {
                                        checkLayout.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                }
                            }
                        }

                        // Guards against showing on a finishing activity, or twice if the same
                        // dialog is already up.
                        if (!activity.isFinishing() && !alertDialog.isShowing()) {
                            alertDialog.show();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.getWindow().setGravity(Gravity.BOTTOM);//显示在底部
                            alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT);
                            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            alertDialog.getWindow().setContentView(view);
                            alertDialog.getWindow().setWindowAnimations(R.style.AnimBottomToTop);//添加动画
                            // The card banner spans the screen width at 0.3306 of that width in
                            // height; a 1080 px screen gives a 1080 × 357 banner.
                            int screenWidth = DensityUtils.getScreenWidth(activity);
                            int reducedWidth = screenWidth;
                            int reducedHeight = (int) (reducedWidth * 0.3306);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(reducedWidth,
                                    reducedHeight);
                            LinearLayout bankCard = view.findViewById(R.id.layout_bankCard);
                            bankCard.setLayoutParams(layoutParams);
                            // The listener hears the tap first; unless isIntent, the add-card
                            // screen starts for result with request code 1066, carrying the order
                            // number and specified-driver flag. The dialog closes either way.
                            view.findViewById(R.id.bt_addBankCard).setOnClickListener(v -> {
                                listener.onPositive(alertDialog, v);
                                if (!isIntent) {
                                    Intent intent = new Intent(activity, BankCardInfoActivity.class);
                                    intent.putExtra("flag", "2");
                                    intent.putExtra("orderNo", orderNo);
                                    intent.putExtra("Speclified", isSpeclifiedDriver);
                                    activity.startActivityForResult(intent, 1066);
                                }
                                alertDialog.dismiss();
                            });
                            TextView btSubmit = view.findViewById(R.id.bt_submit);
                            ImageView isCloseIv = view.findViewById(R.id.iv_close1);
                            isCloseIv.setOnClickListener((View v) -> {
                                alertDialog.dismiss();
                            });
                            // Ignored until a card is selected; otherwise GoSign fires, and unless
                            // isIntent the agreement viewer opens for result with request code
                            // 106, carrying the card holder's name, id number, phone and the
                            // current checkbox state. The picker stays open.
                            view.findViewById(R.id.iv_notice).setOnClickListener(v -> {
                                if (bankCardResp == null) {
                                    return;
                                }
                                listener.GoSign(alertDialog, bankCardResp);
                                if (!isIntent) {
                                    AuthCollctionFileImg authCollctionFileImg = new AuthCollctionFileImg();
                                    authCollctionFileImg.idCardName = bankCardResp.getBankCardName();
                                    authCollctionFileImg.idCardNumber = bankCardResp.getIdCardNumber();
                                    authCollctionFileImg.phone = bankCardResp.getBankCardPhone();
                                    Intent intentAgree = new Intent(activity, AuthCollectionPdfViewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", authCollctionFileImg);
                                    bundle.putString("flag", "3");
                                    bundle.putBoolean("isChoose", chooseID);
                                    intentAgree.putExtra("bundle", bundle);
                                    activity.startActivityForResult(intentAgree, 106);
                                }
                            });
                            // closeImg swaps in the alternate banner background and uses the
                            // top-right iv_close1, placed 23% of the banner height down and 20 dp
                            // from the right; a 357 px banner puts it 82 px down. Otherwise
                            // iv_close3 is shown instead.
                            if (closeImg) {
                                bankCard.setBackground(activity.getDrawable(R.drawable.shape_radius_16_jg));
                                ViewGroup.MarginLayoutParams marginParams = (RelativeLayout.LayoutParams) isCloseIv.getLayoutParams();
                                int top = (int) (reducedHeight * 0.23);
                                marginParams.setMargins(0, top, DensityUtils.dp2px(activity, 20), 0);
                                isCloseIv.setLayoutParams(marginParams);
                                isCloseIv.setVisibility(View.VISIBLE);
                                view.findViewById(R.id.iv_close3).setVisibility(View.GONE);
                            } else {
                                bankCard.setBackground(activity.getDrawable(R.drawable.shape_radius_16));
                                isCloseIv.setVisibility(View.GONE);
                                view.findViewById(R.id.iv_close3).setVisibility(View.VISIBLE);
                            }
                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // The negative top margin pulls the content up by 38.7% of the banner
                            // height so it overlaps the banner; a 357 px banner gives a 138 px
                            // overlap.
                            int top = (int) (reducedHeight * 0.387);
                            layoutParams1.setMargins(0, -top, 0, 0);
                            view.findViewById(R.id.layout).setLayoutParams(layoutParams1);
                            // Submit requires a selected card and, when the agreement row is
                            // visible, a checked box. It then reports the card and whether
                            // agreement was required. The dialog stays open, so closing it is up
                            // to the listener.
                            btSubmit.setOnClickListener((view1) -> {
                                if (bankCardResp == null) {
                                    ToastUtil.showToast("请选择收款银行卡");
                                    return;
                                }
                                if (checkLayout.getVisibility() == View.VISIBLE && !chooseID) {
                                    ToastUtil.showToast(activity.getString(R.string.pleaseAgree_zh));
                                    return;
                                }
                                listener.onPositive(alertDialog, bankCardResp, checkLayout.getVisibility() == View.VISIBLE);
                            });
                        }
                    }
                });
        return alertDialog;
    }

    /**
     * Every callback is an empty default, so callers override only the ones their dialog triggers.
     */
    public abstract static class OnDialogClickListener {
        public void onPositive(Dialog dialog, BankCardResp bean, boolean choose) {
        }

        public void onPositive(Dialog dialog, View view) {
        }

        public void onPositive(String positiveFlag, String orderNo) {
        }

        public void onPositive(String positiveFlag, String orderNo, String messageId) {
        }

        public void onCancel(Dialog dialog, View view) {
        }

        public void GoSign(Dialog dialog, BankCardResp bean) {
        }

        public void onadapter(logoutOrderDialogAdapter adapter) {
        }

    }
}
