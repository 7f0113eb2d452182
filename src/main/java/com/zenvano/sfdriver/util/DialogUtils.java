/*
 * Builds and shows the app's modal dialogs: option pickers for vehicle and fund types,
 * confirmation and notice boxes, SMS and QR verification prompts, payment and deposit step views,
 * and update, map and share sheets. Each static method inflates a layout, fills its views from the
 * arguments, wires the buttons and returns the dialog. User choices flow back through an
 * OnDialogClickListener subclass, whose empty callbacks the caller overrides as needed. The
 * pickers keep their current selection in public static fields that their click lambdas read at
 * confirm time. ShareApp keeps a prepared image in a static byte array filled by a background
 * thread. Phone-related dialogs chain into showCallPhoneDialog through callPhone.
 */
package com.zenvano.sfdriver.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jyn.vcview.VerificationCodeView;
import com.megvii.meglive_sdk.R;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.xuexiang.xupdate.widget.NumberProgressBar;
import com.zenvano.sfdriver.adapter.CarListDialogAdapter;
import com.zenvano.sfdriver.adapter.CarListDialogTwoAdapter;
import com.zenvano.sfdriver.adapter.CarTypeDialogAdapter;
import com.zenvano.sfdriver.adapter.CarTypeListAdapter;
import com.zenvano.sfdriver.adapter.FundBillTypeAdapter;
import com.zenvano.sfdriver.beans.bean.carTwoType;
import com.zenvano.sfdriver.beans.bean.carType;
import com.zenvano.sfdriver.beans.model.AdDzBean;
import com.zenvano.sfdriver.beans.model.DepositInfoResp;
import com.zenvano.sfdriver.beans.model.FreightTipPopUp;
import com.zenvano.sfdriver.beans.model.GetOrderInfoVos;
import com.zenvano.sfdriver.beans.model.PaymentProcessResp;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;
import com.zenvano.sfdriver.beans.model.isEsignResp;
import com.zenvano.sfdriver.beans.response.ShareBean;
import com.zenvano.sfdriver.module.webview.WebviewActivity;
import com.zenvano.sfdriver.wxapi.WXEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Most builders follow one order: create the AlertDialog, call show(), then set the custom content
 * view and the window size. The content goes in after show() because AlertDialog installs its own
 * content in onCreate, which would replace a view set earlier. The builders that check isFinishing
 * skip all of this when the activity is finishing and return the dialog unshown and without
 * listeners.
 */
public class DialogUtils {

    /**
     * Current selections of the pickers: strType for CarType, strType1 for CarZH, and strTypeMoney
     * with strTypeMoneyId for MoneySty. Each builder resets its field from its argument when it
     * opens, and its lambdas read the field at confirm time. Because the fields are static, two
     * pickers of the same kind open at once share one value.
     */
    public static String strType, strType1, strType2, strType3, strTypeMoney, strTypeMoneyId;
    /**
     * Image bytes for the WeChat share actions. ShareApp's background thread writes them, and a
     * share row reads them when it is tapped.
     */
    private static byte[] shareImg;

    enum DialogType {WITH_DRAW, RECHARGE}

