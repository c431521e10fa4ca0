/*
 * Does decimal arithmetic by turning each operand into a BigDecimal built from its Double.toString
 * text, computing there, and converting the result back to a double. Building from the string
 * keeps the short decimal form, so adding 0.1 and 0.2 gives 0.3 rather than 0.30000000000000004.
 * Division rounds half-up to 2 places by default or to a given scale, and round reuses the same
 * division with a divisor of 1. Each method first lets PatchProxy return a replacement result
 * before its own body runs.
 */
package com.tortetix.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.math.BigDecimal;

public class DoubleUtil implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final long serialVersionUID = -3345205828566485102L;

    /**
     * Number of decimal places used by two-argument div.
     */
    private static final Integer DEF_DIV_SCALE = 2;

    /**
     * 相加
     *
     * @return the sum of <code>v1</code> and <code>v2</code>
     */
    public static Double add(Number v1, Number v2) {
        if (PatchProxy.isSupport(new Object[]{v1, v2}, null, changeQuickRedirect, true,
                1084, new Class[]{Number.class, Number.class}, Double.class)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{v1, v2}, null, changeQuickRedirect, true,
                    1084, new Class[]{Number.class, Number.class}, Double.class);
        }
        // Double.toString turns 0.1 into "0.1", so b1 is exactly 0.1 rather than the binary value
        // nearest it; a null argument throws NullPointerException, and NaN or infinity makes the
        // BigDecimal constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(v2.doubleValue()));
        // The sum is exact in BigDecimal; only the final doubleValue can lose precision.
        return b1.add(b2).doubleValue();
    }

    /**
     * 相减
     *
     * @return the difference of <code>v1</code> and <code>v2</code>
     */
    public static double sub(Number v1, Number v2) {
        if (PatchProxy.isSupport(new Object[]{v1, v2}, null, changeQuickRedirect, true,
                1085, new Class[]{Number.class, Number.class}, double.class)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{v1, v2}, null, changeQuickRedirect, true,
                    1085, new Class[]{Number.class, Number.class}, double.class);
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(v2.doubleValue()));
        // For example sub(1.0, 0.9) gives 0.1, where plain double subtraction gives
        // 0.09999999999999998.
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 乘法
     *
     * @return the product of the values
     */
    public static Double mul(Number v1, Number v2) {
        if (PatchProxy.isSupport(new Object[]{v1, v2}, null, changeQuickRedirect, true,
                1086, new Class[]{Number.class, Number.class}, Double.class)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{v1, v2}, null, changeQuickRedirect, true,
                    1086, new Class[]{Number.class, Number.class}, Double.class);
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(v2.doubleValue()));
        // For example mul(1.1, 3) gives 3.3, where plain double multiplication gives
        // 3.3000000000000003.
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 除法
     *
     * @return the quotient of <code>v1</code> and <code>v2</code> by a scale of 2
     */
    public static Double div(Double v1, Double v2) {
        if (PatchProxy.isSupport(new Object[]{v1, v2}, null, changeQuickRedirect, true, 1087,
                new Class[]{Double.class, Double.class}, Double.class)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{v1, v2}, null, changeQuickRedirect, true,
                    1087, new Class[]{Double.class, Double.class}, Double.class);
        }
        // Delegates with scale 2: div(10.0, 3.0) gives 3.33 and div(2.0, 3.0) gives 0.67.
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 除法
     *
     * @param scale 需要计算的小数位
     * @return the quotient of <code>v1</code> and <code>v2</code> according to a scale of <code>scale</code>
     */
    public static Double div(Double v1, Double v2, Integer scale) {
        if (PatchProxy.isSupport(new Object[]{v1, v2, scale}, null, changeQuickRedirect, true,
                1088, new Class[]{Double.class, Double.class, Integer.class},
                Double.class)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{v1, v2, scale}, null, changeQuickRedirect, true,
                    1088, new Class[]{Double.class, Double.class, Integer.class},
                    Double.class);
        }
        // Scale must be zero or more; a null scale throws NullPointerException when unboxed here.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(v2.doubleValue()));
        int roundingMode = BigDecimal.ROUND_HALF_UP;
        // Divides to exactly scale places, rounding half up: 1.0 / 8.0 at scale 2 is 0.125, which
        // becomes 0.13; a zero divisor throws ArithmeticException.
        return b1.divide(b2, scale.intValue(), roundingMode).doubleValue();
    }

    /**
     * 四舍五入
     *
     * @return the rounded <code>v1</code> accroding to a scale of <code>scale</code>
     */
    public static Double round(Double v1, Integer scale) {
        if (PatchProxy.isSupport(new Object[]{v1, scale}, null, changeQuickRedirect, true,
                1089, new Class[]{Double.class, Integer.class}, Double.class)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{v1, scale}, null, changeQuickRedirect, true,
                    1089, new Class[]{Double.class, Integer.class}, Double.class);
        }
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1.doubleValue()));
        BigDecimal b2 = new BigDecimal("1");
        int roundingMode = BigDecimal.ROUND_HALF_UP;
        // Dividing by 1 at a fixed scale only rounds: round(2.345, 2) gives 2.35, because the
        // value starts from the text "2.345".
        return b1.divide(b2, scale.intValue(), roundingMode).doubleValue();
    }

}
