package com.tortetix.util;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isPhoneNubmer(String s) {
        // Exactly 11 digits starting with 1. A +86 prefix, spaces or dashes fail.
        return s != null && Pattern.matches("^1\\d{10}$", s);
    }

    /**
     * 金额保留两位小数
     */
    public static String formatMoney(double money) {
        // Uses HALF_EVEN rounding and the default locale's decimal separator. Example: 0.125 →
        // "0.12".
        return new DecimalFormat("0.00").format(money);
    }

    /**
     * 费率转成百分比，如0.03 → 3.00%
     */
    public static String formatRateB(double rate) {
        return new DecimalFormat("0.00").format(rate * 100) + "%";
    }
}
