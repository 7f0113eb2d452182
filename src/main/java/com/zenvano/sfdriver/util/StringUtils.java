/*
 * Static helpers for blank checks, format checks, unit conversion and masked display. Every
 * numeric conversion goes through UnitConversionUtils.stringToBigDecimal, so null, blank or
 * non-numeric input counts as zero instead of throwing.
 */
package com.zenvano.sfdriver.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zenvano.sfdriver.beans.bean.carType;
import com.zenvano.sfdriver.beans.model.RequireBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 字符串工具类：判空、金额（分/元）、距离、脱敏显示。
 */
public class StringUtils {

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * null 或去掉首尾空白后为空
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * null、空白或文本 "null"（接口把空值序列化成的字符串）
     */
    public static boolean isNull(String str) {
        // isNullOrEmpty returns first, so trim() is only called on a non-null string. "NULL" and "
        // null " also count as null.
        return isNullOrEmpty(str) || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isNullString(String str) {
        return isNull(str);
    }

    /**
     * 是否为数字（可带符号和小数），例如经纬度 "-104.06"
     */
    public static boolean KisNumeric(String str) {
        // Digits are required on both sides of a dot, so "1.", ".5", "+3" and "1e3" are all
        // rejected.
        return str != null && str.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * 中国大陆手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNum(String mobile) {
        // The second digit must be 3 to 9, so "12345678901" fails even though it has 11 digits and
        // starts with 1.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 车牌号：省份简称 + 字母 + 5 位（普通）或 6 位（新能源）字母数字，挂车以"挂"结尾
     */
    public static boolean checkoutPlateNumber(String plate) {
        return plate != null && plate.matches(
                "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-HJ-NP-Z]"
                        + "([A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]|[A-HJ-NP-Z0-9]{6})$");
    }

    /**
     * 分转元，保留两位小数，例如 1250 -> "12.50"
     */
    public static String changeF2Y(String fen) {
        // Dividing at scale 2 with HALF_UP always gives two decimals, so non-numeric input gives
        // "0.00".
        return stringToBigDecimal(fen).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String changeF2Y(long fen) {
        return changeF2Y(String.valueOf(fen));
    }

    /**
     * 元转分，例如 "12.5" -> "1250"
     */
    public static String changeY2F(String yuan) {
        // The result is rounded to whole fen: "12.345" becomes 1234.5, which HALF_UP turns into
        // "1235".
        return stringToBigDecimal(yuan).multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 分转元，去掉末尾的 0，例如 1250 -> "12.5"，10000 -> "100"
     */
    public static String unitConversionF2Y(String fen) {
        BigDecimal yuan = stringToBigDecimal(fen).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        // Zero is returned as a literal "0", so 0.00 never goes through stripTrailingZeros.
        // Fractional fen round at the cent: "1250.5" gives 12.51.
        return yuan.compareTo(BigDecimal.ZERO) == 0 ? "0" : yuan.stripTrailingZeros().toPlainString();
    }

    public static String unitConversionF2Y(long fen) {
        return unitConversionF2Y(String.valueOf(fen));
    }

    /**
     * 厘米转米，例如 "450" -> "4.5"；mcmSize 是它的逆运算
     */
    public static String changecm2m(String cm) {
        // Lengths are rounded to whole centimetres first, so "455.5" gives 4.56.
        BigDecimal m = stringToBigDecimal(cm).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        return m.compareTo(BigDecimal.ZERO) == 0 ? "0" : m.stripTrailingZeros().toPlainString();
    }

    /**
     * 米转厘米，例如 "4.5" -> 450
     */
    public static Integer mcmSize(String m) {
        // Rounds HALF_UP to whole centimetres, so "4.555" gives 456. intValue keeps only the low
        // 32 bits of larger values.
        return stringToBigDecimal(m).multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * 距离（米）：不足 1 公里显示米，否则显示公里，例如 850 -> "850m"，12345 -> "12.3km"
     */
    public static String distanceSize(double meters) {
        if (meters < 1000) {
            // The branch is chosen before rounding, so 999.6 gives "1000m" rather than "1.0km".
            return new BigDecimal(meters).setScale(0, RoundingMode.HALF_UP).toPlainString() + "m";
        }
        // The scale is kept after rounding: 12345 gives "12.3km", and exactly 1000 gives "1.0km".
        return new BigDecimal(meters / 1000).setScale(1, RoundingMode.HALF_UP).toPlainString() + "km";
    }

    /**
     * 距离（米）换算成公里，例如 12345 -> "12.3公里"
     */
    public static String distanceSizeGl(double meters) {
        return new BigDecimal(meters / 1000).setScale(1, RoundingMode.HALF_UP).toPlainString() + "公里";
    }

    public static String distanceSizeGl(String meters) {
        // Non-numeric text counts as 0 and gives "0.0公里".
        return distanceSizeGl(stringToBigDecimal(meters).doubleValue());
    }

    /**
     * 手机号中间四位打码，例如 13812345678 -> 138****5678；不足 7 位原样返回
     */
    public static String phoneNumProtect(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // The mask is always four asterisks, so an 8-digit input shows 3 + 4 digits and hides only
        // one.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 保留前 front 位和后 end 位，中间用 * 代替
     */
    public static String hiddenId(String id, int front, int end) {
        // A string no longer than front + end has nothing to hide and is returned unchanged. For
        // example, ("ABCDEFGHIJ", 2, 3) gives "AB*****HIJ".
        if (id == null || id.length() <= front + end) {
            return id;
        }
        StringBuilder sb = new StringBuilder(id.substring(0, front));
        for (int i = front; i < id.length() - end; i++) {
            sb.append('*');
        }
        return sb.append(id.substring(id.length() - end)).toString();
    }

    /**
     * 只显示姓，例如 张三丰 -> 张**
     */
    public static String hiddenName(String name) {
        if (isNullOrEmpty(name)) {
            return name;
        }
        // With end set to 0, only the first character stays visible. A one-character name has
        // length equal to front + end, so it is returned unchanged.
        return hiddenId(name, 1, 0);
    }

    /**
     * 复制到剪贴板
     */
    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This replaces whatever was on the clipboard, and the toast is shown every time.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.showToast("已复制");
    }

    /**
     * 将 text 设置到 textView，并把其中每处 keyword 标为高亮色
     */
    public static void setTextHighLight(TextView textView, String keyword, String text) {
        SpannableString span = new SpannableString(text);
        // Both keyword and text are dereferenced without checks. The keyword.length() > 0 test
        // stops the loop at once for an empty keyword, because indexOf("") would keep returning
        // the same index forever.
        int index = text.indexOf(keyword);
        while (keyword.length() > 0 && index >= 0) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#5074F3")), index, index + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(keyword, index + keyword.length());
        }
        textView.setText(span);
    }

    /**
     * 车辆附属设施名称，用顿号连接
     */
    public static String List2Strs(List<carType> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (carType item : list) {
                // The separator goes before every item except the first. One item gets no "、", and
                // an empty or null list gives "".
                if (sb.length() > 0) {
                    sb.append("、");
                }
                // A null name is appended as the text "null".
                sb.append(item.name);
            }
        }
        return sb.toString();
    }

    /**
     * 订单需求名称，用顿号连接
     */
    public static String List2Strs2(List<RequireBean> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (RequireBean item : list) {
                if (sb.length() > 0) {
                    sb.append("、");
                }
                sb.append(item.getName());
            }
        }
        return sb.toString();
    }

    private static BigDecimal stringToBigDecimal(String value) {
        // Delegates so that both classes share one parsing rule: anything that is not a plain
        // decimal number becomes zero.
        return UnitConversionUtils.stringToBigDecimal(value);
    }
}
