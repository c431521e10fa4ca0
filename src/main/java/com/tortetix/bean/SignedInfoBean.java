package com.tortetix.bean;

/**
 * 签约信息：授信金额和借款产品
 */
public class SignedInfoBean extends BaseBean {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private double assessAmount;
        private Product product;

        public double getAssessAmount() {
            return assessAmount;
        }

        public Product getProduct() {
            return product;
        }
    }

    public static class Product {
        private int id;
        private int period;
        private String periodUnit;
        private double serviceFee;

        public int getId() {
            return id;
        }

        public int getPeriod() {
            return period;
        }

        public String getPeriodUnit() {
            return periodUnit;
        }

        public double getServiceFee() {
            return serviceFee;
        }
    }
}
