/* Stand-in for the ID-card and liveness SDK (a device SDK): where scan pictures are kept. */
package com.megvii.livenesslib.util;

public class Constant {
    public static final String cacheImage = "cacheImage";
}
