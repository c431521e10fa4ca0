/*
 * Event message with an integer code and optional location, IP address or address text.
 */
package com.tortetix.bean;

public class HomeMessage {
    /**
     * The codes are 1, 2, 4 and 3, each distinct, and receivers can tell events apart only by
     * comparing against these constants.
     */
    public static final int COMPLETE_EVENT = 1;
    public static final int NEXTSTEP_EVENT = 2;
    public static final int IPADDRESS_EVENT = 4;
    /**
     * 定位成功的消息
     */
    public static final int LOCATION_EVENT = 3;
    public String longitude;
    public String latitude;
    public String ipAddress;
    public String addr;
    public int code;


    /**
     * Sets only code, so longitude, latitude, ipAddress and addr stay null until assigned.
     */
    public HomeMessage(int code) {
        this.code = code;
    }

    /**
     * Sets code and addr only; longitude, latitude and ipAddress stay null.
     */
    public HomeMessage(int code,String addr) {
        this.code = code;
        this.addr = addr;
    }
}
