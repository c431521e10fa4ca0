package com.tortetix.bean;

/**
 * 服务器签好的支付订单，原样交给支付服务
 */
public class PayOrder {
    public String oid_partner;
    public String user_id;
    public String no_order;
    public String dt_order;
    public String name_goods;
    public String money_order;
    public String notify_url;
    public String sign_type;
    public String sign;
}
