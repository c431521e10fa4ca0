package com.tortetix.bean;

import java.util.List;

/**
 * 充值（还款订单）记录
 */
public class RechargeListBean extends BaseBean {
    private List<ObjectEntity> object;

    public List<ObjectEntity> getObject() {
        return object;
    }

    public static class ObjectEntity {
        public String orderNo;
        public double amount;
        public String createTime;
        /** 支付状态，见PayStatusEnum */
        public String status;
    }
}
