package com.tortetix.encryptutil;

import java.util.Random;

/**
 * 随机数
 */
public class RandomUtil {

    /**
     * length位随机数字
     */
    public static String getRandom(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
