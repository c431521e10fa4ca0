/*
 * Login response whose object holds the user's session and profile. Flags, lists and amounts are
 * stored as received and returned unchanged. The real name and ID card number are kept encrypted,
 * and their getters decrypt them with RSA on each call. When a getter's patch hook is active, the
 * patched version runs instead of the code shown.
 */
package com.tortetix.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tortetix.encryptutil.RSA;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.List;

public class LoginBean extends BaseBean {

    /**
     * Patch redirect for LoginBean itself; UserInfo has its own separate field for its methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Inner, non-static, Serializable class; its fields are private and are reached only through
     * the accessors below.
     */
    public class UserInfo implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Has a getter and no setter, so it changes only when the object is filled from outside,
         * such as by a JSON parser.
         */
        private int num;

        private List<Integer> authorOrder;

        private List<Integer> hasAuthor;

        private List<Integer> canSkipStep;

        private String moxieApiKey;

       /**
        * Stored and returned as plain text, unlike realName and idCard.
        */
       private String mobile;

        private String userId;

        private String token;

       private boolean bindBankCard;

       private boolean idCardAuth;

       /**
        * Holds the encrypted form; setRealName stores its argument as is, and only getRealName
        * decrypts.
        */
       private String realName;

       private String idCard;

       private double maxLoanAmount;

       private double monthRate;

       public String getMoxieApiKey() {
          return moxieApiKey;
       }

       public void setMoxieApiKey(String moxieApiKey) {
          this.moxieApiKey = moxieApiKey;
       }

       public String getRealName() {
          // Patch index 67: when a patch supports this getter, its result is returned and the
          // decryption below never runs.
          if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 67, new Class[0], String.class)) {
             return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 67,
                     new Class[0], String.class);
          }
          // Decrypts first and then URL-decodes the plain text, so the stored value must be the
          // RSA form of a URL-encoded name. The single-argument URLDecoder.decode uses the
          // platform default charset.
          try {
             return URLDecoder.decode(RSA.decrypt(realName, "RSA_PRIVATE_KEY_PLACEHOLDER"));
          } catch (Exception e) {
             e.printStackTrace();
             return realName;
          }
       }

       public void setRealName(String realName) {
          this.realName = realName;
       }

       public String getIdCard() {
          // Patch index 68, handled the same way as getRealName.
          if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 68, new Class[0], String.class)) {
             return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 68,
                     new Class[0], String.class);
          }
          // Unlike getRealName, there is no URL decoding here; the decrypted text is returned
          // directly.
          try {
             return RSA.decrypt(idCard, "RSA_PRIVATE_KEY_PLACEHOLDER");
          } catch (Exception e) {
             // On failure the raw stored value is returned, so callers cannot tell decrypted
             // output from undecrypted output.
             e.printStackTrace();
             return idCard;
          }
       }

       public void setIdCard(String idCard) {
          this.idCard = idCard;
       }

       public int getNum() {
           return num;
        }

        /**
         * Returns the stored list itself, so a change made through it changes this object. It has
         * no setter, and it is null until filled.
         */
        public List<Integer> getHasAuthor() {
            return hasAuthor;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean isBindBankCard() {
            return bindBankCard;
        }

        public void setBindBankCard(boolean bindBankCard) {
            this.bindBankCard = bindBankCard;
        }

        public boolean isIdCardAuth() {
            return idCardAuth;
        }

        public void setIdCardAuth(boolean idCardAuth) {
            this.idCardAuth = idCardAuth;
        }

        public double getMaxLoanAmount() {
            return maxLoanAmount;
        }

        /**
         * Takes an int that is widened to the double field, so this setter cannot store a
         * fractional amount such as 1500.5, though a parser writing the field directly can.
         */
        public void setMaxLoanAmount(int maxLoanAmount) {
            this.maxLoanAmount = maxLoanAmount;
        }

        public double getMonthRate() {
            return monthRate;
        }

        public void setMonthRate(double monthRate) {
            this.monthRate = monthRate;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Returns the list reference itself, not a copy; the same holds for getCanSkipStep.
         */
        public List<Integer> getAuthorOrder() {
            return authorOrder;
        }

        public void setAuthorOrder(List<Integer> authorOrder) {
            this.authorOrder = authorOrder;
        }

        public List<Integer> getCanSkipStep() {
            return canSkipStep;
        }

        public void setCanSkipStep(List<Integer> canSkipStep) {
            this.canSkipStep = canSkipStep;
        }
    }

    /**
     * Null until set or parsed, so callers should check getObject before reading the user fields.
     */
    private UserInfo object;

    public UserInfo getObject() {
        return object;
    }

    public void setObject(UserInfo object) {
        this.object = object;
    }
}
