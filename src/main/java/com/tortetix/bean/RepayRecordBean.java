/*
 * Repayment history response: object is a list with one entry per record. Each entry holds a
 * borrow id, a contract number, overdue days and fee, signed and repay dates, the signed amount
 * and a status. Dates and status are plain strings, so callers must parse them to sort or compare.
 */
package com.tortetix.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RepayRecordBean extends BaseBean {

    /**
     * Patch redirect for RepayRecordBean; ObjectBean has its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set, and an empty list when there are no records; the getter returns the list
     * itself, not a copy.
     */
    private List<ObjectBean> object;


    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * Static nested class, so parsers can build records without an outer instance.
     */
    public static class ObjectBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Has a getter and no setter, so it changes only through a parser or reflection.
         */
        private String borrowId;
        private String contractNo;
        /**
         * Stays 0 for records with no overdue days; overdueFee below likewise stays 0.0.
         */
        private int overdueDays;
        private double overdueFee;
        /**
         * Kept as a raw string and may be null, for example for an unpaid record, since nothing
         * here fills it.
         */
        private String realRepayDate;
        private String repayDate;
        /**
         * Stored as a double, so sums of many amounts can pick up binary rounding error.
         */
        private double signedAmount;
        private String signedDate;
        /**
         * Free-form text that nothing here checks against known values.
         */
        private String status;

        public String getBorrowId() {
            return borrowId;
        }



        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public int getOverdueDays() {
            return overdueDays;
        }

        public void setOverdueDays(int overdueDays) {
            this.overdueDays = overdueDays;
        }

        public double getOverdueFee() {
            return overdueFee;
        }

        public void setOverdueFee(double overdueFee) {
            this.overdueFee = overdueFee;
        }

        public String getRealRepayDate() {
            return realRepayDate;
        }

        public void setRealRepayDate(String realRepayDate) {
            this.realRepayDate = realRepayDate;
        }

        public String getRepayDate() {
            return repayDate;
        }

        public void setRepayDate(String repayDate) {
            this.repayDate = repayDate;
        }

        public double getSignedAmount() {
            return signedAmount;
        }

        public void setSignedAmount(double signedAmount) {
            this.signedAmount = signedAmount;
        }

        public String getSignedDate() {
            return signedDate;
        }

        public void setSignedDate(String signedDate) {
            this.signedDate = signedDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }



}
