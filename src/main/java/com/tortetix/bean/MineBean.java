/*
 * Response for a user's loan figures: monthly rate, repayment amount and maximum loan amount. It
 * offers two static factories that parse JSON with a new Gson instance. MineBean.objectFromData
 * expects the whole response, code and message included. ObjectEntity.objectFromData expects only
 * the inner object. A patch, when loaded, can take over either factory through its own redirect
 * field and index.
 */
package com.tortetix.bean;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MineBean extends BaseBean {

    /**
     * Static patch redirect, separate from the one in ObjectEntity, so the two classes can be
     * patched separately.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ObjectEntity object;

    /**
     * Static method, so PatchProxy gets a null target and the static flag true, with index 71.
     * Without a patch it parses the full response, filling code and message from BaseBean and
     * object from the "object" key.
     */
    public static MineBean objectFromData(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 71, new Class[]{String.class},
                MineBean.class)) {
            return (MineBean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, 71,
                    new Class[]{String.class}, MineBean.class);
        }
        // Gson returns null for null input, throws JsonSyntaxException for malformed JSON, ignores
        // unknown keys and leaves missing numbers at 0.0.
        return new Gson().fromJson(str, MineBean.class);
    }

    public ObjectEntity getObject() {
        return object;
    }

    public void setObject(ObjectEntity object) {
        this.object = object;
    }

    /**
     * Static nested class, so Gson can build it without an enclosing MineBean.
     */
    public static class ObjectEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        private double monthRate;
        private double repayAmount;
        private double maxLoanAmount;


        /**
         * Parses only the inner object, with patch index 70. If given the whole response instead,
         * the three numbers stay 0.0 because they sit under "object".
         */
        public static ObjectEntity objectFromData(String str) {
            if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 70,
                    new Class[]{String.class}, ObjectEntity.class)) {
                return (ObjectEntity) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true,
                        70, new Class[]{String.class}, ObjectEntity.class);
            }
            return new Gson().fromJson(str, ObjectEntity.class);
        }

        public double getMonthRate() {
            return monthRate;
        }

        public void setMonthRate(double monthRate) {
            this.monthRate = monthRate;
        }

        public double getRepayAmount() {
            return repayAmount;
        }

        public void setRepayAmount(double repayAmount) {
            this.repayAmount = repayAmount;
        }

        public double getMaxLoanAmount() {
            return maxLoanAmount;
        }

        public void setMaxLoanAmount(double maxLoanAmount) {
            this.maxLoanAmount = maxLoanAmount;
        }
    }
}
