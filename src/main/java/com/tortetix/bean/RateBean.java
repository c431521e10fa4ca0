/*
 * Rate and limit response: the object holds the amount range, rate, its description, the period
 * range, the period unit, a status and a day count. The only constructor checks no ranges, so
 * minAmount may exceed maxAmount and minPeriod may exceed maxPeriod unless callers prevent it. The
 * day and periodUnit fields behave differently from the rest, as noted on each.
 */
package com.tortetix.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class RateBean extends BaseBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set through setObject or filled by a parser.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Static nested and Serializable, so it can be passed on alone, for example as an Intent
     * extra, without RateBean.
     */
    public static class ObjectBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        private double minAmount;
        private double rate;
        private String rateDesc;
        private int minPeriod;
        private double maxAmount;
        private int maxPeriod;
        private String status;

        /**
         * Public with no accessor, and the constructor does not set it, so it stays 0 until code
         * assigns it directly.
         */
        public int day;
        /**
         * Has a getter and no setter, so after construction only the constructor argument or a
         * parser sets it.
         */
        private String periodUnit;

        public String getPeriodUnit() {
            return periodUnit;
        }

        /**
         * The parameter order differs from the field order: the seventh argument becomes
         * periodUnit and the eighth becomes status. Swapping them compiles without error, since
         * both are Strings. There is no no-argument constructor.
         */
        public ObjectBean(double minAmount, double rate, String rateDesc, int minPeriod, double maxAmount, int maxPeriod, String periodUnit, String status) {
            this.minAmount = minAmount;
            this.rate = rate;
            this.rateDesc = rateDesc;
            this.minPeriod = minPeriod;
            this.maxAmount = maxAmount;
            this.maxPeriod = maxPeriod;
            this.status = status;
            this.periodUnit = periodUnit;
        }

        public double getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(double minAmount) {
            this.minAmount = minAmount;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public String getRateDesc() {
            return rateDesc;
        }

        public void setRateDesc(String rateDesc) {
            this.rateDesc = rateDesc;
        }

        public int getMinPeriod() {
            return minPeriod;
        }

        public void setMinPeriod(int minPeriod) {
            this.minPeriod = minPeriod;
        }

        public double getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(double maxAmount) {
            this.maxAmount = maxAmount;
        }

        public int getMaxPeriod() {
            return maxPeriod;
        }

        public void setMaxPeriod(int maxPeriod) {
            this.maxPeriod = maxPeriod;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
