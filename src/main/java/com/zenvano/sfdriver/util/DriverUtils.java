/*
 * Static helpers for the driver screens: dialing a number, enabling or disabling radio groups,
 * building goods text from integer strings (tonnage is the value divided by 1000, dimensions are
 * centimetres divided by 100 into metres), saving a bitmap into the gallery, colouring part of a
 * string with font tags, loading up to three pictures with Glide, and filling a three-stage
 * payment progress view. Every method is self-contained except the radio-pair wiring:
 * getSingleRadioButton installs listeners that call setRadioButton, and these share the static
 * selectRB across all wired groups in the process.
 */
package com.zenvano.sfdriver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.ShowPicListActivity;
import com.zenvano.sfdriver.beans.model.PaymentProcessResp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @des 司机端工具类
 */
public class DriverUtils {

    /**
     * Tag of the button currently selected through setRadioButton, such as " rb1"; empty means
     * none. Being static, it is shared by every pair of groups wired in the process.
     */
    private static String selectRB = "";//选中的单选按钮
    private static int selectTag = -1;

    /**
     * 拨打电话
     */
    public static void callPhone(Activity ctx, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        ctx.startActivity(intent);
    }

    /**
     * 设置单选按钮RadioGroup不可点击
     */
    public static void disableRadioGroup(RadioGroup radioGroup) {
        // Only direct children are touched, so buttons nested inside another layout in the group
        // keep their state.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * 设置单选按钮RadioGroup可点击
     */
    public static void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * 获取货物详情，两段都有时用 " | " 连接
     */
    public static String getGoodsDetail(String numPic, String commoditys) {
        String goodsDetail = "";
        // Either part alone is returned unchanged; both empty gives "". Example: "3件" and "家具"
        // give "3件 | 家具".
        if (!StringUtils.isNullOrEmpty(numPic) && StringUtils.isNullOrEmpty(commoditys)) {
            goodsDetail = numPic;
        } else if (!StringUtils.isNullOrEmpty(commoditys) && StringUtils.isNullOrEmpty(numPic)) {
            goodsDetail = commoditys;
        } else if (!StringUtils.isNullOrEmpty(numPic) && !StringUtils.isNullOrEmpty(commoditys)) {
            goodsDetail = numPic + " | " + commoditys;
        }
        return goodsDetail;
    }

    /**
     * 货物信息拼装
     */
    public static String getGoodsInfo(String volume, String longA, String wideA, String highA) {
        String volumeStr = "";
        String longStr = "";
        String goodsInfo = "";
        // Integer.parseInt picks the int overload of intToStr, which divides exactly; "2500"
        // becomes "2.5吨 " with a trailing space.
        if (!StringUtils.isNullString(volume) && !"0".equalsIgnoreCase(volume)) {
            volumeStr = intToStr(Integer.parseInt(volume), 1000) + "吨 ";
        }
        // Once any dimension is non-empty and non-zero, all three are parsed, so each must then be
        // an integer string; "0" is accepted and shows as 0m. Example: "2500", "120", "80", "100"
        // gives "2.5吨  | 长1.2m/ 宽0.8m/ 高1m".
        if (!StringUtils.isNullString(longA) && !"0".equalsIgnoreCase(longA) ||
                !StringUtils.isNullString(wideA) && !"0".equalsIgnoreCase(wideA) ||
                !StringUtils.isNullString(highA) && !"0".equalsIgnoreCase(highA)) {
            String l = intToStr(Integer.parseInt(longA), 100);
            String w = intToStr(Integer.parseInt(wideA), 100);
            String h = intToStr(Integer.parseInt(highA), 100);
            if (!StringUtils.isNullString(volume) && !"0".equalsIgnoreCase(volume)) {
                longStr = volumeStr + " | 长" + l + "m/ 宽" + w + "m/ 高" + h + "m";
            } else {
                //货物体积为空
                longStr = "长" + l + "m/ 宽" + w + "m/ 高" + h + "m";
            }
            goodsInfo = longStr;
        } else {
            //货物长宽高为空
            goodsInfo = volumeStr + "";
        }
        return goodsInfo;
    }
    /**
     * 货物信息拼装，不含体积
     */
    public static String getGoodsInfoRound(String longA, String wideA, String highA) {
        // Passing "0" as the volume suppresses the tonnage, so only dimensions are formatted, or
        // "" when none is set.
        String goodsInfo = getGoodsInfo("0",longA,wideA,highA);
        return goodsInfo;
    }

    /**
     * 获取选中的单选按钮对应的数值，都未选中时返回 -1
     */
    public static int getRadioButtonValue(RadioButton rB50, RadioButton rB150,
                                          RadioButton rB300, RadioButton rB500) {
        // Checked in order 50, 150, 300, 500; the first checked button wins.
        if (rB50.isChecked()) {
            return 50;
        } else if (rB150.isChecked()) {
            return 150;
        } else if (rB300.isChecked()) {
            return 300;
        } else if (rB500.isChecked()) {
            return 500;
        } else {
            return -1;
        }
    }

    /**
     * 单选两个RadioGroup
     */
    public static void getSingleRadioButton(RadioGroup radioGroup1, RadioGroup radioGroup2,
                                            RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4) {
        // rb1 and rb2 are treated as children of radioGroup1, rb3 and rb4 of radioGroup2. Each
        // click checks the button in its own group and clears the other, so the four buttons
        // behave as one group; clicking the selected button again unchecks it.
        rb1.setOnClickListener(v -> setRadioButton(v, radioGroup1, radioGroup2, " rb1"));
        rb2.setOnClickListener(v -> setRadioButton(v, radioGroup1, radioGroup2, " rb2"));
        rb3.setOnClickListener(v -> setRadioButton(v, radioGroup2, radioGroup1, " rb3"));
        rb4.setOnClickListener(v -> setRadioButton(v, radioGroup2, radioGroup1, " rb4"));
    }


    /**
     * int 转换成 string ，可以除 1000 / 50 等
     */
    public static String intToStr(int vehicle, int volume) {
        BigDecimal num = BigDecimal.valueOf(vehicle);
        return num.stripTrailingZeros().divide(new BigDecimal(volume)).toPlainString();
    }

    /**
     * 保存图片
     */
    public static void saveBitmap(Context context, Bitmap bm) {
        String fileName = DateTimeUtils.longToDate(System.currentTimeMillis()) + "code.png";

        File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File fileImage = new File(file.getPath() + "/" + fileName);
        // A failed write only shows a toast; the method still goes on to the gallery insert, which
        // then reports its own result.
        try {
            //生成图片文件
            FileOutputStream out = new FileOutputStream(fileImage);
            //如果要想压缩文件大小，可以修改此处的Bitmap.CompressFormat.PNG，这里是不压缩
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            new StringBuilder().append(file.getPath()).append("/").append(fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(e.getMessage());
        }
        //其次把文件插入到系统图库
        try {
            // insertImage copies the file into the system media store as a new entry, so the
            // picture exists both in the app's pictures folder and in the gallery.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), fileImage.getAbsolutePath(), fileName, null);
            ToastUtil.showToast("保存成功，请您到 相册/图库 中查看");
        } catch (FileNotFoundException e) {
            ToastUtil.showToast("保存失败");
            e.printStackTrace();
        }
        //最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileImage.getPath()))));
    }

    /**
     * 指定文字添加颜色
     */
    public static String setAssignBlueStr(String str, String assignStr) {
        // assignStr is used as a regular expression by split. Only when the split yields exactly
        // two pieces is the text wrapped in font tags. Example: "共3单" with "3" gives grey "共",
        // blue "3", grey "单". If assignStr occurs twice, or only at the end (trailing empty pieces
        // are dropped), str is returned unchanged.
        String gotStr = str;
        if (!StringUtils.isNullString(assignStr)) {
            String[] s = str.split(assignStr);
            if (s.length == 2) {
                gotStr = "<font color=\"#222222\">" + s[0] + "</font>" + "<font color=\"#0F30b9\">" + assignStr + "</font>" + "<font color=\"#222222\">" + s[1] + "</font>";
            } else {
                gotStr = str;
            }
        }
        return gotStr;
    }

    /**
     * 设置指定按钮是否可点击及背景
     */
    public static void setBtnIsClicked(View btn, boolean flag, int resId) {
        // The same flag drives both enabled and clickable; the caller chooses a resId that matches
        // that state.
        btn.setEnabled(flag);
        btn.setClickable(flag);
        btn.setBackgroundResource(resId);
    }

    /**
     * 根据图片数量 设置显示图片
     */
    public static void setImageGoodsPic(Activity mActivity, List<String> list, ImageView[] imageViews) {
        // Only sizes 1 to 3 are handled; other sizes leave the views untouched. imageViews needs
        // at least three entries even for one picture, because the unused slots are hidden.
        if (list.size() == 1) {
            Glide.with(mActivity).load(list.get(0)).into(imageViews[0]);
            imageViews[1].setVisibility(View.GONE);
            imageViews[2].setVisibility(View.GONE);
        }
        if (list.size() == 2) {
            Glide.with(mActivity).load(list.get(0)).into(imageViews[0]);
            Glide.with(mActivity).load(list.get(1)).into(imageViews[1]);
            imageViews[2].setVisibility(View.GONE);
        }
        if (list.size() == 3) {
            Glide.with(mActivity).load(list.get(0)).into(imageViews[0]);
            Glide.with(mActivity).load(list.get(1)).into(imageViews[1]);
            Glide.with(mActivity).load(list.get(2)).into(imageViews[2]);
        }
    }

    /**
     * 设置图片点击事件
     */
    public static void setImageViewOnClick(Activity mActivity,
                                           ImageView[] imageViews, List<String> list) {
        for (int i = 0; i < imageViews.length; i++) {
            // The lambda cannot capture the changing loop variable, so each view keeps its own
            // index, letting a tap open the viewer at that picture. The list must really be an
            // ArrayList, or the cast fails when the view is tapped.
            int pos = i;
            imageViews[i].setOnClickListener(v -> {
                ShowPicListActivity.openActivity(mActivity, (ArrayList<String>) list, pos, false);
            });
        }
    }

    /**
     * 设置进度条
     */
    public static void setPaymentProgressBar(@NotNull Activity context,PaymentProcessResp resp, String[] paymentStatus, ImageView[] paymentImages, TextView[] paymentTime, int[] drawables, int[] colors) {
        //设置图片
        paymentImages[0].setImageResource(drawables[0]);
        // drawables[0] and [1] go to the two images, and drawables[2] to [4] become the
        // backgrounds of the start, process and end labels.
        paymentImages[1].setImageResource(drawables[1]);

        //设置背景、文字,状态、颜色、备注
        paymentTime[3].setBackgroundResource(drawables[2]);
        // paymentTime is laid out as 0 to 2 for the stage times, 3 to 5 for the stage labels and 6
        // to 8 for the stage descriptions, with colors[0] to [2] colouring the descriptions in the
        // same order.
        paymentTime[3].setText(paymentStatus[0]);
        paymentTime[6].setTextColor(context.getResources().getColor(colors[0]));
        paymentTime[6].setText(resp.getStart());
        paymentTime[0].setText(resp.getStartTime());
        paymentTime[4].setBackgroundResource(drawables[3]);
        paymentTime[4].setText(paymentStatus[1]);
        paymentTime[7].setTextColor(context.getResources().getColor(colors[1]));
        paymentTime[7].setText(resp.getProcess());
        paymentTime[1].setText(resp.getProcessTime());
        paymentTime[5].setBackgroundResource(drawables[4]);
        paymentTime[5].setText(paymentStatus[2]);
        paymentTime[8].setTextColor(context.getResources().getColor(colors[2]));
        paymentTime[8].setText(resp.getEnd());
        paymentTime[2].setText(resp.getEndTime());
    }

    private static void setRadioButton(View v, RadioGroup radioGroup1, RadioGroup radioGroup2, String rb) {
        // radioGroup1 is the clicked button's own group. Example: tapping rb1 stores " rb1",
        // checks it and clears group 2; tapping rb1 again matches, clears group 1 and resets the
        // tag to empty.
        if(rb.equals(selectRB)) {
            radioGroup1.clearCheck();
            selectRB = "";
            return;
        }
        selectRB = rb;
        radioGroup1.check(v.getId());
        radioGroup2.clearCheck();
    }

    /**
     * 设置显示评分
     */
    public static void setRatingScore(int score, TextView tvRatingScore) {
        // Scores outside 1 to 5 leave s empty, which blanks the view.
        String s ="";
        switch (score){
            case 5:
                s = "非常好";
                break;
            case 4:
                s = "好";
                break;
            case 3:
                s = "一般";
                break;
            case 2:
                s = "差";
                break;
            case 1:
                s = "非常差";
                break;
        }
        tvRatingScore.setText(s);
    }

    /**
     * 设置控件文字及文字颜色
     */
    public static void setViewBackground(Context context, String str, TextView textView, int resId) {
        textView.setText(str);
        // resId is a colour resource here, not a background.
        textView.setTextColor(context.getResources().getColor(resId));
    }

    /**
     * 设置控件背景图片
     */
    public static void setViewPicture(Context context, TextView textView, int resId, String str) {
        textView.setVisibility(View.VISIBLE);
        textView.setBackground(context.getResources().getDrawable(resId));
        textView.setText(str);
    }

    /**
     * long 转换成 string ，可以除 1000 / 50 等，保留两位小数
     */
    public static String intToStr(long vehicle, int volume) {
        BigDecimal num = BigDecimal.valueOf(vehicle);
        // Rounds to two decimals half up before removing trailing zeros: 12345 / 100 gives
        // "123.45", 1 / 3 gives "0.33", 100 / 100 gives "1". Callers passing int values get the
        // exact int overload instead.
        return num.divide(new BigDecimal(volume), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 货物信息填写
     */
    public static String getGoodsInfo(String goodsLong, String goodsWidth, String goodsHigh) {
        String goodsLongStr;
        String goodsInfo = "";
        // Same rule as the four-argument version: once any dimension is set, all three must parse.
        // Separators carry spaces, e.g. "150", "60", "0" gives "长1.5m / 宽0.6m / 高0m"; with nothing
        // set the result is "".
        if (!StringUtils.isNullString(goodsLong) && !"0".equalsIgnoreCase(goodsLong) ||
                !StringUtils.isNullString(goodsWidth) && !"0".equalsIgnoreCase(goodsWidth) ||
                !StringUtils.isNullString(goodsHigh) && !"0".equalsIgnoreCase(goodsHigh)) {
            String l = intToStr(Integer.parseInt(goodsLong), 100);
            String w = intToStr(Integer.parseInt(goodsWidth), 100);
            String h = intToStr(Integer.parseInt(goodsHigh), 100);
            goodsLongStr = "长" + l + "m / 宽" + w + "m / 高" + h + "m";
            goodsInfo = goodsInfo + goodsLongStr;
        }
        return goodsInfo;
    }
}