    /**
     * 多个车型选择
     */
    public static AlertDialog CarFj(@NonNull Activity activity, List<carType> bCarType, List<carType> allCarType, final OnDialogClickListener listener) {
        // Multi-select car-type sheet. allCarType fills a three-column grid, bCarType marks the
        // initial ticks and seeds billIdList, and the confirm button hands billIdList to
        // onPositive(Dialog, View, List). Cancelling and outside taps are disabled, so the sheet
        // closes only through the confirm button or the close icon.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_select_multi, null);
        if (!activity.isFinishing()) {
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.getWindow().setContentView(view);
            // The layout params exist only because setContentView has attached the view to the
            // window. Setting their width to widthPixels makes the bottom sheet span the full
            // display width.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            DisplayMetrics m = activity.getResources().getDisplayMetrics();
            int screenWidth = m.widthPixels;
            lp.width = screenWidth;
            view.setLayoutParams(lp);
            final RecyclerView rv_view = view.findViewById(R.id.rv_view);
            final ImageView iv_close = view.findViewById(R.id.iv_cancel);
            final TextView tv_next = view.findViewById(R.id.tv_finish);
            rv_view.setHasFixedSize(true);
            rv_view.setNestedScrollingEnabled(false);//解决无法滚动
            rv_view.setLayoutManager(new GridLayoutManager(activity, 3));//设置为3列
            CarTypeListAdapter listAdapter = new CarTypeListAdapter(R.layout.item_check_car_type, allCarType);
            rv_view.setAdapter(listAdapter);
            // Working list of ticked items. It starts with the entries of bCarType, but it is a
            // new list, so later ticks and unticks do not add to or remove from the caller's
            // bCarType list.
            final List<carType> billIdList = new ArrayList<>();
            listAdapter.setType(bCarType);
            billIdList.addAll(bCarType);
            // The adapter reports a tap on an item's CheckBox after the box has toggled, so
            // isChecked() gives the new state. position indexes allCarType, the list the adapter
            // was built from. Checking adds a fresh carType holding only the tapped item's id and
            // name. Unchecking compares names because entries from bCarType and entries created
            // here are different objects.
            listAdapter.setOnItemChildClickListener((adapter, vieww, position) -> {
                final CheckBox rb_status = (CheckBox) vieww;
                if (rb_status.isChecked()) {
                    carType carType = new carType();
                    carType.id = allCarType.get(position).id;
                    carType.name = allCarType.get(position).name;
                    billIdList.add(carType);
                } else {
                    for (int i = 0; i < billIdList.size(); i++) {
                        if (billIdList.get(i).name.equals(allCarType.get(position).name)) {
                            billIdList.remove(i);
                        }
                    }
                }
            });
            // Confirm hands billIdList itself to the List overload of onPositive and then
            // dismisses. With a null listener the tap neither reports nor closes the sheet.
            tv_next.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onPositive(alertDialog, v, billIdList);
                    alertDialog.dismiss();
                }
            });
            // The close icon dismisses without any callback, so the caller cannot tell closing
            // apart from never opening.
            iv_close.setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }


    /**
     * 选择车型弹出框
     */
    public static AlertDialog CarType(@NonNull Activity activity, List<carType> carTypeList, String carType, final OnDialogClickListener listener) {
        // Single-select car-type sheet in a three-column grid. carType names the current choice by
        // its carHangType. While the sheet is open, strType holds the choice, and confirm passes
        // it to the String varargs overload of onPositive.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_select_list, null);
        if (!activity.isFinishing()) {
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.getWindow().setContentView(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            DisplayMetrics m = activity.getResources().getDisplayMetrics();
            int screenWidth = m.widthPixels;
            lp.width = screenWidth;
            view.setLayoutParams(lp);
            final RecyclerView rv_view = view.findViewById(R.id.rv_view);
            final ImageView iv_close = view.findViewById(R.id.iv_cancel);
            final TextView tv_next = view.findViewById(R.id.tv_finish);
            rv_view.setHasFixedSize(true);
            rv_view.setNestedScrollingEnabled(false);//解决无法滚动
            rv_view.setLayoutManager(new GridLayoutManager(activity, 3));//设置为3列
            // Seeding strType from the argument lets confirm succeed without a tap when a current
            // value was given. An empty carType forces a pick, because confirm rejects an empty
            // strType.
            strType = carType;
            CarTypeDialogAdapter typelistAdapter = new CarTypeDialogAdapter(R.layout.item_check_car_type, carTypeList);
            rv_view.setAdapter(typelistAdapter);
            // Preselects the entry whose carHangType equals carType by giving the adapter a
            // one-element list. If several entries match, the last setType call wins. Example:
            // with carType X and entries whose carHangType is [Y, X], only the second item is
            // marked.
            for (int i = 0; i < carTypeList.size(); i++) {
                if (carType.equals(carTypeList.get(i).carHangType)) {
                    List<carType> typelist = new ArrayList<>();
                    typelist.add(carTypeList.get(i));
                    typelistAdapter.setType(typelist);
                }
            }
            // Checking an item replaces the adapter's selection with that item alone and records
            // its carHangType. Unchecking changes nothing, so strType keeps the last checked
            // value.
            typelistAdapter.setOnItemChildClickListener((adapter, vieww, position) -> {
                final CheckBox rb_status = (CheckBox) vieww;
                if (rb_status.isChecked()) {
                    List<carType> typelist = new ArrayList<>();
                    typelist.add(carTypeList.get(position));
                    typelistAdapter.setType(typelist);
                    strType = carTypeList.get(position).carHangType;
                }
            });
            // An empty selection shows a toast and keeps the sheet open. Otherwise the value goes
            // to onPositive(Dialog, View, String...) and the sheet is dismissed afterward. With a
            // null listener the button does nothing.
            tv_next.setOnClickListener(v -> {
                if (null != listener) {
                    if (strType.equals("")) {
                        ToastUtil.showToast("请选择以上选项");
                    } else {
                        listener.onPositive(alertDialog, v, strType);
                        alertDialog.dismiss();
                    }
                }
            });
            iv_close.setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }

    /**
     * 选择车挂轴数/鹅颈类型
     */
    public static AlertDialog CarZH(@NonNull Activity activity, List<carType> carTypeList, String carType, int select_type, final OnDialogClickListener listener) {
        // Same single-select sheet as CarType, on the same dialog_select_list layout, but entries
        // are matched and reported by name and the choice is kept in strType1. select_type 1 sets
        // the title to the axle-count text and 2 to the gooseneck text; any other value keeps the
        // layout's title.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_select_list, null);
        if (!activity.isFinishing()) {
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.getWindow().setContentView(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            DisplayMetrics m = activity.getResources().getDisplayMetrics();
            int screenWidth = m.widthPixels;
            lp.width = screenWidth;
            view.setLayoutParams(lp);
            final RecyclerView rv_view = view.findViewById(R.id.rv_view);
            final ImageView iv_close = view.findViewById(R.id.iv_cancel);
            final TextView tv_next = view.findViewById(R.id.tv_finish);
            TextView tv_title = view.findViewById(R.id.tv_title);
            if (select_type == 1) {
                tv_title.setText("车挂轴数");
            } else if (select_type == 2) {
                tv_title.setText("鹅颈类型");
            }
            rv_view.setHasFixedSize(true);
            rv_view.setNestedScrollingEnabled(false);//解决无法滚动
            rv_view.setLayoutManager(new GridLayoutManager(activity, 3));//设置为3列
            // Starts from the caller's current value, so confirming untouched reports it back
            // unchanged. An empty value makes confirm show the toast instead.
            strType1 = carType;
            CarListDialogAdapter typelistAdapter = new CarListDialogAdapter(R.layout.item_check_car_type, carTypeList);
            rv_view.setAdapter(typelistAdapter);
            // Marks the entry whose name equals carType. The comparison calls equals on carType,
            // so a matching name must be given exactly as the list holds it.
            for (int i = 0; i < carTypeList.size(); i++) {
                if (carType.equals(carTypeList.get(i).name)) {
                    List<carType> typelist = new ArrayList<>();
                    typelist.add(carTypeList.get(i));
                    typelistAdapter.setType(typelist);
                }
            }
            // A checked tap makes that entry the only selection and stores its name in strType1.
            // An unchecking tap leaves strType1 as it was.
            typelistAdapter.setOnItemChildClickListener((adapter, vieww, position) -> {
                final CheckBox rb_status = (CheckBox) vieww;
                if (rb_status.isChecked()) {
                    List<carType> typelist = new ArrayList<>();
                    typelist.add(carTypeList.get(position));
                    typelistAdapter.setType(typelist);
                    strType1 = carTypeList.get(position).name;
                }
            });
            // Reports strType1 through the varargs onPositive and closes. An empty value shows the
            // toast and keeps the sheet open for another pick.
            tv_next.setOnClickListener(v -> {
                if (null != listener) {
                    if (strType1.equals("")) {
                        ToastUtil.showToast("请选择以上选项");
                    } else {
                        listener.onPositive(alertDialog, v, strType1);
                        alertDialog.dismiss();
                    }
                }
            });
            iv_close.setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }

    /**
     * 按车型分组选择车挂轴数
     */
    public static AlertDialog CarZHNew(@NonNull Activity activity, List<carTwoType> carType, String num, final OnDialogClickListener listener) {
        // Axle picker with two groups: carType.get(0) and carType.get(1) each feed their own grid
        // and name one of two radio buttons, and the radio buttons switch which grid is visible.
        // Tapping an item selects and confirms in one step: onPositive receives the child item and
        // the sheet closes. There is no confirm button; the close icon is the only other way out.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_select_two, null);
        if (!activity.isFinishing()) {
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.getWindow().setContentView(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            DisplayMetrics m = activity.getResources().getDisplayMetrics();
            int screenWidth = m.widthPixels;
            lp.width = screenWidth;
            view.setLayoutParams(lp);
            final RecyclerView rv_view = view.findViewById(R.id.rv_view);
            final RecyclerView rv_view1 = view.findViewById(R.id.rv_view1);
            final ImageView iv_close = view.findViewById(R.id.iv_cancel);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_title1 = view.findViewById(R.id.tv_title1);
            RadioGroup radioGroup = view.findViewById(R.id.rgRefund1);
            RadioButton rbHua = view.findViewById(R.id.rb_1);
            RadioButton rbLian = view.findViewById(R.id.rb_2);
            // An empty carType list leaves both grids without adapters and the radio buttons with
            // their layout texts; only the title, the radio switching and the close icon are set.
            if (carType.size() > 0) {
                rbHua.setText(carType.get(0).parentName);
                tv_title1.setText(carType.get(0).parentName + "车型的轴数");
                rv_view.setHasFixedSize(true);
                rv_view.setNestedScrollingEnabled(false);//解决无法滚动
                rv_view.setLayoutManager(new GridLayoutManager(activity, 3));//设置为3列
                // Each group gets its own adapter instance built from its childList, so marking a
                // value in one grid does not mark it in the other.
                CarListDialogTwoAdapter typelistAdapter = new CarListDialogTwoAdapter(R.layout.item_check_car_two, carType.get(0).childList);
                rv_view.setAdapter(typelistAdapter);
                typelistAdapter.setOnItemChildClickListener((adapter, vieww, position) -> {
                    final CheckBox rb_status = (CheckBox) vieww;
                    if (rb_status.isChecked()) {
                        typelistAdapter.setType(carType.get(0).childList.get(position));
                        // The child value goes straight to onPositive and the sheet closes right
                        // after, so one tap is the whole selection.
                        listener.onPositive(alertDialog, vieww, carType.get(0).childList.get(position));
                        alertDialog.dismiss();
                    }
                });
                if (carType.size() > 1) {
                    rbLian.setText(carType.get(1).parentName);
                    rv_view1.setHasFixedSize(true);
                    rv_view1.setNestedScrollingEnabled(false);//解决无法滚动
                    rv_view1.setLayoutManager(new GridLayoutManager(activity, 3));//设置为3列
                    CarListDialogTwoAdapter typelistAdapter1 = new CarListDialogTwoAdapter(R.layout.item_check_car_two, carType.get(1).childList);
                    rv_view1.setAdapter(typelistAdapter1);
                    typelistAdapter1.setOnItemChildClickListener((adapter, vieww, position) -> {
                        final CheckBox rb_status = (CheckBox) vieww;
                        if (rb_status.isChecked()) {
                            typelistAdapter1.setType(carType.get(1).childList.get(position));
                            listener.onPositive(alertDialog, vieww, carType.get(1).childList.get(position));
                            alertDialog.dismiss();
                        }
                    });
                    // Preselects num in the second group: shows that grid, hides the first, sets
                    // the second group's title and checks the second radio button.
                    for (int i = 0; i < carType.get(1).childList.size(); i++) {
                        if (num.equals(carType.get(1).childList.get(i))) {
                            tv_title1.setText(carType.get(1).parentName + "车型的轴数");
                            typelistAdapter1.setType(num);
                            rv_view1.setVisibility(View.VISIBLE);
                            rv_view.setVisibility(View.GONE);
                            rbLian.setChecked(true);
                        }
                    }
                }
                // This loop runs after the second group's loop. When num appears in both groups,
                // the first group's grid, title and radio button end up shown.
                for (int i = 0; i < carType.get(0).childList.size(); i++) {
                    if (num.equals(carType.get(0).childList.get(i))) {
                        typelistAdapter.setType(num);
                        tv_title1.setText(carType.get(0).parentName + "车型的轴数");
                        rv_view.setVisibility(View.VISIBLE);
                        rv_view1.setVisibility(View.GONE);
                        rbHua.setChecked(true);
                    }
                }
            }
            // Registered after the preselection, so the setChecked calls above do not fire it;
            // those calls set the visibility themselves. From here on, each radio change shows one
            // grid, hides the other and retitles for that group.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (i == R.id.rb_1) {
                        rv_view.setVisibility(View.VISIBLE);
                        rv_view1.setVisibility(View.GONE);
                        // The size checks keep the title unchanged when the chosen group does not
                        // exist in carType.
                        if (carType.size() > 0) {
                            tv_title1.setText(carType.get(0).parentName + "车型的轴数");
                        }
                    }
                    if (i == R.id.rb_2) {
                        rv_view1.setVisibility(View.VISIBLE);
                        rv_view.setVisibility(View.GONE);
                        if (carType.size() > 1) {
                            tv_title1.setText(carType.get(1).parentName + "车型的轴数");
                        }
                    }
                }
            });
            tv_title.setText("选择车挂轴数");
            iv_close.setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }


    /**
     * Puts content into tv_content either as HTML or as plain text. In HTML mode it shows the
     * parsed spans, marks every link kind with Linkify.ALL, uses LinkMovementMethod so links
     * respond to taps, and centers the text horizontally. Plain mode only sets the text and keeps
     * the view's gravity.
     */
    private static void isUsedHtmlContent(String content, boolean isUsedHtml, TextView tv_content) {
        if (isUsedHtml) {
            tv_content.setText(Html.fromHtml(content));
            tv_content.setAutoLinkMask(Linkify.ALL);
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            tv_content.setText(content);
        }
    }

    /**
     * 呼叫电话标题弹出框
     */
    public static AlertDialog showCallPhoneDialog(@NonNull Activity activity, String phone, final OnDialogClickListener listener) {
        // Bottom sheet that offers to call a number, shown masked by StringUtils.phoneNumProtect.
        // Each button dismisses first and then reports: the call row through onOk and cancel
        // through onCancel. Dialing is left to the listener; callPhone supplies one that dials the
        // unmasked number.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.layout_call_phone, null);
        // A freshly created dialog is not yet showing, so the outcome rests on isFinishing. When
        // the activity is finishing, the unshown dialog is returned.
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setCancelable(true);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The slide animation, bottom gravity, MATCH_PARENT width and WRAP_CONTENT height make
            // a full-width sheet anchored to the bottom edge.
            alertDialog.getWindow().setWindowAnimations(R.style.picker_view_slide_anim);
            alertDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            final TextView tv_call = view.findViewById(R.id.tv_phone);
            final LinearLayout lin_option = view.findViewById(R.id.ll_call);
            final Button btn_cancel = view.findViewById(R.id.cancel);
            // With an empty phone, the call row keeps the layout's text.
            if (!TextUtils.isEmpty(phone)) {
                tv_call.setText("呼叫 " + StringUtils.phoneNumProtect(phone));
            }
            btn_cancel.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onCancel(alertDialog, v);
                }
            });
            lin_option.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
        }
        return alertDialog;
    }

    /**
     * 呼叫电话弹出框
     */
    public static void callPhone(@NonNull Activity activity, String phoneNum) {
        // Opens the call sheet and, on confirm, dials the raw phoneNum through
        // DriverUtils.callPhone. Cancel, back and outside taps only close the sheet, since
        // onCancel is not overridden.
        showCallPhoneDialog(activity, phoneNum, new OnDialogClickListener() {
            @Override
            public void onOk(Dialog dialog, View v) {
                DriverUtils.callPhone(activity, phoneNum);
            }
        });
    }

    /**
     * 是/否两个按钮的弹出框
     */
    public static AlertDialog showDialogTwoButton(@NonNull Activity activity, String titleContent, Boolean isCancel, final OnDialogClickListener listener) {
        // Single-string form: the text becomes the body, the title is hidden, the labels default
        // to 否 and 是, and the close icon is invisible. Example: showDialogTwoButton(a, text, true,
        // l) reaches the full method as (a, null, text, null, 否, 是, true, INVISIBLE, l).
        return showDialogTwoButton(activity, null, titleContent, null, "否", "是", isCancel, View.INVISIBLE, listener);
    }

    /**
     * The third string is a subtitle line. Do not confuse this with the seven-argument overload
     * below, where the third and fourth strings are button labels.
     */
    public static AlertDialog showDialogTwoButton(@NonNull Activity activity, String titleContent, String content, String subTitleContent, Boolean isEnoughCancel, final OnDialogClickListener listener) {
        return showDialogTwoButton(activity, titleContent, content, subTitleContent, "否", "是", isEnoughCancel, View.INVISIBLE, listener);
    }

    /**
     * Custom button labels and a caller-chosen visibility for the close icon, with no subtitle.
     */
    public static AlertDialog showDialogTwoButton(@NonNull Activity activity, String titleContent, String content, String cancelLabel, String okLabel, Boolean isEnoughCancel, int closeVisibility, final OnDialogClickListener listener) {
        return showDialogTwoButton(activity, titleContent, content, null, cancelLabel, okLabel, isEnoughCancel, closeVisibility, listener);
    }

    /**
     * 两个按钮的弹出框
     */
    public static AlertDialog showDialogTwoButton(@NonNull Activity activity, String titleContent, String content, String cancelLabel, String okLabel, Boolean isEnoughCancel, final OnDialogClickListener listener) {
        // Custom button labels, no subtitle, and an invisible close icon.
        return showDialogTwoButton(activity, titleContent, content, null, cancelLabel, okLabel, isEnoughCancel, View.INVISIBLE, listener);
    }

    public static AlertDialog showDialogTwoButton(@NonNull Activity activity, String titleContent, String content, String subTitleContent, String cancelLabel, String okLabel, Boolean isEnoughCancel, int closeVisibility, final OnDialogClickListener listener) {
        // Centered two-button dialog whose width comes from DensityUtil.dip2px(activity, 300). An
        // empty title or subtitle hides its view with GONE so it takes no space. An empty body or
        // label keeps the layout's default. isEnoughCancel drives both back-key and outside-tap
        // cancelling; it is a Boolean that gets unboxed, so a null value cannot be passed.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_two_button, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(isEnoughCancel);
            alertDialog.setCancelable(isEnoughCancel);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_content = view.findViewById(R.id.tv_info);
            TextView tv_subTitle = view.findViewById(R.id.tv_hint);
            Button cancelButton = view.findViewById(R.id.bt_left);
            Button okButton = view.findViewById(R.id.bt_right);
            view.findViewById(R.id.linview);
            ImageView iv_close = view.findViewById(R.id.iv_close);
            // closeVisibility is a View visibility constant, such as View.VISIBLE or
            // View.INVISIBLE, and is applied as given.
            iv_close.setVisibility(closeVisibility);
            if (!TextUtils.isEmpty(titleContent)) {
                tv_title.setText(titleContent);
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(subTitleContent)) {
                tv_subTitle.setText(subTitleContent);
                tv_subTitle.setVisibility(View.VISIBLE);
            } else {
                tv_subTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(content)) {
                tv_content.setText(content);
            }
            if (!TextUtils.isEmpty(okLabel)) {
                okButton.setText(okLabel);
            }
            if (!TextUtils.isEmpty(cancelLabel)) {
                cancelButton.setText(cancelLabel);
            }
            // The close icon dismisses without calling the listener, unlike the two buttons.
            iv_close.setOnClickListener(v -> {
                alertDialog.dismiss();
            });
            // Both buttons dismiss before calling back, so the listener runs while this dialog is
            // already closing and is free to open another.
            cancelButton.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onCancel(alertDialog, v);
                }
            });
            okButton.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
        }
        return alertDialog;
    }

    /**
     * 订单详情弹出框
     */
    public static AlertDialog showDialogOrderDetailsCall(@NonNull Activity activity, GetOrderInfoVos orderInfoVos, int orderState, int isSuper, boolean isEnoughCancel, boolean isBidding, final OnDialogClickListener listener) {
        // Order summary dialog 340 dp wide. Unlike most builders here, it shows without checking
        // isFinishing. The call button and the follow row dismiss before calling back. The contact
        // row keeps the dialog open.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_order_call, null);
        alertDialog.show();
        alertDialog.getWindow().setContentView(view);
        alertDialog.setCanceledOnTouchOutside(isEnoughCancel);
        alertDialog.setCancelable(isEnoughCancel);
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = DensityUtil.dip2px(activity, 340);
        alertDialog.getWindow().setAttributes(params);
        Button btn_call = view.findViewById(R.id.btn_me);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_sendArea = view.findViewById(R.id.tv_sender_city);
        TextView tv_sendCity = view.findViewById(R.id.tv_sender_province);
        TextView tv_goodsClassifyName = view.findViewById(R.id.trucks_type);//货物类型
        TextView tv_goodsName = view.findViewById(R.id.trucks_type2);
        TextView tv_distance = view.findViewById(R.id.total_distance);
        TextView tv_receiverArea = view.findViewById(R.id.receiverCity);
        TextView tv_receiverCity = view.findViewById(R.id.receiverProvince);
        TextView tv_goodsWeight = view.findViewById(R.id.trucks_weight);
        TextView tv_length = view.findViewById(R.id.goods_length);
        TextView tv_width = view.findViewById(R.id.goods_width);
        TextView tv_high = view.findViewById(R.id.goods_high);
        TextView tv_requirement = view.findViewById(R.id.specific_requirements);
        TextView tv_additionalRequirementInfo = view.findViewById(R.id.tv_remark);
        TextView tv_focus = view.findViewById(R.id.tv_follow);
        ImageView iv_status = view.findViewById(R.id.iv_follow);
        LinearLayout lin_focus = view.findViewById(R.id.ll_follow);
        LinearLayout lin_contact = view.findViewById(R.id.ll_phone);

        tv_sendArea.setText(orderInfoVos.getSenderArea());
        tv_sendCity.setText(orderInfoVos.getSenderCity());
        tv_goodsClassifyName.setText(orderInfoVos.getGoodsClassifyName());
        tv_distance.setText(StringUtils.distanceSize(orderInfoVos.getDistance()));
        tv_receiverArea.setText(orderInfoVos.getReceiverArea());
        tv_receiverCity.setText(orderInfoVos.getReceiverCity());

        // The goods-name line is GONE when the name is null or empty, so the type text above it
        // stands alone.
        if (StringUtils.isNullOrEmpty(orderInfoVos.getGoodsName())) {
            tv_goodsName.setVisibility(View.GONE);
        } else {
            tv_goodsName.setVisibility(View.VISIBLE);
            tv_goodsName.setText(orderInfoVos.getGoodsName());
        }

        // The remark line appears only when the requirement text is non-empty and is not 无,
        // compared ignoring case. It is prefixed with the additional_info_label string.
        if (!"无".equalsIgnoreCase(orderInfoVos.getAdditionalRequirementInfo()) && !(StringUtils.isNullOrEmpty(orderInfoVos.getAdditionalRequirementInfo()))) {
            tv_additionalRequirementInfo.setVisibility(View.VISIBLE);
            tv_additionalRequirementInfo.setText(activity.getResources().getString(R.string.additional_info_label) + orderInfoVos.getAdditionalRequirementInfo());
        } else {
            tv_additionalRequirementInfo.setVisibility(View.GONE);
        }
        // Weight arrives as a string in kilograms. UnitConversionUtils turns it into a BigDecimal
        // and converts it from EG_KG to EG_T before the ton unit string is appended.
        tv_goodsWeight.setText(activity.getResources().getString(R.string.goods_weight_label) + UnitConversionUtils.conversion(UnitConversionUtils.stringToBigDecimal(orderInfoVos.getGoodsWeight()), UnitConversionUtils.UnitsEnum.EG_KG, UnitConversionUtils.UnitsEnum.EG_T) + activity.getResources().getString(R.string.unit_ton));

        // A dimension of exactly "0" shows as "--", and any other value is converted from LG_CM to
        // LG_M. Example: length "0" yields the length label + "--" + the meter unit. Only the
        // literal "0" gets the dash; "0.0" goes through conversion.
        String strLength = "0".equalsIgnoreCase(orderInfoVos.getLength()) ? "--" : "" + UnitConversionUtils.conversion(UnitConversionUtils.stringToBigDecimal(orderInfoVos.getLength()), UnitConversionUtils.UnitsEnum.LG_CM, UnitConversionUtils.UnitsEnum.LG_M);
        String strWidth = "0".equalsIgnoreCase(orderInfoVos.getWidth()) ? "--" : "" + UnitConversionUtils.conversion(UnitConversionUtils.stringToBigDecimal(orderInfoVos.getWidth()), UnitConversionUtils.UnitsEnum.LG_CM, UnitConversionUtils.UnitsEnum.LG_M);
        String strHigh = "0".equalsIgnoreCase(orderInfoVos.getHigh()) ? "--" : "" + UnitConversionUtils.conversion(UnitConversionUtils.stringToBigDecimal(orderInfoVos.getHigh()), UnitConversionUtils.UnitsEnum.LG_CM, UnitConversionUtils.UnitsEnum.LG_M);
        tv_length.setText(activity.getResources().getString(R.string.goods_length_label) + strLength + activity.getResources().getString(R.string.unit_meter));
        tv_width.setText(activity.getResources().getString(R.string.goods_width_label) + strWidth + activity.getResources().getString(R.string.unit_meter));
        tv_high.setText(activity.getResources().getString(R.string.goods_high_label) + strHigh + activity.getResources().getString(R.string.unit_meter));

        tv_requirement.setText(activity.getResources().getString(R.string.other_requirement_label) + orderInfoVos.getAdditionalRequirement());
        // isFocus() of 1 selects the each-other-attention text and the on icon. Any other value
        // shows the add-focus text and the off icon.
        tv_focus.setText(activity.getString(orderInfoVos.isFocus() == 1 ? R.string.each_other_attention : R.string.focus_add));
        iv_status.setBackground(activity.getDrawable(orderInfoVos.isFocus() == 1 ? R.drawable.ic_focus_on : R.drawable.ic_focus_off));

        // The call button is VISIBLE only for orderState 1 together with isSuper 1. Every other
        // combination sets it to GONE.
        if (orderState == 1) {
            if (isSuper == 1) {
                btn_call.setVisibility(View.VISIBLE);
            } else {
                btn_call.setVisibility(View.GONE);
            }
        } else {
            btn_call.setVisibility(View.GONE);
        }
        // All three callbacks receive the dialog's root view, not the tapped control.
        btn_call.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (null != listener) {
                listener.onOk(alertDialog, view);
            }
        });

        // The dialog closes before isFollow gets the order id, so its focus text and icon are not
        // refreshed here.
        lin_focus.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (null != listener) {
                listener.isFollow(alertDialog, view, orderInfoVos.getOrderId());
            }
        });

        // A tap on the contact row keeps the dialog open and hands getContactPhone() to
        // onCallPhone1.
        lin_contact.setOnClickListener(v -> {
            if (null != listener) {
                listener.onCallPhone1(alertDialog, view, orderInfoVos.getContactPhone());
            }
        });

        iv_close.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        return alertDialog;
    }


    /**
     * No title and plain-text content; the caller chooses close-icon visibility and cancelability.
     */
    public static AlertDialog showDialog(@NonNull Activity activity, String content, String okLabel, boolean isShowClose, boolean isEnoughCancel, final OnDialogClickListener listener) {
        return showDialog(activity, null, content, okLabel, false, isShowClose, isEnoughCancel, listener);
    }

    /**
     * No title, no close icon, plain-text content.
     */
    public static AlertDialog showDialog(@NonNull Activity activity, String content, String okLabel, boolean isEnoughCancel, final OnDialogClickListener listener) {
        return showDialog(activity, null, content, okLabel, false, false, isEnoughCancel, listener);
    }

    /**
     * No title; the content may be rendered as HTML.
     */
    public static AlertDialog showDialog(@NonNull Activity activity, String content, String okLabel, boolean isContentUsedHtml, boolean isShowClose, boolean isEnoughCancel, final OnDialogClickListener listener) {
        return showDialog(activity, null, content, okLabel, isContentUsedHtml, isShowClose, isEnoughCancel, listener);
    }

    /**
     * Minimal form: not cancelable, no close icon, plain text.
     */
    public static AlertDialog showDialog(@NonNull Activity activity, String content, String okLabel, final OnDialogClickListener listener) {
        return showDialog(activity, null, content, okLabel, false, false, false, listener);
    }

    /**
     * Its boolean fills the content-HTML slot of the full method, so it controls how content is
     * parsed, not the button. The dialog is not cancelable and has no close icon.
     */
    public static AlertDialog showDialog(@NonNull Activity activity, String title, String content, String okLabel, boolean isOkHtml, final OnDialogClickListener listener) {
        return showDialog(activity, title, content, okLabel, isOkHtml, false, false, listener);
    }

    /**
     * Title and plain content, with close-icon visibility and cancelability passed through.
     */
    public static AlertDialog showDialog(@NonNull Activity activity, String title, String content, String okLabel, boolean isShowClose, boolean isEnoughCancel, final OnDialogClickListener listener) {
        return showDialog(activity, title, content, okLabel, false, isShowClose, isEnoughCancel, listener);
    }

    /**
     * 单个按钮的弹出框
     */
    public static AlertDialog showDialog(@NonNull Activity activity, String titleContent, String content, String okLabel, boolean isContentUsedHtml, boolean isShowClose, boolean isEnoughCancel, final OnDialogClickListener listener) {
        // Single-button dialog on dialog_hint, 300 dp wide. The title shows only when non-empty.
        // The content goes through isUsedHtmlContent only when StringUtils.isNullString rejects it
        // as null-like. The button keeps its layout label unless okLabel is given. The button
        // reports onOk and the close icon reports onCancel, both after dismissing.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_hint, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(isEnoughCancel);
            alertDialog.setCancelable(isEnoughCancel);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_content = view.findViewById(R.id.tv_info);
            Button okButton = view.findViewById(R.id.bt_ok);
            view.findViewById(R.id.linview);
            ImageView iv_close = view.findViewById(R.id.iv_close);
            // A hidden close icon uses INVISIBLE rather than GONE, so the header keeps its space
            // either way.
            iv_close.setVisibility(isShowClose ? View.VISIBLE : View.INVISIBLE);
            if (!TextUtils.isEmpty(titleContent)) {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(titleContent);
            } else {
                tv_title.setVisibility(View.GONE);
            }
            if (!StringUtils.isNullString(content)) {
                isUsedHtmlContent(content, isContentUsedHtml, tv_content);
            }
            if (!TextUtils.isEmpty(okLabel)) {
                okButton.setText(okLabel);
            }
            okButton.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
            iv_close.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onCancel(alertDialog, v);
                }
            });
        }
        return alertDialog;
    }

    /**
     * 非立即支付弹出框
     */
    public static AlertDialog showDialogNopay(@NonNull Activity activity, String titleContent, String unContent, String cancelLabel, String okLabel, boolean isEnoughCancel, boolean isUesdHtml, final OnDialogClickListener listener) {
        // Two-button prompt 280 dp wide on dialog_unpaid. titleContent fills the body view
        // tv_info, as HTML when isUesdHtml is true. The left button reports onCancel and the right
        // reports onOk, each after dismissing.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_unpaid, null);
        if (!activity.isFinishing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(isEnoughCancel);
            alertDialog.setCancelable(isEnoughCancel);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 280);
            alertDialog.getWindow().setAttributes(params);
            TextView tv_content = view.findViewById(R.id.tv_info);
            Button cancelButton = view.findViewById(R.id.bt_left);
            Button okButton = view.findViewById(R.id.bt_right);
            if (!TextUtils.isEmpty(titleContent)) {
                isUsedHtmlContent(titleContent, isUesdHtml, tv_content);
            }
            if (!TextUtils.isEmpty(cancelLabel)) {
                cancelButton.setText(cancelLabel);
            }
            if (!TextUtils.isEmpty(okLabel)) {
                okButton.setText(okLabel);
            }
            cancelButton.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onCancel(alertDialog, v);
                }
            });
            okButton.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
        }
        return alertDialog;
    }

    /**
     * 通用的通知说明弹出框
     */
    public static AlertDialog showDialogNotification(@NonNull Activity activity, String title, String content, String okLabel, boolean isEnoughCancel, boolean isShow, boolean isUsedHtml, final OnDialogClickListener listener) {
        // Notice dialog 280 dp wide, shown without an isFinishing check. Each of the three phone
        // rows opens the call sheet for a number read from string resources contact_phone_1 to
        // contact_phone_3, leaving this notice open underneath. The main button dismisses and
        // reports onOk with the root view.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_notification, null);
        alertDialog.show();
        alertDialog.getWindow().setContentView(view);
        alertDialog.setCanceledOnTouchOutside(isEnoughCancel);
        alertDialog.setCancelable(isEnoughCancel);
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = DensityUtil.dip2px(activity, 280);
        alertDialog.getWindow().setAttributes(params);
        TextView tv_title = view.findViewById(R.id.tv_content);
        TextView tv_content = view.findViewById(R.id.tv_content2);
        LinearLayout lin_phone1 = view.findViewById(R.id.tabphone);
        LinearLayout lin_phone2 = view.findViewById(R.id.tabphone1);
        LinearLayout lin_phone3 = view.findViewById(R.id.tabphone2);
        Button btn_ok = view.findViewById(R.id.btn_me);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        // When isShow is false, tv_content keeps its layout visibility and content is ignored.
        if (isShow) {
            tv_content.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(content)) {
                isUsedHtmlContent(content, isUsedHtml, tv_content);
            }
        }

        if (!TextUtils.isEmpty(okLabel)) {
            btn_ok.setText(okLabel);
        }
        btn_ok.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (null != listener) {
                listener.onOk(alertDialog, view);
            }
        });
        lin_phone1.setOnClickListener(v -> {
            callPhone(activity, activity.getString(R.string.contact_phone_1));
        });
        lin_phone2.setOnClickListener(v -> {
            callPhone(activity, activity.getString(R.string.contact_phone_2));
        });
        lin_phone3.setOnClickListener(v -> {
            callPhone(activity, activity.getString(R.string.contact_phone_3));
        });
        return alertDialog;
    }

    /**
     * Non-cancelable notice whose only exit is the right button, which dismisses and reports onOk.
     */
    public static AlertDialog showDialogAPPstting(@NonNull Activity activity, final OnDialogClickListener listener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_app_setting, null);
        if (!activity.isFinishing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 280);
            alertDialog.getWindow().setAttributes(params);
            Button btn_ok = view.findViewById(R.id.bt_right);
            btn_ok.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
        }
        return alertDialog;
    }

    /**
     * Code-entry dialog 300 dp wide that back and outside taps cannot cancel; only the close icon
     * dismisses it. Completing the code does not dismiss. Instead, onPositive receives the dialog,
     * the code view and the hint view, so the caller can write a message into tv_content_hint,
     * clear the field, or close the dialog itself.
     */
    public static AlertDialog showPasswordsDialog(@NonNull Activity activity, String title, OnDialogClickListener listener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_passwords, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text-input view.
            // The code view is installed afterward, so the flag is cleared to let the soft
            // keyboard reach it.
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);
            VerificationCodeView info = view.findViewById(R.id.ed_codemsg);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_content_hint = view.findViewById(R.id.tv_content_hint);
            // A null-like title keeps the layout's default title.
            if (!StringUtils.isNullString(title)) {
                tv_title.setText(title);
            }
            // 默认获取焦点
            info.onFocusChange(info, true);
            // 打开软键盘
            XUtil.openSoftKeyboard(null);
            // onTextChange is empty; only a completed code reaches the listener.
            info.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {

                @Override
                public void onComplete(View view, String content) {
                    if (null != listener) {
                        listener.onPositive(alertDialog, info, tv_content_hint, content);
                    }
                }

                @Override
                public void onTextChange(View view, String content) {
                }
            });
            view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }

    /**
     * 交易流程
     */
    public static AlertDialog showPaymentProcessDialog(@NonNull Activity activity, PaymentProcessResp resp, boolean isEnoughCancel) {
        // Step dialog for a three-stage payment, 280 dp wide. resp.getState() from 0 to 3 chooses
        // how many steps are done and which one is current. No listener is taken, so the close
        // icon and, when isEnoughCancel allows it, back or outside taps only dismiss.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_payment_process, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(isEnoughCancel);
            alertDialog.setCancelable(isEnoughCancel);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 280);
            alertDialog.getWindow().setAttributes(params);
            ImageView iv_close = view.findViewById(R.id.iv_close);
            ImageView iv_1 = view.findViewById(R.id.iv_progress1);
            ImageView iv_2 = view.findViewById(R.id.iv_progress2);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_1 = view.findViewById(R.id.tv_time1);
            TextView tv_2 = view.findViewById(R.id.tv_time2);
            TextView tv_3 = view.findViewById(R.id.tv_time3);
            TextView tv_4 = view.findViewById(R.id.iv_one);
            TextView tv_5 = view.findViewById(R.id.iv_two);
            TextView tv_6 = view.findViewById(R.id.iv_three);
            TextView tv_7 = view.findViewById(R.id.tv_progress1);
            TextView tv_8 = view.findViewById(R.id.tv_progress2);
            TextView tv_9 = view.findViewById(R.id.tv_progress3);
            // An empty title from resp keeps the layout's heading.
            if (!TextUtils.isEmpty(resp.getTitle())) {
                tv_title.setText(resp.getTitle());
            }
            // Each case passes DriverUtils.setPaymentProgressBar three step labels, two connector
            // images, nine text views, five drawables (two connectors, then three step badges) and
            // three text colors. Traced: state 0 is all pending and gray. State 1 makes badge one
            // current with the accent color. State 2 marks step one done with its label blanked
            // and step two current. State 3 marks steps one and two done and blanked, step three
            // current, all colors accent. Any other state skips the call, leaving the inflated
            // layout as is.
            switch (resp.getState()) {
                case 0:
                    DriverUtils.setPaymentProgressBar(activity, resp
                            , new String[]{"1", "2", "3"}
                            , new ImageView[]{iv_1, iv_2}
                            , new TextView[]{tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_8, tv_9}
                            , new int[]{R.drawable.ic_progress_pending, R.drawable.ic_progress_pending, R.drawable.bg_step_pending, R.drawable.bg_step_pending, R.drawable.bg_step_pending}
                            , new int[]{R.color.progress_text_gray, R.color.progress_text_gray, R.color.progress_text_gray});
                    break;
                case 1:
                    DriverUtils.setPaymentProgressBar(activity, resp
                            , new String[]{"1", "2", "3"}
                            , new ImageView[]{iv_1, iv_2}
                            , new TextView[]{tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_8, tv_9}
                            , new int[]{R.drawable.ic_progress_pending, R.drawable.ic_progress_pending, R.drawable.bg_step_current, R.drawable.bg_step_pending, R.drawable.bg_step_pending}
                            , new int[]{R.color.accent_blue, R.color.progress_text_gray, R.color.progress_text_gray});
                    break;
                case 2:
                    DriverUtils.setPaymentProgressBar(activity, resp
                            , new String[]{"", "2", "3"}
                            , new ImageView[]{iv_1, iv_2}
                            , new TextView[]{tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_8, tv_9}
                            , new int[]{R.drawable.ic_progress_done, R.drawable.ic_progress_pending, R.drawable.bg_step_done, R.drawable.bg_step_current, R.drawable.bg_step_pending}
                            , new int[]{R.color.accent_blue, R.color.accent_blue, R.color.progress_text_gray});
                    break;
                case 3:
                    DriverUtils.setPaymentProgressBar(activity, resp
                            , new String[]{"", "", "3"}
                            , new ImageView[]{iv_1, iv_2}
                            , new TextView[]{tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_8, tv_9}
                            , new int[]{R.drawable.ic_progress_done, R.drawable.ic_progress_done, R.drawable.bg_step_done, R.drawable.bg_step_done, R.drawable.bg_step_current}
                            , new int[]{R.color.accent_blue, R.color.accent_blue, R.color.accent_blue});
                    break;
            }
            iv_close.setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }


    /**
     * 服务费及责任函
     */
    public static void showServiceFee(@NonNull Activity activity, String str[], final OnDialogClickListener listener) {
        // Bottom sheet built on a plain Dialog, where setContentView goes straight to the dialog.
        // str is read by position and needs at least six entries: 0 title, 1 HTML body, 2 optional
        // HTML gift note, 3 text of tv_isRefund, 4 phone for onCallPhone1, 5 fee amount. The
        // method returns nothing, so the caller holds no reference with which to close the sheet.
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_service_fee, null);
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setContentView(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            DisplayMetrics m = activity.getResources().getDisplayMetrics();
            int screenWidth = m.widthPixels;
            lp.width = screenWidth;
            view.setLayoutParams(lp);
            TextView tv_title = view.findViewById(R.id.paymentTitle);
            TextView tv_content = view.findViewById(R.id.paymentInfo);
            TextView tv_gift = view.findViewById(R.id.paymentInfo2);
            TextView tv_service_fee = view.findViewById(R.id.pay_money);
            TextView tv_ok = view.findViewById(R.id.tv_isRefund);
            LinearLayout lin_phone = view.findViewById(R.id.ll_call);
            // The fee line is the pay_anicon string, then str[5], then 元. For example, str[5]
            // "200" gives that prefix followed by 200元. str[5] is used as given, without an
            // emptiness check.
            tv_service_fee.setText(activity.getResources().getString(R.string.pay_anicon) + str[5] + "元");
            if (!TextUtils.isEmpty(str[0])) {
                tv_title.setText(str[0]);
            }
            if (!TextUtils.isEmpty(str[3])) {
                tv_ok.setText(str[3]);
            }
            // Title, button text and body each keep their layout defaults when their entry is
            // empty; the body is always parsed as HTML.
            if (!TextUtils.isEmpty(str[1])) {
                isUsedHtmlContent(str[1], true, tv_content);
            }
            // The gift line is GONE when str[2] is empty, so it leaves no gap.
            if (!TextUtils.isEmpty(str[2])) {
                tv_gift.setVisibility(View.VISIBLE);
                isUsedHtmlContent(str[2], true, tv_gift);
            } else {
                tv_gift.setVisibility(View.GONE);
            }
            view.findViewById(R.id.tv_close).setOnClickListener(v -> {
                dialog.dismiss();
            });
            // The phone row keeps the sheet open and passes str[4] to onCallPhone1.
            lin_phone.setOnClickListener(v -> {
                listener.onCallPhone1(dialog, v, str[4]);
            });
            // The pay button dismisses and then reports onOk.
            view.findViewById(R.id.tv_gopay).setOnClickListener(v -> {
                dialog.dismiss();
                if (null != listener) {
                    listener.onOk(dialog, v);
                }
            });
        }
    }

    /**
     * 扫码或短信验证码的弹窗
     */
    public static AlertDialog QrOrMsgVerification(@NonNull Activity activity, int type, String image,
                                                  String msg, String messageContent1, String messageContent2, String messageContent3, String phoneNum, final OnDialogClickListener listener) {
        // Verification dialog in QR or SMS mode, 300 dp wide and not cancelable by back or outside
        // taps. type sets the starting mode: 1 QR only, 2 SMS only, 3 both with tabs, 4 both with
        // tabs but no QR image, 5 message only. Any other value leaves the inflated layout with
        // the next, code, hint and close handlers still attached. A completed code dismisses and
        // goes to onSms.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_qr_sms_verify, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            // 清除FLAG_ALT_FOCUSABLE_IM，弹窗内才能弹出软键盘
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);

            LinearLayout lin_qr = view.findViewById(R.id.lin_title_qr);
            LinearLayout lin_msg = view.findViewById(R.id.lin_title_msg);
            LinearLayout lin_qrshow = view.findViewById(R.id.lin_qrshow);
            TextView tv_title_qr = view.findViewById(R.id.tv_title_qr);
            TextView line_title_qr = view.findViewById(R.id.line_title_qr);
            TextView tv_title_msg = view.findViewById(R.id.tv_title_msg);
            TextView line_title_msg = view.findViewById(R.id.line_title_msg);
            ImageView iv_image = view.findViewById(R.id.iv_qr_code);
            TextView tv_hint_info = view.findViewById(R.id.tv_info);
            VerificationCodeView info = view.findViewById(R.id.ed_codemsg);
            Button btn_next = view.findViewById(R.id.next);
            //仅扫码类型
            if (type == 1) {
                info.setVisibility(View.GONE);
                lin_qrshow.setVisibility(View.VISIBLE);
                lin_msg.setVisibility(View.GONE);
                line_title_qr.setVisibility(View.GONE);
                btn_next.setVisibility(View.GONE);

                Glide.with(activity).load(image)
                        .into(iv_image);
                tv_hint_info.setText(messageContent1);
                // When phoneNum is present, StringUtils.setTextHighLight rewrites the hint from
                // messageContent1 with phoneNum as its other argument. Otherwise the plain text
                // set just above stays.
                if (!StringUtils.isNullString(phoneNum)) {
                    StringUtils.setTextHighLight(tv_hint_info, phoneNum, messageContent1);
                }
                // loading runs once Glide has been asked for the image. Glide fetches
                // asynchronously, so the image may still be arriving when the caller gets the
                // dialog.
                listener.loading(alertDialog);
            }
            //仅短信类型
            if (type == 2) {
                // SMS-only mode focuses the code view and requests the keyboard at once. It hides
                // the QR tab header and image area and uses msg as the hint.
                info.onFocusChange(info, true);
                XUtil.openSoftKeyboard(null);
                info.setVisibility(View.VISIBLE);
                lin_qrshow.setVisibility(View.GONE);
                lin_qr.setVisibility(View.GONE);
                line_title_msg.setVisibility(View.GONE);
                btn_next.setVisibility(View.GONE);

                tv_hint_info.setText(msg);
                if (!StringUtils.isNullString(phoneNum)) {
                    StringUtils.setTextHighLight(tv_hint_info, phoneNum, msg);
                }
            }
            //都可
            if (type == 3) {
                // Both-modes variant: the code field starts hidden and the hint uses
                // messageContent1. Here loading is called before the Glide request, the reverse of
                // type 1.
                info.setVisibility(View.GONE);
                line_title_msg.setVisibility(View.INVISIBLE);
                tv_hint_info.setText(messageContent1);
                if (!StringUtils.isNullString(phoneNum)) {
                    StringUtils.setTextHighLight(tv_hint_info, phoneNum, messageContent1);
                }
                listener.loading(alertDialog);
                Glide.with(activity).load(image)
                        .into(iv_image);

                // QR tab: shows the image area, underlines the QR tab and reveals the next button,
                // which switches to code entry.
                lin_qr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lin_qrshow.setVisibility(View.VISIBLE);
                        info.setVisibility(View.GONE);
                        line_title_qr.setVisibility(View.VISIBLE);
                        line_title_msg.setVisibility(View.INVISIBLE);
                        btn_next.setVisibility(View.VISIBLE);

                        tv_hint_info.setText(messageContent1);
                        if (!StringUtils.isNullString(phoneNum)) {
                            StringUtils.setTextHighLight(tv_hint_info, phoneNum, messageContent1);
                        }
                    }
                });
                // SMS tab: hides the image, shows the code field, underlines the SMS tab and
                // switches the hint to messageContent2.
                lin_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_hint_info.setText(messageContent2);
                        if (!StringUtils.isNullString(phoneNum)) {
                            StringUtils.setTextHighLight(tv_hint_info, phoneNum, messageContent2);
                        }

                        lin_qrshow.setVisibility(View.GONE);
                        info.setVisibility(View.VISIBLE);
                        line_title_qr.setVisibility(View.INVISIBLE);
                        line_title_msg.setVisibility(View.VISIBLE);
                        btn_next.setVisibility(View.GONE);
                    }
                });

            }
            //都可
            if (type == 4) {
                // Second both-modes variant: the image area stays hidden throughout, and the
                // starting hint is messageContent3.
                lin_qrshow.setVisibility(View.GONE);
                line_title_qr.setVisibility(View.VISIBLE);
                line_title_msg.setVisibility(View.INVISIBLE);
                info.setVisibility(View.GONE);

                tv_hint_info.setText(messageContent3);
                if (!StringUtils.isNullString(phoneNum)) {
                    StringUtils.setTextHighLight(tv_hint_info, phoneNum, messageContent3);
                }
                // In type 4 the QR tab never shows the image area. It shows messageContent3 and
                // the next button instead.
                lin_qr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lin_qrshow.setVisibility(View.GONE);
                        line_title_qr.setVisibility(View.VISIBLE);
                        line_title_msg.setVisibility(View.INVISIBLE);
                        info.setVisibility(View.GONE);
                        btn_next.setVisibility(View.VISIBLE);

                        tv_hint_info.setText(messageContent3);
                        if (!StringUtils.isNullString(phoneNum)) {
                            StringUtils.setTextHighLight(tv_hint_info, phoneNum, messageContent3);
                        }
                    }
                });
                // Same SMS-tab switch as type 3: code field shown, messageContent2 as the hint.
                lin_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lin_qrshow.setVisibility(View.GONE);
                        info.setVisibility(View.VISIBLE);
                        line_title_qr.setVisibility(View.INVISIBLE);
                        line_title_msg.setVisibility(View.VISIBLE);
                        btn_next.setVisibility(View.GONE);

                        tv_hint_info.setText(messageContent2);
                        if (!StringUtils.isNullString(phoneNum)) {
                            StringUtils.setTextHighLight(tv_hint_info, phoneNum, messageContent2);
                        }
                    }
                });

            }
            //仅显示提示信息
            if (type == 5) {
                // Message-only mode hides the code field, the image area, the SMS tab, both tab
                // underlines and the next button, leaving messageContent3.
                info.setVisibility(View.GONE);
                lin_qrshow.setVisibility(View.GONE);
                lin_msg.setVisibility(View.GONE);
                line_title_msg.setVisibility(View.GONE);
                line_title_qr.setVisibility(View.GONE);
                btn_next.setVisibility(View.GONE);

                tv_hint_info.setText(messageContent3);
                if (!StringUtils.isNullString(phoneNum)) {
                    StringUtils.setTextHighLight(tv_hint_info, phoneNum, messageContent3);
                }
            }

            // Next switches to code entry in every mode: the image is hidden, the code field
            // shown, the SMS tab underlined and the button hidden. The hint text is not changed
            // here.
            btn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lin_qrshow.setVisibility(View.GONE);
                    info.setVisibility(View.VISIBLE);
                    line_title_qr.setVisibility(View.INVISIBLE);
                    line_title_msg.setVisibility(View.VISIBLE);
                    btn_next.setVisibility(View.GONE);
                }
            });
            // Completion dismisses first and then passes the code to onSms. The view passed is the
            // callback's own view parameter, not the dialog root.
            info.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {


                @Override
                public void onComplete(View view, String content) {
                    alertDialog.dismiss();
                    if (null != listener) {
                        listener.onSms(alertDialog, view, content);
                    }
                }

                @Override
                public void onTextChange(View view, String content) {
                }
            });
            ImageView iv_close = view.findViewById(R.id.iv_close);
            // A tap on the hint hands phoneNum to onCallPhone1 while the dialog stays open.
            tv_hint_info.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onCallPhone1(alertDialog, view, phoneNum);
                }
            });
            iv_close.setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }

    /**
     * 短信验证码输入弹窗
     */
    public static AlertDialog Verification(@NonNull Activity activity, String msg, String phone, final OnDialogClickListener listener) {
        // SMS code dialog 330 dp wide that closes itself once the code is complete and passes it
        // to onSms. The hint is set only through setTextHighLight when phone is present; with an
        // empty phone the layout's hint text stays and msg is not shown.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_verification, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            // 清除FLAG_ALT_FOCUSABLE_IM，弹窗内才能弹出软键盘
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 330);
            alertDialog.getWindow().setAttributes(params);
            VerificationCodeView info = view.findViewById(R.id.ed_codemsg);
            TextView tv_hint_info = view.findViewById(R.id.tv_info);
            ImageView iv_close = view.findViewById(R.id.iv_close);
            if (!StringUtils.isNullString(phone)) {
                StringUtils.setTextHighLight(tv_hint_info, phone, msg);
            }
            // 默认获取焦点
            info.setFocusable(true);
            info.onFocusChange(info, true);
            // 打开软键盘
            XUtil.openSoftKeyboard(null);
            info.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
                @Override
                public void onComplete(View view, String content) {
                    alertDialog.dismiss();
                    if (null != listener) {
                        listener.onSms(alertDialog, view, content);
                    }
                }

                @Override
                public void onTextChange(View view, String content) {
                }
            });
            // A tap on the hint reports phone through onCallPhone1 without closing the dialog.
            tv_hint_info.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onCallPhone1(alertDialog, view, phone);
                }
            });
            iv_close.setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }

    /**
     * 提示短信验证是否验证成功
     */
    public static AlertDialog VerificationSms(@NonNull Activity activity, String msg, boolean isSuccess, final OnDialogClickListener listener) {
        // Result dialog for an SMS check. On success it shows the success icon, the 验证成功 title and
        // msg, and hides the divider and the button. On failure it keeps the layout's texts and
        // wires the button to dismiss and report onOk. The close icon, visible in both cases, also
        // reports onOk, so the caller gets the same callback whichever way the user leaves.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_verification_result, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);
            view.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
            ImageView iv_status = view.findViewById(R.id.img);//图标
            ImageView line = view.findViewById(R.id.line);
            TextView tv_status_hint = view.findViewById(R.id.tv_title);//验证状态
            TextView tv_content = view.findViewById(R.id.tv_info);//提示的文字
            Button btn_ok = view.findViewById(R.id.bt_right);//验证的按钮
            view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
            if (isSuccess) {
                iv_status.setBackgroundResource(R.drawable.ic_verify_success);
                tv_status_hint.setText("验证成功");
                line.setVisibility(View.INVISIBLE);
                tv_content.setText(msg);
                btn_ok.setVisibility(View.GONE);
            } else {
                btn_ok.setOnClickListener(v -> {
                    alertDialog.dismiss();
                    if (null != listener) {
                        listener.onOk(alertDialog, v);
                    }
                });
            }
        }
        return alertDialog;
    }


    /**
     * 转账信息弹窗
     */
    public static AlertDialog showTransferInfo(@NonNull Activity activity, String shipper, String process, String money, final OnDialogClickListener listener) {
        // Transfer confirmation 330 dp wide: shipper fills tv_phone and money fills tv_name.
        // Confirm dismisses and calls onPositive(Dialog, View); Java picks this two-argument
        // overload over the varargs one. Cancel only dismisses.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_transfer_info, null);
        if (!activity.isFinishing()) {
            alertDialog.show();
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 330);
            alertDialog.getWindow().setAttributes(params);
            Button btn_cancel = view.findViewById(R.id.bt_left);
            TextView tv_process = view.findViewById(R.id.tv_role);
            TextView tv_money = view.findViewById(R.id.tv_name);
            TextView tv_shipper = view.findViewById(R.id.tv_phone);
            Button btn_confirm = view.findViewById(R.id.bt_right);
            tv_shipper.setText(shipper);
            tv_money.setText(money);
            // process "0" shows 货主 and "3" shows 司机. Any other value leaves the layout's role
            // text.
            if ("0".equals(process)) {
                tv_process.setText("货主");
            }
            if ("3".equals(process)) {
                tv_process.setText("司机");
            }
            btn_confirm.setOnClickListener(v -> {
                alertDialog.dismiss();
                listener.onPositive(alertDialog, v);
            });
            btn_cancel.setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }

    /**
     * 车辆认证选择弹窗
     */
    public static AlertDialog showCertificate(@NonNull Activity activity, String carNum, final OnDialogClickListener listener) {
        // Choice dialog for the carrying vehicle, cancelable by back or outside taps. Three
        // actions map to three callbacks, each after dismiss: uploading a new vehicle reports
        // onOk, using the certified vehicle reports onCancel, and the bottom supplement link
        // reports onPositive(Dialog, View). The close icon dismisses without a callback.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_vehicle_certificate, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setCancelable(true);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_content = view.findViewById(R.id.tv_info);
            TextView tv_new = view.findViewById(R.id.bt_left);
            Button tv_use = view.findViewById(R.id.bt_right);
            TextView tv_supplement = view.findViewById(R.id.bt_bottom);
            view.findViewById(R.id.linview);
            tv_content.setText("因被承运方要求\n需要确认本次承运信息");
            // With a plate number, the button reads 使用已认证车辆 followed by the number in double
            // quotes; without one, just the phrase.
            if (!StringUtils.isNull(carNum)) {
                tv_use.setText("使用已认证车辆\"" + carNum + "\"");
            } else {
                tv_use.setText("使用已认证车辆");
            }
            tv_new.setText("上传新车辆");
            // Paint.setFlags replaces all paint flags with UNDERLINE_TEXT_FLAG alone, which is why
            // anti-aliasing is switched back on right after each call.
            tv_new.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            tv_new.getPaint().setAntiAlias(true);//抗锯齿
            tv_supplement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            tv_supplement.getPaint().setAntiAlias(true);//抗锯齿
            view.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
            tv_new.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
            tv_use.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onCancel(alertDialog, v);
                }
            });
            tv_supplement.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onPositive(alertDialog, v);
                }
            });
            view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }

    public static AlertDialog showCertificateHint(@NonNull Activity activity, int type, String content, String keyword, final OnDialogClickListener listener) {
        // Non-cancelable hint whose body SpannableUtils builds from content, with keyword and 15
        // as its other arguments. type 1 labels the actions 修改手机号 and 人脸认证; any other type uses
        // the resend and acknowledge labels. The center button reports onOk and the bottom text
        // reports onCancel, both after dismissing.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_certificate_hint, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);
            TextView tv_content = view.findViewById(R.id.tv_info);
            TextView tv_option = view.findViewById(R.id.tv_bottom);
            // Both inputs are written to the log through LogUtil.e before they are used.
            LogUtil.e(content);
            LogUtil.e(keyword);
            tv_content.setText(SpannableUtils.INSTANCE.getSpannableStringBuilder(activity, content, keyword, 15));
            Button btn_ok = view.findViewById(R.id.bt_center);
            if (type == 1) {
                tv_option.setText("修改手机号");
                btn_ok.setText("人脸认证");
            } else {
                tv_option.setText("未收到短信,再次发送");
                btn_ok.setText("我知道了");
            }
            btn_ok.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
            tv_option.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onCancel(alertDialog, v);
                }
            });
        }
        return alertDialog;
    }

    /**
     * 提示 车辆行驶证是否到期
     */
    public static AlertDialog CheckCarData(@NonNull Activity activity, String carHa, String carG, final OnDialogClickListener listener) {
        // Non-cancelable notice that shows carHa and carG as given after fixed validity labels,
        // with no date parsing. Cancel reports onCancel and confirm reports onOk, each after
        // dismissing.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_check_car_data, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);
            //车头行驶证过期时间
            TextView tv_car_head = view.findViewById(R.id.tv_start);
            TextView tv_car_g = view.findViewById(R.id.tv_end);
            Button btn_cancel = view.findViewById(R.id.bt_left);
            Button btn_ok = view.findViewById(R.id.bt_right);
            tv_car_head.setText("车头行驶证有效期至：" + carHa);
            tv_car_g.setText("车挂行驶证有效期至：" + carG);
            btn_cancel.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onCancel(alertDialog, v);
                }
            });
            btn_ok.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
        }
        return alertDialog;
    }

    /**
     * 证件信息确认弹出框
     */
    public static AlertDialog DriverCertificate(@NonNull Activity activity, String text1, String text2, String text3, String text4, String text5, String text6, String text7, String text8, Boolean isEnoughCancel, final OnDialogClickListener listener) {
        // Read-only confirmation of up to eight fields. text5 goes to carnumback, text6 to
        // cardate, text7 to cardate1 and text8 to cardate2. Cancel reports onCancel and confirm
        // reports onOk.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_driver_certificate, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(isEnoughCancel);
            alertDialog.setCancelable(isEnoughCancel);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);
            TextView tv_text1 = view.findViewById(R.id.tv_name);
            TextView tv_text2 = view.findViewById(R.id.tv_phone);
            TextView tv_text3 = view.findViewById(R.id.tv_idcard);
            TextView tv_text4 = view.findViewById(R.id.tv_carnum);
            TextView tv_text8 = view.findViewById(R.id.tv_cardate2);
            TextView tv_text6 = view.findViewById(R.id.tv_cardate);
            TextView tv_text7 = view.findViewById(R.id.tv_cardate1);
            TextView tv_text5 = view.findViewById(R.id.carnumback);
            ImageView iv_text5 = view.findViewById(R.id.iv_carnumback);
            ImageView iv_text6 = view.findViewById(R.id.iv_cardate);
            ImageView iv_text8 = view.findViewById(R.id.iv_cardate2);
            LinearLayout lin_text6 = view.findViewById(R.id.lin_cardate);
            LinearLayout lin_text7 = view.findViewById(R.id.lin_cardate1);
            LinearLayout lin_text8 = view.findViewById(R.id.lin_cardate2);
            LinearLayout lin_text5 = view.findViewById(R.id.lin_carnumback);
            Button btn_cancel = view.findViewById(R.id.bt_left);
            Button btn_ok = view.findViewById(R.id.bt_right);
            tv_text1.setText(text1);
            tv_text2.setText(text2);
            tv_text3.setText(text3);
            tv_text4.setText(text4);
            tv_text5.setText(text5);
            tv_text8.setText(text8);
            tv_text6.setText(text6);
            tv_text7.setText(text7);
            // Fields 5 to 8 hide their rows when StringUtils.isNullString accepts them. The icons
            // for 5, 6 and 8 are hidden too, while row 7 has no icon to hide. text1 to text4 are
            // always shown.
            if (StringUtils.isNullString(text6)) {
                iv_text6.setVisibility(View.GONE);
                lin_text6.setVisibility(View.GONE);
            }
            if (StringUtils.isNullString(text5)) {
                iv_text5.setVisibility(View.GONE);
                lin_text5.setVisibility(View.GONE);
            }
            if (StringUtils.isNullString(text7)) {
                lin_text7.setVisibility(View.GONE);
            }
            if (StringUtils.isNullString(text8)) {
                iv_text8.setVisibility(View.GONE);
                lin_text8.setVisibility(View.GONE);
            }
            btn_cancel.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onCancel(alertDialog, v);
                }
            });
            btn_ok.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
        }
        return alertDialog;
    }

    /**
     * 短信验证码弹窗（带倒计时重发）
     */
    public static AlertDialog showCertificateSms(@NonNull Activity activity, String phone, final OnDialogClickListener listener) {
        // SMS code dialog with a 60-second resend countdown that starts as soon as the dialog
        // shows. Resend asks the listener to send through onSms with an empty code and restarts
        // the countdown. A completed code goes to onPositive with the code view, and the dialog
        // stays open for the caller to close.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_certificate_sms, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);
            VerificationCodeView info = view.findViewById(R.id.ed_codemsg);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_phone = view.findViewById(R.id.tv_phoneNum);
            TextView tvGetCode = view.findViewById(R.id.tv_time);
            TextView tv_errsmscode = view.findViewById(R.id.tv_errsmscode);//验证码错误提示
            tv_phone.setText(phone);
            // 默认获取焦点并打开软键盘
            info.onFocusChange(info, true);
            XUtil.openSoftKeyboard(null);
            // Ticks every 1000 ms over 60000 ms. Each tick makes the resend text unclickable,
            // grays it and shows whole seconds left; for example, 45200 ms left shows 45秒后重发.
            // onFinish makes it clickable again, shows 重新获取 and hides the error line.
            CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvGetCode.setClickable(false);
                    tvGetCode.setTextColor(activity.getResources().getColor(R.color.code_resend_disabled));
                    tvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
                }

                @Override
                public void onFinish() {
                    tvGetCode.setText("重新获取");
                    tv_errsmscode.setVisibility(View.GONE);
                    tvGetCode.setClickable(true);
                    tvGetCode.setTextColor(activity.getResources().getColor(R.color.code_resend_enabled));
                }
            };
            timer.start();
            tvGetCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新发送并重新开始60s倒计时
                    if (null != listener) {
                        // Resend works only with a listener. cancel followed by start restarts the
                        // countdown from 60 seconds, and the code field and error line are cleared
                        // for the new code.
                        listener.onSms(alertDialog, v, "");
                        timer.cancel();
                        info.setEmpty();
                        tv_errsmscode.setVisibility(View.GONE);
                        timer.start();
                    }
                }
            });
            info.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
                @Override
                public void onComplete(View view, String content) {
                    if (null != listener) {
                        // This call matches the String varargs overload, so a subclass must
                        // override onPositive(Dialog, View, String...) to receive the code.
                        listener.onPositive(alertDialog, info, content);
                    }
                }

                @Override
                public void onTextChange(View view, String content) {
                    // Any edit hides the error line.
                    tv_errsmscode.setVisibility(View.GONE);
                }
            });
            view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                // Cancelling before dismiss stops further ticks from writing to the closed
                // dialog's views.
                if (timer != null) {
                    timer.cancel();
                }
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }

    /**
     * dialog 客服电话
     */
    public static AlertDialog showDialogCallHint(@NonNull Activity activity, String hint, String contactPhone, Boolean isEnoughCancel, final OnDialogClickListener listener) {
        // The phone line shows 客服电话: followed by contactPhone. Tapping it dismisses and reports
        // onOk, but the number is not passed along, so the caller dials from its own copy.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_call_hint, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(isEnoughCancel);
            alertDialog.setCancelable(isEnoughCancel);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);
            TextView tvPhone = view.findViewById(R.id.tv_call);
            TextView tvContent = view.findViewById(R.id.tv_info);
            ImageView ivClose = view.findViewById(R.id.iv_close);

            if (!TextUtils.isEmpty(hint)) {
                tvContent.setText(hint);
            }
            if (!TextUtils.isEmpty(contactPhone)) {
                tvPhone.setText("客服电话:  " + contactPhone);
            }

            tvPhone.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
            ivClose.setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }

    /**
     * 签约认证
     */
    public static AlertDialog EsignAuth(@NonNull Activity activity, isEsignResp resp, String cellPhone, final OnDialogClickListener listener) {
        // Signing prompt 300 dp wide with no cancel settings, so AlertDialog's default cancelable
        // behaviour applies. An unchanged ID card number ("0") shows getSigningNoUpdate with the
        // 签约认证 button and the bottom view. Any other value shows getSigningUpdate with the SMS
        // button, hides the bottom view and shows cellPhone masked by phoneNumProtect.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_esign_auth, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);
            Button btn_ok = view.findViewById(R.id.bt_ok);
            TextView tv_content = view.findViewById(R.id.tv_info);
            TextView tv_tip = view.findViewById(R.id.tv_phone);
            //身份证号是否变更，"0"为未变更
            if (resp.getIdCardNumberIsChange().equals("0")) {
                btn_ok.setText("签约认证");
                tv_content.setText(resp.getSigningNoUpdate());
                view.findViewById(R.id.view_bottom).setVisibility(View.VISIBLE);
                tv_tip.setVisibility(View.GONE);
            } else {
                btn_ok.setText("发送短信认证");
                view.findViewById(R.id.view_bottom).setVisibility(View.GONE);
                tv_tip.setVisibility(View.VISIBLE);
                tv_tip.setText("（发送短信至实际承运手机号" + StringUtils.phoneNumProtect(cellPhone) + "内）");
                int color = ContextCompat.getColor(activity, R.color.accent_blue);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(resp.getSigningUpdate());
                //高亮并加粗"实际承运人"
                int index = resp.getSigningUpdate().indexOf("实际承运人");
                if (index >= 0) {
                    ForegroundColorSpan c = new ForegroundColorSpan(color);
                    spannableStringBuilder.setSpan(c, index, index + "实际承运人".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    spannableStringBuilder.setSpan(styleSpan, index, index + "实际承运人".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_content.setText(spannableStringBuilder);
            }
            view.findViewById(R.id.bt_ok).setOnClickListener(v -> {
                // When XUtil.isUpFast1() returns false, the tap is ignored and the dialog stays
                // open. Only a true result dismisses and reports onOk.
                if (!XUtil.isUpFast1()) {
                    return;
                }
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
            view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }

    /**
     * Single-message dialog that back or outside taps can cancel. Its button dismisses and reports
     * onOk, while cancelling gives no callback.
     */
    public static AlertDialog xingMengAuth(@NonNull Activity activity, String content, final OnDialogClickListener listener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_xingmeng_auth, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);
            TextView tv_content = view.findViewById(R.id.tv_info);
            tv_content.setText(content);
            view.findViewById(R.id.bt_ok).setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
        }
        return alertDialog;
    }

    /**
     * Non-cancelable prompt showing title. The close icon dismisses silently, and the right button
     * dismisses and reports onOk.
     */
    public static AlertDialog LogintoLogout(@NonNull Activity activity, String title, final OnDialogClickListener listener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_login_to_logout, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText(title);
            view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                alertDialog.dismiss();
            });
            view.findViewById(R.id.bt_right).setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
        }
        return alertDialog;
    }

    /**
     * Confirmation where bt_lift is the confirming action: it dismisses and reports onOk, while
     * bt_right and the close icon only dismiss. A null-like title keeps the layout's text.
     */
    public static AlertDialog LogouttoConfirm(@NonNull Activity activity, String title, final OnDialogClickListener listener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_logout_confirm, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);
            TextView tv_title = view.findViewById(R.id.tv_title);
            if (!StringUtils.isNullString(title)) {
                tv_title.setText(title);
            }
            view.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                alertDialog.dismiss();
            });
            view.findViewById(R.id.bt_right).setOnClickListener(v -> {
                alertDialog.dismiss();
            });
            view.findViewById(R.id.bt_lift).setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
        }
        return alertDialog;
    }

    /**
     * Non-cancelable banner 307 dp wide; only the phone is read from bean. The left button reports
     * onCallPhone1 and keeps the banner open. The right button dismisses and reports onOk with the
     * root view. The close icon dismisses silently.
     */
    public static AlertDialog showAdBanner(@NonNull Activity activity, AdDzBean bean, final OnDialogClickListener listener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_ad_banner, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 307);
            alertDialog.getWindow().setAttributes(params);
            view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                alertDialog.dismiss();
            });
            view.findViewById(R.id.bt_left).setOnClickListener(v -> {
                if (null != listener) {
                    listener.onCallPhone1(alertDialog, view, bean.getPhone());
                }
            });
            view.findViewById(R.id.bt_right).setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, view);
                }
            });
        }
        return alertDialog;
    }

    /**
     * Bottom sheet showing popUp's title and body, with content as the action text. The close icon
     * and the action text both dismiss and report onOk, so the caller tells them apart only by the
     * view passed.
     */
    public static AlertDialog showPopOrderDetail(@NonNull Activity activity, FreightTipPopUp popUp, String content, final OnDialogClickListener listener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.pop_order_detail, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setCancelable(true);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView tv_content = view.findViewById(R.id.tv_button);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_body = view.findViewById(R.id.tv_body);
            tv_content.setText(content);
            tv_title.setText(popUp.getTitle());
            tv_body.setText(popUp.getBody());
            // When StringUtils.isNull(content) is true, the sheet is dismissed right after
            // showing, though the listeners below are still wired.
            if (StringUtils.isNull(content)) {
                alertDialog.dismiss();
            }
            // An empty click handler makes the panel take its own taps and do nothing with them.
            view.findViewById(R.id.ll_pop).setOnClickListener(v -> {
                // 不做处理
            });
            view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
            tv_content.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
        }
        return alertDialog;
    }

    /**
     * 定金退还流程弹窗
     */
    public static AlertDialog ReturnProcess(@NonNull Activity activity, DepositInfoResp resp, int flag) {
        // Deposit process dialog with two tabs: flag 0 opens the refund tab and flag 1 the
        // no-refund tab. Any other flag fills only step one and leaves both tabs as inflated. Step
        // one always shows getOneOfDeposit, while steps two and three come from the getters of the
        // selected tab.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.pop_return_process, null);
        if (!activity.isFinishing()) {
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setCancelable(true);
            alertDialog.getWindow().setContentView(view);
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);

            TextView tv_return_deposit = view.findViewById(R.id.tv_tktitle1);
            TextView tv_no_return_deposit = view.findViewById(R.id.tv_tktitle2);
            TextView tv_one = view.findViewById(R.id.tv_progress1);
            TextView tv_two = view.findViewById(R.id.tv_progress2);
            TextView tv_three = view.findViewById(R.id.tv_progress3);
            TextView tv_rule_detail = view.findViewById(R.id.tv_returntip);
            View view_return_deposit = view.findViewById(R.id.tv_tkline1);
            View view_no_return_deposit = view.findViewById(R.id.tv_tkline2);
            if (flag == 0) {
                tv_return_deposit.setTextColor(activity.getResources().getColor(R.color.text_value_dark));
                tv_no_return_deposit.setTextColor(activity.getResources().getColor(R.color.text_hint_gray));
                view_return_deposit.setVisibility(View.VISIBLE);
                view_no_return_deposit.setVisibility(View.INVISIBLE);
                tv_two.setText(resp.getTwoOfRefund());
                tv_three.setText(resp.getThreeOfRefund());
            } else if (flag == 1) {
                tv_no_return_deposit.setTextColor(activity.getResources().getColor(R.color.text_value_dark));
                tv_return_deposit.setTextColor(activity.getResources().getColor(R.color.text_hint_gray));
                view_no_return_deposit.setVisibility(View.VISIBLE);
                view_return_deposit.setVisibility(View.INVISIBLE);
                tv_two.setText(resp.getTwoOfNoRefund());
                tv_three.setText(resp.getThreeOfNoRefund());
            }
            tv_one.setText(resp.getOneOfDeposit());
            // Same styling and texts as the flag 0 branch, so the user can switch back and forth
            // after opening.
            tv_return_deposit.setOnClickListener(v -> {
                tv_return_deposit.setTextColor(activity.getResources().getColor(R.color.text_value_dark));
                tv_no_return_deposit.setTextColor(activity.getResources().getColor(R.color.text_hint_gray));
                view_return_deposit.setVisibility(View.VISIBLE);
                view_no_return_deposit.setVisibility(View.INVISIBLE);
                tv_two.setText(resp.getTwoOfRefund());
                tv_three.setText(resp.getThreeOfRefund());
            });
            tv_no_return_deposit.setOnClickListener(v -> {
                tv_no_return_deposit.setTextColor(activity.getResources().getColor(R.color.text_value_dark));
                tv_return_deposit.setTextColor(activity.getResources().getColor(R.color.text_hint_gray));
                view_no_return_deposit.setVisibility(View.VISIBLE);
                view_return_deposit.setVisibility(View.INVISIBLE);
                tv_two.setText(resp.getTwoOfNoRefund());
                tv_three.setText(resp.getThreeOfNoRefund());
            });
            // The rules line opens WebviewActivity, passing the rules URL as webPath and the rules
            // text as title.
            tv_rule_detail.setOnClickListener(v -> {
                ActivityUtil.startActivity(WebviewActivity.class, false,
                        "webPath", resp.getGuaranteeRulesUrl(),
                        "title", resp.getGuaranteeRules());
            });
            // The prefix 具体定金规则详情请见 is 10 characters long, so a span from index 10 to the end
            // colors exactly the appended rules text.
            SpannableString ss = new SpannableString("具体定金规则详情请见" + resp.getGuaranteeRules());
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#0F30B9")), 10, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_rule_detail.setText(ss);
            view.findViewById(R.id.tv_finish).setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }

    /**
     * 服务协议弹窗
     */
    public static Dialog showProtocolDialog(@NonNull Activity activity, OnDialogClickListener listener) {
        // Non-cancelable consent dialog 300 dp wide; the title, button and cancel texts come from
        // string resources. The cancel text reports onCancel and the agree button reports onOk,
        // both after dismissing. The AlertDialog is returned typed as Dialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.pop_protocol, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 300);
            alertDialog.getWindow().setAttributes(params);
            TextView tv_title = view.findViewById(R.id.privacy_title);
            TextView tv_content = view.findViewById(R.id.privacy_content);
            Button btn_ok = view.findViewById(R.id.privacy_yes);
            TextView tv_cancel = view.findViewById(R.id.privacy_no);
            tv_title.setText(activity.getResources().getString(R.string.protocol_dialog_title));
            btn_ok.setText(activity.getResources().getString(R.string.protocol_dialog_ok));
            String cancelCon = activity.getResources().getString(R.string.protocol_dialog_cancel);
            //服务协议
            String dcm_info = activity.getResources().getString(R.string.protocol_dialog_content);
            // The span ranges are fixed offsets from the first 《: two 10-character runs with one
            // character between them. For example, 《 at index 5 gives spans 5 to 15 and 16 to 26.
            // The content string must hold both titles at those offsets.
            int index1 = dcm_info.indexOf("《");
            int index2 = index1 + 10;
            int index3 = index2 + 1;
            int index4 = index3 + 10;
            SpannableStringBuilder ss = new SpannableStringBuilder(dcm_info);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#345CA5")), index1, index2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#345CA5")), index3, index4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new MyClickableSpanOne(), index1, index2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new MyClickableSpantwo(), index3, index4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // LinkMovementMethod lets the ClickableSpan ranges receive taps.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(ss);
            tv_cancel.setText(cancelCon);
            tv_cancel.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onCancel(alertDialog, v);
                }
            });
            btn_ok.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onOk(alertDialog, v);
                }
            });
        }
        return alertDialog;
    }

    /**
     * Non-cancelable update prompt 380 dp wide, with msg as the release notes. forced "1" hides
     * the ignore text, so the dialog can only be left through the update flow. The update button
     * does not dismiss: it passes the layout's NumberProgressBar to onPositive and leaves the
     * dialog open.
     */
    public static AlertDialog upAPP(@NonNull Activity activity, String Version, String msg, String forced, OnDialogClickListener listener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.update_app_dialog, null);
        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.width = DensityUtil.dip2px(activity, 380);
            alertDialog.getWindow().setAttributes(params);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_content = view.findViewById(R.id.tv_update_info);
            Button bt_confirm = view.findViewById(R.id.btn_update);
            TextView tv_cancel = view.findViewById(R.id.tv_ignore);
            NumberProgressBar numberProgressBar = view.findViewById(R.id.npb_progress);
            tv_content.setText(msg);
            // Version is inserted into 是否升级到%s版本？ with String.format.
            tv_title.setText(String.format("是否升级到%s版本？", Version));
            if (forced.equals("1")) {
                tv_cancel.setVisibility(View.GONE);
            } else {
                tv_cancel.setVisibility(View.VISIBLE);
            }
            // Ignore dismisses and reports onCancel, and is visible only when forced is not "1".
            tv_cancel.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onCancel(alertDialog, v);
                }
            });
            bt_confirm.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onPositive(alertDialog, v, numberProgressBar);
                }
            });
        }
        return alertDialog;
    }

    /**
     * 导航地图选择弹出框
     */
    public static AlertDialog toMapUtil(@NonNull Activity activity, String lat, String lng, String address) {
        // Bottom sheet offering four navigation routes to lat, lng and address; each button calls
        // its MapUtil method and then dismisses. The three app routes pass 0.0, 0.0 and null ahead
        // of the destination, while the web route takes only the destination.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_map_select, null);
        if (!activity.isFinishing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setCancelable(true);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.getWindow().setWindowAnimations(R.style.picker_view_slide_anim);
            alertDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.findViewById(R.id.tv_close).setOnClickListener(v -> {
                alertDialog.dismiss();
            });
            view.findViewById(R.id.btn_web).setOnClickListener(v -> {
                MapUtil.openWebNavi(activity, lat, lng, address);
                alertDialog.dismiss();
            });
            view.findViewById(R.id.btn_gd).setOnClickListener(v -> {
                MapUtil.openGaoDeNavi(activity, 0.0, 0.0, null, lat, lng, address);
                alertDialog.dismiss();
            });
            view.findViewById(R.id.btn_bd).setOnClickListener(v -> {
                MapUtil.openBaiDuNavi(activity, 0.0, 0.0, null, lat, lng, address);
                alertDialog.dismiss();
            });
            view.findViewById(R.id.btn_tx).setOnClickListener(v -> {
                MapUtil.openTencentMap(activity, 0.0, 0.0, null, lat, lng, address);
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }

    /**
     * 一键分享弹出框
     */
    public static void ShareApp(@NonNull Activity activity, ShareBean shareBean, OnDialogClickListener listener) {
        //企业微信
        IWWAPI wwapi = WWAPIFactory.createWWAPI(activity);
        // Share sheet for shareBean. The WWAPI is registered and probed first, and the enterprise
        // row appears only when that app is installed and supports the API. A background thread
        // loads the share image into shareImg while the sheet opens. Each row dismisses, shares,
        // then reports through its own callback: WeChat session onCancel, timeline onOk,
        // enterprise onSms with an empty code.
        wwapi.registerApp("WWAUTH_APP_SCHEME_PLACEHOLDER");
        //企业微信已安装且支持API
        boolean isSupportMsg = wwapi.isWWAppInstalled() && wwapi.isWWAppSupportAPI();
        // Image loading runs off the main thread. The share rows read shareImg at tap time, so the
        // bytes come from whichever ShareApp call wrote the field last.
        new Thread(() -> {
            shareImg = ShareBitmapUtil.ShareImgPath(activity, shareBean.picture);
        }).start();

        //微信分享接口
        WXEntry wxEntry = WXEntry.getInstance();
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        dialog.show();
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        //设置宽度铺满
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        DisplayMetrics m = activity.getResources().getDisplayMetrics();
        int screenWidth = m.widthPixels;
        lp.width = screenWidth;
        view.setLayoutParams(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        LinearLayout lin_WechatSession = view.findViewById(R.id.wxhy);//微信会话
        LinearLayout lin_WechatTimeline = view.findViewById(R.id.wxpyq);//微信朋友圈
        LinearLayout llQyWechat = view.findViewById(R.id.wxqy);//企业微信
        // The enterprise row keeps its layout visibility unless support was detected.
        if (isSupportMsg) {
            llQyWechat.setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.tv_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        lin_WechatSession.setOnClickListener(v -> {
            dialog.dismiss();
            wxEntry.share(activity, ShareBitmapUtil.ShareWX(shareBean, shareImg), null);
            if (null != listener) {
                listener.onCancel(dialog, v);
            }
        });
        lin_WechatTimeline.setOnClickListener(v -> {
            dialog.dismiss();
            wxEntry.share(activity, ShareBitmapUtil.ShareWPYQ(shareBean, shareImg), null);
            if (null != listener) {
                listener.onOk(dialog, v);
            }
        });
        llQyWechat.setOnClickListener(v -> {
            dialog.dismiss();
            wwapi.sendMessage(ShareBitmapUtil.ShareQYWX(activity, shareBean));
            if (null != listener) {
                listener.onSms(dialog, v, "");
            }
        });
    }


    /**
     * 催款提示弹出框
     */
    public static AlertDialog showPressMoneyDialog(@NonNull Activity activity, String title, String content, String phone) {
        // Non-cancelable bottom sheet; a null-like title or content keeps the layout's text. The
        // hotline button dismisses and opens the call sheet for phone, or shows a toast when phone
        // is null-like.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_press_money, null);
        if (!activity.isFinishing()) {
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.getWindow().setContentView(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            DisplayMetrics m = activity.getResources().getDisplayMetrics();
            int screenWidth = m.widthPixels;
            lp.width = screenWidth;
            view.setLayoutParams(lp);
            //定义弹窗内容
            ImageView iv_close = view.findViewById(R.id.tv_close);//关闭
            TextView tv_title = view.findViewById(R.id.tv_title);//标题
            TextView tv_content = view.findViewById(R.id.tv_content);//内容
            TextView tv_hot_line = view.findViewById(R.id.tv_ok);//拨打电话
            if (!StringUtils.isNullString(title)) {
                tv_title.setText(title);
            }
            if (!StringUtils.isNullString(content)) {
                tv_content.setText(content);
            }
            tv_hot_line.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (!StringUtils.isNullString(phone)) {
                    callPhone(activity, phone);
                } else {
                    ToastUtil.showToast("未获取到客服电话");
                }
            });
            iv_close.setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }

    /**
     * 资金类型弹框
     */
    public static AlertDialog MoneySty(@NonNull Activity activity, List<WalletInfoResp> moneyTypeList, String type, String typeId, final OnDialogClickListener listener) {
        // Fund-type picker in a two-column grid, reusing dialog_select_list. strTypeMoney and
        // strTypeMoneyId start from type and typeId and then follow each checked item's
        // getBusinessName and getBusinessType. Confirm passes both to onPositive(Dialog, View,
        // String...), name first, then id.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        final View view = View.inflate(activity, R.layout.dialog_select_list, null);
        if (!activity.isFinishing()) {
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.getWindow().setContentView(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            DisplayMetrics m = activity.getResources().getDisplayMetrics();
            int screenWidth = m.widthPixels;
            lp.width = screenWidth;
            view.setLayoutParams(lp);
            final RecyclerView rv_view = view.findViewById(R.id.rv_view);
            final ImageView iv_close = view.findViewById(R.id.iv_cancel);
            final TextView tv_next = view.findViewById(R.id.tv_finish);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText("选择交易类型");
            rv_view.setHasFixedSize(true);
            rv_view.setNestedScrollingEnabled(false);//解决无法滚动
            rv_view.setLayoutManager(new GridLayoutManager(activity, 2));//设置为2列
            strTypeMoney = type;
            strTypeMoneyId = typeId;
            FundBillTypeAdapter typelistAdapter = new FundBillTypeAdapter(R.layout.item_check_fund_type, moneyTypeList);
            rv_view.setAdapter(typelistAdapter);
            // Preselects the entry whose business name equals type; when several match, the last
            // one wins.
            for (int i = 0; i < moneyTypeList.size(); i++) {
                if (type.equals(moneyTypeList.get(i).getBusinessName())) {
                    List<WalletInfoResp> typelist = new ArrayList<>();
                    typelist.add(moneyTypeList.get(i));
                    typelistAdapter.setType(typelist);
                }
            }
            typelistAdapter.setOnItemChildClickListener((adapter, vieww, position) -> {
                final CheckBox rb_status = (CheckBox) vieww;
                if (rb_status.isChecked()) {
                    List<WalletInfoResp> typelist = new ArrayList<>();
                    typelist.add(moneyTypeList.get(position));
                    typelistAdapter.setType(typelist);
                    strTypeMoney = moneyTypeList.get(position).getBusinessName();
                    strTypeMoneyId = moneyTypeList.get(position).getBusinessType();
                }
            });
            tv_next.setOnClickListener(v -> {
                if (null != listener) {
                    // Only the name is checked for emptiness; an empty id with a non-empty name
                    // still reaches the listener.
                    if (strTypeMoney.equals("")) {
                        ToastUtil.showToast("请选择以上选项");
                    } else {
                        listener.onPositive(alertDialog, v, strTypeMoney, strTypeMoneyId);
                        alertDialog.dismiss();
                    }
                }
            });
            iv_close.setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
        return alertDialog;
    }

    /**
     * Callback base for every builder here. onOk is the only abstract method, and the rest are
     * empty so a caller overrides only what its dialog fires. Which callback a control maps to
     * varies per dialog: for example, ShareApp uses onCancel, onOk and onSms for its three share
     * targets.
     */
    public abstract static class OnDialogClickListener {
        /**
         * Called by the order details dialog with the order id, after the dialog has been
         * dismissed.
         */
        public void isFollow(Dialog dialog, View view, String orderId) {
        }

        /**
         * Called by QrOrMsgVerification in types 1 and 3, around the request for the QR image.
         */
        public void loading(Dialog dialog) {
        }

        /**
         * Receives a number to act on. Every caller here leaves its dialog open when it calls
         * this.
         */
        public void onCallPhone1(Dialog dialog, View view, String phone) {
        }

        public void onCallPhone2(Dialog dialog, View view, String phone) {
        }

        public void onCallPhone3(Dialog dialog, View view, String phone) {
        }

        /**
         * Cancel path: a second button, the close icon of showDialog, or an alternate choice such
         * as showCertificate's certified-vehicle button.
         */
        public void onCancel(Dialog dialog, View view) {
        }

        /**
         * Every subclass must implement this, even for dialogs that never call it.
         */
        public abstract void onOk(Dialog dialog, View view);

        /**
         * Used for a bare confirm or a third action, such as showTransferInfo's confirm and
         * showCertificate's supplement link.
         */
        public void onPositive(Dialog dialog, View view) {
        }

        /**
         * Used by upAPP to hand over the progress bar while its dialog stays open.
         */
        public void onPositive(Dialog dialog, View view, NumberProgressBar bar) {
        }

        /**
         * Used by CarFj with the ticked list.
         */
        public void onPositive(Dialog dialog, View view, List<carType> list) {
        }

        /**
         * Receives one or more strings: CarType and CarZH pass one value, MoneySty passes name
         * then id, and showCertificateSms passes the code. Java chooses this overload only when no
         * fixed-arity one fits the arguments.
         */
        public void onPositive(Dialog dialog, View view, String... values) {
        }

        /**
         * Used by showPasswordsDialog to hand over the code together with the code view and hint
         * view.
         */
        public void onPositive(Dialog dialog, VerificationCodeView codeView, TextView hintView, String code) {
        }

        /**
         * Carries a finished SMS code from QrOrMsgVerification and Verification, or an empty
         * string from showCertificateSms's resend and ShareApp's enterprise share.
         */
        public void onSms(Dialog dialog, View view, String code) {
        }
    }


}
