/*
 * Converts weights and lengths by multiplying by the source unit's ratio to the base unit and
 * dividing by the target's. Its stringToBigDecimal is also the lenient number parser that
 * StringUtils relies on.
 */
package com.zenvano.sfdriver.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 重量、长度单位换算。同一类（EG_ 重量，LG_ 长度）的单位之间才能换算。
 */
public class UnitConversionUtils {

    /**
     * 单位及其相对本类基本单位（克、厘米）的倍数
     */
    public enum UnitsEnum {
        EG_KG("1000"),
        EG_T("1000000"),
        LG_CM("1"),
        LG_M("100");

        private final BigDecimal ratio;

        UnitsEnum(String ratio) {
            this.ratio = new BigDecimal(ratio);
        }
    }

    /**
     * 例如 1500 EG_KG -> EG_T 得 1.5；结果最多保留 3 位小数，去掉末尾的 0
     */
    public static String conversion(BigDecimal value, UnitsEnum from, UnitsEnum to) {
        // Multiplying before dividing keeps precision: 2.5 LG_M to LG_CM is 2.5*100/1 = 250. from
        // and to must share a prefix, and this method does not compare them.
        BigDecimal result = value.multiply(from.ratio).divide(to.ratio, 3, RoundingMode.HALF_UP);
        return result.compareTo(BigDecimal.ZERO) == 0 ? "0" : result.stripTrailingZeros().toPlainString();
    }

    /**
     * 空值或非数字按 0 处理
     */
    public static BigDecimal stringToBigDecimal(String value) {
        // A leading "+", scientific notation and comma-grouped numbers all fail the pattern and
        // become zero.
        if (value == null || !value.trim().matches("-?\\d+(\\.\\d+)?")) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value.trim());
    }
}
