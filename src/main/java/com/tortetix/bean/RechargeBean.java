package com.tortetix.bean;

/**
 * Response whose object field holds a PayOrder for a recharge.
 */
public class RechargeBean extends BaseBean {


    public PayOrder object;

}
