package com.tortetix.bean;

/**
 * 还款信息：银行卡、余额、应还金额和二维码地址
 */
public class RepayInfo extends BaseBean {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String bankCode;
        private String bankCardNo;
        private double balance;
        private double repayAmount;
        private String alipayUrl;
        private String weixinUrl;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public double getBalance() {
            return balance;
        }

        public double getRepayAmount() {
            return repayAmount;
        }

        public String getAlipayUrl() {
            return alipayUrl;
        }

        public String getWeixinUrl() {
            return weixinUrl;
        }
    }
}
