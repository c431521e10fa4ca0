package com.tortetix.util;

import com.tortetix.R;

import java.util.Arrays;
import java.util.List;

/**
 * 支持的银行，名称与编码一一对应
 */
public class BankUtil {
    /**
     * NAMES and CODES pair by index. Keep both lists the same length and order when editing.
     */
    private static final List<String> NAMES = Arrays.asList("工商银行", "农业银行", "中国银行", "建设银行", "交通银行",
            "招商银行", "邮储银行", "光大银行", "民生银行", "兴业银行", "中信银行", "浦发银行", "华夏银行", "广发银行", "平安银行");
    private static final List<String> CODES = Arrays.asList("01020000", "01030000", "01040000", "01050000", "03010000",
            "03080000", "01000000", "03030000", "03050000", "03090000", "03020000", "03100000", "03040000", "03060000", "03070000");

    public static List<String> getBankNameList() {
        // Fixed-size lists, so add or remove throws.
        return NAMES;
    }

    public static List<String> getBankCodeList() {
        return CODES;
    }

    public static int getBankIcon(String bankCode) {
        // bankCode is ignored, and every bank gets the same icon.
        return R.mipmap.bank;
    }
}
