/*
 * Static geometry helpers for the distance between two points and the angle of a vector.
 */
package com.tortetix.util;

public class MathUtil {

    /***
     * 两个点的距离
     */
    public static double distance(double p1x, double p1y, double p2x, double p2y) {

        return Math.sqrt(Math.abs((p1x - p2x)) * Math.abs((p1x - p2x))
                + Math.abs((p1y - p2y)) * Math.abs((p1y - p2y)));
    }

    /**
     * 点划过的角度
     */
    public static double pointTotoDegrees(double dx, double dy) {
        // dx is passed first, so the angle is measured from the y axis: dx=1, dy=0 gives 90, and
        // dx=0, dy=1 gives 0.
        return Math.toDegrees(Math.atan2(dx, dy));
    }
}
