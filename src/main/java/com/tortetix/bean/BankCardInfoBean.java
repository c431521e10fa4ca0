package com.tortetix.bean;

/**
 * 已绑定的银行卡
 */
public class BankCardInfoBean extends BaseBean {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String bankName;
        private String bankCardNo;
        private String bankCode;

        public String getBankName() {
            return bankName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankCode() {
            return bankCode;
        }
    }
}
