/*
 * Payment status values, each holding a Chinese display label.
 */
package com.tortetix.bean;

import com.meituan.robust.ChangeQuickRedirect;

public enum PayStatusEnum {

    WAIT_PAY("待支付"),//待支付
    PROCESSING("处理中"),//处理中
    SUCCESS("充值成功"),//成功
    FAILED("充值失败"),//失败
    CHECK("等待复核"),//等待复核
    REFUND("退款"),//退款
    CLOSE("订单关闭");//订单关闭

    public static ChangeQuickRedirect changeQuickRedirect;

    private final String status;

        /**
         * Stores the label that toString returns.
         */
        PayStatusEnum(String status) {
        this.status = status;
    }

    /**
     * Returns the label rather than the constant name, for example "处理中" for PROCESSING; use
     * name() or valueOf to get or parse a stable identifier.
     */
    @Override
    public String toString() {
        return status;
    }

}
